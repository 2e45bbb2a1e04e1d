// Stand-in for Mojang's VertexConsumer: takes what is drawn; here one vertex for each drawn model part.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void vertex(double x, double y, double z);
}
