/*
 * Holds shared reflection data: the fromBundle parameter type list and a cache mapping each
 * argument class to its Method.
 */
@file:JvmName("g_2")

package androidx.navigation

import android.os.Bundle
import java.lang.reflect.Method
import kotlin.reflect.KClass

@JvmField
val a = arrayOf(Bundle::class.java)

@JvmField
val b = t.a_2<KClass<out e_2>, Method>()
