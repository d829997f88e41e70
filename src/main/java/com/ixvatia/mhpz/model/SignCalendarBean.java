package com.ixvatia.mhpz.model;

/**
 * One day of the sign-in calendar; sign_status 2 is a missed day that can be repaired.
 */
public class SignCalendarBean {
    public String date;
    public String day;
    public String award;
    public int sign_status;
    public String repair_sign_title;
}
