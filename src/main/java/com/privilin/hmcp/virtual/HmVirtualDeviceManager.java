/*
 * Keeps one shared virtual gamepad and keyboard layout for the package currently loaded.
 * loadingLayoutFromJson clears the previous state, parses the layout JSON (or the built-in default
 * when the JSON is empty) and applies its transparency and mouse mode. It can also read user-saved
 * stick and keyboard lists from SharedPreferences, keyed by package name plus type. getXboxLayout
 * and getKeyboardLayout return a saved list first and fall back to the parsed layout.
 * convertVirBean2View turns those beans into handle or button views, and saveLayout and the delete
 * methods write edits back under the same keys. Settings such as transparency, edit mode and
 * container size are static fields that view code reads directly.
 */
package com.privilin.hmcp.virtual;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.bean.HmVirtualLayoutBean;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.listeners.HmVirtualViewListener;
import com.privilin.hmcp.virtual.views.HmBaseVirtualView;
import com.privilin.hmcp.virtual.views.HmVirtualBtn;
import com.privilin.hmcp.virtual.views.HmVirtualHandle;

import java.util.ArrayList;
import java.util.List;

public class HmVirtualDeviceManager {

    /**
     * Resolves to "HmVirtualDeviceManager" and is also the SharedPreferences file name. Reading it
     * creates the singleton during class initialization, before the static fields declared below
     * get their initial values.
     */
    public static final String TAG = HmVirtualDeviceManager.get().getClass().getSimpleName();
    public static boolean ableVibrator = true;
    public static final int FULL_KB_TYPE_OTHER = -123;
    /**
     * convertOneBean2View sends codes 3 to 7 (the rocker types) to HmVirtualHandle and every other
     * code to HmVirtualBtn.
     */
    public static final int KEY_TYPE_ONE = 1;
    public static final int KEY_TYPE_GROUP = 2;
    public static final int KEY_TYPE_ROCKER_DIRECTION = 3;
    public static final int KEY_TYPE_ROCKER_L = 4;
    public static final int KEY_TYPE_ROCKER_R = 5;
    public static final int KEY_TYPE_ROCKER_WASD = 6;
    public static final int KEY_TYPE_ROCKER_UDLR = 7;
    public static final int KEY_TYPE_BTN_MOUSE_L = 8;
    public static final int KEY_TYPE_BTN_MOUSE_R = 9;
    public static final int KEY_TYPE_BTN_MOUSE_MID = 10;
    public static final int KEY_TYPE_BTN_MOUSE_WHEEL_UP = 11;
    public static final int KEY_TYPE_BTN_MOUSE_WHEEL_DOWN = 12;
    public static boolean editMode = false;
    public static float transparency = 1.0f;
    public static int screenMarginLeft;//屏幕左边距
    public static int containerWidth;//容器宽
    public static int containerHeight;//容器高
    public static boolean showRawKey = false;
    /**
     * Raw width and height last passed to updateContainerWH, before any aspect-ratio narrowing.
     */
    public static Point rawRootPoint = new Point(0, 0);
    public static boolean showAlignLine = false;

    private static HmVirtualDeviceManager mInstances;
    /**
     * One of these values is held in mouseTouchMode, copied from the layout's mouse section; the
     * default template uses 2.
     */
    public static final int MODE_MOUSE_NONE = 0;//无模式
    public static final int MODE_MOUSE_TOUCH = 1;//触屏模式
    public static final int MODE_MOUSE_SLIP = 2;//滑动模式
    /**
     * Appended to the package name to form preference keys, e.g. "pkg_0" for the stick layout and
     * "pkg_1" for the keyboard layout.
     */
    public static final int TYPE_STICK= 0;
    public static final int TYPE_KEYBOARD = 1;

    /**
     * reset() does not clear this, so it keeps the last loaded value across layouts.
     */
    private static int mouseTouchMode;


    /**
     * Null after reset() or when parsing throws before assignment.
     */
    private HmVirtualLayoutBean layoutBean;

    /**
     * User-saved override for the stick layout; null means none, so getXboxLayout falls back to
     * layoutBean.
     */
    private List<HmVirtualViewBean> localXboxBeanList;

    private List<HmVirtualViewBean> localKeyBoardBeanList;

    //布局json为空时使用的默认手柄布局
    private final String defTemplate = "{\"config\":{\"default_layout\":\"\",\"xbox_alpha\":1},\"keyboard\":[],\"mouse\":{\"btn_sensitivity\":1,\"mode\":2,\"sensitivity\":1},\"xbox\":[{\"kT\":1,\"ks\":[{\"c\":0,\"k\":\"LT\"}],\"n\":\"LT\",\"p\":{\"h\":144,\"w\":144,\"x\":0.062,\"y\":0.222},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":256,\"k\":\"LB\"}],\"n\":\"LB\",\"p\":{\"h\":144,\"w\":144,\"x\":0.062,\"y\":0.378},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":0,\"k\":\"RT\"}],\"n\":\"RT\",\"p\":{\"h\":144,\"w\":144,\"x\":0.863,\"y\":0.222},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":512,\"k\":\"RB\"}],\"n\":\"RB\",\"p\":{\"h\":144,\"w\":144,\"x\":0.863,\"y\":0.378},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":16,\"k\":\"START\"}],\"n\":\"START\",\"p\":{\"h\":96,\"w\":96,\"x\":0.509,\"y\":0.033},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":32,\"k\":\"SELECT\"}],\"n\":\"SELECT\",\"p\":{\"h\":96,\"w\":96,\"x\":0.441,\"y\":0.033},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":64,\"k\":\"LS\"}],\"n\":\"LS\",\"p\":{\"h\":120,\"w\":120,\"x\":0.01,\"y\":0.519},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":128,\"k\":\"RS\"}],\"n\":\"RS\",\"p\":{\"h\":120,\"w\":120,\"x\":0.927,\"y\":0.519},\"s\":1,\"sT\":2},{\"kT\":4,\"ks\":[{\"c\":0,\"k\":\"LR\"}],\"n\":\"LR\",\"p\":{\"h\":320,\"w\":320,\"x\":0.083,\"y\":0.611},\"s\":1,\"sT\":2},{\"kT\":3,\"ks\":[{\"c\":1,\"k\":\"UP\"},{\"c\":2,\"k\":\"DOWN\"},{\"c\":4,\"k\":\"LEFT\"},{\"c\":8,\"k\":\"RIGHT\"}],\"n\":\"DIRECTION\",\"p\":{\"h\":240,\"w\":240,\"x\":0.312,\"y\":0.722},\"s\":1,\"sT\":2},{\"kT\":5,\"ks\":[{\"c\":0,\"k\":\"RR\"}],\"n\":\"RR\",\"p\":{\"h\":240,\"w\":240,\"x\":0.562,\"y\":0.722},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":4096,\"k\":\"A\"}],\"n\":\"A\",\"p\":{\"h\":120,\"w\":120,\"x\":0.839,\"y\":0.833},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":8192,\"k\":\"B\"}],\"n\":\"B\",\"p\":{\"h\":120,\"w\":120,\"x\":0.896,\"y\":0.731},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":16384,\"k\":\"X\"}],\"n\":\"X\",\"p\":{\"h\":120,\"w\":120,\"x\":0.781,\"y\":0.731},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":32768,\"k\":\"Y\"}],\"n\":\"Y\",\"p\":{\"h\":120,\"w\":120,\"x\":0.839,\"y\":0.63},\"s\":1,\"sT\":2}]}";

    /**
     * reset() clears this, so setListener must be called again after every loadingLayoutFromJson.
     */
    private OperateListener operateListener;
    /**
     * Pointer ids currently claimed; addPointID keeps each id at most once.
     */
    private List<Integer> pointIDList = new ArrayList<>();
    private String packageName = "";

    /**
     * Lazily creates the single instance; class initialization already triggers this through TAG.
     */
    public static synchronized HmVirtualDeviceManager get() {
        if (mInstances == null) {
            mInstances = new HmVirtualDeviceManager();

        }
        return mInstances;
    }

    private HmVirtualDeviceManager() {
        reset();
    }


    public boolean isUsePointID(Integer pointID) {
        return pointIDList.contains(pointID);
    }

    /**
     * Adding an id already present is a no-op.
     */
    public void addPointID(Integer pointID) {
        try {
            if (!pointIDList.contains(pointID)) {
                pointIDList.add(pointID);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removePointID(Integer pointID) {
        try {
            if (pointIDList.contains(pointID)) {
                // Because the argument is typed Integer, remove(Object) runs and deletes the value
                // rather than the element at that index.
                pointIDList.remove(pointID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setListener(OperateListener listener) {
        operateListener = listener;
    }

    /**
     * An empty or missing entry leaves the matching list as it was (null after reset), which gives
     * no override. Delete methods write an empty string for this case. A malformed stored string
     * throws into the caller's catch.
     */
    private void loadLocalBeanList(String packageName, Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String localXboxBean = sp.getString(packageName + "_" + TYPE_STICK, "");
        if (!TextUtils.isEmpty(localXboxBean)) {
            LogUtils.d(TAG, "loadLocalXbox=" + localXboxBean);
            localXboxBeanList = JSON.parseArray(localXboxBean, HmVirtualViewBean.class);
        }

        String localKeyBoard = sp.getString(packageName + "_" + TYPE_KEYBOARD, "");
        if (!TextUtils.isEmpty(localKeyBoard)) {
            LogUtils.d(TAG, "loadLocalKeyboard=" + localKeyBoard);
            localKeyBoardBeanList = JSON.parseArray(localKeyBoard, HmVirtualViewBean.class);
        }

    }

    /**
     * 加载布局文件
     *
     * @param layout  布局json
     */
    public HmVirtualLayoutBean loadingLayoutFromJson(final String layout, final String packageName, Context context) {
        return loadingLayoutFromJson(layout, packageName, context, true);
    }

    /**
     * 加载布局文件
     *
     * @param layout   布局json
     * @param setLocal 是否加载本地布局
     */
    public HmVirtualLayoutBean loadingLayoutFromJson(final String layout, final String packageName, Context context, boolean setLocal) {
        LogUtils.d(TAG, "load json = " + layout);

        // Drops the previous package's saved lists, layout, listener, pointer ids, transparency
        // and edit flags before loading.
        reset();

        // Null or empty input falls back to defTemplate, which has only stick entries and an empty
        // keyboard list.
        final String json = TextUtils.isEmpty(layout) ? defTemplate : layout;
        this.packageName = packageName;
        // Screen size is measured only while a dimension is still zero; later loads keep the
        // earlier size unless updateContainerWH is called.
        if (containerWidth == 0 || containerHeight == 0) {
            Point point = HmVirtualDeviceUtils.getDisplayMetrics(context);
            updateContainerWH(point.x, point.y);
        }

        try {
            //转换JSON文件至LAYOUT
            layoutBean = JSON.parseObject(json, HmVirtualLayoutBean.class);
            // Alpha passes through setTransparency, so out-of-range values are clamped.
            if (layoutBean.getConfig() != null) {
                setTransparency(layoutBean.getConfig().getXbox_alpha());
            }

            // A layout with no mouse section keeps the previous mouse mode.
            if (layoutBean.getMouse() != null) {
                mouseTouchMode = layoutBean.getMouse().getMode();
            }

            // With setLocal false, only the lists inside the parsed layout are returned by the
            // getters.
            if (setLocal) {
                //加载默认缓存布局
                loadLocalBeanList(packageName, context);
            }

        } catch (Exception e) {
            // Errors are logged, not thrown. layoutBean is null if parsing failed, or keeps the
            // parsed value if a later step failed.
            LogUtils.e(TAG, "loadingLayoutFromJson error " + Log.getStackTraceString(e));
        }

        return layoutBean;
    }

    /**
     * Clamps to the range (0, 1]: 0 or -0.5 becomes 0.01, 1.5 becomes 1, 0.6 is kept.
     */
    public void setTransparency(float trsa) {
        LogUtils.d(TAG, "updateTransparency  " + trsa);
        transparency = trsa;
        if (transparency <= 0) {
            transparency = 0.01f;
        } else if (transparency > 1f) {
            transparency = 1f;
        }
    }

    /**
     * 转换a bean to a view
     */
    public HmBaseVirtualView convertOneBean2View(HmVirtualViewBean bean, Context context, HmVirtualViewListener onCallBack, int flag) {
        HmBaseVirtualView view;
        // Example from the default template: "LR" has kT 4 and becomes a handle, and "A" has kT 1
        // and becomes a button.
        switch (bean.getKeyType()) {
            case HmVirtualDeviceManager.KEY_TYPE_ROCKER_DIRECTION:
            case HmVirtualDeviceManager.KEY_TYPE_ROCKER_L:
            case HmVirtualDeviceManager.KEY_TYPE_ROCKER_R:
            case HmVirtualDeviceManager.KEY_TYPE_ROCKER_WASD:
            case HmVirtualDeviceManager.KEY_TYPE_ROCKER_UDLR:
                view = new HmVirtualHandle(bean, context, onCallBack, flag);
                break;
            default:
                view = new HmVirtualBtn(bean, context, onCallBack, flag);
        }
        return view;
    }

    /**
     * 转换数据
     */
    public List<HmBaseVirtualView> convertVirBean2View(List<HmVirtualViewBean> viewDataBeans, Context context, final HmVirtualViewListener onCallBack, int flag) {

        // Views come back in the same order as the beans, one per bean.
        List<HmBaseVirtualView> list = new ArrayList<>();

        HmBaseVirtualView view;

        for (HmVirtualViewBean bean : viewDataBeans) {
            view = convertOneBean2View(bean, context, onCallBack, flag);
            list.add(view);
        }
        return list;
    }

    /**
     * packageName, mouseTouchMode, container sizes and showAlignLine are left untouched.
     */
    public void reset() {
        LogUtils.d(TAG, "reset()");
        localXboxBeanList = null;
        localKeyBoardBeanList = null;
        pointIDList.clear();
        layoutBean = null;
        transparency = 1.0f;
        editMode = false;
        showRawKey = false;
        operateListener = null;
    }

    /**
     * 保存布局文件
     *
     * @param type          0 手柄 1 键盘
     */
    public void saveLayout(List<HmVirtualViewBean> viewDataBeans, int type, Context context) {

        LogUtils.d(TAG, "saveLayout ;type=" + type);

        try {
            //拷贝对象数据
            List<HmVirtualViewBean> copyList = new ArrayList<>();
            HmVirtualViewBean copyBean;
            for (HmVirtualViewBean bean : viewDataBeans) {
                copyBean = bean.copy();
                if (copyBean != null) {
                    copyList.add(copyBean);
                }
            }
            // Any type other than TYPE_KEYBOARD replaces the stick cache.
            if (type == TYPE_KEYBOARD) {
                localKeyBoardBeanList = copyList;
            } else {
                localXboxBeanList = copyList;
            }
            if (operateListener != null) {
                // The listener receives the caller's original list, not the copies.
                operateListener.onSave(type, viewDataBeans);
            }
            String saveStr = JSON.toJSONString(copyList);
            LogUtils.d(TAG, "save Json = " + saveStr);
            SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // The key uses the raw type value. Only suffixes 0 and 1 are read back by
            // loadLocalBeanList.
            editor.putString(packageName + "_" + type, saveStr);
            // apply() writes asynchronously; the in-memory cache above is already updated.
            editor.apply();

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "saveLayout error = " + e.getMessage());
        }
    }


    public void deleteLocalXboxLayout(Context context) {
        LogUtils.d(TAG, "deleteLocalXboxLayout");
        try {
            localXboxBeanList = null;
            SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // Stores an empty string rather than removing the key; loadLocalBeanList treats that
            // as no saved layout.
            editor.putString(packageName + "_" + TYPE_STICK, "");
            editor.apply();
            if (operateListener != null) {
                // Notified only after the cache is cleared and the write is queued.
                operateListener.onReset(TYPE_STICK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "deleteLocalXboxLayout error = " + e.getMessage());
        }
    }


    public void deleteLocalKeyboardLayout(Context context) {
        LogUtils.d(TAG, "deleteLocalKeyboardLayout");
        try {
            localKeyBoardBeanList = null;
            SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(packageName + "_" + TYPE_KEYBOARD, "");
            editor.apply();
            if (operateListener != null) {
                operateListener.onReset(TYPE_KEYBOARD);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "deleteLocalKeyboardLayout error = " + Log.getStackTraceString(e));
        }

    }

    /**
     * Returns null when no layout has been loaded and nothing was saved.
     */
    public List<HmVirtualViewBean> getXboxLayout() {
        if (localXboxBeanList != null) {
            return localXboxBeanList;
        } else {
            return layoutBean == null ? null : layoutBean.getXbox();
        }

    }


    public List<HmVirtualViewBean> getKeyboardLayout() {
        if (localKeyBoardBeanList != null) {
            return localKeyBoardBeanList;
        } else {
            return layoutBean == null ? null : layoutBean.getKeyboard();
        }
    }

    public String getLayoutPackageName() {
        return packageName;
    }

    /**
     * Set through setListener after loading; saveLayout calls onSave and the delete methods call
     * onReset with TYPE_STICK or TYPE_KEYBOARD.
     */
    public interface OperateListener {

        /**
         * 保存键位回调
         */
        void onSave(int type, List<HmVirtualViewBean> viewDataBeans);

        /**
         * 重置键位回调
         */
        void onReset(int type);
    }

    /**
     * For screens wider than about 16:9, the usable width is narrowed. For 2400x1080, fixW =
     * (int)1922.4 = 1922, the margin is (2400-1922)/4 = 119 and containerWidth = 119*2 + 1922 =
     * 2160. For 1920x1080 nothing is narrowed and screenMarginLeft keeps its previous value.
     * Height is never adjusted.
     */
    public void updateContainerWH(int width, int height) {
        rawRootPoint = new Point(width, height);
        containerWidth = width;
        containerHeight = height;
        //宽高比超过约16:9时收窄容器宽度并计算左边距
        int fixW = (int) (height * 1.78f);
        if (width > fixW) {
            screenMarginLeft = (width - fixW) / 4;
            containerWidth = screenMarginLeft * 2 + fixW;
        }

        LogUtils.d(TAG, "updateContainerWH;" + width + ";" + height + ";" + containerWidth + ";" + containerHeight);
    }
}
