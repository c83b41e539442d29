package recipelist;

import ir.norrenix.diet.recipe.view.subCategoryDetail.RecipesBySubCategoryTagFragment;

/**
 * The object from generatedComponent() is cast to this type to inject RecipesBySubCategoryTagFragment.
 */
public interface RecipesBySubCategoryFragmentInjector {
    void inject(RecipesBySubCategoryTagFragment fragment);
}
