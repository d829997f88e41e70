package com.ixvatia.mhpz.model;

import com.ixvatia.mhpz.ui.bwad.BaseAd;

import java.util.List;

/**
 * A store block: its title, layout style and items; a block with a non-zero ad_type is an ad
 * slot. expire_time is the countdown in seconds, 0 for none.
 */
public class BaseLabelBean extends BaseAd {
    public String label;
    public int style;
    public long expire_time;
    public String recommend_id;
    public boolean can_refresh;
    public List<BaseBookComic> list;

    public String getLabel() {
        return label;
    }

    public int getStyle() {
        return style;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public boolean isCan_refresh() {
        return can_refresh;
    }

    public List<BaseBookComic> getList() {
        return list;
    }
}
