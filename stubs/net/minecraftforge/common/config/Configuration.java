// Stand-in for the Forge API of Minecraft 1.12.2, not Forge: only what the mod and the example use.
// It keeps each setting as "<category>.<name>=<value>" under a comment line.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stores settings in flat "<category>.<name>=<value>" lines, unlike Forge's real file, which nests
 * each category in braces and prefixes each name with a type letter.
 */
public class Configuration {

    private final File file;

    private final Map<String, String> values = new LinkedHashMap<>();

    private final Map<String, String> comments = new LinkedHashMap<>();

    private boolean changed;

    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        if (!file.exists()) return;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int eq = line.indexOf('=');
                if (!line.trim().startsWith("#") && eq > 0) values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return Boolean.parseBoolean(get(name, category, String.valueOf(defaultValue), comment + " [default: " + defaultValue + "]"));
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        String range = " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]";
        // A value that is not an integer throws NumberFormatException here; Forge falls back to
        // the default instead.
        int value = Integer.parseInt(get(name, category, String.valueOf(defaultValue), comment + range));
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private String get(String name, String category, String defaultValue, String comment) {
        String key = category + "." + name;
        comments.put(key, comment);
        if (!values.containsKey(key)) {
            values.put(key, defaultValue);
            changed = true;
        }
        return values.get(key);
    }

    public boolean hasChanged() { return changed; }

    public void save() {
        StringBuilder text = new StringBuilder();
        comments.forEach((key, comment) -> text.append("# ").append(comment).append('\n').append(key).append('=').append(values.get(key)).append("\n\n"));
        try {
            Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }
}
