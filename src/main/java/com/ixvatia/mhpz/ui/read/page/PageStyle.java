package com.ixvatia.mhpz.ui.read.page;

/**
 * The reader's page backgrounds; BG_7 is the dark one (TTAdShow gives ads on it a dark frame).
 */
public enum PageStyle {
    BG_0, BG_1, BG_2, BG_3, BG_4, BG_5, BG_6, BG_7
}
