/*
 * Publishes the running Application in static app; null before onCreate.
 */
package com.a3733.gamebox.app;

import android.app.Application;

public class App extends Application {

    public static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
