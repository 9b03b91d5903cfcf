/*
 * Plain mutable holder for one order record: an order number, a creation time, a borrowed amount
 * with a commission rate and a commission amount, and two parallel card descriptions. One is a
 * "borrow" card and the other a "reach" card, and each has a number, name, code and bank image
 * URL. It also carries four numeric ids. Every accessor only reads or writes its own field, with
 * no checks, so unset strings stay null and unset numbers stay 0.
 */
package com.torberen.entity;

/**
 * It does not implement Serializable, unlike EnchashmentHomeBean, so it cannot be passed where a
 * Serializable is required, such as an Intent extra of that type.
 */
public class EnchashmentDetailBean {

    private String order_no;
    /**
     * Kept as a raw long with no unit or time-zone handling; callers format it themselves.
     */
    private long create_time;
    /**
     * Stored independently: setting borrow_amount or commission_rate never recomputes this value,
     * so all three must be set together to stay consistent.
     */
    private double commission_amount;
    /**
     * Card numbers are Strings, so leading zeros and digit runs longer than a long can hold are
     * kept as given.
     */
    private String borrowCardNo;
    private String reachCard;
    private String borrowCard;
    private String reachCode;
    private String borrowCode;
    /**
     * Counterpart of reachCardBankImgUrl for the borrow side; both are plain URL strings with no
     * validation.
     */
    private String borrowCodeBankImgUrl;
    private String reachCardNo;
    /**
     * Stored as given; nothing here fixes whether it is a fraction or a percentage, so read how
     * the server fills it before using it in arithmetic.
     */
    private double commission_rate;
    private String massage;
    private String reachCardName;
    private String borrowCardName;
    private double borrow_amount;
    private String reachCardBankImgUrl;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public double getCommission_amount() {
        return commission_amount;
    }

    public void setCommission_amount(double commission_amount) {
        this.commission_amount = commission_amount;
    }

    public String getBorrowCardNo() {
        return borrowCardNo;
    }

    public void setBorrowCardNo(String borrowCardNo) {
        this.borrowCardNo = borrowCardNo;
    }

    public String getBorrowCard() {
        return borrowCard;
    }

    public void setBorrowCard(String borrowCard) {
        this.borrowCard = borrowCard;
    }

    public String getBorrowCodeBankImgUrl() {
        return borrowCodeBankImgUrl;
    }

    public void setBorrowCodeBankImgUrl(String borrowCodeBankImgUrl) {
        this.borrowCodeBankImgUrl = borrowCodeBankImgUrl;
    }


    public String getReachCardName() {
        return reachCardName;
    }

    public void setReachCardName(String reachCardName) {
        this.reachCardName = reachCardName;
    }

    public String getBorrowCode() {
        return borrowCode;
    }

    public void setBorrowCode(String borrowCode) {
        this.borrowCode = borrowCode;
    }


    public long getStatus_id() {
        return status_id;
    }

    public void setStatus_id(long status_id) {
        this.status_id = status_id;
    }

    public long getBorrower_id() {
        return borrower_id;
    }

    public void setBorrower_id(long borrower_id) {
        this.borrower_id = borrower_id;
    }

    public long getPay_id() {
        return pay_id;
    }

    public void setPay_id(long pay_id) {
        this.pay_id = pay_id;
    }

    public long getSettlement_id() {
        return settlement_id;
    }

    public void setSettlement_id(long settlement_id) {
        this.settlement_id = settlement_id;
    }

    /**
     * These four ids are declared after their accessors, which Java allows; they default to 0
     * until a setter runs.
     */
    private long status_id;
    private long borrower_id;
    private long pay_id;
    private long settlement_id;

    public String getReachCard() {
        return reachCard;
    }

    public void setReachCard(String reachCard) {
        this.reachCard = reachCard;
    }

    public String getReachCode() {
        return reachCode;
    }

    public void setReachCode(String reachCode) {
        this.reachCode = reachCode;
    }

    public String getReachCardNo() {
        return reachCardNo;
    }

    public void setReachCardNo(String reachCardNo) {
        this.reachCardNo = reachCardNo;
    }

    public double getCommission_rate() {
        return commission_rate;
    }

    public void setCommission_rate(double commission_rate) {
        this.commission_rate = commission_rate;
    }

    public String getMassage() {
        return massage;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }

    public String getBorrowCardName() {
        return borrowCardName;
    }

    public void setBorrowCardName(String borrowCardName) {
        this.borrowCardName = borrowCardName;
    }

    public double getBorrow_amount() {
        return borrow_amount;
    }

    public void setBorrow_amount(double borrow_amount) {
        this.borrow_amount = borrow_amount;
    }

    public String getReachCardBankImgUrl() {
        return reachCardBankImgUrl;
    }

    public void setReachCardBankImgUrl(String reachCardBankImgUrl) {
        this.reachCardBankImgUrl = reachCardBankImgUrl;
    }
}
