// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.levelgen.feature.Feature: a world-gen
// feature that the host places with a context.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

public abstract class Feature<FC> {
    protected Feature(Codec<FC> codec) {}

    public abstract boolean place(FeaturePlaceContext<FC> ctx);
}
