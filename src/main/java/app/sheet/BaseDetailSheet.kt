package app.sheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the food detail sheet: a plain bottom sheet (it injects nothing).
 */
abstract class BaseDetailSheet : BottomSheetDialogFragment()
