package com.torberen.entity;

/**
 * Logged-in user of queryUser; only a type argument, no member is read.
 */
public class UserBean {
}
