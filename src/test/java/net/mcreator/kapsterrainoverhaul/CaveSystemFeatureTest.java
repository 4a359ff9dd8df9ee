package net.mcreator.kapsterrainoverhaul;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import host.DensityLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

class CaveSystemFeatureTest {

    /** Scale 0 samples one column everywhere: flat stone up to y 61, air above. */
    private static DensityLevel stoneChunk() {
        return new DensityLevel(new RealisticGenFunction(0, 8000, 120), -64);
    }

    private static Map<BlockPos, BlockState> carve(DensityLevel level) {
        assertTrue(new CaveSystemFeature().place(new FeaturePlaceContext<>(level, new RandomSource(1), new BlockPos(5, 70, 9))));
        return level.placed;
    }

    @Test
    void carvesTunnelsWithLavaOnlyAtTheBottomAndDripstoneInItsBand() {
        Map<BlockPos, BlockState> placed = carve(stoneChunk());
        assertTrue(placed.values().stream().filter(s -> s.isAir()).count() > 100);
        assertTrue(placed.containsValue(Blocks.LAVA.defaultBlockState()));
        placed.forEach((pos, s) -> {
            assertTrue(pos.getX() >= 0 && pos.getX() < 16 && pos.getZ() >= 0 && pos.getZ() < 16);
            if (s.is(Blocks.LAVA)) assertTrue(pos.getY() <= -55, "lava at " + pos);
            if (s.isAir()) assertTrue(pos.getY() > -55, "air at " + pos);
            // Forms start at y 6 to 39; a stalactite hangs at most three blocks below its start,
            // a stalagmite rises at most two above.
            if (s.is(Blocks.DRIPSTONE_BLOCK)) assertTrue(pos.getY() >= 3 && pos.getY() <= 41, "dripstone at " + pos);
        });
        // Forms line the ceilings and floors; they do not fill the caves of their band.
        assertTrue(placed.entrySet().stream().anyMatch(e -> e.getValue().isAir() && e.getKey().getY() > 5 && e.getKey().getY() < 40));
    }

    @Test
    void leavesBlocksOutsideItsCarvableListAlone() {
        BlockPos carved = carve(stoneChunk()).entrySet().stream()
                .filter(e -> e.getValue().isAir()).findFirst().orElseThrow().getKey();
        DensityLevel level = stoneChunk();
        level.setBlock(carved, Blocks.OBSIDIAN.defaultBlockState(), Block.UPDATE_CLIENTS);
        carve(level);
        assertTrue(level.getBlockState(carved).is(Blocks.OBSIDIAN));
    }
}
