/* Stand-in for the vivo account SDK (not served by any registry): it records the privacy consent,
 * refuses login without it, and shows plain login and exit dialogs that answer through the
 * callbacks. */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import java.util.UUID;

public class VivoUnionSDK {

    private static boolean privacyAgreed;
    private static VivoAccountCallback accountCallback;

    public static void onPrivacyAgreed(Context context) {
        privacyAgreed = true;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        if (!privacyAgreed) {
            Log.e("VivoUnionSDK", "login refused: privacy not agreed");
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("vivo账号登录")
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This stub passes fresh random ids, unlike the vivo SDK, which passes the
                        // signed-in account's openId and token.
                        accountCallback.onVivoAccountLogin(UUID.randomUUID().toString(),
                                UUID.randomUUID().toString(), "vivo用户");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        accountCallback.onVivoAccountLoginCancel();
                    }
                })
                .setCancelable(false)
                .show();
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("确定要退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
