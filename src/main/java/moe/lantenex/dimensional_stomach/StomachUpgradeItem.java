package moe.lantenex.dimensional_stomach;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Stomach upgrade item that upgrades the player's stomach level
 * 胃部增强物品，用于提升玩家的胃部等级
 * 
 * Each item has a specific required level and can only be used when
 * the player's current stomach level matches the required level
 * 每种物品有特定的所需等级，只有当玩家当前胃部等级匹配所需等级时才能使用
 * 
 * Upgrade items are consumed on use unless the player is in creative mode
 * 强化物品在使用后会被消耗（创造模式除外）
 */
public class StomachUpgradeItem extends Item {

    // Required stomach level to use this item
    // 使用此物品所需的胃部等级
    private final int requiredLevel;

    // Target stomach level after upgrade (requiredLevel + 1)
    // 升级后的目标胃部等级 (requiredLevel + 1)
    private final int targetLevel;

    /**
     * Create a new stomach upgrade item
     * 创建新的胃部强化物品
     * 
     * @param properties Item properties
     * @param requiredLevel Required stomach level to use this item
     */
    public StomachUpgradeItem(Properties properties, int requiredLevel) {
        super(properties);
        this.requiredLevel = requiredLevel;
        this.targetLevel = requiredLevel + 1;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Only execute on server side
        // 仅在服务器端执行
        if (!level.f_46443_) {
            // Get stomach slot manager capability
            // 获取胃部槽位管理器能力
            player.getCapability(StomachCapability.STOMACH_CAPABILITY).ifPresent(manager -> {
                // The level is read before upgrading, so the check compares against the
                // pre-upgrade state.
                int currentLevel = manager.getStomachLevel();

                // Check if current level matches required level
                // 检查当前等级是否匹配所需等级
                if (currentLevel != requiredLevel) {
                    // Level mismatch, show error message
                    // 等级不匹配，显示错误信息
                    player.m_5661_(
                            Component.m_237110_("message.dimensional_stomach.upgrade_require_level",
                                    requiredLevel, currentLevel)
                                    .m_130940_(ChatFormatting.RED),
                            true
                    );
                    // On a level mismatch the stack is left unchanged and no attributes are
                    // applied.
                    return;
                }

                // Attempt the upgrade; stop if it fails
                // 尝试升级；失败则停止
                if (!manager.upgradeStomach()) {
                    // A failed upgrade shows no message, keeps the item and skips the attribute
                    // update.
                    return;
                }

                // Upgrade successful, show success message
                // 升级成功，显示成功信息
                // The slot count is read after the upgrade so it reflects the new level. The level
                // numbers in the message come from this item, not from the manager.
                player.m_5661_(
                        Component.m_237110_("message.dimensional_stomach.upgrade_success",
                                requiredLevel, targetLevel, manager.getUnlockedSlots())
                                .m_130940_(ChatFormatting.GREEN),
                        true
                );

                // Apply all attributes after upgrading
                // 升级后应用所有属性
                manager.applyAttributes(player);

                // Consume item unless in creative mode
                // 非创造模式下消耗物品
                if (!player.m_150110_().f_35937_) {
                    // The item is consumed only after a successful upgrade, so a mismatch or
                    // failure never costs the player an item.
                    stack.m_41774_(1);
                }
            });
        }

        // The result does not depend on the lambda's outcome or on whether the capability exists.
        // Any shrink of the stack is still visible because it is the same object.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);

        // Show item usage description
        // 显示物品使用说明
        tooltipComponents.add(Component.m_237115_("tooltip.dimensional_stomach.upgrade_usage")
                .m_130940_(ChatFormatting.GRAY));

        // Show upgrade info (level, slots, required level)
        // 显示升级信息（等级、槽位、所需等级）
        tooltipComponents.add(Component.m_237110_("tooltip.dimensional_stomach.upgrade_level",
                requiredLevel, targetLevel)
                .m_130940_(ChatFormatting.AQUA));

        // 9 slots per stomach level
        // 每级9个槽位
        tooltipComponents.add(Component.m_237110_("tooltip.dimensional_stomach.upgrade_slots",
                requiredLevel * StomachSlotManager.SLOTS_PER_LEVEL,
                targetLevel * StomachSlotManager.SLOTS_PER_LEVEL)
                .m_130940_(ChatFormatting.YELLOW));

        // The slots line assumes 9 slots per level. For example, requiredLevel 2 shows 18 and 27.
        // It is not read from the manager, so it can differ from getUnlockedSlots.
        tooltipComponents.add(Component.m_237110_("tooltip.dimensional_stomach.upgrade_require",
                requiredLevel)
                .m_130940_(ChatFormatting.GOLD));

        // Warning about consumption
        // 消耗警告
        tooltipComponents.add(Component.m_237115_("tooltip.dimensional_stomach.consumable")
                .m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC));
    }

    /**
     * This means items with requiredLevel 2 or higher glow.
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        // Show foil effect for items that upgrade to level 3 or higher
        // 目标等级为3级及以上的物品显示发光效果
        return targetLevel >= 3;
    }

    /**
     * Get the required stomach level to use this item
     * 获取使用此物品所需的胃部等级
     *
     * @return Required stomach level
     */
    public int getRequiredLevel() {
        return requiredLevel;
    }

    /**
     * Get the target stomach level after using this item
     * 获取使用此物品后的目标胃部等级
     *
     * @return Target stomach level
     */
    public int getTargetLevel() {
        return targetLevel;
    }
}
