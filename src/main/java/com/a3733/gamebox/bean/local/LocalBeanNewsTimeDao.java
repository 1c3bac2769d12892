/*
 * Saves LocalBeanNewsTime objects in the LOCAL_BEAN_NEWS_TIME table through AbstractDao.
 * bindValues fills insert and update statements, and updateKeyAfterInsert records the assigned row
 * id. readKey and readEntity rebuild objects from query rows. The order id, beanNewsId,
 * userClickTime is shared by Properties, createTable, the 1-based bind indexes and the 0-based
 * cursor offsets.
 */
package com.a3733.gamebox.bean.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LocalBeanNewsTimeDao extends AbstractDao<LocalBeanNewsTime, Long> {

    public static final String TABLENAME = "LOCAL_BEAN_NEWS_TIME";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BeanNewsId = new Property(1, String.class, "beanNewsId", false, "BEAN_NEWS_ID");
        public final static Property UserClickTime = new Property(2, long.class, "userClickTime", false, "USER_CLICK_TIME");
    }

    public LocalBeanNewsTimeDao(DaoConfig config) {
        super(config);
    }

    public LocalBeanNewsTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // BEAN_NEWS_ID is UNIQUE, so there is at most one row per non-null beanNewsId. A plain
        // insert of the same id is rejected, so storing a later USER_CLICK_TIME for it means
        // updating or replacing that row.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_BEAN_NEWS_TIME\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"BEAN_NEWS_ID\" TEXT UNIQUE," + // 1: beanNewsId
                "\"USER_CLICK_TIME\" INTEGER NOT NULL );"); // 2: userClickTime
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_BEAN_NEWS_TIME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalBeanNewsTime entity) {
        // Clearing makes every parameter NULL. Skipping a null beanNewsId therefore stores NULL,
        // and a null id lets SQLite pick the next AUTOINCREMENT value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String beanNewsId = entity.getBeanNewsId();
        if (beanNewsId != null) {
            stmt.bindString(2, beanNewsId);
        }
        // userClickTime is a primitive long and always bound, matching the NOT NULL column; an
        // unset value is stored as 0.
        stmt.bindLong(3, entity.getUserClickTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalBeanNewsTime entity) {
        // Same steps for the platform SQLiteStatement; both overloads must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String beanNewsId = entity.getBeanNewsId();
        if (beanNewsId != null) {
            stmt.bindString(2, beanNewsId);
        }
        stmt.bindLong(3, entity.getUserClickTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalBeanNewsTime readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 to offset + 2 in constructor order; USER_CLICK_TIME is read
        // without an isNull check because it is NOT NULL.
        LocalBeanNewsTime entity = new LocalBeanNewsTime(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // beanNewsId
                cursor.getLong(offset + 2) // userClickTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalBeanNewsTime entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBeanNewsId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserClickTime(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(LocalBeanNewsTime entity, long rowId) {
        // Without this write-back the entity would keep a null id after the insert, and hasKey
        // would still report it as unsaved.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalBeanNewsTime entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalBeanNewsTime entity) {
        // A null id means the object has no row id yet, whether from an insert, from a read or set
        // by the caller.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
