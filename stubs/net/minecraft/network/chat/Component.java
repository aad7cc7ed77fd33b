// Stand-in for Minecraft 1.20.1 (not served here): chat text, literal or translated through the loaded lang file.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Component {
    /** en_us translations, filled by the launcher from the mod's lang file. */
    public static final Map<String, String> LANG = new HashMap<>();
    private final String text;
    private final Object[] args;
    private final List<ChatFormatting> style = new ArrayList<>();

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component m_237113_(String text) {
        return new Component(text, null);
    }

    public static Component m_237115_(String key) {
        return m_237110_(key);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    public Component m_130940_(ChatFormatting format) {
        style.add(format);
        return this;
    }

    public Component m_130944_(ChatFormatting... formats) {
        style.addAll(List.of(formats));
        return this;
    }

    /** The text; an unknown key shows itself. */
    public String getString() {
        if (args == null) return text;
        String format = LANG.getOrDefault(text, text);
        try {
            return String.format(format, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    /** The text as the console shows it, its styles in front. */
    public String show() {
        return (style.isEmpty() ? "" : style.toString().toLowerCase(Locale.ROOT) + " ") + getString();
    }
}
