package com.torberen.entity;

/**
 * One loan-application record; only a type argument of UrlService.getApplyRecord, no member is read.
 */
public class ApplyRecordBean {
}
