/*
 * Page loader for network books that reads chapter text from the cache files FileUtils names. When
 * the reader opens the book, turns or skips chapters, it passes a batch of chapters to
 * mPageChangeListener.onLoadChapter. loadPageList returns null when the chapter's file is not yet
 * cached, and otherwise parses it with loadPages. mAutoPaid set to 1 limits every batch to the
 * current chapter alone.
 */
package com.calrorio.read.ui.read;

import android.content.Context;
import android.support.annotation.Nullable;

import com.calrorio.read.mode.bean.BookContentBean;
import com.calrorio.read.mode.bean.ChapterBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NetPageLoader extends PageLoader {

    public NetPageLoader(Context context, PageView pageView, HashMap<Integer, BookContentBean> contentMap) {
        super(context, pageView, contentMap);
    }


    @Override
    public void openBook(List<ChapterBean> chapterList, int bookId) {
        super.openBook(chapterList, bookId);
        // Cleared after the base setup, then the chapters around the current position are
        // requested.
        isBookOpen = false;
        loadCurrentChapter();
    }

    @Nullable
    @Override
    protected List<TxtPage> loadPageList(int chapterPos) {
        // openBook must run first, since it provides mChapterList.
        if (mChapterList == null) {
            throw new IllegalArgumentException("chapter list must not null");
        }
        ChapterBean bean = mChapterList.get(chapterPos);
        File file = FileUtils.getBookContentFile(mBookId,bean.getChapterid(),bean.getSubhead());

        if (!file.exists()) return null;

        FileReader fileReader = null;
        try {
            fileReader = new FileReader(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The cached text is split into pages by the inherited loadPages.
        return  loadPages(bean, new BufferedReader(fileReader));
    }

    @Override
    boolean prevChapter() {
        if (!super.prevChapter()) return false;
        // Once the base step succeeds, status 2 requests chapters and returns true and status 1
        // requests them but returns false. Any other status returns false without a request.
        if (mStatus == 2) {
            loadCurrentChapter();
            return true;
        } else if (mStatus == 1) {
            loadCurrentChapter();
            return false;
        }
        return false;
    }

    @Override
    boolean nextChapter() {
        if (!super.nextChapter()) return false;

        // As in prevChapter, except that status 2 requests only the current chapter and the next.
        if (mStatus == 2) {
            loadNextChapter();
            return true;
        } else if (mStatus == 1) {
            loadCurrentChapter();
            return false;
        }
        return false;
    }



    @Override
    public void skipToChapter(int chapterPos) {
        super.skipToChapter(chapterPos);
        // After the base jump, the chapters around the new position are requested.
        loadCurrentChapter();
    }



    /**
           * 加载当前章节前后5章
           */
    private void loadCurrentChapter() {
        if (mPageChangeListener != null) {
            List<ChapterBean> list;
            // With mAutoPaid at 1 only the current chapter is requested.
            if(mAutoPaid == 1){
                list = new ArrayList<>(1);
                list.add(mChapterList.get(mCurChapterPos));
            }else {
                list = new ArrayList<>(5);
                int currentChapter = mCurChapterPos;
                list.add(mChapterList.get(currentChapter));
                // 取前 2 和后 2
                if (mCurChapterPos != mChapterList.size()) {
                    // With 10 chapters and current 8, nextCount is min(11, 10) = 10, adding
                    // chapter 9, and preCount is 6, adding 6 and 7, so the list is current, then
                    // following, then preceding, at most five.
                    int nextCount = (currentChapter + 1 + 2) > mChapterList.size() ? mChapterList.size() : currentChapter + 1 + 2;
                    list.addAll(mChapterList.subList(currentChapter + 1, nextCount));
                }
                if (mCurChapterPos != 0) {
                    int preCount = (currentChapter - 2) < 0 ? 0 : currentChapter - 2;
                    list.addAll(mChapterList.subList(preCount, currentChapter));
                }
            }


            // 提示更新
            mPageChangeListener.onLoadChapter(list, mCurChapterPos);
        }
    }

    /**
     * 加载当前章节及其后一章
     */
    private void loadNextChapter() {
        if (mPageChangeListener != null) {
            int currentChapter = mCurChapterPos;
            // 提示加载两章
            List<ChapterBean> list;
            if(mAutoPaid == 1){
                list = new ArrayList<>(1);
                list.add(mChapterList.get(mCurChapterPos));
            }else {
                // Current chapter plus the following one, clamped so the last chapter yields only
                // itself; subList gives a view backed by mChapterList.
                int nextCount = currentChapter +2;
                nextCount = (nextCount) > mChapterList.size() ? mChapterList.size() : nextCount  ;
                list = mChapterList.subList(currentChapter, nextCount);
            }
            mPageChangeListener.onLoadChapter(list, mCurChapterPos);
        }
    }
}
