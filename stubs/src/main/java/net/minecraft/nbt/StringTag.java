// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    @Override
    public Tag m_6426_() {
        return this;
    }
}
