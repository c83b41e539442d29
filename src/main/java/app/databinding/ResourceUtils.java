/*
 * Looks up a dimension resource through a card's Resources and returns its pixel value as a boxed
 * Float.
 */
package app.databinding;

import com.google.android.material.card.MaterialCardView;

public final class ResourceUtils {

    public static Float dimensionOf(MaterialCardView materialCardView, int dimensionRes) {
        return materialCardView.getResources().getDimension(dimensionRes);
    }
}
