/*
 * Builds the container screen for one of the three stomachs: 36 stomach slots in a 4×9 grid, then
 * the player's 27 inventory slots and 9 hotbar slots. Slots below the unlocked count use that
 * stomach's handler from the player's StomachSlotManager. The rest show a placeholder from a
 * private handler and refuse every interaction. Level and unlocked count come from the packet
 * buffer read by the create methods, or from the slot manager when -1 is passed. Outside the
 * client side, the bonus is scaled into a ContainerData entry, and attributes are reapplied when a
 * stomach slot changes or the menu closes.
 */
package moe.lantenex.dimensional_stomach;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * 胃容器（集成容量升级系统，GUI显示）
 */
public class StomachMenu extends AbstractContainerMenu {
    private final Player player;
    /**
     * Shared with every StomachSlot built here, so slot edits and bonus reads hit the same
     * handlers.
     */
    private final StomachSlotManager slotManager;
    private final StomachSlotManager.SlotType slotType;
    // 当前胃等级和解锁槽位数（在客户端从服务端获取后缓存）
    private final int stomachLevel;
    /**
     * Caps the real stomach slots in the grid and the target range for shift-clicks from the
     * player's inventory.
     */
    private final int unlockedSlots;
    // 同步加成数据（容器数据）
    private final ContainerData data;
    // 空物品处理器（用于显示锁定槽位时占位，避免崩溃）
    private final ItemStackHandler placeholderHandler;
    /**
     * Fixed-point scale for the bonus in ContainerData: a bonus of 2.5 is stored as 250 and read
     * back as 2.5; the cast truncates, so 1.234 becomes 123 and reads as 1.23.
     */
    private static final int BONUS_SCALE = 100;
    private static final int SLOT_SIZE = 18;
    private static final int SLOTS_PER_ROW = 9;
    private static final int ROWS = 4;

    // 客户端用的构造函数，等级传 -1，从槽位管理器读取
    public StomachMenu(MenuType<?> menuType, int containerId, Inventory playerInv, StomachSlotManager.SlotType slotType) {
        // Passing -1 as the level makes the main constructor read both level and unlocked count
        // from the slot manager; the single data entry holds the scaled bonus at index 0.
        this(menuType, containerId, playerInv, slotType, -1, -1, new SimpleContainerData(1));
    }

    // 带等级参数的构造函数
    public StomachMenu(MenuType<?> menuType, int containerId, Inventory playerInv, StomachSlotManager.SlotType slotType, int level, int unlocked) {
        this(menuType, containerId, playerInv, slotType, level, unlocked, new SimpleContainerData(1));
    }

    // 主构造函数
    public StomachMenu(MenuType<?> menuType, int containerId, Inventory playerInv, StomachSlotManager.SlotType slotType, int level, int unlocked, ContainerData containerData) {
        super(menuType, containerId);
        this.player = playerInv.f_35978_;
        this.slotManager = StomachCapability.getSlotManager(player);
        this.slotType = slotType;
        // data must be set before updateBonusData runs a few lines below.
        this.data = containerData;

        // 传入 -1 时使用槽位管理器中的数值
        if (level < 0) {
            this.stomachLevel = slotManager.getStomachLevel();
            this.unlockedSlots = slotManager.getUnlockedSlots();
        } else {
            this.stomachLevel = level;
            this.unlockedSlots = unlocked;
        }

        // 更新加成数据（仅服务端写入）
        updateBonusData();

        // 创建空物品处理器，用于锁定槽位显示为占位物品（永远不会被玩家操作:防崩溃）
        this.placeholderHandler = new ItemStackHandler(StomachSlotManager.MAX_SLOTS);
        // Every SlotType needs a case here. A new type with no case does not compile.
        ItemStack placeholder = switch (slotType) {
            case RED -> new ItemStack(Items.f_42190_);
            case BLUE -> new ItemStack(Items.f_42187_);
            case YELLOW -> new ItemStack(Items.f_42180_);
        };
        placeholder.m_41714_(Component.m_237113_("§c未解锁"));
        // Each slot gets its own stack from m_41777_ rather than sharing one instance.
        for (int i = 0; i < StomachSlotManager.MAX_SLOTS; i++) {
            placeholderHandler.setStackInSlot(i, placeholder.m_41777_());
        }

        // 胃槽位: 4行×9列 = 36 个槽位
        IItemHandler handler = slotManager.getHandler(slotType);

        // 先添加所有胃槽位（36个：4行×9列，每个槽位18*18像素）
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < SLOTS_PER_ROW; col++) {
                // The loop order fixes the slot indices: stomach slots are 0 to 35, which m_7648_
                // relies on. Example: row 2, col 4 gives index 22 at x 80, y 54.
                int slotIndex = row * SLOTS_PER_ROW + col;
                int x = 8 + col * SLOT_SIZE;
                int y = 18 + row * SLOT_SIZE;
                // At level 1 (9 unlocked), only row 0 uses the real handler and rows 1 to 3 are
                // LockedSlots.
                if (slotIndex < unlockedSlots) { // 根据等级决定解锁多少个
                    this.m_38897_(new StomachSlot(handler, slotIndex, x, y, slotType, slotManager, player));
                } else {
                    // 未解锁的槽位使用占位handler，防止崩溃
                    this.m_38897_(new LockedSlot(placeholderHandler, slotIndex, x, y));
                }
            }
        }

        // 玩家背包
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < SLOTS_PER_ROW; col++) {
                // Inventory indices start at 9, so row 0 col 0 is index 9 and row 2 col 8 is 35;
                // these menu slots take indices 36 to 62.
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * SLOT_SIZE, 102 + row * SLOT_SIZE));
            }
        }
        // 玩家快捷栏
        for (int col = 0; col < SLOTS_PER_ROW; col++) {
            // Hotbar indices 0 to 8 become menu slots 63 to 71, drawn below the inventory at y
            // 160.
            this.m_38897_(new Slot(playerInv, col, 8 + col * SLOT_SIZE, 160));
        }

        this.m_38884_(containerData);
    }

    // 更新加成数据并同步到客户端
    public void updateBonusData() {
        if (!player.m_9236_().f_46443_) {
            // Example: a bonus of 3.456 is stored as 345.
            data.m_8050_(0, (int)(slotManager.calculateBonus(slotType) * BONUS_SCALE)); // 乘以100转整数存储
        }
    }

    // 获取当前加成值（客户端从ContainerData读取）
    public double getBonus() {
        return data.m_6413_(0) / (double) BONUS_SCALE; // 除以100转回double
    }

    // ========== 客户端构造函数（3个，传等级） ==========
    public static StomachMenu createRed(int containerId, Inventory inv, FriendlyByteBuf extraData) {
        // Reads level, then unlocked count, the order the server's open-screen buffer writes them
        // in.
        int level = extraData.readInt();
        int unlocked = extraData.readInt();
        return new StomachMenu(StomachInit.RED_MENU.get(), containerId, inv, StomachSlotManager.SlotType.RED, level, unlocked);
    }

    public static StomachMenu createBlue(int containerId, Inventory inv, FriendlyByteBuf extraData) {
        int level = extraData.readInt();
        int unlocked = extraData.readInt();
        return new StomachMenu(StomachInit.BLUE_MENU.get(), containerId, inv, StomachSlotManager.SlotType.BLUE, level, unlocked);
    }

    public static StomachMenu createYellow(int containerId, Inventory inv, FriendlyByteBuf extraData) {
        int level = extraData.readInt();
        int unlocked = extraData.readInt();
        return new StomachMenu(StomachInit.YELLOW_MENU.get(), containerId, inv, StomachSlotManager.SlotType.YELLOW, level, unlocked);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Returning an empty stack tells the caller nothing moved, which ends a shift-click.
        ItemStack originalStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot == null || !slot.m_6657_()) return originalStack;

        // 禁止对锁定槽位的任何操作（无论从哪个方向，防止崩溃）
        if (slot instanceof LockedSlot) {
            return ItemStack.f_41583_;
        }

        ItemStack stackInSlot = slot.m_7993_();
        originalStack = stackInSlot.m_41777_();

        // Indices below 36 are stomach slots; everything after belongs to the player.
        if (index < StomachSlotManager.MAX_SLOTS) {
            // 从胃槽位移动到玩家背包（仅移动已解锁的胃槽位中的物品）
            if (!this.m_38903_(stackInSlot, StomachSlotManager.MAX_SLOTS, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else {
            // 从玩家背包移动到胃槽位
            // 只允许移动食物类物品(胃部只能容纳食物)
            if (!stackInSlot.m_41614_()) {
                return ItemStack.f_41583_;
            }
            // 只移动到已解锁的胃槽位
            if (!this.m_38903_(stackInSlot, 0, unlockedSlots, false)) {
                return ItemStack.f_41583_;
            }
        }

        // After a move, the source slot is cleared when the stack emptied, otherwise it is
        // notified of the change.
        if (stackInSlot.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }

        return originalStack;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Closing reapplies attributes on the server so the final stomach contents take effect.
        if (!player.m_9236_().f_46443_) {
            slotManager.applyAttributes(player);
        }
    }

    // 每次同步变化时更新加成数据
    @Override
    public void m_38946_() {
        // Recomputes the stored bonus after the superclass step on each call.
        super.m_38946_();
        updateBonusData();
    }

    public StomachSlotManager getSlotManager() {
        return slotManager;
    }

    public StomachSlotManager.SlotType getSlotType() {
        return slotType;
    }

    // 获取当前胃等级
    public int getStomachLevel() {
        return stomachLevel;
    }

    // 获取当前解锁槽位数
    public int getUnlockedSlots() {
        return unlockedSlots;
    }

    // 自定义槽位，支持堆叠限制
    public static class StomachSlot extends SlotItemHandler {
        private final StomachSlotManager.SlotType slotType;
        private final StomachSlotManager manager;
        private final Player player;

        public StomachSlot(IItemHandler handler, int index, int x, int y,
                           StomachSlotManager.SlotType slotType, StomachSlotManager manager, Player player) {
            super(handler, index, x, y);
            this.slotType = slotType;
            this.manager = manager;
            this.player = player;
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            // 只允许放置食物（可食用）物品进入胃部
            return stack.m_41614_();
        }

        @Override
        public int m_6641_() {
            // 设置槽位的最大堆叠为1，防止物品堆叠
            return 1;
        }

        @Override
        public int m_5866_(ItemStack stack) {
            // 限制每个槽位只能存放1个物品
            return 1;
        }

        @Override
        public void m_5852_(ItemStack stack) {
            super.m_5852_(stack);
            if (!player.m_9236_().f_46443_) {
                manager.applyAttributes(player);
            }
        }

        @Override
        public ItemStack m_6201_(int amount) {
            // Calls the superclass first so applyAttributes sees the slot after the removal.
            ItemStack result = super.m_6201_(amount);
            if (!player.m_9236_().f_46443_) {
                manager.applyAttributes(player);
            }
            return result;
        }

        @Override
        public void m_142406_(Player player, ItemStack stack) {
            super.m_142406_(player, stack);
            if (!player.m_9236_().f_46443_) {
                manager.applyAttributes(player);
            }
        }
    }

    /** 锁定槽位：拒绝所有物品操作,防止崩溃 */
    public static class LockedSlot extends SlotItemHandler {
        public LockedSlot(IItemHandler handler, int index, int x, int y) {
            super(handler, index, x, y);
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            return false; // 禁止放入任何物品
        }

        @Override
        public boolean m_8010_(Player player) {
            return false; // 禁止取出物品
        }

        @Override
        public int m_6641_() {
            return 0; // 禁止堆叠
        }
    }
}
