/*
 * One Observer type serves several values on the package creation screen, with mode deciding how
 * each untyped value is cast and used. Mode 0 adds a picked food, 1 checks the name, 2 refreshes
 * the food list, 3 the fact list, 4 shows a message, and any other mode closes the screen. Each
 * branch casts to the type it expects, so feeding it a value of another type throws
 * ClassCastException.
 */
package obnolia.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.FoodWithPackageFoodEntityId
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.ObnoLiaWithFoodsModel
import ir.norrenix.diet.foodAndLog.obnoLia.view.create.CreateObnoLiaFragment

class PackageObserver(val fragment: CreateObnoLiaFragment, val mode:Int):Observer<Any> {
    override fun onChanged(it: Any?) {
        when(mode){
            0 -> {
                // A null value fails this non-null cast.
                val food = it as Food
                // The new entry's id is the current time in milliseconds, and nothing is added
                // when obnoLia or its foods list is null.
                fragment.viewModel.obnoLia.value?.foods?.add(FoodWithPackageFoodEntityId(System.currentTimeMillis(), food))
                // re-assign the same value so observers get notified
                fragment.viewModel.obnoLia.value = fragment.viewModel.obnoLia.value
                fragment.viewModel.computeFoodFacts()
                val selectedFood =
                        fragment.findNavController().currentBackStackEntry?.savedStateHandle?.get<Food?>("selectedFood")
            }
            1 -> {
                val name = it as String
                // A name made only of whitespace, for example "  ", sets statusCode to -2; any
                // other name sets 0.
                if(name.trim().isEmpty())
                    fragment.viewModel.statusCode.value = -2
                else
                    fragment.viewModel.statusCode.value = 0


            }
            2 -> {
                val pack = it as ObnoLiaWithFoodsModel?
                pack?.let {
                    // A null package leaves the adapter untouched.
                    fragment.foodAdapter.items = pack.foods
                    fragment.foodAdapter.notifyDataSetChanged()
                }
            }
            3 -> {
                // This cast is unchecked, so the list elements are not checked here.
                val fact = it as List<AverageFactModel>
                fragment.foodFactAdapter.facts = fact
                fragment.foodFactAdapter.notifyDataSetChanged()
            }
            4 -> {
                val message = it as String?
                message?.let {
                    Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show()
                    fragment.viewModel.message.value = null
                }
            }
            else -> {
                val isDeleted = it as Boolean?
                isDeleted?.let {
                    // Any non-null Boolean, false included, flags needRefresh on the previous back
                    // stack entry and then navigates up.
                    fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("needRefresh", true)
                    fragment.findNavController().navigateUp()
                }

            }
        }
    }
}
