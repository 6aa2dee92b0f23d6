// Stand-in for the Bukkit 1.12.2 API (not served here): YAML files read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Errors go to standard error in this stub, whereas Bukkit logs them at severe level through the
 * server logger.
 */
public class YamlConfiguration extends FileConfiguration {

    /** The file's contents; a missing or unreadable file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.isFile()) {
            try {
                Object root = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                // A top level that is not a mapping leaves the configuration empty without any
                // message here, whereas Bukkit logs it as a failed load.
                if (root instanceof Map) {
                    fill(config, (Map<?, ?>) root);
                }
            } catch (Exception e) {
                System.err.println("Cannot load " + file + ": " + e);
            }
        }
        return config;
    }

    private static void fill(MemorySection section, Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Map) {
                MemorySection child = new MemorySection();
                fill(child, (Map<?, ?>) value);
                value = child;
            }
            section.set(String.valueOf(entry.getKey()), value);
        }
    }

    private static Map<String, Object> toMap(MemorySection section) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : section.getKeys(false)) {
            Object value = section.get(key);
            map.put(key, value instanceof MemorySection ? toMap((MemorySection) value) : value);
        }
        return map;
    }

    @Override
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Files.write(file.toPath(), new Yaml(options).dump(toMap(this)).getBytes(StandardCharsets.UTF_8));
    }
}
