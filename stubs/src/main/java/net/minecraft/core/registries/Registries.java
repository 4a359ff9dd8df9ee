// Stand-in for Minecraft 1.21.1's net.minecraft.core.registries.Registries: the names of the two
// host registries that the mod adds to.
package net.minecraft.core.registries;

public final class Registries {
    public static final String FEATURE = "minecraft:worldgen/feature";
    public static final String DENSITY_FUNCTION_TYPE = "minecraft:worldgen/density_function_type";

    private Registries() {}
}
