// Stand-in for Minecraft 1.21.1's net.minecraft.util.RandomSource: a seeded java.util.Random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public RandomSource(long seed) {
        super(seed);
    }
}
