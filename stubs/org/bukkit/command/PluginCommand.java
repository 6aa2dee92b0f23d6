// Stand-in for the Bukkit 1.12.2 API (not served here): a plugin.yml command and its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        super(usage);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; a false answer sends the usage, with <command> as the label. */
    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean done = executor.onCommand(sender, this, label, args);
        if (!done && getUsage() != null) {
            for (String line : getUsage().replace("<command>", label).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return done;
    }
}
