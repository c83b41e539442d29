/*
 * Declares DietConfig with nothing in it but an empty companion object.
 */
package app.config

class DietConfig {
    companion object
}
