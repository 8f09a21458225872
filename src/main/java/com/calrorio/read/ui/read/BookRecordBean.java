/*
 * A greenDAO entity holding one reading position per book. PageLoader.openBook loads it by book
 * id, and saveRecord writes it with insertOrReplace, so each book has at most one row.
 */
package com.calrorio.read.ui.read;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 阅读记录（书籍id、章节、页码）
 */
@Entity
public class BookRecordBean {
    /**
     * The primary key is the book id as a string, so book 42 is stored under "42".
     */
    @Id
    private String bookId;
    /**
     * Chapter index into the chapter list; openBook clamps it into range when restoring.
     */
    private int chapter;
    /**
     * A 1-based page number as written by saveRecord; openChapter subtracts 1 to get the page
     * index.
     */
    private int pagePos;

    public BookRecordBean(String bookId, int chapter, int pagePos) {
        this.bookId = bookId;
        this.chapter = chapter;
        this.pagePos = pagePos;
    }

    /**
     * saveRecord builds records through this constructor and fills them with setters.
     */
    public BookRecordBean() {
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }
}
