// Stand-in for Forge's EventBus: a Class registers its static @SubscribeEvent methods, an object its instance
// ones, once; post calls each listener that takes the event until one cancels it.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Object target, Method method) {
    }

    private final Set<Object> targets = new LinkedHashSet<>();
    /**
     * Listeners run in registration order and then in getDeclaredMethods order, which Java leaves
     * unspecified, where Forge's bus sorts them by EventPriority.
     */
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        if (!targets.add(target)) return;
        boolean isClass = target instanceof Class<?>;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                method.setAccessible(true);
                listeners.add(new Listener(isClass ? null : target, method));
            }
        }
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            // After a cancel no listener runs, where Forge still calls listeners marked
            // receiveCanceled.
            if (event.isCanceled()) break;
            if (!listener.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                listener.method.invoke(listener.target, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }

    /** The registered classes and objects, by their class names. */
    @Override
    public String toString() {
        return targets.stream().map(t -> (t instanceof Class<?> c ? c : t.getClass()).getSimpleName()).toList().toString();
    }
}
