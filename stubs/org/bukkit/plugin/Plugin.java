// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
    File getDataFolder();
}
