// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.levelgen.DensityFunction: a density
// over block positions, positive where the block is solid.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.KeyDispatchDataCodec;

public interface DensityFunction {
    double compute(FunctionContext ctx);

    void fillArray(double[] arr, ContextProvider provider);

    DensityFunction mapAll(Visitor visitor);

    double minValue();

    double maxValue();

    KeyDispatchDataCodec<? extends DensityFunction> codec();

    interface FunctionContext {
        int blockX();

        int blockY();

        int blockZ();
    }

    record SinglePointContext(int blockX, int blockY, int blockZ) implements FunctionContext {}

    /**
     * The game's ContextProvider also has forIndex; only fillAllDirectly exists here.
     */
    interface ContextProvider {
        void fillAllDirectly(double[] arr, DensityFunction fn);
    }

    interface Visitor {
        DensityFunction apply(DensityFunction fn);
    }
}
