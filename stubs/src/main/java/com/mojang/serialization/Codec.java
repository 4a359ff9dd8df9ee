// Stand-in for DataFixerUpper's com.mojang.serialization.Codec: decodes a value from JSON.
package com.mojang.serialization;

import java.util.Optional;

import com.google.gson.JsonElement;

public interface Codec<A> {
    Codec<Double> DOUBLE = JsonElement::getAsDouble;

    A decode(JsonElement json);

    /** The field of that name in a JSON object, empty when the object has no such field. */
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(obj -> Optional.ofNullable(obj.get(name)).map(this::decode));
    }
}
