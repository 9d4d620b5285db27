/*
 * Keeps the ordered styleable attribute ids for a circular progress view, and acts as a
 * ResultMapper that unwraps a CircleConfig result into its stored value.
 */
package widget.circle;

import com.google.android.gms.common.api.Result;

import memory.games.kids.brain.teaser.R;
import results.ResultMapper;

public final class CircleViewAttributes implements ResultMapper {
    // Styleable attribute ids of the circular progress view
    public static final int[] circleViewAttrs = {R.attr.circle_color, R.attr.circle_fill, R.attr.circle_progress_color, R.attr.circle_stroke_width, R.attr.circle_x_radius, R.attr.circle_y_radius, R.attr.end_angle, R.attr.lock_enabled, R.attr.maintain_equal_circle, R.attr.max, R.attr.move_outside_circle, R.attr.pointer_alpha_ontouch, R.attr.pointer_color, R.attr.pointer_halo_border_width, R.attr.pointer_halo_color, R.attr.pointer_halo_color_ontouch, R.attr.pointer_halo_width, R.attr.pointer_radius, R.attr.progress, R.attr.start_angle, R.attr.use_custom_radii};

    @Override
    public Object map(Result result) {
        // The cast throws ClassCastException for any Result that is not a CircleConfig, so callers
        // must only pass results of that type.
        return ((CircleConfig) result).value;
    }
}
