package net.mcreator.kapsterrainoverhaul;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import host.DensityLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

class StreetNetworkGeneratorTest {

    @Test
    void pavesGravelStripsWithCobblestoneEdgesOnTheGround() {
        // Scale 0 samples one column everywhere: flat ground with its top block at y 61.
        DensityLevel level = new DensityLevel(new RealisticGenFunction(0, 8000, 120), -64);
        // A bump and a dip beside the centre, where the first strips of all four arterials pass.
        level.setBlock(new BlockPos(2, 62, 1), Blocks.STONE.defaultBlockState(), 2);
        level.setBlock(new BlockPos(-2, 61, -1), Blocks.AIR.defaultBlockState(), 2);
        new StreetNetworkGenerator(level, new RandomSource(3), new BlockPos(0, 62, 0)).generate();
        Map<BlockPos, BlockState> placed = level.placed;

        // Strips overlap, so whole ones stand only where a road ends: gravel, ringed by cobblestone,
        // with no lantern where no other road meets it.
        boolean wholeStrip = placed.keySet().stream().anyMatch(p -> {
            if (!level.getBlockState(p.offset(0, 1, 0)).isAir()) return false;
            for (int dx = -3; dx <= 3; dx++)
                for (int dz = -3; dz <= 3; dz++) {
                    boolean edge = Math.abs(dx) == 3 || Math.abs(dz) == 3;
                    if (!level.getBlockState(p.offset(dx, 0, dz)).is(edge ? Blocks.COBBLESTONE : Blocks.GRAVEL)) return false;
                }
            return true;
        });
        assertTrue(wholeStrip, "no gravel strip with cobblestone edges");
        placed.forEach((p, s) -> {
            // The road is level with the ground: the bump is cleared and the dip filled.
            if (s.is(Blocks.GRAVEL) || s.is(Blocks.COBBLESTONE)) assertEquals(61, p.getY(), "road at " + p);
            if (s.is(Blocks.LANTERN)) assertEquals(62, p.getY());
        });
        // The four arterials meet at the centre, where lanterns stand.
        assertTrue(placed.entrySet().stream().anyMatch(e -> e.getValue().is(Blocks.LANTERN) && Math.hypot(e.getKey().getX(), e.getKey().getZ()) < 3));
        // Arterials run 80 steps from the centre.
        assertTrue(placed.keySet().stream().anyMatch(p -> Math.hypot(p.getX(), p.getZ()) > 70));
    }
}
