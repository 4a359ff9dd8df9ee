// Stand-in for DataFixerUpper's com.mojang.serialization.codecs.RecordCodecBuilder: builds a record's
// MapCodec from the codecs of its fields.
package com.mojang.serialization.codecs;

import java.util.Optional;
import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
    private final Function<JsonObject, F> decoder;

    public RecordCodecBuilder(Function<JsonObject, F> decoder) {
        this.decoder = decoder;
    }

    /**
     * The MapCodec built here only decodes and ignores the getters, whereas DataFixerUpper's also
     * encodes through them.
     */
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        Function<JsonObject, O> decoder = builder.apply(new Instance<>()).decoder;
        return new MapCodec<>(obj -> Optional.of(decoder.apply(obj)));
    }

    public static final class Instance<O> {
        public <F1, F2, F3> Group3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b,
                RecordCodecBuilder<O, F3> c) {
            return new Group3<>(a, b, c);
        }
    }

    public record Group3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b,
            RecordCodecBuilder<O, F3> c) {
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function3<F1, F2, F3, R> f) {
            return new RecordCodecBuilder<>(obj -> f.apply(a.decoder.apply(obj), b.decoder.apply(obj), c.decoder.apply(obj)));
        }
    }

    public interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }
}
