/*
 * Stand-in for the support library's android.support.text.emoji.widget.EmojiEditText (the support
 * emoji AAR is not served): a plain AppCompatEditText, which shows the system's own emoji.
 */
package android.support.text.emoji.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class EmojiEditText extends AppCompatEditText {
    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
