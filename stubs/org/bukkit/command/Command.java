// Stand-in for the Bukkit 1.12.2 API (not served here): a command with its plugin.yml usage.
package org.bukkit.command;

public abstract class Command {
    private final String usage;

    protected Command(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }

    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
