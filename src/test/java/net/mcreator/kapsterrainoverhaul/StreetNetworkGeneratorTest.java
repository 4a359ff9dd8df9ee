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
        new StreetNetworkGenerator(level, new RandomSource(3), new BlockPos(0, 62, 0)).generate();
        Map<BlockPos, BlockState> placed = level.placed;

        // Strips overlap, so whole ones stand only where a road ends: gravel, ringed by cobblestone.
        boolean wholeStrip = placed.keySet().stream().anyMatch(p -> {
            for (int dx = -3; dx <= 3; dx++)
                for (int dz = -3; dz <= 3; dz++) {
                    boolean edge = Math.abs(dx) == 3 || Math.abs(dz) == 3;
                    if (!level.getBlockState(p.offset(dx, 0, dz)).is(edge ? Blocks.COBBLESTONE : Blocks.GRAVEL)) return false;
                }
            return true;
        });
        assertTrue(wholeStrip, "no gravel strip with cobblestone edges");
        placed.forEach((p, s) -> {
            // The road replaces the ground block; cobblestone also fills the block beneath it.
            if (s.is(Blocks.GRAVEL)) assertEquals(61, p.getY());
            if (s.is(Blocks.COBBLESTONE)) assertTrue(p.getY() == 60 || p.getY() == 61);
            if (s.is(Blocks.LANTERN)) assertEquals(62, p.getY());
        });
        // Arterials run 80 steps from the centre.
        assertTrue(placed.keySet().stream().anyMatch(p -> Math.hypot(p.getX(), p.getZ()) > 70));
    }
}
