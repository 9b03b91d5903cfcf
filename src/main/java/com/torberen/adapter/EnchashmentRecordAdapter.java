/*
 * Fills one cash-out record row: the order number after a fixed label, the amount as text, the
 * creation date as year-month-day, and a status label chosen from the numeric status id.
 */
package com.torberen.adapter;

import android.content.Context;
import android.widget.TextView;

import com.torberen.R;
import com.torberen.entity.EnchashmentRecordBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * @description: 兑现记录列表适配器
 */
public class EnchashmentRecordAdapter extends MyBaseAdapter<EnchashmentRecordBean> {

    public EnchashmentRecordAdapter(Context context, List<EnchashmentRecordBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void bindData(ViewHolder viewHolder, EnchashmentRecordBean item, int position) {
        viewHolder.setText(R.id.tv_order, "订单号：" + item.getOrder_no());
        viewHolder.setText(R.id.tv_money, item.getBorrow_amount() + "");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        // DateFormat.format accepts a Date or a Number of epoch milliseconds; any other value type
        // throws IllegalArgumentException.
        viewHolder.setText(R.id.tv_order_time, df.format(item.getCreate_time()));


        TextView tvStatus = viewHolder.getView(R.id.tv_order_status);
        // Ids 1 to 7 map to four labels. Any other id sets no text, leaving whatever the view
        // showed before.
        if (item.getStatus_id() == 7) {
            tvStatus.setText("交易成功");
        } else if (item.getStatus_id() == 3 || item.getStatus_id() == 6) {
            tvStatus.setText("交易失败");
        } else if (item.getStatus_id() == 2 || item.getStatus_id() == 4 || item.getStatus_id() == 5) {
            tvStatus.setText("交易中");
        } else if (item.getStatus_id() == 1) {
            tvStatus.setText("等待交易");
        }
    }
}
