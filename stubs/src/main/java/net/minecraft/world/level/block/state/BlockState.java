// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.block.state.BlockState: a block's
// default state, solid or not as the game's isSolid() has it.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockState {
    private final Block block;
    private final boolean solid;

    public BlockState(Block block, boolean solid) {
        this.block = block;
        this.solid = solid;
    }

    public boolean is(Block b) {
        return block == b;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    @Override
    public String toString() {
        return block.toString();
    }
}
