// Stand-in for Minecraft 1.20.1 (not served here): a screen with a title and buttons.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;

public class Screen {
    protected final Component f_96539_;
    protected final Font f_96547_ = new Font();
    protected int width;
    protected int height;
    public final List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public Component getTitle() {
        return f_96539_;
    }

    /**
     * Takes only a size, where Minecraft's Screen.init also takes the client and sets the font
     * from it.
     */
    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        buttons.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends Button> T m_142416_(T button) {
        buttons.add(button);
        return button;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (int i = 0; i < buttons.size(); i++) buttons.get(i).render(graphics, i);
    }
}
