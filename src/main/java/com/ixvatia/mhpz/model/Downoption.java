package com.ixvatia.mhpz.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

/**
 * A chapter range of a book offered for download, kept in the ObjectBox store (see Downoption_).
 */
@Entity
public class Downoption {

    @Id
    public long id;
    public String label;
    public long s_chapter;
    public int down_num;
    public int down_cunrrent_num;
    public String file_name;
    public boolean isdown;
    public long book_id;
    public String cover;
    public String bookname;
    public String description;
    public String downoption_size;
    public long downoption_date;
    public int start_order;
    public int end_order;
    public boolean showHead;
    public long downTime;

    /** Download running now; not stored. */
    @Transient
    public boolean isDowning;
    /** Badge text shown on the option; not stored. */
    @Transient
    public String tag;
}
