package com.torberen.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "send code" button. A click asks the listener to send a code (load); once the code is sent
 * the caller starts time(): the button is disabled and shows "60s" counting down once a second,
 * then it is enabled again with its own text.
 */
public class TimeButton extends AppCompatTextView implements View.OnClickListener {
    private static final int TOTAL_SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLoadDataListener onLoadDataListener;
    private CharSequence originalText;
    private int remain;
    private boolean counting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remain--;
            if (remain > 0) {
                setText(remain + "s");
                handler.postDelayed(this, 1000);
            } else {
                stop();
            }
        }
    };

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnLoadDataListener(OnLoadDataListener onLoadDataListener) {
        this.onLoadDataListener = onLoadDataListener;
    }

    @Override
    public void onClick(View v) {
        // While counting down the button takes no clicks, even a programmatic performClick.
        if (!counting && isEnabled() && onLoadDataListener != null) {
            onLoadDataListener.load(this);
        }
    }

    /**
     * Starts the countdown; a call while it is running changes nothing.
     */
    public void time() {
        if (counting) {
            return;
        }
        counting = true;
        originalText = getText();
        remain = TOTAL_SECONDS;
        setEnabled(false);
        setText(remain + "s");
        handler.postDelayed(tick, 1000);
    }

    private void stop() {
        handler.removeCallbacks(tick);
        counting = false;
        setEnabled(true);
        setText(originalText);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (counting) {
            stop();
        }
        super.onDetachedFromWindow();
    }

    public interface OnLoadDataListener {
        void load(TimeButton timeButton);
    }
}
