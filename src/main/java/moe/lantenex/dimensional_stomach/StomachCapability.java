/*
 * Attaches a per-player StomachSlotManager as a Forge capability, saves it with the player's NBT,
 * and carries it over when the player entity is recreated. Forge calls onAttachCapabilities for
 * each new entity, and each player gets a Provider that builds the manager lazily and saves or
 * loads it through NBT. On clone, the old manager's state is copied into the new one through an
 * NBT round trip. On login, respawn and dimension change, applyAttributes runs again so the
 * player's stats match the stored state.
 */
package moe.lantenex.dimensional_stomach;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StomachCapability {
    public static final Capability<StomachSlotManager> STOMACH_CAPABILITY = 
        CapabilityManager.get(new CapabilityToken<>() {});
    
    public static final ResourceLocation CAPABILITY_ID = 
        new ResourceLocation(Dimensional_stomach.MODID, "stomach_data");
    
    public static class Provider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
        private StomachSlotManager slotManager = null;
        /**
         * The LazyOptional wraps the lazy getter, so the manager is built the first time a
         * capability lookup resolves it, and the same instance is returned after that.
         */
        private final LazyOptional<StomachSlotManager> optional = LazyOptional.of(this::getOrCreateSlotManager);
        
        private StomachSlotManager getOrCreateSlotManager() {
            if (slotManager == null) {
                slotManager = new StomachSlotManager();
            }
            return slotManager;
        }
        
        @Override
        public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
            if (cap == STOMACH_CAPABILITY) {
                return optional.cast();
            }
            return LazyOptional.empty();
        }
        
        @Override
        public CompoundTag serializeNBT() {
            // Saving goes through the lazy getter, so a player whose capability was never queried
            // still writes a fresh manager's data instead of hitting a null field.
            return getOrCreateSlotManager().saveToNBT();
        }
        
        @Override
        public void deserializeNBT(CompoundTag nbt) {
            getOrCreateSlotManager().loadFromNBT(nbt);
        }
        
        /**
         * After this call, lookups through this provider return an absent optional.
         */
        public void invalidate() {
            optional.invalidate();
        }
    }
    
    public static StomachSlotManager getSlotManager(Player player) {
        // If the player has no such capability, this returns a new StomachSlotManager that is not
        // stored on the player, so changes made to it are not kept.
        return player.getCapability(STOMACH_CAPABILITY).orElseGet(StomachSlotManager::new);
    }
    
    @Mod.EventBusSubscriber(modid = Dimensional_stomach.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeEvents {
        @SubscribeEvent
        public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            // The isPresent check stops a second provider from being attached when another source
            // already supplies this capability, under any ID.
            if (event.getObject() instanceof Player && 
                !event.getObject().getCapability(STOMACH_CAPABILITY).isPresent()) {
                event.addCapability(CAPABILITY_ID, new Provider());
            }
        }
        
        @SubscribeEvent
        public static void onPlayerClone(PlayerEvent.Clone event) {
            // By the time Clone fires, for example after death, the original entity's capabilities
            // are normally invalidated. They are revived first; otherwise ifPresent below would
            // find nothing and the stomach data would be lost.
            event.getOriginal().reviveCaps();
            
            event.getOriginal().getCapability(STOMACH_CAPABILITY).ifPresent(oldCap -> {
                event.getEntity().getCapability(STOMACH_CAPABILITY).ifPresent(newCap -> {
                    // Copying through saveToNBT and loadFromNBT gives the new manager its own
                    // state instead of sharing the old object.
                    newCap.loadFromNBT(oldCap.saveToNBT());
                });
            });
            
            // The original's capabilities are invalidated again once copied, which restores the
            // state they had before reviveCaps.
            event.getOriginal().invalidateCaps();
        }
        
        @SubscribeEvent
        public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
            Player player = event.getEntity();
            
            // applyAttributes runs only when this flag is false; the respawn and dimension-change
            // handlers use the same check.
            if (!player.m_9236_().f_46443_) {
                player.getCapability(STOMACH_CAPABILITY).ifPresent(cap -> {
                    cap.applyAttributes(player);
                });
            }
        }
        
        @SubscribeEvent
        public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
            Player player = event.getEntity();
            
            if (!player.m_9236_().f_46443_) {
                player.getCapability(STOMACH_CAPABILITY).ifPresent(cap -> {
                    cap.applyAttributes(player);
                });
            }
        }
        
        @SubscribeEvent
        public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
            Player player = event.getEntity();
            
            if (!player.m_9236_().f_46443_) {
                player.getCapability(STOMACH_CAPABILITY).ifPresent(cap -> {
                    cap.applyAttributes(player);
                });
            }
        }
    }
    
    @Mod.EventBusSubscriber(modid = Dimensional_stomach.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void registerCapabilities(final RegisterCapabilitiesEvent event) {
            // Registers the capability type with Forge so that the CapabilityToken-based
            // STOMACH_CAPABILITY resolves to a usable capability.
            event.register(StomachSlotManager.class);
        }
    }
}
