// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
	private final ResourceKey<Registry<T>> key;
	private final ResourceLocation defaultId;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> ids = new HashMap<>();
	public Registry(String name, String defaultId) {
		this.key = new ResourceKey<>(ResourceLocation.withDefaultNamespace("root"), ResourceLocation.parse(name));
		this.defaultId = defaultId == null ? null : ResourceLocation.parse(defaultId);
	}
	public ResourceKey<Registry<T>> key() { return key; }
	/**
	 * An instance method here with no freezing, unlike the game, whose static Registry.register
	 * fails once the registry is frozen.
	 */
	public <V extends T> V register(ResourceLocation id, V value) {
		if(byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id);
		ids.put(value, id);
		return value;
	}
	public T get(ResourceLocation id) {
		T value = byId.get(id);
		return value != null || defaultId == null ? value : byId.get(defaultId);
	}
	public ResourceLocation getKey(T value) { return ids.get(value); }
	public Optional<Holder<T>> getHolder(ResourceKey<T> key) { return Optional.ofNullable(byId.get(key.location())).map(Holder::new); }
	public Set<ResourceLocation> keySet() { return byId.keySet(); }
}
