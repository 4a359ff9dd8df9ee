/*
 * Registers the cave system and procedural village features as named world-generation features
 * through one deferred register; each holder builds its feature with the no-argument constructor
 * when the registry is filled.
 */
package net.mcreator.kapsterrainoverhaul;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(Registries.FEATURE, "kaps_terrain_overhaul_");

    public static final DeferredHolder<Feature<?>, CaveSystemFeature> CAVE_SYSTEM =
            FEATURES.register("cave_system", CaveSystemFeature::new);

    public static final DeferredHolder<Feature<?>, ProceduralVillageFeature> PROCEDURAL_VILLAGE =
            FEATURES.register("procedural_village", ProceduralVillageFeature::new);
}
