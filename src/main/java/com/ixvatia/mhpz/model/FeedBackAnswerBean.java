/*
 * Top level of a nested structure: a list of named groups, each a FeedBackAnswerNameBean holding
 * its own items.
 */
package com.ixvatia.mhpz.model;

import java.util.List;

public class FeedBackAnswerBean {

    public List<FeedBackAnswerNameBean> help_list;

    public List<FeedBackAnswerNameBean> getHelp_list() {
        return help_list;
    }

    public void setHelp_list(List<FeedBackAnswerNameBean> help_list) {
        this.help_list = help_list;
    }

}
