package app.grocery.shopping;

import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingFragment;

/**
 * Cast target for the component returned by generatedComponent(); HiltBaseFragment.inject depends on it.
 */
public interface SearchFoodFragmentInjector {

    void inject(SearchFoodForKitchenShoppingFragment fragment);
}
