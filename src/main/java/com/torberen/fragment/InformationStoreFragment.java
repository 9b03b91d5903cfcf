/*
 * Lists the user's favourited information items for the editable-list base. The list and delete
 * requests go through the shared UrlService client. Each row gets its bound data and title image,
 * and a tap opens DetailsActivity. The base reads an item's id and checked flag through idOf,
 * isChecked and setChecked.
 */
package com.torberen.fragment;

import com.torberen.R;
import com.torberen.activity.DetailsActivity;
import com.torberen.databinding.ItemStoreInformationBinding;
import com.torberen.entity.StoreBean;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.bumptech.glide.Glide;
import com.example.skn.framework.http.BaseEntity;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 我的收藏-资讯（visitType 1）。编辑状态下显示勾选框和底部删除栏。
 */
public class InformationStoreFragment extends EditableListFragment<StoreBean, ItemStoreInformationBinding> {

    public InformationStoreFragment() {
        // Passes the page layout, the row layout, the value 1, the label 资讯 and the empty-list
        // text to the base.
        super(R.layout.fragment_information_store, R.layout.item_store_information, 1, "资讯", "还没有收藏的资讯");
    }

    @Override
    protected Observable<BaseEntity<List<StoreBean>>> listRequest(Map<String, Object> map) {
        return HttpUtil.getDefault(UrlService.class).getStoreList(map);
    }

    @Override
    protected Observable<BaseEntity<String>> deleteRequest(Map<String, Object> map) {
        return HttpUtil.getDefault(UrlService.class).deleteStore(map);
    }

    @Override
    protected void bindRow(ItemStoreInformationBinding itemBinding, StoreBean item) {
        itemBinding.setData(item);
        // Glide uses the row image view's own context and loads into that same view.
        Glide.with(itemBinding.iv.getContext()).load(item.getTitleImg()).into(itemBinding.iv);
    }

    @Override
    protected void open(StoreBean item) {
        DetailsActivity.startActivity(getActivity(), item.getInformationId());
    }

    @Override
    protected String idOf(StoreBean item) {
        // The information id is both this row's id and the key that open passes to
        // DetailsActivity.
        return item.getInformationId();
    }

    @Override
    protected boolean isChecked(StoreBean item) {
        return item.isChecked();
    }

    @Override
    protected void setChecked(StoreBean item, boolean checked) {
        item.setChecked(checked);
    }
}
