package com.torberen.entity;

/**
 * Result of sendSmsCode for a credit card; the caller reads none of it.
 */
public class SendCreditResultBean {
}
