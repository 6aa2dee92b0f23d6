/*
 * Region choice; TaiWan makes ItemNameUtil load ItemName_TW.yml instead.
 */
package me.Demon.DemonPlugin.Util;

public enum AreaType {
    DEFAULT,
    TaiWan
}
