/*
 * Returns at once; the ViewPropertyAnimator starts on its own and scales about the view's pivot.
 */
package helpers;

import android.view.View;

/** Scales a view to the given x and y over the duration in milliseconds. */
public final class ViewAnimationHelper {
    public static void animateScale(View view, float scaleX, float scaleY, long duration) {
        view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration);
    }
}
