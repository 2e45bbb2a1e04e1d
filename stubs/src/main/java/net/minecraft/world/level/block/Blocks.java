// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the stand-in name.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block f_152480_ = new LightBlock();
}
