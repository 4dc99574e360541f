/*
 * Shows the agreement and privacy terms on the given activity each time showPrivate runs, and
 * passes the answer on as the listener's onAgree or onCancel. Nothing is stored here; keeping the
 * choice and deciding what a refusal does are left to the listener. Each call builds a new dialog,
 * so two calls stack two dialogs. The activity must still have a live window when showPrivate
 * runs, as AlertDialog.show needs one.
 */
package com.ixrilor.hcrzzyc4.vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Shows the user agreement and privacy terms in a dialog that only its two buttons close; the
 * choice goes to the listener.
 */
public class PrivateService {

    private final Activity activity;
    private final TermsofServiceListener listener;

    public PrivateService(Activity activity, TermsofServiceListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void showPrivate() {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("请您阅读并同意《用户协议》和《隐私政策》。我们会依据协议收集和使用您的账号与设备信息，用于登录、游戏服务和广告展示。")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An AlertDialog button closes the dialog by itself, so the listener need
                        // not dismiss it.
                        listener.onAgree();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
