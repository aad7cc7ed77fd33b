// Stand-in for Minecraft 1.20.1 (not served here): a count of one item, with an optional custom name.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private Component name;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public Item m_41720_() {
        // An empty stack gives null in this stub, unlike Minecraft, which gives the air item.
        return m_41619_() ? null : item;
    }

    public int getCount() {
        return count;
    }

    public int getMaxStackSize() {
        return m_41619_() ? 64 : item.maxStackSize;
    }

    public void grow(int amount) {
        count += amount;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public ItemStack m_41777_() {
        return copyWithCount(count);
    }

    public ItemStack copyWithCount(int count) {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.name = name;
        return copy;
    }

    /** Takes up to amount off this stack as a new one. */
    public ItemStack split(int amount) {
        ItemStack part = copyWithCount(Math.min(amount, count));
        m_41774_(part.count);
        return part;
    }

    public boolean m_41614_() {
        return !m_41619_() && item.food != null;
    }

    public FoodProperties getFoodProperties(Player entity) {
        return m_41619_() ? null : item.food;
    }

    public ItemStack m_41714_(Component name) {
        this.name = name;
        return this;
    }

    public Component m_41786_() {
        return name != null ? name : Component.m_237115_(item.getDescriptionId());
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", ForgeRegistries.key(ForgeRegistries.ITEMS, item).toString());
        // This stub stores Count as an int and saves no custom name, unlike Minecraft, which
        // stores a byte and keeps the name in the stack's tag.
        tag.m_128405_("Count", count);
        return tag;
    }

    public static ItemStack of(CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.get(new ResourceLocation(tag.getString("id")));
        return item == null ? f_41583_ : new ItemStack(item, tag.m_128451_("Count"));
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " × " + m_41786_().getString();
    }
}
