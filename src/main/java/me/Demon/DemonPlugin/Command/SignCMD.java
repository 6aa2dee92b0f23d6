/*
 * Lets an operator player rewrite one line of the sign they are looking at, as /sign followed by a
 * line number and text. The line number is checked to be an integer from 1 to 4 before the target
 * block is looked up. Every word after the number becomes the text, with & colour codes
 * translated. Console senders and non-operators are ignored without a reply.
 */
package me.Demon.DemonPlugin.Command;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/*
 * 修改玩家所指向告示牌的某一行文本
 */
public class SignCMD implements CommandExecutor {

    @Override
    public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args) {

        if(!(sender instanceof Player) || !sender.isOp()){
            return true;
        }

        final Player p = (Player) sender;

        if (args.length < 2) {

            p.sendMessage("§7* 使用方法: /sign [行数] [文本]");
            return true;
        }

        if (!isInt(args[0])) {
            p.sendMessage("§7* 使用方法: /sign [行数] [文本]");
            return true;
        }

        // Converts the 1-based line the player types to the 0-based index setLine uses, so 1
        // becomes 0 and 4 becomes 3.
        int line = Integer.parseInt(args[0])-1;
        if (line < 0 || line > 3) {
            p.sendMessage("§7* 行数必须是 1~4 之间");
            return true;
        }

        // 获取 SIGN 位置
        Set<Material> transparent = new HashSet<>();
        transparent.add(Material.AIR);
        // Only air is looked through and the search reaches at most 6 blocks, so a sign behind any
        // other block or farther away is not found.
        Block block = p.getTargetBlock(transparent, 6);

        if (block != null && block.getState() instanceof Sign) {
            // 拼接文本并转换颜色代码
            StringBuilder textBuilder = new StringBuilder();
            // Words from args[1] on are joined with single spaces, so /sign 2 &aHello world writes
            // Hello world in green on the second line.
            for (int i = 1; i < args.length; i++) {
                textBuilder.append(args[i]).append(" ");
            }
            String txt = ChatColor.translateAlternateColorCodes('&', textBuilder.toString().trim());

            Sign sign = (Sign) block.getState();
            sign.setLine(line, txt);
            // The new line is written from the block-state snapshot to the block only by update(),
            // so setLine alone would change nothing in the world.
            sign.update();
            p.sendMessage("§7* 第 " + (line + 1) + " 行内容已更新！");
        } else {
            p.sendMessage("§c* 你指向的方块不是告示牌，无法修改。");
        }

        return true;
    }

    // 判断字符串是否为整数
    private boolean isInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }
}
