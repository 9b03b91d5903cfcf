/*
 * Collects and checks the details needed to bind a bank card, then binds it on the server. The
 * details are holder name, identity number, card number, bank, reserved phone and SMS code, plus
 * expiry and security code for credit cards. The `type` extra picks credit mode (0) or debit mode
 * (1), which changes the title, the card-number length rule, how the SMS code is requested and
 * which bind endpoint is called. Submitting runs canAdd to rebuild bindRequestBean from the form,
 * then checkBankCard, then bindBank. Camera scans return through onActivityResult, and permission
 * grants resume the waiting action in onPermissionsGranted.
 */
package com.torberen.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torberen.R;
import com.torberen.adapter.MyBaseAdapter;
import com.torberen.adapter.ViewHolder;
import com.torberen.databinding.ActivityAddBankCardBinding;
import com.torberen.entity.BindCreditBankResultBean;
import com.torberen.entity.BindDepositBankResultBean;
import com.torberen.entity.BindRequestBean;
import com.torberen.entity.IdCardBean;
import com.torberen.entity.IdCardInfoBean;
import com.torberen.entity.SendCreditResultBean;
import com.torberen.entity.SupportBankBean;
import com.torberen.util.DialogHelper;
import com.torberen.util.Global;
import com.torberen.util.HttpUtil;
import com.torberen.util.IDCardValidate;
import com.torberen.util.UrlService;
import com.torberen.util.UserInfo;
import com.torberen.widget.OnNoDoubleClickListener;
import com.torberen.widget.TimeButton;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.dialog.DialogUtil;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.megvii.demo.BankCardScanActivity;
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

/**
 * Implements TimeButton.OnLoadDataListener so the verification-code button calls load when tapped;
 * the button's countdown is started only from the success callbacks of the send requests, via
 * timeButton.time().
 */
public class AddBankCardActivity extends BaseActivity implements TimeButton.OnLoadDataListener {
    /**
     * 请求相机权限码
     */
    public static final int EXTERNAL_STORAGE_REQ_CAMERA_CODE = 10;
    /**
     * Request codes that onActivityResult uses to tell the identity-card scan result from the
     * bank-card scan result.
     */
    private static final int INTO_IDCARDSCAN_PAGE = 100;//身份证页面
    private static final int INTO_BANKCARDSCAN_PAGE = 101;//银行卡页面
    /**
     * Camera-permission request code for the bank-card scan, kept apart from
     * EXTERNAL_STORAGE_REQ_CAMERA_CODE (identity-card scan) so onPermissionsGranted can resume the
     * right scanner.
     */
    public static final int EXTERNAL_STORAGE_REQ_CAMERA_CODE1 = 11;
    private ActivityAddBankCardBinding binding;
    /**
     * 0 means credit card and 1 means debit card; any other value follows the credit branches
     * wherever the code tests `type == 1`.
     */
    private int type;
    /**
     * Set only by a row click in the showSelectBank dialog; it stays null until the user picks a
     * bank, and canAdd rejects a null value.
     */
    private SupportBankBean selectSupportBank;
    /**
     * Replaced by a fresh object on every canAdd call. checkBankCard, bindBank and
     * sendCreditSmsCode read it, so they must run only after canAdd returned true, or they would
     * send partial or stale data.
     */
    private BindRequestBean bindRequestBean;
    /**
     * Written by the background thread in network: true when the cached identity licence check
     * returns a positive value. Until then the identity camera click reruns the permission and
     * licence step instead of opening the scanner.
     */
    private boolean isPower;

    /**
     * The same requestCode is passed to startActivityForResult, so the caller's onActivityResult
     * receives this screen's result under that code.
     */
    public static void startActivityForResult(BaseActivity baseActivity, int type, int requestCode) {
        Intent intent = new Intent(baseActivity, AddBankCardActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("requestCode", requestCode);
        baseActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {
        // A missing extra yields 0, so the screen opens in credit mode.
        type = getIntent().getIntExtra("type", 0);//0表示信用卡，1表示借记卡
    }

    @Override
    public void onBackPressed() {
        // Setting RESULT_OK here means the caller gets RESULT_OK both after a successful bind and
        // when the user backs out.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void init() {
        // The binding must exist before the watchers and click handlers below are attached,
        // because all of them go through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_bank_card);
        ToolBarUtil.getInstance(this)
                .setTitle(type == 1 ? "添加储蓄卡" : "添加信用卡")
                .build();
        // Passes the mode to the layout as a boolean, so the layout sees credit mode only for type
        // 0.
        binding.setIsCreditCard(type == 0);
        // Shows the name tip icon once the field has any text and hides it again when the field is
        // emptied.
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    binding.ivNameTip.setVisibility(View.VISIBLE);
                } else {
                    binding.ivNameTip.setVisibility(View.GONE);
                }
            }
        });
        // Hides the card-scan camera icon while a card number is present, so scanning is offered
        // only for an empty field; a scanned number also hides it, because it is set through
        // setText.
        binding.etCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    binding.ivCardCamera.setVisibility(View.GONE);
                } else {
                    binding.ivCardCamera.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same rule for the identity field; the icon comes back when the field is cleared.
        binding.etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    binding.ivIdCamera.setVisibility(View.GONE);
                } else {
                    binding.ivIdCamera.setVisibility(View.VISIBLE);
                }
            }
        });
        initClick();
        // At startup this either runs the licence fetch in network straight away or asks for the
        // permissions first; in both cases isPower is settled before the identity scanner can
        // open.
        requestReadPhonePerm();
        // The holder notice is shown on open and again from the name tip click; only the card kind
        // in the wording differs between modes.
        if (type == 0) {
            DialogHelper.showDialog(mActivity, "持卡人说明", "为了保障账户资金安全，\n只能绑定认证用户本人的信用卡", true, null);
        } else {
            DialogHelper.showDialog(mActivity, "持卡人说明", "为了保障账户资金安全，\n只能绑定认证用户本人的储蓄卡", true, null);
        }
    }

    private void initClick() {
        binding.tvBank.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                List<SupportBankBean> supportBankBeanList;
                // Bank lists come from Global, one for credit and one for deposit cards; a null or
                // empty list makes the tap do nothing.
                if (type == 0) {
                    supportBankBeanList = Global.getSupportCreditBankBeanList();
                } else {
                    supportBankBeanList = Global.getSupportDepositBankBeanList();
                }
                if (supportBankBeanList == null || supportBankBeanList.isEmpty()) {
                    return;
                }
                showSelectBank(supportBankBeanList);
            }
        });
        binding.tbCode.setOnLoadDataListener(this);

        binding.setIdCardCameraClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // If the licence check hasn't confirmed a licence yet, the tap requests
                // permissions again, which reruns network when they are granted; the user has to
                // tap again once isPower becomes true.
                if (!isPower) {
                    requestReadPhonePerm();
                } else {
                    requestCameraPerm();
                }
            }
        });
        binding.setBankCardCameraClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The bank-card scanner checks only for the camera permission and does not depend
                // on isPower.
                if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA)) {
                    skipToCard();
                } else {
                    EasyPermissions.requestPermissions(mActivity, "请同意拍照权限，否则不可以进行身份证或银行卡扫描", EXTERNAL_STORAGE_REQ_CAMERA_CODE1, Manifest.permission.CAMERA);
                }
            }
        });
        binding.setNameTipClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (type == 0) {
                    DialogHelper.showDialog(mActivity, "持卡人说明", "为了保障账户资金安全，\n只能绑定认证用户本人的信用卡", true, null);
                } else {
                    DialogHelper.showDialog(mActivity, "持卡人说明", "为了保障账户资金安全，\n只能绑定认证用户本人的储蓄卡", true, null);
                }
            }
        });
        binding.setBankDateTipClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // showBankTip with 0 explains the expiry date and with 1 explains the security
                // code.
                showBankTip(0);
            }
        });
        binding.setBankSecurityCodeTipClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBankTip(1);
            }
        });
        binding.setSureAddClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // canAdd(true) also requires the SMS code and, in credit mode, the expiry and
                // security code, which the SMS-sending path skips.
                if (canAdd(true)) {
                    checkBankCard();
                }
            }
        });
    }

    /**
     * Pre-checks the card type, number and bank with the server before binding. On success the
     * loading dialog stays up and bindBank's callbacks close it. Failures are handled below
     * because isShowErrorMessage returns false.
     */
    private void checkBankCard() {
        DialogUtil.showLoading(mActivity);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfo.loginToken);
        map.put("cardType", bindRequestBean.getCardType());
        map.put("cardCode", bindRequestBean.getCardCode());
        map.put("bankCode", bindRequestBean.getBankCode());
        HttpUtil.getDefault(UrlService.class)
                .checkBankCard(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, false) {
                    @Override
                    public boolean isShowErrorMessage() {
                        return false;
                    }

                    @Override
                    public void onSuccess(Object result) {
                        bindBank(type);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        DialogUtil.cancel();
                        // For code "111" the server message goes into a choice dialog: "修改" only
                        // closes it so the user can edit the form, and "继续" binds anyway. Any
                        // other code just shows the message as a toast.
                        if (TextUtils.equals(code, "111")) {
                            new DialogHelper
                                    .Builder(mActivity)
                                    .setTitle("提示")
                                    .setMsg(errorMsg)
                                    .setCancelText("修改")
                                    .setCancelListener(new DialogHelper.OnClickListener() {
                                        @Override
                                        public void onclick(Dialog dialog, View view) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setSureText("继续")
                                    .setSureListener(new DialogHelper.OnClickListener() {
                                        @Override
                                        public void onclick(Dialog dialog, View view) {
                                            dialog.dismiss();
                                            // Loading is shown again because it was cancelled at
                                            // the start of onFailure, and bindBank's callbacks
                                            // cancel it when the bind request ends.
                                            DialogUtil.showLoading(mActivity);
                                            bindBank(type);
                                        }
                                    })
                                    .setFlag(true)
                                    .build()
                                    .showTitleDialog(R.style.Translucent_NoTitle);
                        } else {
                            ToastUtil.show(errorMsg);
                        }
                    }
                });
    }

    /**
     * Opens the bank-card scanner with all-card recognition on; the recognised number returns as
     * the "bankNum" extra, handled in onActivityResult.
     */
    private void skipToCard() {
        Intent intent = new Intent(mActivity, BankCardScanActivity.class);
        intent.putExtra("key_isdebuge", false);
        // 是否开启所有银行卡识别
        intent.putExtra("key_isallcard", true);
        startActivityForResult(intent, INTO_BANKCARDSCAN_PAGE);
    }

    /**
     * The `type` parameter shadows the field, and both callers pass the field. Both modes send the
     * form data plus the channel id; credit adds validDate and validNo and calls bindCreditCard,
     * while debit calls bindDebitCard. On failure only the loading dialog is closed, so the user
     * stays on the form with their input.
     */
    private void bindBank(int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfo.loginToken);
        map.put("realName", bindRequestBean.getRealName());
        map.put("idcardCode", bindRequestBean.getIdcardCode());
        map.put("phoneCode", bindRequestBean.getPhoneCode());
        map.put("bankCode", bindRequestBean.getBankCode());
        map.put("cardType", bindRequestBean.getCardType());
        map.put("cardCode", bindRequestBean.getCardCode());
        map.put("smsCode", bindRequestBean.getSmsCode());
        map.put("channel", StringUtil.getChannelId());
        if (type == 0) {
            map.put("validDate", bindRequestBean.getValidDate());
            map.put("validNo", bindRequestBean.getValidNo());
            HttpUtil.getDefault(UrlService.class)
                    .bindCreditCard(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<BindCreditBankResultBean>(mActivity, false) {
                        @Override
                        public void onSuccess(BindCreditBankResultBean bindCreditBankResultBean) {
                            DialogUtil.cancel();
                            // RESULT_OK followed by finish returns control to the caller that used
                            // startActivityForResult.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            DialogUtil.cancel();
                        }
                    });
        } else {
            HttpUtil.getDefault(UrlService.class)
                    .bindDebitCard(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<BindDepositBankResultBean>(mActivity, false) {
                        @Override
                        public void onSuccess(BindDepositBankResultBean bindDepositBankResultBean) {
                            DialogUtil.cancel();
                            // Only a successful debit bind stores the name and identity number in
                            // UserInfo.
                            UserInfo.setNameAndIdCard(bindRequestBean.getRealName(), bindRequestBean.getIdcardCode());
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            DialogUtil.cancel();
                        }
                    });
        }
    }

    /**
     * Checks the fields in a fixed order: name, identity number, card number, bank, phone, then
     * (when isSubmit is set) SMS code and the credit-only fields. It stops at the first failure
     * with a toast and returns false. Because the bean is replaced first, a failed call leaves it
     * only partly filled.
     */
    private boolean canAdd(boolean isSubmit) {
        bindRequestBean = new BindRequestBean();
        bindRequestBean.setRealName(binding.etName.getText().toString());
        // The name must be non-empty and also pass StringUtil.checkTrueName.
        if (TextUtils.isEmpty(bindRequestBean.getRealName()) || !StringUtil.checkTrueName(bindRequestBean.getRealName())) {
            ToastUtil.show("请输入您的真实姓名");
            return false;
        }
        bindRequestBean.setIdcardCode(binding.etIdCard.getText().toString());
        // The identity number must pass StringUtil.checkIdentityCard and also equal exactly what
        // IDCardValidate.validate_effective returns for it; any other return value counts as
        // invalid.
        if (TextUtils.isEmpty(bindRequestBean.getIdcardCode()) || !StringUtil.checkIdentityCard(bindRequestBean.getIdcardCode())
                || !TextUtils.equals(bindRequestBean.getIdcardCode(), IDCardValidate.validate_effective(bindRequestBean.getIdcardCode()))
                ) {
            ToastUtil.show("请输入正确的身份证号");
            return false;
        }
        bindRequestBean.setCardCode(binding.etCardNum.getText().toString());
        // Lengths count characters. A credit card must have exactly 16, and a debit card 16 to 19
        // inclusive. For example, a 19-character number passes in debit mode, and a 17-character
        // number fails in credit mode.
        if (TextUtils.isEmpty(bindRequestBean.getCardCode()) || (bindRequestBean.getCardCode().length() != 16 && type == 0) || (type == 1 && (bindRequestBean.getCardCode().length() < 16 || bindRequestBean.getCardCode().length() > 19))) {
            ToastUtil.show("请输入正确的卡号");
            return false;
        }
        // The bank comes only from the list dialog in showSelectBank, so the user must pick one
        // before any request is sent.
        if (selectSupportBank == null) {
            ToastUtil.show("请选择银行名称");
            return false;
        }
        // The bank code is copied from the picked list entry, not typed by the user.
        bindRequestBean.setBankCode(selectSupportBank.getBankCode());
        bindRequestBean.setPhoneCode(binding.etPhone.getText().toString());
        if (TextUtils.isEmpty(bindRequestBean.getPhoneCode()) || !StringUtil.isMobile(bindRequestBean.getPhoneCode())) {
            ToastUtil.show("请输入正确的银行预留手机号");
            return false;
        }
        // sendCreditSmsCode calls this with false, so requesting a code doesn't require the code
        // being requested or the credit-only fields.
        if (isSubmit) {
            bindRequestBean.setSmsCode(binding.etVerifyCode.getText().toString());
            if (TextUtils.isEmpty(bindRequestBean.getSmsCode())) {
                ToastUtil.show("请输入验证码");
                return false;
            }
            if (type == 0) {
                bindRequestBean.setValidDate(binding.etBankTime.getText().toString());
                if (TextUtils.isEmpty(bindRequestBean.getValidDate())) {
                    ToastUtil.show("请输入银行卡有效期");
                    return false;
                }
                bindRequestBean.setValidNo(binding.etBankSecurityCode.getText().toString());
                if (TextUtils.isEmpty(bindRequestBean.getValidNo())) {
                    ToastUtil.show("请输入银行卡安全码");
                    return false;
                }
            }
        }
        // The card type is set only after every check has passed, so a bean from a failed call has
        // no card type.
        bindRequestBean.setCardType(type == 1 ? "1" : "2");//1 表示借记卡 2表示信用卡
        return true;
    }

    /**
     * Fetches the identity already stored for the login token. A non-empty name or identity number
     * is pre-filled and its field disabled so it can't be edited. Errors are silent because
     * isShowErrorMessage returns false and onFailure is empty.
     */
    @Override
    protected void initData() {
        HttpUtil.getDefault(UrlService.class)
                .getIdCardInfo(UserInfo.loginToken)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<IdCardBean>(mActivity, false) {
                    @Override
                    public boolean isShowErrorMessage() {
                        return false;
                    }

                    @Override
                    public void onSuccess(IdCardBean idCardBean) {
                        if (idCardBean == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(idCardBean.getRealName())) {
                            binding.etName.setText(idCardBean.getRealName());
                            binding.etName.setEnabled(false);
                        }
                        if (!TextUtils.isEmpty(idCardBean.getIdcardCode())) {
                            binding.etIdCard.setText(idCardBean.getIdcardCode());
                            binding.etIdCard.setEnabled(false);
                            // The identity camera is hidden as well, because a locked field can't
                            // take a scanned value.
                            binding.ivIdCamera.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    @Override
    public void load(final TimeButton timeButton) {
        // Debit mode asks for an image captcha and sends by phone number alone; credit mode
        // validates the form and sends the full card details.
        if (type == 1) {
            //发送储蓄卡验证码
            sendDepositSMSCode(timeButton);
        } else {
            //发送信用卡验证
            sendCreditSmsCode(timeButton);
        }
    }

    //发送信用卡验证码
    private void sendCreditSmsCode(final TimeButton timeButton) {
        // In credit mode the SMS is requested with the card details, so the form (except SMS code,
        // expiry and security code) must validate first; an invalid form only shows canAdd's toast
        // and sends nothing.
        if (canAdd(false)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", UserInfo.loginToken);
            map.put("realName", bindRequestBean.getRealName());
            map.put("idcardCode", bindRequestBean.getIdcardCode());
            map.put("phoneCode", bindRequestBean.getPhoneCode());
            map.put("bankCode", bindRequestBean.getBankCode());
            map.put("cardType", bindRequestBean.getCardType());
            map.put("cardCode", bindRequestBean.getCardCode());
            HttpUtil.getDefault(UrlService.class)
                    .sendSmsCode(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<SendCreditResultBean>(mActivity, true) {
                        @Override
                        public void onSuccess(SendCreditResultBean sendCreditResultBean) {
                            timeButton.time();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {

                        }
                    });
        }
    }

    //发送储蓄卡验证码
    private void sendDepositSMSCode(final TimeButton timeButton) {
        // In debit mode only the phone is needed here; it is trimmed, unlike the phone that canAdd
        // reads.
        final String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("手机号不能为空！");
            return;
        }
        if (!StringUtil.isMobile(phone)) {
            ToastUtil.show("手机号码有误，请重新输入！");
            return;
        }
        // The SMS is sent only after the user enters the image captcha; the entered code goes to
        // sendSms with the phone captured above.
        DialogHelper.showImageVerifyCodeDialog(mActivity, new DialogHelper.OnImageVerifyCodeClick() {
            @Override
            public void onClick(String imageCode) {
                sendSms(timeButton, phone, imageCode);
            }
        });
    }

    private void sendSms(final TimeButton timeButton, String phone, String imgCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // smsType is 3 for debit mode and 4 otherwise; reqType 2 marks the request as using an
        // image captcha, per the inline comment.
        map.put("smsType", type == 1 ? 3 : 4);  //验证码类型
        map.put("reqType", 2); //图形验证码
        map.put("imgCode", imgCode);
        HttpUtil.getDefault(UrlService.class)
                .sendSmsByImg(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String msg) {
                        // The countdown starts only when the server accepted the send, so a failed
                        // request leaves the button ready to tap again.
                        timeButton.time();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    private void requestReadPhonePerm() {
        // Requires all four permissions together. If they are already held, the licence fetch runs
        // directly; otherwise they are requested with code 120, and onPermissionsGranted runs
        // network when that code is granted.
        if (EasyPermissions.hasPermissions(mActivity,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_SMS,
                Manifest.permission.WRITE_APN_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )) {
            network();
        } else {
            EasyPermissions.requestPermissions(mActivity,
                    "为保证可以扫描身份证和银行卡号，请同意以下权限", 120,
                    new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_SMS,
                            Manifest.permission.WRITE_APN_SETTINGS,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    });
        }
    }

    //查看身份证电子许可
    private void network() {
        // The licence calls run on a new thread rather than on the main thread; isPower is written
        // here and read later by the identity camera click on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Manager manager = new Manager(AddBankCardActivity.this);
                final IDCardQualityLicenseManager idCardLicenseManager = new IDCardQualityLicenseManager(AddBankCardActivity.this);
                // The identity-card quality licence manager is registered before the network
                // fetch, so the fetched licence can be checked through checkCachedLicense
                // afterwards.
                manager.registerLicenseManager(idCardLicenseManager);

                final String uuid = Util.getUUIDString(AddBankCardActivity.this.getBaseContext());

                manager.takeLicenseFromNetwork(uuid);
                final String contextStr = manager.getContext(uuid);
                Log.w("ceshi", "contextStr====" + contextStr);

                Log.w("ceshi", "idCardLicenseManager.checkCachedLicense()===" + idCardLicenseManager.checkCachedLicense());
                // Any positive value from checkCachedLicense counts as licensed; zero or negative
                // leaves the scanner blocked.
                isPower = idCardLicenseManager.checkCachedLicense() > 0;
            }
        }).start();
    }

    private void requestCameraPerm() {
        // Camera permission is requested with EXTERNAL_STORAGE_REQ_CAMERA_CODE, so a later grant
        // resumes into enterNextPage.
        if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA)) {
            enterNextPage();
        } else {
            EasyPermissions.requestPermissions(mActivity, "请同意拍照权限，否则不可以进行身份证或银行卡扫描", EXTERNAL_STORAGE_REQ_CAMERA_CODE, Manifest.permission.CAMERA);
        }
    }

    /**
     * 点击按钮进行页面跳转
     */
    private void enterNextPage() {
        Intent intent = new Intent(this, IDCardScanActivity.class);
        // side 0 with isvertical false asks the scanner for the card in horizontal orientation, as
        // the inline comment describes.
        intent.putExtra("side", 0);
        // true：身份证竖直向上  false:身份证水平向右
        intent.putExtra("isvertical", false);
        startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned identity image arrives as bytes. It is written to a cache file first,
        // because updateIdCardImg uploads a File.
        if (requestCode == INTO_IDCARDSCAN_PAGE && resultCode == RESULT_OK) {
            byte[] idCardImg = data
                    .getByteArrayExtra("idcardImg");
            File file = new File(getIdCardImagePath(idCardImg));
            updateIdCardImg(file);
        } else if (requestCode == INTO_BANKCARDSCAN_PAGE && resultCode == RESULT_OK) {
            String bankNum = data.getStringExtra("bankNum");
            binding.etCardNum.setText(bankNum);
        } else if (requestCode == 32 && resultCode == RESULT_OK) {
            initData();
        }
    }

    /**
     * Decodes the scan with inSampleSize 2, halving each dimension (a 1280x800 image becomes
     * 640x400), and writes it at quality 100 to a fixed name under cache/idcard, replacing the
     * previous scan. Write errors are printed and the path is returned anyway.
     */
    private String getIdCardImagePath(byte[] idCardImg) {
        String path = getCacheDir().getPath()
                + File.separator + "idcard";
        String filePath = (path + File.separator + "id_card_temp.png");

        Options options = new Options();
        options.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeByteArray(idCardImg, 0,
                idCardImg.length, options);
        File file = new File(path);
        // The idcard subfolder is created on first use, because FileOutputStream can't create
        // missing parent folders.
        if (!file.exists()) {
            file.mkdirs();
        }

        // 打开文件输出流
        FileOutputStream fos = null;
        try {

            fos = new FileOutputStream(filePath);

            // 将bitmap压缩成jpeg图片并输出
            bitmap.compress(CompressFormat.JPEG, 100, fos);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally so it is released even when opening or writing
            // failed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }

    /**
     * 上传身份证正面图片进行识别
     */
    public void updateIdCardImg(File file) {
        // Sends the image as a multipart form field named "image", using the file's own name.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        HttpUtil.getDefault(UrlService.class)
                .ocrIdCardFront(requestBody)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<IdCardInfoBean>(mActivity, true) {
                    @Override
                    public void onSuccess(IdCardInfoBean idCardInfoBean) {
                        if (idCardInfoBean == null) return;
                        // Recognised values overwrite the name and identity fields; the identity
                        // watcher then hides the identity camera icon because the field is no
                        // longer empty.
                        binding.etName.setText(idCardInfoBean.getName());
                        binding.etIdCard.setText(idCardInfoBean.getIdcardCode());
                        // Moves the cursor to the end of the filled identity number.
                        binding.etIdCard.setSelection(binding.etIdCard.getText().length());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * Shows the banks in a list dialog, with one bank name per row. Tapping a row stores the bank
     * in selectSupportBank, shows its name on tvBank and closes the dialog.
     */
    private void showSelectBank(final List<SupportBankBean> supportBankBeanList) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_select_address, null);
        ListView lv_select_address = view.findViewById(R.id.lv_select_address);
        MyBaseAdapter<SupportBankBean> myAdapter = new MyBaseAdapter<SupportBankBean>(mActivity, supportBankBeanList, R.layout.item_select_bank) {
            @Override
            public void bindData(ViewHolder viewHolder, SupportBankBean item, int position) {
                viewHolder.setText(R.id.item_label, item.getBankName());
            }
        };
        lv_select_address.setAdapter(myAdapter);


        final Dialog dialog = new Dialog(this, R.style.Translucent_NoTitle);

        lv_select_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                selectSupportBank = supportBankBeanList.get(position);
                binding.tvBank.setText(selectSupportBank.getBankName());
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();

        // Measures the content against the screen size so a long bank list can be capped in
        // height.
        WindowManager wm = dialog.getWindow().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
        // Content shorter than 70% of the display height wraps; taller content is limited to 70%.
        // For example, on a 1920-pixel-high display the cap is 1344 pixels and the list scrolls
        // inside it.
        if (view.getMeasuredHeight() < getWindowManager().getDefaultDisplay().getHeight() * 0.7) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.7));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Each request code resumes the action that asked for it: 120 runs the licence fetch,
        // EXTERNAL_STORAGE_REQ_CAMERA_CODE opens the identity scanner, and
        // EXTERNAL_STORAGE_REQ_CAMERA_CODE1 opens the bank-card scanner.
        if (requestCode == 120) {
            network();
        } else if (requestCode == EXTERNAL_STORAGE_REQ_CAMERA_CODE) {
            enterNextPage();
        } else if (requestCode == EXTERNAL_STORAGE_REQ_CAMERA_CODE1) {
            skipToCard();
        }
    }

    /**
     * The `type` parameter shadows the field. 0 shows the expiry explanation and image, and any
     * other value shows the security-code explanation and image; the dialog's own button only
     * dismisses it.
     */
    private void showBankTip(int type) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_add_bank_tip, null);
        final AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setView(view)
                .create();
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView iv = view.findViewById(R.id.iv);
        tvTitle.setText(type == 0 ? "有效期" : "安全码");
        tvMsg.setText(type == 0 ? "有效期是银行卡正面卡号下方的四位数，输入格式为“月份年份”，如：1017" : "银行卡背面签名栏后三位数，如：“621”");
        iv.setImageResource(type == 0 ? R.drawable.ic_bank_date : R.drawable.ic_bank_security_code);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }
}
