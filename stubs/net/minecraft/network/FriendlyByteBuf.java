// Stand-in for Minecraft 1.20.1 (not served here): the bytes a packet or a menu's opening data travels as.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class FriendlyByteBuf {
    private final ByteBuffer buffer;

    public FriendlyByteBuf() {
        buffer = ByteBuffer.allocate(1024);
    }

    public FriendlyByteBuf(byte[] bytes) {
        buffer = ByteBuffer.wrap(bytes);
    }

    public FriendlyByteBuf writeInt(int value) {
        buffer.putInt(value);
        return this;
    }

    public int readInt() {
        return buffer.getInt();
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) {
        return writeInt(value.ordinal());
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[readInt()];
    }

    public byte[] bytes() {
        return Arrays.copyOf(buffer.array(), buffer.position());
    }
}
