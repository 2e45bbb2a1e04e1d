// Stand-in for Minecraft's LightBlock: an invisible block that gives light of its LEVEL (15 by default).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LightBlock extends Block {
    public static final IntegerProperty f_153657_ = new IntegerProperty();

    public LightBlock() {
        registerDefaultState(m_49966_().m_61124_(f_153657_, 15));
    }
}
