/*
 * Lazily builds an arguments object by calling the static fromBundle method of class b on the
 * bundle that c produces. The looked-up Method is cached per class in the shared map b, and the
 * built instance is cached in a.
 */
package androidx.navigation

import android.os.Bundle
import kotlin.jvm.java
import kotlin.reflect.KClass

class f_2<Args : e_2>(
    @JvmField val b: KClass<Args>,
    @JvmField val c: () -> Bundle
) : Lazy<Args> {
    /**
     * Stays null until value is first read. After that, reads return it without calling c or
     * fromBundle again, and isInitialized reports true.
     */
    @JvmField
    var a: Args? = null

    override val value: Args
        get() {
            var args = a
            if (args == null) {
                val bundle = c()
                // Looks up the static fromBundle method once per class and caches it
                val method = androidx.navigation.b.getOrPut(b) {
                    val navArgsClassJava = b.java
                    navArgsClassJava.getMethod("fromBundle", *androidx.navigation.a)
                }
                @Suppress("UNCHECKED_CAST")
                a = method.invoke(null, bundle) as Args
                args = a
            }
            return args!!
        }

    override fun isInitialized(): Boolean = a != null
}
