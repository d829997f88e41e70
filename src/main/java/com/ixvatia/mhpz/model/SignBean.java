/*
 * Groups the parts of the sign-in centre reply. The extra awards and the repair offer share the
 * SignExtraAwardBean shape.
 */
package com.ixvatia.mhpz.model;

import java.util.List;

/**
 * Sign-in centre reply.
 */
public class SignBean {
    public Sign sign;
    public SignExtraAwardBean sign_extra_award;
    public SignPopBean sign_pop;
    public SignExtraAwardBean repair_info;
    public List<SignCalendarBean> sign_calendar;
    public List<String> sign_rule;

    public static class Sign {
        public String sign_word;
        public String sign_tips;
    }
}
