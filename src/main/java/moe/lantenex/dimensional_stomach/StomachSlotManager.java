/*
 * Holds one player's stomach state: three 36-slot item handlers, one per colour, and a level from
 * 1 to 4. Each level unlocks nine slots, shared by all three stomachs. The handlers accept only
 * edible items, one per slot, and only in unlocked slots. calculateBonus turns each handler's
 * unlocked contents into a number. applyAttributes turns the three numbers into attribute
 * modifiers with fixed UUIDs, replacing any it added before. The level and the items persist
 * through saveToNBT and loadFromNBT.
 */
package moe.lantenex.dimensional_stomach;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

/**
 * 槽位管理器 - 管理三个胃的状态和加成计算
 * 集成容量升级系统（4级制，每级解锁9个槽位，共36个胃槽位）
 */
public class StomachSlotManager {

    /** 默认等级（新玩家从1级开始，可解锁9个胃槽位） */
    public static final int DEFAULT_LEVEL = 1;

    /** 最大等级 */
    public static final int MAX_LEVEL = 4;

    /** 每级解锁的槽位数：9个（4行＊9列，每级多亮一行） */
    public static final int SLOTS_PER_LEVEL = 9;

    /** 最大槽位数（4 * 9 = 36个） */
    public static final int MAX_SLOTS = 36;

    public enum SlotType {
        RED, BLUE, YELLOW
    }

    /** 属性修改器 UUID */
    private static final UUID RED_ATTACK_UUID = UUID.fromString("a1b2c3d4-e5f6-1234-5678-9abcdef01234");
    private static final UUID RED_HEALTH_UUID = UUID.fromString("a1b2c3d4-e5f6-1234-5678-9abcdef01235");
    private static final UUID BLUE_SPEED_UUID = UUID.fromString("b2c3d4e5-f6a1-2345-6789-abcdef012345");
    private static final UUID BLUE_RESIST_UUID = UUID.fromString("b2c3d4e5-f6a1-2345-6789-abcdef012346");
    private static final UUID YELLOW_MOVE_UUID = UUID.fromString("c3d4e5f6-a1b2-3456-789a-bcdef0123456");
    private static final UUID YELLOW_ARMOR_UUID = UUID.fromString("c3d4e5f6-a1b2-3456-789a-bcdef0123457");

    private final ItemStackHandler redHandler;
    private final ItemStackHandler blueHandler;
    private final ItemStackHandler yellowHandler;

    // 每个玩家的解锁等级（默认为1级，可解锁9个胃槽位）
    private int stomachLevel = DEFAULT_LEVEL;

    public StomachSlotManager() {
        this.redHandler = createHandler(SlotType.RED);
        this.blueHandler = createHandler(SlotType.BLUE);
        this.yellowHandler = createHandler(SlotType.YELLOW);
    }

    private ItemStackHandler createHandler(SlotType type) {
        // Each handler checks the shared unlocked count on every insert, so raising the level
        // opens more slots with no handler rebuild.
        return new ItemStackHandler(MAX_SLOTS) {
            @Override
            public boolean isItemValid(int slot, ItemStack stack) {
                // 检查槽位是否在已解锁范围内
                if (!isSlotUnlocked(type, slot)) {
                    return false;
                }
                // 只允许放置可食用（食物）类物品
                return stack.m_41614_();
            }

            @Override
            public int getSlotLimit(int slot) {
                // 每个槽位最多存放1个物品（堆叠限制为1）
                return 1;
            }
        };
    }

    // ========== 等级和解锁系统 ==========

    /**
     * 获取当前胃等级
     */
    public int getStomachLevel() {
        return stomachLevel;
    }

    /**
     * 获取当前已解锁的槽位数（每级9个：1级=9个，2级=18个，3级=27个，4级=36个）
     */
    public int getUnlockedSlots() {
        // Level 1 gives 9 slots, level 4 gives 36.
        return stomachLevel * SLOTS_PER_LEVEL;
    }

    /**
     * 检查是否可以升级
     */
    public boolean canUpgrade() {
        return stomachLevel < MAX_LEVEL;
    }

    /**
     * 升级胃，返回是否升级成功
     */
    public boolean upgradeStomach() {
        if (canUpgrade()) {
            // Returns false and leaves the level unchanged at MAX_LEVEL.
            stomachLevel++;
            return true;
        }
        return false;
    }

    /**
     * 重置等级到初始状态
     */
    public void resetLevel() {
        this.stomachLevel = DEFAULT_LEVEL;
    }

    /**
     * 设置等级（限制在1到最大等级之间）
     */
    public void setLevel(int level) {
        // Clamped to 1 to MAX_LEVEL: 0 becomes 1 and 7 becomes 4.
        this.stomachLevel = Math.max(1, Math.min(MAX_LEVEL, level));
    }

    /**
     * 检查指定槽位是否已解锁
     * 所有三个胃共享相同的解锁逻辑：slotIndex < unlockedSlots 即为已解锁
     * @param type 胃类型
     * @param slotIndex 槽位索引
     */
    public boolean isSlotUnlocked(SlotType type, int slotIndex) {
        return slotIndex < getUnlockedSlots();
    }

    /**
     * 获取指定槽位的已解锁槽位数
     * 所有三个胃共享相同的等级解锁数量
     */
    public int getUnlockedSlots(SlotType type) {
        return getUnlockedSlots();
    }

    /**
     * 检查槽位是否为特殊槽位（每9个槽位中的第5个，即索引 4, 13, 22, 31，等效于每行的第5列）
     */
    public static boolean isSpecialSlot(int slotIndex) {
        // Index 4, 13, 22 or 31 returns true; 13 % 9 is 4. Negative indices return false.
        return slotIndex >= 0 && slotIndex % SLOTS_PER_LEVEL == 4;
    }

    /**
     * 空实现，所有三个胃使用相同解锁逻辑
     * @param type 胃类型
     */
    public void unlockSlot(SlotType type) {
    }

    public ItemStackHandler getHandler(SlotType type) {
        return switch (type) {
            case RED -> redHandler;
            case BLUE -> blueHandler;
            case YELLOW -> yellowHandler;
        };
    }

    public ItemStackHandler getRedHandler() { return redHandler; }

    public ItemStackHandler getBlueHandler() { return blueHandler; }

    public ItemStackHandler getYellowHandler() { return yellowHandler; }

    /**
     * 计算指定胃的加成值
     * 只计算已解锁的槽位
     * 每种物品只计算一次，特殊槽位优先计算
     * 特殊槽位的加成额外乘以配置的特殊槽位倍率
     */
    public double calculateBonus(SlotType type) {
        ItemStackHandler handler = getHandler(type);
        // Example with nutritionMultiplier 1.0 and specialMultiplier 2.0: slot 4 holds an item
        // whose m_38744_ is 6, adding 12. The same item in slot 0 is then skipped. Another item
        // with value 4 in slot 1 adds 4, so the total is 16.
        int unlockedSlots = getUnlockedSlots(type);
        double totalBonus = 0;
        // Shared by both passes, so an item already counted in a special slot is skipped in the
        // normal pass.
        Set<Item> countedItems = new HashSet<>();
        double nutritionMultiplier = StomachConfig.COMMON.nutritionMultiplier.get();
        double specialMultiplier = StomachConfig.COMMON.specialSlotMultiplier.get();

        // 计算特殊槽位的加成
        for (int i = 0; i < unlockedSlots; i++) {
            if (isSpecialSlot(i)) {
                ItemStack stack = handler.getStackInSlot(i);
                if (!stack.m_41619_() && stack.m_41614_()) {
                    Item item = stack.m_41720_();

                    // 每种物品只计算一次
                    if (!countedItems.contains(item)) {
                        countedItems.add(item);
                        // Stacks whose food properties come back null add nothing, but their item
                        // still counts as seen.
                        FoodProperties food = stack.getFoodProperties(null);
                        if (food != null) {
                            // 特殊槽位的加成再乘以配置倍率
                            totalBonus += food.m_38744_() * nutritionMultiplier * specialMultiplier;
                        }
                    }
                }
            }
        }

        // 计算普通槽位的加成
        for (int i = 0; i < unlockedSlots; i++) {
            if (!isSpecialSlot(i)) {
                ItemStack stack = handler.getStackInSlot(i);
                if (!stack.m_41619_() && stack.m_41614_()) {
                    Item item = stack.m_41720_();

                    // 每种物品只计算一次
                    if (!countedItems.contains(item)) {
                        countedItems.add(item);
                        FoodProperties food = stack.getFoodProperties(null);
                        if (food != null) {
                            totalBonus += food.m_38744_() * nutritionMultiplier;
                        }
                    }
                }
            }
        }

        return totalBonus;
    }

    /**
     * 应用所有槽位的属性加成到玩家
     */
    public void applyAttributes(Player player) {
        // Does nothing on the client side; only the server changes attributes.
        if (player.m_9236_().f_46443_) return;
        // Removing all six first means each call replaces earlier modifiers instead of stacking on
        // them.
        removeAttributes(player);

        // 应用红槽（攻击/生命）加成
        double redBonus = calculateBonus(SlotType.RED);
        // A bonus of 0 adds no red modifiers, so an empty red stomach leaves attack and health as
        // removeAttributes left them.
        if (redBonus > 0) {
            AttributeInstance attackAttr = player.m_21051_(Attributes.f_22281_);
            AttributeInstance healthAttr = player.m_21051_(Attributes.f_22276_);
            if (attackAttr != null) {
                // Each modifier is the bonus times its own config multiplier; a red bonus of 16
                // with a multiplier of 0.1 adds 1.6.
                attackAttr.m_22125_(new AttributeModifier(RED_ATTACK_UUID,
                        "Stomach Red Attack", redBonus * StomachConfig.COMMON.redAttackMultiplier.get(),
                        AttributeModifier.Operation.ADDITION));
            }
            if (healthAttr != null) {
                healthAttr.m_22125_(new AttributeModifier(RED_HEALTH_UUID,
                        "Stomach Red Health", redBonus * StomachConfig.COMMON.redHealthMultiplier.get(),
                        AttributeModifier.Operation.ADDITION));
            }
        }

        // 应用蓝槽（攻速/击退抗性）加成
        double blueBonus = calculateBonus(SlotType.BLUE);
        if (blueBonus > 0) {
            AttributeInstance speedAttr = player.m_21051_(Attributes.f_22283_);
            AttributeInstance resistAttr = player.m_21051_(Attributes.f_22278_);
            if (speedAttr != null) {
                speedAttr.m_22125_(new AttributeModifier(BLUE_SPEED_UUID,
                        "Stomach Blue Speed", blueBonus * StomachConfig.COMMON.blueAttackSpeedMultiplier.get(),
                        AttributeModifier.Operation.ADDITION));
            }
            if (resistAttr != null) {
                resistAttr.m_22125_(new AttributeModifier(BLUE_RESIST_UUID,
                        "Stomach Blue Resist", blueBonus * StomachConfig.COMMON.blueKnockbackResistMultiplier.get(),
                        AttributeModifier.Operation.ADDITION));
            }
        }

        // 应用黄槽（移速/护甲）加成
        double yellowBonus = calculateBonus(SlotType.YELLOW);
        if (yellowBonus > 0) {
            AttributeInstance moveAttr = player.m_21051_(Attributes.f_22279_);
            AttributeInstance armorAttr = player.m_21051_(Attributes.f_22284_);
            if (moveAttr != null) {
                moveAttr.m_22125_(new AttributeModifier(YELLOW_MOVE_UUID,
                        "Stomach Yellow Move", yellowBonus * StomachConfig.COMMON.yellowMovementSpeedMultiplier.get(),
                        AttributeModifier.Operation.ADDITION));
            }
            if (armorAttr != null) {
                armorAttr.m_22125_(new AttributeModifier(YELLOW_ARMOR_UUID,
                        "Stomach Yellow Armor", yellowBonus * StomachConfig.COMMON.yellowArmorMultiplier.get(),
                        AttributeModifier.Operation.ADDITION));
            }
        }
    }

    public void removeAttributes(Player player) {
        if (player.m_9236_().f_46443_) return;

        // An attribute missing from the player returns null here and is skipped below.
        AttributeInstance attackAttr = player.m_21051_(Attributes.f_22281_);
        AttributeInstance healthAttr = player.m_21051_(Attributes.f_22276_);
        AttributeInstance speedAttr = player.m_21051_(Attributes.f_22283_);
        AttributeInstance resistAttr = player.m_21051_(Attributes.f_22278_);
        AttributeInstance moveAttr = player.m_21051_(Attributes.f_22279_);
        AttributeInstance armorAttr = player.m_21051_(Attributes.f_22284_);

        if (attackAttr != null) attackAttr.m_22120_(RED_ATTACK_UUID);
        if (healthAttr != null) healthAttr.m_22120_(RED_HEALTH_UUID);
        if (speedAttr != null) speedAttr.m_22120_(BLUE_SPEED_UUID);
        if (resistAttr != null) resistAttr.m_22120_(BLUE_RESIST_UUID);
        if (moveAttr != null) moveAttr.m_22120_(YELLOW_MOVE_UUID);
        if (armorAttr != null) armorAttr.m_22120_(YELLOW_ARMOR_UUID);
    }

    public CompoundTag saveToNBT() {
        CompoundTag tag = new CompoundTag();
        // 保存等级信息
        tag.m_128405_("stomachLevel", stomachLevel);
        // Each handler is stored under its own key beside the level.
        tag.m_128365_("redItems", redHandler.serializeNBT());
        tag.m_128365_("blueItems", blueHandler.serializeNBT());
        tag.m_128365_("yellowItems", yellowHandler.serializeNBT());
        return tag;
    }

    public void loadFromNBT(CompoundTag tag) {
        // 读取等级信息，旧存档无此字段时兼容为1级
        stomachLevel = tag.m_128441_("stomachLevel") ? tag.m_128451_("stomachLevel") : DEFAULT_LEVEL;

        // A missing item tag leaves that handler's current contents in place.
        if (tag.m_128441_("redItems")) redHandler.deserializeNBT(tag.m_128469_("redItems"));
        if (tag.m_128441_("blueItems")) blueHandler.deserializeNBT(tag.m_128469_("blueItems"));
        if (tag.m_128441_("yellowItems")) yellowHandler.deserializeNBT(tag.m_128469_("yellowItems"));
    }
}
