/*
 * Holds a channel string and a list of Categories. Each Categories entry is a group of six String
 * fields, such as cat, cat_name and book_num, with getters and setters.
 */
package com.ixvatia.mhpz.model;

import java.util.List;

public class FenleIItem {
  public List<Categories> categories;
  public String channel;

  /**
   * Categories is an inner class, not a static one, so each instance belongs to an enclosing
   * FenleIItem and must be created from outside as item.new Categories(). book_num and channel_id
   * are Strings, so any numeric use needs parsing first.
   */
  public class Categories {
    public String book_num;
    public String cat;
    public String cat_name;
    public String channel_id;
    public String cover;
    public String sub_title;

    public Categories() {
    }

    public String getBook_num() {
      return this.book_num;
    }

    public String getCat() {
      return this.cat;
    }

    public String getCat_name() {
      return this.cat_name;
    }

    public String getChannel_id() {
      return this.channel_id;
    }

    public String getCover() {
      return this.cover;
    }

    public String getSub_title() {
      return this.sub_title;
    }

    public void setBook_num(String book_num) {
      this.book_num = book_num;
    }

    public void setCat(String cat) {
      this.cat = cat;
    }

    public void setCat_name(String cat_name) {
      this.cat_name = cat_name;
    }

    public void setChannel_id(String channel_id) {
      this.channel_id = channel_id;
    }

    public void setCover(String cover) {
      this.cover = cover;
    }

    public void setSub_title(String sub_title) {
      this.sub_title = sub_title;
    }
  }
}
