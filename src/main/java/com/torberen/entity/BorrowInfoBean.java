package com.torberen.entity;

/**
 * Borrow info of getBorrowInfo; only a type argument, no member is read.
 */
public class BorrowInfoBean {
}
