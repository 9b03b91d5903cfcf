/*
 * Shows two kinds of dialog: a confirm dialog with 取消 / 确定, built fresh on each call, and one
 * shared loading dialog held in the static field loading. showLoading and cancel re-post
 * themselves to the main looper when called from another thread, so the field and the dialog
 * windows are only touched on the main thread. showLoading closes any earlier loading dialog
 * before opening a new one, so at most one is referenced at a time. Window errors from screens
 * that are already gone are caught and dropped.
 */
package com.example.skn.framework.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.example.skn.framework.R;

/**
 * Confirm dialogs (取消 / 确定) and the one loading dialog (showLoading / cancel).
 */
public class DialogUtil {
    /**
     * The loading dialog now showing, or null; it is set only after show() succeeds and cleared by
     * dismissLoading before that dismisses.
     */
    private static Dialog loading;

    public interface OnClickListener {
        void onclick(DialogInterface dialog, int which);
    }

    /** A message with 取消 / 确定; a null listener just closes the dialog. */
    public static void show(Context context, String msg, OnClickListener cancel, OnClickListener sure) {
        show(context, null, msg, cancel, sure);
    }

    /** Title (none when empty), message, 取消 / 确定; a null listener just closes the dialog. */
    public static void show(Context context, String title, String msg, final OnClickListener cancel, final OnClickListener sure) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancel != null) {
                            cancel.onclick(dialog, which);
                        } else {
                            dialog.dismiss();
                        }
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (sure != null) {
                            sure.onclick(dialog, which);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
        // TextUtils.isEmpty covers both null (what the overload without a title passes) and "", so
        // in either case no title is set.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /** Shows the loading dialog on context (replacing one still showing). */
    public static void showLoading(final Context context) {
        // Off the main thread, the same call is posted to the main looper and this call returns at
        // once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoading(context);
                }
            });
            return;
        }
        // A finishing Activity cannot host a new window, so nothing is shown; a context that is
        // not an Activity skips this check.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Any earlier loading dialog is closed first, so two requests with showLoading share one
        // referenced dialog, and the first cancel() closes it.
        dismissLoading();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.framework_loading_dialog);
        // Only outside taps are ignored; the dialog stays cancelable by the back key, since
        // setCancelable is not changed.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent window background, so only the layout's own content is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        try {
            dialog.show();
            // Stored only after show() succeeds, so a failed show leaves loading null.
            loading = dialog;
        } catch (WindowManager.BadTokenException e) {
            // the screen is gone: nothing to show on
        }
    }

    /** Closes the loading dialog. */
    public static void cancel() {
        // The same main-thread hop as in showLoading; messages on the main looper run in posting
        // order, so a cancel posted after a showLoading runs after it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    cancel();
                }
            });
            return;
        }
        dismissLoading();
    }

    private static void dismissLoading() {
        // The field is cleared before dismissing, so a stale dialog is not kept even if dismiss
        // throws.
        Dialog dialog = loading;
        loading = null;
        // A dialog that is no longer showing, for example one closed by the back key, is just
        // dropped.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its screen is already gone
            }
        }
    }
}
