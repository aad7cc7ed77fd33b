// Stand-in for Minecraft 1.20.1 (not served here): no renderer: prints what it is asked to draw.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /** Where labels are drawn from: the container screen's corner. */
    public int originX;
    public int originY;

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        boolean found = GuiGraphics.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        print("texture " + texture + " at " + x + "," + y + " (" + u + "," + v + " " + width + "x" + height + ")" + (found ? "" : " MISSING"));
    }

    public void m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        print("text \"" + text.getString() + "\" at " + (originX + x) + "," + (originY + y) + String.format(" colour #%06X", color));
    }

    public void print(String drawn) {
        System.out.println("[draw] " + drawn);
    }
}
