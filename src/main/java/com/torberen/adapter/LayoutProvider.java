/*
 * Picks a layout type per item and position, and a layout for each type.
 */
package com.torberen.adapter;

public interface LayoutProvider<T> {

    int getLayoutType(int position, T t);

    int getLayout(int layoutType);

    int getLayoutCount();

}
