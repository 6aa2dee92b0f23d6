// Stand-in server part (not Bukkit API): the op player Steve; what reaches him is printed as "[Steve] ...".
package standin;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer extends StandInEntity.Living implements Player {
    private final StandInInventory inventory = new StandInInventory(36, "Steve");
    private InventoryView openView;

    StandInPlayer(StandInWorld world, double x, double y, double z) {
        super(EntityType.PLAYER, world, x, y, z, MAX_HEALTH);
    }

    @Override
    public String getName() {
        return "Steve";
    }

    @Override
    public boolean isOp() {
        return true;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[Steve] " + message);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("[Steve] sound " + sound + " " + volume + " " + pitch);
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(BaseComponent component) {
                HoverEvent hover = component.getHoverEvent();
                ClickEvent click = component.getClickEvent();
                System.out.println("[Steve] " + component.toPlainText()
                        + (hover == null ? "" : " | hover: " + BaseComponent.toPlainText(hover.getValue()))
                        + (click == null ? "" : " | " + click.getAction() + ": " + click.getValue()));
            }
        };
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInMainHand();
    }

    @Override
    public void setItemInHand(ItemStack item) {
        inventory.setItemInMainHand(item);
    }

    /**
     * No InventoryOpenEvent is called and the previous view is just replaced, whereas Bukkit calls
     * that event and closes the earlier view first; any inventory that is not a StandInInventory
     * fails the cast.
     */
    @Override
    public InventoryView openInventory(Inventory top) {
        openView = new InventoryView(top, this, ((StandInInventory) top).title);
        ((StandInInventory) top).print("[Steve] ");
        return openView;
    }

    /** The view Steve has open, or null. */
    public InventoryView getOpenView() {
        return openView;
    }
}
