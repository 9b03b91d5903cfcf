/*
 * Lists the forum posts the user has saved and lets them be removed. It supplies
 * EditableListFragment with the hooks that differ per list: the list and delete requests, row
 * binding, opening a row, the row id and the checked flag. The constructor passes the screen and
 * row layouts, the visit type and the empty-list text.
 */
package com.torberen.fragment;

import com.torberen.R;
import com.torberen.activity.DetailsByForumActivity;
import com.torberen.databinding.ItemStoreForumBinding;
import com.torberen.entity.StoreBean;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.bumptech.glide.Glide;
import com.example.skn.framework.http.BaseEntity;

import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import rx.Observable;

/**
 * 我的收藏-帖子（visitType 2）。编辑状态下显示勾选框和底部删除栏。
 */
public class ForumStoreFragment extends EditableListFragment<StoreBean, ItemStoreForumBinding> {

    public ForumStoreFragment() {
        super(R.layout.fragment_forum_store, R.layout.item_store_forum, 2, "帖子", "还没有收藏的帖子");
    }

    @Override
    protected Observable<BaseEntity<List<StoreBean>>> listRequest(Map<String, Object> map) {
        // The request parameters are built by the base class and passed through unchanged.
        return HttpUtil.getDefault(UrlService.class).getStoreList(map);
    }

    @Override
    protected Observable<BaseEntity<String>> deleteRequest(Map<String, Object> map) {
        return HttpUtil.getDefault(UrlService.class).deleteStore(map);
    }

    @Override
    protected void bindRow(ItemStoreForumBinding itemBinding, StoreBean item) {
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
    protected void open(StoreBean item) {
        // informationId is a string, so it is parsed to a long for the detail screen.
        // Long.parseLong throws NumberFormatException on a non-numeric id.
        DetailsByForumActivity.startActivity(getActivity(), Long.parseLong(item.getInformationId()));
    }

    @Override
    protected String idOf(StoreBean item) {
        // The id of the saved post, the same value used to open it.
        return item.getInformationId();
    }

    @Override
    protected boolean isChecked(StoreBean item) {
        return item.isChecked();
    }

    @Override
    protected void setChecked(StoreBean item, boolean checked) {
        // The checked flag is stored on the item itself, so it stays with the item when list rows
        // are recycled.
        item.setChecked(checked);
    }
}
