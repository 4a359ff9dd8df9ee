// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.block.Block: a named block with one state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/**
 * The bare name is printed here, while the game prints Block{name}.
 */
public class Block {
    public static final int UPDATE_CLIENTS = 2;

    private final String name;
    private final BlockState defaultState;

    public Block(String name, boolean solid) {
        this.name = name;
        this.defaultState = new BlockState(this, solid);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    @Override
    public String toString() {
        return name;
    }
}
