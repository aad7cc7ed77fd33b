// Stand-in for Minecraft 1.20.1 (not served here): what a food gives.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;

    public FoodProperties(int nutrition) {
        this.nutrition = nutrition;
    }

    public int m_38744_() {
        return nutrition;
    }
}
