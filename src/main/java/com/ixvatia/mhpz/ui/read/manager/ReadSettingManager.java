package com.ixvatia.mhpz.ui.read.manager;

import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.ui.read.page.PageStyle;
import com.ixvatia.mhpz.utils.ShareUitls;

/**
 * The reader's settings, kept in the app's preferences like its other settings.
 */
public class ReadSettingManager {

    private static final String SHARED_READ_PAGE_STYLE = "shared_read_page_style";

    private static ReadSettingManager readSettingManager;

    public static synchronized ReadSettingManager getInstance() {
        if (readSettingManager == null) {
            readSettingManager = new ReadSettingManager();
        }
        return readSettingManager;
    }

    /** The page background chosen in the reader; BG_0 until one is chosen. */
    public PageStyle getPageStyle() {
        int style = ShareUitls.getInt(BWNApplication.applicationContext, SHARED_READ_PAGE_STYLE, PageStyle.BG_0.ordinal());
        return PageStyle.values()[style];
    }
}
