/*
 * Carves caves through one chunk during world generation by testing each natural-stone block
 * against layered 3D noise and turning it into air, or into lava near the bottom. place scans the
 * 16 by 16 columns of the origin's chunk from y = 85 down to -64, asks shouldCarve for each block
 * and records carved heights from 6 to 39. A second pass over those heights calls trySpeleoForms
 * to grow dripstone from ceilings and floors. shouldCarve depends only on coordinates, so whether
 * a block is carved does not depend on scan order or on carving nearby.
 */
package net.mcreator.kapsterrainoverhaul;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

// ============================================================
// Procedural Cave Systems
// ============================================================
public class CaveSystemFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * Worm thresholds per depth band: a block is carved when the absolute fbm value falls below
     * its band's value, so a larger value gives wider tunnels; the deep band is widest and the
     * abyss narrowest.
     */
    private static final double WORM_SURFACE= 0.060;
    private static final double WORM_MID   = 0.090;
    private static final double WORM_DEEP  = 0.130;
    private static final double WORM_ABYSS = 0.040;
    /**
     * Carved blocks at or below this height are filled with lava instead of air.
     */
    private static final double LAVA_Y     = -55.0;

    public CaveSystemFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.level();
        BlockPos origin = ctx.origin();
        RandomSource rand = ctx.random();

        int chunkX = origin.getX() >> 4;
        int chunkZ = origin.getZ() >> 4;

        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                int wx = (chunkX << 4) + lx;
                int wz = (chunkZ << 4) + lz;
                // Scans top-down. Forms are added once the whole column is carved, so the ceilings
                // and floors that they grow from are final.
                boolean[] carved = new boolean[40];
                for (int y = 85; y >= -64; y--) {
                    BlockPos pos = new BlockPos(wx, y, wz);
                    BlockState bs = level.getBlockState(pos);
                    if (!isCarvable(bs)) continue;
                    if (shouldCarve(wx, y, wz)) {
                        BlockState fill = y <= LAVA_Y
                                ? Blocks.LAVA.defaultBlockState()
                                : Blocks.AIR.defaultBlockState();
                        level.setBlock(pos, fill, Block.UPDATE_CLIENTS);
                        // Only indices 6 to 39 are written, which keeps every index inside the
                        // 40-slot array and limits dripstone to that band.
                        if (y > 5 && y < 40) carved[y] = true;
                    }
                }
                for (int y = 39; y > 5; y--) if (carved[y]) trySpeleoForms(level, wx, y, wz, rand);
            }
        }
        return true;
    }

    /**
     * Decides whether a block is carved, using separate worm and chamber noise per depth band.
     */
    private boolean shouldCarve(int x, int y, int z) {
        double nx = x * 0.04;
        double ny = y * 0.08;
        double nz = z * 0.04;

        // Above y = 40 only worm tunnels are carved, sampled at 0.6 times the base frequency with
        // three octaves.
        if (y >= 40 && y <= 85) {
            return Math.abs(FastMathNoise.fbm3D(nx * 0.6, ny * 0.6, nz * 0.6, 3)) < WORM_SURFACE;
        }
        if (y >= 10 && y < 40) {
            if (Math.abs(FastMathNoise.fbm3D(nx, ny, nz, 4)) < WORM_MID) return true;
            // Chambers need both a low Voronoi value at a very coarse horizontal scale and a
            // height within 10 of a centre that shifts from y = 20 by 12 times the noise value;
            // for noise 0.5 the centre is 26, and y = 17 to 35 qualify.
            double cham = FastMathNoise.voronoi(x * 0.003, z * 0.003, 1.0);
            double cY   = 20.0 + FastMathNoise.noise(x * 0.01, z * 0.01) * 12.0;
            return cham < 0.08 && Math.abs(y - cY) / 10.0 < 1.0;
        }
        if (y >= -30 && y < 10) {
            if (Math.abs(FastMathNoise.fbm3D(nx * 0.7, ny * 0.5, nz * 0.7, 5)) < WORM_DEEP) return true;
            double cham = FastMathNoise.voronoi(x * 0.002, z * 0.002, 1.0);
            // Deep chambers use a coarser cell scale, a lower threshold and a taller band, 18
            // either side of a centre near y = -8.
            double cY   = -8.0 + FastMathNoise.noise(x * 0.005, z * 0.005) * 15.0;
            return cham < 0.06 && Math.abs(y - cY) / 18.0 < 1.0;
        }
        if (y >= -64 && y < -30) {
            return Math.abs(FastMathNoise.fbm3D(nx * 1.2, ny * 0.9, nz * 1.2, 3)) < WORM_ABYSS;
        }
        // Heights outside -64 to 85 are never carved.
        return false;
    }

    /**
     * Only these blocks are carved; anything else, such as ores or fluids, is skipped.
     */
    private boolean isCarvable(BlockState s) {
        return s.is(Blocks.STONE)    || s.is(Blocks.DEEPSLATE)
                || s.is(Blocks.GRANITE)   || s.is(Blocks.DIORITE)
                || s.is(Blocks.ANDESITE)  || s.is(Blocks.TUFF)
                || s.is(Blocks.CALCITE)   || s.is(Blocks.DIRT)
                || s.is(Blocks.GRAVEL)    || s.is(Blocks.SANDSTONE)
                || s.is(Blocks.COBBLESTONE);
    }

    /**
     * Both forms start in the carved block y itself, extend away from their anchor and stop at the
     * first non-air block. A stalactite of 1 to 4 blocks hangs from a solid ceiling, and a
     * stalagmite of 1 to 3 blocks rises from a solid floor. When a stalactite was placed, block y
     * is already dripstone, so the stalagmite loop stops at once.
     */
    private void trySpeleoForms(WorldGenLevel level, int x, int y, int z, RandomSource rand) {
        // A stalactite's tip is no ceiling, so it does not start another one below it.
        BlockState ceiling = level.getBlockState(new BlockPos(x, y + 1, z));
        if (ceiling.isSolid() && !ceiling.is(Blocks.DRIPSTONE_BLOCK)) {
            int len = 1 + rand.nextInt(4);
            for (int i = 1; i <= len; i++) {
                BlockPos tip = new BlockPos(x, y - i + 1, z);
                if (!level.getBlockState(tip).isAir()) break;
                level.setBlock(tip, Blocks.DRIPSTONE_BLOCK.defaultBlockState(), Block.UPDATE_CLIENTS);
            }
        }
        if (level.getBlockState(new BlockPos(x, y - 1, z)).isSolid()) {
            int len = 1 + rand.nextInt(3);
            for (int i = 1; i <= len; i++) {
                BlockPos tip = new BlockPos(x, y + i - 1, z);
                if (!level.getBlockState(tip).isAir()) break;
                level.setBlock(tip, Blocks.DRIPSTONE_BLOCK.defaultBlockState(), Block.UPDATE_CLIENTS);
            }
        }
    }
}
