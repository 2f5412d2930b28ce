// Stand-in for HammerLib's RegisterRecipesEvent.
package org.zeith.hammerlib.event.recipe;

import java.util.List;
import net.neoforged.bus.api.Event;

public class RegisterRecipesEvent extends Event {
	private final List<Object> extensions;
	public RegisterRecipesEvent(Object... extensions) { this.extensions = List.of(extensions); }
	public <T> T extension(Class<T> type) { return extensions.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null); }
}
