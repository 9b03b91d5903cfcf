/*
 * Shows a post's comments in pages of PAGE_SIZE and lets a logged-in user add one. initVar reads
 * the post id from the "pid" extra. init builds the list and wires pull-to-refresh, load-more and
 * the send button. initData fetches page pageNum and merges it into the shared data list that the
 * adapter draws from. Refresh and a successful post reset pageNum to 1 so the list is replaced,
 * and load-more advances it so the new page is appended.
 */
package com.torberen.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.torberen.R;
import com.torberen.adapter.CommentAdapter;
import com.torberen.databinding.ActivityCommentBinding;
import com.torberen.entity.CommentBean;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.torberen.util.UserInfo;
import com.torberen.widget.OnNoDoubleClickListener;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 全部评论: all comments of a post, page by page, and a box to add one.
 */
public class CommentDetailsActivity extends BaseActivity {
    /**
     * Rows asked for per request; also the size that tells a full page from the last one.
     */
    private static final int PAGE_SIZE = 10;

    private ActivityCommentBinding binding;
    private CommentAdapter adapter;
    /**
     * The list the adapter was built with; it is only cleared and refilled in place, never
     * reassigned.
     */
    private List<CommentBean> data = new ArrayList<>();
    /**
     * Post id; 0 when the extra is missing, which is getLongExtra's default here.
     */
    private long pid;
    /**
     * 1-based page number; the callbacks read it when the reply arrives to choose between
     * replacing and appending.
     */
    private int pageNum = 1;

    /**
     * Opens this screen for one post; the id travels as the "pid" extra that initVar reads back.
     */
    public static void StartActivity(Context context, long pid) {
        Intent intent = new Intent(context, CommentDetailsActivity.class);
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        pid = getIntent().getLongExtra("pid", 0);
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_comment);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("全部评论")
                .build();

        adapter = new CommentAdapter(mActivity, data, false);
        adapter.setHideLastLine(true);
        binding.rlComment.setAdapter(adapter);

        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page, so onSuccess clears the list before adding.
                pageNum = 1;
                initData();
            }
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; onFailure steps it back so the next attempt asks
                // for the same page again.
                pageNum++;
                initData();
            }
        });

        binding.tvSend.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Commenting needs login; the typed text stays while the login page is shown.
                if (UserInfo.isLogin()) {
                    saveComment();
                } else {
                    LoginActivity.startActivity(mActivity, "finish");
                }
            }
        });
    }

    @Override
    protected void initData() {
        HttpUtil.getDefault(UrlService.class).getAllComment(pid, pageNum, PAGE_SIZE)
                .compose(Api.<List<CommentBean>>handlerResult())
                .subscribe(new RequestCallBack<List<CommentBean>>(mActivity, pageNum == 1) {
                    @Override
                    public void onSuccess(List<CommentBean> list) {
                        // Page 1 replaces the list and later pages are appended; e.g. after pages
                        // 1 and 2 (20 rows), a refresh leaves 10.
                        if (pageNum == 1) {
                            data.clear();
                        }
                        // A null reply is treated as an empty page, which also turns load-more off
                        // below.
                        if (list != null) {
                            data.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // Both finish calls run whichever gesture started the load, so neither
                        // header nor footer keeps spinning.
                        binding.refresh.finishRefresh();
                        binding.refresh.finishLoadMore();
                        // A short page is the last one.
                        binding.refresh.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // Undoes the increment from onLoadMore; page 1 is left alone so pageNum
                        // never drops below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        binding.refresh.finishRefresh();
                        binding.refresh.finishLoadMore();
                    }
                });
    }

    private void saveComment() {
        // Trimmed first, so whitespace only counts as empty.
        String content = binding.etInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("评论内容不能为空");
            return;
        }
        // The limit counts UTF-16 units of the trimmed text as String.length returns them.
        if (content.length() > 200) {
            ToastUtil.show("评论内容不能超过200");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Token from the login state; the send button calls this method only when isLogin is true.
        map.put("token", UserInfo.loginToken);
        map.put("postId", pid);
        map.put("content", content);
        HttpUtil.getDefault(UrlService.class).addForumResult(map)
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.show("评论成功");
                        // Only a successful post clears the box; on failure the typed text stays.
                        binding.etInput.setText("");
                        // Reloads from the first page so the new comment shows.
                        pageNum = 1;
                        initData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }
}
