/*
 * Maps ThirdPartGroup objects to THIRD_PART_GROUP rows for greenDAO. The table SQL, the Properties
 * ordinals, the bindValues indices and the readEntity offsets all list ID, NAME and AVATAR in that
 * order. The key is the group's id string, set by the caller, while name and avatar may be null.
 */
package com.braredex.norbeza.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.braredex.norbeza.db.ThirdPartGroup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for ThirdPartGroup, table "THIRD_PART_GROUP", keyed by the group's conversation id.
 */
public class ThirdPartGroupDao extends AbstractDao<ThirdPartGroup, String> {

    public static final String TABLENAME = "THIRD_PART_GROUP";

    /** Columns of THIRD_PART_GROUP. */
    public static class Properties {
        /**
         * Ordinal 0 marks the key column: the cursor reads it at offset+0 and bindValues binds it
         * at index 1.
         */
        public static final Property Id = new Property(0, String.class, "id", true, "ID");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
    }

    public ThirdPartGroupDao(DaoConfig config) {
        super(config);
    }

    public ThirdPartGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ID is NOT NULL. NAME and AVATAR accept NULL, which readEntity turns back into null
        // fields.
        db.execSQL("CREATE TABLE " + constraint + "\"THIRD_PART_GROUP\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"NAME\" TEXT," +
                "\"AVATAR\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THIRD_PART_GROUP\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ThirdPartGroup entity) {
        // The statement is reused, so bindings are cleared first; a null field then leaves NULL
        // rather than the previous group's value. Each bind index is the property's ordinal plus
        // one.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        if (entity.getName() != null) stmt.bindString(2, entity.getName());
        if (entity.getAvatar() != null) stmt.bindString(3, entity.getAvatar());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ThirdPartGroup entity) {
        // Same binding for the Android statement type; change both bindValues methods together.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        if (entity.getName() != null) stmt.bindString(2, entity.getName());
        if (entity.getAvatar() != null) stmt.bindString(3, entity.getAvatar());
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    protected ThirdPartGroup readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes a null field, so a stored group reads back with the same
        // missing values it was written with.
        return new ThirdPartGroup(
                cursor.isNull(offset) ? null : cursor.getString(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected void readEntity(Cursor cursor, ThirdPartGroup entity, int offset) {
        // Refills an existing object using the same column order and null handling.
        entity.setId(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(ThirdPartGroup entity, long rowId) {
        // The id comes from the caller, so the SQLite rowId plays no part.
        return entity.getId();
    }

    @Override
    public String getKey(ThirdPartGroup entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ThirdPartGroup entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
