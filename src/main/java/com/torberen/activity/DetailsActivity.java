/*
 * Shows the detail screen for one information item. The static launchers record a statistics call
 * with type 1 and pass the item id, and optionally a display flag, through Intent extras. initVar
 * reads those extras, and init reads the flag they set, so initVar must run first. init inflates
 * the data-bound layout and, only when the flag is true, wires the like and collect handlers.
 * initData fetches the detail with the current login token and binds it, and the selected state of
 * the two count views records whether the user has already liked or collected: the handlers check
 * it before sending and the success callbacks set it.
 */
package com.torberen.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.torberen.R;
import com.torberen.adapter.MoreInformationAdapter;
import com.torberen.databinding.ActivityDetailsBinding;
import com.torberen.entity.DetailsEntity;
import com.torberen.util.HttpUtil;
import com.torberen.util.StatisticsUtil;
import com.torberen.util.UrlService;
import com.torberen.util.UserInfo;
import com.torberen.widget.OnNoDoubleClickListener;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToolBarUtil;

import java.util.HashMap;

/**
 * 资讯详情页
 */
public class DetailsActivity extends BaseActivity {

    //是否显示点赞、收藏与更多资讯
    private boolean isShowStatistics;

    private ActivityDetailsBinding binding;
    private String cmsId;

    /**
     * Launches without the display flag, so initVar falls back to true and the like/collect bar
     * and the related-items list are enabled.
     */
    public static void startActivity(Context mActivity, String cmsId) {
        StatisticsUtil.statistics(mActivity, 1, cmsId);
        Intent intent = new Intent(mActivity, DetailsActivity.class);
        intent.putExtra("cmsId", cmsId);
        mActivity.startActivity(intent);
    }

    /**
     * Passing isShow as false makes the screen skip the like and collect handlers and never show
     * the related-items block.
     */
    public static void startActivity(Context mActivity, String cmsId, boolean isShow) {
        StatisticsUtil.statistics(mActivity, 1, cmsId);
        Intent intent = new Intent(mActivity, DetailsActivity.class);
        intent.putExtra("cmsId", cmsId);
        intent.putExtra("isShowStatistics", isShow);
        mActivity.startActivity(intent);
    }

    @Override
    protected void initVar() {
        cmsId = getIntent().getStringExtra("cmsId");
        // A missing extra reads as true, matching the two-argument launcher.
        isShowStatistics = getIntent().getBooleanExtra("isShowStatistics", true);
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_details);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("")
                .build();

        // When the flag is false, setZanClick and setStoreClick are never called, so the binding
        // holds no listener for those views.
        if (isShowStatistics) {
            //点赞
            binding.setZanClick(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // A selected count means the item is already liked, so a repeat tap sends
                    // nothing. Unlike collect, there is no login check here, and the request
                    // carries whatever UserInfo.loginToken holds.
                    if (!binding.tvDianzanCount.isSelected()) {
                        insertInformationFavor();
                    }
                }
            });

            //收藏
            binding.setStoreClick(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (!binding.tvStoreCount.isSelected()) {
                        // A logged-out user is sent to LoginActivity with "finish" instead of
                        // sending the collect request.
                        if (UserInfo.isLogin()) {
                            insertInformationStore();
                        } else {
                            LoginActivity.startActivity(mActivity, "finish");
                        }
                    }
                }
            });
        }

        // Handed to the layout binding after the listeners, whether or not they were set.
        binding.setShowStatistics(isShowStatistics);
    }

    @Override
    protected void initData() {
        HttpUtil.getDefault(UrlService.class).getCmsDesc(cmsId, UserInfo.loginToken)
                .compose(Api.<DetailsEntity>handlerResult())
                .subscribe(new RequestCallBack<DetailsEntity>(mActivity, true) {
                    @Override
                    public void onSuccess(DetailsEntity detailsEntity) {
                        // A null response leaves the screen unbound.
                        if (detailsEntity != null) {
                            binding.setData(detailsEntity);

                            // Only the value 1 selects. Any other value explicitly clears the
                            // state, so the view always mirrors the server's flag.
                            if (1 == detailsEntity.getIsFavor())
                                binding.tvDianzanCount.setSelected(true);
                            else
                                binding.tvDianzanCount.setSelected(false);

                            if (1 == detailsEntity.getIsCollect())
                                binding.tvStoreCount.setSelected(true);
                            else
                                binding.tvStoreCount.setSelected(false);

                            // The related block appears only when the flag is true and the list is
                            // non-empty. Otherwise rlMore and recyclerView keep whatever
                            // visibility the layout gives them.
                            if (isShowStatistics && detailsEntity.getInformationMoreList() != null && detailsEntity.getInformationMoreList().size() > 0) {
                                binding.rlMore.setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.setMoreInformationClick(new OnNoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                        // The "more" tap opens MainActivity with the argument 1.
                                        MainActivity.startActivity(mActivity, 1);
                                    }
                                });

                                // Lays the related items out two per row: 5 items give rows of 2,
                                // 2 and 1.
                                binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
                                binding.recyclerView.setAdapter(new MoreInformationAdapter(detailsEntity.getInformationMoreList(), mActivity));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }

    /**
     * Sends visitType 1 with the item id as a string. The forum screen calls the same endpoint
     * with 2.
     */
    private void insertInformationFavor() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfo.loginToken);
        map.put("visitType", 1);
        map.put("informationId", cmsId);
        HttpUtil.getDefault(UrlService.class).insertInformationFavor(map)
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String s) {
                        // Marks the item as liked so later taps are ignored. A non-empty reply
                        // string replaces the count text; an empty one keeps the old text.
                        binding.tvDianzanCount.setSelected(true);
                        if (!TextUtils.isEmpty(s)) {
                            binding.tvDianzanCount.setText(s);
                        }
                    }

                    // A failed request leaves the view unselected, so the user can tap again.
                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }

    /**
     * Collects through insertInformationVisit with the same three fields as the like request.
     */
    private void insertInformationStore() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfo.loginToken);
        map.put("visitType", 1);
        map.put("informationId", cmsId);
        HttpUtil.getDefault(UrlService.class).insertInformationVisit(map)
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String s) {
                        // Marking the view selected blocks further collect taps until a reload
                        // brings back a different server flag.
                        binding.tvStoreCount.setSelected(true);
                        if (!TextUtils.isEmpty(s)) {
                            binding.tvStoreCount.setText(s);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }
}
