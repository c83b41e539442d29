package app.faq2

// Navigation holder used when leaving the FAQ screen.
class FaqRoutes {
    /**
     * Empty companion object, so extensions can be declared on FaqRoutes.Companion.
     */
    companion object
}
