// Stand-in for Minecraft 1.20.1 (not served here): an attribute with the player's base value and its bounds.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double base, double min, double max) {
}
