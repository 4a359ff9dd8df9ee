/*
 * Chooses a three-block surface profile for one column from its terrain morphology and writes it
 * downward from a given position. applySurface is the single entry point: a switch on the
 * morphology sets the top, mid and deep block states, with two groups of cases also reading the
 * position's coordinates. The layers are then stacked below pos, and stone fills any remaining
 * depth. The class keeps no state, so calls can come in any order.
 */
package net.mcreator.kapsterrainoverhaul;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class SurfaceRuleApplicator {

    /**
     * The private constructor keeps the class from being instantiated, since it only holds a
     * static method.
     */
    private SurfaceRuleApplicator() {}

    /**
     * depth counts blocks from pos downward, pos included; for example, depth 6 fills pos and the
     * five blocks below it, while any depth of 3 or less still yields exactly three blocks. A null
     * morph makes the switch throw a NullPointerException before anything is written.
     */
    public static void applySurface(WorldGenLevel level, BlockPos pos, RealisticGenFunction.Morphology morph, int depth) {
        BlockState top;
        BlockState mid;
        BlockState deep;

        // Each branch must assign all three locals, because they are declared without initial
        // values and are read after the switch.
        switch (morph) {
            case ARID_BADLANDS:
            case MAGNETIC_DESERT:
                // Red or plain sand top, chosen by low-frequency noise over x/z
                double band = FastMathNoise.noise(pos.getX() * 0.04, pos.getZ() * 0.04);
                // Scaling x and z by 0.04 makes the noise input advance one unit per 25 blocks, so
                // red and plain sand form broad patches rather than per-block speckle; values at
                // or below 0.2 give plain sand.
                top  = band > 0.2 ? Blocks.RED_SAND.defaultBlockState() : Blocks.SAND.defaultBlockState();
                mid  = Blocks.SANDSTONE.defaultBlockState();
                deep = Blocks.RED_SANDSTONE.defaultBlockState();
                break;

            case VOLCANO:
            case BASALTIC_RIFT:
            case OBSIDIAN_PEAK:
                top  = Blocks.BASALT.defaultBlockState();
                mid  = Blocks.MAGMA_BLOCK.defaultBlockState();
                deep = Blocks.OBSIDIAN.defaultBlockState();
                break;

            case KARST_PILLARS:
            case SUNKEN_CENOTE:
            case SINKHOLE_FIELDS:
                top  = Blocks.CALCITE.defaultBlockState();
                mid  = Blocks.DRIPSTONE_BLOCK.defaultBlockState();
                deep = Blocks.STONE.defaultBlockState();
                break;

            case TROPICAL_JUNGLE:
                top  = Blocks.PODZOL.defaultBlockState();
                mid  = Blocks.DIRT.defaultBlockState();
                deep = Blocks.ROOTED_DIRT.defaultBlockState();
                break;

            case GLACIAL_EXPANSE:
            case ARCTIC_SHELF:
                top  = Blocks.POWDER_SNOW.defaultBlockState();
                mid  = Blocks.PACKED_ICE.defaultBlockState();
                deep = Blocks.BLUE_ICE.defaultBlockState();
                break;

            case MYCOLOGICAL_SWAMP:
                top  = Blocks.MUD.defaultBlockState();
                mid  = Blocks.MUDDY_MANGROVE_ROOTS.defaultBlockState();
                deep = Blocks.CLAY.defaultBlockState();
                break;

            case MANGROVE_DELTA:
                top  = Blocks.MUD.defaultBlockState();
                mid  = Blocks.CLAY.defaultBlockState();
                deep = Blocks.GRAVEL.defaultBlockState();
                break;

            case CRYSTAL_FOREST:
                top  = Blocks.CALCITE.defaultBlockState();
                mid  = Blocks.AMETHYST_BLOCK.defaultBlockState();
                deep = Blocks.STONE.defaultBlockState();
                break;

            case DEEP_OCEAN_TRENCH:
                top  = Blocks.GRAVEL.defaultBlockState();
                mid  = Blocks.CLAY.defaultBlockState();
                deep = Blocks.STONE.defaultBlockState();
                break;

            case METEOR_CRATER:
                top  = Blocks.COARSE_DIRT.defaultBlockState();
                mid  = Blocks.TUFF.defaultBlockState();
                deep = Blocks.STONE.defaultBlockState();
                break;

            case HIMALAYAN_MASSIF:
            case ANDEAN_RIDGE:
                // The snow cap depends on the height of pos itself: a column surfacing at y 161
                // gets snow over packed ice, while one at exactly 160 gets bare stone over gravel.
                if (pos.getY() > 160) {
                    top  = Blocks.SNOW_BLOCK.defaultBlockState();
                    mid  = Blocks.PACKED_ICE.defaultBlockState();
                    deep = Blocks.STONE.defaultBlockState();
                } else {
                    top  = Blocks.STONE.defaultBlockState();
                    mid  = Blocks.GRAVEL.defaultBlockState();
                    deep = Blocks.STONE.defaultBlockState();
                }
                break;

            case PETRIFIED_DREAR:
                top  = Blocks.COARSE_DIRT.defaultBlockState();
                mid  = Blocks.GRAVEL.defaultBlockState();
                deep = Blocks.COBBLESTONE.defaultBlockState();
                break;

            // Any morphology without its own case lands here, so it gets an ordinary grassland
            // column instead of leaving the layers unset.
            default:
                top  = Blocks.GRASS_BLOCK.defaultBlockState();
                mid  = Blocks.DIRT.defaultBlockState();
                deep = Blocks.GRAVEL.defaultBlockState();
                break;
        }

        // The top three layers are always written, even when depth is 0 or negative, so every
        // column gets at least top, mid and deep. Each change goes to clients without neighbour
        // updates.
        level.setBlock(pos,            top,  Block.UPDATE_CLIENTS);
        level.setBlock(pos.below(1),   mid,  Block.UPDATE_CLIENTS);
        level.setBlock(pos.below(2),   deep, Block.UPDATE_CLIENTS);
        // Starting at 3 skips the three layers already written, and the loop stops before depth,
        // so the lowest stone block is pos.below(depth - 1).
        for (int i = 3; i < depth; i++) {
            level.setBlock(pos.below(i), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
        }
    }
}
