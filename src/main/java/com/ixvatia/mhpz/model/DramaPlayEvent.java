/*
 * Carries a long id and an int index, both set by the constructor.
 */
package com.ixvatia.mhpz.model;

public class DramaPlayEvent {
  public DramaPlayEvent(long bid, int position){
    id = bid;
    index = position;
  }

  public long id;
  public int index;
}
