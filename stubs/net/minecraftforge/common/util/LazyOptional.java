// Stand-in for Forge 47 (not served here): a value made on first use, that can be invalidated.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final Supplier<T> supplier;
    private T value;
    private boolean valid = true;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return EMPTY.cast();
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    public boolean isPresent() {
        return valid && supplier != null;
    }

    private T resolve() {
        // In this stub a null from the supplier counts as absent and is asked for again on the
        // next call, unlike Forge, which throws on it.
        if (isPresent() && value == null) value = supplier.get();
        return isPresent() ? value : null;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        T resolved = resolve();
        if (resolved != null) consumer.accept(resolved);
    }

    public T orElseGet(Supplier<? extends T> other) {
        T resolved = resolve();
        return resolved != null ? resolved : other.get();
    }

    public void invalidate() {
        valid = false;
    }
}
