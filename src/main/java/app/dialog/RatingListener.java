/*
 * Callbacks for a rating dialog: closing it, or a chosen rating value.
 */
package app.dialog;

public interface RatingListener {
    void onClose();

    void onRatingChanged(float rating);
}
