// Stand-in for DataFixerUpper's Products.
package com.mojang.datafixers;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class Products {
	public record P1<A>(MapCodec<A> a) {
		public <B> P2<A, B> and(MapCodec<B> b) { return new P2<>(a, b); }
	}
	public record P2<A, B>(MapCodec<A> a, MapCodec<B> b) {
		public <C> P3<A, B, C> and(MapCodec<C> c) { return new P3<>(a, b, c); }
	}
	public record P3<A, B, C>(MapCodec<A> a, MapCodec<B> b, MapCodec<C> c) {
		/**
		 * Ignores inst, unlike DataFixerUpper's, and builds a decode-only codec.
		 */
		public <O> MapCodec<O> apply(RecordCodecBuilder.Instance<O> inst, Function3<A, B, C, O> constructor) {
			return json -> constructor.apply(a.decode(json), b.decode(json), c.decode(json));
		}
	}
	public interface Function3<A, B, C, R> {
		R apply(A a, B b, C c);
	}
}
