// Stand-in for Minecraft 1.20.1 (not served here): what using an item gave.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    public final String result;
    public final T object;

    public InteractionResultHolder(String result, T object) {
        this.result = result;
        this.object = object;
    }

    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) {
        return new InteractionResultHolder<>(clientSide ? "SUCCESS" : "CONSUME", object);
    }
}
