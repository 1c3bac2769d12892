/*
 * Decides whether to ask the server for promotional popups at a screen position, then shows the
 * returned ads one after another. showWithParams skips positions already recorded as shown or
 * unshown (JSON string lists persisted in AppPrefs), requestPopup calls the API, and PopupQueue
 * trims the result to one weighted-random ad plus an optional update prompt, chaining them through
 * dismiss listeners. Per-ad show times and intervals are stored under buildPopKey keys and read
 * back by isPopAllowed and isInCooldown. Type 1 configs run the installed-game update flow: a
 * one-hour throttle, an opt-in dialog, then an API check. PopupCallback reports whether anything
 * was shown.
 */
package app.adpopup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.api.ApiCallback;
import app.api.ApiManager;

import util.ActivityNavigator;
import app.adpopup.AppUtils;
import util.TimeUtils;
import util.ToastUtils;

import collection.ListUtils;

import data.AppPrefs;
import b7.UpdateChecker;
import manager.UserManager;

import cn.luhaoming.libraries.bean.BeanApkInfo;

import com.a3733.cwbgamebox.bean.BeanAdConfig;
import com.a3733.cwbgamebox.bean.BeanCondition;
import com.a3733.cwbgamebox.bean.BeanIndexAdPop;
import com.a3733.cwbgamebox.bean.BeanUserData;
import com.a3733.cwbgamebox.widget.dialog.CommonAdDialog;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.a3733.gamebox.widget.dialog.GameCheckUpdateDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONObject;

/**
 * Process-wide singleton; its record lists and flags are shared by every caller of getInstance.
 */
public class PopupAdManager {
    /**
     * Keys of the request params map; saveRecord writes the same key strings into records and
     * containsRecord reads them back.
     */
    public interface PopupParams {
        String BOX_POSITION = "box_position";
        String SYSTEM_ID = "system_id";
        String GAME_ID = "gameId";
    }

    /**
     * Receives true once something was shown and dismissed or answered, false when nothing
     * appeared.
     */
    public interface PopupCallback {
        void onResult(boolean shown);
    }

    public static final String TAG = "az";

    /**
     * SHOW and UNSHOW are both the record kind and the AppPrefs key under which that list is
     * persisted.
     */
    public static final String SHOW = "show";
    public static final String UNSHOW = "unshow";
    public static volatile PopupAdManager instance;
    /**
     * showWithParams only requests when this is true; showExitPopup sets loaded without it, so
     * after that no position is requested until showMainPopup runs.
     */
    public boolean initialized = false;
    /**
     * Each entry is a JSON string with box_position and optionally system_id; a listed position is
     * not requested again.
     */
    public List<String> showRecords = new ArrayList<>();
    public List<String> unshowRecords = new ArrayList<>();
    /**
     * Guards the one-time read of both lists from AppPrefs; when already true, the in-memory lists
     * are kept as they are.
     */
    public boolean loaded = false;

    /**
     * Double-checked locking; the volatile field keeps a half-built instance from being seen by
     * another thread.
     */
    public static PopupAdManager getInstance() {
        if (instance == null) {
            synchronized (PopupAdManager.class) {
                if (instance == null) {
                    instance = new PopupAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Appends a record only if the position or system id is non-empty, but persists the whole list
     * under type either way. Backslashes are stripped from the JSON text, so escaped characters
     * such as "\/" are stored unescaped. Any failure, including a null params map, is printed and
     * ignored.
     */
    public void saveRecord(Map<String, String> params, String type, List<String> records) {
        JSONObject json = new JSONObject();
        try {
            String boxPosition = params.get("box_position");
            if (!TextUtils.isEmpty(boxPosition)) {
                json.put("box_position", boxPosition);
            }

            String systemId = params.get("system_id");
            if (!TextUtils.isEmpty(systemId)) {
                json.put("system_id", systemId);
            }
            if (json.length() > 0) {
                records.add(json.toString().replace("\\", ""));
            }
            AppPrefs.getInstance().putStringList(type, records);
            Log.e(TAG, showRecords.toString() + "," + unshowRecords.toString());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void requestPopup(Activity activity, Map<String, String> params, PopupCallback callback) {
        // An invalid activity returns without invoking the callback.
        if (ActivityNavigator.isInvalid(activity)) return;

        ApiManager.getInstance().getIndexAdPop(activity, params, new ApiCallback<BeanIndexAdPop>() {
            @Override
            public void onOk(BeanIndexAdPop beanIndexAdPop) {
                // No data or an empty popup_config counts as nothing to show, and the position is
                // recorded as unshown so it is not asked for again.
                if (beanIndexAdPop == null || beanIndexAdPop.getData() == null || !ListUtils.isNotEmpty(beanIndexAdPop.getData().getPopup_config())) {
                    if (callback != null) callback.onResult(false);
                    saveRecord(params, UNSHOW, unshowRecords);
                    return;
                }
                // The position is marked shown before filtering, so it stays marked even if the
                // queue ends up empty and reports false.
                saveRecord(params, SHOW, showRecords);
                new PopupQueue(beanIndexAdPop.getData(), callback).start(activity);
            }

            @Override
            public boolean isSelfDealErr(int code) {
                // Errors are handled in onNg without a toast, and they also mark the position as
                // unshown. The callback then reports false.
                return true;
            }

            @Override
            public boolean isShowErrToast() {
                return false;
            }

            @Override
            public void onNg(int code, String msg) {
                saveRecord(params, UNSHOW, unshowRecords);
                if (callback != null) callback.onResult(false);
            }
        });
    }

    public void showAtPosition(Activity activity, int position) {
        showAtPositionWithCallback(activity, position, null);
    }

    /**
     * Only box_position is set, so for position 6 containsRecord finds no match here, because it
     * needs a system id.
     */
    public void showAtPositionWithCallback(Activity activity, int position, PopupCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put(PopupParams.BOX_POSITION, String.valueOf(position));
        showWithParams(activity, params, callback);
    }

    /**
     * User id from the previous showWithParams call; it starts null.
     */
    public String lastUserId;

    public void showWithParams(Activity activity, Map<String, String> params, PopupCallback callback) {
        // A different user gets a fresh list of skipped positions
        if (!Objects.equals(lastUserId, UserManager.getInstance().getUserId())) {
            unshowRecords.clear();
            AppPrefs.getInstance().putStringList(UNSHOW, unshowRecords);
        }
        lastUserId = UserManager.getInstance().getUserId();

        // The position stays 0 when missing or not an integer, and 0 never triggers a request.
        int boxPosition = 0;
        if (params != null && !TextUtils.isEmpty(params.get(PopupParams.BOX_POSITION))) {
            try {
                boxPosition = Integer.parseInt(params.get(PopupParams.BOX_POSITION));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!loaded) {
            initialized = true;
            showRecords = AppPrefs.getInstance().getStringList(SHOW);
            unshowRecords = AppPrefs.getInstance().getStringList(UNSHOW);
            loaded = true;
        }

        // Example: params {box_position: "3"} with a show record {"box_position":"3"} skips the
        // request and reports false to the callback.
        if (boxPosition != 0 && initialized && !containsRecord(params, showRecords) && !containsRecord(params, unshowRecords)) {
            requestPopup(activity, params, callback);
        } else if (callback != null) {
            callback.onResult(false);
        }
    }

    /**
     * Position 1 is the main popup; setting initialized first lets showWithParams request even if
     * showExitPopup already set loaded.
     */
    public void showMainPopup(Activity activity) {
        initialized = true;
        showAtPosition(activity, 1);
    }

    /**
     * Holds the filtered configs of one response and shows them in order, calling the callback
     * once the last dialog is dismissed.
     */
    public static class PopupQueue {
        public List<BeanAdConfig> configs;
        public BeanUserData userData;
        public PopupCallback callback;

        /**
         * configs stays null when the response has no popup_config; start treats that as empty.
         */
        public PopupQueue(BeanIndexAdPop.DataBean beanIndexAdPop, PopupCallback callback) {
            this.callback = callback;
            if (beanIndexAdPop != null) {
                this.userData = beanIndexAdPop.getUser_data();
                if (ListUtils.isNotEmpty(beanIndexAdPop.getPopup_config())) {
                    this.configs = filterConfigs(beanIndexAdPop.getPopup_config());
                }
            }
        }

        // Keeps at most one regular ad plus the update prompt, in their original order
        public List<BeanAdConfig> filterConfigs(List<BeanAdConfig> originalList) {
            // Example: [A(type 0), U(type 1), B(type 0)] gets pos 0, 1, 2; U is set aside, A and B
            // pass isPopAllowed, B is drawn, and sorting gives [U, B]. With several type 1 configs
            // only the last one is kept.
            List<BeanAdConfig> filteredList = new ArrayList<>();
            BeanAdConfig updateConfig = null;
            for (int i = 0; i < originalList.size(); i++) {
                BeanAdConfig config = originalList.get(i);
                // setPos changes the config objects themselves, recording their server order for
                // the sort below.
                config.setPos(i);
                if (config.getType() == 1) {
                    updateConfig = config;
                    continue;
                }
                if (isPopAllowed(config)) {
                    filteredList.add(config);
                }
            }

            BeanAdConfig selected = pickWeightedConfig(filteredList);
            filteredList.clear();
            if (selected != null) filteredList.add(selected);
            if (updateConfig != null) filteredList.add(updateConfig);

            // With a single entry the order needs no sort; otherwise sorting by pos restores the
            // server order between the ad and the update prompt.
            if (updateConfig != null && filteredList.size() > 1) {
                Collections.sort(filteredList, new Comparator<BeanAdConfig>() {
                    @Override
                    public int compare(BeanAdConfig o1, BeanAdConfig o2) {
                        return Integer.compare(o1.getPos(), o2.getPos());
                    }
                });
            }

            return filteredList;
        }

        // Random pick weighted by each config's weight; without any weight the first one wins
        public BeanAdConfig pickWeightedConfig(List<BeanAdConfig> configs) {
            if (ListUtils.isEmpty(configs)) return null;
            if (configs.size() == 1) return configs.get(0);

            int totalWeight = 0;
            for (BeanAdConfig config : configs) {
                totalWeight += config.getWeight();
            }

            if (totalWeight <= 0) return configs.get(0);

            // Example: weights 2, 0, 3 give a total of 5 and a draw from 1 to 5; 1–2 picks the
            // first, 3–5 the third, and a zero-weight config is never picked.
            int selectedWeight = ThreadLocalRandom.current().nextInt(1, totalWeight + 1);
            int currentWeight = 0;

            for (int i = 0; i < configs.size(); i++) {
                currentWeight += configs.get(i).getWeight();
                if (selectedWeight <= currentWeight) {
                    return configs.get(i);
                }
            }
            return null;
        }

        /**
         * Condition value 1 requires the flag to be true, value 2 requires it false, 0 or no
         * condition always matches; any other value fails for the four known types, while an
         * unknown type matches. Missing user data matches too.
         */
        public boolean matchCondition(BeanAdConfig config) {
            BeanCondition condition = config.getCondition();
            if (condition == null) return true;

            int type = config.getCondition().getCondition_type();
            int value = config.getCondition().getCondition_value();

            if (value == 0) return true;

            switch (type) {
                case ConditionType.CHECK:
                    boolean checked = AppPrefs.getInstance().isChecked();
                    return checked && value == 1 || !checked && value == 2;
                case ConditionType.SIGN:
                    if (userData == null) return true;
                    return userData.is_sign() && value == 1 || !userData.is_sign() && value == 2;
                case ConditionType.MONEY_CARD:
                    if (userData == null) return true;
                    return userData.is_money_card() && value == 1 || !userData.is_money_card() && value == 2;
                case ConditionType.SVIP:
                    if (userData == null) return true;
                    return userData.is_svip() && value == 1 || !userData.is_svip() && value == 2;
            }
            return true;
        }

        /**
         * Pop types 0 and 2 always pass, 1 passes once per calendar day, 3 passes while the stored
         * time differs from update_time, 4 passes by matchCondition, and anything else fails;
         * every type must also be out of cooldown.
         */
        public boolean isPopAllowed(BeanAdConfig config) {
            String key = PopupAdManager.getInstance().buildPopKey(config);
            long lastShow = AppPrefs.getInstance().getPopShowTime(key);
            String lastShowTimeString = TimeUtils.format(lastShow, TimeUtils.DATE_PATTERN);
            long currentTime = System.currentTimeMillis() / 1000L;
            long updateTime = config.getUpdate_time();
            boolean result;
            switch (config.getPop_type()) {
                case ShowMode.MODE_0:
                case ShowMode.MODE_2:
                    result = true;
                    break;
                case ShowMode.MODE_1:
                    String currentTimeString = TimeUtils.format(currentTime, TimeUtils.DATE_PATTERN);
                    result = !currentTimeString.equals(lastShowTimeString);
                    break;
                case 3:
                    // showAdConfig stores update_time as the show time for type 3, and the key
                    // includes update_time, so such an ad shows once per update.
                    result = updateTime != lastShow;
                    break;
                // The ConditionType.SVIP constant has the value 4 and is used here as pop type 4.
                case ConditionType.SVIP:
                    result = matchCondition(config);
                    break;
                default:
                    result = false;
                    break;
            }

            return result && !isInCooldown(config);
        }

        // True while fewer days than the stored interval have passed since the last show
        public boolean isInCooldown(BeanAdConfig config) {
            String key = PopupAdManager.getInstance().buildPopKey(config);
            long lastShowTime = AppPrefs.getInstance().getPopShowTime(key);
            String lastShowTimeString = TimeUtils.format(lastShowTime, TimeUtils.DATE_PATTERN);

            long currentTime = System.currentTimeMillis() / 1000L;
            String currentTimeString = TimeUtils.format(currentTime, TimeUtils.DATE_PATTERN);

            // The interval is the remind_days saved by showAdConfig. Example: interval 3, last
            // shown two days ago, gives 2 < 3, so the ad stays in cooldown.
            int distance = AppPrefs.getInstance().getPopInterval(key);
            long day = TimeUtils.daysBetween(lastShowTimeString, currentTimeString);
            return day < distance;
        }

        public interface ShowMode {
            int MODE_0 = 0;
            int MODE_1 = 1;
            int MODE_2 = 2;
        }

        public interface ConditionType {
            int NONE = 0;
            int CHECK = 1;
            int SIGN = 2;
            int MONEY_CARD = 3;
            int SVIP = 4;
        }

        /**
         * Only the first config is shown here; each later one follows from the previous dismissal.
         */
        public void start(Activity activity) {
            if (ListUtils.isNotEmpty(configs)) {
                showConfig(activity, configs.get(0));
            } else {
                if (callback != null) callback.onResult(false);
            }
        }

        public void showConfig(Activity activity, BeanAdConfig config) {
            try {
                // Removing the config before showing it makes configs.get(0) in the dismiss
                // handler the next one. Example: [U, B] shows U and leaves [B]; its dismissal
                // shows B and leaves [], so the next dismissal reports true.
                if (configs != null) {
                    configs.remove(config);
                }
                PopupAdManager.getInstance().showAdConfig(activity, config, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (ListUtils.hasIndex(configs, 0)) {
                            showConfig(activity, configs.get(0));
                        } else {
                            if (callback != null) callback.onResult(true);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keys are per account, pop id and update time, e.g. account "abc", pop id 7 and update time
     * 100 give "_abc_7_100"; with no account the literal "null" is used.
     */
    public String buildPopKey(BeanAdConfig config) {
        String prefix = UserManager.getInstance().getAccount();
        if (TextUtils.isEmpty(prefix)) {
            prefix = "null";
        }
        return String.format("_%s_%s_%s", prefix, config.getPop_id(), config.getUpdate_time());
    }

    public void showExitPopup(Activity activity) {
        if (ActivityNavigator.isInvalid(activity)) return;
        // Persisting the in-memory lists and setting loaded makes later showWithParams calls use
        // these lists instead of rereading AppPrefs.
        loaded = true;
        AppPrefs.getInstance().putStringList(SHOW, showRecords);
        AppPrefs.getInstance().putStringList(UNSHOW, unshowRecords);
        UpdateChecker updateChecker = new UpdateChecker(activity);
        updateChecker.check(false, true);
        // Confirm and cancel both lead to the main popup; only the stored update-skipped flag
        // differs.
        updateChecker.setCallback(new UpdateChecker.UpdateCallback() {
            @Override
            public void onConfirm() {
                AppPrefs.getInstance().setUpdateSkipped(false);
                showMainPopup(activity);
            }

            @Override
            public void onCancel() {
                AppPrefs.getInstance().setUpdateSkipped(true);
                showMainPopup(activity);
            }
        });
    }

    // Records for position 6 only match when the system id matches too
    public boolean containsRecord(Map<String, String> params, List<String> records) {
        // A malformed record or a missing key throws and is skipped; for position 6, a record
        // without system_id is skipped the same way.
        for (String json : records) {
            try {
                JSONObject obj = new JSONObject(json);
                String box = obj.getString(PopupParams.BOX_POSITION);
                String curBox = params.get(PopupParams.BOX_POSITION);
                if (!TextUtils.isEmpty(curBox) && curBox.equals(box)) {
                    if (String.valueOf(6).equals(curBox)) {
                        String systemId = obj.getString(PopupParams.SYSTEM_ID);
                        String curSystemId = params.get(PopupParams.SYSTEM_ID);
                        if (TextUtils.isEmpty(curSystemId)) continue;
                        if (!curSystemId.equals(systemId)) continue;
                    }
                    return true;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return false;
    }

    public void showAdConfig(Activity activity, BeanAdConfig beanAdConfig, DialogInterface.OnDismissListener dismissListener) {
        if (ActivityNavigator.isInvalid(activity)) return;

        if (beanAdConfig == null) return;

        Dialog dialog = null;
        // The update prompt's own result is dropped; calling the dismiss listener with null only
        // advances the queue. No show time is recorded for this type.
        if (beanAdConfig.getType() == 1) {
            showUpdatePrompt(activity, new PopupCallback() {
                @Override
                public void onResult(boolean shown) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss(null);
                    }
                }
            });
        } else {
            dialog = new CommonAdDialog(activity, beanAdConfig);
            dialog.setOnDismissListener(dismissListener);
            dialog.show();
            // Pop type 3 compares the stored time with the config's update time; the others compare days.
            long shownAt = beanAdConfig.getPop_type() == 3 ? beanAdConfig.getUpdate_time() : System.currentTimeMillis() / 1000L;
            // The time and remind_days stored here are what isPopAllowed and isInCooldown read
            // back under the same key.
            AppPrefs.getInstance().setPopShown(buildPopKey(beanAdConfig), shownAt, beanAdConfig.getRemind_days());
        }
        // For type 1 this is null, so the lifecycle callback below only unregisters itself.
        Dialog finalDialog = dialog;
        // Dismiss the dialog together with its activity, then unregister
        com.blankj.utilcode.util.ActivityUtils.addActivityLifecycleCallbacks(activity, new com.blankj.utilcode.util.Utils.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity closedActivity) {
                if (finalDialog != null) {
                    finalDialog.dismiss();
                }
                com.blankj.utilcode.util.ActivityUtils.removeActivityLifecycleCallbacks(activity, this);
            }
        });
    }

    public void showUpdatePrompt(Activity activity, PopupCallback callback) {
        // An invalid activity returns without invoking the callback, unlike the checks below.
        if (ActivityNavigator.isInvalid(activity)) return;

        if (!UserManager.getInstance().isLoggedIn()) {
            callback.onResult(false);
            return;
        }

        long lastUpdateCheckTime = AppPrefs.getInstance().getLastUpdateCheckTime();
        // 60 * 60 * 1000 ms is one hour. This time is in milliseconds, set by checkGameUpdates,
        // while pop show times are in seconds.
        if (System.currentTimeMillis() - lastUpdateCheckTime < 60 * 60 * 1000L) {
            callback.onResult(false);
            return;
        }

        int skipCheckUpdateCount = AppPrefs.getInstance().getUpdatePromptCount();
        if (AppPrefs.getInstance().isGameUpdateCheckOn()) {
            checkGameUpdates(activity, false, callback);
        } else {
            // The opt-in dialog appears at most twice: count 0 offers a "not required" cancel,
            // count 1 a "do not prompt again" cancel, and each cancel increments the count, so at
            // 2 the prompt is skipped.
            if (skipCheckUpdateCount == 0 || skipCheckUpdateCount == 1) {
                if (ActivityNavigator.isInvalid(activity)) return;
                CommonDialog commonDialog = new CommonDialog(activity, true);
                commonDialog.setMsg(activity.getString(R.string.automatic_update_requires_a_list_of_installed_devices));
                commonDialog.setTitle(activity.getString(R.string.turn_on_automatic_update));
                commonDialog.setPositiveBtn(activity.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppPrefs.getInstance().setGameUpdateCheckOn(true);
                        ToastUtils.show(activity, activity.getString(R.string.game_update_check_turned_on));
                        // true is passed because the opt-in dialog was already shown, so the
                        // callback reports true even if no update dialog follows.
                        checkGameUpdates(activity, true, callback);
                    }
                });
                commonDialog.setCancelBtn(activity.getString(skipCheckUpdateCount == 0 ? R.string.not_required_for_the_time_being : R.string.do_not_prompt_again), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppPrefs.getInstance().setUpdatePromptCount(skipCheckUpdateCount + 1);
                        ToastUtils.show(activity, activity.getString(R.string.game_update_check_not_enabled));
                        callback.onResult(true);
                    }
                });
                commonDialog.show();
            } else {
                callback.onResult(false);
            }
        }
    }

    /**
     * dialogShown is what the callback receives whenever no update dialog appears. With no
     * installed APKs, neither the check time is saved nor the API called.
     */
    public void checkGameUpdates(Activity activity, boolean dialogShown, PopupCallback callback) {
        List<BeanApkInfo> apks = AppUtils.getInstalledApks(activity);
        if (apks.isEmpty()) {
            callback.onResult(dialogShown);
            return;
        }
        // The time is saved before the request, so a failed request still starts the one-hour
        // throttle.
        AppPrefs.getInstance().setLastUpdateCheckTime(System.currentTimeMillis());
        ApiManager.getInstance().getGameUpdates(apks, activity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onNg(int code, String msg) {
                callback.onResult(dialogShown);
            }

            @Override
            public void onOk(JBeanGameList jBeanGameList) {
                List<BeanGame> games = jBeanGameList.getData().getList();
                if (games == null || games.isEmpty()) {
                    callback.onResult(dialogShown);
                } else {
                    // The flag is read again because it can change while the request is running;
                    // if it is now off, no dialog is shown.
                    if (AppPrefs.getInstance().isGameUpdateCheckOn()) {
                        if (ActivityNavigator.isInvalid(activity)) return;
                        String format = String.format(Locale.CHINA, activity.getString(R.string.update_game_now), games.size());
                        GameCheckUpdateDialog checkUpdateDialog = new GameCheckUpdateDialog(activity, format);
                        // A one-element array lets both anonymous listeners share and change the
                        // same flag.
                        final boolean[] reported = new boolean[1];
                        checkUpdateDialog.setUserChooseGameUpdate(new GameCheckUpdateDialog.UpdateChoiceListener() {
                            @Override
                            public void onUpdateChoice(boolean choice, boolean updateNow) {
                                // The choice or the dismissal reports true, whichever comes first,
                                // and only once.
                                if (!reported[0]) {
                                    reported[0] = true;
                                    callback.onResult(true);
                                }
                                // The user's choice becomes the stored check-on flag, and
                                // updateNow also opens AppManagerActivity with argument 1.
                                AppPrefs.getInstance().setGameUpdateCheckOn(choice);
                                if (updateNow) {
                                    AppManagerActivity.start(activity, 1);
                                }
                            }
                        });
                        checkUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (!reported[0]) {
                                    reported[0] = true;
                                    callback.onResult(true);
                                }
                            }
                        });
                        checkUpdateDialog.show();
                    } else {
                        callback.onResult(dialogShown);
                    }
                }
            }
        });
    }
}
