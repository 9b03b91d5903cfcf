package com.torberen.util;

/**
 * 布局工具
 */

public class LayoutUtil {
}
