/*
 * Empty class whose only member is an empty companion object.
 */
package app.waterlist

class CompanionHolder {
    companion object
}
