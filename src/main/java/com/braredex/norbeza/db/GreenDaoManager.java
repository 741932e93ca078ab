/*
 * Keeps one DaoSession for the whole process. getInstance is synchronized, so concurrent first
 * calls still create a single manager. The manager's constructor opens a writable database through
 * DBHelper on the application instance, and every later caller shares the session made there.
 */
package com.braredex.norbeza.db;

import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.db.dao.DaoMaster;
import com.braredex.norbeza.db.dao.DaoSession;

/**
 * 本地数据库（greenDAO）的唯一会话，第一次使用时打开数据库并按 DBHelper 升级。
 */
public class GreenDaoManager {

    private static GreenDaoManager instance;

    private final DaoSession daoSession;

    private GreenDaoManager() {
        DBHelper helper = new DBHelper(ZZApplication.getInstance());
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
