/*
 * Uploads one local file to OSS under a bucket and object key and reports success or failure to an
 * OnUploadResult. asyncPutObjectFromLocalFile checks that the path names an existing file before
 * building the request. Both that early failure and the SDK's callbacks go through deliver, which
 * posts to a main-looper Handler so the listener can touch views.
 */
package com.torberen.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

/**
 * Uploads one local file to OSS as bucket/objectKey. The SDK answers on a worker thread; the
 * result or failure callback is delivered on the main thread.
 */
public class PutImage {
    private static final String TAG = "PutImage";

    private final OSS oss;
    private final String testBucket;
    private final String testObject;
    private final String uploadFilePath;
    private final OnUploadResult onUploadResult;
    /**
     * Bound to the main looper whatever thread builds this object, so deliver posts there even
     * when it is called from the SDK's thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PutImage(OSS oss, String testBucket, String testObject, String uploadFilePath, OnUploadResult onUploadResult) {
        this.oss = oss;
        this.testBucket = testBucket;
        this.testObject = testObject;
        this.uploadFilePath = uploadFilePath;
        this.onUploadResult = onUploadResult;
    }

    public void asyncPutObjectFromLocalFile() {
        // An empty path or a directory fails here without a network call; the failure still
        // reaches the listener through deliver, posted rather than called directly.
        if (TextUtils.isEmpty(uploadFilePath) || !new File(uploadFilePath).isFile()) {
            Log.e(TAG, "no file to upload: " + uploadFilePath);
            deliver(false);
            return;
        }
        PutObjectRequest put = new PutObjectRequest(testBucket, testObject, uploadFilePath);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                deliver(true);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Either exception may be null, so each is logged only when present; failure is
                // delivered in every case.
                if (clientException != null) {
                    Log.e(TAG, "upload failed", clientException);
                }
                if (serviceException != null) {
                    Log.e(TAG, "upload refused: " + serviceException.getStatusCode() + " " + serviceException.getErrorCode()
                            + " " + serviceException.getRawMessage());
                }
                deliver(false);
            }
        });
    }

    private void deliver(final boolean success) {
        // A null listener makes the upload fire-and-forget: nothing is posted.
        if (onUploadResult == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    onUploadResult.result();
                } else {
                    onUploadResult.failure();
                }
            }
        });
    }

    public interface OnUploadResult {
        void result();

        void failure();
    }
}
