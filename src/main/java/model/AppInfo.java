/*
 * A mutable record with public fields; accessors exist only for packageName, and pid starts at
 * zero.
 */
package model;

/** A saved app: its row id in the "apps" table and its package name. */
public class AppInfo {
    public int pid;
    public String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
