package app.recipe.ingredient;

/**
 * The result of generatedComponent() must implement this, or inject() fails its cast.
 */
public interface ComponentBottomSheetInjector {
    void injectComponentBottomSheet(AddRecipeFoodToShoppingListSheet sheet);
}
