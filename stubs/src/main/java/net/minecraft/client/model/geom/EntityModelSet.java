// Stand-in for Minecraft's EntityModelSet: bakes a model layer into its root part.
package net.minecraft.client.model.geom;

public class EntityModelSet {
    public ModelPart m_171103_(ModelLayerLocation layer) {
        return new ModelPart();
    }
}
