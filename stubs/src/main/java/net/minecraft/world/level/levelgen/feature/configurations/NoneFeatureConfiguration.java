// Stand-in for Minecraft 1.21.1's NoneFeatureConfiguration: the empty configuration.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

public class NoneFeatureConfiguration {
    public static final Codec<NoneFeatureConfiguration> CODEC = json -> new NoneFeatureConfiguration();
}
