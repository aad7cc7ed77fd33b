// Stand-in for Minecraft 1.20.1 (not served here): a player's 36 inventory slots, 0-8 the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

import java.util.Arrays;

public class Inventory implements Container {
    public final Player f_35978_;
    public final ItemStack[] items = new ItemStack[36];
    public int selected;

    public Inventory(Player player) {
        this.f_35978_ = player;
        Arrays.fill(items, ItemStack.f_41583_);
    }

    @Override
    public ItemStack getItem(int slot) {
        return items[slot];
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    /** Fills stacks of the same item, then empty slots; what does not fit stays in the stack. */
    public void add(ItemStack stack) {
        for (int empty = 0; empty < 2; empty++) {
            for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
                if (empty == 1 && items[i].m_41619_()) {
                    items[i] = stack.split(stack.getMaxStackSize());
                } else if (empty == 0 && items[i].m_41720_() == stack.m_41720_()) {
                    int moved = Math.min(stack.getCount(), items[i].getMaxStackSize() - items[i].getCount());
                    items[i].grow(Math.max(0, moved));
                    stack.m_41774_(Math.max(0, moved));
                }
            }
        }
    }
}
