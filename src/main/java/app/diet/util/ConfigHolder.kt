/*
 * Empty class whose only member is an empty companion object.
 */
package app.diet.util

class ConfigHolder {
    companion object
}
