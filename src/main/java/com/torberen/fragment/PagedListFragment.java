/*
 * Shows a paged list that is filled from the server 10 rows at a time. Subclasses supply the
 * request, the row binding and the detail to open. onCreateView inflates the layout, wires the
 * RecyclerView and the pull-to-refresh / load-more layout, and starts the first load. refresh and
 * load-more both go through initData, which relies on the shared pageNum: page 1 replaces data,
 * later pages append, and a failed later page steps pageNum back so the next attempt asks for the
 * same page. After each response the empty or network-error view is updated from the size of data.
 */
package com.torberen.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberen.R;
import com.torberen.widget.OnNoDoubleClickListener;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.BaseEntity;
import com.example.skn.framework.http.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 我的发布 / 我的评论 的公共部分：下拉刷新、上拉加载的分页列表，点击条目打开详情。
 * 布局需有 refresh、recycler_view、viewStub。
 *
 * @param <T> 条目实体
 * @param <B> 条目的 binding
 */
public abstract class PagedListFragment<T, B extends ViewDataBinding> extends BaseFragment {
    /**
     * Load more stays enabled only while a page comes back full. For example, 23 rows arrive as
     * 10, 10 and 3, and the short third page turns load more off.
     */
    private static final int PAGE_SIZE = 10;

    private final int layoutId;
    private final int itemLayoutId;
    private final String emptyText;

    private SmartRefreshLayout refresh;
    private List<T> data = new ArrayList<>();
    private RecyclerView.Adapter<Holder<B>> adapter;
    /**
     * The page last requested, starting from 1. Load more raises it before the request, and a
     * failure lowers it again.
     */
    private int pageNum = 1;

    protected PagedListFragment(int layoutId, int itemLayoutId, String emptyText) {
        this.layoutId = layoutId;
        this.itemLayoutId = itemLayoutId;
        this.emptyText = emptyText;
    }

    /** 每页的列表请求 */
    protected abstract Observable<BaseEntity<List<T>>> listRequest(int pageNum, int pageSize);

    /** 条目绑定数据（点击由本类处理） */
    protected abstract void bindRow(B itemBinding, T item);

    /** 点击条目打开的详情 */
    protected abstract void open(T item);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = DataBindingUtil.inflate(inflater, layoutId, container, false).getRoot();
        init(root);
        // The retry action on the empty or error view starts over from page 1.
        initEmptyOrNetErrorView(root, R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        // The first load starts as soon as the view exists, so the list fills without any user
        // action.
        refresh();
        return root;
    }

    private void init(View root) {
        refresh = root.findViewById(R.id.refresh);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerView.Adapter<Holder<B>>() {
            @Override
            public Holder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
                B itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        itemLayoutId, parent, false);
                return new Holder<>(itemBinding);
            }

            @Override
            public void onBindViewHolder(Holder<B> holder, int position) {
                // The item is captured per bind, so a recycled row opens whatever item it shows
                // now.
                final T item = data.get(position);
                bindRow(holder.binding, item);
                // Row taps go through OnNoDoubleClickListener, which calls open via
                // onNoDoubleClick.
                holder.binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        open(item);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        };
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                initData();
            }
        });
    }

    private void refresh() {
        pageNum = 1;
        initData();
    }

    private void initData() {
        listRequest(pageNum, PAGE_SIZE)
                .compose(Api.<List<T>>handlerResult())
                .subscribe(new RequestCallBack<List<T>>(mActivity, false) {
                    @Override
                    public void onSuccess(List<T> list) {
                        // Both indicators are stopped, since the response may belong to either a
                        // refresh or a load more.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // Page 1 replaces the list; any later page is appended to it.
                        if (pageNum == 1) {
                            data.clear();
                        }
                        if (list != null) {
                            data.addAll(list);
                        }
                        // A null or short page means there is nothing more to fetch.
                        refresh.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
                        adapter.notifyDataSetChanged();
                        updateEmptyOrNetErrorView(data.size() > 0, true, emptyText, 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // Undoes the increment made by load more, so the same page is requested
                        // again next time. Page 1 is left as it is.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // The second argument is false only when the failure code is
                        // RequestCallBack.CODE_NET_ERROR.
                        updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, RequestCallBack.CODE_NET_ERROR), emptyText, 0);
                    }
                });
    }

    /**
     * Keeps the row's binding so onBindViewHolder can hand it to bindRow.
     */
    static class Holder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        final B binding;

        Holder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
