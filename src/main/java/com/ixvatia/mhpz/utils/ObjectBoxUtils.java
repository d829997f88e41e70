package com.ixvatia.mhpz.utils;

import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.model.Book;
import com.ixvatia.mhpz.model.BookChapter;
import com.ixvatia.mhpz.model.Downoption;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.BoxStore;

/**
 * The device's store of books, chapters and downloads: the application's ObjectBox store.
 */
public class ObjectBoxUtils {

    private static BoxStore getBoxStore() {
        return BWNApplication.applicationContext.getBoxStore();
    }

    /** Stores the entity (a Book, BookChapter or Downoption), replacing one with the same id. */
    @SuppressWarnings("unchecked")
    public static <T> void addData(T entity) {
        getBoxStore().boxFor((Class<T>) entity.getClass()).put(entity);
    }

    /** The book, or null when it was never opened on this device. */
    public static Book getBook(long bookId) {
        return getBoxStore().boxFor(Book.class).get(bookId);
    }

    public static BookChapter getBookChapter(long chapterId) {
        return getBoxStore().boxFor(BookChapter.class).get(chapterId);
    }

    /** The downloads recorded for a book, oldest first. */
    public static List<Downoption> getDownoptions(long bookId) {
        List<Downoption> list = new ArrayList<>();
        for (Downoption downoption : getBoxStore().boxFor(Downoption.class).getAll()) {
            if (downoption.book_id == bookId) {
                list.add(downoption);
            }
        }
        return list;
    }
}
