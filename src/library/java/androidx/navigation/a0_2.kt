/*
 * Adds an extension on View that returns a NavController by passing the view to w_2.a.
 */
@file:JvmName("a0_2")

package androidx.navigation

import android.view.View

public fun View.a(): NavController = w_2.a(this)
