package app.diet.edit

import android.view.View
import dorlaVik.DorlaVikDefaults
import dorlaVik.presenter.SyncObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType

/**
 * A chosen diet type: from its description it is stored in the overview (SyncObserver then moves
 * on); from the list of types it opens the type's description.
 */
class DietTypeSubmitListener private constructor(
    private val description: DietTypeDescriptionFragment?,
    private val list: DietTypeFragment?,
    private val dietType: DietType?
) : View.OnClickListener {

    constructor(fragment: DietTypeDescriptionFragment, dietType: DietType) : this(fragment, null, dietType)

    constructor(fragment: DietTypeFragment, dietType: DietType?) : this(null, fragment, dietType)

    override fun onClick(v: View) {
        if (description != null) {
            description.dorlaVikViewModel?.dietType = dietType
            val presenter = description.presenter
            // Throws if no overview has arrived yet, so no request goes out without one.
            presenter.interactor.insertDietOverview(description.dorlaVikViewModel!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SyncObserver(presenter))
        } else {
            // A null type falls back to the personal diet type.
            list!!.openDietTypeDetail(dietType ?: DorlaVikDefaults.createDietType())
        }
    }
}
