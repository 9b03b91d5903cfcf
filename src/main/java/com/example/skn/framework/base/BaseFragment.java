package com.example.skn.framework.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skn.framework.R;

/**
 * Base of the app's fragments: mActivity is the host screen (set in onAttach), and an optional
 * empty / network-error view inflated into a ViewStubCompat of the fragment's layout.
 */
public class BaseFragment extends Fragment {
    protected BaseActivity mActivity;

    private View emptyView;
    private ImageView ivEmpty;
    private TextView tvEmpty;
    private TextView tvRetry;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    /** Inflates the empty / network-error view into the stub (hidden until updateEmptyOrNetErrorView). */
    public void initEmptyOrNetErrorView(View root, int viewStubId, View.OnClickListener retry) {
        View stub = root.findViewById(viewStubId);
        if (!(stub instanceof ViewStubCompat)) {
            return;
        }
        ViewStubCompat viewStub = (ViewStubCompat) stub;
        viewStub.setLayoutResource(R.layout.framework_empty_view);
        emptyView = viewStub.inflate();
        ivEmpty = emptyView.findViewById(R.id.framework_iv_empty);
        tvEmpty = emptyView.findViewById(R.id.framework_tv_empty);
        tvRetry = emptyView.findViewById(R.id.framework_tv_retry);
        tvRetry.setOnClickListener(retry);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Hidden when hasData; otherwise emptyText and emptyImg, or (when !notNetError) the
     * network-error text with the retry button.
     */
    public void updateEmptyOrNetErrorView(boolean hasData, boolean notNetError, String emptyText, int emptyImg) {
        if (emptyView == null) {
            return;
        }
        if (hasData) {
            emptyView.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
        if (notNetError) {
            tvEmpty.setText(emptyText);
            if (emptyImg != 0) {
                ivEmpty.setImageResource(emptyImg);
                ivEmpty.setVisibility(View.VISIBLE);
            } else {
                ivEmpty.setVisibility(View.GONE);
            }
            tvRetry.setVisibility(View.GONE);
        } else {
            tvEmpty.setText("网络异常，请检查网络后重试");
            ivEmpty.setVisibility(View.GONE);
            tvRetry.setVisibility(View.VISIBLE);
        }
    }
}
