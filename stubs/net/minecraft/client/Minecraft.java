// Stand-in for Minecraft 1.20.1 (not served here): the client: its player, level, open screen, key mappings and integrated server.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.List;

public class Minecraft {
    private static Minecraft instance;
    public Player f_91074_;
    public Screen f_91080_;
    public final Level level = new Level(true);
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public MinecraftServer server;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /**
     * Sizes every screen to a fixed 480 by 270, where Minecraft passes the window's scaled size.
     */
    public void setScreen(Screen screen) {
        f_91080_ = screen;
        screen.init(480, 270);
        System.out.println("[screen] " + screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\" opened");
    }
}
