package net.mcreator.kapsterrainoverhaul;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import host.DensityLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

class ProceduralVillageFeatureTest {

    /**
     * Scale 0 samples one column everywhere: flat ground with no sea, its top block at y 61 for
     * warp strength 120 and at y 141 for 7600.
     */
    private static DensityLevel flatGround(double warpStrength) {
        return new DensityLevel(new RealisticGenFunction(0, 8000, warpStrength), -64);
    }

    private static boolean place(DensityLevel level, int x, int z) {
        return new ProceduralVillageFeature().place(new FeaturePlaceContext<>(level, new RandomSource(7), new BlockPos(x, 62, z)));
    }

    @Test
    void villageCellGetsWellAtItsCentreAndGravelRoads() {
        // Cell (-11, -1) holds a village of fertile valley centred at (-31339, -1053). The second
        // ground lies above y 120.
        for (int[] ground : new int[][] {{120, 61}, {7600, 141}}) {
            DensityLevel level = flatGround(ground[0]);
            int top = ground[1];
            assertTrue(place(level, -31339, -1053));
            assertTrue(level.placed.get(new BlockPos(-31339, top + 1, -1053)).is(Blocks.WATER));
            assertTrue(level.placed.entrySet().stream()
                    .anyMatch(e -> e.getValue().is(Blocks.GRAVEL) && e.getKey().getY() == top));
            long buildings = level.placed.values().stream().filter(s -> s.is(Blocks.OAK_DOOR) || s.is(Blocks.SPRUCE_DOOR)).count();
            assertTrue(buildings >= 4, "doors " + buildings);
        }
    }

    @Test
    void cellsWithoutAVillageOrWithUnsuitableGroundSetNothing() {
        DensityLevel level = flatGround(120);
        // Cell (0, 0) draws no village. Cells (-1, 0) and (-20, -11) draw one, centred at (-1155, 640)
        // and (-58492, -31870), but the terrain's climate there is magnetic desert, unsuitable.
        assertFalse(place(level, 100, 200));
        assertFalse(place(level, -1155, 640));
        assertFalse(place(level, -58492, -31870));
        // The other chunks of a village cell leave the village to the chunk holding its centre.
        assertFalse(place(level, -31339 + 16, -1053));
        assertTrue(level.placed.isEmpty());
    }
}
