package net.mcreator.kapsterrainoverhaul;

/**
 * FastMathNoise — deterministic value noise with no seed, shared by terrain, caves and villages.
 * Every result depends only on its arguments, so all callers see the same world.
 */
public final class FastMathNoise {

    private FastMathNoise() {}

    /** Smooth noise in [-1, 1]; at integer points it takes the lattice value, so it reaches both ends. */
    public static double noise(double x, double z) {
        return value(x, 0, z);
    }

    /**
     * Octaves of noise at doubling frequency and halving amplitude. Their mean is stretched by
     * tanh so that, like noise, the result spreads over (-1, 1) instead of bunching near 0.
     */
    public static double fbm(double x, double z, int octaves) {
        return fbm3D(x, 0, z, octaves);
    }

    public static double fbm3D(double x, double y, double z, int octaves) {
        double sum = 0, amp = 1, norm = 0;
        for (int i = 0; i < octaves; i++) {
            // Each octave is shifted so that the octaves do not share lattice points.
            sum += amp * value(x + i * 17.31, y + i * 5.17, z + i * 11.73);
            norm += amp;
            amp *= 0.5;
            x *= 2; y *= 2; z *= 2;
        }
        return Math.tanh(2.5 * sum / norm);
    }

    /**
     * fbm sampled at a point displaced by another fbm times warp hundredths of a unit, so even
     * warp 100 moves the point by at most one unit of the input and keeps its scale.
     */
    public static double warpedFbm(double x, double z, double warp, int octaves) {
        double dx = fbm(x + 5.2, z + 1.3, octaves) * warp * 0.01;
        double dz = fbm(x + 9.7, z + 2.8, octaves) * warp * 0.01;
        return fbm(x + dx, z + dz, octaves);
    }

    /** Ridged multifractal in [0, 1]: 1 where the noise crosses zero, each octave weighted by the last. */
    public static double ridgedMultifractal(double x, double z, int octaves) {
        double sum = 0, amp = 1, norm = 0, weight = 1;
        for (int i = 0; i < octaves; i++) {
            double signal = 1 - Math.abs(value(x + i * 17.31, i * 5.17, z + i * 11.73));
            signal *= signal * weight;
            weight = signal;
            sum += amp * signal;
            norm += amp;
            amp *= 0.5;
            x *= 2; z *= 2;
        }
        return sum / norm;
    }

    /**
     * Distance from (x, z) to the nearest feature point, one point a unit cell, moved off the
     * cell's centre by up to jitter / 2 on each axis (jitter 1 lets it lie anywhere in its cell).
     */
    public static double voronoi(double x, double z, double jitter) {
        int cx = (int) Math.floor(x), cz = (int) Math.floor(z);
        double best = Double.MAX_VALUE;
        for (int i = cx - 1; i <= cx + 1; i++)
            for (int k = cz - 1; k <= cz + 1; k++) {
                double px = i + 0.5 + lattice(i, 1, k) * jitter * 0.5 - x;
                double pz = k + 0.5 + lattice(i, 2, k) * jitter * 0.5 - z;
                best = Math.min(best, px * px + pz * pz);
            }
        return Math.sqrt(best);
    }

    /**
     * Weight in [0, 1] of a height against its smoothed value: 1 while the slope to the two
     * neighbours stays within k blocks a block, then k / slope.
     */
    public static double erosionWeight(double h, double hRight, double hUp, double k) {
        return Math.min(1.0, k / Math.sqrt((hRight - h) * (hRight - h) + (hUp - h) * (hUp - h)));
    }

    /** Trilinear value noise with quintic fades, in [-1, 1]. */
    private static double value(double x, double y, double z) {
        int ix = (int) Math.floor(x), iy = (int) Math.floor(y), iz = (int) Math.floor(z);
        double u = fade(x - ix), v = fade(y - iy), w = fade(z - iz);
        double x00 = lerp(u, lattice(ix, iy, iz), lattice(ix + 1, iy, iz));
        double x10 = lerp(u, lattice(ix, iy + 1, iz), lattice(ix + 1, iy + 1, iz));
        double x01 = lerp(u, lattice(ix, iy, iz + 1), lattice(ix + 1, iy, iz + 1));
        double x11 = lerp(u, lattice(ix, iy + 1, iz + 1), lattice(ix + 1, iy + 1, iz + 1));
        return lerp(w, lerp(v, x00, x10), lerp(v, x01, x11));
    }

    private static double fade(double t) {
        return t * t * t * (t * (t * 6 - 15) + 10);
    }

    private static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    /** Hashes a lattice point to a value in [-1, 1). */
    private static double lattice(int x, int y, int z) {
        int h = x * 0x8da6b343 + y * 0xd8163841 + z * 0xcb1ab31f;
        h ^= h >>> 16;
        h *= 0x85ebca6b;
        h ^= h >>> 13;
        h *= 0xc2b2ae35;
        h ^= h >>> 16;
        return h / 2147483648.0;
    }
}
