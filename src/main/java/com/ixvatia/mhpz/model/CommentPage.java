package com.ixvatia.mhpz.model;

import java.util.List;

/**
 * One page of a work's comments, newest first.
 */
public class CommentPage extends PublicPage {
    public List<CommentItem> list;
}
