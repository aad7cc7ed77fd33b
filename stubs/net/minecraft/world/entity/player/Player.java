// Stand-in for Minecraft 1.20.1 (not served here): a player, with inventory, abilities, attributes and open menu.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.HashMap;
import java.util.Map;

public class Player extends Entity {
    public final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final String name;
    public AbstractContainerMenu containerMenu;

    public Player(Level level, String name) {
        super(level);
        this.name = name;
        for (Attribute attribute : Attributes.ALL) attributes.put(attribute, new AttributeInstance(attribute));
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        // The hand argument is ignored in this stub, so both hands give the selected hotbar stack;
        // in Minecraft the off hand gives the off-hand slot.
        return inventory.items[inventory.selected];
    }

    /** Shows a message in the chat or above the hotbar. */
    public void m_5661_(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.show());
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public void closeContainer() {
        if (containerMenu != null) containerMenu.m_6877_(this);
        // The field is left null in this stub, unlike Minecraft, where a closed menu gives way to
        // the player's own inventory menu.
        containerMenu = null;
    }

    @Override
    public CompoundTag save() {
        CompoundTag tag = super.save();
        // This stub saves the items as a compound keyed by slot index and creative mode as an int,
        // unlike Minecraft, which writes a list of slot-tagged stacks and an abilities compound.
        CompoundTag items = new CompoundTag();
        for (int i = 0; i < inventory.items.length; i++) {
            if (!inventory.items[i].m_41619_()) items.m_128365_(String.valueOf(i), inventory.items[i].save());
        }
        tag.m_128365_("Inventory", items);
        tag.m_128405_("creative", abilities.f_35937_ ? 1 : 0);
        return tag;
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        CompoundTag items = tag.m_128469_("Inventory");
        for (int i = 0; i < inventory.items.length; i++) inventory.items[i] = ItemStack.of(items.m_128469_(String.valueOf(i)));
        abilities.f_35937_ = tag.m_128451_("creative") == 1;
    }
}
