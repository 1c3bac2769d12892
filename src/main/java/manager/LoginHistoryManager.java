package manager;

import android.text.TextUtils;

import app.adpopup.JsonCodec;

import com.a3733.gamebox.bean.local.BeanUserLogin;
import com.a3733.gamebox.bean.local.BeanUserLoginDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import db.DatabaseHolder;

/** The accounts signed in on this device, newest first, one row an account. */
public class LoginHistoryManager {

    private static final LoginHistoryManager INSTANCE = new LoginHistoryManager();

    public static LoginHistoryManager getInstance() {
        return INSTANCE;
    }

    public BeanUserLoginDao getDao() {
        return DatabaseHolder.getInstance().getDaoSession().getBeanUserLoginDao();
    }

    public List<BeanUserLogin> getHistoryList() {
        List<BeanUserLogin> list = new ArrayList<>(getDao().loadAll());
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    public boolean hasHistory() {
        return getDao().count() > 0;
    }

    /**
     * Stores the account, replacing an earlier row of the same name; a null password or avatar keeps the stored one.
     * The password is kept encoded, as the login screen's history list decodes it.
     */
    public void save(String username, String password, String avatar) {
        if (TextUtils.isEmpty(username)) {
            return;
        }
        BeanUserLogin login = null;
        for (BeanUserLogin item : getDao().loadAll()) {
            if (username.equals(item.getUsername())) {
                login = item;
                break;
            }
        }
        if (login == null) {
            login = new BeanUserLogin();
            login.setUsername(username);
        }
        if (password != null) {
            login.setPassword(JsonCodec.encode(password));
        }
        if (avatar != null) {
            login.setAvatar(avatar);
        }
        login.setTime(System.currentTimeMillis());
        getDao().insertOrReplace(login);
    }

    public void saveAccount(String username, String password, String avatar) {
        save(username, password, avatar);
    }
}
