/*
 * Builds one shared database session the first time getInstance is called and then hands out that
 * same session. Double-checked locking keeps concurrent first callers from opening the database
 * twice, and later calls skip the lock.
 */
package db;

import com.a3733.gamebox.app.App;
import com.a3733.gamebox.bean.local.DaoMaster;
import com.a3733.gamebox.bean.local.DaoSession;

/** Opens the app's local database once and hands out its session. */
public class DatabaseHolder {

    private static final String DB_NAME = "gamebox.db";

    /**
     * volatile, so a thread that sees a non-null instance also sees its fully built session.
     */
    private static volatile DatabaseHolder instance;

    private final DaoSession daoSession;

    private DatabaseHolder() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.app, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DatabaseHolder getInstance() {
        if (instance == null) {
            synchronized (DatabaseHolder.class) {
                if (instance == null) {
                    instance = new DatabaseHolder();
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
