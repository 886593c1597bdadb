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

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
