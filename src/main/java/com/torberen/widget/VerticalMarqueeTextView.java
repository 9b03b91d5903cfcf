/*
 * Cycles a single-line text view through a list of strings. After SHOW_TIME a posted Runnable
 * starts a ValueAnimator that drives offset from 0 to 1 over SCROLL_TIME, and onDraw paints the
 * current and next entries shifted by offset times the view height. The animator's end listener
 * advances index, sets the new text and posts the next turn. The timer only starts while the view
 * is attached with two or more entries, and a non-null animator is the shared sign that a scroll
 * is in progress.
 */
package com.torberen.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line TextView that shows the lines of setTextList in turn: every few seconds the current
 * line scrolls up out of view while the next one comes up from below. getText() is always the
 * line in view.
 */
public class VerticalMarqueeTextView extends AppCompatTextView {
    /**
     * Milliseconds an entry stays still before its scroll begins; it is posted again after every
     * completed scroll.
     */
    private static final long SHOW_TIME = 3000;
    /**
     * Milliseconds for one scroll, so each entry takes 3500 ms in total.
     */
    private static final long SCROLL_TIME = 500;

    /**
     * The view's own copy of the entries; setTextList replaces its contents and does not keep the
     * caller's list.
     */
    private final List<String> textList = new ArrayList<>();
    /**
     * Position in textList of the entry in view, advanced modulo the list size when a scroll ends.
     */
    private int index;
    /**
     * How far the scroll has come, 0 to 1; only drawn while animator runs.
     */
    private float offset;
    private ValueAnimator animator;

    /**
     * Only start() posts this with a delay, and stop() and onAttachedToWindow remove it before
     * anything new is queued.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
        }
    };

    public VerticalMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Shows the first line at once and starts the scroll when there is more than one.
     */
    public void setTextList(List<String> list) {
        // Stopping first drops a queued scroll and cancels a running one, so the old index cannot
        // advance into the new list.
        stop();
        textList.clear();
        if (list != null) {
            textList.addAll(list);
        }
        index = 0;
        // A null or empty list shows empty text, and start() then posts nothing because it needs
        // at least two entries.
        setText(textList.isEmpty() ? "" : textList.get(0));
        start();
    }

    private void start() {
        // Without a window token the view is not attached; onAttachedToWindow calls start() later,
        // so a list set before attach still begins cycling.
        if (textList.size() > 1 && getWindowToken() != null) {
            postDelayed(next, SHOW_TIME);
        }
    }

    private void stop() {
        removeCallbacks(next);
        // The field is cleared before cancel() because cancel ends the animation and calls
        // onAnimationEnd; the identity check there then fails and index stays put.
        ValueAnimator running = animator;
        animator = null;
        offset = 0;
        if (running != null) {
            running.cancel();
        }
    }

    private void scrollToNext() {
        // A new animator is made for each scroll, so the end listener can compare against the
        // field to tell a finished scroll from a cancelled one.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SCROLL_TIME);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled scroll (stop) has already let go of the animator.
                if (animator == animation) {
                    animator = null;
                    offset = 0;
                    // This wraps around: with three entries index goes 0, 1, 2, 0. setText makes
                    // getText() the entry that just scrolled in, and start() queues the next turn.
                    index = (index + 1) % textList.size();
                    setText(textList.get(index));
                    start();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a second copy of next from being queued when the view is attached
        // again. A running scroll restarts the timer itself when it ends.
        removeCallbacks(next);
        if (animator == null) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null || textList.size() < 2) {
            super.onDraw(canvas);
            return;
        }
        // While scrolling, the line in view and the next one are drawn one view height apart.
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = paint.getFontMetrics();
        int height = getHeight();
        int top = getCompoundPaddingTop();
        int bottom = height - getCompoundPaddingBottom();
        // Centres the line between the paddings, with ascent negative: top 0, bottom 40, ascent
        // -20 and descent 5 give (0+40+20-5)/2 = 27.5.
        float baseline = (top + bottom - fm.ascent - fm.descent) / 2f;
        // At offset 0.5 in a 40-pixel view both lines move up 20 pixels, to baselines 7.5 and
        // 47.5, and the clip hides whatever leaves the view.
        float shift = offset * height;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), height);
        drawLine(canvas, paint, textList.get(index), baseline - shift);
        drawLine(canvas, paint, textList.get((index + 1) % textList.size()), baseline + height - shift);
        canvas.restore();
    }

    private void drawLine(Canvas canvas, TextPaint paint, String text, float baseline) {
        int left = getCompoundPaddingLeft();
        int avail = getWidth() - left - getCompoundPaddingRight();
        // Ellipsizes by hand to the width between the compound paddings, matching the end ellipsis
        // set in init for normal drawing.
        CharSequence line = TextUtils.ellipsize(text == null ? "" : text, paint, avail, TextUtils.TruncateAt.END);
        float width = paint.measureText(line, 0, line.length());
        float x = left;
        // START and END are resolved to LEFT and RIGHT for the layout direction; any other
        // horizontal gravity keeps the left edge.
        int gravity = Gravity.getAbsoluteGravity(getGravity(), getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (gravity == Gravity.CENTER_HORIZONTAL) {
            x = left + (avail - width) / 2f;
        } else if (gravity == Gravity.RIGHT) {
            x = left + avail - width;
        }
        canvas.drawText(line, 0, line.length(), x, baseline, paint);
    }
}
