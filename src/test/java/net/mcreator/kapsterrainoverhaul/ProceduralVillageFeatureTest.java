package net.mcreator.kapsterrainoverhaul;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import host.DensityLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

class ProceduralVillageFeatureTest {

    /** Scale 0 samples one column everywhere: flat ground with its top block at y 61, no sea. */
    private static DensityLevel flatGround() {
        return new DensityLevel(new RealisticGenFunction(0, 8000, 120), -64);
    }

    private static boolean place(DensityLevel level, int x, int z) {
        return new ProceduralVillageFeature().place(new FeaturePlaceContext<>(level, new RandomSource(7), new BlockPos(x, 62, z)));
    }

    @Test
    void villageCellGetsWellAtItsCentreAndGravelRoads() {
        DensityLevel level = flatGround();
        // Cell (-20, -11) holds a village of continental plains centred at (-58492, -31870).
        assertTrue(place(level, -59000, -32000));
        assertTrue(level.placed.get(new BlockPos(-58492, 62, -31870)).is(Blocks.WATER));
        assertTrue(level.placed.entrySet().stream()
                .anyMatch(e -> e.getValue().is(Blocks.GRAVEL) && e.getKey().getY() == 61));
        long buildings = level.placed.values().stream().filter(s -> s.is(Blocks.OAK_DOOR) || s.is(Blocks.SPRUCE_DOOR)).count();
        assertTrue(buildings >= 4, "doors " + buildings);
    }

    @Test
    void cellsWithoutAVillageOrWithUnsuitableGroundSetNothing() {
        DensityLevel level = flatGround();
        // Cell (0, 0) draws no village; cell (-1, 0) draws one on arctic shelf, which is unsuitable.
        assertFalse(place(level, 100, 200));
        assertFalse(place(level, -1155, 640));
        assertTrue(level.placed.isEmpty());
    }
}
