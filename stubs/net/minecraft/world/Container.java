// Stand-in for Minecraft 1.20.1 (not served here): slots of items, such as a player's inventory.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    default ItemStack removeItem(int slot, int count) {
        return getItem(slot).split(count);
    }
}
