/*
 * Process-wide static state that caches two lists of supported banks, for deposit and credit, in
 * memory and in preferences, and maps a bank code to its thumbnail. Each getter loads its list
 * lazily by parsing the JSON string stored under the key of the same name. Each setter writes the
 * JSON first and then replaces the cache. The image lookups read only the in-memory fields.
 */
package com.torberen.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.torberen.entity.SupportBankBean;
import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.SpUtil;

import java.util.List;
import java.util.Map;

public class Global {
    public static final boolean isDebug = false;
    /**
     * Mutable flags with no synchronisation, shared by every caller in the process.
     */
    public static  boolean isEnchashmentChecking = false;
    public static  boolean isBannerChecking = false;
    private static List<SupportBankBean> supportDepositBankBeanList;
    private static List<SupportBankBean> supportCreditBankBeanList;
    public static Map<String, Long> map;
    public static String szxlh;
    public static int  loansPosition=0;
    public static int  findPosition=0;

    /**
     * Parses the stored JSON only while the field is null, so later calls return the same cached
     * list. If parsing yields null, the next call reads preferences again.
     */
    public static List<SupportBankBean> getSupportDepositBankBeanList() {
        if (supportDepositBankBeanList == null) {
            supportDepositBankBeanList = JSONObject.parseArray(SpUtil.getStringData("supportDepositBankBeanList"), SupportBankBean.class);
        }
        return supportDepositBankBeanList;
    }

    public static List<SupportBankBean> getSupportCreditBankBeanList() {
        if (supportCreditBankBeanList == null) {
            supportCreditBankBeanList = JSONObject.parseArray(SpUtil.getStringData("supportCreditBankBeanList"), SupportBankBean.class);
        }
        return supportCreditBankBeanList;
    }

    /**
     * Persisting before assigning keeps the stored copy and the cache in step, so a later lazy
     * load sees the same list.
     */
    public static void setSupportDepositBankBeanList(List<SupportBankBean> supportDepositBankBeanList) {
        SpUtil.setData("supportDepositBankBeanList", JsonUtil.toJson(supportDepositBankBeanList));
        Global.supportDepositBankBeanList = supportDepositBankBeanList;
    }

    public static void setSupportCreditBankBeanList(List<SupportBankBean> supportCreditBankBeanList) {
        SpUtil.setData("supportCreditBankBeanList", JsonUtil.toJson(supportCreditBankBeanList));
        Global.supportCreditBankBeanList = supportCreditBankBeanList;
    }

    /**
     * Scans the cached list linearly and returns the first match's thumbnail, or null.
     * TextUtils.equals also accepts a null bankCode. Because it skips the getter, it returns null
     * until a getter or setter has filled the field.
     */
    public static String getDepositBankImg(String bankCode) {
        if (supportDepositBankBeanList != null) {
            for (int i = 0; i < supportDepositBankBeanList.size(); i++) {
                if (TextUtils.equals(bankCode, supportDepositBankBeanList.get(i).getBankCode()))
                    return supportDepositBankBeanList.get(i).getThumbnail();
            }
        }
        return null;
    }

    /**
     * Same lookup over the credit list, with the same null result when that list was never loaded
     * or set.
     */
    public static String getCreditBankImg(String bankCode) {
        if (supportCreditBankBeanList != null) {
            for (int i = 0; i < supportCreditBankBeanList.size(); i++) {
                if (TextUtils.equals(bankCode, supportCreditBankBeanList.get(i).getBankCode()))
                    return supportCreditBankBeanList.get(i).getThumbnail();
            }
        }
        return null;
    }
}
