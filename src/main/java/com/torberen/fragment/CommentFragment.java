package com.torberen.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberen.R;
import com.torberen.activity.DetailsByForumActivity;
import com.torberen.databinding.FragmentCommentBinding;
import com.torberen.databinding.ItemMyCommentBinding;
import com.torberen.entity.MyCommentEntity;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.torberen.widget.OnNoDoubleClickListener;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.DataUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论：本人发表的评论，点击打开所评帖子的详情
 */
public class CommentFragment extends BaseFragment {
    private static final int PAGE_SIZE = 10;

    private FragmentCommentBinding binding;
    private List<MyCommentEntity> data = new ArrayList<>();
    private RecyclerView.Adapter<Holder> adapter;
    private int pageNum = 1;

    public static CommentFragment getInstance() {
        return new CommentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comment, container, false);
        init();
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        refresh();
        return binding.getRoot();
    }

    private void init() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerView.Adapter<Holder>() {
            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemMyCommentBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_my_comment, parent, false);
                return new Holder(itemBinding);
            }

            @Override
            public void onBindViewHolder(Holder holder, int position) {
                final MyCommentEntity item = data.get(position);
                holder.binding.setData(item);
                holder.binding.executePendingBindings();
                holder.binding.tvDate.setText(DataUtil.getDate(item.getCreate_time()));
                holder.binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        DetailsByForumActivity.startActivity(getActivity(), item.getPost_id());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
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

    private void refresh() {
        pageNum = 1;
        initData();
    }

    private void initData() {
        HttpUtil.getDefault(UrlService.class).postListComment(pageNum, PAGE_SIZE)
                .compose(Api.<List<MyCommentEntity>>handlerResult())
                .subscribe(new RequestCallBack<List<MyCommentEntity>>(mActivity, false) {
                    @Override
                    public void onSuccess(List<MyCommentEntity> list) {
                        binding.refresh.finishRefresh();
                        binding.refresh.finishLoadMore();
                        if (pageNum == 1) {
                            data.clear();
                        }
                        if (list != null) {
                            data.addAll(list);
                        }
                        binding.refresh.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
                        adapter.notifyDataSetChanged();
                        updateEmptyOrNetErrorView(data.size() > 0, true, "还没有发表过评论", 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        binding.refresh.finishRefresh();
                        binding.refresh.finishLoadMore();
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, "-1"), "还没有发表过评论", 0);
                    }
                });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemMyCommentBinding binding;

        Holder(ItemMyCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
