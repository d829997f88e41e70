package com.ixvatia.mhpz.model;

/**
 * Whether the sign-in reward pops up (need_pop 1).
 */
public class SignPopBean {
    public int need_pop;
    public String title;
    public int award;
    public String desc;
}
