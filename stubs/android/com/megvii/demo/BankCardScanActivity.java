/*
 * Stand-in for the megvii (Face++) bank-card scanner screen, a device stand-in: instead of reading
 * the card with the camera, the person types the card number the camera would read; OK returns it
 * as the extra "bankNum" with RESULT_OK, back returns RESULT_CANCELED.
 * Views: the field is android.R.id.edit, the OK button android.R.id.button1.
 */
package com.megvii.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class BankCardScanActivity extends Activity {
    private EditText etNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView tvHint = new TextView(this);
        tvHint.setText("请输入银行卡上的卡号");
        root.addView(tvHint);

        etNum = new EditText(this);
        etNum.setId(android.R.id.edit);
        etNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        etNum.setHint("银行卡号");
        root.addView(etNum);

        Button btnOk = new Button(this);
        btnOk.setId(android.R.id.button1);
        btnOk.setText("确定");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = etNum.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(num)) {
                    Toast.makeText(BankCardScanActivity.this, "请输入银行卡号", Toast.LENGTH_SHORT).show();
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("bankNum", num));
                finish();
            }
        });
        root.addView(btnOk);

        setContentView(root);
        setResult(RESULT_CANCELED);
    }
}
