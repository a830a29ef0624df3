// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;

/**
 * This stub is a HashMap itself, while Minecraft's CompoundTag is a Tag holding a private map.
 */
public class CompoundTag extends HashMap<String, Object> {
    public boolean m_128441_(String key) { return containsKey(key); }
    public void m_128473_(String key) { remove(key); }
    public void m_128359_(String key, String value) { put(key, value); }
    public void m_128405_(String key, int value) { put(key, value); }
    public int m_128451_(String key) { return get(key) instanceof Integer i ? i : 0; }
    public String m_128461_(String key) { return get(key) instanceof String s ? s : ""; }
}
