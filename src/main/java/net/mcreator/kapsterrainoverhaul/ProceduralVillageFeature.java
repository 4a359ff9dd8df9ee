/*
 * Decides during world generation whether a village belongs near the origin and, if so, builds it
 * around a fixed centre. The world is divided into square cells; noise on the cell index picks
 * which cells hold a village and where each centre lies, and only the chunk holding that centre
 * goes on. The climate at the centre selects a RealisticGenFunction morphology, which gates
 * placement and weights the building types. After the slope checks, StreetNetworkGenerator runs, a
 * well marks the centre, and BuildingGenerator, sharing the context's random source, places
 * buildings in a widening ring.
 */
package net.mcreator.kapsterrainoverhaul;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

// ============================================================
// Procedural Village System
// ============================================================
public class ProceduralVillageFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * Side of a village cell in blocks; each cell yields at most one village centre.
     */
    private static final int VILLAGE_CELL = 3000;
    /**
     * Largest difference in surface height allowed across one flatness sample.
     */
    private static final double SLOPE_MAX    = 6.0;
    /**
     * rand.nextInt excludes its bound, so the building count runs from 6 to 17.
     */
    private static final int MIN_BUILDINGS   = 6;
    private static final int MAX_BUILDINGS   = 18;

    public ProceduralVillageFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.level();
        BlockPos origin = ctx.origin();
        RandomSource rand = ctx.random();

        int wx = origin.getX();
        int wz = origin.getZ();

        // floor keeps negative coordinates in the right cell: x = -1 gives cell -1, not 0.
        double cellX = Math.floor(wx / (double) VILLAGE_CELL);
        double cellZ = Math.floor(wz / (double) VILLAGE_CELL);
        // Every origin in the cell sees the same value, so they all share the village decision;
        // values below 0.65 mean no village.
        if (FastMathNoise.noise(cellX * 127.1, cellZ * 311.7) < 0.65) return false;

        // The centre is offset from the cell's minimum corner by (noise × 0.45 + 0.5) of the cell
        // size; a noise value of 0.2 places it 1770 blocks in.
        int vx = (int)(cellX * VILLAGE_CELL + (FastMathNoise.noise(cellX * 73.1, cellZ * 142.3) * 0.45 + 0.5) * VILLAGE_CELL);
        int vz = (int)(cellZ * VILLAGE_CELL + (FastMathNoise.noise(cellX * 98.7, cellZ * 53.1) * 0.45 + 0.5) * VILLAGE_CELL);
        // Only the chunk holding the centre builds the village, so it is built once.
        if (vx >> 4 != wx >> 4 || vz >> 4 != wz >> 4) return false;
        int vy = getSurfaceY(level, vx, vz);
        BlockPos centre = new BlockPos(vx, vy, vz);

        // Climate is sampled at the centre, not at the origin, so every origin in the cell gets
        // the same morphology. As in RealisticGenFunction.compute with its defaults (scale 1, warp
        // strength 120), it is sampled on warped coordinates, and temperature falls off with latitude.
        double cx      = vx + FastMathNoise.fbm(vx * 0.000008 + 3.7, vz * 0.000008 + 1.9, 4) * 120.0 * 8.0;
        double cz      = vz + FastMathNoise.fbm(vx * 0.000008 + 9.1, vz * 0.000008 + 6.3, 4) * 120.0 * 8.0;
        double cont    = FastMathNoise.warpedFbm(cx * 0.000025, cz * 0.000025, 60.0, 6);
        double erosion = FastMathNoise.fbm(cx * 0.00008, cz * 0.00008, 5);
        double hum     = FastMathNoise.fbm(cx * 0.00003, cz * 0.00003, 4);
        // Temperature falls by 1.4 for every 180000 blocks away from z = 0; at vz = 90000 the base
        // is 0.3 before humidity and noise are added, and the sum is then clamped to -1 to 1.
        double temp    = Math.max(-1.0, Math.min(1.0,
                1.0 - Math.abs(vz) / 180_000.0 * 1.4 + hum * 0.25 + FastMathNoise.noise(cx * 0.00002, cz * 0.00002) * 0.15));
        RealisticGenFunction.Morphology morph = RealisticGenFunction.selectMorphology(temp, cont, erosion, hum, cx, cz);
        if (!isSuitable(morph)) return false;
        // Both rejections happen before any block is written, so a refused village leaves the
        // level unchanged.
        if (!isFlatEnough(level, vx, vy, vz)) return false;

        int buildingCount = MIN_BUILDINGS + rand.nextInt(MAX_BUILDINGS - MIN_BUILDINGS);
        new StreetNetworkGenerator(level, rand, centre).generate();

        BuildingGenerator builder = new BuildingGenerator(level, rand);
        // The offset of one block centres the 3 by 3 well on the centre column.
        builder.place(centre.offset(-1, 0, -1), BuildingGenerator.BuildingType.WELL);

        int placed = 0;
        int radius = 14;
        int attempts = 0;

        // Allows up to eight tries per wanted building, 80 for 10; a try fails only on slope, and
        // buildings are not checked against each other.
        while (placed < buildingCount && attempts < buildingCount * 8) {
            attempts++;
            double angle = rand.nextDouble() * Math.PI * 2;
            // Distance is the current radius plus 0 to 19, and the radius grows by 3 after each
            // placed building, so the first lands 14 to 33 blocks out and the sixth at least 29.
            double dist  = radius + rand.nextInt(20);
            int bx = vx + (int)(Math.cos(angle) * dist);
            int bz = vz + (int)(Math.sin(angle) * dist);
            int by = getSurfaceY(level, bx, bz);

            if (!isFlatEnough(level, bx, by, bz)) continue;

            // placed counts the buildings before this one, so the second building is a market
            // stall and the one at index total / 2 a barn, index 5 of 10; if the attempts run out
            // first, no barn is forced.
            BuildingGenerator.BuildingType type = pickType(rand, placed, buildingCount, morph);
            builder.place(new BlockPos(bx, by, bz), type);
            placed++;
            radius += 3;
        }

        // The watchtower goes 10 blocks beyond the final radius in a random direction, with no
        // flatness check.
        if (buildingCount >= 10) {
            double a = rand.nextDouble() * Math.PI * 2;
            int twx = vx + (int)(Math.cos(a) * (radius + 10));
            int twz = vz + (int)(Math.sin(a) * (radius + 10));
            builder.place(new BlockPos(twx, getSurfaceY(level, twx, twz), twz),
                    BuildingGenerator.BuildingType.WATCHTOWER);
        }

        return true;
    }

    /**
     * One roll of 0 to 9 picks cottage or stall 70/30, longhouse or barn 60/40, and otherwise
     * cottage, longhouse or stall 50/30/20. total is at least 6, so total / 2 is at least 3 and
     * never collides with index 1.
     */
    private BuildingGenerator.BuildingType pickType(RandomSource rand, int placed, int total, RealisticGenFunction.Morphology morph) {
        if (placed == 1) return BuildingGenerator.BuildingType.MARKET_STALL;
        if (placed == total / 2) return BuildingGenerator.BuildingType.BARN;
        int r = rand.nextInt(10);
        return switch (morph) {
            case TROPICAL_JUNGLE, MYCOLOGICAL_SWAMP -> r < 7 ? BuildingGenerator.BuildingType.COTTAGE
                    : BuildingGenerator.BuildingType.MARKET_STALL;
            case NORDIC_TAIGA, GLACIAL_EXPANSE -> r < 6 ? BuildingGenerator.BuildingType.LONGHOUSE
                    : BuildingGenerator.BuildingType.BARN;
            default -> r < 5 ? BuildingGenerator.BuildingType.COTTAGE
                    : r < 8   ? BuildingGenerator.BuildingType.LONGHOUSE
                    : BuildingGenerator.BuildingType.MARKET_STALL;
        };
    }

    /**
     * Eight morphologies accept villages; every other one rejects the cell.
     */
    private boolean isSuitable(RealisticGenFunction.Morphology m) {
        return switch (m) {
            case TROPICAL_JUNGLE, MYCOLOGICAL_SWAMP, NORDIC_TAIGA, CONTINENTAL_PLAINS,
                 FERTILE_VALLEY, STEPPE_PLATEAU, MANGROVE_DELTA, ARID_BADLANDS -> true;
            default -> false;
        };
    }

    /**
     * Samples a 5 by 5 grid at 4-block steps from -8 to +8 around the point, 25 columns plus the
     * given height, and accepts when the highest minus the lowest is at most 6.
     */
    private boolean isFlatEnough(WorldGenLevel level, int cx, int cy, int cz) {
        int min = cy, max = cy;
        for (int dx = -8; dx <= 8; dx += 4)
            for (int dz = -8; dz <= 8; dz += 4) {
                int sy = getSurfaceY(level, cx + dx, cz + dz);
                min = Math.min(min, sy);
                max = Math.max(max, sy);
            }
        return (max - min) <= SLOPE_MAX;
    }

    private int getSurfaceY(WorldGenLevel level, int x, int z) {
        // Returns the height just above the first solid block found from the world top, y = 319,
        // down. y = -64 itself is never checked, and 64 is returned when nothing solid is found.
        for (int y = 319; y > -64; y--) {
            if (level.getBlockState(new BlockPos(x, y, z)).isSolid()) return y + 1;
        }
        return 64;
    }
}
