// Stand-in for the Bukkit API: a dotted path is a nested key in the YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's class is abstract and consults defaults; this one keeps no defaults, so absent paths
 * give null and false.
 */
public class FileConfiguration {

    private Map<String, Object> root = new LinkedHashMap<>();

    /**
     * Bukkit declares loadConfiguration on YamlConfiguration, not here.
     */
    public static FileConfiguration loadConfiguration(File file) {
        FileConfiguration config = new YamlConfiguration();
        try (FileReader reader = new FileReader(file)) {
            config.root = new Yaml().load(reader);
        } catch (IOException exception) {
        }
        return config;
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    public void set(String path, Object value) {
        Map<String, Object> node = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        node.put(keys[keys.length - 1], value);
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            new Yaml().dump(root, writer);
        }
    }
}
