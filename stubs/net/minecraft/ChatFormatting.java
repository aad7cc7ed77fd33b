// Stand-in for Minecraft 1.20.1 (not served here): the text styles that messages and tooltips use.
package net.minecraft;

public enum ChatFormatting {
    WHITE, GRAY, RED, GREEN, AQUA, YELLOW, GOLD, LIGHT_PURPLE, ITALIC
}
