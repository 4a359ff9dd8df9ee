/*
 * Boots the mod through the host's bus and registry event, then checks that each registry entry
 * under the mod's namespace is the same object its holder returns.
 */
package net.mcreator.kapsterrainoverhaul;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import host.HostExample;
import net.minecraft.core.registries.Registries;

class ModLoadingTest {

    @Test
    void bootPutsBothFeaturesAndTheDensityTypeInTheHostRegistries() {
        Map<String, Map<String, Object>> registries = HostExample.boot();
        Map<String, Object> features = registries.get(Registries.FEATURE);
        assertSame(ModFeatures.CAVE_SYSTEM.get(), features.get("kaps_terrain_overhaul_:cave_system"));
        assertSame(ModFeatures.PROCEDURAL_VILLAGE.get(), features.get("kaps_terrain_overhaul_:procedural_village"));
        assertInstanceOf(CaveSystemFeature.class, ModFeatures.CAVE_SYSTEM.get());
        assertInstanceOf(ProceduralVillageFeature.class, ModFeatures.PROCEDURAL_VILLAGE.get());
        // The density function type registered is the codec itself, so decoding by the type name
        // in the settings reaches RealisticGenFunction.CODEC.
        assertSame(RealisticGenFunction.CODEC, ModDensityFunctions.REALISTIC_GEN.get());
        assertSame(RealisticGenFunction.CODEC,
                registries.get(Registries.DENSITY_FUNCTION_TYPE).get("kaps_terrain_overhaul_:realistic_gen"));
    }
}
