// Stand-in for Minecraft 1.20.1 (not served here): a menu: slots, data values, clicks and the copy to the client's menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContainerMenu {
    public final MenuType<?> type;
    public final int containerId;
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final List<ContainerData> data = new ArrayList<>();
    public ItemStack carried = ItemStack.f_41583_;
    /** On the server, the client's copy of this menu. */
    public AbstractContainerMenu remote;

    protected AbstractContainerMenu(MenuType<?> type, int containerId) {
        this.type = type;
        this.containerId = containerId;
    }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData data) {
        this.data.add(data);
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    /** Closed: what the mouse carries goes back to the inventory. */
    public void m_6877_(Player player) {
        if (!carried.m_41619_()) player.inventory.add(carried);
        carried = ItemStack.f_41583_;
    }

    /** Copies the slots, the carried stack and the data values to the client's menu. */
    public void m_38946_() {
        if (remote == null) return;
        for (int i = 0; i < f_38839_.size(); i++) remote.f_38839_.get(i).m_5852_(f_38839_.get(i).m_7993_().m_41777_());
        remote.carried = carried.m_41777_();
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).m_6499_(); j++) remote.data.get(i).m_8050_(j, data.get(i).m_6413_(j));
        }
    }

    /** Merges into stacks of the same item first, then into one empty slot that takes it; true when anything moved. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack inSlot = slot.m_7993_();
                if (pass == 0 && !inSlot.m_41619_() && inSlot.m_41720_() == stack.m_41720_()) {
                    moved |= merge(slot, stack);
                } else if (pass == 1 && inSlot.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.split(slot.m_5866_(stack)));
                    return true;
                }
            }
        }
        return moved;
    }

    /** A left click picks up, puts down, merges or swaps; a shift-click moves again while the slot still holds the moved item. */
    public void clicked(int index, boolean quickMove, Player player) {
        Slot slot = f_38839_.get(index);
        if (quickMove) {
            ItemStack moved = m_7648_(player, index);
            while (!moved.m_41619_() && slot.m_7993_().m_41720_() == moved.m_41720_()) moved = m_7648_(player, index);
            return;
        }
        ItemStack inSlot = slot.m_7993_();
        if (carried.m_41619_()) {
            if (!inSlot.m_41619_() && slot.m_8010_(player)) {
                carried = slot.m_6201_(inSlot.getCount());
                slot.m_142406_(player, carried);
            }
        } else if (slot.m_5857_(carried)) {
            int max = slot.m_5866_(carried);
            if (inSlot.m_41619_()) {
                slot.m_5852_(carried.split(max));
            } else if (inSlot.m_41720_() == carried.m_41720_()) {
                merge(slot, carried);
            } else if (carried.getCount() <= max && slot.m_8010_(player)) {
                ItemStack taken = slot.m_6201_(inSlot.getCount());
                slot.m_5852_(carried);
                carried = taken;
            }
        }
    }

    /** Moves what the slot still takes of the stack onto the same item in it; true when anything moved. */
    private static boolean merge(Slot slot, ItemStack stack) {
        ItemStack inSlot = slot.m_7993_();
        int amount = Math.min(stack.getCount(), slot.m_5866_(stack) - inSlot.getCount());
        if (amount <= 0) return false;
        inSlot.grow(amount);
        stack.m_41774_(amount);
        slot.m_6654_();
        return true;
    }
}
