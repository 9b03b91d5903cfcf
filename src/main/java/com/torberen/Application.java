package com.torberen;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.bumptech.glide.Glide;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.util.DataUtil;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.torberen.util.Global;
import com.torberen.util.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app: reads the settings once (backend URL, OSS endpoint, keys and bucket), prepares the
 * framework and the saved login session. Also the static helpers the bindings call.
 */
public class Application extends android.app.Application {
    /**
     * Client of the OSS service where head images are uploaded.
     */
    public static OSS oss;
    public static String testBucket;
    /**
     * Public URL prefix of uploaded objects: endpoint/bucket/, followed by the object key.
     */
    public static String aliyun;

    private static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SpUtil.init(this);
        ToastUtil.init(this);
        Api.setBaseUrl(getString(R.string.base_url));
        Global.szxlh = StringUtil.getDeviceId(this);
        UserInfo.initUserInfo();

        String endpoint = getString(R.string.oss_endpoint);
        testBucket = getString(R.string.oss_bucket);
        aliyun = endpoint + "/" + testBucket + "/";
        ClientConfiguration conf = new ClientConfiguration();
        // To an endpoint given by IP address (the stand-in) the SDK sends this as the Host header,
        // and none when unset, which fails every upload: the bucket's virtual host name.
        conf.setIpWithHeader(testBucket + "." + Uri.parse(endpoint).getAuthority());
        oss = new OSSClient(this, endpoint, new OSSPlainTextAKSKCredentialProvider(
                getString(R.string.oss_access_key_id), getString(R.string.oss_access_key_secret)), conf);
    }

    /**
     * The running app, for helpers without a Context of their own (ImageUtil's files).
     */
    public static Application getInstance() {
        return instance;
    }

    public static void loadImg(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    /**
     * "yyyy-MM-dd HH:mm"
     */
    public static void getDate(TextView view, long time) {
        view.setText(DataUtil.getDate(time));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static void getDateTime(TextView view, long time) {
        view.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time)));
    }
}
