package android.databinding;

import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Generated helper that the binding expressions use to read resources through the root view.
 */
public class DynamicUtil {

    public static int getColorFromResource(View root, int colorResId) {
        return ContextCompat.getColor(root.getContext(), colorResId);
    }
}
