package com.ixvatia.mhpz.model;

/**
 * One notice in the message list.
 */
public class MessageListBean {
    public String title;
    public String content;
    public String date;
}
