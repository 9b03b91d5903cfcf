/*
 * Stand-in for the support library's android.support.text.emoji.widget.EmojiTextView (emoji2 is
 * AndroidX only, the support emoji AAR is not served): a plain AppCompatTextView, which shows the
 * system's own emoji.
 */
package android.support.text.emoji.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class EmojiTextView extends AppCompatTextView {
    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
