/*
 * Fills one item_comment row from a CommentBean: a display name, a formatted time, a round avatar
 * loaded by Glide, the comment text and a divider line. The isDetail flag, fixed in the
 * constructor, chooses which time field is read, and setHideLastLine controls whether the final
 * row drops its divider.
 */
package com.torberen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torberen.R;
import com.torberen.entity.CommentBean;
import com.bumptech.glide.Glide;
import com.example.skn.framework.util.DataUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * @description: 评论列表适配器
 */

public class CommentAdapter extends MyBaseAdapter<CommentBean> {

    private boolean isHideLastLine;
    private boolean isDetail;//是否是帖子详情加载评论数据

    public CommentAdapter(Context context, List<CommentBean> list,boolean isDetail) {
        super(context, list, R.layout.item_comment);
        this.isDetail = isDetail;
    }

    public void setHideLastLine(boolean hideLastLine) {
        isHideLastLine = hideLastLine;
    }

    @Override
    public void bindData(ViewHolder viewHolder, CommentBean item, int position) {

        // TextUtils.isEmpty treats both null and an empty string as missing, so either case falls
        // back to getName.
        if (TextUtils.isEmpty(item.getNickname())) {
            viewHolder.setText(R.id.tv_name, item.getName());
        } else {
            viewHolder.setText(R.id.tv_name, item.getNickname());
        }
        if (isDetail) {
            viewHolder.setText(R.id.tv_time, DataUtil.getDate(item.getPinglunTime()));
        }else {
            viewHolder.setText(R.id.tv_time, DataUtil.getDate(item.getTime()));
        }
        ImageView iv_head = viewHolder.getView(R.id.iv_head);
        Glide.with(iv_head.getContext()).load(item.getCommentHeadImg())
                .bitmapTransform(new CropCircleTransformation(iv_head.getContext()))
                .placeholder(R.drawable.ic_forum_default_head).error(R.drawable.ic_forum_default_head).into(iv_head);
        viewHolder.setText(R.id.tv_content, item.getContent());

        View line = viewHolder.getView(R.id.line);
        // Example: with 5 comments and the flag on, only position 4 is GONE. The else branch sets
        // every other row back to VISIBLE, so a view bound earlier as the last row does not keep a
        // hidden line.
        if (isHideLastLine && position == list.size()-1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

    }
}
