package com.calrorio.read.mode.db;

import com.calrorio.read.app.App;
import com.calrorio.read.mode.gen.DaoMaster;
import com.calrorio.read.mode.gen.DaoSession;

/**
 * greenDAO数据库（阅读记录）
 */
public class DaoDbHelper {
    private static final String DB_NAME = "book_record.db";
    private static volatile DaoDbHelper sInstance;
    private final DaoSession mSession;

    private DaoDbHelper() {
        mSession = new DaoMaster(new DaoMaster.DevOpenHelper(App.mContext, DB_NAME).getWritableDb()).newSession();
    }

    public static DaoDbHelper getInstance() {
        if (sInstance == null) {
            synchronized (DaoDbHelper.class) {
                if (sInstance == null) {
                    sInstance = new DaoDbHelper();
                }
            }
        }
        return sInstance;
    }

    public DaoSession getSession() {
        return mSession;
    }
}
