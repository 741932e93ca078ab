/*
 * Builds one DAO per entity from the master's shared configs and registers each under its entity
 * class. Generic session calls on a TRoom, ThirdPartUser or ThirdPartGroup therefore reach the
 * right DAO. Each config is cloned first, so the identity scope set up here belongs to this
 * session alone.
 */
package com.braredex.norbeza.db.dao;

import com.braredex.norbeza.db.TRoom;
import com.braredex.norbeza.db.ThirdPartGroup;
import com.braredex.norbeza.db.ThirdPartUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the local database, holding a DAO per entity.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig tRoomDaoConfig;
    private final DaoConfig thirdPartUserDaoConfig;
    private final DaoConfig thirdPartGroupDaoConfig;

    private final TRoomDao tRoomDao;
    private final ThirdPartUserDao thirdPartUserDao;
    private final ThirdPartGroupDao thirdPartGroupDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope leaves the master's config untouched; without it,
        // sessions would share one cache. A DAO class that was not registered in DaoMaster gives
        // null here, and the clone call then throws a NullPointerException.
        tRoomDaoConfig = daoConfigMap.get(TRoomDao.class).clone();
        tRoomDaoConfig.initIdentityScope(type);
        thirdPartUserDaoConfig = daoConfigMap.get(ThirdPartUserDao.class).clone();
        thirdPartUserDaoConfig.initIdentityScope(type);
        thirdPartGroupDaoConfig = daoConfigMap.get(ThirdPartGroupDao.class).clone();
        thirdPartGroupDaoConfig.initIdentityScope(type);

        tRoomDao = new TRoomDao(tRoomDaoConfig, this);
        thirdPartUserDao = new ThirdPartUserDao(thirdPartUserDaoConfig, this);
        thirdPartGroupDao = new ThirdPartGroupDao(thirdPartGroupDaoConfig, this);

        registerDao(TRoom.class, tRoomDao);
        registerDao(ThirdPartUser.class, thirdPartUserDao);
        registerDao(ThirdPartGroup.class, thirdPartGroupDao);
    }

    /**
     * Empties only this session's cached entities for all three DAOs. Objects already handed out
     * keep their values, and the next load reads the row from the database again.
     */
    public void clear() {
        tRoomDaoConfig.clearIdentityScope();
        thirdPartUserDaoConfig.clearIdentityScope();
        thirdPartGroupDaoConfig.clearIdentityScope();
    }

    public TRoomDao getTRoomDao() {
        return tRoomDao;
    }

    public ThirdPartUserDao getThirdPartUserDao() {
        return thirdPartUserDao;
    }

    public ThirdPartGroupDao getThirdPartGroupDao() {
        return thirdPartGroupDao;
    }
}
