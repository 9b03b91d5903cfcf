package com.torberen.entity;

/**
 * Result of bindDebitCard; the caller reads none of it.
 */
public class BindDepositBankResultBean {
}
