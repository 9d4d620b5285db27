/*
 * Wraps a single untyped value in a Play services Result whose status is always success, so a
 * ResultMapper can unwrap it.
 */
package widget.circle;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * A result that carries one value for the circle view. CircleViewAttributes.map returns the value.
 */
public final class CircleConfig implements Result {
    public Object value;

    @Override
    public Status getStatus() {
        return Status.RESULT_SUCCESS;
    }
}
