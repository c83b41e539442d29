/*
 * Injection entry point that fills a FoodUnitPickerSheet's dependencies.
 */
package app.recipe.foodunit;

public interface BottomSheetDialogComponent {
    void inject(FoodUnitPickerSheet bottomSheetDialog);
}
