/*
 * Fills a paged list with the user's own comments by giving PagedListFragment its layouts, empty
 * text, page request, row binding and tap action; the paging itself lives in that base class.
 */
package com.torberen.fragment;

import com.torberen.R;
import com.torberen.activity.DetailsByForumActivity;
import com.torberen.databinding.ItemMyCommentBinding;
import com.torberen.entity.MyCommentEntity;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.example.skn.framework.http.BaseEntity;
import com.example.skn.framework.util.DataUtil;

import java.util.List;

import rx.Observable;

/**
 * 我的评论：本人发表的评论，点击打开所评帖子的详情
 */
public class CommentFragment extends PagedListFragment<MyCommentEntity, ItemMyCommentBinding> {

    public CommentFragment() {
        super(R.layout.fragment_comment, R.layout.item_my_comment, "还没有发表过评论");
    }

    public static CommentFragment getInstance() {
        return new CommentFragment();
    }

    @Override
    protected Observable<BaseEntity<List<MyCommentEntity>>> listRequest(int pageNum, int pageSize) {
        return HttpUtil.getDefault(UrlService.class).postListComment(pageNum, pageSize);
    }

    @Override
    protected void bindRow(ItemMyCommentBinding itemBinding, MyCommentEntity item) {
        itemBinding.setData(item);
        // Pending bindings run before the date is set, so if the layout also binds tvDate, the
        // formatted date set next is not overwritten by a deferred rebind.
        itemBinding.executePendingBindings();
        itemBinding.tvDate.setText(DataUtil.getDate(item.getCreate_time()));
    }

    @Override
    protected void open(MyCommentEntity item) {
        // Opens the post that was commented on, by post_id, not the comment itself.
        DetailsByForumActivity.startActivity(getActivity(), item.getPost_id());
    }
}
