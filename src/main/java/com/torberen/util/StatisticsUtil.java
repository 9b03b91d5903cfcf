package com.torberen.util;

import android.content.Context;

import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;

/**
 * Records that a page was opened (visitType 1 an article, 2 a forum post) with
 * insertInformationVisit. It runs in the background and says nothing, whatever the answer.
 */
public class StatisticsUtil {

    public static void statistics(Context context, int visitType, String id) {
        HttpUtil.getDefault(UrlService.class)
                .insertInformationVisit(UserInfo.loginToken, visitType, id, StringUtil.getChannelId())
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(context, false) {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public boolean isShowErrorMessage() {
                        return false;
                    }

                    @Override
                    public void onNotLogon() {
                    }
                });
    }
}
