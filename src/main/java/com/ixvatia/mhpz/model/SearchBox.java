package com.ixvatia.mhpz.model;

import java.util.List;

/**
 * One filter row: the request field it sets and the values to choose from.
 */
public class SearchBox {
    public String field;
    public List<SearchBoxLabe> list;

    public static class SearchBoxLabe {
        public String display;
        public String value;
        /**
         * 1 when the value is chosen.
         */
        public int checked;

        public String getDisplay() {
            return display;
        }
    }
}
