/*
 * Sets up a database session holding a single DAO for book records, built from a per-session copy
 * of that DAO's configuration. The constructor clones the config, gives the copy an identity scope
 * of the requested type, builds the DAO on it and registers it for the entity class. clear()
 * empties that scope.
 */
package com.calrorio.read.mode.gen;

import com.calrorio.read.ui.read.BookRecordBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bookRecordBeanDaoConfig;

    private final BookRecordBeanDao bookRecordBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning means the identity scope set up next belongs to this session alone, not to the
        // entry in the shared map.
        bookRecordBeanDaoConfig = daoConfigMap.get(BookRecordBeanDao.class).clone();
        bookRecordBeanDaoConfig.initIdentityScope(type);

        bookRecordBeanDao = new BookRecordBeanDao(bookRecordBeanDaoConfig, this);

        // Registering lets the base session's generic entity calls find this DAO by entity class.
        registerDao(BookRecordBean.class, bookRecordBeanDao);
    }
    
    public void clear() {
        // Drops cached entities, so later loads read fresh rows from the database.
        bookRecordBeanDaoConfig.clearIdentityScope();
    }

    public BookRecordBeanDao getBookRecordBeanDao() {
        return bookRecordBeanDao;
    }

}
