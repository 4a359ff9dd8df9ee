// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec: decodes a value from the fields
// of a JSON object.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class MapCodec<A> {
    private final Function<JsonObject, Optional<A>> reader;

    public MapCodec(Function<JsonObject, Optional<A>> reader) {
        this.reader = reader;
    }

    public A decode(JsonObject obj) {
        return reader.apply(obj).orElseThrow(() -> new IllegalArgumentException("No key in " + obj));
    }

    public MapCodec<A> orElse(A value) {
        return new MapCodec<>(obj -> Optional.of(reader.apply(obj).orElse(value)));
    }

    /** The getter serves encoding, which nothing here does. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this::decode);
    }
}
