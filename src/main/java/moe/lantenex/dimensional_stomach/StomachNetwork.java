/*
 * Carries a client request to open one of the three stomach menus to the server over one
 * SimpleChannel. register must run before any send so that OpenGuiPacket has an id.
 * sendOpenGuiPacket sends the stomach type as an enum. The server handler reads the sender's level
 * and unlocked count, builds the matching StomachMenu, and writes the same two ints into the
 * open-screen buffer. StomachMenu's create methods read those ints back on the client.
 */
package moe.lantenex.dimensional_stomach;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * 数据包网络 - 用于在客户端和服务端之间传递打开GUI的请求
 */
public class StomachNetwork {

    private static final String PROTOCOL_VERSION = "1";
    /**
     * Client and server accept each other only when both report exactly the version string above.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(Dimensional_stomach.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    private static int packetId = 0;

    public static void register() {
        // Each call uses the current packetId and then increments it, so message ids follow
        // registration order.
        CHANNEL.registerMessage(packetId++, OpenGuiPacket.class,
                OpenGuiPacket::encode,
                OpenGuiPacket::decode,
                OpenGuiPacket::handle
        );
    }

    public static void sendOpenGuiPacket(StomachSlotManager.SlotType type) {
        CHANNEL.sendToServer(new OpenGuiPacket(type));
    }

    // 数据包定义
    public static class OpenGuiPacket {
        private final StomachSlotManager.SlotType slotType;

        public OpenGuiPacket(StomachSlotManager.SlotType slotType) {
            this.slotType = slotType;
        }

        public static void encode(OpenGuiPacket packet, FriendlyByteBuf buf) {
            // The stomach type travels as an enum value and decode reads it back with the same
            // enum class.
            buf.m_130068_(packet.slotType);
        }

        public static OpenGuiPacket decode(FriendlyByteBuf buf) {
            return new OpenGuiPacket(buf.m_130066_(StomachSlotManager.SlotType.class));
        }

        public static void handle(OpenGuiPacket packet, Supplier<NetworkEvent.Context> ctx) {
            // The body is queued for the main thread; marking the packet handled below happens
            // right away, not after that work runs.
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                // A null sender means there is no server player, so the request is dropped.
                if (player != null) {
                    StomachSlotManager manager = StomachCapability.getSlotManager(player);
                    // 获取等级数据，传递给 GUI（客户端无 Capability 数据）
                    int level = manager.getStomachLevel();
                    int unlocked = manager.getUnlockedSlots();

                    // 根据槽位类型获取正确的菜单类型
                    MenuType<StomachMenu> menuType = switch (packet.slotType) {
                        case RED -> StomachInit.RED_MENU.get();
                        case BLUE -> StomachInit.BLUE_MENU.get();
                        case YELLOW -> StomachInit.YELLOW_MENU.get();
                    };
                    // Each type maps to its own translation key for the screen title.
                    String titleKey = switch (packet.slotType) {
                        case RED -> "gui.dimensional_stomach.red_title";
                        case BLUE -> "gui.dimensional_stomach.blue_title";
                        case YELLOW -> "gui.dimensional_stomach.yellow_title";
                    };

                    // 使用 NetworkHooks 打开 GUI
                    NetworkHooks.openScreen(player, new SimpleMenuProvider(
                            (containerId, playerInv, p) -> new StomachMenu(
                                    menuType, containerId, playerInv, packet.slotType, level, unlocked),
                            Component.m_237115_(titleKey)
                    ), buf -> {
                        // Level first, then unlocked: StomachMenu.createRed, createBlue and
                        // createYellow read them in this order.
                        buf.writeInt(level);
                        buf.writeInt(unlocked);
                    });
                }
            });
            ctx.get().setPacketHandled(true);
        }
    }
}
