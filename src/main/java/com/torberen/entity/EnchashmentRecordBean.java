package com.torberen.entity;

/**
 * One withdrawal record. status_id: 7 success, 3/6 failed, 2/4/5 in progress, 1 waiting.
 */
public class EnchashmentRecordBean {

    private String order_no;
    private double borrow_amount;
    /** epoch milliseconds */
    private long create_time;
    private int status_id;

    public String getOrder_no() {
        return order_no;
    }

    public double getBorrow_amount() {
        return borrow_amount;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getStatus_id() {
        return status_id;
    }
}
