/*
 * Shows the forum posts as a paged, pull-to-refresh list in which tapping a post opens its
 * details. init sets up the adapter and the refresh and load-more listeners, and each listener
 * sets pageNum before it calls initData. initData reads pageNum twice: once to build the request
 * and again when the reply arrives, to decide whether to replace or append. The data list is
 * shared by the adapter, the click handler and the reply callback. On failure, pageNum is moved
 * back so the next load-more asks for the same page again.
 */
package com.torberen.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.torberen.R;
import com.torberen.activity.DetailsByForumActivity;
import com.torberen.adapter.MyBaseAdapter;
import com.torberen.adapter.ViewHolder;
import com.torberen.databinding.FragmentForumBinding;
import com.torberen.entity.ForumEntity;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.bumptech.glide.Glide;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.DataUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 论坛: the posts, page by page; a post opens its details.
 */
public class ForumFragment extends BaseFragment {
    /**
     * Rows asked for per page, and also the threshold for deciding that a reply was the last page.
     */
    private static final int PAGE_SIZE = 10;

    private FragmentForumBinding binding;
    /**
     * The adapter is built over this same list, so clearing or appending here and then calling
     * notifyDataSetChanged is what updates the rows.
     */
    private List<ForumEntity> data = new ArrayList<>();
    private MyBaseAdapter<ForumEntity> adapter;
    /**
     * Pages start at 1, and initData treats page 1 as a reload that replaces data.
     */
    private int pageNum = 1;

    public static ForumFragment getInstance() {
        return new ForumFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forum, container, false);
        init();
        // Tapping the empty or error view reloads from the first page.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                initData();
            }
        });
        // The first request is sent only after init, so the adapter and the refresh layout are in
        // place when the reply arrives.
        initData();
        return binding.getRoot();
    }

    private void init() {
        adapter = new MyBaseAdapter<ForumEntity>(getActivity(), data, R.layout.item_forum) {
            @Override
            public void bindData(ViewHolder viewHolder, ForumEntity item, int position) {
                viewHolder.setText(R.id.tv_title, item.getTitle());
                ImageView ivHead = viewHolder.getView(R.id.iv_head);
                // The avatar is cropped to a circle, and the default head image fills in while it
                // loads and when loading fails.
                Glide.with(ivHead.getContext()).load(item.getBwImg())
                        .bitmapTransform(new CropCircleTransformation(ivHead.getContext()))
                        .placeholder(R.drawable.ic_forum_default_head).error(R.drawable.ic_forum_default_head).into(ivHead);
                viewHolder.setText(R.id.tv_name, item.getNickname());
                viewHolder.setText(R.id.tv_time, DataUtil.getDate(item.getCreate_time()));
                viewHolder.setText(R.id.tv_visit_count, item.getReadsCount());
                viewHolder.setText(R.id.tv_dianzan_count, item.getFavorCount());
                viewHolder.setText(R.id.tv_store_count, item.getCollectCount());
                viewHolder.setText(R.id.tv_mes, item.getDiscuss_count());
            }
        };
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header view, so the tapped position indexes data directly.
                DetailsByForumActivity.startActivity(mActivity, data.get(position).getId());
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
                // The page is advanced before the request, and onFailure steps it back if the
                // request fails.
                pageNum++;
                initData();
            }
        });
    }

    public void initData() {
        HttpUtil.getDefault(UrlService.class).getForumList(pageNum, PAGE_SIZE)
                .compose(Api.<List<ForumEntity>>handlerResult())
                .subscribe(new RequestCallBack<List<ForumEntity>>(mActivity, pageNum == 1) {
                    @Override
                    public void onSuccess(List<ForumEntity> list) {
                        // pageNum is read when the reply arrives, so a page-1 reply replaces the
                        // list and any later page is appended to it.
                        if (pageNum == 1) {
                            data.clear();
                        }
                        if (list != null) {
                            data.addAll(list);
                        }
                        // Both refresh states are finished on every reply, whichever gesture
                        // started the request.
                        adapter.notifyDataSetChanged();
                        binding.refresh.finishRefresh();
                        binding.refresh.finishLoadMore();
                        // A short page is the last one.
                        binding.refresh.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
                        // For example, if page 1 returns no posts, data is empty and the empty
                        // view shows 还没有帖子.
                        updateEmptyOrNetErrorView(data.size() > 0, true, "还没有帖子", 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // For example, if loading page 3 fails, pageNum goes back to 2 and the
                        // next load-more asks for page 3 again. A failed page 1 stays at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        binding.refresh.finishRefresh();
                        binding.refresh.finishLoadMore();
                        // The second argument is false only when the code equals
                        // RequestCallBack.CODE_NET_ERROR, so a network error is reported apart
                        // from other failures.
                        updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, RequestCallBack.CODE_NET_ERROR), "还没有帖子", 0);
                    }
                });
    }
}
