/*
 * Lists the user's withdrawal orders page by page, with the same paging as the comment list.
 * pageNum starts at 1, refresh resets it, load-more increments it, and a failed load-more steps it
 * back. initData fetches the page for the login token and clears or appends to data. That list
 * backs the adapter and is indexed by the row click, which opens the order's detail. When there
 * are no rows, the list shows tvEmpty instead.
 */
package com.torberen.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.AdapterView;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torberen.R;
import com.torberen.adapter.EnchashmentRecordAdapter;
import com.torberen.databinding.ActivityEnchashmentRecordBinding;
import com.torberen.entity.EnchashmentRecordBean;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.torberen.util.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 取现记录: the orders page by page; a tap opens the order's detail.
 */
public class EnchashmentRecordActivity extends BaseActivity {
    private static final int PAGE_SIZE = 10;

    private ActivityEnchashmentRecordBinding binding;
    /**
     * The adapter's rows; the click handler indexes it with the tapped row position.
     */
    private List<EnchashmentRecordBean> data = new ArrayList<>();
    private EnchashmentRecordAdapter adapter;
    private int pageNum = 1;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, EnchashmentRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_enchashment_record);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("取现记录")
                .build();
        adapter = new EnchashmentRecordAdapter(mActivity, data, R.layout.item_enchashment_record);
        binding.listView.setAdapter(adapter);
        // The ListView shows tvEmpty instead of rows whenever the adapter has no items.
        binding.listView.setEmptyView(binding.tvEmpty);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                EnchashmentRecordBean item = data.get(position);
                // Status 7 is a finished (successful) order.
                EnchashmentDetailActivity.startActivity(mActivity, item.getOrder_no(), item.getStatus_id() == 7);
            }
        });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                initData();
            }
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Unlike the comment list, the callback gets true for refresh and load-more alike.
        HttpUtil.getDefault(UrlService.class).enchashmentRecord(UserInfo.loginToken, pageNum, PAGE_SIZE)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<EnchashmentRecordBean>>(mActivity, true) {
                    @Override
                    public void onSuccess(List<EnchashmentRecordBean> list) {
                        binding.refresh.finishRefresh();
                        binding.refresh.finishLoadMore();
                        // Page 1 replaces the rows and later pages are appended; e.g. after pages
                        // 1 and 2 (20 rows), a refresh leaves 10.
                        if (pageNum == 1) {
                            data.clear();
                        }
                        // A null reply counts as an empty page and turns load-more off below.
                        if (list != null) {
                            data.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // A short page is the last one.
                        binding.refresh.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        binding.refresh.finishRefresh();
                        binding.refresh.finishLoadMore();
                        // E.g. load-more from page 2 sets 3; a failure returns it to 2, so the
                        // next attempt asks for 3 again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }
}
