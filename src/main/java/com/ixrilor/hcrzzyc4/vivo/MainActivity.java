package com.ixrilor.hcrzzyc4.vivo;

import android.os.Bundle;
import android.view.KeyEvent;

import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.javascript.AppActivity;

public class MainActivity extends AppActivity {

    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * The back key is consumed and handed to the SDK exit dialog, so it never reaches the default
     * handling. Only the press opens the dialog; the release is consumed without one.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            VivoUnionSDK.exit(this, new VivoExitCallback() {
                @Override
                public void onExitCancel() {
                }
                @Override
                public void onExitConfirm() {
                    // After finishing the activity, System.exit(0) also ends the process.
                    finish();
                    System.exit(0);
                }
            });
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().destroy();
    }
}
