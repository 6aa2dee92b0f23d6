// Stand-in for the Bukkit 1.12.2 API (not served here): keys in insertion order, paths split at dots.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemorySection implements ConfigurationSection {
    /** Values by key; a nested section is a MemorySection. */
    protected final Map<String, Object> values = new LinkedHashMap<>();

    /** The top-level keys of this section; deep listing is not offered. */
    @Override
    public Set<String> getKeys(boolean deep) {
        return new LinkedHashSet<>(values.keySet());
    }

    public Object get(String path) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            return values.get(path);
        }
        Object child = values.get(path.substring(0, dot));
        return child instanceof MemorySection ? ((MemorySection) child).get(path.substring(dot + 1)) : null;
    }

    @Override
    public String getString(String path) {
        return getString(path, null);
    }

    @Override
    public String getString(String path, String def) {
        Object value = get(path);
        return value != null ? value.toString() : def;
    }

    @Override
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                if (element != null) {
                    list.add(element.toString());
                }
            }
        }
        return list;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    /** Sets the value at the path, creating the sections on the way; null removes it. */
    @Override
    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot >= 0) {
            String key = path.substring(0, dot);
            if (!(values.get(key) instanceof MemorySection)) {
                values.put(key, new MemorySection());
            }
            ((MemorySection) values.get(key)).set(path.substring(dot + 1), value);
        } else if (value == null) {
            values.remove(path);
        } else {
            values.put(path, value);
        }
    }
}
