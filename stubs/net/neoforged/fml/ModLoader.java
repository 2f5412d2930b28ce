// Stand-in for NeoForge's mod loader (the start), and for the host game's calls that runs and tests drive the mod with.
package net.neoforged.fml;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import com.google.gson.*;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.zeith.hammerlib.event.recipe.RegisterRecipesEvent;
import org.zeith.improvableskills.ImprovableSkills;
import org.zeith.improvableskills.api.PlayerSkillData;
import org.zeith.improvableskills.api.recipe.Is3RecipeBuilderExtension;
import org.zeith.improvableskills.api.registry.PlayerAbilityBase;
import org.zeith.improvableskills.data.PlayerDataManager;

public final class ModLoader {
	/** The @Inject methods of the applied mixins, by "target class.method@point". */
	private static final Map<String, List<Method>> INJECTIONS = new HashMap<>();
	public static final List<IGlobalLootModifier> LOOT_MODIFIERS = new ArrayList<>();
	public static final Is3RecipeBuilderExtension RECIPES = new Is3RecipeBuilderExtension();
	private static Object mod;
	/** Loads the mod as NeoForge would, once per JVM. */
	public static synchronized void load() throws Exception {
		if(mod != null) return;
		String toml = new String(read("META-INF/neoforge.mods.toml"), StandardCharsets.UTF_8);
		Matcher mixins = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"").matcher(toml);
		while(mixins.find()) applyMixins(json(mixins.group(1)));
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(toml);
		modId.find();
		IEventBus modBus = BusBuilder.builder().build();
		// Only an IEventBus constructor is tried; NeoForge also accepts ModContainer and Dist
		// parameters.
		mod = findModClass(modId.group(1)).getConstructor(IEventBus.class).newInstance(modBus);
		// One RegisterEvent covers every registry; NeoForge posts one per registry.
		modBus.post(new RegisterEvent());
		modBus.post(new FMLCommonSetupEvent());
		// Posted even without a client, unlike NeoForge, which fires it only on the physical
		// client.
		modBus.post(new RegisterMenuScreensEvent());
		modBus.post(new RegisterRecipesEvent(RECIPES));
		for(JsonElement entry : json("data/neoforge/loot_modifiers/global_loot_modifiers.json").getAsJsonArray("entries")) {
			ResourceLocation id = ResourceLocation.parse(entry.getAsString());
			JsonObject data = json("data/" + id.namespace() + "/loot_modifiers/" + id.path() + ".json");
			LOOT_MODIFIERS.add(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(ResourceLocation.parse(data.get("type").getAsString())).decode(data));
		}
	}
	private static byte[] read(String name) throws IOException {
		try(InputStream in = ModLoader.class.getClassLoader().getResourceAsStream(name)) {
			if(in == null) throw new FileNotFoundException(name);
			return in.readAllBytes();
		}
	}
	private static JsonObject json(String name) throws IOException { return JsonParser.parseString(new String(read(name), StandardCharsets.UTF_8)).getAsJsonObject(); }
	/** The class marked @Mod(modId) among the compiled classes beside mods.toml. */
	private static Class<?> findModClass(String modId) throws Exception {
		Path root = Path.of(ModLoader.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
		try(Stream<Path> files = Files.walk(root)) {
			for(Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader());
				if(type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) return type;
			}
		}
		throw new ClassNotFoundException("@Mod(\"" + modId + "\")");
	}
	/** @Mixin is kept in the class file only, so its targets are read from the bytecode, as Mixin does. */
	private static void applyMixins(JsonObject config) throws Exception {
		for(JsonElement name : config.getAsJsonArray("mixins")) {
			String mixin = config.get("package").getAsString() + "." + name.getAsString();
			ClassNode node = new ClassNode();
			new ClassReader(read(mixin.replace('.', '/') + ".class")).accept(node, ClassReader.SKIP_CODE);
			for(AnnotationNode annotation : node.invisibleAnnotations)
				if(annotation.desc.equals(Type.getDescriptor(Mixin.class)))
					for(Object target : (List<?>) annotation.values.get(1))
						for(Method method : Class.forName(mixin).getDeclaredMethods())
							if(method.isAnnotationPresent(Inject.class))
								for(String targetMethod : method.getAnnotation(Inject.class).method())
									for(At at : method.getAnnotation(Inject.class).at())
										INJECTIONS.computeIfAbsent(((Type) target).getClassName() + "." + targetMethod + "@" + at.value(), k -> new ArrayList<>()).add(method);
		}
	}
	/** Runs the injections at one point of the target's method; true when one of them cancelled it. */
	public static boolean inject(Object target, String method, String at, Object... args) {
		boolean cancelled = false;
		// Keyed by the runtime class, so a subclass instance misses injections that Mixin,
		// patching the declaring class, would run.
		for(Method injection : INJECTIONS.getOrDefault(target.getClass().getName() + "." + method + "@" + at, List.of())) {
			CallbackInfo ci = new CallbackInfo(method, injection.getAnnotation(Inject.class).cancellable());
			Object[] withCi = Arrays.copyOf(args, args.length + 1);
			withCi[args.length] = ci;
			try {
				injection.setAccessible(true);
				// Each call makes a new mixin instance and invokes the handler reflectively; Mixin
				// merges the handler into the target class, so there this is the target.
				injection.invoke(injection.getDeclaringClass().getDeclaredConstructor().newInstance(), withCi);
			} catch(ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			// Every handler runs even after one cancels; with Mixin the target returns right after
			// the cancelling handler.
			cancelled |= ci.isCancelled();
		}
		return cancelled;
	}
	/** A server player and its client twin, with ImprovableSkills data. */
	public static ServerPlayer newPlayer() {
		ServerPlayer server = new ServerPlayer(new Level(false));
		server.twin = Minecraft.getInstance().player = new Player(new Level(true));
		server.twin.twin = server;
		PlayerDataManager.DATA.put(server, new PlayerSkillData(server));
		PlayerDataManager.DATA.put(server.twin, new PlayerSkillData(server.twin));
		return server;
	}
	/** The tick event on the game bus, then the player's ImprovableSkills abilities. */
	public static void tick(Player player) {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		PlayerSkillData data = PlayerDataManager.getDataFor(player);
		if(data != null) List.copyOf(data.abilities).forEach(ability -> ability.tick(data));
	}
	public static float breakSpeed(Player player, float speed) { return NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(player, speed)).getNewSpeed(); }
	public static TriState pickup(Player player, ItemEntity item) { return NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Pre(player, item)).canPickup(); }
	public static ObjectArrayList<ItemStack> rollLoot(ResourceLocation table, long seed) {
		ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
		LootContext context = new LootContext(seed, table);
		for(IGlobalLootModifier modifier : LOOT_MODIFIERS) loot = modifier.apply(loot, context);
		return loot;
	}
	public static void main(String[] args) throws Exception {
		load();
		System.out.println("skills: " + ImprovableSkills.SKILLS.keySet() + "\nabilities: " + ImprovableSkills.ABILITIES.keySet()
				+ "\nmenu types: " + Registries.MENU.keySet() + ", screens: " + RegisterMenuScreensEvent.SCREENS.size()
				+ "\nloot modifier codecs: " + NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS.keySet() + ", loaded: " + LOOT_MODIFIERS.size());
		RECIPES.recipes.forEach(r -> System.out.println("recipe: scroll of " + ImprovableSkills.ABILITIES.getKey(r.ability) + " from " + r.ingredients.size() + " items"));
	}
}
