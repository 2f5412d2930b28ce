// Stand-in for Mojang's MapCodec.
package com.mojang.serialization;

import java.util.function.Function;
import com.google.gson.JsonObject;

public interface MapCodec<A> {
	A decode(JsonObject json);
	/** The getter is for encoding, which this stand-in does not do. */
	default <O> MapCodec<A> forGetter(Function<O, A> getter) {
		return this;
	}
}
