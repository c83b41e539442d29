/*
 * One-method interface that hands an ActivityLevelFragment to its implementer.
 */
package app.diet.activitylevel;

public interface ActivityLevelFragmentCallback {
    void onAttachedEvent(ActivityLevelFragment fragment);
}
