// Stand-in for Forge 47 (not served here): opens a menu on the server and its copy and screen on the client.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import java.util.function.Consumer;

public class NetworkHooks {
    /** The client's menu is made by the menu type's factory from the bytes the server wrote. */
    public static void openScreen(ServerPlayer player, SimpleMenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        player.closeContainer();
        AbstractContainerMenu menu = provider.createMenu(++player.containerCounter, player.inventory, player);
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraData.accept(data);
        Minecraft client = Minecraft.m_91087_();
        Player clientPlayer = client.f_91074_;
        clientPlayer.closeContainer();
        clientPlayer.containerMenu = menu.type.create(menu.containerId, clientPlayer.inventory, new FriendlyByteBuf(data.bytes()));
        client.setScreen(MenuScreens.create(clientPlayer.containerMenu, clientPlayer.inventory, provider.title));
        player.containerMenu = menu;
        menu.remote = clientPlayer.containerMenu;
        menu.m_38946_();
    }
}
