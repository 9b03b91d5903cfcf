package com.torberen.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Checks an 18-character ID card number: 17 digits then a digit or X, a province code that
 * exists, a real birth date (from 1900 to today) and the ISO 7064 MOD 11-2 check character.
 */
public class IDCardValidate {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";
    private static final String[] PROVINCE_CODES = {"11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51",
            "52", "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91"};

    /**
     * @return the number itself when it is valid, else the reason (never equal to the number)
     */
    public static String validate_effective(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        String body = idCard.substring(0, 17);
        if (!body.matches("\\d{17}")) {
            return "身份证号码前17位应该都为数字";
        }
        String area = idCard.substring(0, 2);
        boolean areaOk = false;
        for (String code : PROVINCE_CODES) {
            if (code.equals(area)) {
                areaOk = true;
                break;
            }
        }
        if (!areaOk) {
            return "身份证地区编码错误";
        }
        if (!isBirthday(idCard.substring(6, 14))) {
            return "身份证出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * WEIGHTS[i];
        }
        char check = CHECK_CODES.charAt(sum % 11);
        if (Character.toUpperCase(idCard.charAt(17)) != check) {
            return "身份证校验码错误";
        }
        return idCard;
    }

    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        Date date;
        try {
            date = format.parse(yyyyMMdd);
        } catch (ParseException e) {
            return false;
        }
        Calendar min = Calendar.getInstance();
        min.clear();
        min.set(1900, Calendar.JANUARY, 1);
        return !date.before(min.getTime()) && !date.after(new Date());
    }
}
