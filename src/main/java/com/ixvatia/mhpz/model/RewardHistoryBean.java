package com.ixvatia.mhpz.model;

import java.util.List;

/**
 * One page of the user's reward records.
 */
public class RewardHistoryBean extends PublicPage {
    public List<Item> list;

    public static class Item {
        public String title;
        public String award;
        public String date;
    }
}
