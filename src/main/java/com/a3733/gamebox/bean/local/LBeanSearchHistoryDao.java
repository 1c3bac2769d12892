/*
 * Stores LBeanSearchHistory objects in the LBEAN_SEARCH_HISTORY table for AbstractDao. bindValues
 * writes an entity's seven fields into a prepared insert or update statement, and
 * updateKeyAfterInsert copies the new row id back. readKey and readEntity turn cursor rows into
 * objects. The Properties ordinals, the createTable column list, the bind indexes and the cursor
 * offsets all follow one order (id, uniqueKey, searchKeyText, updatedAt, type, mId, bigId) and
 * must change together.
 */
package com.a3733.gamebox.bean.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LBeanSearchHistoryDao extends AbstractDao<LBeanSearchHistory, Long> {

    /**
     * createTable and dropTable repeat this name literally in their SQL, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "LBEAN_SEARCH_HISTORY";

    public static class Properties {
        /**
         * The first argument is the column position. It is used as the cursor offset and, plus
         * one, as the bind index. true marks the primary key, and the last argument is the SQL
         * column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UniqueKey = new Property(1, String.class, "uniqueKey", false, "UNIQUE_KEY");
        public final static Property SearchKeyText = new Property(2, String.class, "searchKeyText", false, "SEARCH_KEY_TEXT");
        public final static Property UpdatedAt = new Property(3, long.class, "updatedAt", false, "UPDATED_AT");
        /**
         * type is a primitive int, so its column is NOT NULL and an entity that never set it
         * stores 0.
         */
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property MId = new Property(5, String.class, "mId", false, "M_ID");
        public final static Property BigId = new Property(6, String.class, "bigId", false, "BIG_ID");
    }

    public LBeanSearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public LBeanSearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UNIQUE_KEY is the only UNIQUE column. A plain insert with an existing uniqueKey is
        // rejected, while rows whose uniqueKey is NULL never conflict with each other. The
        // primitive updatedAt and type get NOT NULL integer columns.
        db.execSQL("CREATE TABLE " + constraint + "\"LBEAN_SEARCH_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"UNIQUE_KEY\" TEXT UNIQUE," + // 1: uniqueKey
                "\"SEARCH_KEY_TEXT\" TEXT," + // 2: searchKeyText
                "\"UPDATED_AT\" INTEGER NOT NULL," + // 3: updatedAt
                "\"TYPE\" INTEGER NOT NULL," + // 4: type
                "\"M_ID\" TEXT," + // 5: mId
                "\"BIG_ID\" TEXT );"); // 6: bigId
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LBEAN_SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LBeanSearchHistory entity) {
        // Clearing first turns every parameter to NULL, so each null string skipped below is
        // stored as NULL rather than as the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uniqueKey = entity.getUniqueKey();
        if (uniqueKey != null) {
            stmt.bindString(2, uniqueKey);
        }

        String searchKeyText = entity.getSearchKeyText();
        if (searchKeyText != null) {
            stmt.bindString(3, searchKeyText);
        }
        // Primitives are bound unconditionally at indexes 4 and 5; type widens from int to long
        // for bindLong.
        stmt.bindLong(4, entity.getUpdatedAt());
        stmt.bindLong(5, entity.getType());

        // The trailing strings follow the same null rule, so mId lands at index 6 and bigId at 7,
        // each its ordinal plus one.
        String mId = entity.getMId();
        if (mId != null) {
            stmt.bindString(6, mId);
        }

        String bigId = entity.getBigId();
        if (bigId != null) {
            stmt.bindString(7, bigId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LBeanSearchHistory entity) {
        // Same binding for the platform SQLiteStatement; both overloads must keep identical
        // indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uniqueKey = entity.getUniqueKey();
        if (uniqueKey != null) {
            stmt.bindString(2, uniqueKey);
        }

        String searchKeyText = entity.getSearchKeyText();
        if (searchKeyText != null) {
            stmt.bindString(3, searchKeyText);
        }
        stmt.bindLong(4, entity.getUpdatedAt());
        stmt.bindLong(5, entity.getType());

        String mId = entity.getMId();
        if (mId != null) {
            stmt.bindString(6, mId);
        }

        String bigId = entity.getBigId();
        if (bigId != null) {
            stmt.bindString(7, bigId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // id is at offset + 0, and offset lets a query place this table's columns anywhere in the
        // cursor. A NULL _id reads as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LBeanSearchHistory readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which is also the column order; with offset 0,
        // id comes from column 0 and bigId from column 6.
        LBeanSearchHistory entity = new LBeanSearchHistory(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uniqueKey
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // searchKeyText
                cursor.getLong(offset + 3), // updatedAt
                cursor.getInt(offset + 4), // type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // bigId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LBeanSearchHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUniqueKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearchKeyText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // UPDATED_AT and TYPE are read directly because they are NOT NULL; getInt narrows the
        // stored integer back to int.
        entity.setUpdatedAt(cursor.getLong(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setMId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBigId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(LBeanSearchHistory entity, long rowId) {
        // Stores the SQLite row id in the entity so that later updates or deletes of this object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LBeanSearchHistory entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LBeanSearchHistory entity) {
        // Expects a non-null entity, unlike getKey, which returns null for null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
