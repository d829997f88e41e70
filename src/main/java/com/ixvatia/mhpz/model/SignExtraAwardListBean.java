package com.ixvatia.mhpz.model;

/**
 * One extra award of the sign-in centre.
 */
public class SignExtraAwardListBean {
    public String title;
    public String award;
    /** 1 when the streak has reached it. */
    public int status;
}
