/*
 * Lists the information items the user has viewed, for the editable-list base. Visits are fetched
 * and deleted through the shared UrlService client. Each row gets its bound data and title image,
 * and a tap opens DetailsActivity. The base reads an item's id and checked flag through idOf,
 * isChecked and setChecked.
 */
package com.torberen.fragment;

import com.torberen.R;
import com.torberen.activity.DetailsActivity;
import com.torberen.databinding.ItemTrackInformationBinding;
import com.torberen.entity.MyTrackEntity;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.bumptech.glide.Glide;
import com.example.skn.framework.http.BaseEntity;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 我的足迹-资讯（visitType 1）。编辑状态下显示勾选框和底部删除栏。
 */
public class InformationTrackFragment extends EditableListFragment<MyTrackEntity, ItemTrackInformationBinding> {

    public InformationTrackFragment() {
        // Same base arguments as the favourites list: page layout, row layout, the value 1, the
        // label 资讯 and the empty text for an empty history.
        super(R.layout.fragment_information_track, R.layout.item_track_information, 1, "资讯", "还没有浏览过的资讯");
    }

    @Override
    protected Observable<BaseEntity<List<MyTrackEntity>>> listRequest(Map<String, Object> map) {
        return HttpUtil.getDefault(UrlService.class).getCustomInformationVisit(map);
    }

    @Override
    protected Observable<BaseEntity<String>> deleteRequest(Map<String, Object> map) {
        return HttpUtil.getDefault(UrlService.class).deleteInformationVisit(map);
    }

    @Override
    protected void bindRow(ItemTrackInformationBinding itemBinding, MyTrackEntity item) {
        itemBinding.setData(item);
        // Glide uses the row image view's own context and loads into that same view.
        Glide.with(itemBinding.iv.getContext()).load(item.getTitleImg()).into(itemBinding.iv);
    }

    @Override
    protected void open(MyTrackEntity item) {
        DetailsActivity.startActivity(getActivity(), item.getInformationId());
    }

    @Override
    protected String idOf(MyTrackEntity item) {
        // The information id is both this row's id and the key that open passes to
        // DetailsActivity.
        return item.getInformationId();
    }

    @Override
    protected boolean isChecked(MyTrackEntity item) {
        return item.isChecked();
    }

    @Override
    protected void setChecked(MyTrackEntity item, boolean checked) {
        item.setChecked(checked);
    }
}
