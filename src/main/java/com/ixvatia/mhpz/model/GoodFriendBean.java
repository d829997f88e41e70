/*
 * Extends PublicPage with a list of entries, each holding two strings: created_at and nickname.
 */
package com.ixvatia.mhpz.model;

import java.util.List;

public class GoodFriendBean extends PublicPage {
    public List<GoodFriendListBean> list;

    public class GoodFriendListBean {
        public String created_at;
        public String nickname;

    }
}
