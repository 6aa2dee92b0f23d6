/*
 * Lists four action kinds: RIGHT, LEFT and their AIR variants.
 */
package me.Demon.DemonPlugin.Util;

public enum ActionType {
    RIGHT,
    LEFT,
    RIGHT_AIR,
    LEFT_AIR,
}
