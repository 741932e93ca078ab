/*
 * Ties the three entity DAOs to one database. The static helpers create or drop TROOM,
 * THIRD_PART_USER and THIRD_PART_GROUP together. The constructor registers each DAO class so that
 * its config lands in daoConfigMap, and newSession hands that map to a new DaoSession. OpenHelper
 * opens the file at SCHEMA_VERSION and builds every table on a fresh install, while a subclass
 * must supply onUpgrade.
 */
package com.braredex.norbeza.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry to the local database: creates the tables and opens sessions.
 * Schema version 4 (TROOM.IS_DELETE, THIRD_PART_USER.MEMONAME and NORBEZA_IDENTITY_FLAG are the
 * columns the upgrades in DBHelper add).
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Given both to AbstractDaoMaster and to OpenHelper. Raising it sends existing databases
     * through onUpgrade, so every column change in the createTable SQL needs a matching upgrade
     * step.
     */
    public static final int SCHEMA_VERSION = 4;

    public static void createAllTables(Database db, boolean ifNotExists) {
        TRoomDao.createTable(db, ifNotExists);
        ThirdPartUserDao.createTable(db, ifNotExists);
        ThirdPartGroupDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        TRoomDao.dropTable(db, ifExists);
        ThirdPartUserDao.dropTable(db, ifExists);
        ThirdPartGroupDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(TRoomDao.class);
        registerDaoClass(ThirdPartUserDao.class);
        registerDaoClass(ThirdPartGroupDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With the Session scope, loading the same key twice in one session returns the same
        // cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Opens the database at SCHEMA_VERSION and creates the tables on first use. Subclasses bring
     * older schemas up to date in onUpgrade.
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because onCreate only runs on a database with no tables yet.
            createAllTables(db, false);
        }
    }
}
