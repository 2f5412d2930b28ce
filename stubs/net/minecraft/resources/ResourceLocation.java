// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

public record ResourceLocation(String namespace, String path) {
	/**
	 * Throws on a bad id; Minecraft's codec returns an error result.
	 */
	public static final Codec<ResourceLocation> CODEC = json -> parse(json.getAsString());
	public ResourceLocation {
		// Throws IllegalArgumentException; Minecraft throws its ResourceLocationException instead.
		if(!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]*"))
			throw new IllegalArgumentException("Invalid id " + namespace + ":" + path);
	}
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
	public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
	/** No colon means the minecraft namespace. */
	public static ResourceLocation parse(String id) {
		int colon = id.indexOf(':');
		return colon < 0 ? withDefaultNamespace(id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
	}
	public static ResourceLocation tryParse(String id) {
		try { return parse(id); }
		catch(IllegalArgumentException e) { return null; }
	}
	@Override
	public String toString() { return namespace + ":" + path; }
}
