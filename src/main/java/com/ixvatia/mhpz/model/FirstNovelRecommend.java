/*
 * Groups three lists, of Audio, Book and Comic entries, behind private fields with getters and
 * setters. Any list that is never set reads as null.
 */
package com.ixvatia.mhpz.model;

import java.util.List;

public class FirstNovelRecommend {

    private List<Audio> audio;
    private List<Book> book;
    private List<Comic> comic;

    public List<Audio> getAudio() {
        return audio;
    }

    public List<Book> getBook() {
        return book;
    }

    public List<Comic> getComic() {
        return comic;
    }

    public void setAudio(List<Audio> audio) {
        this.audio = audio;
    }

    public void setBook(List<Book> book) {
        this.book = book;
    }

    public void setComic(List<Comic> comic) {
        this.comic = comic;
    }

}
