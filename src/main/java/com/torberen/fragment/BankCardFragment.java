/*
 * Fragment listing the user's bound cards of one kind, where the "type" argument from getInstance
 * picks the kind. onCreateView inflates the binding and runs init, which reads the type, sets up
 * the add button and builds the adapter over the shared data list. onResume then calls initData,
 * which fetches the list, refills data in place and refreshes the adapter and empty view. init
 * must run before initData, because initData uses the type, the binding and the adapter. Row
 * actions (set as default, delete) each ask for confirmation, call the server, and on success
 * reload through initData.
 */
package com.torberen.fragment;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torberen.R;
import com.torberen.activity.AddBankCardActivity;
import com.torberen.adapter.MyBaseAdapter;
import com.torberen.adapter.ViewHolder;
import com.torberen.databinding.FragmentBankCardBinding;
import com.torberen.entity.BankCardBean;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.torberen.util.UserInfo;
import com.torberen.widget.OnNoDoubleClickListener;
import com.bumptech.glide.Glide;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.dialog.DialogUtil;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BankCardFragment extends BaseFragment {
    /**
     * Owned by this fragment and handed to the adapter by reference; initData clears and refills
     * this same list so the adapter sees changes without being rebuilt.
     */
    private List<BankCardBean> data = new ArrayList<>();
    private MyBaseAdapter<BankCardBean> adapter;
    private FragmentBankCardBinding binding;
    /**
     * Most branches test type == 0, so any other value takes the savings path, but the add-button
     * hiding in initData runs only for type == 1.
     */
    private int type; // 0 信用卡  1 储蓄卡

    /**
     * The type goes into the arguments Bundle so it is restored when the system recreates the
     * fragment; init reads it back from getArguments().
     */
    public static BankCardFragment getInstance(int type) {
        BankCardFragment bankCardFragment = new BankCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bankCardFragment.setArguments(bundle);
        return bankCardFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bank_card, container, false);
        // Runs after the binding exists, because it writes to binding views, and before any
        // initData call, because it sets type and adapter.
        init();
        // The listener handed over here reruns initData, so the empty/error view can trigger a
        // reload.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a card added in AddBankCardActivity shows up once this
        // fragment is visible again.
        initData();
    }

    public void initData() {
        // The two trailing arguments depend on the type: type 0 sends "" and "2", and type 1 sends
        // "1" and "1". The token is read from the static UserInfo.loginToken at call time.
        HttpUtil.getDefault(UrlService.class).loadBindCardList(UserInfo.loginToken, type == 0 ? "" : "1"
                , type == 0 ? "2" : "1")
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<BankCardBean>>(mActivity, true) {
                    @Override
                    public void onSuccess(List<BankCardBean> list) {
                        // Clearing first means a null or empty response leaves the list empty
                        // instead of keeping stale rows.
                        data.clear();
                        if (null != list && list.size() > 0) {
                            data.addAll(list);
                        }
                        // Must follow the change to data, because the adapter reads the shared
                        // list directly.
                        adapter.notifyDataSetChanged();
                        // Only for savings cards: with one or more cards the add button is hidden,
                        // and with zero it is shown. The credit tab never changes its visibility
                        // here.
                        if (type == 1) {
                            if (data.size() > 0) {
                                binding.tvAdd.setVisibility(View.GONE);
                            } else {
                                binding.tvAdd.setVisibility(View.VISIBLE);
                            }
                        }
                        updateEmptyOrNetErrorView(data.size() > 0, true, "还没有添加银行卡", R.drawable.ic_empty_bank);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // The list is left untouched on failure. The second flag is false only
                        // when code equals CODE_NET_ERROR, so network failures pass a different
                        // flag from other errors.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, RequestCallBack.CODE_NET_ERROR), "还没有添加银行卡", R.drawable.ic_empty_bank);
                    }

                    @Override
                    public void onNotLogon() {
                        // Only the credit instance runs the default not-logged-in handling and
                        // finishes the host activity; the savings instance ignores this callback.
                        if (type == 0) {
                            super.onNotLogon();
                            mActivity.finish();
                        }
                    }
                });
    }

    private void init() {
        // getArguments() is set only through getInstance; a fragment built another way would get
        // null here and throw.
        type = getArguments().getInt("type");
        if (type == 0) {
            binding.tvAdd.setText(" +  " + "添加信用卡");
        } else {
            binding.tvAdd.setText(" +  " + "添加储蓄卡");
        }
        binding.tvAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 信用卡，如果还没添加储蓄卡，并且无法获取创卡信息
                if (type == 0 && data.size() == 0
                        && (TextUtils.isEmpty(UserInfo.name) || TextUtils.isEmpty(UserInfo.idCard))) {
                    // Blocks only when all three conditions hold: credit tab, this list empty, and
                    // name or idCard empty. For example, an empty list with both name and idCard
                    // set goes straight on to AddBankCardActivity.
                    ToastUtil.show("请先添加储蓄卡");
                } else {
                    // Request code 101 is used for credit and 102 for savings. The host activity
                    // must be a BaseActivity, or the cast throws ClassCastException.
                    AddBankCardActivity.startActivityForResult((BaseActivity) getActivity(), type, type == 0 ? 101 : 102);
                }

            }
        });
        // bindData runs for each visible row, and listeners and labels are reassigned on every
        // bind because row views are reused.
        adapter = new MyBaseAdapter<BankCardBean>(getActivity(), data, R.layout.item_bank_card) {
            @Override
            public void bindData(final ViewHolder viewHolder, final BankCardBean item, int position) {
                ImageView ivCard = viewHolder.getView(R.id.iv_card);
                String img = item.getBankThumbnail();
                // The placeholder and the error image are the same drawable, so a null or failing
                // URL shows the default card image.
                Glide.with(ivCard.getContext())
                        .load(img)
                        .placeholder(R.drawable.ic_card_default1)
                        .error(R.drawable.ic_card_default1)
                        .into(ivCard);
                viewHolder.setText(R.id.tv_bank, item.getBankName());
                // Only getCardCodeSub is shown after the fixed mask; the full number is never put
                // on screen here.
                viewHolder.setText(R.id.tv_bank_card, "****  ****  ****  " + item.getCardCodeSub());
                ImageView iv_delete = viewHolder.getView(R.id.iv_delete_card);
                TextView tv_type = viewHolder.getView(R.id.tv_type);

                if (type == 0) {
                    if (item.getDefaultFlag() == 1) {
                        tv_type.setText("提现信用卡");
                        tv_type.setTextColor(Color.parseColor("#959595"));
                        // Clearing the listener matters because a reused row may still hold the
                        // confirm listener from a non-default card.
                        tv_type.setOnClickListener(null);
                        // On the credit tab the delete icon is made visible in both branches, so
                        // every credit card can be removed, including the default one.
                        iv_delete.setVisibility(View.VISIBLE);
                    } else {
                        iv_delete.setVisibility(View.VISIBLE);
                        tv_type.setText("设为提现卡");
                        tv_type.setTextColor(Color.parseColor("#00dada"));
                        tv_type.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                DialogUtil.show(mActivity, " 确认要设置为提现卡吗？", null, new DialogUtil.OnClickListener() {
                                    @Override
                                    public void onclick(DialogInterface dialog, int which) {
                                        // Each dialog captures its own row's item, so the request
                                        // targets the card whose label was tapped even after rows
                                        // are reused.
                                        setDefaultCard(item);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
                    }
                } else {
                    // The savings branch never sets iv_delete visibility, so the icon keeps
                    // whatever the row layout gives it.
                    if (item.getDefaultFlag() == 1) {
                        tv_type.setText("到账储蓄卡");
                        tv_type.setTextColor(Color.parseColor("#959595"));
                        // Reset to null for the same reuse reason as in the credit branch.
                        tv_type.setOnClickListener(null);
                    } else {
                        tv_type.setText("设为到账卡");
                        tv_type.setTextColor(Color.parseColor("#00dada"));
                        tv_type.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                DialogUtil.show(mActivity, " 确认要设置为到账卡吗？", null, new DialogUtil.OnClickListener() {
                                    @Override
                                    public void onclick(DialogInterface dialog, int which) {
                                        setDefaultCard(item);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
                    }
                }
                // Attached on every row whatever the icon's visibility; it has an effect only
                // where the icon can be tapped.
                iv_delete.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        String s = type == 0 ? "确认要删除该信用卡吗？" : "确认要删除该储蓄卡吗？";
                        DialogUtil.show(mActivity, s, null, new DialogUtil.OnClickListener() {
                            @Override
                            public void onclick(DialogInterface dialog, int which) {
                                deleteBankCard(item);
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }
        };
        binding.listView.setAdapter(adapter);
    }

    private void setDefaultCard(BankCardBean item) {
        // The id is turned into a String by appending it to "". On success initData reloads, so
        // the labels move to the new default card. The empty failure callback means a failed call
        // leaves the list unchanged, with no toast from this code.
        HttpUtil.getDefault(UrlService.class).setDefaultCard(UserInfo.loginToken, item.getDataId() + "")
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.show("设置成功");
                        initData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    private void deleteBankCard(BankCardBean item) {
        // Same pattern as setDefaultCard: on success a toast is shown and the list is reloaded,
        // and on failure nothing is refreshed.
        HttpUtil.getDefault(UrlService.class).unbindCard(UserInfo.loginToken, item.getDataId() + "")
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.show("删除成功");
                        initData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

}
