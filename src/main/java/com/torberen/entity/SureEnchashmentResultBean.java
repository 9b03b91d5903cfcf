package com.torberen.entity;

/**
 * The order that createOrder made.
 */
public class SureEnchashmentResultBean {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
