// Stand-in for Minecraft's ResourceKey: the key of an entry in a registry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
