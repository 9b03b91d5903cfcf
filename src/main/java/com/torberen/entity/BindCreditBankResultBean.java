package com.torberen.entity;

/**
 * Result of bindCreditCard; the caller reads none of it.
 */
public class BindCreditBankResultBean {
}
