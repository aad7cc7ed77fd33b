// Stand-in for Forge 47 (not served here): a packet's arrival, with who sent it.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /** Runs the work on the server's main thread, after this packet. */
        public void enqueueWork(Runnable work) {
            sender.server.work.add(work);
        }

        /** Nothing here waits on it: a packet is handled as it arrives. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
