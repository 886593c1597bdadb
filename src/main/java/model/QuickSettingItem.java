/*
 * A mutable record; the two-argument constructor sets icon and name and leaves pid at zero.
 */
package model;

/** A quick-setting tile: its row id, icon drawable and name. */
public class QuickSettingItem {
    public int pid;
    public int icon;
    public String name;

    public QuickSettingItem() {
    }

    public QuickSettingItem(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
