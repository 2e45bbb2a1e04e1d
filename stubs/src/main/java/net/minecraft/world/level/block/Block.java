// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private BlockState defaultState = new BlockState(this, Map.of());

    public BlockState m_49966_() {
        return defaultState;
    }

    protected void registerDefaultState(BlockState state) {
        defaultState = state;
    }
}
