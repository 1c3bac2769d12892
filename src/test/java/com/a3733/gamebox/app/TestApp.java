package com.a3733.gamebox.app;

import java.lang.reflect.Field;

import bus.RxBus;
import manager.AppSettings;
import manager.UserManager;

import com.a3733.gamebox.ui.WelfareScreenTest;
import com.blankj.utilcode.util.Utils;

/**
 * The app as each test starts it: a new run, as a new process would be. Robolectric keeps static
 * state from test to test, so the bus forgets the screens of earlier tests, the settings and the
 * user are read again from this run's (empty) preferences, no tap has gone through the tap guards
 * yet (their clock starts again with each test), and the utility library tracks this run's
 * screens, as its manifest provider, which Robolectric does not create, has it.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        // The resets run before super.onCreate, so App's start builds its singletons afresh. A
        // missing field fails the start instead of carrying state from the last test.
        try {
            clear(RxBus.class, "instance");
            clear(AppSettings.class, "instance");
            clear(UserManager.class, "instance");
            WelfareScreenTest.resetTapGuards();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        Utils.init(this);
    }

    /**
     * Sets a static field to null; the null receiver works only for static fields. A wrong name
     * throws NoSuchFieldException.
     */
    private static void clear(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
