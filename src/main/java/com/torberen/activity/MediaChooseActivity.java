/*
 * Lets the user pick images or videos through MediaPickFragment, in single or multi mode, and
 * returns them to the caller with setResult. The start methods pack the mode, minSize, maxCount,
 * mediaType and rightText into the intent; initVar reads them and init wires the title bar and
 * passes them to the fragment's initPick with a listener. That listener updates the title and
 * right button as the fragment moves between album, album contents and pager. In single mode a
 * pick, or the right button while in the pager, returns "media"; in multi mode the right button
 * returns "medias" from getPicks.
 */
package com.torberen.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torberen.R;
import com.torberen.fragment.MediaPickFragment;
import com.torberen.util.Media;
import com.torberen.util.MediaType;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToastUtil;

/**
 * 图片或者视频选择界面
 */
public class MediaChooseActivity extends BaseActivity {

    private ImageView iv_back;
    private TextView tvTitle, tvRight;
    private MediaPickFragment mFragment;

    private MediaType mMediaType;
    private int mMaxCount;
    private String mRightText;

    /**
     * The item shown in the pager, set by onPagerShow and cleared by outPager; null outside the
     * pager.
     */
    private Media showMedia;
    private boolean mMulti;

    /**
     * 打开单选
     */
    public static void startSingleChooser(Activity activity, MediaType mediaType, int requestCode, int minSize) {
        // No maxCount or rightText is put here, so initVar falls back to 1 and the default label.
        Intent intent = new Intent(activity, MediaChooseActivity.class);
        intent.putExtra("multi", false);
        intent.putExtra("minSize", minSize);
        intent.putExtra("mediaType", mediaType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开多选
     */
    public static void startMultiChooser(Activity activity, MediaType mediaType,
                                         int requestCode, int minSize, int maxCount, String rightText) {
        Intent intent = new Intent(activity, MediaChooseActivity.class);
        intent.putExtra("multi", true);
        intent.putExtra("minSize", minSize);
        intent.putExtra("maxCount", maxCount);
        intent.putExtra("mediaType", mediaType);
        intent.putExtra("rightText", rightText);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initVar() {
        // Null if the caller put no mediaType; it is passed straight to initPick.
        mMediaType = (MediaType)getIntent().getSerializableExtra("mediaType");
        mMaxCount = getIntent().getIntExtra("maxCount", 1);
        mRightText = getIntent().getStringExtra("rightText");
        if (TextUtils.isEmpty(mRightText)) mRightText = "确定";
        mMulti = getIntent().getBooleanExtra("multi", false);
    }

    @Override
    public void init() {
        setContentView(R.layout.activity_image_choose_layout);
        iv_back = findViewById(R.id.img_finish);
        tvTitle = findViewById(R.id.txt_title);
        tvRight = findViewById(R.id.txt_right);
        tvRight.setText(mRightText);
        tvTitle.setText("相册");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
             public void onClick(View v) {
                onBackPressed();
            }
        });
        // In multi mode the right button is always visible and returns all current picks; in
        // single mode it stays hidden until intoPager shows it and returns only when showMedia is
        // set.
        if (mMulti) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("medias",mFragment.getPicks());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        } else {
            tvRight.setVisibility(View.GONE);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (showMedia != null) {
                        Intent intent = new Intent();
                        intent.putExtra("media",showMedia);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }
            });
        }
        // Defaults to 1 when the caller did not supply it; it is only forwarded to the fragment.
        int minSize = getIntent().getIntExtra("minSize",1);
        // The fragment comes from the layout inflated above, so it must exist there before
        // initPick is called.
        mFragment = (MediaPickFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        mFragment.initPick(mMediaType,mMulti,mMaxCount,minSize,new MediaPickFragment.OnOperateListener() {

            // Remembered so outPager can restore the album title and onPagerShow can prefix the
            // page counter.
            private String album;

            @Override
            public void onPickChanged(int pickNum) {
                // With label 确定, 2 picks and mMaxCount 9 the button reads "确定(2/9)".
                tvRight.setText(mRightText +  "(" + pickNum + "/" + mMaxCount + ")");
            }

            @Override
            public void onMediaPick(Media media) {
                // In multi mode a tap only changes the selection, which onPickChanged reports.
                if (!mMulti) {
                    Intent intent = new Intent();
                    intent.putExtra("media",media);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }

            @Override
            public void onPickMax() {
                ToastUtil.show("最多可选择" + mMaxCount + "张图片");
            }

            @Override
            public void intoAlbum(String album) {
                this.album = album;
                tvTitle.setText(album);
            }

            @Override
            public void intoPager() {
                if (!mMulti) {
                    tvRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPagerShow(Media media, int position, int count) {
                showMedia = media;
                // position is zero-based: position 0 of 5 shows "album(1/5)".
                tvTitle.setText((album + "(" + (position + 1) + "/" + count + ")"));
            }

            @Override
            public void outAlbum() {
                album = null;
                tvTitle.setText("相册");
            }

            // Clearing showMedia stops the single-mode right button from returning an item once
            // the pager is closed.
            @Override
            public void outPager() {
                tvTitle.setText(album);
                if (!mMulti) {
                    tvRight.setVisibility(View.GONE);
                }
                showMedia = null;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the fragment's onBackPressed returns false; the title-bar
        // back icon also comes through here.
        if (!mFragment.onBackPressed()) super.onBackPressed();
    }
}
