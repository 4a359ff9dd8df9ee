/*
 * Samples the noise helpers on a 300 by 300 grid, asserting that each stays in its range and that
 * the extremes callers rely on occur, then checks erosionWeight on flat, gentle and steep slopes.
 */
package net.mcreator.kapsterrainoverhaul;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class FastMathNoiseTest {

    @Test
    void valuesStayInRangeAndReachWhatTheCallersTestFor() {
        // Extremes start at 0 (voronoi at 1), so the final asserts pass only if the sweep goes
        // beyond them.
        double noiseMin = 0, noiseMax = 0, contMin = 0, contMax = 0, voronoiMin = 1;
        for (int i = -150; i < 150; i++)
            for (int k = -150; k < 150; k++) {
                // Steps of 0.37 and 0.29 fall between lattice points, covering about -55 to 55 in
                // x and -43 to 43 in z.
                double x = i * 0.37, z = k * 0.29;
                double n = FastMathNoise.noise(x, z), c = FastMathNoise.warpedFbm(x * 0.1, z * 0.1, 60.0, 6);
                double r = FastMathNoise.ridgedMultifractal(x, z, 7), v = FastMathNoise.voronoi(x, z, 1.0);
                for (double d : new double[] {n, c, FastMathNoise.fbm(x, z, 5), FastMathNoise.fbm3D(x, z * 0.5, z, 4)})
                    assertTrue(d >= -1 && d <= 1, "out of [-1, 1]: " + d);
                assertTrue(r >= 0 && r <= 1, "ridged " + r);
                // With jitter 1 the own cell's point lies inside the cell, so the nearest point is
                // at most about 1.41 away.
                assertTrue(v >= 0 && v < 1.5, "voronoi " + v);
                noiseMin = Math.min(noiseMin, n); noiseMax = Math.max(noiseMax, n);
                contMin = Math.min(contMin, c); contMax = Math.max(contMax, c);
                voronoiMin = Math.min(voronoiMin, v);
            }
        assertTrue(noiseMin < -0.99 && noiseMax > 0.99, noiseMin + " " + noiseMax);
        // tanh(2.5 m) passes 0.85 only once the weighted octave mean m passes about 0.5.
        assertTrue(contMin < -0.85 && contMax > 0.85, contMin + " " + contMax);
        assertTrue(voronoiMin < 0.05, "voronoi min " + voronoiMin);
    }

    @Test
    void erosionWeightKeepsGentleSlopesAndFallsPastK() {
        // Zero slope makes 18 / 0 infinite, which min caps at 1.0.
        assertEquals(1.0, FastMathNoise.erosionWeight(70, 70, 70, 18));
        // Slope √(10² + 10²) ≈ 14.1 stays under 18.
        assertEquals(1.0, FastMathNoise.erosionWeight(70, 80, 60, 18));
        // Slope 36 gives 18 / 36 = 0.5.
        assertEquals(0.5, FastMathNoise.erosionWeight(0, 36, 0, 18), 1e-12);
        // Slope √(300² + 300²) ≈ 424 gives about 0.042.
        assertTrue(FastMathNoise.erosionWeight(0, 300, 300, 18) < 0.05);
    }
}
