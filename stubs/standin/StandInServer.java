// Stand-in server (not Bukkit API, and not a Minecraft server): loads the plugin from plugin.yml, takes console
// lines, keeps a tick clock for the scheduler, dispatches events, and has one world with the op player Steve.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler {
    public final StandInWorld world = new StandInWorld();
    public final StandInPlayer steve = new StandInPlayer(world, 0.5, 64, 0.5);
    public JavaPlugin plugin;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final PriorityQueue<Task> tasks = new PriorityQueue<>();
    private long currentTick;
    private long taskCount;

    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }

        @Override
        public boolean isOp() {
            return true;
        }
    };

    private static final class Task implements BukkitTask, Comparable<Task> {
        final long due;
        final long order;
        final Runnable runnable;

        Task(long due, long order, Runnable runnable) {
            this.due = due;
            this.order = order;
            this.runnable = runnable;
        }

        @Override
        public int compareTo(Task other) {
            return due != other.due ? Long.compare(due, other.due) : Long.compare(order, other.order);
        }
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        StandInServer server = boot();
        server.tick(1);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.handle(line.trim());
        }
    }

    /**
     * Reads plugin.yml from the class path, creates its main class with the data folder plugins/&lt;name&gt;
     * and its commands, and enables it. The clock stays at tick 0.
     */
    @SuppressWarnings("unchecked")
    public static StandInServer boot() throws Exception {
        StandInServer server = new StandInServer();
        Bukkit.setServer(server);
        server.world.entities.add(server.steve);
        Map<String, Object> description;
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        // Commands are keyed by their plugin.yml names as written, and aliases, permissions and
        // descriptions are not read; Bukkit lowercases each name and also registers its aliases.
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            Object usage = entry.getValue() == null ? null : entry.getValue().get("usage");
            server.commands.put(entry.getKey(), new PluginCommand(usage == null ? null : usage.toString()));
        }
        String name = description.get("name").toString();
        server.plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
        server.plugin.init(new File("plugins", name), server.commands);
        System.out.println("Enabling " + name + " v" + description.get("version"));
        // onLoad is never called here, unlike Bukkit, which calls it before onEnable.
        server.plugin.onEnable();
        return server;
    }

    /** Runs one console line: "/..." as Steve, a server verb, or else a command from the console. */
    public void handle(String line) {
        if (line.isEmpty()) {
            return;
        }
        if (line.startsWith("/")) {
            dispatch(steve, line.substring(1));
            return;
        }
        String[] words = line.split(" ");
        try {
            switch (words[0]) {
                case "give":
                    Material type = Material.valueOf(words[1]);
                    int amount = words.length > 2 ? Integer.parseInt(words[2]) : 1;
                    short damage = words.length > 3 ? Short.parseShort(words[3]) : 0;
                    steve.setItemInHand(new ItemStack(type, amount, damage));
                    System.out.println("Gave Steve " + type + " x" + amount);
                    break;
                case "hand":
                    printHand();
                    break;
                case "setblock":
                    world.setType(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]),
                            Material.valueOf(words[4]));
                    System.out.println("Set " + words[1] + " " + words[2] + " " + words[3] + " to " + words[4]);
                    break;
                case "summon":
                    double health = words.length > 5 ? Double.parseDouble(words[5]) : StandInEntity.Living.MAX_HEALTH;
                    StandInEntity entity = StandInEntity.spawn(EntityType.valueOf(words[1]), world,
                            Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), health);
                    System.out.println("Summoned " + entity.getType() + " " + entity.getUniqueId());
                    break;
                case "click":
                    if (steve.getOpenView() == null) {
                        System.out.println("Steve has no inventory open");
                    } else {
                        callEvent(new InventoryClickEvent(steve.getOpenView(), Integer.parseInt(words[1]),
                                ClickType.valueOf(words[2])));
                    }
                    break;
                case "tick":
                    tick(Long.parseLong(words[1]));
                    System.out.println("Tick " + currentTick);
                    break;
                default:
                    dispatch(console, line);
            }
        } catch (RuntimeException e) {
            System.out.println("Bad line: " + line + " (" + e + ")");
        }
    }

    private void printHand() {
        ItemStack item = steve.getItemInHand();
        if (item == null) {
            System.out.println("Steve's hand is empty");
            return;
        }
        ItemMeta meta = item.getItemMeta();
        Map<String, Integer> enchantments = new LinkedHashMap<>();
        item.getEnchantments().forEach((enchantment, level) -> enchantments.put(enchantment.getName(), level));
        System.out.println(item.getType() + " x" + item.getAmount() + " damage " + item.getDurability()
                + (meta == null ? "" : " name " + meta.getDisplayName() + " lore " + meta.getLore() + " flags "
                + meta.getItemFlags() + " unbreakable " + meta.spigot().isUnbreakable())
                + " enchantments " + enchantments + " nbt " + item.getTags());
    }

    /** Runs a command as Bukkit does: unknown names are refused, and an executor's exception is reported. */
    public void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            // The label passed on keeps the case it was typed in, while Bukkit passes the
            // lowercased label.
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (Throwable e) {
            sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
    }

    /** Advances the clock n ticks, running the tasks that fall due, in order. */
    public void tick(long n) {
        for (long end = currentTick + n; currentTick < end; ) {
            currentTick++;
            while (!tasks.isEmpty() && tasks.peek().due <= currentTick) {
                tasks.poll().runnable.run();
            }
        }
    }

    @Override
    public BukkitTask runTaskLater(Plugin owner, Runnable runnable, long delay) {
        Task task = new Task(currentTick + Math.max(1, delay), taskCount++, runnable);
        tasks.add(task);
        return task;
    }

    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        listeners.add(listener);
    }

    @Override
    public void callEvent(Event event) {
        // Handlers run in registration order, and within one listener in whatever order
        // getDeclaredMethods gives; EventPriority and ignoreCancelled are not read, while Bukkit
        // orders handlers by priority and skips cancelled events for ignoreCancelled handlers.
        for (Listener listener : new ArrayList<>(listeners)) {
            for (Method method : listener.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(listener, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + listener);
                        (e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(size, title);
    }
}
