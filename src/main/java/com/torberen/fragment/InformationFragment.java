/*
 * Builds the news tab. A header holding a banner and four entry buttons is added to a ListView,
 * and a single adapter shows either the article list or one of four branch lists. The type field
 * chooses which list the adapter, the click handler and the load requests use. changeType and
 * refresh reset to page 1, load-more advances the page, and each reply is dropped if type has
 * changed since the request was sent. onLoaded and onLoadFailed are shared by both requests to
 * finish the refresh states and, on failure, to step the page back. The banner loads separately
 * and hides itself when it has no data.
 */
package com.torberen.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torberen.R;
import com.torberen.activity.DetailsActivity;
import com.torberen.databinding.FragmentInformationBinding;
import com.torberen.databinding.ItemInformationBinding;
import com.torberen.databinding.ItemInformationListBinding;
import com.torberen.databinding.LayoutFindFragmentGroupLayoutBinding;
import com.torberen.entity.BannerEntity;
import com.torberen.entity.InformationEntity;
import com.torberen.entity.InformationListEntity;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.torberen.widget.OnNoDoubleClickListener;
import com.bumptech.glide.Glide;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * 资讯: banner and the four entries as the list header, then the articles. An entry switches the
 * list to its branch (type 1..4).
 */
public class InformationFragment extends BaseFragment {
    /**
     * Rows asked for per page, and the threshold for deciding a reply was the last page.
     */
    private static final int PAGE_SIZE = 10;

    private FragmentInformationBinding binding;
    /**
     * The header is inflated with the ListView as parent but not attached to it, then added
     * through addHeaderView in init.
     */
    private LayoutFindFragmentGroupLayoutBinding headerBinding;
    /**
     * The article list and the branch list are kept apart, and getCount and getItem pick one
     * according to type.
     */
    private List<InformationEntity> informationList = new ArrayList<>();
    /**
     * Holds the rows of whichever branch type last loaded page 1 successfully.
     */
    private List<InformationListEntity> branchList = new ArrayList<>();
    private InformationAdapter adapter;
    /**
     * 0 the article list (getInformationList), 1..4 the branch list of that type.
     */
    private int type = 0;
    /**
     * Shared by both kinds of list, and reset to 1 whenever the type changes or the list is
     * refreshed.
     */
    private int pageNum = 1;

    public static InformationFragment getInstance() {
        return new InformationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_information, container, false);
        headerBinding = DataBindingUtil.inflate(inflater, R.layout.layout_find_fragment_group_layout, binding.listView, false);
        init();
        getBanner();
        getList();
        return binding.getRoot();
    }

    private void init() {
        // The header is added before setAdapter, which older Android versions require for header
        // views.
        binding.listView.addHeaderView(headerBinding.getRoot());
        adapter = new InformationAdapter();
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count the header.
                int index = position - binding.listView.getHeaderViewsCount();
                // For example, with one header, tapping the first article gives position 1 and
                // index 0. Tapping the header gives position 0 and index -1, which is ignored.
                if (index < 0 || index >= adapter.getCount()) {
                    return;
                }
                // The same type that chose the rows also chooses the list to read the id from, so
                // index points into the list on screen.
                if (type == 0) {
                    DetailsActivity.startActivity(mActivity, informationList.get(index).getId());
                } else {
                    DetailsActivity.startActivity(mActivity, branchList.get(index).getId());
                }
            }
        });

        headerBinding.banner.setAdapter(new BGABanner.Adapter<ImageView, BannerEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerEntity model, int position) {
                // Banner images load with no placeholder or crop.
                Glide.with(itemView.getContext()).load(model.getImgUrl()).into(itemView);
            }
        });
        headerBinding.banner.setDelegate(new BGABanner.Delegate<ImageView, BannerEntity>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerEntity model, int position) {
                // A banner opens the same detail screen as a list row, using its cmsId.
                DetailsActivity.startActivity(mActivity, model.getCmsId());
            }
        });

        headerBinding.setClick1(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each entry passes its fixed branch type, 1 to 4, to changeType.
                changeType(1);
            }
        });
        headerBinding.setClick2(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                changeType(2);
            }
        });
        headerBinding.setClick3(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                changeType(3);
            }
        });
        headerBinding.setClick4(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                changeType(4);
            }
        });

        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // Pull-to-refresh reloads the banner as well, while load-more only fetches the
                // next page.
                getBanner();
                getList();
            }
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getList();
            }
        });
    }

    /**
     * Neither list is cleared here. branchList is replaced only when the page-1 reply for the new
     * type arrives, and that reply must still match type.
     */
    private void changeType(int newType) {
        type = newType;
        pageNum = 1;
        getList();
    }

    private void getBanner() {
        // The banner request passes the literal "1".
        HttpUtil.getDefault(UrlService.class).getInformationBannar("1")
                .compose(Api.<List<BannerEntity>>handlerResult())
                .subscribe(new RequestCallBack<List<BannerEntity>>(mActivity, false) {
                    @Override
                    public void onSuccess(List<BannerEntity> list) {
                        // The banner is shown only when there is at least one item, and an empty
                        // reply hides it.
                        if (list != null && list.size() > 0) {
                            headerBinding.banner.setVisibility(View.VISIBLE);
                            headerBinding.banner.setData(list, null);
                        } else {
                            headerBinding.banner.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public boolean isShowErrorMessage() {
                        return false;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }

    private void getList() {
        if (type == 0) {
            HttpUtil.getDefault(UrlService.class).getInformationList(pageNum, PAGE_SIZE)
                    .compose(Api.<List<InformationEntity>>handlerResult())
                    .subscribe(new RequestCallBack<List<InformationEntity>>(mActivity, pageNum == 1) {
                        @Override
                        public void onSuccess(List<InformationEntity> list) {
                            // A reply of an earlier type is dropped.
                            if (type != 0) {
                                return;
                            }
                            // pageNum is read when the reply arrives, so page 1 replaces the
                            // articles and later pages are appended.
                            if (pageNum == 1) {
                                informationList.clear();
                            }
                            if (list != null) {
                                informationList.addAll(list);
                            }
                            // A null reply counts as zero rows, which turns load-more off.
                            onLoaded(list == null ? 0 : list.size());
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            onLoadFailed();
                        }
                    });
        } else {
            // The type is captured because the field can change before the reply arrives. For
            // example, if entry 2 and then entry 3 are tapped, the type-2 reply arrives while type
            // is 3 and is dropped.
            final int requestType = type;
            HttpUtil.getDefault(UrlService.class).getInformationBranchList(pageNum, PAGE_SIZE, type)
                    .compose(Api.<List<InformationListEntity>>handlerResult())
                    .subscribe(new RequestCallBack<List<InformationListEntity>>(mActivity, pageNum == 1) {
                        @Override
                        public void onSuccess(List<InformationListEntity> list) {
                            if (type != requestType) {
                                return;
                            }
                            // This clears only the branch list; the article list keeps its rows
                            // for when type returns to 0.
                            if (pageNum == 1) {
                                branchList.clear();
                            }
                            if (list != null) {
                                branchList.addAll(list);
                            }
                            onLoaded(list == null ? 0 : list.size());
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            onLoadFailed();
                        }
                    });
        }
    }

    /**
     * For example, a reply of 10 rows keeps load-more on, and a reply of 7 turns it off.
     */
    private void onLoaded(int size) {
        adapter.notifyDataSetChanged();
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
        // A short page is the last one.
        binding.refresh.setEnableLoadMore(size >= PAGE_SIZE);
    }

    /**
     * The lists are left as they are, so the rows loaded so far stay on screen.
     */
    private void onLoadFailed() {
        // For example, a failed load of page 3 goes back to 2 so the next load-more asks for 3
        // again. Page 1 stays at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    /**
     * Rows item_information for the article list, item_information_list for a branch.
     */
    private class InformationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Both getCount and getItem read type, so the count and the items always come from the
            // same list.
            return type == 0 ? informationList.size() : branchList.size();
        }

        @Override
        public Object getItem(int position) {
            return type == 0 ? informationList.get(position) : branchList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id; the click handler indexes the lists itself.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // There are two view types, so the ListView recycles an item_information row only into
            // type 0 and an item_information_list row only into type 1. This keeps getBinding
            // returning the binding class expected here.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // All rows share one view type at a time, because it depends on type and not on
            // position.
            return type == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (type == 0) {
                ItemInformationBinding itemBinding = convertView == null
                        ? DataBindingUtil.<ItemInformationBinding>inflate(inflater, R.layout.item_information, parent, false)
                        : DataBindingUtil.<ItemInformationBinding>getBinding(convertView);
                InformationEntity item = informationList.get(position);
                itemBinding.setData(item);
                // The binding is applied at once, so a recycled row does not briefly show the
                // previous item's data.
                itemBinding.executePendingBindings();
                // The title image is loaded by Glide outside the data binding.
                Glide.with(itemBinding.iv.getContext()).load(item.getTitleImg()).into(itemBinding.iv);
                return itemBinding.getRoot();
            } else {
                ItemInformationListBinding itemBinding = convertView == null
                        ? DataBindingUtil.<ItemInformationListBinding>inflate(inflater, R.layout.item_information_list, parent, false)
                        : DataBindingUtil.<ItemInformationListBinding>getBinding(convertView);
                InformationListEntity item = branchList.get(position);
                itemBinding.setData(item);
                itemBinding.executePendingBindings();
                Glide.with(itemBinding.iv.getContext()).load(item.getTitleImg()).into(itemBinding.iv);
                return itemBinding.getRoot();
            }
        }
    }
}
