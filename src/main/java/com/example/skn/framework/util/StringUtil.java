/*
 * Checks user input against whole-string regexes that are compiled once, scans text by code point
 * for emoji ranges, masks phone numbers, and reads device and channel values through
 * AppUtil.appContext. Each checker returns false for null instead of throwing.
 */
package com.example.skn.framework.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input rules and device / channel values.
 */
public class StringUtil {
    /**
     * For example, "13800000000" matches, "12800000000" fails on its second digit, and
     * "138000000001" fails on its length.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    private static final Pattern TRUE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5\\u00b7]{2,15}$");
    /**
     * Only the shape is checked: "11010519491231002X" passes whatever its last character should
     * be.
     */
    private static final Pattern IDENTITY_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    /** 11 digits starting 1[3-9] */
    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    /** 6-16 letters or digits */
    public static boolean checkPasswordNumOrChar(String s) {
        return s != null && PASSWORD.matcher(s).matches();
    }

    /** 2-15 Chinese characters or middle dots */
    public static boolean checkTrueName(String s) {
        return s != null && TRUE_NAME.matcher(s).matches();
    }

    /** 15 digits, or 17 digits then a digit or X */
    public static boolean checkIdentityCard(String s) {
        return s != null && IDENTITY_CARD.matcher(s).matches();
    }

    public static boolean containsEmoji(String s) {
        if (s == null) {
            return false;
        }
        // Steps by code point, so a surrogate pair is tested as one value; i advances by 2 for
        // characters above U+FFFF and by 1 otherwise.
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (isEmoji(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmoji(int cp) {
        // Every code point from U+1F000 up counts, whatever its kind; below that only the listed
        // blocks and single marks (joiner, variation selector, keycap, ©, ®, ™ and others) count.
        return cp >= 0x1F000 // pictographs, emoticons, transport, flags, supplemental symbols
                || (cp >= 0x2600 && cp <= 0x27BF) // misc symbols, dingbats
                || (cp >= 0x2300 && cp <= 0x23FF) // misc technical (watch, hourglass...)
                || (cp >= 0x2B00 && cp <= 0x2BFF) // arrows, stars
                || (cp >= 0x2190 && cp <= 0x21FF) // arrows
                || cp == 0x200D || cp == 0xFE0F || cp == 0x20E3 || cp == 0x3030 || cp == 0x303D
                || cp == 0x00A9 || cp == 0x00AE || cp == 0x2122;
    }

    /** 13800000000 -> 138****0000 */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        // Any length other than 11 comes back unmasked, so "12345" stays "12345".
        if (phone.length() != 11) {
            return phone;
        }
        // Keeps the first three and the last four digits: "13812345678" becomes "138****5678".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** The publishing channel (manifest meta-data CHANNEL). */
    public static String getChannelId() {
        return AppUtil.getChannelName();
    }

    /** Settings.Secure.ANDROID_ID, "" when there is none. */
    public static String getDeviceId() {
        // Uses the context recorded by SpUtil.init or ToastUtil.init; before either has run, the
        // result is "".
        return getDeviceId(AppUtil.appContext);
    }

    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Turns a null ANDROID_ID into "".
        return TextUtils.isEmpty(id) ? "" : id;
    }
}
