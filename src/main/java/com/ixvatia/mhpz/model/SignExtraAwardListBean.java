package com.ixvatia.mhpz.model;

/**
 * One extra award of the sign-in centre.
 */
public class SignExtraAwardListBean {
}
