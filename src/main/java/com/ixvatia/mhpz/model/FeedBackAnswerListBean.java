/*
 * Holds one title and answer pair plus an isClick flag.
 */
package com.ixvatia.mhpz.model;

public class FeedBackAnswerListBean {

    public String title;
    public String answer;
    /**
     * isClick starts true on every new instance, so it reads true until setClick(false) is called.
     */
    public boolean isClick = true;

    public String getAnswer() {
        return answer;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
