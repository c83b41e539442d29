/*
 * Injection entry point that fills an EditFoodUnitSheet's dependencies.
 */
package app.recipe.foodunit;

public interface BottomSheetComponent {
    void inject(EditFoodUnitSheet fragment);
}
