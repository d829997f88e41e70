package com.ixvatia.mhpz.model;

/**
 * One row of the profile list. action names what a tap changes ("avatar", "nickname", "gender",
 * "uid"); desc is the current value; the last row of a panel draws a bottom line.
 */
public class MineModel {
    private String title;
    private String desc;
    private String action;
    private boolean bottomLine;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAction() {
        return action;
    }

    public boolean isBottomLine() {
        return bottomLine;
    }

    public void setBottomLine(boolean bottomLine) {
        this.bottomLine = bottomLine;
    }
}
