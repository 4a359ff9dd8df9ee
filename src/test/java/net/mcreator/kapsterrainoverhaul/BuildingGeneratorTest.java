/*
 * Checks each building type against block positions its builder must fill whatever random sizes it
 * draws. For every type a fresh flat level gets one building at a fixed origin, with a random
 * seeded by the type's ordinal, and the test reads the recorded writes back at each expected
 * offset.
 */
package net.mcreator.kapsterrainoverhaul;

import static net.mcreator.kapsterrainoverhaul.BuildingGenerator.BuildingType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import host.DensityLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

class BuildingGeneratorTest {

    /** Blocks that each builder puts at fixed offsets from the origin, whatever its random sizes. */
    private static final Map<BuildingGenerator.BuildingType, Object[]> EXPECTED = Map.of(
            COTTAGE, new Object[] {0, -1, 0, Blocks.COBBLESTONE, 0, 1, 0, Blocks.OAK_PLANKS, 1, 2, 0, Blocks.GLASS_PANE, 0, 4, 0, Blocks.OAK_SLAB},
            LONGHOUSE, new Object[] {3, 0, 0, Blocks.SPRUCE_DOOR, 0, 4, 1, Blocks.SPRUCE_LOG, 0, 5, 0, Blocks.SPRUCE_SLAB, 2, 7, 3, Blocks.SPRUCE_SLAB},
            WATCHTOWER, new Object[] {0, 0, 0, Blocks.STONE_BRICKS, 1, 0, 0, Blocks.OAK_DOOR, 1, 5, 1, Blocks.LADDER, 0, 5, 0, Blocks.STONE_BRICKS},
            MARKET_STALL, new Object[] {0, 0, 0, Blocks.OAK_LOG, 3, 2, 5, Blocks.OAK_LOG, 1, 3, 2, Blocks.OAK_SLAB, 0, 1, 3, Blocks.OAK_SLAB, 2, 2, 3, Blocks.RED_CARPET},
            WELL, new Object[] {1, 0, 1, Blocks.WATER, 0, 0, 0, Blocks.MOSSY_COBBLESTONE, 2, 2, 2, Blocks.OAK_FENCE, 1, 1, 1, Blocks.OAK_LOG, 1, 2, 1, Blocks.CHAIN, 1, 3, 1, Blocks.OAK_SLAB},
            BARN, new Object[] {0, 0, 0, Blocks.STRIPPED_OAK_LOG, 3, 0, 0, Blocks.AIR, 4, 2, 0, Blocks.AIR, 1, 1, 9, Blocks.HAY_BLOCK, 4, 4, 6, Blocks.LANTERN, 7, 6, 11, Blocks.SPRUCE_SLAB});

    @Test
    void eachTypeLeavesItsBuildersBlocksWhereItPutsThem() {
        // Y 62 is one above the flat ground's top block at y 61, so the building stands on the
        // ground.
        BlockPos origin = new BlockPos(40, 62, -20);
        for (BuildingGenerator.BuildingType type : BuildingGenerator.BuildingType.values()) {
            // A new level each pass keeps placed to this building's writes alone, so one type's
            // blocks cannot satisfy another type's checks.
            DensityLevel level = new DensityLevel(new RealisticGenFunction(0, 8000, 120), -64);
            // Seeding by ordinal fixes the random sizes for each type, so a failure shows the same
            // blocks on every run.
            new BuildingGenerator(level, new RandomSource(type.ordinal())).place(origin, type);
            Object[] e = EXPECTED.get(type);
            // EXPECTED rows are flat quadruples of dx, dy, dz and block, hence the step of 4;
            // WELL's first, 1, 0, 1 and WATER, checks (41, 62, -19).
            for (int i = 0; i < e.length; i += 4) {
                BlockPos pos = origin.offset((int) e[i], (int) e[i + 1], (int) e[i + 2]);
                // An offset the builder never wrote gives null from placed, so the test errors
                // there instead of showing this message.
                assertTrue(level.placed.get(pos).is((Block) e[i + 3]), type + " at " + pos + ": " + level.placed.get(pos));
            }
        }
    }
}
