/*
 * Holds one episode's fields, including a drama_id, and gives it value semantics over all fourteen
 * fields. equals compares the eleven primitives first and then the three Strings null-safely, and
 * hashCode folds the same fields in with multiplier 59. Counters such as play_num and the *_at
 * values also take part, so two copies of one episode whose play_num differs are unequal and hash
 * differently. When Drama compares or hashes its drama_list, it relies on these methods.
 */
package com.ixvatia.mhpz.model;

public class DramaEpisode{
  private long id;
  private long drama_id;
  private String title;
  private String content;
  private long size;
  private int duration_time;
  private byte is_vip;
  private short display_order;
  private String ip;
  private long play_num;
  private byte upload_type;
  private long created_at;
  private long updated_at;
  private long deleted_at;

  /**
   * Overridable hook that lets a subclass decline equality with a plain DramaEpisode. equals calls
   * it on the other object to keep the test symmetric.
   */
  protected boolean canEqual(Object o) {
    return o instanceof DramaEpisode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DramaEpisode)) {
      return false;
    }
    DramaEpisode other = (DramaEpisode) o;
    if (!other.canEqual(this)) {
      return false;
    }
    // A matching id alone is not enough: every later field must match too, so a copy with any
    // changed value does not equal the old one.
    if (getId() != other.getId()) {
      return false;
    }
    if (getDrama_id() != other.getDrama_id()) {
      return false;
    }
    if (getSize() != other.getSize()) {
      return false;
    }
    if (getDuration_time() != other.getDuration_time()) {
      return false;
    }
    if (getIs_vip() != other.getIs_vip()) {
      return false;
    }
    if (getDisplay_order() != other.getDisplay_order()) {
      return false;
    }
    if (getPlay_num() != other.getPlay_num()) {
      return false;
    }
    if (getUpload_type() != other.getUpload_type()) {
      return false;
    }
    if (getCreated_at() != other.getCreated_at()) {
      return false;
    }
    if (getUpdated_at() != other.getUpdated_at()) {
      return false;
    }
    if (getDeleted_at() != other.getDeleted_at()) {
      return false;
    }
    // Strings compare null-safely. Both null is a match and one null is a mismatch; otherwise
    // String.equals decides.
    if (getTitle() == null ? other.getTitle() != null : !getTitle().equals(other.getTitle())) {
      return false;
    }
    if (getContent() == null ? other.getContent() != null : !getContent().equals(other.getContent())) {
      return false;
    }
    if (getIp() == null ? other.getIp() != null : !getIp().equals(other.getIp())) {
      return false;
    }
    return true;
  }

  /**
   * Uses the same fourteen fields as equals, so equal episodes always produce equal hashes. If any
   * field changes while the object is in a HashSet or serves as a HashMap key, it is left in the
   * wrong bucket.
   */
  @Override
  public int hashCode() {
    final int prime = 59;
    int result = 1;
    long idValue = getId();
    // Folds the long into an int by XORing its high and low halves. For id 0xFFFFFFFF00000001 the
    // halves are 0xFFFFFFFF and 1, giving 0xFFFFFFFE, which is -2 as an int.
    result = result * prime + (int) (idValue >>> 32 ^ idValue);
    long dramaId = getDrama_id();
    result = result * prime + (int) (dramaId >>> 32 ^ dramaId);
    long sizeValue = getSize();
    result = result * prime + (int) (sizeValue >>> 32 ^ sizeValue);
    result = result * prime + getDuration_time();
    // Bytes and shorts are sign-extended to int before the addition, so an is_vip of -1 adds -1
    // here.
    result = result * prime + getIs_vip();
    result = result * prime + getDisplay_order();
    long playNum = getPlay_num();
    result = result * prime + (int) (playNum >>> 32 ^ playNum);
    result = result * prime + getUpload_type();
    long createdAt = getCreated_at();
    result = result * prime + (int) (createdAt >>> 32 ^ createdAt);
    long updatedAt = getUpdated_at();
    result = result * prime + (int) (updatedAt >>> 32 ^ updatedAt);
    long deletedAt = getDeleted_at();
    result = result * prime + (int) (deletedAt >>> 32 ^ deletedAt);
    // A null String adds 43 instead of its hash, which keeps hashCode free of
    // NullPointerException.
    result = result * prime + (getTitle() == null ? 43 : getTitle().hashCode());
    result = result * prime + (getContent() == null ? 43 : getContent().hashCode());
    result = result * prime + (getIp() == null ? 43 : getIp().hashCode());
    return result;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public long getDrama_id() {
    return drama_id;
  }

  public void setDrama_id(long drama_id) {
    this.drama_id = drama_id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public long getSize() {
    return size;
  }

  public void setSize(long size) {
    this.size = size;
  }

  public int getDuration_time() {
    return duration_time;
  }

  public void setDuration_time(int duration_time) {
    this.duration_time = duration_time;
  }

  public byte getIs_vip() {
    return is_vip;
  }

  public void setIs_vip(byte is_vip) {
    this.is_vip = is_vip;
  }

  public short getDisplay_order() {
    return display_order;
  }

  public void setDisplay_order(short display_order) {
    this.display_order = display_order;
  }

  public String getIp() {
    return ip;
  }

  public void setIp(String ip) {
    this.ip = ip;
  }

  public long getPlay_num() {
    return play_num;
  }

  public void setPlay_num(long play_num) {
    this.play_num = play_num;
  }

  public byte getUpload_type() {
    return upload_type;
  }

  public void setUpload_type(byte upload_type) {
    this.upload_type = upload_type;
  }

  public long getCreated_at() {
    return created_at;
  }

  public void setCreated_at(long created_at) {
    this.created_at = created_at;
  }

  public long getUpdated_at() {
    return updated_at;
  }

  public void setUpdated_at(long updated_at) {
    this.updated_at = updated_at;
  }

  public long getDeleted_at() {
    return deleted_at;
  }

  public void setDeleted_at(long deleted_at) {
    this.deleted_at = deleted_at;
  }

  /**
   * Lists every field in declaration order, and content is printed in full however long it is.
   */
  @Override
  public String toString() {
    return "DramaEpisode(id=" + getId() + ", drama_id=" + getDrama_id() + ", title=" + getTitle() + ", content="
        + getContent() + ", size=" + getSize() + ", duration_time=" + getDuration_time() + ", is_vip="
        + getIs_vip() + ", display_order=" + getDisplay_order() + ", ip=" + getIp() + ", play_num="
        + getPlay_num() + ", upload_type=" + getUpload_type() + ", created_at=" + getCreated_at()
        + ", updated_at=" + getUpdated_at() + ", deleted_at=" + getDeleted_at() + ")";
  }
}
