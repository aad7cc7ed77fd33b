// Stand-in for Forge 47 (not served here): a channel of registered messages, sent from the client to the server as bytes.
package net.minecraftforge.network.simple;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Unlike Forge, which sends the encoded packet over the connection and handles it later on a
 * network thread, sendToServer here encodes, decodes and runs the handler at once on the calling
 * thread, finding the sender by the client player's name.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byId = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(id, encoder, decoder, handler);
        if (byId.putIfAbsent(id, message) != null) throw new IllegalArgumentException("message id " + id + " is taken on " + name);
        byType.put(type, message);
    }

    /** Encoded on the client, decoded and handled on the server for that client's player. */
    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Message<M> sent = (Message<M>) byType.get(message.getClass());
        if (sent == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on channel " + name);
        FriendlyByteBuf out = new FriendlyByteBuf().writeInt(sent.id);
        sent.encoder.accept(message, out);
        FriendlyByteBuf in = new FriendlyByteBuf(out.bytes());
        Message<Object> received = (Message<Object>) byId.get(in.readInt());
        Minecraft client = Minecraft.m_91087_();
        NetworkEvent.Context context = new NetworkEvent.Context(client.server.player(client.f_91074_.m_7755_().getString()));
        received.handler.accept(received.decoder.apply(in), () -> context);
    }

    @Override
    public String toString() {
        return name + " (" + byId.size() + " messages)";
    }
}
