// Stand-in for Mojang's PoseStack: a stack of transforms.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));

    public void m_85836_() {
        poses.push(new Matrix4f(poses.peek()));
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_85837_(double x, double y, double z) {
        poses.peek().translate((float) x, (float) y, (float) z);
    }

    public void m_85841_(float x, float y, float z) {
        poses.peek().scale(x, y, z);
    }

    /** True when only the first pose is left, as after every push has been popped. */
    public boolean clear() {
        return poses.size() == 1;
    }
}
