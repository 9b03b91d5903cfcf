/*
 * Shows a forum post with its author, counts, comments and up to four images, and lets the user
 * like, collect and comment. The launcher records a statistics call with type 2 and the id as a
 * string, then passes the id as a long extra. initData loads the post with the login token and
 * binds it. The like and collect handlers use the selected state of the count views as the
 * "already done" marker, as the information screen does. A successful comment clears the input and
 * calls initData again, so the whole screen is rebound from a fresh response.
 */
package com.torberen.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torberen.R;
import com.torberen.adapter.CommentAdapter;
import com.torberen.databinding.ActivityDetailsByForumBinding;
import com.torberen.entity.ForumDetailsEntity;
import com.torberen.util.HttpUtil;
import com.torberen.util.StatisticsUtil;
import com.torberen.util.UrlService;
import com.torberen.util.UserInfo;
import com.torberen.widget.OnNoDoubleClickListener;
import com.bumptech.glide.Glide;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;

import java.util.HashMap;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 论坛详情
 */
public class DetailsByForumActivity extends BaseActivity {

    private ActivityDetailsByForumBinding binding;
    /**
     * Post id; it is 0 when the launching Intent lacks the extra, because getLongExtra defaults to
     * 0.
     */
    private long cmsId;
    public static void startActivity(Context mActivity, long cmsId) {
        // Concatenation turns the long into its decimal text, for example 42 becomes "42".
        StatisticsUtil.statistics(mActivity, 2, cmsId + "");
        Intent intent = new Intent(mActivity, DetailsByForumActivity.class);
        intent.putExtra("cmsId", cmsId);
        mActivity.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // Read as a long, so the extra must be put as a long, as startActivity does.
        cmsId = getIntent().getLongExtra("cmsId", 0);
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_details_by_forum);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("")
                .build();

        //点赞
        binding.setZanClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Already-liked posts send nothing. There is no login check, so the current token,
                // whatever it is, goes with the request.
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
                    // Logged-out users are sent to LoginActivity with "finish" rather than
                    // collecting.
                    if (UserInfo.isLogin()) {
                        insertInformationStore();
                    } else {
                        LoginActivity.startActivity(mActivity, "finish");
                    }
                }
            }
        });

        binding.tvSend.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Commenting also requires login. saveForum itself does no login check, so this
                // gate is the only one.
                if (UserInfo.isLogin()) {
                    saveForum();
                } else {
                    LoginActivity.startActivity(mActivity, "finish");
                }
            }
        });

        binding.tvShowAllComment.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the full comment list for the same post id.
                CommentDetailsActivity.StartActivity(mActivity, cmsId);
            }
        });
    }

    @Override
    protected void initData() {
        HttpUtil.getDefault(UrlService.class).getForumDetails(cmsId, UserInfo.loginToken)
                .compose(Api.<ForumDetailsEntity>handlerResult())
                .subscribe(new RequestCallBack<ForumDetailsEntity>(mActivity, true) {
                    @Override
                    public void onSuccess(ForumDetailsEntity forumDetailsEntity) {
                        if (forumDetailsEntity != null) {
                            // Every field below is read from getPostInfo, while the favor and
                            // collect flags come from the outer entity.
                            binding.setData(forumDetailsEntity.getPostInfo());

                            // Loads the author image cropped to a circle, showing the default head
                            // while loading and when the load fails.
                            Glide.with(binding.ivHead.getContext())
                                    .load(forumDetailsEntity.getPostInfo().getBwImg())
                                    .placeholder(R.drawable.ic_forum_default_head)
                                    .bitmapTransform(new CropCircleTransformation(binding.ivHead.getContext()))
                                    .error(R.drawable.ic_forum_default_head)
                                    .into(binding.ivHead);


                            // An empty or null nickname falls back to getpName. For example, a
                            // nickname of "" shows pName.
                            if (TextUtils.isEmpty(forumDetailsEntity.getPostInfo().getNickname())) {
                                binding.tvName.setText(forumDetailsEntity.getPostInfo().getpName());
                            } else {
                                binding.tvName.setText(forumDetailsEntity.getPostInfo().getNickname());
                            }

                            // The numeric counts become text by concatenation. A later like or
                            // collect success may overwrite them with the server's reply string.
                            binding.tvDianzanCount.setText(forumDetailsEntity.getPostInfo().getDianZCount() + "");
                            binding.tvDicussCount.setText(forumDetailsEntity.getPostInfo().getCommentnum() + "");
                            binding.tvStoreCount.setText(forumDetailsEntity.getPostInfo().getShouCangCount() + "");
                            // TextUtils.equals accepts null, so a missing flag simply clears the
                            // selected state. Only the string "1" selects it.
                            if (TextUtils.equals(forumDetailsEntity.getFavor(), "1"))
                                binding.tvDianzanCount.setSelected(true);
                            else
                                binding.tvDianzanCount.setSelected(false);

                            if (TextUtils.equals(forumDetailsEntity.getCollect(), "1"))
                                binding.tvStoreCount.setSelected(true);
                            else
                                binding.tvStoreCount.setSelected(false);


                            // The adapter is replaced only when comments exist. A reload that
                            // returns none leaves the previously set adapter in place.
                            if (forumDetailsEntity.getCommentList() != null && forumDetailsEntity.getCommentList().size() > 0) {
                                binding.rlForum.setAdapter(new CommentAdapter(mActivity, forumDetailsEntity.getCommentList(),
                                        true));
                            }

                            //帖子图片，最多显示四张
                            if (!TextUtils.isEmpty(forumDetailsEntity.getPostInfo().getImgUrl())) {
                                // A non-empty getImgUrl shows that single image in iv1, and the
                                // getCommentUrl list is then ignored entirely.
                                binding.iv1.setVisibility(View.VISIBLE);
                                Glide.with(binding.iv1.getContext())
                                        .load(forumDetailsEntity.getPostInfo().getImgUrl())
                                        .into(binding.iv1);
                            } else {
                                if (forumDetailsEntity.getPostInfo().getCommentUrl() != null) {
                                    // The loop runs min(size, 4) times: 6 URLs fill iv1 to iv4,
                                    // while 2 URLs fill iv1 and iv2 and leave iv3 and iv4 as the
                                    // layout set them.
                                    for (int i = 0; i < (forumDetailsEntity.getPostInfo().getCommentUrl().size() <= 4 ? forumDetailsEntity.getPostInfo().getCommentUrl().size() : 4); i++) {
                                        ImageView iv;
                                        // Index 0 to 3 maps to iv1 to iv4. The loop bound keeps i
                                        // below 4, so the final else only ever means iv4.
                                        if (i == 0)
                                            iv = binding.iv1;
                                        else if (i == 1)
                                            iv = binding.iv2;
                                        else if (i == 2)
                                            iv = binding.iv3;
                                        else
                                            iv = binding.iv4;
                                        // Views are made visible but never hidden again, so a
                                        // reload with fewer images keeps earlier slots showing.
                                        iv.setVisibility(View.VISIBLE);
                                        Glide.with(iv.getContext())
                                                .load(forumDetailsEntity.getPostInfo().getCommentUrl().get(i))
                                                .into(iv);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }

    private void saveForum() {
        // The input is trimmed first, so text made only of whitespace counts as empty and is
        // dropped without a message.
        String content = binding.etInpit.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // Length counts Java chars after trimming: 200 characters pass, while 201 show the
            // toast and send nothing.
            if (content.length() > 200) {
                ToastUtil.show("评论内容不能超过200");
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", UserInfo.loginToken);
                // Sends the post id as a long, while the like and collect requests name the same
                // id informationId.
                map.put("postId", cmsId);
                map.put("content", content);

                HttpUtil.getDefault(UrlService.class).addForumResult(map)
                        .compose(Api.<String>handlerResult())
                        .subscribe(new RequestCallBack<String>(mActivity, true) {
                            @Override
                            public void onSuccess(String s) {
                                ToastUtil.show("评论成功");
                                // Clearing the input before reloading avoids resending the same
                                // text. initData then rebinds the post so the new comment and
                                // count appear.
                                binding.etInpit.setText("");
                                initData();
                            }

                            @Override
                            public void onFailure(String code, String errorMsg) {
                            }
                        });
            }
        }
    }

    /**
     * Sends visitType 2 to the same like endpoint the information screen calls with 1.
     */
    private void insertInformationFavor() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfo.loginToken);
        map.put("visitType", 2);
        map.put("informationId", cmsId);
        HttpUtil.getDefault(UrlService.class).insertInformationFavor(map)
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String s) {
                        // Marks the post as liked so later taps are ignored. A non-empty reply
                        // replaces the count text.
                        binding.tvDianzanCount.setSelected(true);
                        if (!TextUtils.isEmpty(s)) {
                            binding.tvDianzanCount.setText(s);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }

    /**
     * Collects through insertInformationVisit with visitType 2 and the post id.
     */
    private void insertInformationStore() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfo.loginToken);
        map.put("visitType", 2);
        map.put("informationId", cmsId);
        HttpUtil.getDefault(UrlService.class).insertInformationVisit(map)
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String s) {
                        // A successful collect selects the view, blocking repeats. A failure
                        // leaves it unselected so the user can retry.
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
