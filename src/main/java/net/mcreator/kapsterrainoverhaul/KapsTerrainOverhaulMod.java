/*
 * Constructed with the mod event bus, it attaches the feature and density-function-type registers
 * to that bus, so their entries register when the bus fires registration.
 */
package net.mcreator.kapsterrainoverhaul;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("kaps_terrain_overhaul_")
public class KapsTerrainOverhaulMod {

    public KapsTerrainOverhaulMod(IEventBus modEventBus) {
        ModFeatures.FEATURES.register(modEventBus);
        ModDensityFunctions.DENSITY_FUNCTION_TYPES.register(modEventBus);
    }
}
