/*
 * Client-only wiring. At client setup, the three stomach menu types are bound to StomachScreen. On
 * each key event, the open-stomach key is polled, and a press asks the server, through
 * StomachNetwork, to open a stomach menu.
 */
package moe.lantenex.dimensional_stomach;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class StomachClientEvents {
    @Mod.EventBusSubscriber(modid = Dimensional_stomach.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModBusEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Screen bindings are queued onto the main thread because client setup handlers run in
            // parallel. All three menu types use the same StomachScreen constructor.
            event.enqueueWork(() -> {
                MenuScreens.m_96206_(StomachInit.RED_MENU.get(), StomachScreen::new);
                MenuScreens.m_96206_(StomachInit.BLUE_MENU.get(), StomachScreen::new);
                MenuScreens.m_96206_(StomachInit.YELLOW_MENU.get(), StomachScreen::new);
            });
        }
    }
    
    @Mod.EventBusSubscriber(modid = Dimensional_stomach.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ForgeBusEvents {
        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            // The key is polled only after both conditions in the check below pass, and the
            // request always names the RED slot type, so this key never opens the blue or yellow
            // menus.
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null || mc.f_91080_ != null) {
                return; // 不在游戏中或已打开界面时不处理
            }
            
            // 检查按键是否刚刚被按下
            if (StomachInit.ClientEvents.OPEN_STOMACH_KEY.m_90859_()) {
                // 发送网络包到服务器来打开界面
                // 默认打开红色胃
                StomachNetwork.sendOpenGuiPacket(StomachSlotManager.SlotType.RED);
            }
        }
    }
}
