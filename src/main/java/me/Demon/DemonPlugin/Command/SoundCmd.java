/*
 * Lets an operator player open the sound browser or play a named sound to themself at their own
 * location. A name must appear in DemonAPI.SoundList, matched exactly with contains, before
 * Sound.valueOf turns it into a Sound constant. The open keyword opens SoundGui at page 1 instead.
 * Volume and pitch are optional trailing numbers that default to 1. Console senders and
 * non-operators are ignored, and four or more arguments return false.
 */
package me.Demon.DemonPlugin.Command;

import me.Demon.DemonPlugin.DemonAPI;
import me.Demon.DemonPlugin.Listener.SoundGui;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SoundCmd implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player) || !sender.isOp()){
            return true;
        }
        Player p = (Player) sender;
        if(args.length==0){
            sender.sendMessage("");
            sender.sendMessage("§e------- ======= §6魂式工具 §e======= -------");
            sender.sendMessage("§2/sound open §f- §2播放声音");
            sender.sendMessage("§2/sound [音效] §f- §2播放声音");
            sender.sendMessage("§2/sound [音效] <音量> §f- §2播放声音");
            sender.sendMessage("§2/sound [音效] <音量> <音调> §f- §2播放声音");
            sender.sendMessage("§e------- ======= §6魂式工具 §e======= -------");
            sender.sendMessage("");
            return true;
        }else if (args.length==1){
            String key = args[0];
            // open is tested first and in any case, so it always opens the browser rather than
            // being looked up as a sound name.
            if(args[0].equalsIgnoreCase("open")){
                SoundGui.OpenGui(p,1);
            }else if(DemonAPI.SoundList.contains(key)){
                Sound sound = Sound.valueOf(key);
                // Plays to this player only, at volume 1 and pitch 1.
                p.playSound(p.getLocation(), sound, 1, 1);
            }else {
                DemonAPI.sendMessage(sender,"§6"+key+" 貌似不存在");
            }
           return true;
        }else if (args.length==2){
            String key = args[0];
            // With one to three arguments, the key must be listed in DemonAPI.SoundList. Otherwise
            // the player gets a message instead of playback.
            if(DemonAPI.SoundList.contains(key)){
                Sound sound = Sound.valueOf(key);
                float volume;
                try {
                    volume =  Float.parseFloat(args[1]);
                } catch (NumberFormatException e) {
                    // A volume that is not a number, such as loud, returns false, so Bukkit sends
                    // the usage text and no sound plays.
                    return false;
                }
                p.playSound(p.getLocation(), sound, volume, 1);
            }else {
                DemonAPI.sendMessage(sender,"§6"+key+" 貌似不存在");
            }
            return true;
        }else if (args.length==3){
            String key = args[0];
            if(DemonAPI.SoundList.contains(key)){
                Sound sound = Sound.valueOf(key);
                // args[1] is the volume and args[2] is the pitch. In the two-argument form the
                // pitch stays 1. A number that does not parse returns false for the usage.
                float volume, pitch;
                try {
                    volume =  Float.parseFloat(args[1]);
                    pitch =  Float.parseFloat(args[2]);
                } catch (NumberFormatException e) {
                    return false;
                }
                // For example, /sound ENTITY_PLAYER_LEVELUP 0.5 2 plays that sound, if it is
                // listed, at half volume and pitch 2.
                p.playSound(p.getLocation(), sound, volume, pitch);
            }else {
                DemonAPI.sendMessage(sender,"§6"+key+" 貌似不存在");
            }
            return true;
        }



        // Reached only with four or more arguments.
        return false;
    }



}
