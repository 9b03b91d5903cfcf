/*
 * Lists the forum posts the user has viewed and lets entries be removed. It plugs the post-visit
 * requests into EditableListFragment along with row binding, opening, the row id and the checked
 * flag. The constructor passes the screen and row layouts, the visit type and the empty-list text.
 */
package com.torberen.fragment;

import com.torberen.R;
import com.torberen.activity.DetailsByForumActivity;
import com.torberen.databinding.ItemTrackForumBinding;
import com.torberen.entity.MyTrackEntity;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.bumptech.glide.Glide;
import com.example.skn.framework.http.BaseEntity;

import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import rx.Observable;

/**
 * 我的足迹-帖子（visitType 2）。编辑状态下显示勾选框和底部删除栏。
 */
public class ForumTrackFragment extends EditableListFragment<MyTrackEntity, ItemTrackForumBinding> {

    public ForumTrackFragment() {
        super(R.layout.fragment_forum_track, R.layout.item_track_forum, 2, "帖子", "还没有浏览过的帖子");
    }

    @Override
    protected Observable<BaseEntity<List<MyTrackEntity>>> listRequest(Map<String, Object> map) {
        // The request parameters are built by the base class and passed through unchanged.
        return HttpUtil.getDefault(UrlService.class).getCustomInformationVisit(map);
    }

    @Override
    protected Observable<BaseEntity<String>> deleteRequest(Map<String, Object> map) {
        return HttpUtil.getDefault(UrlService.class).deleteInformationVisit(map);
    }

    @Override
    protected void bindRow(ItemTrackForumBinding itemBinding, MyTrackEntity item) {
        // The bound layout reads the item, and the name and avatar are set here in code.
        itemBinding.setData(item);
        itemBinding.tvName.setText(item.getNickname());
        Glide.with(itemBinding.ivHead.getContext())
                .load(item.getBwImg())
                .placeholder(R.drawable.ic_forum_default_head)
                .bitmapTransform(new CropCircleTransformation(itemBinding.ivHead.getContext()))
                .error(R.drawable.ic_forum_default_head)
                .into(itemBinding.ivHead);
    }

    @Override
    protected void open(MyTrackEntity item) {
        // informationId is a string, so it is parsed to a long for the detail screen.
        // Long.parseLong throws NumberFormatException on a non-numeric id.
        DetailsByForumActivity.startActivity(getActivity(), Long.parseLong(item.getInformationId()));
    }

    @Override
    protected String idOf(MyTrackEntity item) {
        // The id of the viewed post, the same value used to open it.
        return item.getInformationId();
    }

    @Override
    protected boolean isChecked(MyTrackEntity item) {
        return item.isChecked();
    }

    @Override
    protected void setChecked(MyTrackEntity item, boolean checked) {
        // The checked flag is stored on the item itself, so it stays with the item when list rows
        // are recycled.
        item.setChecked(checked);
    }
}
