/*
 * Runs applySurface on the one column at x 0, z 0 and reads back what it wrote. assertColumn
 * expects the given blocks from the top downward and nothing written just below them, so the layer
 * count must match exactly.
 */
package net.mcreator.kapsterrainoverhaul;

import static net.mcreator.kapsterrainoverhaul.RealisticGenFunction.Morphology.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import host.DensityLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

class SurfaceRuleApplicatorTest {

    private static DensityLevel level() {
        return new DensityLevel(new RealisticGenFunction(0, 8000, 120), -64);
    }

    private static void assertColumn(DensityLevel level, int top, Block... blocks) {
        for (int i = 0; i < blocks.length; i++)
            assertTrue(level.placed.get(new BlockPos(0, top - i, 0)).is(blocks[i]), "y " + (top - i));
        // An unwritten position below the last expected block makes any extra layer fail.
        assertNull(level.placed.get(new BlockPos(0, top - blocks.length, 0)));
    }

    @Test
    void writesTopMidDeepThenStoneDownToTheDepth() {
        DensityLevel level = level();
        SurfaceRuleApplicator.applySurface(level, new BlockPos(0, 70, 0), TROPICAL_JUNGLE, 6);
        // Depth 6 gives three surface layers then three stone, y 70 down to 65.
        assertColumn(level, 70, Blocks.PODZOL, Blocks.DIRT, Blocks.ROOTED_DIRT, Blocks.STONE, Blocks.STONE, Blocks.STONE);

        level = level();
        SurfaceRuleApplicator.applySurface(level, new BlockPos(0, 70, 0), CONTINENTAL_PLAINS, 0);
        // Depth 0 still writes the three surface layers and no stone.
        assertColumn(level, 70, Blocks.GRASS_BLOCK, Blocks.DIRT, Blocks.GRAVEL);
    }

    @Test
    void mountainsGetSnowOnlyAbove160() {
        DensityLevel level = level();
        SurfaceRuleApplicator.applySurface(level, new BlockPos(0, 161, 0), HIMALAYAN_MASSIF, 3);
        // At y 161, just above 160, the Himalayan top is snow over packed ice, three blocks for
        // depth 3.
        assertColumn(level, 161, Blocks.SNOW_BLOCK, Blocks.PACKED_ICE, Blocks.STONE);

        level = level();
        SurfaceRuleApplicator.applySurface(level, new BlockPos(0, 160, 0), ANDEAN_RIDGE, 3);
        // At y 160 the Andean ridge's top stays stone, with gravel as its middle layer.
        assertColumn(level, 160, Blocks.STONE, Blocks.GRAVEL, Blocks.STONE);
    }
}
