package com.ixvatia.mhpz.ui.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvatia.mhpz.ui.adapter.MyFragmentPagerAdapter;

import java.util.List;

/**
 * The pages of MyFragmentPagerAdapter with their tab titles. A page without a title (page lists
 * may be longer than title lists) gets an empty one.
 */
public class IndexPagerAdapter extends MyFragmentPagerAdapter {

    private final List<String> titles;

    public IndexPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : "";
    }
}
