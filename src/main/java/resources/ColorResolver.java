package resources;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resolves colour resources against the context's theme.
 */
public final class ColorResolver {

    private ColorResolver() {
    }

    public static int resolveColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
