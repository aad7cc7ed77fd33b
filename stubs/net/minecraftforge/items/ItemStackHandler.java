// Stand-in for Forge 47 (not served here): a fixed number of item slots, saved to NBT.
package net.minecraftforge.items;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;

import java.util.Arrays;

/**
 * Saves each non-empty slot under its index as the key, unlike Forge, which writes an Items list
 * of Slot entries plus a Size; no change hook runs here.
 */
public class ItemStackHandler implements IItemHandler, INBTSerializable<CompoundTag> {
    protected final ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.f_41583_);
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return simulate ? stacks[slot].copyWithCount(Math.min(amount, stacks[slot].getCount())) : stacks[slot].split(amount);
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        for (int i = 0; i < stacks.length; i++) {
            if (!stacks[i].m_41619_()) tag.m_128365_(String.valueOf(i), stacks[i].save());
        }
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        for (int i = 0; i < stacks.length; i++) stacks[i] = ItemStack.of(tag.m_128469_(String.valueOf(i)));
    }
}
