/*
 * Drives a paged list whose rows can be selected and deleted in an edit mode, leaving the
 * requests, row binding, detail opening and per-item selection storage to subclasses. onCreateView
 * inflates the layout, init wires the views, adapter and listeners, and notifyFragment then loads
 * page 1. Refresh reloads page 1, load-more advances pageNum, and each reply replaces or extends
 * data, the one list shared by the adapter, the selection and the count. Deleting sends the
 * checked ids and reloads page 1 on success. compileAndDelete and notifyFragment may be called
 * before the view exists; they then return early.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.torberen.R;
import com.torberen.util.UserInfo;
import com.torberen.widget.OnNoDoubleClickListener;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.BaseEntity;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 我的收藏 / 我的足迹 各页的公共部分：分页列表，编辑状态下显示勾选框和底部删除栏（全选、已选数量、删除）。
 * 布局需有 refresh、rl_my_find、viewStub、rl_delete（内含 cb_check、tv_count、tv_delete），条目布局需有 cb_check。
 *
 * @param <T> 条目实体
 * @param <B> 条目的 binding
 */
public abstract class EditableListFragment<T, B extends ViewDataBinding> extends BaseFragment {
    /**
     * Sent as pageSize and also used as the threshold for more pages: a reply with fewer rows
     * turns load-more off.
     */
    private static final int PAGE_SIZE = 10;

    private final int layoutId;
    private final int itemLayoutId;
    private final int visitType;
    /** 资讯 / 帖子 */
    private final String noun;
    private final String emptyText;

    /**
     * Null until onCreateView runs; the public methods test it to tell whether the views exist
     * yet.
     */
    private ViewDataBinding binding;
    private SmartRefreshLayout refresh;
    private View rlDelete;
    private CheckBox cbCheck;
    private TextView tvCount;
    /**
     * Page 1 replaces its contents; later pages append to it.
     */
    private List<T> data = new ArrayList<>();
    private RecyclerView.Adapter<Holder<B>> adapter;
    /**
     * 1-based; raised before a load-more request and lowered again if that request fails.
     */
    private int pageNum = 1;
    private boolean isEditing;

    /**
     * @param visitType 1 资讯，2 帖子
     * @param noun      “请选择要删除的…”中的名称
     * @param emptyText 列表为空时的提示
     */
    protected EditableListFragment(int layoutId, int itemLayoutId, int visitType, String noun, String emptyText) {
        this.layoutId = layoutId;
        this.itemLayoutId = itemLayoutId;
        this.visitType = visitType;
        this.noun = noun;
        this.emptyText = emptyText;
    }

    /** 每页的列表请求 */
    protected abstract Observable<BaseEntity<List<T>>> listRequest(Map<String, Object> map);

    /** 删除请求 */
    protected abstract Observable<BaseEntity<String>> deleteRequest(Map<String, Object> map);

    /** 条目绑定数据（勾选框和点击由本类处理） */
    protected abstract void bindRow(B itemBinding, T item);

    /** 非编辑状态下点击条目打开的详情 */
    protected abstract void open(T item);

    /**
     * The string sent for a checked row inside informationIds.
     */
    protected abstract String idOf(T item);

    /**
     * Selection is stored on the item rather than on a row view, so it survives view recycling but
     * is lost when page 1 is reloaded, because data is cleared then.
     */
    protected abstract boolean isChecked(T item);

    protected abstract void setChecked(T item, boolean checked);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        init();
        // A tap on the empty or error view reloads page 1.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyFragment();
            }
        });
        notifyFragment();
        return binding.getRoot();
    }

    private void init() {
        View root = binding.getRoot();
        refresh = root.findViewById(R.id.refresh);
        rlDelete = root.findViewById(R.id.rl_delete);
        // Both are looked up inside rl_delete, so this cb_check is the select-all box and not the
        // one each row carries under the same id.
        cbCheck = rlDelete.findViewById(R.id.cb_check);
        tvCount = rlDelete.findViewById(R.id.tv_count);
        RecyclerView rlMyFind = root.findViewById(R.id.rl_my_find);
        rlMyFind.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerView.Adapter<Holder<B>>() {
            @Override
            public Holder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
                B itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        itemLayoutId, parent, false);
                return new Holder<>(itemBinding);
            }

            @Override
            public void onBindViewHolder(final Holder<B> holder, int position) {
                final T item = data.get(position);
                bindRow(holder.binding, item);
                // Runs the row's bindings now instead of on the next frame, so the row shows this
                // item before it is drawn.
                holder.binding.executePendingBindings();
                holder.cbCheck.setVisibility(isEditing ? View.VISIBLE : View.GONE);
                // Set from the item on every bind, because a recycled holder would otherwise keep
                // the previous row's tick.
                holder.cbCheck.setChecked(isChecked(item));
                // A click listener rather than a checked-change one: the programmatic setChecked
                // just above does not fire it, so rebinding never writes back to the item.
                holder.cbCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setChecked(item, holder.cbCheck.isChecked());
                        updateCount();
                    }
                });
                holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // 编辑状态下点击条目即勾选，否则打开详情
                        if (isEditing) {
                            // Toggles the item first, then copies its state onto the box, so the
                            // item stays the source of truth.
                            setChecked(item, !isChecked(item));
                            holder.cbCheck.setChecked(isChecked(item));
                            updateCount();
                        } else {
                            open(item);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        };
        rlMyFind.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                notifyFragment();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                initData();
            }
        });
        //全选
        cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks every loaded item and redraws the whole list so each visible row's box
                // follows.
                setAllChecked(cbCheck.isChecked());
                adapter.notifyDataSetChanged();
                updateCount();
            }
        });
        rlDelete.findViewById(R.id.tv_delete).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                delete();
            }
        });
        // Applies an edit state that compileAndDelete may have stored before the view existed.
        compileAndDelete(isEditing);
    }

    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfo.loginToken);
        map.put("visitType", visitType);
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        listRequest(map)
                .compose(Api.<List<T>>handlerResult())
                .subscribe(new RequestCallBack<List<T>>(mActivity, false) {
                    @Override
                    public void onSuccess(List<T> list) {
                        // Both finish calls run whichever gesture started the load, since one
                        // callback serves refresh and load-more alike.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        if (pageNum == 1) {
                            data.clear();
                        }
                        if (list != null) {
                            data.addAll(list);
                        }
                        // 不足一页说明没有更多了
                        refresh.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
                        adapter.notifyDataSetChanged();
                        // Recounted after data changes because the select-all tick depends on the
                        // row total: with 10 rows all checked it is on, and after 4 unchecked rows
                        // are appended the count is 10 of 14, so it turns off.
                        updateCount();
                        updateEmptyOrNetErrorView(data.size() > 0, true, emptyText, 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // Undoes the increment of a failed load-more, e.g. 3 back to 2, so the
                        // next attempt asks for page 3 again; page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, RequestCallBack.CODE_NET_ERROR), emptyText, 0);
                    }
                });
    }

    private void setAllChecked(boolean isChecked) {
        for (T item : data) {
            setChecked(item, isChecked);
        }
    }

    private List<String> getCheckedIds() {
        List<String> ids = new ArrayList<>();
        for (T item : data) {
            if (isChecked(item)) {
                ids.add(idOf(item));
            }
        }
        return ids;
    }

    //已选数量；全部勾选时“全选”也勾上
    private void updateCount() {
        int count = getCheckedIds().size();
        tvCount.setText("已选" + count + "项");
        // An empty list leaves select-all unchecked even though 0 checked equals 0 rows.
        cbCheck.setChecked(data.size() > 0 && count == data.size());
    }

    private void delete() {
        List<String> ids = getCheckedIds();
        if (ids.size() == 0) {
            ToastUtil.show("请选择要删除的" + noun);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfo.loginToken);
        map.put("visitType", visitType);
        // 多个id以逗号分隔
        map.put("informationIds", TextUtils.join(",", ids));
        // Checked ids go out in the order of data: rows with ids 12 and 15 give informationIds
        // "12,15".
        deleteRequest(map)
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.show("删除成功");
                        // Reloading page 1 clears data, which drops the deleted rows and every
                        // selection; edit mode itself is left as it was.
                        notifyFragment();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * isEditing 为 true 时进入编辑状态：显示勾选框和删除栏；退出时清空勾选
     */
    public void compileAndDelete(boolean isEditing) {
        this.isEditing = isEditing;
        if (binding == null) {
            return;
        }
        // Selections are cleared on entering as well as leaving edit mode, so each session starts
        // with none checked.
        setAllChecked(false);
        rlDelete.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        updateCount();
    }

    /**
     * 重新加载第一页
     */
    public void notifyFragment() {
        if (binding == null) {
            return;
        }
        // Resets to page 1 so the reply replaces data instead of appending to it.
        pageNum = 1;
        initData();
    }

    /**
     * Static, so it holds no fragment reference; it keeps the row binding for bindRow and caches
     * the row's cb_check so each bind skips the lookup.
     */
    static class Holder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        final B binding;
        final CheckBox cbCheck;

        Holder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.cbCheck = binding.getRoot().findViewById(R.id.cb_check);
        }
    }
}
