/*
 * Sets a menu item's content description or tooltip text by calling the SupportMenuItem directly.
 * Each helper returns what the item's setter returns, and both accept null text, as the
 * annotations allow.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.menu;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemCompat {
    @NonNull
    public static MenuItem setContentDescription(SupportMenuItem item, @Nullable CharSequence description) {
        return item.setContentDescription(description);
    }

    @NonNull
    public static MenuItem setTooltipText(SupportMenuItem item, @Nullable CharSequence tooltipText) {
        return item.setTooltipText(tooltipText);
    }
}
