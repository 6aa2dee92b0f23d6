// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);

    String getString(String path);

    String getString(String path, String def);

    List<String> getStringList(String path);

    ConfigurationSection getConfigurationSection(String path);

    void set(String path, Object value);
}
