package app.diet.activitylevel

import android.view.View

// Saves the vegetarian answer: DEFAULT_TYPE for the yes button, anything else for no
internal class ChoiceClickListener(private var fragment: SpecialTypesFragment, private var choice: Int) : View.OnClickListener{
    override fun onClick(v: View) {
        // viewModel is set by showOverview. A click before then, or after onDestroyView clears it,
        // throws on the !!.
        when(choice) {
            SpecialTypesFragment.DEFAULT_TYPE ->{
                fragment.viewModel?.isVegetarian = true
                fragment.presenter.saveDiet(fragment.viewModel!!)
            }
            else ->{
                fragment.viewModel?.isVegetarian = false
                fragment.presenter.saveDiet(fragment.viewModel!!)
            }
        }
    }
}
