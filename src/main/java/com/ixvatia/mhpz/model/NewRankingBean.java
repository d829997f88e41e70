package com.ixvatia.mhpz.model;

import java.util.List;

/**
 * Ranking index reply: the ranking tabs and the first page of the first tab.
 */
public class NewRankingBean {
    public List<Cank_tab> rank_tab;
    public OptionItem list;

    public static class Cank_tab {
        public String rank_type;
        public String label;
        public String tips;
        public String update_time;
    }
}
