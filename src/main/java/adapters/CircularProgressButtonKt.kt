/*
 * Adds an extension that sets a CircularProgressButton's progress from an Int.
 */
@file:JvmName("CircularProgressButtonKt")

package adapters

import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton

fun CircularProgressButton.setButtonProgress(progress: Int){
    this.progress = progress
}
