/*
 * Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (the library is not served): the
 * support library's SwipeRefreshLayout does pull-to-refresh; load more fires once when the user has
 * scrolled the list inside (the first AbsListView or RecyclerView) to its end, and again only after
 * finishLoadMore().
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.ListViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Unlike the library's SmartRefreshLayout, which is its own ViewGroup with a header and a footer,
 * this one is a SwipeRefreshLayout: pulling down shows the support library's spinner, and no
 * load-more footer is ever drawn.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // the inherited SwipeRefreshLayout.OnRefreshListener hides the import: full names here
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableLoadMore = true;
    private boolean loadingMore;
    /** set by a drag, so that a layout pass alone (new rows, no rows) never asks for more */
    private boolean userScrolled;

    /** checked before every frame: a scrolled list is redrawn */
    private final ViewTreeObserver.OnPreDrawListener preDraw = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            checkLoadMore();
            return true;
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    setRefreshing(false);
                }
            }
        });
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        loadingMore = false;
        return this;
    }

    /** Calls the load-more listener when load more is enabled and none is running. */
    public boolean autoLoadMore() {
        // The library's autoLoadMore first animates its footer into view; here the listener is
        // called at once.
        if (!enableLoadMore || onLoadMoreListener == null || loadingMore) {
            return false;
        }
        loadingMore = true;
        onLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            userScrolled = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDraw);
        super.onDetachedFromWindow();
    }

    private void checkLoadMore() {
        if (!userScrolled || loadingMore || isRefreshing() || !enableLoadMore || onLoadMoreListener == null) {
            return;
        }
        View list = findList(this);
        if (list == null || !list.isShown()) {
            return;
        }
        // A list too short to scroll up never asks for more here, while the library also lets the
        // user pull its footer up to load more.
        if (canScroll(list, -1) && !canScroll(list, 1)) {
            userScrolled = false;
            autoLoadMore();
        }
    }

    private static boolean canScroll(View list, int direction) {
        if (list instanceof ListView) {
            return ListViewCompat.canScrollList((ListView) list, direction);
        }
        return list.canScrollVertically(direction);
    }

    private static View findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AbsListView || child instanceof RecyclerView) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
