/*
 * Maps ThirdPartUser objects to THIRD_PART_USER rows for greenDAO. cust_id is the text key, while
 * username, memoname and the profile image URL are nullable text. norbeza_identity_flag is a
 * required integer. bindValues writes the five fields at indices 1 to 5 through null-skipping
 * helpers, and readEntity reads them from offset to offset+4. These positions must match
 * Properties and the CREATE TABLE order.
 */
package com.braredex.norbeza.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.braredex.norbeza.db.ThirdPartUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for ThirdPartUser, table "THIRD_PART_USER", keyed by cust_id.
 */
public class ThirdPartUserDao extends AbstractDao<ThirdPartUser, String> {

    public static final String TABLENAME = "THIRD_PART_USER";

    /** Columns of THIRD_PART_USER. */
    public static class Properties {
        public static final Property Cust_id = new Property(0, String.class, "cust_id", true, "CUST_ID");
        public static final Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public static final Property Memoname = new Property(2, String.class, "memoname", false, "MEMONAME");
        public static final Property Profile_img_url = new Property(3, String.class, "profile_img_url", false, "PROFILE_IMG_URL");
        /**
         * An int, so the object never holds a null flag. Ordinal 4 means bind index 5 and cursor
         * offset+4.
         */
        public static final Property Norbeza_identity_flag = new Property(4, int.class, "norbeza_identity_flag", false, "NORBEZA_IDENTITY_FLAG");
    }

    public ThirdPartUserDao(DaoConfig config) {
        super(config);
    }

    public ThirdPartUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DEFAULT 0 lets an INSERT that leaves out NORBEZA_IDENTITY_FLAG still meet its NOT NULL
        // rule; bindValues itself always binds it.
        db.execSQL("CREATE TABLE " + constraint + "\"THIRD_PART_USER\" (" +
                "\"CUST_ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"USERNAME\" TEXT," +
                "\"MEMONAME\" TEXT," +
                "\"PROFILE_IMG_URL\" TEXT," +
                "\"NORBEZA_IDENTITY_FLAG\" INTEGER NOT NULL DEFAULT 0);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THIRD_PART_USER\"");
    }

    /**
     * Skips null values so the parameter keeps the NULL left by clearBindings, because Android's
     * bindString throws on a null value.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /**
     * Same helper for the Android statement type.
     */
    private static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ThirdPartUser entity) {
        // Clearing first keeps null fields NULL instead of carrying over the previous user's
        // values in the reused statement.
        stmt.clearBindings();
        bindString(stmt, 1, entity.getCust_id());
        bindString(stmt, 2, entity.getUsername());
        bindString(stmt, 3, entity.getMemoname());
        bindString(stmt, 4, entity.getProfile_img_url());
        // Always bound, so a written row holds the object's int value, 0 included.
        stmt.bindLong(5, entity.getNorbeza_identity_flag());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ThirdPartUser entity) {
        stmt.clearBindings();
        bindString(stmt, 1, entity.getCust_id());
        bindString(stmt, 2, entity.getUsername());
        bindString(stmt, 3, entity.getMemoname());
        bindString(stmt, 4, entity.getProfile_img_url());
        stmt.bindLong(5, entity.getNorbeza_identity_flag());
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    protected ThirdPartUser readEntity(Cursor cursor, int offset) {
        // A NULL flag column reads as 0, matching the column default, so an object never lacks a
        // flag; NULL text columns stay null.
        return new ThirdPartUser(
                cursor.isNull(offset) ? null : cursor.getString(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? 0 : cursor.getInt(offset + 4));
    }

    @Override
    protected void readEntity(Cursor cursor, ThirdPartUser entity, int offset) {
        // Refills an existing object with the same null handling as the constructor path.
        entity.setCust_id(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMemoname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProfile_img_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNorbeza_identity_flag(cursor.isNull(offset + 4) ? 0 : cursor.getInt(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(ThirdPartUser entity, long rowId) {
        // The key is the caller's cust_id; the SQLite rowId is ignored.
        return entity.getCust_id();
    }

    @Override
    public String getKey(ThirdPartUser entity) {
        return entity != null ? entity.getCust_id() : null;
    }

    @Override
    public boolean hasKey(ThirdPartUser entity) {
        // Only a non-null cust_id counts as a key, and an insert without one fails on the NOT NULL
        // primary key.
        return entity.getCust_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
