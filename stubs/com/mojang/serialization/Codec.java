// Stand-in for Mojang's Codec.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
	Codec<Float> FLOAT = JsonElement::getAsFloat;
	A decode(JsonElement json);
	default MapCodec<A> fieldOf(String name) {
		return json -> {
			// Throws; Mojang's returns an error result.
			if(!json.has(name)) throw new IllegalArgumentException("No key " + name + " in " + json);
			return decode(json.get(name));
		};
	}
}
