/*
 * Loads the help list once and shows each question with its answer in a ListView. init builds an
 * adapter over data, and its bindData fills both texts of a row. initData sends an empty parameter
 * map, replaces data's contents with the result and notifies the adapter. There is no refresh
 * gesture, so the list is fetched only when initData runs.
 */
package com.torberen.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.torberen.R;
import com.torberen.adapter.MyBaseAdapter;
import com.torberen.adapter.ViewHolder;
import com.torberen.entity.HelpCenterBean;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToolBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 帮助中心：常见问题及解答
 */
public class HelpCenterActivity extends BaseActivity {

    /**
     * Filled in place by initData; the adapter was built over this list.
     */
    private List<HelpCenterBean> data = new ArrayList<>();
    private MyBaseAdapter<HelpCenterBean> adapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        setContentView(R.layout.activity_help_center);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("帮助中心")
                .build();
        ListView listView = findViewById(R.id.list_view);
        adapter = new MyBaseAdapter<HelpCenterBean>(mActivity, data, R.layout.item_help_center) {
            @Override
            public void bindData(ViewHolder viewHolder, HelpCenterBean item, int position) {
                // Numbered by position from 1: the first row reads "1、" followed by its question.
                viewHolder.setText(R.id.tv_question, (position + 1) + "、" + item.getQuestion());
                viewHolder.setText(R.id.tv_answer, item.getAnswer());
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The call takes a parameter map, but no filter is needed, so an empty one is sent.
        HttpUtil.getDefault(UrlService.class).getHelpCenter(new HashMap<String, Object>())
                .compose(Api.<List<HelpCenterBean>>handlerResult())
                .subscribe(new RequestCallBack<List<HelpCenterBean>>(mActivity, true) {
                    @Override
                    public void onSuccess(List<HelpCenterBean> list) {
                        // Cleared before adding, so a second load replaces the rows rather than
                        // repeating them; a null result leaves the list empty.
                        data.clear();
                        if (list != null) {
                            data.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }
}
