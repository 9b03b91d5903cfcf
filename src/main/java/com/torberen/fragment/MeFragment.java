/*
 * Shows the signed-in user's profile screen: a header with avatar, nickname and phone, plus counts
 * of enchashment records and bound cards fetched from the server. Each time the fragment resumes
 * or becomes visible again, it redraws the header and the counts from the static UserInfo state.
 * Most entries need a login and otherwise open LoginActivity. Changing the avatar runs in order: a
 * permission check, a camera or album chooser, an upload of the local file with PutImage, then a
 * server call that records the new path. After that call succeeds, UserInfo, SharedPreferences and
 * the header are updated.
 */
package com.torberen.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberen.Application;
import com.torberen.R;
import com.torberen.activity.BankCardBoxActivity;
import com.torberen.activity.EnchashmentRecordActivity;
import com.torberen.activity.HelpCenterActivity;
import com.torberen.activity.LoginActivity;
import com.torberen.activity.MediaProvideActivity;
import com.torberen.activity.MyPublishActivity;
import com.torberen.activity.MyStoreActivity;
import com.torberen.activity.MyTrackActivity;
import com.torberen.activity.SettingActivity;
import com.torberen.activity.TrueNameInfoActivity;
import com.torberen.entity.RecordCountBean;
import com.torberen.util.Global;
import com.torberen.util.HttpUtil;
import com.torberen.util.PutImage;
import com.torberen.util.UrlService;
import com.torberen.util.UserInfo;
import com.bumptech.glide.Glide;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.dialog.DialogUtil;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.DataUtil;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 注释:我的页面
 */
public class MeFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Header views that initUserHead switches between the logged-in layout (rl_user) and the
     * logged-out hint (tv_hint).
     */
    private ImageView iv_head;
    private TextView tv_user;
    private TextView tv_phone;
    private ImageView iv_edit;
    private TextView tv_hint;
    /**
     * Count labels that initApplyCount fills, and that are reset to "0" whenever no user is logged
     * in.
     */
    private TextView tv_enchashment_record_count;
    private TextView tv_card_count;
    private RelativeLayout rl_user;

    /**
     * Returns a new instance with no arguments, so all state comes from UserInfo and Global rather
     * than from a Bundle.
     */
    public static MeFragment getInstance(){
        return new MeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before the view is returned, so that every field is bound before
        // onResume or onHiddenChanged touches it.
        View view=inflater.inflate(R.layout.fragment_me,container,false);
        initView(view);
        return view;
    }

    /**
     * When a FragmentTransaction shows or hides this fragment, onResume is not called, so the same
     * refresh as onResume is repeated here whenever the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            initUserHead();
            if(UserInfo.isLogin()){
                initApplyCount();
            }else {
                // A logged-out user gets fixed zero counts and no network request is made.
                tv_enchashment_record_count.setText("0");
                tv_card_count.setText("0");
            }
        }
    }

    private void initView(View view){
        ImageView iv_setting = view.findViewById(R.id.iv_setting);
        iv_head = view.findViewById(R.id.iv_head);
        tv_hint = view.findViewById(R.id.tv_hint);
        rl_user = view.findViewById(R.id.rl_user);
        tv_user = view.findViewById(R.id.tv_user);
        tv_phone = view.findViewById(R.id.tv_phone);
        iv_edit = view.findViewById(R.id.iv_edit);
        tv_enchashment_record_count = view.findViewById(R.id.tv_enchashment_record_count);
        tv_card_count = view.findViewById(R.id.tv_card_count);
        LinearLayout ll_enchashment_record = view.findViewById(R.id.ll_enchashment_record);
        LinearLayout ll_my_card = view.findViewById(R.id.ll_my_card);
        LinearLayout ll_publish=view.findViewById(R.id.ll_publish);
        LinearLayout ll_my_store=view.findViewById(R.id.ll_my_store);
        LinearLayout ll_my_find= view.findViewById(R.id.ll_my_find);
        LinearLayout ll_help= view.findViewById(R.id.ll_help);

        iv_setting.setOnClickListener(this);
        ll_enchashment_record.setOnClickListener(this);
        ll_my_card.setOnClickListener(this);
        ll_my_find.setOnClickListener(this);
        ll_publish.setOnClickListener(this);
        ll_my_store.setOnClickListener(this);
        ll_help.setOnClickListener(this);

        // The user block starts hidden; initUserHead reveals it only after confirming a login.
        rl_user.setVisibility(View.GONE);

        // While Global.isEnchashmentChecking is set, the record and card entries, their divider
        // lines and the ll_record block are all hidden.
        if (Global.isEnchashmentChecking) {
            view.findViewById(R.id.line1).setVisibility(View.GONE);
            ll_enchashment_record.setVisibility(View.GONE);
            view.findViewById(R.id.line2).setVisibility(View.GONE);
            ll_my_card.setVisibility(View.GONE);
        }
        if (Global.isEnchashmentChecking) {
            view.findViewById(R.id.ll_record).setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initUserHead();
        // Same branch as in onHiddenChanged: counts are fetched only when a login token exists.
        if(UserInfo.isLogin()){
            initApplyCount();
        }else {
            tv_enchashment_record_count.setText("0");
            tv_card_count.setText("0");
        }
    }

    /**
     * Uses UserInfo.isLogin() to choose which layout to show. In both branches the avatar stays
     * clickable, because onClick sends logged-out users to the login screen.
     */
    private void initUserHead(){
        if(UserInfo.isLogin()){
            tv_hint.setVisibility(View.GONE);
            rl_user.setVisibility(View.VISIBLE);
            iv_edit.setOnClickListener(this);
            iv_head.setOnClickListener(this);
            // Loads UserInfo.headImg with rounded corners (radius 10, margin 5). The default head
            // drawable is shown while loading and if loading fails.
            Glide.with(iv_head.getContext()).load(UserInfo.headImg).placeholder(R.drawable.ic_default_head).bitmapTransform(new RoundedCornersTransformation(iv_head.getContext(), 10, 5)).error(R.drawable.ic_default_head).into(iv_head);

            // If there is no nickname, the phone number is shown in its place, e.g. an empty
            // nickName with phone P gives "昵称：P".
            if(TextUtils.isEmpty(UserInfo.nickName)){
                tv_user.setText("昵称："+UserInfo.phone);
            }else {
                tv_user.setText("昵称："+UserInfo.nickName);
            }
            tv_phone.setText("手机号："+ StringUtil.formatPhone(UserInfo.phone));
        }else {
            iv_head.setImageResource(R.drawable.ic_default_head);
            // iv_edit loses its listener when logged out, so tapping it does nothing until
            // initUserHead runs again after a login.
            iv_edit.setOnClickListener(null);
            iv_head.setOnClickListener(this);
            tv_hint.setVisibility(View.VISIBLE);
            rl_user.setVisibility(View.GONE);
        }
    }

    /**
     * Requests both counts with the login token. Errors are not shown to the user, and a null bean
     * or a failed request resets both labels to "0".
     */
    private void initApplyCount(){
        HttpUtil.getDefault(UrlService.class).getApplyListCount(UserInfo.loginToken)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<RecordCountBean>(mActivity) {
                    @Override
                    public void onSuccess(RecordCountBean bean) {
                        if(bean != null){
                            tv_enchashment_record_count.setText(bean.getEnchashmentRecordCount());
                            tv_card_count.setText(bean.getPaybindAccount());
                        }else {
                            tv_enchashment_record_count.setText("0");
                            tv_card_count.setText("0");
                        }
                    }

                    @Override
                    public boolean isShowErrorMessage() {
                        return false;
                    }

                    // Overridden with an empty body, so a not-logged-in response makes no change
                    // here and leaves the labels as they were.
                    @Override
                    public void onNotLogon() {
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        tv_enchashment_record_count.setText("0");
                        tv_card_count.setText("0");
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Login state is read once per click, and every case below branches on this snapshot.
        final boolean isLogin = UserInfo.isLogin();
        switch (view.getId()){
            case R.id.iv_head:
                if(!isLogin ){
                    LoginActivity.startActivity(getActivity(),"to_main3");
                }else {
                    // The chooser opens only when all three permissions are held. Otherwise they
                    // are requested with code 345, which onPermissionsGranted matches in order to
                    // open the chooser.
                    if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
                        showSingleChoice("选择",new String[]{"拍照","相册","取消"});
                    } else {
                        EasyPermissions.requestPermissions(mActivity, "", 345, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
                    }
                }
                break;
            case R.id.iv_setting:
                if (isLogin){
                    SettingActivity.startActivity(getContext());
                }else {
                    LoginActivity.startActivity(getActivity(),"to_main3");
                }
                break;

            case R.id.iv_edit:
            if (isLogin){
                TrueNameInfoActivity.startActivityForResult(mActivity);
            }else {
                LoginActivity.startActivity(mActivity,"to_main3");
            }break;
            case R.id.ll_enchashment_record:
                if (isLogin){
                    EnchashmentRecordActivity.startActivity(getContext());
                }else {
                    LoginActivity.startActivity(getActivity(),"to_main3");
                }
                break;
            case R.id.ll_my_card:
                if (isLogin){
                    BankCardBoxActivity.startActivity(getContext());
                }else {
                    LoginActivity.startActivity(getActivity(),"to_main3");
                }
                break;
            case R.id.ll_my_store:
                if(isLogin){
                    MyStoreActivity.startActivity(mActivity);
                }else {
                    LoginActivity.startActivity(getActivity(),"to_main3");
                }
                break;
            case R.id.ll_publish:
                if(isLogin){
                    // Started from this fragment with request code 401, which onActivityResult
                    // checks for but takes no action on.
                    MyPublishActivity.startActivityForResult(this,401);
                }else {
                    LoginActivity.startActivity(getActivity(),"to_main3");
                }
                break;
            case R.id.ll_my_find:
                if(isLogin){
                    MyTrackActivity.startActivity(getActivity());
                }else {
                    LoginActivity.startActivity(getActivity(),"to_main3");
                }
                break;
            // Help is the only entry that opens without a login check.
            case R.id.ll_help:
                HelpCenterActivity.startActivity(getContext());
                break;
            default:
                break;
        }

    }

    /**
     * The item index selects the action: 0 starts the camera, 1 starts the album picker and 2
     * dismisses the dialog. Both picture paths use request code 100, so onActivityResult handles
     * them the same way.
     */
    private void showSingleChoice(String title,String[] strings) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(strings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case 0:
                                MediaProvideActivity.startTakePicture(MeFragment.this,100,true,true,false, Bitmap.CompressFormat.JPEG);
                                break;
                            case 1:
                                MediaProvideActivity.startImageSingleChoose(MeFragment.this,100,true,true);
                                break;
                            case 2:
                                dialog.dismiss();
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For code 100 the picker returns a local file path in the "path" extra, and that path
        // starts the upload.
        if (requestCode == 100 && resultCode== Activity.RESULT_OK){
            String headImg=data.getStringExtra("path");
            updateHeadImg(headImg);
        }else if(requestCode==401&&resultCode==Activity.RESULT_OK){
        }else if(requestCode==TrueNameInfoActivity.INTO_TRUE_NAME_REQUEST_CODE&&resultCode== Activity.RESULT_OK){
              // A result from TrueNameInfoActivity only redraws the header from the current UserInfo.
              initUserHead();
        }
    }

    /**
     * Shows a loading dialog that stays open across both asynchronous steps, the file upload and
     * the server update. It is closed on upload failure, and otherwise by either result of
     * updateHeadImgPath.
     */
    public void updateHeadImg(String localPath){
        DialogUtil.showLoading(mActivity);
        // Builds a unique object key from the formatted time, the current millis and the device
        // id. For example, time string T, millis 123456 and device id D give
        // "loansupermarket/upload/mine/T/123456D.jpg" where File.separator is "/".
        final String aliyunPath = "loansupermarket/upload/mine/"+ DataUtil.getTime(System.currentTimeMillis())+ File.separator+System.currentTimeMillis()+StringUtil.getDeviceId()+".jpg";
        new PutImage(Application.oss, Application.testBucket,aliyunPath, localPath, new PutImage.OnUploadResult() {
            @Override
            public void result() {
                // Only after the upload succeeds is the server told the new key. This ordering
                // keeps the server from pointing at an object that was never stored.
                updateHeadImgPath(aliyunPath);
            }

            @Override
            public void failure() {
                ToastUtil.show("上传失败");
                DialogUtil.cancel();
            }
        }).asyncPutObjectFromLocalFile();
    }

    /**
     * Sends the token and the relative key, not the full URL. The full URL is built locally only
     * once the server accepts the change.
     */
    private void updateHeadImgPath(final String aliyunPath){
        HashMap<String,Object> map=new HashMap<>();
        map.put("token",UserInfo.loginToken);
        map.put("url",aliyunPath);
        HttpUtil.getDefault(UrlService.class).updateHeadImg(map)
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity,false) {
                    @Override
                    public void onSuccess(String response) {
                        // Prefixes the key with Application.aliyun to get the displayed URL. It is
                        // saved under the key phone + "headImg", so each phone number keeps its
                        // own cached avatar.
                        UserInfo.headImg=Application.aliyun+aliyunPath;
                        SpUtil.setData(UserInfo.phone+"headImg", UserInfo.headImg);
                        // Redraws the header so Glide loads the new URL at once, without waiting
                        // for the next resume.
                        initUserHead();
                        DialogUtil.cancel();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // On failure only the loading dialog is closed; UserInfo and the cached
                        // avatar keep the previous image.
                        DialogUtil.cancel();
                    }
                });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
         // Code 345 comes from the avatar click. After permissions are granted, the chooser opens
         // without the user having to tap the avatar again.
         if(requestCode==345){
            showSingleChoice("选择",new String[]{"拍照","相册","取消"});
        }

    }

    /**
     * Left empty, so when permissions are denied no chooser appears and the avatar remains
     * unchanged.
     */
    @Override

    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

}
