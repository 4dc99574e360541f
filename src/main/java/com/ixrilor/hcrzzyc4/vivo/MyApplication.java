/*
 * Application subclass whose onCreate does nothing beyond the superclass call.
 */
package com.ixrilor.hcrzzyc4.vivo;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
