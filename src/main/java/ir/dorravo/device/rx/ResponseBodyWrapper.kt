package ir.dorravo.device.rx

/**
 * The one value taken from a response: the Location a tracker link redirects to, if any.
 */
internal class ResponseBodyWrapper(val location: String?)
