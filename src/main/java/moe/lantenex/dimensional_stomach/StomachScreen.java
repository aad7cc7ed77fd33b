/*
 * Draws the container screen shared by the red, blue and yellow stomach menus: a background
 * texture, the title coloured by the menu's slot type, the bonus, the level with its unlocked slot
 * count, and one button per SlotType constant. A button only calls
 * StomachNetwork.sendOpenGuiPacket with its type, so opening that stomach is left to whatever
 * handles the packet. The labels read the menu afresh on every draw.
 */
package moe.lantenex.dimensional_stomach;

import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * 胃界面 - 红、蓝、黄三种胃共用，标题颜色取自菜单的槽位类型
 */
public class StomachScreen extends AbstractContainerScreen<StomachMenu> {
    private static final ResourceLocation TEXTURE =
        new ResourceLocation(Dimensional_stomach.MODID, "textures/gui/stomach.png");

    public StomachScreen(StomachMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        // 4行胃槽位 + 背包3行 + 快捷栏（快捷栏在 y=160）
        this.f_97726_ = 176;
        this.f_97727_ = 184;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // 界面右侧三个切换按钮：打开蓝胃和黄胃只能通过这里
        StomachSlotManager.SlotType[] types = StomachSlotManager.SlotType.values();
        // Buttons follow SlotType.values() order, one per constant. Each sits i × 24 below
        // f_97736_ and 4 past f_97735_ + f_97726_, so another constant would add another button
        // below the last.
        for (int i = 0; i < types.length; i++) {
            StomachSlotManager.SlotType type = types[i];
            String titleKey = "gui.dimensional_stomach." + type.name().toLowerCase(Locale.ROOT) + "_title";
            // Each lambda captures its own iteration's type. The label key comes from the
            // lower-cased constant name, so BLUE gives gui.dimensional_stomach.blue_title.
            this.m_142416_(Button.m_253074_(Component.m_237115_(titleKey), button -> StomachNetwork.sendOpenGuiPacket(type))
                .m_252987_(this.f_97735_ + this.f_97726_ + 4, this.f_97736_ + i * 24, 80, 20)
                .m_253136_());
        }
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // 标题颜色跟随胃的类型
        int titleColor = switch (this.f_97732_.getSlotType()) {
            case RED -> 0xAA0000;
            case BLUE -> 0x0000AA;
            case YELLOW -> 0xAA8800;
        };
        graphics.m_280614_(this.f_96547_, this.f_96539_, 8, 6, titleColor, false);
        // 加成值由服务端写入 ContainerData（×100），客户端读回
        graphics.m_280614_(this.f_96547_, Component.m_237110_("gui.dimensional_stomach.bonus",
            String.format(Locale.ROOT, "%.2f", this.f_97732_.getBonus())), 110, 6, 0x404040, false);
        // 胃槽位下方显示等级和已解锁槽位数
        graphics.m_280614_(this.f_96547_, Component.m_237110_("gui.dimensional_stomach.level",
            this.f_97732_.getStomachLevel(), this.f_97732_.getUnlockedSlots()), 8, 91, 0x404040, false);
    }
}
