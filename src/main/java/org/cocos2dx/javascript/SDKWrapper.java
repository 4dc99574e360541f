/*
 * Keeps one eagerly built instance that holds the game view for ad code to reach through
 * getGameView, which returns null until init runs. Each init replaces the held view. callJsSuccess
 * evaluates a guarded script, so nothing is called when the page defines no such function.
 */
package org.cocos2dx.javascript;

import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Joins the Java side to the running game: holds its view and calls into its JavaScript.
 */
public class SDKWrapper {

    private static final SDKWrapper INSTANCE = new SDKWrapper();

    private FrameLayout gameView;

    public static SDKWrapper getInstance() {
        return INSTANCE;
    }

    public void init(FrameLayout gameView) {
        this.gameView = gameView;
    }

    public FrameLayout getGameView() {
        return gameView;
    }

    /**
     * Tells the game's JavaScript that the reward video was watched to the end.
     */
    public void callJsSuccess() {
        Cocos2dxJavascriptJavaBridge.evalString("window.callJsSuccess && window.callJsSuccess()");
    }
}
