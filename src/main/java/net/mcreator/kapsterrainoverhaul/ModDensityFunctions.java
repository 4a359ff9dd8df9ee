/*
 * Registers RealisticGenFunction's codec as a density function type named realistic_gen, so
 * worldgen data can refer to it; the holder resolves only after the deferred register has filled
 * the registry.
 */
package net.mcreator.kapsterrainoverhaul;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDensityFunctions {
	public static final DeferredRegister<MapCodec<? extends DensityFunction>> DENSITY_FUNCTION_TYPES = DeferredRegister.create(Registries.DENSITY_FUNCTION_TYPE, "kaps_terrain_overhaul_");
	public static final DeferredHolder<MapCodec<? extends DensityFunction>, MapCodec<RealisticGenFunction>> REALISTIC_GEN = DENSITY_FUNCTION_TYPES.register("realistic_gen", () -> RealisticGenFunction.CODEC);
}
