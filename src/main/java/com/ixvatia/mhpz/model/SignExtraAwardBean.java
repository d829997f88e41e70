package com.ixvatia.mhpz.model;

import java.util.List;

/**
 * A text with its awards: the extra awards of the sign-in centre, and the repair offer.
 */
public class SignExtraAwardBean {
    public String desc;
    public List<SignExtraAwardListBean> items;
}
