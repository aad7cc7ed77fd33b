// Stand-in for Forge 47 (not served here): a menu slot on an item handler's slot.
package net.minecraftforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Gives Slot a null container, where Forge gives it an empty one, and set skips the setChanged
 * call Forge makes.
 */
public class SlotItemHandler extends Slot {
    private final IItemHandler handler;

    public SlotItemHandler(IItemHandler handler, int index, int x, int y) {
        super(null, index, x, y);
        this.handler = handler;
    }

    @Override
    public ItemStack m_7993_() {
        return handler.getStackInSlot(slot);
    }

    @Override
    public void m_5852_(ItemStack stack) {
        handler.setStackInSlot(slot, stack);
    }

    @Override
    public ItemStack m_6201_(int amount) {
        return handler.extractItem(slot, amount, false);
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return !stack.m_41619_() && handler.isItemValid(slot, stack);
    }

    @Override
    public boolean m_8010_(Player player) {
        return !handler.extractItem(slot, 1, true).m_41619_();
    }

    @Override
    public int m_6641_() {
        return handler.getSlotLimit(slot);
    }
}
