// Stand-in for the Bukkit 1.12.2 API (not served here): the stand-in server finds handlers by scanning listeners, so this holds nothing.
package org.bukkit.event;

public class HandlerList {
}
