/*
 * Tests the terrain density function on three levels: decoding from the shipped noise settings and
 * from partial JSON, the sign of the density around the ground of sampled columns, and
 * selectMorphology's choice from its six arguments. The ground of a column is found by scanning
 * down from y 400 to the first positive density.
 */
package net.mcreator.kapsterrainoverhaul;

import static net.mcreator.kapsterrainoverhaul.RealisticGenFunction.Morphology.*;
import static net.mcreator.kapsterrainoverhaul.RealisticGenFunction.selectMorphology;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonParser;

import host.HostExample;
import net.minecraft.world.level.levelgen.DensityFunction;

class RealisticGenFunctionTest {

    @Test
    void shippedFinalDensityDecodesThroughTheRegisteredCodecWithDefaults() throws Exception {
        DensityFunction fn = HostExample.decodeDensity(HostExample.boot(),
                HostExample.read("/data/minecraft/worldgen/noise_settings/overworld.json"));
        assertEquals(new RealisticGenFunction(1.0, 8000.0, 120.0), fn);
        RealisticGenFunction partial = RealisticGenFunction.CODEC.decode(
                JsonParser.parseString("{\"scale\": 2.5, \"warp_strength\": 40}").getAsJsonObject());
        // The JSON omits the height factor, so its default 8000 fills in, while the given 2.5 and
        // 40 replace the other defaults.
        assertEquals(new RealisticGenFunction(2.5, 8000.0, 40.0), partial);
    }

    @Test
    void densityIsSolidBelowTheGroundAndEmptyWellAboveIt() {
        RealisticGenFunction fn = new RealisticGenFunction(1.0, 8000.0, 120.0);
        for (int[] col : new int[][] {{0, 0}, {-58492, -31870}, {123456, 80000}}) {
            int ground = ground(fn, col[0], col[1]);
            assertTrue(ground > -64 && ground < 300, "ground " + ground);
            // Sampling 20 blocks either side of the found top fails a column whose density turns
            // positive only briefly, such as a thin overhang above air.
            assertTrue(fn.compute(new DensityFunction.SinglePointContext(col[0], ground - 20, col[1])) > 0);
            assertTrue(fn.compute(new DensityFunction.SinglePointContext(col[0], ground + 20, col[1])) < 0);
        }
    }

    @Test
    void volcanoConesAndCenotePitsFormAtNegativeCoordinates() {
        RealisticGenFunction fn = new RealisticGenFunction(1.0, 8000.0, 120.0);
        // Both columns warp to a cone or pit centre: volcano near (-1760500, -521500), cenote near
        // (-166500, -52500). A flat volcano stays near 144, a cenote without its pit near 109.
        assertTrue(ground(fn, -1759927, -520760) > 200);
        // A cenote without its pit stays near 109, so a ground below 60 means the pit lowered it
        // by more than 49 blocks; likewise above 200 beats a flat volcano's 144.
        assertTrue(ground(fn, -167187, -53361) < 60);
    }

    private static int ground(RealisticGenFunction fn, int x, int z) {
        int y = 400;
        while (fn.compute(new DensityFunction.SinglePointContext(x, y, z)) <= 0) y--;
        return y;
    }

    @Test
    void morphologyFollowsOverridesOceanContinentAndTemperatureBands() {
        // noise is 0 at (0, 0): no rare override there. Values sit just past each threshold.
        assertEquals(DEEP_OCEAN_TRENCH, selectMorphology(0.5, -0.86, 0, 0, 0, 0));
        // -0.86 gives a trench and -0.85 an arctic shelf, so the trench cut on the second argument
        // lies between them.
        assertEquals(ARCTIC_SHELF, selectMorphology(0.5, -0.85, 0, 0, 0, 0));
        assertEquals(ANDEAN_RIDGE, selectMorphology(0.5, 0.66, 0, 0, 0, 0));
        // Only z differs from the line above, so the last two arguments steer the choice even
        // without a rare override.
        assertEquals(HIMALAYAN_MASSIF, selectMorphology(0.5, 0.66, 0, 0, 0, 80000));
        assertEquals(CONTINENTAL_PLAINS, selectMorphology(0.5, -0.65, 0, 0, 0, 0));
        // The rare noise peaks at these points and wins even over a trench.
        assertEquals(METEOR_CRATER, selectMorphology(0.5, -0.9, 0, 0, -240000, -360000));
        assertEquals(VOLCANO, selectMorphology(0.5, -0.9, 0, 0, 600000, 1080000));

        assertEquals(BASALTIC_RIFT, selectMorphology(0.81, 0, -0.46, 0.5, 0, 0));
        assertEquals(MAGNETIC_DESERT, selectMorphology(0.81, 0, 0, 0.14, 0, 0));
        assertEquals(KARST_PILLARS, selectMorphology(0.81, 0, 0.56, 0.15, 0, 0));
        // Only the third argument differs from the line above: 0.56 gives karst pillars, 0.55 arid
        // badlands.
        assertEquals(ARID_BADLANDS, selectMorphology(0.81, 0, 0.55, 0.15, 0, 0));
        assertEquals(TROPICAL_JUNGLE, selectMorphology(0.8, 0, 0.5, 0.56, 0, 0));
        assertEquals(SINKHOLE_FIELDS, selectMorphology(0.61, 0, 0.41, 0.55, 0, 0));
        // Third argument 0.41 against 0.4 splits sinkhole fields from fertile valley.
        assertEquals(FERTILE_VALLEY, selectMorphology(0.61, 0, 0.4, 0.55, 0, 0));
        assertEquals(MYCOLOGICAL_SWAMP, selectMorphology(0.6, 0.4, 0, 0.76, 0, 0));
        assertEquals(STEPPE_PLATEAU, selectMorphology(0.36, 0.31, 0, 0.75, 0, 0));
        // With the first argument at 0.36, second argument 0.31 gives steppe plateau and 0.3
        // plains.
        assertEquals(CONTINENTAL_PLAINS, selectMorphology(0.36, 0.3, 0, 0.75, 0, 0));
        assertEquals(PETRIFIED_DREAR, selectMorphology(0.35, 0, 0.51, 0, 0, 0));
        assertEquals(NORDIC_TAIGA, selectMorphology(0.11, 0, 0.5, 0, 0, 0));
        assertEquals(GLACIAL_EXPANSE, selectMorphology(0.1, 0.31, 0, 0, 0, 0));
        // At first argument 0.1, second argument 0.31 gives glacial expanse and 0.3 arctic shelf.
        assertEquals(ARCTIC_SHELF, selectMorphology(0.1, 0.3, 0, 0, 0, 0));
    }
}
