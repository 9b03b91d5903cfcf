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

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public double getBorrow_amount() {
        return borrow_amount;
    }

    public void setBorrow_amount(double borrow_amount) {
        this.borrow_amount = borrow_amount;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }
}
