/*
 * Turns the stream from Api.handlerResult() into app callbacks: onStart opens the loading dialog,
 * onNext forwards to onSuccess, and either onCompleted or onError closes the dialog again. onError
 * sorts failures, and context is used only for the loading dialog.
 */
package com.example.skn.framework.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.skn.framework.dialog.DialogUtil;
import com.example.skn.framework.util.ToastUtil;

import rx.Subscriber;

/**
 * Subscriber for Api.handlerResult(): onSuccess(data), onFailure(code, msg) (network or parse
 * errors as "-1"), onNotLogon() for "401". With showLoading, the loading dialog is up while it runs.
 */
public abstract class RequestCallBack<T> extends Subscriber<T> {
    public static final String CODE_NET_ERROR = "-1";
    public static final String MSG_NET_ERROR = "网络异常，请检查网络";

    private final Context context;
    private final boolean showLoading;

    public RequestCallBack(Context context) {
        this(context, false);
    }

    public RequestCallBack(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(T t);

    public void onFailure(String code, String errorMsg) {
    }

    /** When true, the failure message is toasted before onFailure. */
    public boolean isShowErrorMessage() {
        return true;
    }

    public void onNotLogon() {
        ToastUtil.show("登录已过期，请重新登录");
    }

    @Override
    public void onStart() {
        // Rx runs onStart on the subscribing thread before the request begins;
        // DialogUtil.showLoading moves to the main thread itself when needed.
        if (showLoading) {
            DialogUtil.showLoading(context);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onCompleted() {
        if (showLoading) {
            DialogUtil.cancel();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is closed first, so it is gone whichever branch below runs.
        if (showLoading) {
            DialogUtil.cancel();
        }
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // A "401" skips failure, so neither the error toast nor onFailure runs, only
            // onNotLogon.
            if (Api.CODE_NOT_LOGON.equals(apiException.getCode())) {
                onNotLogon();
            } else {
                failure(apiException.getCode(), apiException.getMsg());
            }
        } else {
            // Any throwable that is not an ApiException, such as a timeout or a JSON parse error,
            // is logged and reported as code "-1" with the network message.
            Log.e("RequestCallBack", "request failed", e);
            failure(CODE_NET_ERROR, MSG_NET_ERROR);
        }
    }

    private void failure(String code, String msg) {
        // Nothing is toasted for a null or empty msg, but onFailure still runs.
        if (isShowErrorMessage() && !TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
        onFailure(code, msg);
    }
}
