// Stand-in for Minecraft's ScoreboardDisplayS2CPacket: a display slot and an objective name.
package net.minecraft;

public record class_2736(int method_11806, String method_11804) {}
