/*
 * Lets the user set a nickname and, if no real name and ID card number are stored yet, enter and
 * verify them, otherwise shows those two as locked fields. On an unverified account the screen
 * asks for phone, SMS, APN and storage permissions and then fetches a scan license on a background
 * thread; that result gates the camera icon. A finished scan comes back through onActivityResult,
 * is saved to the cache, uploaded for OCR and copied into the fields. Submit validates every
 * field, posts them with the login token, stores the server's answer in UserInfo and returns
 * RESULT_OK to the caller.
 */
package com.torberen.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.torberen.R;
import com.torberen.databinding.ActivityTrueNameInfoBinding;
import com.torberen.entity.IdCardInfoBean;
import com.torberen.entity.LoginEntity;
import com.torberen.util.HttpUtil;
import com.torberen.util.IDCardValidate;
import com.torberen.util.UrlService;
import com.torberen.util.UserInfo;
import com.torberen.widget.OnNoDoubleClickListener;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardlib.util.Util;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class TrueNameInfoActivity extends BaseActivity {

    /**
     * Request code (0x1d, i.e. 29) that callers match in their own onActivityResult to learn
     * whether verification finished with RESULT_OK.
     */
    public static final int INTO_TRUE_NAME_REQUEST_CODE = 0x1d;

    private ActivityTrueNameInfoBinding binding;

    public static void startActivityForResult(AppCompatActivity context) {
        Intent intent = new Intent(context, TrueNameInfoActivity.class);
        context.startActivityForResult(intent, INTO_TRUE_NAME_REQUEST_CODE);
    }

    /**
     * Starting through the fragment sends the result to the fragment's onActivityResult rather
     * than the host activity's.
     */
    public static void startActivityForResult(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), TrueNameInfoActivity.class);
        fragment.startActivityForResult(intent, INTO_TRUE_NAME_REQUEST_CODE);
    }

    @Override
    protected void initVar() {
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_true_name_info);

        // With no nickname stored, the phone number is offered as the default nickname; in both
        // branches the cursor is placed after the last character.
        if (TextUtils.isEmpty(UserInfo.nickName)) {
            binding.etNickName.setText(UserInfo.phone);
            binding.etNickName.setSelection(binding.etNickName.getText().length());
        } else {
            binding.etNickName.setText(UserInfo.nickName);
            binding.etNickName.setSelection(binding.etNickName.getText().length());
        }

        binding.setCompleteClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submit();
            }
        });

        // Missing either the ID number or the real name counts as unverified, so both fields stay
        // editable and scanning is offered; otherwise both are filled from UserInfo and locked.
        if (TextUtils.isEmpty(UserInfo.idCard) || TextUtils.isEmpty(UserInfo.name)) {
            ToolBarUtil.getInstance(this).setTitle("实名认证").build();

            binding.ivIdCamera.setVisibility(View.VISIBLE);
            binding.setIdCardCameraClick(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // isPower stays false until the background license check has reported a
                    // positive value, so an early tap repeats the permission and license step
                    // instead of opening the scanner and the user must tap again.
                    if (!isPower) {
                        requestReadPhonePerm();
                    } else {
                        requestCameraPerm();
                    }
                }
            });
            // Starts the permission and license step as soon as the screen opens, so the scanner
            // is usually ready by the time the camera icon is tapped.
            requestReadPhonePerm();
        } else {
            ToolBarUtil.getInstance(this).setTitle("修改资料").build();
            binding.etName.setText(UserInfo.name);
            binding.etName.setEnabled(false);
            binding.etIdCard.setText(UserInfo.idCard);
            binding.etIdCard.setEnabled(false);
            binding.ivIdCamera.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }


    /**
     * Checks run in a fixed order and stop at the first failure with a toast: nickname, then real
     * name, then ID number, so only one message appears per tap.
     */
    private void submit() {

        final String nickName = binding.etNickName.getText().toString().trim();

        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.show("昵称不能为空");
            return;
        }

        if (StringUtil.containsEmoji(nickName)) {
            ToastUtil.show("昵称不能包含表情");
            return;
        }


        String name = binding.etName.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("真实姓名不能为空");
            return;
        }

        if (StringUtil.containsEmoji(name)) {
            ToastUtil.show("姓名不能包含表情");
            return;
        }

        if (!StringUtil.checkTrueName(name)) {
            ToastUtil.show("请输入真实姓名");
            return;
        }


        final String idcard = binding.etIdCard.getText().toString().trim();

        if (TextUtils.isEmpty(idcard)) {
            ToastUtil.show("身份证号码不能为空");
            return;
        }

        // An ID number is accepted only when StringUtil.checkIdentityCard passes and
        // IDCardValidate.validate_effective returns exactly the typed string; any other return
        // value rejects it.
        if (!StringUtil.checkIdentityCard(idcard) || !TextUtils.equals(idcard, IDCardValidate.validate_effective(idcard))) {
            ToastUtil.show("请输入正确的身份证号码");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("idCard", idcard);
        map.put("nickName", nickName);
        map.put("token", UserInfo.loginToken);

        HttpUtil.getDefault(UrlService.class).idenAuttt(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<LoginEntity>(mActivity, true) {
                    @Override
                    public void onSuccess(LoginEntity loginEntity) {
                        // Name and ID number are stored as returned by the server, not as typed,
                        // while the nickname is the local value and the existing head image is
                        // kept.
                        UserInfo.setNameAndIdCard(loginEntity.getName(), loginEntity.getIdCard());
                        UserInfo.setNickNameAndHeadImg(nickName, UserInfo.headImg);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    /**
     * Request code for the camera permission; onPermissionsGranted matches it to open the scanner.
     */
    public static final int EXTERNAL_STORAGE_REQ_CAMERA_CODE = 10;
    public static final int EXTERNAL_STORAGE_REQ_CAMERA_CODE1 = 11;
    /**
     * Written by the license thread in network() and read on the camera click; false means
     * scanning is not yet allowed.
     */
    private boolean isPower;

    /**
     * All four permissions must be held before the license is fetched; the request uses code 120,
     * which onPermissionsGranted maps back to network().
     */
    private void requestReadPhonePerm() {
        if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_SMS, Manifest.permission.WRITE_APN_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            network();
        } else {
            EasyPermissions.requestPermissions(mActivity, "为保证可以扫描身份证，请同意以下权限", 120, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_SMS, Manifest.permission.WRITE_APN_SETTINGS,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
    }

    /**
     * Runs on a new thread so the license request to the network does not block the UI thread; the
     * license manager is registered first so the fetch for this device's UUID can fill its cache,
     * which checkCachedLicense then reads.
     */
    private void network() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                final Manager manager = new Manager(TrueNameInfoActivity.this);
                final IDCardQualityLicenseManager idCardLicenseManager = new IDCardQualityLicenseManager(TrueNameInfoActivity.this);
                manager.registerLicenseManager(idCardLicenseManager);
                String uuid = Util.getUUIDString(getBaseContext());
                manager.takeLicenseFromNetwork(uuid);
                String contextStr = manager.getContext(uuid);
                Log.w("ceshi", "contextStr====" + contextStr);
                Log.w("ceshi", "idCardLicenseManager.checkCachedLicense()===" + idCardLicenseManager.checkCachedLicense());
                isPower = idCardLicenseManager.checkCachedLicense() > 0;
            }
        }).start();

    }

    /**
     * Once the camera permission exists the scanner opens at once; otherwise it opens from
     * onPermissionsGranted after the user grants code 10.
     */
    private void requestCameraPerm() {
        if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA)) {
            enterNextPage();
        } else {
            EasyPermissions.requestPermissions(mActivity, "请同意拍照权限，否则不可以进行身份证", EXTERNAL_STORAGE_REQ_CAMERA_CODE,
                    Manifest.permission.CAMERA);
        }
    }


    private static final int INTO_IDCARDSCAN_PAGE = 100;

    /**
     * The scanner's result returns to onActivityResult under INTO_IDCARDSCAN_PAGE (100).
     */
    private void enterNextPage() {

        Intent intent = new Intent(this, IDCardScanActivity.class);
        intent.putExtra("side", 0);
        intent.putExtra("isvertical", false);
        startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes, and cancelled scans, are ignored here.
        if (requestCode == INTO_IDCARDSCAN_PAGE && resultCode == RESULT_OK) {
            byte[] bytes = data.getByteArrayExtra("idcardImg");
            updateIdCardImg(new File(getIdCardImagePath(bytes)));
        }
    }

    /**
     * Decodes the scanned bytes with inSampleSize 2, halving each side (a 1600x1000 image becomes
     * 800x500), and writes it as JPEG at quality 100 to one fixed cache path, so each scan
     * overwrites the previous file.
     */
    private String getIdCardImagePath(byte[] bytes){
        String folderurl = getCacheDir().getPath() + File.separator + "idcard";
        String photoName = "id_card_temp.png";
        String fileurl = folderurl + File.separator + photoName;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        File folder = new File(folderurl);
        // Creates the idcard folder under the cache directory on first use so the FileOutputStream
        // can open its file.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileurl);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The path is returned even when writing failed, so the caller always gets the same fixed
        // location.
        return fileurl;
    }


    /**
     * Sends the saved image as the multipart form field "image" to the OCR endpoint.
     */
    public void updateIdCardImg(File file) {

        // 创建 RequestBody，用于封装 构建RequestBody
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();

        HttpUtil.getDefault(UrlService.class).ocrIdCardFront(body)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<IdCardInfoBean>(mActivity, true) {
                    @Override
                    public void onSuccess(IdCardInfoBean idCardInfoBean) {
                        // A null result leaves the fields as they were; otherwise the recognized
                        // name and number replace the current text and the cursor moves to the end
                        // of the ID number.
                        if (idCardInfoBean != null) {
                            binding.etName.setText(idCardInfoBean.getName());
                            binding.etIdCard.setText(idCardInfoBean.getIdcardCode());
                            binding.etIdCard.setSelection(binding.etIdCard.getText().length());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Only the two request codes this screen uses are acted on: 120 resumes the license fetch
        // and EXTERNAL_STORAGE_REQ_CAMERA_CODE opens the scanner.
        if (requestCode == 120) {
            network();
        } else if (requestCode == EXTERNAL_STORAGE_REQ_CAMERA_CODE) {
            enterNextPage();
        }
    }


}
