/*
 * Declares the mod's registry entries and client key binding. It sets up deferred registers for
 * three upgrade items and three menu types, a handler that adds the items to a creative tab, and
 * an open-stomach key mapping. The registers take effect only after register is called with the
 * mod event bus, which the mod constructor does. Until the registry events fire, the
 * RegistryObject fields cannot be resolved with get().
 */
package moe.lantenex.dimensional_stomach;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = Dimensional_stomach.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class StomachInit {
    public static final DeferredRegister<Item> ITEMS = 
        DeferredRegister.create(ForgeRegistries.ITEMS, Dimensional_stomach.MODID);
    
    public static final DeferredRegister<MenuType<?>> MENUS = 
        DeferredRegister.create(ForgeRegistries.MENU_TYPES, Dimensional_stomach.MODID);
    
    // 注册升级道具
    public static final RegistryObject<Item> STOMACH_UPGRADE_1_TO_2 = ITEMS.register("stomach_upgrade_1_to_2",
        () -> new StomachUpgradeItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON), 1));
    
    /**
     * The three upgrade items differ only in rarity and in the integer passed to
     * StomachUpgradeItem, which is 1, 2 and 3 in order.
     */
    public static final RegistryObject<Item> STOMACH_UPGRADE_2_TO_3 = ITEMS.register("stomach_upgrade_2_to_3",
        () -> new StomachUpgradeItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 2));
    
    public static final RegistryObject<Item> STOMACH_UPGRADE_3_TO_4 = ITEMS.register("stomach_upgrade_3_to_4",
        () -> new StomachUpgradeItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC), 3));
    
    // 注册菜单
    public static final RegistryObject<MenuType<StomachMenu>> RED_MENU = MENUS.register("red_stomach_menu",
        () -> IForgeMenuType.create(StomachMenu::createRed));
    
    /**
     * Each menu type is created through IForgeMenuType, so its client-side factory receives the
     * extra buffer sent when the menu opens. The three differ only in which StomachMenu factory
     * they use.
     */
    public static final RegistryObject<MenuType<StomachMenu>> BLUE_MENU = MENUS.register("blue_stomach_menu",
        () -> IForgeMenuType.create(StomachMenu::createBlue));
    
    public static final RegistryObject<MenuType<StomachMenu>> YELLOW_MENU = MENUS.register("yellow_stomach_menu",
        () -> IForgeMenuType.create(StomachMenu::createYellow));
    
    @SubscribeEvent
    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only the one creative tab matching this key receives the items; events for every other
        // tab add nothing.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(STOMACH_UPGRADE_1_TO_2);
            event.accept(STOMACH_UPGRADE_2_TO_3);
            event.accept(STOMACH_UPGRADE_3_TO_4);
        }
    }
    
    public static void register(IEventBus eventBus) {
        // Both registers must be attached before the mod bus fires registry events, which is why
        // the mod constructor calls this.
        ITEMS.register(eventBus);
        MENUS.register(eventBus);
    }
    
    /**
     * Subscribed only on the client dist, so key mapping registration never runs on a dedicated
     * server.
     */
    @Mod.EventBusSubscriber(modid = Dimensional_stomach.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEvents {
        // 定义按键映射 - G键
        public static final KeyMapping OPEN_STOMACH_KEY = new KeyMapping(
            "key.dimensional_stomach.open",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_G,
            "key.categories.dimensional_stomach"
        );
        
        @SubscribeEvent
        public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
            // Registering the mapping makes it known to the game's key handling.
            // StomachClientEvents polls this same static instance.
            event.register(OPEN_STOMACH_KEY);
        }
    }
}
