// Stand-in for Minecraft's Component and MutableComponent.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public class Component {
    public static final Map<String, String> LANG = new HashMap<>();
    private final String text;
    private final Object[] args;
    public final List<ChatFormatting> styles = new ArrayList<>();

    private Component(String text, Object[] args) { this.text = text; this.args = args; }

    public static Component m_237113_(String text) { return new Component(text, null); }
    public static Component m_237115_(String key) { return new Component(key, new Object[0]); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }

    public Component m_130940_(ChatFormatting style) { styles.add(style); return this; }
    public Component m_130944_(ChatFormatting... styles) { this.styles.addAll(List.of(styles)); return this; }

    public String getString() {
        if (args == null) return text;
        Object[] values = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        // Uses String.format, so any format specifier works here, while Minecraft's translations
        // accept only %s-style arguments.
        return String.format(LANG.getOrDefault(text, text), values);
    }
}
