/*
 * Persists LBeanXiaoHaoGameSearch objects in the LBEAN_XIAO_HAO_GAME_SEARCH table through the
 * AbstractDao hooks. bindValues fills the statement for inserts and updates, and
 * updateKeyAfterInsert stores the new row id. readKey and readEntity rebuild objects from cursor
 * rows. The three columns (id, searchXiaoHaoGame, updatedAt) keep the same order in Properties,
 * createTable, the bind indexes and the cursor offsets.
 */
package com.a3733.gamebox.bean.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LBeanXiaoHaoGameSearchDao extends AbstractDao<LBeanXiaoHaoGameSearch, Long> {

    public static final String TABLENAME = "LBEAN_XIAO_HAO_GAME_SEARCH";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SearchXiaoHaoGame = new Property(1, String.class, "searchXiaoHaoGame", false, "SEARCH_XIAO_HAO_GAME");
        public final static Property UpdatedAt = new Property(2, long.class, "updatedAt", false, "UPDATED_AT");
    }

    public LBeanXiaoHaoGameSearchDao(DaoConfig config) {
        super(config);
    }

    public LBeanXiaoHaoGameSearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * SEARCH_XIAO_HAO_GAME is UNIQUE, so each distinct string can occupy only one row. A plain
     * insert of a string already stored fails, so changing its UPDATED_AT means updating or
     * replacing that row.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LBEAN_XIAO_HAO_GAME_SEARCH\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"SEARCH_XIAO_HAO_GAME\" TEXT UNIQUE," + // 1: searchXiaoHaoGame
                "\"UPDATED_AT\" INTEGER NOT NULL );"); // 2: updatedAt
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LBEAN_XIAO_HAO_GAME_SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LBeanXiaoHaoGameSearch entity) {
        // After clearBindings every parameter is NULL. A null id therefore gets an AUTOINCREMENT
        // value, and a null search string is stored as NULL, which the UNIQUE constraint allows
        // more than once.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String searchXiaoHaoGame = entity.getSearchXiaoHaoGame();
        if (searchXiaoHaoGame != null) {
            stmt.bindString(2, searchXiaoHaoGame);
        }
        // Primitive, so bound at index 3 every time; the code does not interpret the number, which
        // leaves its unit to the callers that set it.
        stmt.bindLong(3, entity.getUpdatedAt());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LBeanXiaoHaoGameSearch entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String searchXiaoHaoGame = entity.getSearchXiaoHaoGame();
        if (searchXiaoHaoGame != null) {
            stmt.bindString(2, searchXiaoHaoGame);
        }
        stmt.bindLong(3, entity.getUpdatedAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id at offset + 0 yields a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LBeanXiaoHaoGameSearch readEntity(Cursor cursor, int offset) {
        // UPDATED_AT at offset + 2 needs no isNull check because the column is NOT NULL.
        LBeanXiaoHaoGameSearch entity = new LBeanXiaoHaoGameSearch(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // searchXiaoHaoGame
                cursor.getLong(offset + 2) // updatedAt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LBeanXiaoHaoGameSearch entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // This overwrites an existing instance, so a NULL search string in the row clears the
        // field.
        entity.setSearchXiaoHaoGame(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdatedAt(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(LBeanXiaoHaoGameSearch entity, long rowId) {
        // Copies the new row id into the entity, so hasKey turns true and later updates address
        // that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LBeanXiaoHaoGameSearch entity) {
        // Tolerates a null entity by returning null; hasKey below has no such check.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LBeanXiaoHaoGameSearch entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
