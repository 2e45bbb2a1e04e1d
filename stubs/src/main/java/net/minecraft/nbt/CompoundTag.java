// Stand-in for Minecraft's CompoundTag: named NBT values, kept in the order they were put.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    public Tag m_128365_(String key, Tag value) {
        return tags.put(key, value);
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public void putString(String key, String value) {
        tags.put(key, new StringTag(value));
    }

    public String getString(String key) {
        return tags.get(key) instanceof StringTag tag ? tag.value() : "";
    }

    public void putInt(String key, int value) {
        tags.put(key, new IntTag(value));
    }

    public int getInt(String key) {
        return tags.get(key) instanceof IntTag tag ? tag.value() : 0;
    }

    /**
     * Takes no element type, unlike the game's getList, which also wants one and gives an empty
     * list when elements differ.
     */
    public ListTag getList(String key) {
        return tags.get(key) instanceof ListTag tag ? tag : new ListTag();
    }

    public void remove(String key) {
        tags.remove(key);
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, value.m_6426_()));
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && tags.equals(tag.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
