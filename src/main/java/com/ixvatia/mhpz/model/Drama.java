/*
 * Holds one drama record with scalar details, a tag list and an episode list, and gives it value
 * semantics. equals and hashCode both cover all seventeen fields, and toString prints every one of
 * them. Primitive fields are compared before object fields, and each object field is compared
 * null-safely, so two instances built from the same values are equal and have equal hash codes.
 * Because the List fields take part, equality also depends on the tags and episodes held and on
 * their order.
 */
package com.ixvatia.mhpz.model;

import java.util.List;

public class Drama {
  private long drama_id;
  private String name;
  private String cover;

  /**
   * 横图
   */
  private String horizontal_cover;
  private String description;
  private List<BaseTag> tag;
  private String finished;
  /**
   * Stored as a byte next to the String finished; the two are independent, and equals checks each
   * one separately.
   */
  private byte is_finished;
  private String flag;
  private List<DramaEpisode> drama_list;
  /**
   * A short, so counts above 32767 cannot be stored here.
   */
  private short total_chapters;
  private boolean is_fav;
  private int favors;
  private long total_views;
  private String last_chapter_time;
  private long last_chapter_id;
  private String last_chapter;

  /**
   * Lets a subclass refuse equality with a plain Drama. equals calls it on the other object so the
   * test stays symmetric when only one side overrides it.
   */
  protected boolean canEqual(Object o) {
    return o instanceof Drama;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Drama)) {
      return false;
    }
    Drama other = (Drama) o;
    // Calling this on other rather than on this keeps a.equals(b) and b.equals(a) in agreement
    // when only one of them is a subclass that overrides canEqual.
    if (!other.canEqual(this)) {
      return false;
    }
    // Primitives are checked first because they are cheap. The first mismatch returns false
    // without looking at any later field.
    if (getDrama_id() != other.getDrama_id()) {
      return false;
    }
    if (getIs_finished() != other.getIs_finished()) {
      return false;
    }
    if (getTotal_chapters() != other.getTotal_chapters()) {
      return false;
    }
    if (is_fav() != other.is_fav()) {
      return false;
    }
    if (getFavors() != other.getFavors()) {
      return false;
    }
    if (getTotal_views() != other.getTotal_views()) {
      return false;
    }
    if (getLast_chapter_id() != other.getLast_chapter_id()) {
      return false;
    }
    // Null-safe test: two nulls count as equal, and one null against a value counts as different.
    // Otherwise String.equals decides.
    if (getName() == null ? other.getName() != null : !getName().equals(other.getName())) {
      return false;
    }
    if (getCover() == null ? other.getCover() != null : !getCover().equals(other.getCover())) {
      return false;
    }
    if (getHorizontal_cover() == null ? other.getHorizontal_cover() != null
        : !getHorizontal_cover().equals(other.getHorizontal_cover())) {
      return false;
    }
    if (getDescription() == null ? other.getDescription() != null
        : !getDescription().equals(other.getDescription())) {
      return false;
    }
    // List.equals compares the sizes and then the elements pairwise in order, so the same tags in
    // a different order make two dramas unequal.
    if (getTag() == null ? other.getTag() != null : !getTag().equals(other.getTag())) {
      return false;
    }
    if (getFinished() == null ? other.getFinished() != null : !getFinished().equals(other.getFinished())) {
      return false;
    }
    if (getFlag() == null ? other.getFlag() != null : !getFlag().equals(other.getFlag())) {
      return false;
    }
    if (getDrama_list() == null ? other.getDrama_list() != null
        : !getDrama_list().equals(other.getDrama_list())) {
      return false;
    }
    if (getLast_chapter_time() == null ? other.getLast_chapter_time() != null
        : !getLast_chapter_time().equals(other.getLast_chapter_time())) {
      return false;
    }
    if (getLast_chapter() == null ? other.getLast_chapter() != null
        : !getLast_chapter().equals(other.getLast_chapter())) {
      return false;
    }
    return true;
  }

  /**
   * Mixes every field into the result with multiplier 59, using the same fields as equals, so
   * equal objects always get equal hashes. Starting from 1 with all numbers zero, the first two
   * steps give 1*59+0 = 59 and 59*59+0 = 3481.
   */
  @Override
  public int hashCode() {
    final int prime = 59;
    int result = 1;
    long dramaId = getDrama_id();
    // >>> binds tighter than ^, so the high 32 bits are folded onto the low 32 before the cast.
    // For drama_id 0x100000005 the low word of the result is 1 ^ 5 = 4.
    result = result * prime + (int) (dramaId >>> 32 ^ dramaId);
    result = result * prime + getIs_finished();
    result = result * prime + getTotal_chapters();
    // A boolean adds 79 for true and 97 for false, so each state changes the hash by a different
    // nonzero amount.
    result = result * prime + (is_fav() ? 79 : 97);
    result = result * prime + getFavors();
    long totalViews = getTotal_views();
    result = result * prime + (int) (totalViews >>> 32 ^ totalViews);
    long lastChapterId = getLast_chapter_id();
    result = result * prime + (int) (lastChapterId >>> 32 ^ lastChapterId);
    // A null field adds the constant 43 in place of a hash code, so missing values never cause a
    // NullPointerException.
    result = result * prime + (getName() == null ? 43 : getName().hashCode());
    result = result * prime + (getCover() == null ? 43 : getCover().hashCode());
    result = result * prime + (getHorizontal_cover() == null ? 43 : getHorizontal_cover().hashCode());
    result = result * prime + (getDescription() == null ? 43 : getDescription().hashCode());
    // List.hashCode depends on each element's hash and on their order, which matches the ordered
    // comparison in equals.
    result = result * prime + (getTag() == null ? 43 : getTag().hashCode());
    result = result * prime + (getFinished() == null ? 43 : getFinished().hashCode());
    result = result * prime + (getFlag() == null ? 43 : getFlag().hashCode());
    result = result * prime + (getDrama_list() == null ? 43 : getDrama_list().hashCode());
    result = result * prime + (getLast_chapter_time() == null ? 43 : getLast_chapter_time().hashCode());
    result = result * prime + (getLast_chapter() == null ? 43 : getLast_chapter().hashCode());
    return result;
  }

  public long getDrama_id() {
    return drama_id;
  }

  public void setDrama_id(long drama_id) {
    this.drama_id = drama_id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getCover() {
    return cover;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public String getHorizontal_cover() {
    return horizontal_cover;
  }

  public void setHorizontal_cover(String horizontal_cover) {
    this.horizontal_cover = horizontal_cover;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public List<BaseTag> getTag() {
    return tag;
  }

  public void setTag(List<BaseTag> tag) {
    this.tag = tag;
  }

  public String getFinished() {
    return finished;
  }

  public void setFinished(String finished) {
    this.finished = finished;
  }

  public byte getIs_finished() {
    return is_finished;
  }

  public void setIs_finished(byte is_finished) {
    this.is_finished = is_finished;
  }

  public String getFlag() {
    return flag;
  }

  public void setFlag(String flag) {
    this.flag = flag;
  }

  public List<DramaEpisode> getDrama_list() {
    return drama_list;
  }

  public void setDrama_list(List<DramaEpisode> drama_list) {
    this.drama_list = drama_list;
  }

  public short getTotal_chapters() {
    return total_chapters;
  }

  public void setTotal_chapters(short total_chapters) {
    this.total_chapters = total_chapters;
  }

  /**
   * The accessors for is_fav are named is_fav() and set_fav(), without the usual get or is prefix;
   * equals, hashCode and toString call is_fav() directly.
   */
  public boolean is_fav() {
    return is_fav;
  }

  public void set_fav(boolean is_fav) {
    this.is_fav = is_fav;
  }

  public int getFavors() {
    return favors;
  }

  public void setFavors(int favors) {
    this.favors = favors;
  }

  public long getTotal_views() {
    return total_views;
  }

  public void setTotal_views(long total_views) {
    this.total_views = total_views;
  }

  public String getLast_chapter_time() {
    return last_chapter_time;
  }

  public void setLast_chapter_time(String last_chapter_time) {
    this.last_chapter_time = last_chapter_time;
  }

  public long getLast_chapter_id() {
    return last_chapter_id;
  }

  public void setLast_chapter_id(long last_chapter_id) {
    this.last_chapter_id = last_chapter_id;
  }

  public String getLast_chapter() {
    return last_chapter;
  }

  public void setLast_chapter(String last_chapter) {
    this.last_chapter = last_chapter;
  }

  /**
   * Prints every field in declaration order. tag and drama_list print through List.toString, which
   * calls each element's toString, so a long episode list yields a long string.
   */
  @Override
  public String toString() {
    return "Drama(drama_id=" + getDrama_id() + ", name=" + getName() + ", cover=" + getCover()
        + ", horizontal_cover=" + getHorizontal_cover() + ", description=" + getDescription() + ", tag="
        + getTag() + ", finished=" + getFinished() + ", is_finished=" + getIs_finished() + ", flag="
        + getFlag() + ", drama_list=" + getDrama_list() + ", total_chapters=" + getTotal_chapters()
        + ", is_fav=" + is_fav() + ", favors=" + getFavors() + ", total_views=" + getTotal_views()
        + ", last_chapter_time=" + getLast_chapter_time() + ", last_chapter_id=" + getLast_chapter_id()
        + ", last_chapter=" + getLast_chapter() + ")";
  }
}
