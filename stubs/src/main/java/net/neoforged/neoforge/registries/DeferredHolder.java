// Stand-in for NeoForge 21.1's net.neoforged.neoforge.registries.DeferredHolder: the entry that its
// register made, once RegisterEvent has fired.
package net.neoforged.neoforge.registries;

public class DeferredHolder<R, T extends R> {
    final String id;
    T value;

    DeferredHolder(String id) {
        this.id = id;
    }

    public T get() {
        if (value == null) throw new IllegalStateException("Registry entry not present: " + id);
        return value;
    }
}
