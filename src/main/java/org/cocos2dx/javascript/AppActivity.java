/*
 * Hands the layout to the process-wide SDKWrapper at every creation, so a recreated activity
 * replaces the view held before.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: the engine sets up the game view, which is then handed to SDKWrapper so
 * that it exists before any ad call.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.getInstance().init(mFrameLayout);
    }
}
