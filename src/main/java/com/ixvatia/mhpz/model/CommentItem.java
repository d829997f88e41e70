package com.ixvatia.mhpz.model;

/**
 * One comment on a work: who wrote it, what and when.
 */
public class CommentItem {
    public String nickname;
    public String content;
    public String time;
}
