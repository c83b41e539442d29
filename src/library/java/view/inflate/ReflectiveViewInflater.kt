/*
 * Creates a view from a fully qualified class name by reflection. It prefers the (Context,
 * AttributeSet) constructor and falls back to a Context-only one. The listed reflective failures
 * are printed and yield null, and any other exception propagates.
 */
package view.inflate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import inflation.ViewInflater
import java.lang.reflect.InvocationTargetException

/**
 * Standard implementation of {@link ViewInflater} which creates views by using reflection.
 */
class ReflectiveViewInflater : ViewInflater {
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        try {
            // asSubclass throws ClassCastException for a non-View class, which is not among the
            // caught cases and is rethrown.
            val viewClass = Class.forName(name).asSubclass(View::class.java)

            // getConstructor finds only public constructors, so a view lacking a public
            // two-argument constructor falls to the one-argument form.
            val (constructor, args) = try {
                Pair(viewClass.getConstructor(*CONSTRUCTOR_SIGNATURE_2), arrayOf(context, attrs))
            } catch (e: NoSuchMethodException) {
                Pair(viewClass.getConstructor(*CONSTRUCTOR_SIGNATURE_1), arrayOf(context))
            }
            constructor.isAccessible = true
            return constructor.newInstance(*args)
        } catch (e: Exception) {
            when (e) {
                is ClassNotFoundException -> e.printStackTrace()
                is NoSuchMethodException -> e.printStackTrace()
                is IllegalAccessException -> e.printStackTrace()
                is InstantiationException -> e.printStackTrace()
                is InvocationTargetException -> e.printStackTrace()
                else -> throw e
            }
        }
        // Reached only after one of those failures was printed.
        return null
    }

    /**
     * JvmField exposes both signatures as static fields to Java callers.
     */
    companion object {
        @JvmField
        val CONSTRUCTOR_SIGNATURE_2: Array<Class<*>> = arrayOf(Context::class.java, AttributeSet::class.java)
        @JvmField
        val CONSTRUCTOR_SIGNATURE_1: Array<Class<*>> = arrayOf(Context::class.java)
    }
}
