/*
 * Wraps a color and blend mode into a new BlendModeColorFilter, one fresh instance per call.
 */
package app.cast;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class BlendModeFilters {

    public static BlendModeColorFilter createColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
