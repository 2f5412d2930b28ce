// Stand-in for Mojang's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import java.util.function.Function;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder {
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
		return builder.apply(new Instance<>());
	}
	/**
	 * Empty here, unlike Mojang's, which offers group().
	 */
	public static final class Instance<O> {
	}
}
