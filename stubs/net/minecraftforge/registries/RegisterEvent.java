// Stand-in for Forge's RegisterEvent.
package net.minecraftforge.registries;

import java.util.Map;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    /**
     * Exposes the bare map, whereas Forge's event offers registry key accessors instead.
     */
    public final Map<String, ?> registry;

    public RegisterEvent(Map<String, ?> registry) { this.registry = registry; }
}
