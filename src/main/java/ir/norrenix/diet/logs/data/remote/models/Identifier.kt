/*
 * Defines two identifier constants, appOpen and chert, for log entries.
 */
package ir.norrenix.diet.logs.data.remote.models

enum class Identifier {
    appOpen,
    chert
}
