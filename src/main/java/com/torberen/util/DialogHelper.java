/*
 * Builds the app's dialogs in code, without layout files. showDialog wraps a stock AlertDialog
 * with one button. showImageVerifyCodeDialog places a text field next to a captcha image fetched
 * through UrlService, and fetches the image again on each tap. A Builder collects title, message,
 * button texts, listeners and cancelability into an immutable DialogHelper. Its show draws a
 * rounded white panel with an optional title, the message, a divider and one or two buttons, and
 * sizes it to 80% of the screen width.
 */
package com.torberen.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The app's dialogs: a plain message (showDialog), the image captcha asked for before an SMS code
 * is sent (showImageVerifyCodeDialog), and the two-button dialogs made with Builder.
 */
public class DialogHelper {
    private final Context context;
    private final String title;
    private final String msg;
    private final String cancelText;
    private final String sureText;
    private final OnClickListener cancelListener;
    private final OnClickListener sureListener;
    /**
     * Whether back or a touch outside closes the dialog.
     */
    private final boolean flag;

    /**
     * Copies every Builder value, so later calls on the Builder do not change a helper that was
     * already built.
     */
    private DialogHelper(Builder builder) {
        context = builder.context;
        title = builder.title;
        msg = builder.msg;
        cancelText = builder.cancelText;
        sureText = builder.sureText;
        cancelListener = builder.cancelListener;
        sureListener = builder.sureListener;
        flag = builder.flag;
    }

    /**
     * A message with one button that closes it. flag: cancelable by back or a touch outside;
     * sureText null or empty gives 确定; an empty title shows none.
     */
    public static void showDialog(Context context, String title, String msg, boolean flag, String sureText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(flag)
                .setPositiveButton(TextUtils.isEmpty(sureText) ? "确定" : sureText, null);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        // Touch outside follows the same flag as back, so both close the dialog or neither does.
        dialog.setCanceledOnTouchOutside(flag);
        dialog.show();
    }

    /**
     * Shows the image captcha (getVerifyCode; a tap on it loads a new one) and a field for it. OK
     * with the field empty asks for it; otherwise the dialog closes and l gets the code.
     */
    public static void showImageVerifyCodeDialog(final Context context, final OnImageVerifyCodeClick l) {
        // Pixels per dp, rounded. At density 2.75 this gives 3, and every size below is a multiple
        // of it.
        final int dp = dp(context, 1);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(20 * dp, 16 * dp, 20 * dp, 0);

        final EditText etCode = new EditText(context);
        etCode.setHint("请输入图片验证码");
        etCode.setSingleLine(true);
        etCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        etCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Zero width with weight 1 lets the field take whatever space the 100dp image and its
        // margin leave.
        content.addView(etCode, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        final ImageView ivCode = new ImageView(context);
        ivCode.setScaleType(ImageView.ScaleType.FIT_XY);
        ivCode.setBackgroundColor(Color.parseColor("#EEEEEE"));
        ivCode.setContentDescription("图片验证码，点击换一张");
        LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(100 * dp, 40 * dp);
        ivParams.leftMargin = 10 * dp;
        content.addView(ivCode, ivParams);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("图片验证码")
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        // Set after show(), so that an empty field keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入图片验证码");
                    return;
                }
                dialog.dismiss();
                // The dialog is already dismissed, so a null l simply discards the code.
                if (l != null) {
                    l.onClick(code);
                }
            }
        });
        ivCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVerifyCode(context, ivCode);
            }
        });
        // Fetches the first captcha image as soon as the dialog is shown.
        loadVerifyCode(context, ivCode);
    }

    /**
     * Reads the captcha bytes off the main thread and shows them as a bitmap.
     */
    private static void loadVerifyCode(Context context, final ImageView ivCode) {
        // The captcha request is sent with an empty parameter map.
        Map<String, Object> map = new HashMap<>();
        HttpUtil.getDefault(UrlService.class)
                .getVerifyCode(map)
                .map(new Func1<ResponseBody, byte[]>() {
                    @Override
                    public byte[] call(ResponseBody body) {
                        try {
                            // Reads the whole body into memory. An IOException is rethrown as
                            // unchecked, so the map step passes it on as an error instead of a
                            // value.
                            return body.bytes();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        } finally {
                            // The body is closed after the read, whether or not it succeeded.
                            body.close();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<byte[]>(context, false) {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        // decodeByteArray returns null for bytes that are not an image. A tap on
                        // the view retries.
                        if (bitmap == null) {
                            ToastUtil.show("图片验证码加载失败，请点击图片重试");
                        } else {
                            ivCode.setImageBitmap(bitmap);
                        }
                    }
                });
    }

    /**
     * The Builder's dialog with the title, message and buttons set on it, in the given theme
     * (R.style.Translucent_NoTitle). Cancel shows only when a cancel text or listener is set.
     */
    public void showTitleDialog(int themeResId) {
        show(themeResId, null);
    }

    /**
     * The Builder's dialog asking for a rating in the app store; it always offers a way out
     * ("以后再说", or the cancel text), since it is usually not cancelable.
     */
    public void showGoToStoreDialog(int themeResId) {
        show(themeResId, "以后再说");
    }

    /**
     * defaultCancelText is the cancel label used when neither a cancel text nor a cancel listener
     * is set. It is null for the title dialog, which then shows only the confirm button.
     */
    private void show(int themeResId, String defaultCancelText) {
        final Dialog dialog = new Dialog(context, themeResId);
        int dp = dp(context, 1);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * dp);
        root.setBackground(background);

        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(20 * dp, 20 * dp, 20 * dp, 0);
            root.addView(tvTitle);
        }
        TextView tvMsg = new TextView(context);
        tvMsg.setText(msg);
        tvMsg.setTextColor(Color.parseColor("#666666"));
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setPadding(20 * dp, 16 * dp, 20 * dp, 20 * dp);
        root.addView(tvMsg);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // Half a dp, but never less than one pixel. At density 1, dp/2 is 0, so 1 is used; at
        // density 4 the line is 2 px.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp / 2)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48 * dp));

        // Order of choice: the set cancel text, then 取消 if only a listener is set, then
        // defaultCancelText. The store dialog with nothing set therefore gets a 以后再说 button that
        // just closes it.
        String cancel = !TextUtils.isEmpty(cancelText) ? cancelText
                : cancelListener != null ? "取消" : defaultCancelText;
        // The vertical divider is added only when a cancel button precedes the confirm button.
        if (cancel != null) {
            addButton(buttons, dialog, cancel, "#999999", cancelListener);
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
            buttons.addView(divider, new LinearLayout.LayoutParams(Math.max(1, dp / 2), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        addButton(buttons, dialog, TextUtils.isEmpty(sureText) ? "确定" : sureText, "#FF6A00", sureListener);

        // 80% of the screen width. For example, 1080 px gives a panel 864 px wide.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        dialog.setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(flag);
        dialog.setCanceledOnTouchOutside(flag);
        dialog.show();
    }

    private void addButton(LinearLayout buttons, final Dialog dialog, String text, String color, final OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.parseColor(color));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A given listener takes the place of closing: the dialog stays open unless
                    // the listener dismisses it.
                    listener.onclick(dialog, v);
                } else {
                    dialog.dismiss();
                }
            }
        });
        // Zero width with weight 1 makes the buttons share the row equally.
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String msg;
        private String cancelText;
        private String sureText;
        private OnClickListener cancelListener;
        private OnClickListener sureListener;
        /**
         * Dialogs built without setFlag can be closed by back or a touch outside.
         */
        private boolean flag = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCancelListener(OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setSureText(String sureText) {
            this.sureText = sureText;
            return this;
        }

        public Builder setSureListener(OnClickListener sureListener) {
            this.sureListener = sureListener;
            return this;
        }

        /**
         * Whether back or a touch outside closes the dialog.
         */
        public Builder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }

        public DialogHelper build() {
            return new DialogHelper(this);
        }
    }

    /**
     * A Builder dialog button; dialog is the shown dialog (the listener closes it).
     */
    public interface OnClickListener {
        void onclick(Dialog dialog, View v);
    }

    /**
     * Receives the trimmed, non-empty text typed next to the captcha image.
     */
    public interface OnImageVerifyCodeClick {
        void onClick(String imageCode);
    }
}
