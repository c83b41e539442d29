/*
 * Holds a mutable, nullable direct body and indirect body, and prints both in toString.
 */
package influence

import influence.e_2

class OSOutcomeSource(
    var directBody: e_2?,
    var indirectBody: e_2?
) {

    override fun toString(): String {
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}'
    }
}
