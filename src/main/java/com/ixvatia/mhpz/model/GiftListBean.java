/*
 * Holds one gift entry: id, price, icon, title and flag, plus a public chose flag.
 */
package com.ixvatia.mhpz.model;

public class GiftListBean {

    /**
     * chose has no getter or setter, so it is reached only through the field; it starts false.
     */
    public boolean chose;

    public String flag;
    public int gift_id;
    /**
     * The price is kept as a String, so arithmetic on it needs parsing first.
     */
    public String gift_price;
    public String icon;
    public String title;


    public String getGift_price() {
        return gift_price;
    }

    public String getFlag() {
        return flag;
    }

    public int getGift_id() {
        return gift_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setGift_price(String gift_price) {
        this.gift_price = gift_price;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
