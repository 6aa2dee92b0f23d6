// Stand-in for the Bukkit 1.12.2 API (not served here): a plugin's data folder, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private File dataFolder;
    private Map<String, PluginCommand> commands;
    private FileConfiguration config;

    /** Called by the stand-in server before onEnable. */
    public final void init(File dataFolder, Map<String, PluginCommand> commands) {
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            System.err.println("Could not save config.yml: " + e);
        }
    }

    /** The plugin.yml command of that name, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {
    }
}
