/*
 * Maps TRoom objects to TROOM rows for greenDAO. createTable and dropTable manage the table, and
 * bindValues writes an entity into a reused insert or update statement. readEntity turns a cursor
 * row back into a TRoom. Column order in Properties, the SQL, the bind indices and the cursor
 * offsets must all agree. The key is the conversation id set by the caller, not a SQLite row id.
 */
package com.braredex.norbeza.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.braredex.norbeza.db.TRoom;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for TRoom, table "TROOM", keyed by conversation id.
 */
public class TRoomDao extends AbstractDao<TRoom, String> {

    public static final String TABLENAME = "TROOM";

    /** Columns of TROOM. */
    public static class Properties {
        /**
         * A property's ordinal is its cursor position relative to offset, and its bind index is
         * the ordinal plus one.
         */
        public static final Property ConversationId = new Property(0, String.class, "conversationId", true, "CONVERSATION_ID");
        public static final Property UnreadCount = new Property(1, int.class, "unreadCount", false, "UNREAD_COUNT");
        public static final Property IsDelete = new Property(2, Boolean.class, "isDelete", false, "IS_DELETE");
        public static final Property UpdateTime = new Property(3, Date.class, "updateTime", false, "UPDATE_TIME");
    }

    public TRoomDao(DaoConfig config) {
        super(config);
    }

    public TRoomDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing TROOM table and its rows are left untouched.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TROOM\" (" +
                "\"CONVERSATION_ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"UNREAD_COUNT\" INTEGER NOT NULL ," +
                "\"IS_DELETE\" INTEGER," +
                "\"UPDATE_TIME\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TROOM\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TRoom entity) {
        // The statement is reused, so bindings are cleared first; a skipped null bind must leave
        // NULL, not the previous entity's value.
        stmt.clearBindings();
        String conversationId = entity.getConversationId();
        // A null id leaves parameter 1 unbound. CONVERSATION_ID is NOT NULL, so SQLite rejects
        // that insert.
        if (conversationId != null) {
            stmt.bindString(1, conversationId);
        }
        stmt.bindLong(2, entity.getUnreadCount());
        // Goes through getIsDelete, so a null isDelete is stored as 0 and never as NULL.
        stmt.bindLong(3, entity.getIsDelete() ? 1L : 0L);
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            // Stored as milliseconds since the epoch; a null date leaves the column NULL.
            stmt.bindLong(4, updateTime.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TRoom entity) {
        stmt.clearBindings();
        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(1, conversationId);
        }
        stmt.bindLong(2, entity.getUnreadCount());
        stmt.bindLong(3, entity.getIsDelete() ? 1L : 0L);
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(4, updateTime.getTime());
        }
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    protected TRoom readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+3 in Properties order. A NULL IS_DELETE, as on rows
        // from before the column existed, gives a null field. Any non-zero value reads as true.
        return new TRoom(
                cursor.isNull(offset) ? null : cursor.getString(offset),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0,
                cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
    }

    @Override
    protected void readEntity(Cursor cursor, TRoom entity, int offset) {
        // Refills an existing object using the same columns and null handling as the constructor
        // path above.
        entity.setConversationId(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setUnreadCount(cursor.getInt(offset + 1));
        entity.setIsDelete(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setUpdateTime(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
    }

    @Override
    protected final String updateKeyAfterInsert(TRoom entity, long rowId) {
        // The key is the conversation id the caller set; the SQLite rowId is ignored.
        return entity.getConversationId();
    }

    @Override
    public String getKey(TRoom entity) {
        return entity != null ? entity.getConversationId() : null;
    }

    @Override
    public boolean hasKey(TRoom entity) {
        return entity.getConversationId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
