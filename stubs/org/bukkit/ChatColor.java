// Stand-in for the Bukkit 1.12.2 API (not served here): colour code translation only.
package org.bukkit;

public final class ChatColor {
    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

    /** Turns altChar into § where the next character is a colour or format code. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altChar && CODES.indexOf(chars[i + 1]) >= 0) {
                chars[i] = '§';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
