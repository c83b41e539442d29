package ingredientedit

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of IngredientEditBottomSheet; the sheet needs nothing injected, so this only fixes the
 * sheet's supertype.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment()
