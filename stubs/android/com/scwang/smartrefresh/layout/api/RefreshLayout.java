/*
 * Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.RefreshLayout (the library is
 * not served): the type the refresh and load-more listeners are given.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
