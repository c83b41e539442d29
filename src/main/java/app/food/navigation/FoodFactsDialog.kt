/*
 * Bottom-sheet dialog that FoodFactsSheet builds in onCreateDialog; it adds no behaviour of its
 * own.
 */
package app.food.navigation

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class FoodFactsDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
}
