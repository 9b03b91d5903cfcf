/*
 * Serializable holder for two card descriptions (borrow and reach: name, number, bank image URL),
 * their two ids, a rate and a minimum and maximum amount. Accessors only copy values in and out;
 * nothing is derived or checked.
 */
package com.torberen.entity;

import java.io.Serializable;

public class EnchashmentHomeBean implements Serializable {

    private String borrowName;
    /**
     * Stored as long, but its setter accepts only an int, so values outside the int range cannot
     * be set through setCreditId.
     */
    private long creditId;
    private long saveId;
    private String reachName;
    /**
     * Stored as given, with no range check and no link to minMoney or maxMoney.
     */
    private double enchashment_rate;
    private String borrowCardNo;
    private String reachCardNo;
    private String borrowCodeBankImgUrl;
    /**
     * minMoney and maxMoney are independent fields; the bean never compares them, so a caller that
     * needs min <= max must check it itself.
     */
    private double minMoney;
    private String reachCardBankImgUrl;
    private double maxMoney;

    public String getBorrowName() {
        return borrowName;
    }

    public void setBorrowName(String borrowName) {
        this.borrowName = borrowName;
    }

    public long getCreditId() {
        return creditId;
    }

    /**
     * The int argument is widened to long. For example, 42 is stored as 42L, and getCreditId
     * returns a long either way.
     */
    public void setCreditId(int creditId) {
        this.creditId = creditId;
    }

    public long getSaveId() {
        return saveId;
    }

    /**
     * Same int-to-long widening as setCreditId; saveId can only hold int-range values set through
     * this method.
     */
    public void setSaveId(int saveId) {
        this.saveId = saveId;
    }

    public String getReachName() {
        return reachName;
    }

    public void setReachName(String reachName) {
        this.reachName = reachName;
    }

    public double getEnchashment_rate() {
        return enchashment_rate;
    }

    public void setEnchashment_rate(double enchashment_rate) {
        this.enchashment_rate = enchashment_rate;
    }

    public String getBorrowCardNo() {
        return borrowCardNo;
    }

    public void setBorrowCardNo(String borrowCardNo) {
        this.borrowCardNo = borrowCardNo;
    }

    public String getReachCardNo() {
        return reachCardNo;
    }

    public void setReachCardNo(String reachCardNo) {
        this.reachCardNo = reachCardNo;
    }

    public String getBorrowCodeBankImgUrl() {
        return borrowCodeBankImgUrl;
    }

    public void setBorrowCodeBankImgUrl(String borrowCodeBankImgUrl) {
        this.borrowCodeBankImgUrl = borrowCodeBankImgUrl;
    }

    public double getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(double minMoney) {
        this.minMoney = minMoney;
    }

    public String getReachCardBankImgUrl() {
        return reachCardBankImgUrl;
    }

    public void setReachCardBankImgUrl(String reachCardBankImgUrl) {
        this.reachCardBankImgUrl = reachCardBankImgUrl;
    }

    public double getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(double maxMoney) {
        this.maxMoney = maxMoney;
    }
}
