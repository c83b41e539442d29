/*
 * Declares an empty interface that adds no members to implementers.
 */
package ir.dorravo.di

interface JsonTypeMarker
