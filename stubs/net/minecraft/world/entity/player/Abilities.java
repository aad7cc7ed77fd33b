// Stand-in for Minecraft 1.20.1 (not served here): what a player's game mode allows.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
}
