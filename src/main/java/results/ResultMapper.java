/*
 * Declares one conversion, from a Play services Result to the value that result holds.
 */
package results;

import com.google.android.gms.common.api.Result;

/**
 * Turns a result into the value it carries.
 */
public interface ResultMapper {
    Object map(Result result);
}
