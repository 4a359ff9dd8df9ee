// Stand-in for the host's world-generation level (Minecraft's WorldGenRegion over a noise chunk):
// a block that nothing has set comes from the density function, stone where it is positive, else
// water below the sea level and air above. Computed blocks are kept, so each is computed once.
package host;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.DensityFunction;

public class DensityLevel implements WorldGenLevel {
    private final DensityFunction density;
    private final int seaLevel;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    /** Each position that setBlock wrote, with the last state written there. */
    public final Map<BlockPos, BlockState> placed = new HashMap<>();

    public DensityLevel(DensityFunction density, int seaLevel) {
        this.density = density;
        this.seaLevel = seaLevel;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.computeIfAbsent(pos, p -> {
            if (density.compute(new DensityFunction.SinglePointContext(p.getX(), p.getY(), p.getZ())) > 0)
                return Blocks.STONE.defaultBlockState();
            return (p.getY() < seaLevel ? Blocks.WATER : Blocks.AIR).defaultBlockState();
        });
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        placed.put(pos, state);
        return true;
    }
}
