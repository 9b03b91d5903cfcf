package com.torberen.entity;

/**
 * Personal base info of getCustomerBaseInfo; only a type argument, no member is read.
 */
public class UserBaseBean {
}
