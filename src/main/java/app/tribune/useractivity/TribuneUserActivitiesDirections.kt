package app.tribune.useractivity

// Holder for the navigation actions of the user activities screen
class TribuneUserActivitiesDirections {
    /**
     * The companion object is empty, and no actions are declared here.
     */
    companion object
}
