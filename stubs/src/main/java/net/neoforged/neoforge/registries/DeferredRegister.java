// Stand-in for NeoForge 21.1's net.neoforged.neoforge.registries.DeferredRegister: entries are made
// only when the register is attached to the mod event bus and the host fires RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final String registry;
    private final String namespace;
    private final List<Consumer<RegisterEvent>> entries = new ArrayList<>();

    private DeferredRegister(String registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(String registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    /**
     * Duplicate names are accepted here; NeoForge throws on them.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) {
        DeferredHolder<T, I> holder = new DeferredHolder<>(namespace + ":" + name);
        entries.add(event -> holder.value = event.register(registry, holder.id, sup.get()));
        return holder;
    }

    /**
     * Calling this twice repeats every entry here; NeoForge refuses a second bus.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> entries.forEach(entry -> entry.accept(event)));
    }
}
