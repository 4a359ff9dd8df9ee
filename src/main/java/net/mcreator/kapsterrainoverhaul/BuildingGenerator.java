/*
 * Writes small village buildings block by block into a world-generation level, with the shared
 * random source choosing sizes where a type allows it. place hands each type to one builder. Each
 * builder treats its origin as the floor-level minimum corner and grows toward +x, +y and +z, and
 * most doors sit in the z = 0 wall. The builders combine fillBox for solid slabs, hollowBox for
 * walls and ceiling, and buildPitchedRoof for gabled tops, then set single blocks, so a later
 * write overwrites an earlier one at the same spot.
 */
package net.mcreator.kapsterrainoverhaul;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BuildingGenerator {

    /**
     * Each constant maps to exactly one builder in place.
     */
    public enum BuildingType {
        COTTAGE, LONGHOUSE, WATCHTOWER, MARKET_STALL, WELL, BARN
    }

    /**
     * Target of every block write; this class never reads from it.
     */
    private final WorldGenLevel level;
    /**
     * Shared with the caller, so each size roll advances the same sequence the village feature
     * uses for choosing positions.
     */
    private final RandomSource rand;

    public BuildingGenerator(WorldGenLevel level, RandomSource rand) {
        this.level = level;
        this.rand = rand;
    }

    public void place(BlockPos origin, BuildingType type) {
        switch (type) {
            case COTTAGE      -> buildCottage(origin);
            case LONGHOUSE    -> buildLonghouse(origin);
            case WATCHTOWER   -> buildWatchtower(origin);
            case MARKET_STALL -> buildMarketStall(origin);
            case WELL         -> buildWell(origin);
            case BARN         -> buildBarn(origin);
        }
    }

    /**
     * Width and depth each range from 5 to 7; for w = 6 the door sits at x = 3 and the two windows
     * at x = 1 and x = 4, two blocks up in the front wall.
     */
    private void buildCottage(BlockPos o) {
        int w = 5 + rand.nextInt(3), d = 5 + rand.nextInt(3), h = 4;
        // Cobblestone foundation one block below the origin, under the full footprint.
        fillBox(o.offset(0, -1, 0), w, 1, d, Blocks.COBBLESTONE.defaultBlockState());
        hollowBox(o, w, h, d, Blocks.OAK_PLANKS.defaultBlockState());
        // hollowBox leaves the interior of its bottom layer untouched, so this lays the plank
        // floor at the origin level; it also re-covers the wall bases, and the door set next
        // overwrites one of them.
        fillBox(o, w, 1, d, Blocks.OAK_PLANKS.defaultBlockState());
        level.setBlock(o.offset(w / 2, 0, 0), Blocks.OAK_DOOR.defaultBlockState(), Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(w / 2, 1, 0), Blocks.OAK_DOOR.defaultBlockState(), Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(1, 2, 0),     Blocks.GLASS_PANE.defaultBlockState(), Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(w - 2, 2, 0), Blocks.GLASS_PANE.defaultBlockState(), Block.UPDATE_CLIENTS);
        // The lantern replaces the centre block of the ceiling layer that hollowBox made at y = h
        // - 1.
        level.setBlock(o.offset(w / 2, h - 1, d / 2), Blocks.LANTERN.defaultBlockState(), Block.UPDATE_CLIENTS);
        buildPitchedRoof(o, w, h, d, Blocks.OAK_SLAB.defaultBlockState());
    }

    private void buildLonghouse(BlockPos o) {
        // Depth ranges from 10 to 14 at a fixed width of 6; doors open in both end walls, and the
        // campfire sits on the floor at the middle.
        int w = 6, d = 10 + rand.nextInt(5), h = 5;
        fillBox(o.offset(0, -1, 0), w, 1, d, Blocks.COBBLESTONE.defaultBlockState());
        hollowBox(o, w, h, d, Blocks.SPRUCE_PLANKS.defaultBlockState());
        fillBox(o, w, 1, d, Blocks.SPRUCE_PLANKS.defaultBlockState());
        level.setBlock(o.offset(w / 2, 0, 0),      Blocks.SPRUCE_DOOR.defaultBlockState(), Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(w / 2, 1, 0),      Blocks.SPRUCE_DOOR.defaultBlockState(), Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(w / 2, 0, d - 1),  Blocks.SPRUCE_DOOR.defaultBlockState(), Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(w / 2, 1, d - 1),  Blocks.SPRUCE_DOOR.defaultBlockState(), Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(w / 2, 0, d / 2),  Blocks.CAMPFIRE.defaultBlockState(), Block.UPDATE_CLIENTS);
        // Log beams cross the full width in the ceiling layer every third row, starting at z = 1
        // and stopping before z = d - 1; for d = 10 they land at z = 1, 4 and 7.
        for (int bz = 1; bz < d - 1; bz += 3)
            fillBox(o.offset(0, h - 1, bz), w, 1, 1, Blocks.SPRUCE_LOG.defaultBlockState());
        buildPitchedRoof(o, w, h, d, Blocks.SPRUCE_SLAB.defaultBlockState());
    }

    private void buildWatchtower(BlockPos o) {
        // Height ranges from 12 to 15 on a 3 by 3 footprint.
        int w = 3, d = 3, h = 12 + rand.nextInt(4);
        BlockState stone = Blocks.STONE_BRICKS.defaultBlockState();
        BlockState fence = Blocks.OAK_FENCE.defaultBlockState();
        for (int y = 0; y < h; y++) {
            // With a height of 1, hollowBox treats its single layer as the top layer, so every
            // layer here comes out solid; only the ladder below opens the centre column.
            if (y == 0 || y == h - 1) fillBox(o.offset(0, y, 0), w, 1, d, stone);
            else                       hollowBox(o.offset(0, y, 0), w, 1, d, stone);
        }
        level.setBlock(o.offset(1, 0, 0), Blocks.OAK_DOOR.defaultBlockState(), Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(1, 1, 0), Blocks.OAK_DOOR.defaultBlockState(), Block.UPDATE_CLIENTS);
        // Fence ring on the eight edge blocks one layer above the top; both loops write the
        // corners.
        for (int bx = 0; bx < w; bx++) {
            level.setBlock(o.offset(bx, h, 0),         fence, Block.UPDATE_CLIENTS);
            level.setBlock(o.offset(bx, h, d - 1),     fence, Block.UPDATE_CLIENTS);
        }
        for (int bz = 0; bz < d; bz++) {
            level.setBlock(o.offset(0, h, bz),         fence, Block.UPDATE_CLIENTS);
            level.setBlock(o.offset(w - 1, h, bz),     fence, Block.UPDATE_CLIENTS);
        }
        // The torch sits at y = h + 1 over the centre column, which the fence loops do not set.
        level.setBlock(o.offset(1, h + 1, 1), Blocks.TORCH.defaultBlockState(), Block.UPDATE_CLIENTS);
        // The ladder replaces the stone in the centre column from y = 1 to y = h - 1, including
        // the centre of the top layer, so the shaft reaches the fenced platform.
        for (int y = 1; y < h; y++)
            level.setBlock(o.offset(1, y, 1), Blocks.LADDER.defaultBlockState(), Block.UPDATE_CLIENTS);
    }

    private void buildMarketStall(BlockPos o) {
        // Fixed 4 by 6 stall: corner log posts three high, a slab canopy at y = 3, a slab counter
        // across the full width at z = 3, and a carpet patch at y = 2 over x = 1 to 2 and z = 2 to
        // 3.
        int w = 4, d = 6, h = 3;
        BlockState post = Blocks.OAK_LOG.defaultBlockState();
        for (int py = 0; py < h; py++) {
            level.setBlock(o.offset(0, py, 0),     post, Block.UPDATE_CLIENTS);
            level.setBlock(o.offset(w - 1, py, 0), post, Block.UPDATE_CLIENTS);
            level.setBlock(o.offset(0, py, d - 1), post, Block.UPDATE_CLIENTS);
            level.setBlock(o.offset(w - 1, py, d - 1), post, Block.UPDATE_CLIENTS);
        }
        fillBox(o.offset(0, h, 0), w, 1, d, Blocks.OAK_SLAB.defaultBlockState());
        fillBox(o.offset(0, 1, d / 2), w, 1, 1, Blocks.OAK_SLAB.defaultBlockState());
        fillBox(o.offset(1, 2, d / 2 - 1), w - 2, 1, 2, Blocks.RED_CARPET.defaultBlockState());
    }

    /**
     * Fixed 3 by 3 well: a stone rim at the origin level with one water block in the middle, fence
     * posts two high at the four corners, and a log, chain and slab stacked above the water in the
     * centre column.
     */
    private void buildWell(BlockPos o) {
        BlockState stone = Blocks.MOSSY_COBBLESTONE.defaultBlockState();
        BlockState fence = Blocks.OAK_FENCE.defaultBlockState();
        for (int rx = 0; rx < 3; rx++)
            for (int rz = 0; rz < 3; rz++)
                level.setBlock(o.offset(rx, 0, rz),
                        (rx == 1 && rz == 1) ? Blocks.WATER.defaultBlockState() : stone, Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(0, 1, 0), fence, Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(2, 1, 0), fence, Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(0, 1, 2), fence, Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(2, 1, 2), fence, Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(0, 2, 0), fence, Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(2, 2, 0), fence, Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(0, 2, 2), fence, Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(2, 2, 2), fence, Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(1, 3, 1), Blocks.OAK_SLAB.defaultBlockState(), Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(1, 2, 1), Blocks.CHAIN.defaultBlockState(), Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(1, 1, 1), Blocks.OAK_LOG.defaultBlockState(), Block.UPDATE_CLIENTS);
    }

    private void buildBarn(BlockPos o) {
        // Fixed 8 by 6 by 12 barn; the doorway is cut after the walls are built, clearing an
        // opening two wide and three high at x = 3 and 4 in the front wall.
        int w = 8, d = 12, h = 6;
        fillBox(o.offset(0, -1, 0), w, 1, d, Blocks.COBBLESTONE.defaultBlockState());
        hollowBox(o, w, h, d, Blocks.STRIPPED_OAK_LOG.defaultBlockState());
        for (int dy = 0; dy < 3; dy++) {
            level.setBlock(o.offset(3, dy, 0), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
            level.setBlock(o.offset(4, dy, 0), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
        }
        // Hay stacks against the x = 1 side near the back: two blocks on the floor at z = 8 and 9,
        // and one more on top at z = 9.
        level.setBlock(o.offset(1, 0, d - 3), Blocks.HAY_BLOCK.defaultBlockState(), Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(1, 0, d - 4), Blocks.HAY_BLOCK.defaultBlockState(), Block.UPDATE_CLIENTS);
        level.setBlock(o.offset(1, 1, d - 3), Blocks.HAY_BLOCK.defaultBlockState(), Block.UPDATE_CLIENTS);
        // The lantern lands at (4, 4, 6), one block below the ceiling layer at y = 5.
        level.setBlock(o.offset(w / 2, h - 2, d / 2), Blocks.LANTERN.defaultBlockState(), Block.UPDATE_CLIENTS);
        buildPitchedRoof(o, w, h, d, Blocks.SPRUCE_SLAB.defaultBlockState());
    }

    /** Builds a triangular pitched roof over the top of the footprint. */
    private void buildPitchedRoof(BlockPos base, int w, int h, int d, BlockState slab) {
        // Each layer steps one block in from both sides and one block up, starting at y = h just
        // above the box's top layer, and runs the full depth. For w = 6 the pairs are x = 0 and 5,
        // 1 and 4, and 2 and 3; the last layer is skipped because lo passes hi. For an odd width
        // the last layer has lo equal to hi, which gives a single ridge row.
        int peak = w / 2;
        for (int layer = 0; layer <= peak; layer++) {
            int y = h + layer;
            for (int bz = 0; bz < d; bz++) {
                int lo = layer, hi = w - 1 - layer;
                if (lo > hi) continue;
                level.setBlock(base.offset(lo, y, bz), slab, Block.UPDATE_CLIENTS);
                level.setBlock(base.offset(hi, y, bz), slab, Block.UPDATE_CLIENTS);
            }
        }
    }

    /**
     * Sets every block of a w by h by d box whose minimum corner is origin; a zero or negative
     * size writes nothing.
     */
    private void fillBox(BlockPos origin, int w, int h, int d, BlockState state) {
        for (int x = 0; x < w; x++)
            for (int y = 0; y < h; y++)
                for (int z = 0; z < d; z++)
                    level.setBlock(origin.offset(x, y, z), state, Block.UPDATE_CLIENTS);
    }

    /**
     * Sets only the four side faces and the top layer y = h - 1; the inside and the interior of
     * the bottom layer keep whatever they held, and with h = 1 the whole layer counts as the top
     * and is filled.
     */
    private void hollowBox(BlockPos origin, int w, int h, int d, BlockState state) {
        for (int x = 0; x < w; x++)
            for (int y = 0; y < h; y++)
                for (int z = 0; z < d; z++)
                    if (x == 0 || x == w - 1 || z == 0 || z == d - 1 || y == h - 1)
                        level.setBlock(origin.offset(x, y, z), state, Block.UPDATE_CLIENTS);
    }
}
