// Stand-in for NeoForge 21.1's net.neoforged.neoforge.registries.RegisterEvent: fired once on the mod
// event bus; each attached register adds its entries to the host's registries.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
    private final Map<String, Map<String, Object>> registries;

    public RegisterEvent(Map<String, Map<String, Object>> registries) {
        this.registries = registries;
    }

    <V> V register(String registry, String id, V value) {
        registries.computeIfAbsent(registry, r -> new LinkedHashMap<>()).put(id, value);
        return value;
    }
}
