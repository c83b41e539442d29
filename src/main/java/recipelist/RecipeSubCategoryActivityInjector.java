package recipelist;

import ir.norrenix.diet.recipe.view.subCategoryDetail.RecipeSubCategoryActivity;

/**
 * The object from generatedComponent() is cast to this type to inject RecipeSubCategoryActivity.
 */
public interface RecipeSubCategoryActivityInjector {
    void inject(RecipeSubCategoryActivity activity);
}
