/*
 * SearchFoodFragmentBase casts its component to this to inject the fragment.
 */
package app.lambda;

import ir.norrenix.diet.foodAndLog.food.view.search.SearchFoodFragment;

public interface SearchFoodComponent {

    void injectSearchFoodFragment(SearchFoodFragment fragment);
}
