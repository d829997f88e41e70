package com.ixvatia.mhpz.model;

import java.util.List;

/**
 * Profile reply: the rows grouped into panels.
 */
public class UserInfoItem {
    private List<List<MineModel>> panel_list;

    public List<List<MineModel>> getPanel_list() {
        return panel_list;
    }
}
