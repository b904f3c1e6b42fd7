package cc.orange.entity;

/** Sticky event: the status bar height in px, which the tabs leave free at their top. */
public class HightEntity {
    private final int hight;

    public HightEntity(int hight) {
        this.hight = hight;
    }

    public int getHight() {
        return hight;
    }
}
