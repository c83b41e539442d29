/*
 * Holds an observable list, which starts empty, and an observable text, which starts unset, with
 * no logic of its own.
 */
package ir.norrenix.diet.recipe.view.recipeDetail.lock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LockViewModel:ViewModel() {

    var lock: MutableLiveData<ArrayList<Any>> = MutableLiveData<ArrayList<Any>>(ArrayList())
    var lockText: MutableLiveData<String> = MutableLiveData<String>()

}
