package com.torberen.entity;

/**
 * One platform visit of getCustomerPlatformVisitInfo; only a type argument, no member is read.
 */
public class PlatFormTrackEntity {
}
