// Stand-in for NeoForge's RegisterEvent: posted once by the loader, when the deferred registers fill their registries.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
}
