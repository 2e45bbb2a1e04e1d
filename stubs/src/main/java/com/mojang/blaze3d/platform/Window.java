// Stand-in for Mojang's Window: a real GLFW window (no OpenGL context), whose handle the game reads keys from.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public class Window {
    private final long handle;

    public Window() {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start: no display");
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_TRUE);
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(854, 480, "Minecraft 1.20.1", 0L, 0L);
        if (handle == 0L) throw new IllegalStateException("GLFW could not make a window");
    }

    public long m_85439_() {
        return handle;
    }
}
