/*
 * A mutable record of four public strings, each null until set; setNumber and setPhoneNumber both
 * store into number unchanged.
 */
package model;

/** A contact: its id (pid, the contacts provider's _ID, stored with it), name, number and photo. */
public class Contact {
    public String pid;
    public String name;
    public String number;
    public String photo;

    /**
     * setId is the only accessor for pid; reads go through the public field.
     */
    public void setId(String id) {
        this.pid = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /** The number as read from the phone's contacts. */
    public void setPhoneNumber(String number) {
        this.number = number;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
