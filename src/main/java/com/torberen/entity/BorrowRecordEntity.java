package com.torberen.entity;

/**
 * One recent withdrawal for the home marquee: a masked phone and the amount
 * ("138****0000 成功取现 5000元").
 */
public class BorrowRecordEntity {

    private String phone;
    private String money;

    public String getPhone() {
        return phone;
    }

    public String getMoney() {
        return money;
    }
}
