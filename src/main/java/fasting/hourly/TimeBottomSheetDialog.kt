/*
 * A plain BottomSheetDialog subclass, built from the given context and theme style.
 */
package fasting.hourly

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class TimeBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
