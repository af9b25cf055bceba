/*
 * Per-session access to ResumableDB. The constructor clones the DAO config from DaoMaster, so this
 * session's identity cache stays apart from other sessions'. It then builds ResumableDBDao on that
 * clone and registers it for lookups by entity class.
 */
package com.solsavio.common.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.solsavio.common.model.ResumableDB;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig resumableDBDaoConfig;

    private final ResumableDBDao resumableDBDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's shared config untouched; if ResumableDBDao were not
        // registered, get would return null and this line would throw.
        resumableDBDaoConfig = daoConfigMap.get(ResumableDBDao.class).clone();
        resumableDBDaoConfig.initIdentityScope(type);

        resumableDBDao = new ResumableDBDao(resumableDBDaoConfig, this);

        // Maps the entity class to its DAO so the session's generic methods find it.
        registerDao(ResumableDB.class, resumableDBDao);
    }

    public void clear() {
        // Drops only this session's cached entities; later loads read from the database again.
        resumableDBDaoConfig.clearIdentityScope();
    }

    public ResumableDBDao getResumableDBDao() {
        return resumableDBDao;
    }
}
