/*
 * Keeps one greenDAO session over book_record.db as a process-wide singleton. init must run before
 * getInstance, which returns null until then. App.onCreate calls init, and each further call
 * replaces the instance with a new session.
 */
package com.calrorio.read.mode.db;

import android.content.Context;

import com.calrorio.read.mode.gen.DaoMaster;
import com.calrorio.read.mode.gen.DaoSession;

/**
 * greenDAO数据库（阅读记录）
 */
public class DaoDbHelper {
    private static final String DB_NAME = "book_record.db";
    private static DaoDbHelper sInstance;
    private final DaoSession mSession;

    private DaoDbHelper(Context context) {
        // Opens the database synchronously on the calling thread. greenDAO's DevOpenHelper drops
        // and recreates its tables on a schema upgrade.
        mSession = new DaoMaster(new DaoMaster.DevOpenHelper(context, DB_NAME).getWritableDb()).newSession();
    }

    //App启动时打开数据库
    public static void init(Context context) {
        sInstance = new DaoDbHelper(context);
    }

    public static DaoDbHelper getInstance() {
        return sInstance;
    }

    public DaoSession getSession() {
        return mSession;
    }
}
