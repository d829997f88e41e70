/*
 * A single-method callback that receives a BookChapter list, so a lambda can implement it.
 */
package com.ixvatia.mhpz.model;

import java.util.List;

public interface GetBookChapterList {
  void getBookChapterList(List<BookChapter> beans);
}
