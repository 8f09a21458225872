/*
 * Static helpers for the reader's on-disk chapter cache: choose a cache root, build a chapter's
 * file path, test whether a chapter is cached, and delete a path recursively. Chapter files sit in
 * a directory per book under Constant.BOOK_CACHE_PATH, named chapterId-subhead plus the .wy
 * suffix. getBookContentFile and isChapterCached must build the same name.
 */
package com.calrorio.read.ui.read;

import android.os.Environment;

import com.calrorio.read.app.App;
import com.calrorio.read.constants.Constant;

import java.io.File;

public class FileUtils {

    public static final String SUFFIX_WY = ".wy";

    public static String getCachePath(){
        //默认存到sd卡
        if (isSdCardExist()) {
            // The external cache is used whenever external storage is mounted; otherwise it falls
            // back to internal cache.
            return App.mContext.getExternalCacheDir().getAbsolutePath();
        } else {
            return App.mContext.getCacheDir().getAbsolutePath();
        }
    }

    //sd卡判断
    public static boolean isSdCardExist() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        } else {
            return false;
        }
    }

    //获取章节内容对应的缓存文件
    public static File getBookContentFile(int bookId, int chapterId,String subhead) {
        // For bookId 12, chapterId 305 and subhead "a" this is BOOK_CACHE_PATH + "12" + separator
        // + "305-a.wy".
        File file = new File(Constant.BOOK_CACHE_PATH + bookId + File.separator
                + chapterId+"-"+subhead + SUFFIX_WY);
        return file;
    }

    public static boolean isChapterCached(int bookId, int chapterId, String subhead) {
        File file = new File(Constant.BOOK_CACHE_PATH + bookId + File.separator
                + chapterId  + "-"+subhead + FileUtils.SUFFIX_WY);
        return file.exists();
    }

    /**
     * 根据路径删除指定的目录或文件，无论存在与否
     *@param filePath  要删除的目录或文件
     */
    public synchronized static void deleteFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }else if (file.isDirectory()) {
            // 如果它是一个目录
            // 声明目录下所有的文件 files[];
            File files[] = file.listFiles();
            // Children are deleted first so the directory is empty before its own delete below.
            for (int i = 0; i < files.length; i++) {
                // 遍历目录下所有的文件
                deleteFile(files[i].getPath());// 把每个文件用这个方法进行迭代
            }
        }
        // The delete result is ignored, and synchronized serializes concurrent deletes on the
        // class.
        file.delete();
    }
}
