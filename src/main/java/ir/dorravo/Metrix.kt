package ir.dorravo

import ir.dorravo.core.ComponentRegistry

/**
 * What the app calls of the analytics SDK. The listeners are kept here for the SDK client, which
 * calls them when a user id or an attribution arrives; events, the push token and the session id
 * go through the SDK's event tracker once the SDK has started (before that they are dropped, and
 * the session id is null).
 */
object Metrix {

    internal var userIdListener: UserIdListener? = null

    internal var attributionListener: OnAttributionChangeListener? = null

    @JvmStatic
    fun setUserIdListener(listener: UserIdListener?) {
        userIdListener = listener
    }

    @JvmStatic
    fun setOnAttributionChangedListener(listener: OnAttributionChangeListener?) {
        attributionListener = listener
    }

    /**
     * The current session's id; null before the first session has started.
     */
    @JvmStatic
    fun getSessionId(): String? =
        if (ComponentRegistry.isReady) ComponentRegistry.metrixComponent.createEventBatcher().sessionCounter.sessionId.ifEmpty { null }
        else null

    @JvmStatic
    fun setPushToken(token: String?) {
        if (ComponentRegistry.isReady) ComponentRegistry.metrixComponent.createEventBatcher().setPushToken(token)
    }

    @JvmStatic
    fun newEvent(slug: String, attributes: Map<String, String>?) {
        if (ComponentRegistry.isReady) ComponentRegistry.metrixComponent.createEventBatcher().trackCustomEvent(slug, attributes)
    }
}
