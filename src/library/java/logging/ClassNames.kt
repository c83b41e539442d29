/*
 * Exposes the canonical names of two tracked classes as non-null strings.
 */
package logging

import tracked.FirstTrackedClass
import tracked.SecondTrackedClass

object ClassNames {

    val firstClassName = FirstTrackedClass::class.java.canonicalName as String
    val secondClassName = SecondTrackedClass::class.java.canonicalName as String

}
