package com.ixvatia.mhpz.ui.view.screcyclerview;

/**
 * Tap and long press on an item of a list or menu: section, position in it, and the item.
 */
public interface SCOnItemClickListener {

    void OnItemClickListener(int section, int position, Object obj);

    void OnItemLongClickListener(int section, int position, Object obj);
}
