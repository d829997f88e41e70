package com.ixvatia.mhpz.model;

import java.util.Objects;

/**
 * A label and the colour it is drawn in; fastjson fills it through the setters. Equal when both
 * values are equal, so dramas holding equal tags are equal too.
 */
public class BaseTag {
    private String tab;
    private String color;

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseTag)) return false;
        BaseTag other = (BaseTag) o;
        return Objects.equals(tab, other.tab) && Objects.equals(color, other.color);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tab, color);
    }
}
