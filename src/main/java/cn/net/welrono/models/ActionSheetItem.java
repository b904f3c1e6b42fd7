package cn.net.welrono.models;

/**
 * One row of a bottom action sheet: the label shown and, where the choice is sent to the server,
 * its id.
 */
public class ActionSheetItem {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
