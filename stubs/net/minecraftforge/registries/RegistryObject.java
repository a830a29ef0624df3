// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
    public final String id;
    T value;

    RegistryObject(String id) { this.id = id; }

    public T get() {
        // Throws IllegalStateException, whereas Forge throws NullPointerException with this
        // message.
        if (value == null) throw new IllegalStateException("Registry Object not present: " + id);
        return value;
    }
}
