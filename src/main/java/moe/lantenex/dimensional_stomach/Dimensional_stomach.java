/*
 * Mod entry point. The constructor registers the common config, attaches the item and menu
 * registers to the mod event bus, and subscribes this instance to the Forge bus. Later, common
 * setup registers the network channel, and each command registration event adds the stomach
 * command.
 */
package moe.lantenex.dimensional_stomach;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(Dimensional_stomach.MODID)
public class Dimensional_stomach {
    public static final String MODID = "dimensional_stomach";
    
    private static final Logger LOGGER = LogUtils.getLogger();
    
    public Dimensional_stomach() {
        LOGGER.info("异次元之胃模组正在初始化...");
        
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, StomachConfig.COMMON_SPEC);
        
        // 注册物品和菜单
        StomachInit.register(modEventBus);
        
        // Network registration goes through enqueueWork so that it runs on the main thread after
        // the parallel setup phase, not on a loader worker thread.
        modEventBus.addListener(this::commonSetup);
        
        // onRegisterCommands is an instance method, so the object itself must be registered;
        // registering the class would only find static @SubscribeEvent methods.
        MinecraftForge.EVENT_BUS.register(this);
        
        LOGGER.info("异次元之胃模组初始化完成！");
    }
    
    private void commonSetup(final FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            StomachNetwork.register();
            LOGGER.info("异次元之胃网络系统已注册");
        });
    }
    
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        StomachCommand.register(event.getDispatcher());
        LOGGER.info("异次元之胃命令已注册");
    }
}
