/*
 * Holds the HobbyDao for one database session, built from a config map that the caller supplies.
 */
package com.gardabex.hobby.db.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig hobbyDaoConfig;

    private final HobbyDao hobbyDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that this session's identity scope, of the given type, is not
        // shared with other sessions built from the same map.
        hobbyDaoConfig = daoConfigMap.get(HobbyDao.class).clone();
        hobbyDaoConfig.initIdentityScope(type);

        hobbyDao = new HobbyDao(hobbyDaoConfig, this);

        registerDao(Hobby.class, hobbyDao);
    }

    public void clear() {
        // Empties only the entity cache. Rows in the database are untouched.
        hobbyDaoConfig.clearIdentityScope();

    }

    public HobbyDao getHobbyDao() {
        return hobbyDao;
    }

}
