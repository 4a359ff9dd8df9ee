// Stand-in for the host (Minecraft with NeoForge) and the program's start: boots the mod on a real
// event bus, decodes the mod's world-gen data and places its two features at the X and Z given.
package host;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.MapCodec;

import net.mcreator.kapsterrainoverhaul.KapsTerrainOverhaulMod;
import net.mcreator.kapsterrainoverhaul.RealisticGenFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

public class HostExample {

    public static void main(String[] args) throws Exception {
        int x = Integer.parseInt(args[0]), z = Integer.parseInt(args[1]);
        Map<String, Map<String, Object>> registries = boot();
        System.out.println("features: " + registries.get(Registries.FEATURE).keySet());
        System.out.println("density function types: " + registries.get(Registries.DENSITY_FUNCTION_TYPE).keySet());

        JsonObject settings = read("/data/minecraft/worldgen/noise_settings/overworld.json");
        int seaLevel = settings.get("sea_level").getAsInt();
        DensityFunction density = decodeDensity(registries, settings);
        RealisticGenFunction gen = (RealisticGenFunction) density;
        System.out.println("final_density: scale=" + gen.scale() + " height_factor=" + gen.heightFactor()
                + " warp_strength=" + gen.warpStrength());

        DensityLevel terrain = new DensityLevel(density, seaLevel);
        int ground = (int) density.maxValue();
        while (!terrain.getBlockState(new BlockPos(x, ground, z)).isSolid()) ground--;
        System.out.println("ground at x=" + x + " z=" + z + ": top solid block y=" + ground);

        for (String name : new String[] {"cave_system", "procedural_village"}) {
            String type = read("/data/kaps_terrain_overhaul_/worldgen/configured_feature/" + name + ".json")
                    .get("type").getAsString();
            @SuppressWarnings("unchecked")
            Feature<NoneFeatureConfiguration> feature = (Feature<NoneFeatureConfiguration>) registries.get(Registries.FEATURE).get(type);
            DensityLevel level = new DensityLevel(density, seaLevel);
            // The random here is seeded from x and z alone and the origin is the column just above
            // the ground, whereas the game derives feature randoms from the world seed and the
            // decoration step.
            boolean result = feature.place(new FeaturePlaceContext<>(level, new RandomSource(31L * x + z), new BlockPos(x, ground + 1, z)));
            Map<String, Integer> counts = new TreeMap<>();
            level.placed.values().forEach(s -> counts.merge(s.toString(), 1, Integer::sum));
            System.out.println(type + " at x=" + x + " z=" + z + ": " + result + (result ? ", blocks set " + counts : ""));
        }
    }

    /** Constructs the mod with a mod event bus and fires the registry event; returns the host's registries. */
    public static Map<String, Map<String, Object>> boot() {
        IEventBus modBus = BusBuilder.builder().build();
        new KapsTerrainOverhaulMod(modBus);
        Map<String, Map<String, Object>> registries = new HashMap<>();
        // One posted event fills plain maps keyed by registry name for all registries; NeoForge
        // instead fires RegisterEvent once for each registry.
        modBus.post(new RegisterEvent(registries));
        return registries;
    }

    /** The noise settings' final density, decoded by the codec registered for its type. */
    public static DensityFunction decodeDensity(Map<String, Map<String, Object>> registries, JsonObject settings) {
        JsonObject finalDensity = settings.getAsJsonObject("noise_router").getAsJsonObject("final_density");
        MapCodec<?> codec = (MapCodec<?>) registries.get(Registries.DENSITY_FUNCTION_TYPE).get(finalDensity.get("type").getAsString());
        return (DensityFunction) codec.decode(finalDensity);
    }

    public static JsonObject read(String resource) throws Exception {
        try (Reader in = new InputStreamReader(HostExample.class.getResourceAsStream(resource))) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
