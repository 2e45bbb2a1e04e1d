// Stand-in for Minecraft's Holder: a registry entry, which Forge also lets be read through get().
package net.minecraft.core;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public interface Holder<T> extends Supplier<T> {
    T value();

    default T get() {
        return value();
    }

    /** An entry held under its key in a registry; its text names both, as the game's does. */
    record Reference<T>(String registry, ResourceLocation key, T value) implements Holder<T> {
        @Override
        public String toString() {
            return "Reference{ResourceKey[minecraft:" + registry + " / " + key + "]=" + key.path() + "}";
        }
    }
}
