/*
 * Forwards an activity result to DietOverviewFragment.handleActivityResult along with the stored
 * owner fragment.
 */
package app.diet.activitylevel;

public final class ActivityResultForwarder implements androidx.activity.result.ActivityResultCallback {
    public final int kind;

    public final DietOverviewFragment owner;

    public ActivityResultForwarder(final DietOverviewFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(final Object result) {
        // Every kind value reaches the default branch, so kind does not change the outcome; result
        // must be an ActivityResult or the cast throws.
        switch (this.kind) {
            default:
                DietOverviewFragment.handleActivityResult(this.owner, (androidx.activity.result.ActivityResult) result);
                break;
        }
    }
}
