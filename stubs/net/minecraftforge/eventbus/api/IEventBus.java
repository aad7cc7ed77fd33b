// Stand-in for Forge 47 (not served here): an event bus dispatching each event to the listeners of its type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public interface IEventBus {
    /** A class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    void post(Event event);

    static IEventBus create() {
        return new Bus();
    }

    class Bus implements IEventBus {
        private final List<Object[]> methods = new ArrayList<>();
        private final List<Consumer<Event>> listeners = new ArrayList<>();

        @Override
        public void register(Object target) {
            boolean statics = target instanceof Class;
            for (Method method : (statics ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
                    method.setAccessible(true);
                    methods.add(new Object[] {method, statics ? null : target});
                }
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(Consumer<T> listener) {
            listeners.add((Consumer<Event>) listener);
        }

        @Override
        public void post(Event event) {
            // In this stub every annotated method runs before any lambda listener, unlike Forge's
            // bus, which orders all listeners by priority, then by registration.
            for (Object[] listener : List.copyOf(methods)) {
                Method method = (Method) listener[0];
                if (!method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.invoke(listener[1], event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            // a lambda's event type is erased: the cast at its entry, thrown here, says it takes another type
            for (Consumer<Event> listener : List.copyOf(listeners)) {
                try {
                    listener.accept(event);
                } catch (ClassCastException e) {
                    // Forge works out a lambda's event type when it is added, so it never calls
                    // the lambda with an event of another type.
                    if (!e.getStackTrace()[0].getClassName().equals(Bus.class.getName())) throw e;
                }
            }
        }
    }
}
