/*
 * Pairs a name with a list of FeedBackAnswerListBean items, forming the middle level between
 * FeedBackAnswerBean and the single title-and-answer entries.
 */
package com.ixvatia.mhpz.model;

import java.util.List;

public class FeedBackAnswerNameBean {

    public String name;
    public List<FeedBackAnswerListBean> list;

    public List<FeedBackAnswerListBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<FeedBackAnswerListBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
