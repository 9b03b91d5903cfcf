/*
 * Shows the outcome of a cash-out request on one screen, chosen by the integer status passed in
 * the launch Intent. startActivity packs status, order number and error message into extras,
 * initVar reads them back, and init binds the layout and configures icon, text, buttons and click
 * handlers for that status. The in-progress and success states also pop up a dialog asking for an
 * app-store rating through gotoStore. Pressing back reopens EnchashmentActivity instead of simply
 * returning to the previous screen.
 */
package com.torberen.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.torberen.R;
import com.torberen.databinding.ActivityEnchashmentResultBinding;
import com.torberen.util.DialogHelper;
import com.torberen.widget.OnNoDoubleClickListener;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.ToolBarUtil;

public class EnchashmentResultActivity extends BaseActivity {
    /**
     * Status 0 means in progress, 1 success and 2 failure; orderNO is only used on success to open
     * the detail page, and errorMsg is only shown on failure.
     */
    public static void startActivity(BaseActivity activity, int status, String errorMsg, String orderNO) {
        Intent intent = new Intent(activity, EnchashmentResultActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("orderNO", orderNO);
        intent.putExtra("errorMsg", errorMsg);
        activity.startActivity(intent);
    }

    private ActivityEnchashmentResultBinding binding;

    private int status;
    private String orderNO;
    private String errorMsg;

    @Override
    protected void initVar() {
        // A missing status extra defaults to 0, so the screen then shows the in-progress state.
        status = getIntent().getIntExtra("status", 0);
        orderNO = getIntent().getStringExtra("orderNO");
        errorMsg = getIntent().getStringExtra("errorMsg");
    }

    @Override
    protected void initData() {

    }

    /**
     * After the default back handling runs, EnchashmentActivity is launched, so back leads to the
     * cash-out entry screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EnchashmentActivity.startActivity(mActivity);
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_enchashment_result);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("取现结果")
                .build();

        // Each branch sets the icon and text and shows either the success button row or the single
        // tvDoingOrFail button; a status other than 0, 1 or 2 leaves the layout defaults and sets
        // no click handlers.
        if (status == 0) { // 交易中
            binding.ivStatus.setImageResource(R.drawable.ic_enchashment_doing);
            binding.tvStatus.setText("正在交易中...");
            binding.llSuccess.setVisibility(View.GONE);
            binding.tvDoingOrFail.setVisibility(View.VISIBLE);
            // tvDoingOrFail is shared by the in-progress and failure states, so each branch
            // attaches its own close handler.
            binding.tvDoingOrFail.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    finish();
                }
            });

            gotoStore("交易中", "您的钱正在赶来的路上\n用30秒鼓励我们做得更好");
        } else if (status == 1) { // 交易成功
            binding.ivStatus.setImageResource(R.drawable.ic_enchashment_success);
            binding.tvStatus.setText("交易成功");
            binding.llSuccess.setVisibility(View.VISIBLE);
            binding.tvDoingOrFail.setVisibility(View.GONE);
            binding.tvSuccessLeft.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    finish();
                }
            });
            binding.tvSuccessRight.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // The detail screen is opened with orderNO and this result screen is finished,
                    // so it is not left in the back stack behind the detail.
                    EnchashmentDetailActivity.startActivity(mActivity, orderNO, true);
                    finish();
                }
            });

            gotoStore("交易成功", "程序GG日夜苦干\n只为给您秒到账体验\n~求鼓励~求支持~");
        } else if (status == 2) { // 交易失败
            binding.ivStatus.setImageResource(R.drawable.ic_enchashment_fail);
            // errorMsg goes on a second line; a null value is rendered as the text null by string
            // concatenation.
            binding.tvStatus.setText("交易失败\n" + errorMsg);
            binding.llSuccess.setVisibility(View.GONE);
            binding.tvDoingOrFail.setVisibility(View.VISIBLE);
            binding.tvDoingOrFail.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 去应用市场好评
     */
    private void gotoStore(String title, String msg) {
        // The confirm button dismisses the dialog first and then opens this app's page in the app
        // store through AppUtil.
        new DialogHelper.Builder(mActivity)
                .setTitle(title)
                .setMsg(msg)
                .setSureText("好评鼓励")
                .setSureListener(new DialogHelper.OnClickListener() {
                    @Override
                    public void onclick(Dialog dialog, View v) {
                        dialog.dismiss();
                        AppUtil.gotoAppStoreDetail(mActivity);
                    }
                }).setFlag(false).build().showGoToStoreDialog(R.style.Translucent_NoTitle);
    }
}
