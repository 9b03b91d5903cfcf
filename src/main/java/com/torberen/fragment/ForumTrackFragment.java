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
import com.torberen.databinding.FragmentForumTrackBinding;
import com.torberen.databinding.ItemTrackForumBinding;
import com.torberen.entity.MyTrackEntity;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.torberen.util.UserInfo;
import com.torberen.widget.OnNoDoubleClickListener;
import com.bumptech.glide.Glide;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的足迹-帖子（visitType 2）。编辑状态下显示勾选框和底部删除栏。
 */
public class ForumTrackFragment extends BaseFragment {
    private static final int PAGE_SIZE = 10;

    private FragmentForumTrackBinding binding;
    private List<MyTrackEntity> data = new ArrayList<>();
    private RecyclerView.Adapter<Holder> adapter;
    private int pageNum = 1;
    private boolean isEditing;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forum_track, container, false);
        init();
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
        binding.rlMyFind.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerView.Adapter<Holder>() {
            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemTrackForumBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_track_forum, parent, false);
                return new Holder(itemBinding);
            }

            @Override
            public void onBindViewHolder(Holder holder, int position) {
                final MyTrackEntity item = data.get(position);
                final ItemTrackForumBinding itemBinding = holder.binding;
                itemBinding.setData(item);
                itemBinding.executePendingBindings();
                itemBinding.tvName.setText(item.getNickname());
                Glide.with(itemBinding.ivHead.getContext())
                        .load(item.getBwImg())
                        .placeholder(R.drawable.ic_forum_default_head)
                        .bitmapTransform(new CropCircleTransformation(itemBinding.ivHead.getContext()))
                        .error(R.drawable.ic_forum_default_head)
                        .into(itemBinding.ivHead);
                itemBinding.cbCheck.setVisibility(isEditing ? View.VISIBLE : View.GONE);
                itemBinding.cbCheck.setChecked(item.isChecked());
                itemBinding.cbCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setChecked(itemBinding.cbCheck.isChecked());
                        updateCount();
                    }
                });
                itemBinding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // 编辑状态下点击条目即勾选，否则打开帖子详情
                        if (isEditing) {
                            item.setChecked(!item.isChecked());
                            itemBinding.cbCheck.setChecked(item.isChecked());
                            updateCount();
                        } else {
                            DetailsByForumActivity.startActivity(getActivity(), Long.parseLong(item.getInformationId()));
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        };
        binding.rlMyFind.setAdapter(adapter);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                notifyFragment();
            }
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                initData();
            }
        });
        //全选
        binding.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllChecked(binding.cbCheck.isChecked());
                adapter.notifyDataSetChanged();
                updateCount();
            }
        });
        binding.tvDelete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                delete();
            }
        });
        compileAndDelete(isEditing);
    }

    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfo.loginToken);
        map.put("visitType", 2);
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        HttpUtil.getDefault(UrlService.class).getCustomInformationVisit(map)
                .compose(Api.<List<MyTrackEntity>>handlerResult())
                .subscribe(new RequestCallBack<List<MyTrackEntity>>(mActivity, false) {
                    @Override
                    public void onSuccess(List<MyTrackEntity> list) {
                        binding.refresh.finishRefresh();
                        binding.refresh.finishLoadMore();
                        if (pageNum == 1) {
                            data.clear();
                        }
                        if (list != null) {
                            data.addAll(list);
                        }
                        // 不足一页说明没有更多了
                        binding.refresh.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
                        adapter.notifyDataSetChanged();
                        updateCount();
                        updateEmptyOrNetErrorView(data.size() > 0, true, "还没有浏览过的帖子", 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        binding.refresh.finishRefresh();
                        binding.refresh.finishLoadMore();
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, "-1"), "还没有浏览过的帖子", 0);
                    }
                });
    }

    private void setAllChecked(boolean isChecked) {
        for (MyTrackEntity bean : data) {
            bean.setChecked(isChecked);
        }
    }

    private List<String> getCheckedIds() {
        List<String> ids = new ArrayList<>();
        for (MyTrackEntity bean : data) {
            if (bean.isChecked()) {
                ids.add(bean.getInformationId());
            }
        }
        return ids;
    }

    //已选数量；全部勾选时“全选”也勾上
    private void updateCount() {
        int count = getCheckedIds().size();
        binding.tvCount.setText("已选" + count + "项");
        binding.cbCheck.setChecked(data.size() > 0 && count == data.size());
    }

    private void delete() {
        List<String> ids = getCheckedIds();
        if (ids.size() == 0) {
            ToastUtil.show("请选择要删除的帖子");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfo.loginToken);
        map.put("visitType", 2);
        // 多个id以逗号分隔
        map.put("informationIds", TextUtils.join(",", ids));
        HttpUtil.getDefault(UrlService.class).deleteInformationVisit(map)
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.show("删除成功");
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
        setAllChecked(false);
        binding.rlDelete.setVisibility(isEditing ? View.VISIBLE : View.GONE);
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
        pageNum = 1;
        initData();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemTrackForumBinding binding;

        Holder(ItemTrackForumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
