/*
 * Builds the OP-only /stomach command, which has two branches. The reset branch calls resetLevel
 * on the target, and the set branch takes a level between 1 and MAX_LEVEL. Both branches change
 * the player's StomachSlotManager, reapply its attributes at once, and report the change to the
 * command source, returning 1.
 */
package moe.lantenex.dimensional_stomach;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class StomachCommand {
    
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The level argument type bounds the integer to 1..MAX_LEVEL, so input outside that range
        // fails at parse time and setLevel never sees it.
        dispatcher.register(
            Commands.m_82127_("stomach")
                .requires(source -> source.m_6761_(2)) // 需要OP权限
                .then(Commands.m_82127_("reset")
                    .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .executes(context -> {
                            ServerPlayer target = EntityArgument.m_91474_(context, "player");
                            return resetStomach(context.getSource(), target);
                        })
                    )
                )
                .then(Commands.m_82127_("set")
                    .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .then(Commands.m_82129_("level", IntegerArgumentType.integer(1, StomachSlotManager.MAX_LEVEL))
                            .executes(context -> {
                                ServerPlayer target = EntityArgument.m_91474_(context, "player");
                                int level = IntegerArgumentType.getInteger(context, "level");
                                return setStomach(context.getSource(), target, level);
                            })
                        )
                    )
                )
        );
    }
    
    private static int resetStomach(CommandSourceStack source, ServerPlayer target) {
        target.getCapability(StomachCapability.STOMACH_CAPABILITY).ifPresent(data -> {
            data.resetLevel();
            // Attributes are reapplied right after the level changes, so the player's stats match
            // the new level without waiting for a login, respawn or dimension change.
            data.applyAttributes(target);
        });
        
        // Neither the feedback message nor the return value of 1 depends on whether the target had
        // the capability.
        source.m_288197_(() -> 
            Component.m_237113_("已重置 " + target.m_7755_().getString() + " 的大胃袋等级为 1 级"),
            true);
        return 1;
    }
    
    private static int setStomach(CommandSourceStack source, ServerPlayer target, int level) {
        target.getCapability(StomachCapability.STOMACH_CAPABILITY).ifPresent(data -> {
            data.setLevel(level);
            data.applyAttributes(target);
        });
        
        // The slot count in the message is computed here, not read from the manager: level 3 gives
        // 3 * SLOTS_PER_LEVEL.
        int slots = level * StomachSlotManager.SLOTS_PER_LEVEL;
        source.m_288197_(() -> 
            Component.m_237113_("已设置 " + target.m_7755_().getString() + 
                " 的大胃袋等级为 " + level + " 级 (" + slots + " 槽位)"),
            true);
        return 1;
    }
}
