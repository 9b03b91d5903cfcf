/*
 * Shows the user's own forum posts as a PagedListFragment. Pages come from the postList request.
 * Each row shows the post's data with its day and month split out, and a tap opens
 * DetailsByForumActivity with the post id.
 */
package com.torberen.fragment;

import android.text.format.DateFormat;

import com.torberen.R;
import com.torberen.activity.DetailsByForumActivity;
import com.torberen.databinding.ItemMyPublishBinding;
import com.torberen.entity.MyPublishEntity;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.example.skn.framework.http.BaseEntity;

import java.util.List;

import rx.Observable;

/**
 * 我的发布：本人发的帖子，点击打开帖子详情
 */
public class PublishFragment extends PagedListFragment<MyPublishEntity, ItemMyPublishBinding> {

    public PublishFragment() {
        super(R.layout.fragment_publish, R.layout.item_my_publish, "还没有发布过帖子");
    }

    /**
     * Each call returns a new fragment with no arguments.
     */
    public static PublishFragment getInstance() {
        return new PublishFragment();
    }

    @Override
    protected Observable<BaseEntity<List<MyPublishEntity>>> listRequest(int pageNum, int pageSize) {
        return HttpUtil.getDefault(UrlService.class).postList(pageNum, pageSize);
    }

    @Override
    protected void bindRow(ItemMyPublishBinding itemBinding, MyPublishEntity item) {
        itemBinding.setData(item);
        // Runs the pending data binding now, before the two text views below are set by hand.
        itemBinding.executePendingBindings();
        // 左侧日历样式：日 + 月
        itemBinding.tvDay.setText(DateFormat.format("dd", item.getTime()));
        itemBinding.tvDate.setText(DateFormat.format("MM月", item.getTime()));
    }

    @Override
    protected void open(MyPublishEntity item) {
        // The post id from the row is the only value passed to the detail screen.
        DetailsByForumActivity.startActivity(getActivity(), item.getId());
    }
}
