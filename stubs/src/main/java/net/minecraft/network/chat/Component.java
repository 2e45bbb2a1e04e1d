// Stand-in for Minecraft's Component: a chat text.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    /** With no language loaded, a translatable text shows its key. */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }
}
