package com.ixvatia.mhpz.model;

/**
 * Share reply: the link to share, the user's invite code and the text shown with it.
 */
public class ShareBean {
    public String link;
    public String my_code;
    public String desc;
}
