/*
 * Binds a form for entering a food's name and seventeen nutrient amounts to a
 * CreateZenveZoViewModel through Android data binding. The constructor maps the inflated view tree
 * into a 34-slot array, takes seventeen included PlanInfoBinding children and an optional
 * ConstraintBinding from it, then requests a full rebind. LiveData changes arrive through
 * onFieldChange, which sets one bit per observed field in dirtyFlags. executeBindings later takes
 * those bits under a lock, reads the matching view-model values and pushes them into the child
 * bindings and buttons, while inverse listeners copy user edits back into the view model. A save
 * click lands in onClick, which checks the calorie text and either starts the create or update use
 * case or writes an error into view-model state that executeBindings then shows.
 */
package app.databinding

import adapters.setButtonProgress
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.diet.util.DateUtils
import app.zenvezo.EmptyTask
import app.zenvezo.EmptyThunk
import app.zenvezo.FoodCreatedHandler
import app.zenvezo.FoodEditedHandler
import app.zenvezo.SaveResponseHandler
import app.zenvezo.SuccessResponseHandler
import callback.BindingClickListener
import com.google.android.material.appbar.AppBarLayout
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.CreateZenveZoParams
import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoViewModel
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import food.UpdateZenveZoUseCase
import androidx.viewbinding.ViewBindings

/**
 * Every view handed to the parent binding is picked out of the mapped array by slot: the toolbar
 * pieces sit in slots 26 to 29 and 33, the two containers in 1 and 3, the name field in 2, the
 * buttons in 6 and 7, and slot 8 feeds bindConstraintBinding. The 23 passed upward is the number
 * of LiveData registration slots, 0 to 22, that executeBindings fills and onFieldChange dispatches
 * on. Any slot whose object has a different type fails here with a ClassCastException, before init
 * runs.
 */
class CreateZenveZoBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    CreateZenveZoBinding(bindingComponent, root, 23
        , bindConstraintBinding(bindings), (bindings[26] as AppBarLayout?), (bindings[29] as ImageView?)
        , (bindings[28] as TextView?), (bindings[33] as LinearLayout?), (bindings[3] as LinearLayout?), (bindings[1] as LinearLayout?)
        , (bindings[7] as CircularProgressButton?), (bindings[2] as EditText?), (bindings[30] as NestedScrollView?), (bindings[31] as RecyclerView?)
        , (bindings[6] as CircularProgressButton?), (bindings[27] as Toolbar?), (bindings[5] as View?), (bindings[32] as View?)
    )
    , BindingClickListener.ClickCallback {

    /**
     * mapBindings walks the view tree and fills an array of 34 entries, using includedLayouts to
     * inflate-bind the food_fact_view includes and viewsWithIds to place views found by id. This
     * array is what the private constructor casts slot by slot, so the 34 here must stay equal to
     * the size given to IncludedLayouts in the companion.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 34
        , CreateZenveZoBinding2.includedLayouts, CreateZenveZoBinding2.viewsWithIds))

    /**
     * Each of these seventeen fields holds the inverse listener that was last attached to the
     * matching fact view. setBindingInverseListener in executeBindings gets this old value
     * together with the new one so it can swap them. They start null, and executeBindings sets
     * them only at the end of a full rebind.
     */
    var calorieBoundListener: InverseBindingListener? = null
    var proteinBoundListener: InverseBindingListener? = null
    var phosphorBoundListener: InverseBindingListener? = null
    var saturatedFatBoundListener: InverseBindingListener? = null
    var ironBoundListener: InverseBindingListener? = null
    var monounsaturatedFatBoundListener: InverseBindingListener? = null
    var polyunsaturatedFatBoundListener: InverseBindingListener? = null
    var transFatBoundListener: InverseBindingListener? = null
    var cholesterolBoundListener: InverseBindingListener? = null
    var carbohydrateBoundListener: InverseBindingListener? = null
    var fatBoundListener: InverseBindingListener? = null
    var sugarBoundListener: InverseBindingListener? = null
    var fiberBoundListener: InverseBindingListener? = null
    var sodiumBoundListener: InverseBindingListener? = null
    var potassiumBoundListener: InverseBindingListener? = null
    var calciumBoundListener: InverseBindingListener? = null
    var magnesiumBoundListener: InverseBindingListener? = null

    /**
     * Two-way binding for the name field: on each text change it reads the field's current text as
     * a string and stores it in the view model's foodName. Nothing is written when no view model
     * is set or foodName is null, so typing before setViewModel only changes the view. The same
     * foodName bit (slot 15) then drives TextViewBindingAdapter.setText back into nameInput.
     */
    var nameInverseListener: InverseBindingListener = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(nameInput)
        val model = mViewModel
        if (model != null) {
            val foodName = model.foodName
            if (foodName != null) {
                foodName.value = text
            }
        }
    }

    /**
     * Runs when the calorie fact view reports a change and copies that child's planPeriod into the
     * view model's calories LiveData, which onClick later validates. The copy is skipped when the
     * view model or its calories field is null. Writing calories marks registration slot 17, so
     * the new value also flows back into calorieFactView.setPlanCode on the next executeBindings
     * pass.
     */
    private var calorieInverseListener: ViewDataBinding.PropertyChangedInverseListener = object : ViewDataBinding.PropertyChangedInverseListener(3) {
        override fun onChange() {
            val text = calorieFactView.planPeriod
            val model = mViewModel
            if (model != null) {
                val calories = model.calories
                if (calories != null) {
                    calories.value = text
                }
            }
        }
    }

    /**
     * Same pattern for protein: the protein fact view's planPeriod goes into the view model's
     * protein LiveData, skipped while the view model or that field is null.
     */
    private var proteinInverseListener: ViewDataBinding.PropertyChangedInverseListener = object : ViewDataBinding.PropertyChangedInverseListener(3) {
        override fun onChange() {
            val text = proteinFactView.planPeriod
            val model = mViewModel
            if (model != null) {
                val protein = model.protein
                if (protein != null) {
                    protein.value = text
                }
            }
        }
    }

    /**
     * Copies the phosphor fact view's planPeriod into phosphor; writing there marks registration
     * slot 7, so the value comes back as that view's plan code on the next pass.
     */
    private var phosphorInverseListener: ViewDataBinding.PropertyChangedInverseListener = object : ViewDataBinding.PropertyChangedInverseListener(3) {
        override fun onChange() {
            val text = phosphorFactView.planPeriod
            val model = mViewModel
            if (model != null) {
                val phosphor = model.phosphor
                if (phosphor != null) {
                    phosphor.value = text
                }
            }
        }
    }

    /**
     * Copies the saturated-fat fact view's planPeriod into saturatedFat, the LiveData observed in
     * registration slot 12.
     */
    private var saturatedFatInverseListener: ViewDataBinding.PropertyChangedInverseListener = object : ViewDataBinding.PropertyChangedInverseListener(3) {
        override fun onChange() {
            val text = saturatedFatFactView.planPeriod
            val model = mViewModel
            if (model != null) {
                val saturatedFat = model.saturatedFat
                if (saturatedFat != null) {
                    saturatedFat.value = text
                }
            }
        }
    }

    /**
     * Copies the iron fact view's planPeriod into iron, observed in registration slot 18.
     */
    private var ironInverseListener: ViewDataBinding.PropertyChangedInverseListener = object : ViewDataBinding.PropertyChangedInverseListener(3) {
        override fun onChange() {
            val text = ironFactView.planPeriod
            val model = mViewModel
            if (model != null) {
                val iron = model.iron
                if (iron != null) {
                    iron.value = text
                }
            }
        }
    }

    /**
     * Copies the monounsaturated-fat fact view's planPeriod into monounsaturatedFat, observed in
     * registration slot 1.
     */
    private var monounsaturatedFatInverseListener: ViewDataBinding.PropertyChangedInverseListener = object : ViewDataBinding.PropertyChangedInverseListener(3) {
        override fun onChange() {
            val text = monounsaturatedFatFactView.planPeriod
            val model = mViewModel
            if (model != null) {
                val monounsaturatedFat = model.monounsaturatedFat
                if (monounsaturatedFat != null) {
                    monounsaturatedFat.value = text
                }
            }
        }
    }

    /**
     * Copies the polyunsaturated-fat fact view's planPeriod into polyunsaturatedFat, observed in
     * registration slot 22.
     */
    private var polyunsaturatedFatInverseListener: ViewDataBinding.PropertyChangedInverseListener = object : ViewDataBinding.PropertyChangedInverseListener(3) {
        override fun onChange() {
            val text = polyunsaturatedFatFactView.planPeriod
            val model = mViewModel
            if (model != null) {
                val polyunsaturatedFat = model.polyunsaturatedFat
                if (polyunsaturatedFat != null) {
                    polyunsaturatedFat.value = text
                }
            }
        }
    }

    /**
     * Copies the trans-fat fact view's planPeriod into transFat, observed in registration slot 16.
     */
    private var transFatInverseListener: ViewDataBinding.PropertyChangedInverseListener = object : ViewDataBinding.PropertyChangedInverseListener(3) {
        override fun onChange() {
            val text = transFatFactView.planPeriod
            val model = mViewModel
            if (model != null) {
                val transFat = model.transFat
                if (transFat != null) {
                    transFat.value = text
                }
            }
        }
    }

    /**
     * Copies the cholesterol fact view's planPeriod into cholesterol, observed in registration
     * slot 14.
     */
    private var cholesterolInverseListener: ViewDataBinding.PropertyChangedInverseListener = object : ViewDataBinding.PropertyChangedInverseListener(3) {
        override fun onChange() {
            val text = cholesterolFactView.planPeriod
            val model = mViewModel
            if (model != null) {
                val cholesterol = model.cholesterol
                if (cholesterol != null) {
                    cholesterol.value = text
                }
            }
        }
    }

    /**
     * Copies the carbohydrate fact view's planPeriod into the view model's carbohydrates field,
     * observed in registration slot 8.
     */
    private var carbohydrateInverseListener: ViewDataBinding.PropertyChangedInverseListener = object : ViewDataBinding.PropertyChangedInverseListener(3) {
        override fun onChange() {
            val text = carbohydrateFactView.planPeriod
            val model = mViewModel
            if (model != null) {
                val carbohydrates = model.carbohydrates
                if (carbohydrates != null) {
                    carbohydrates.value = text
                }
            }
        }
    }

    /**
     * Copies the fat fact view's planPeriod into fat, observed in registration slot 0.
     */
    private var fatInverseListener: ViewDataBinding.PropertyChangedInverseListener = object : ViewDataBinding.PropertyChangedInverseListener(3) {
        override fun onChange() {
            val text = fatFactView.planPeriod
            val model = mViewModel
            if (model != null) {
                val fat = model.fat
                if (fat != null) {
                    fat.value = text
                }
            }
        }
    }

    /**
     * Copies the sugar fact view's planPeriod into sugar, observed in registration slot 20.
     */
    private var sugarInverseListener: ViewDataBinding.PropertyChangedInverseListener = object : ViewDataBinding.PropertyChangedInverseListener(3) {
        override fun onChange() {
            val text = sugarFactView.planPeriod
            val model = mViewModel
            if (model != null) {
                val sugar = model.sugar
                if (sugar != null) {
                    sugar.value = text
                }
            }
        }
    }

    /**
     * Copies the fiber fact view's planPeriod into fiber, observed in registration slot 5.
     */
    private var fiberInverseListener: ViewDataBinding.PropertyChangedInverseListener = object : ViewDataBinding.PropertyChangedInverseListener(3) {
        override fun onChange() {
            val text = fiberFactView.planPeriod
            val model = mViewModel
            if (model != null) {
                val fiber = model.fiber
                if (fiber != null) {
                    fiber.value = text
                }
            }
        }
    }

    /**
     * Copies the sodium fact view's planPeriod into sodium, observed in registration slot 19.
     */
    private var sodiumInverseListener: ViewDataBinding.PropertyChangedInverseListener = object : ViewDataBinding.PropertyChangedInverseListener(3) {
        override fun onChange() {
            val text = sodiumFactView.planPeriod
            val model = mViewModel
            if (model != null) {
                val sodium = model.sodium
                if (sodium != null) {
                    sodium.value = text
                }
            }
        }
    }

    /**
     * Copies the potassium fact view's planPeriod into potassium, observed in registration slot 3.
     */
    private var potassiumInverseListener: ViewDataBinding.PropertyChangedInverseListener = object : ViewDataBinding.PropertyChangedInverseListener(3) {
        override fun onChange() {
            val text = potassiumFactView.planPeriod
            val model = mViewModel
            if (model != null) {
                val potassium = model.potassium
                if (potassium != null) {
                    potassium.value = text
                }
            }
        }
    }

    /**
     * Copies the calcium fact view's planPeriod into calcium, observed in registration slot 4.
     */
    private var calciumInverseListener: ViewDataBinding.PropertyChangedInverseListener = object : ViewDataBinding.PropertyChangedInverseListener(3) {
        override fun onChange() {
            val text = calciumFactView.planPeriod
            val model = mViewModel
            if (model != null) {
                val calcium = model.calcium
                if (calcium != null) {
                    calcium.value = text
                }
            }
        }
    }

    /**
     * Copies the magnesium fact view's planPeriod into magnesium, observed in registration slot 6.
     * Like the other sixteen, it is attached only when the full-rebind bit is set.
     */
    private var magnesiumInverseListener: ViewDataBinding.PropertyChangedInverseListener = object : ViewDataBinding.PropertyChangedInverseListener(3) {
        override fun onChange() {
            val text = magnesiumFactView.planPeriod
            val model = mViewModel
            if (model != null) {
                val magnesium = model.magnesium
                if (magnesium != null) {
                    magnesium.value = text
                }
            }
        }
    }

    /**
     * Pending work as a bit set: bits 0 to 22 follow the LiveData slots, 0x800000 a new view model
     * and 0x1000000 a full rebind. Every read and write is done under synchronized(this), because
     * change callbacks and executeBindings can run at different times. It starts at -1 (all bits),
     * but init calls invalidateAll, which replaces it with only the full-rebind bit.
     */
    var dirtyFlags = -1L
    /**
     * The seventeen included food_fact_view bindings, one per nutrient, taken from slots 9 to 25.
     * Each is registered as a contained binding in init, and this class passes lifecycle owner,
     * invalidation, pending checks and execution on to all of them.
     */
    val calorieFactView: PlanInfoBinding
    val proteinFactView: PlanInfoBinding
    val phosphorFactView: PlanInfoBinding
    val saturatedFatFactView: PlanInfoBinding
    val ironFactView: PlanInfoBinding
    val monounsaturatedFatFactView: PlanInfoBinding
    val polyunsaturatedFatFactView: PlanInfoBinding
    val transFatFactView: PlanInfoBinding
    val cholesterolFactView: PlanInfoBinding
    val carbohydrateFactView: PlanInfoBinding
    val fatFactView: PlanInfoBinding
    val sugarFactView: PlanInfoBinding
    val fiberFactView: PlanInfoBinding
    val sodiumFactView: PlanInfoBinding
    val potassiumFactView: PlanInfoBinding
    val calciumFactView: PlanInfoBinding
    val magnesiumFactView: PlanInfoBinding
    /**
     * Click listener for the save button, created with callback id 1 and this binding as its
     * target, so a click ends up in onClick below. It is set on the button whenever the
     * selectedUnitIndex mask fires in executeBindings.
     */
    val mCallback125: View.OnClickListener

    /**
     * Order matters: the tags that mapBindings used to find views are cleared first, then each
     * child binding is stored and registered with setContainedBinding before invalidateAll runs,
     * because invalidateAll reaches every child field. Tagging the root with R.id.dataBinding lets
     * DataBindingUtil find this binding again from its root view.
     */
    init {
        leftContainer.setTag(null)
        rightContainer.setTag(null)
        cancelButton.setTag(null)
        nameInput.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        calorieFactView = (bindings[9] as PlanInfoBinding)
        setContainedBinding(calorieFactView)
        (bindings[4] as LinearLayout).setTag(null)
        proteinFactView = (bindings[10] as PlanInfoBinding)
        setContainedBinding(proteinFactView)
        phosphorFactView = (bindings[19] as PlanInfoBinding)
        setContainedBinding(phosphorFactView)
        saturatedFatFactView = (bindings[21] as PlanInfoBinding)
        setContainedBinding(saturatedFatFactView)
        ironFactView = (bindings[20] as PlanInfoBinding)
        setContainedBinding(ironFactView)
        monounsaturatedFatFactView = (bindings[22] as PlanInfoBinding)
        setContainedBinding(monounsaturatedFatFactView)
        polyunsaturatedFatFactView = (bindings[23] as PlanInfoBinding)
        setContainedBinding(polyunsaturatedFatFactView)
        transFatFactView = (bindings[24] as PlanInfoBinding)
        setContainedBinding(transFatFactView)
        cholesterolFactView = (bindings[25] as PlanInfoBinding)
        setContainedBinding(cholesterolFactView)
        carbohydrateFactView = (bindings[11] as PlanInfoBinding)
        setContainedBinding(carbohydrateFactView)
        fatFactView = (bindings[12] as PlanInfoBinding)
        setContainedBinding(fatFactView)
        sugarFactView = (bindings[13] as PlanInfoBinding)
        setContainedBinding(sugarFactView)
        fiberFactView = (bindings[14] as PlanInfoBinding)
        setContainedBinding(fiberFactView)
        sodiumFactView = (bindings[15] as PlanInfoBinding)
        setContainedBinding(sodiumFactView)
        potassiumFactView = (bindings[16] as PlanInfoBinding)
        setContainedBinding(potassiumFactView)
        calciumFactView = (bindings[17] as PlanInfoBinding)
        setContainedBinding(calciumFactView)
        magnesiumFactView = (bindings[18] as PlanInfoBinding)
        setContainedBinding(magnesiumFactView)
        saveButton.setTag(null)
        divider.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Built before invalidateAll so that the first executeBindings pass, which always runs the
        // selectedUnitIndex branch because of the full-rebind bit, does not attach a null listener
        // to saveButton.
        mCallback125 = BindingClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Neither callbackId nor view is read, so any click routed here is treated as a save request;
     * with no view model set it does nothing. Validation looks only at calories: a non-empty value
     * that passes both checks starts a network call, anything else ends in the error branch below.
     */
    override fun onClick(callbackId: Int, view: View) {
        val persoalFoodViewModel: CreateZenveZoViewModel? = this.mViewModel
        if (persoalFoodViewModel != null) {
            if (persoalFoodViewModel.calories.value != null && persoalFoodViewModel.calories.value != "") {
                val calorie: String = persoalFoodViewModel.calories.value!!
                // The pattern must match the whole string with one optional sign, optional digits
                // and point, then digits. "12.5", ".5" and "-3" pass; "12.", "1e3" and "+" fail.
                // Passing also needs DateUtils.parseIntSafe to give a non-zero result.
                if (Regex("[+-]?([0-9]*[.])?[0-9]+").matches(calorie) && Math.abs(DateUtils.parseIntSafe(persoalFoodViewModel.calories.value)) > 0) {
                    // Before the request starts, isSaveEnabled is set false and selectedUnitIndex
                    // is set to 50. In executeBindings 50 makes saveClickable false (it needs 0)
                    // and dividerClickable true, and it becomes saveButton's progress, so the save
                    // button cannot be tapped again while the call runs. isSaveEnabled false is
                    // also passed to calorieFactView.setPlanActive.
                    persoalFoodViewModel.isSaveEnabled.value = false
                    persoalFoodViewModel.isFormValid.value = true
                    persoalFoodViewModel.selectedUnitIndex.value = 50
                    // isLoading chooses between editing and creating. When it is true, the same
                    // value has already turned the cancel button's text into R.string.delete in
                    // executeBindings. foodID.value!! throws a NullPointerException if no id was
                    // stored while isLoading is true.
                    if (persoalFoodViewModel.isLoading.value == true) {
                        persoalFoodViewModel.isEditMode.value = true
                        // The update use case gets an edit-result handler, a response handler, a
                        // no-op thunk and Params made from the stored food id and a fresh
                        // buildCreateParams() result. The early return keeps the create call below
                        // from also running.
                        persoalFoodViewModel.updateRemoteZenveZoUseCase.execute(
                            FoodEditedHandler(persoalFoodViewModel),
                            SuccessResponseHandler(persoalFoodViewModel),
                            EmptyThunk,
                            UpdateZenveZoUseCase.Params(persoalFoodViewModel.foodID.value!!, persoalFoodViewModel.buildCreateParams())
                        )
                        return
                    }
                    // Creating uses the same buildCreateParams() result type, handed to the add
                    // use case with the created handler, a save-response handler and the no-op
                    // EmptyTask.
                    val params: CreateZenveZoParams = persoalFoodViewModel.buildCreateParams()
                    persoalFoodViewModel.addRemoteZenveZoUseCase.execute(
                        FoodCreatedHandler(persoalFoodViewModel),
                        SaveResponseHandler(persoalFoodViewModel),
                        EmptyTask,
                        params
                    )
                    return
                }
            }
            // Reached when calories is null or empty, or when it fails either check. The message
            // tells the two cases apart: a non-empty but invalid value such as "12." gets
            // fillCorrectly, while null or "" gets fildIsRequire. foodNameError is observed in
            // slot 2, and executeBindings shows it as calorieFactView's description, not on the
            // name field.
            persoalFoodViewModel.foodNameError.value = if (persoalFoodViewModel.calories.value != null && persoalFoodViewModel.calories.value != "")
                persoalFoodViewModel.context.resources.getString(R.string.fillCorrectly)
            else
                persoalFoodViewModel.context.resources.getString(R.string.fildIsRequire)
            // Sets isSaveEnabled back to true, which reaches calorieFactView.setPlanActive through
            // slot 21, and sets isSaving to true. Neither selectedUnitIndex nor any use case is
            // touched on this path.
            persoalFoodViewModel.isSaveEnabled.value = true
            persoalFoodViewModel.isSaving.value = true
        }
    }

    // Bits 0..22 of the dirty flags mark the observed LiveData fields, 0x800000 the view model and 0x1000000 a full rebind.
    protected override fun executeBindings() {
        // Flags are copied and cleared inside the lock, so a change that arrives while views are
        // updated sets fresh bits and causes another pass, rather than being wiped at the end of
        // this one.
        var dirty: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        // All value holders start empty, so with no view model the passes below write null
        // strings, zero progress and false flags into the views.
        val model: CreateZenveZoViewModel? = mViewModel
        var fatValue: String? = null
        var monounsaturatedFatValue: String? = null
        var foodNameErrorValue: String? = null
        var potassiumValue: String? = null
        var calciumValue: String? = null
        var fiberValue: String? = null
        var magnesiumValue: String? = null
        var phosphorValue: String? = null
        var carbohydratesValue: String? = null
        var selectedUnitValue = 0
        var selectedUnitIndexValue = 0
        var saveClickable = false
        var dividerClickable = false
        var proteinValue: String? = null
        var saturatedFatValue: String? = null
        var cancelButtonText: String? = null
        var cholesterolValue: String? = null
        var foodNameValue: String? = null
        var transFatValue: String? = null
        var caloriesValue: String? = null
        var ironValue: String? = null
        var sodiumValue: String? = null
        var sugarValue: String? = null
        var isSaveEnabledValue: Boolean? = null
        var polyunsaturatedFatValue: String? = null
        // Every field test below uses its own bit ORed with 0x1800000, so a field is re-read when
        // it changed, when the view model was replaced or on a full rebind. For example, a calorie
        // edit sets 0x20000, and 0x20000 and 0x1820000 is non-zero, so only calories is read and
        // only calorieFactView's plan code is updated in the second half.
        if ((dirty and 0x1ffffffL) != 0L) {
            if ((dirty and 0x1800001L) != 0L) {
                val fat = model?.fat
                // updateLiveDataRegistration stores the current LiveData object in slot 0 and
                // observes it in place of the previous one, so when the view model is replaced the
                // old fields stop sending changes. The slot number must match the case in
                // onFieldChange that sets the same bit.
                updateLiveDataRegistration(0, fat)
                fatValue = fat?.value
            }
            if ((dirty and 0x1800002L) != 0L) {
                val monounsaturatedFat = model?.monounsaturatedFat
                updateLiveDataRegistration(1, monounsaturatedFat)
                monounsaturatedFatValue = monounsaturatedFat?.value
            }
            if ((dirty and 0x1800004L) != 0L) {
                val foodNameError = model?.foodNameError
                updateLiveDataRegistration(2, foodNameError)
                foodNameErrorValue = foodNameError?.value
            }
            if ((dirty and 0x1800008L) != 0L) {
                val potassium = model?.potassium
                updateLiveDataRegistration(3, potassium)
                potassiumValue = potassium?.value
            }
            if ((dirty and 0x1800010L) != 0L) {
                val calcium = model?.calcium
                updateLiveDataRegistration(4, calcium)
                calciumValue = calcium?.value
            }
            if ((dirty and 0x1800020L) != 0L) {
                val fiber = model?.fiber
                updateLiveDataRegistration(5, fiber)
                fiberValue = fiber?.value
            }
            if ((dirty and 0x1800040L) != 0L) {
                val magnesium = model?.magnesium
                updateLiveDataRegistration(6, magnesium)
                magnesiumValue = magnesium?.value
            }
            if ((dirty and 0x1800080L) != 0L) {
                val phosphor = model?.phosphor
                updateLiveDataRegistration(7, phosphor)
                phosphorValue = phosphor?.value
            }
            if ((dirty and 0x1800100L) != 0L) {
                val carbohydrates = model?.carbohydrates
                updateLiveDataRegistration(8, carbohydrates)
                carbohydratesValue = carbohydrates?.value
            }
            if ((dirty and 0x1800200L) != 0L) {
                val selectedUnit = model?.selectedUnit
                updateLiveDataRegistration(9, selectedUnit)
                // safeUnbox turns a null Integer into 0, so a missing selectedUnit shows as zero
                // progress on the cancel button.
                selectedUnitValue = ViewDataBinding.safeUnbox(selectedUnit?.value)
            }
            val selectedUnitIndexDirty = dirty and 0x1800400L
            if (selectedUnitIndexDirty != 0L) {
                val selectedUnitIndex = model?.selectedUnitIndex
                updateLiveDataRegistration(10, selectedUnitIndex)
                // Worked values: 0 makes saveClickable true and dividerClickable false; 50, the
                // value onClick sets before a request, makes the reverse; any other value, or null
                // unboxed to 0 only in the first case, leaves both false. The bits ORed into dirty
                // below lie above 0x1ffffff, and no later test in this method reads them.
                selectedUnitIndexValue = ViewDataBinding.safeUnbox(selectedUnitIndex?.value)
                saveClickable = selectedUnitIndexValue == 0
                dividerClickable = selectedUnitIndexValue == 50
                if (selectedUnitIndexDirty != 0L) {
                    dirty = dirty or if (saveClickable) 0x4000000L else 0x2000000L
                }
                if ((dirty and 0x1800400L) != 0L) {
                    dirty = dirty or if (dividerClickable) 0x40000000L else 0x20000000L
                }
            }
            if ((dirty and 0x1800800L) != 0L) {
                val protein = model?.protein
                updateLiveDataRegistration(11, protein)
                proteinValue = protein?.value
            }
            if ((dirty and 0x1801000L) != 0L) {
                val saturatedFat = model?.saturatedFat
                updateLiveDataRegistration(12, saturatedFat)
                saturatedFatValue = saturatedFat?.value
            }
            val isLoadingDirty = dirty and 0x1802000L
            if (isLoadingDirty != 0L) {
                val isLoading = model?.isLoading
                updateLiveDataRegistration(13, isLoading)
                // A null isLoading unboxes to false, which picks R.string.dpd_cancel_btn; true
                // picks R.string.delete. The chosen text is loaded from the cancel button's own
                // resources.
                val loading = ViewDataBinding.safeUnbox(isLoading?.value)
                if (isLoadingDirty != 0L) {
                    dirty = dirty or if (loading) 0x10000000L else 0x8000000L
                }
                val textId = if (loading) R.string.delete else R.string.dpd_cancel_btn
                cancelButtonText = cancelButton.resources.getString(textId)
            }
            if ((dirty and 0x1804000L) != 0L) {
                val cholesterol = model?.cholesterol
                updateLiveDataRegistration(14, cholesterol)
                cholesterolValue = cholesterol?.value
            }
            if ((dirty and 0x1808000L) != 0L) {
                val foodName = model?.foodName
                updateLiveDataRegistration(15, foodName)
                foodNameValue = foodName?.value
            }
            if ((dirty and 0x1810000L) != 0L) {
                val transFat = model?.transFat
                updateLiveDataRegistration(16, transFat)
                transFatValue = transFat?.value
            }
            if ((dirty and 0x1820000L) != 0L) {
                val calories = model?.calories
                updateLiveDataRegistration(17, calories)
                caloriesValue = calories?.value
            }
            if ((dirty and 0x1840000L) != 0L) {
                val iron = model?.iron
                updateLiveDataRegistration(18, iron)
                ironValue = iron?.value
            }
            if ((dirty and 0x1880000L) != 0L) {
                val sodium = model?.sodium
                updateLiveDataRegistration(19, sodium)
                sodiumValue = sodium?.value
            }
            if ((dirty and 0x1900000L) != 0L) {
                val sugar = model?.sugar
                updateLiveDataRegistration(20, sugar)
                sugarValue = sugar?.value
            }
            if ((dirty and 0x1a00000L) != 0L) {
                val isSaveEnabled = model?.isSaveEnabled
                updateLiveDataRegistration(21, isSaveEnabled)
                isSaveEnabledValue = isSaveEnabled?.value
            }
            if ((dirty and 0x1c00000L) != 0L) {
                val polyunsaturatedFat = model?.polyunsaturatedFat
                updateLiveDataRegistration(22, polyunsaturatedFat)
                polyunsaturatedFatValue = polyunsaturatedFat?.value
            }
        }
        // The second half applies values to views, using the same masks as the reads, so a view is
        // written only in the same pass where its value was read.
        if ((dirty and 0x1800200L) != 0L) {
            cancelButton.setButtonProgress(selectedUnitValue)
        }
        if ((dirty and 0x1802000L) != 0L) {
            // The one text goes to the complete, disable, error and idle states, so the cancel
            // button shows the same label whatever progress state it is in.
            cancelButton.setCompleteText(cancelButtonText)
            cancelButton.setDisableText(cancelButtonText)
            cancelButton.setErrorText(cancelButtonText)
            cancelButton.setIdleText(cancelButtonText)
        }
        if ((dirty and 0x1808000L) != 0L) {
            // setText through TextViewBindingAdapter is used so that text equal to what is already
            // shown is not set again, which would otherwise fire the name text watcher and write
            // foodName back.
            TextViewBindingAdapter.setText(nameInput, foodNameValue)
        }
        // Only invalidateAll sets this bit, so setViewModel alone refreshes values but leaves the
        // static labels and listeners below untouched.
        val rebindAll = (dirty and 0x1000000L) != 0L
        if (rebindAll) {
            // Installs nameInverseListener as the after-text-changed watcher with no before or
            // on-change callbacks.
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, this.nameInverseListener)
            // Each fact view is set up in the same order: its inverse listener is swapped in, then
            // its hint, title and unit labels and flags are set from string resources. Calories
            // differs: its description and active state come from foodNameError and isSaveEnabled
            // further down, and it uses the calorie string as its period text.
            ViewDataBinding.setBindingInverseListener(calorieFactView, this.calorieBoundListener, this.calorieInverseListener)
            calorieFactView.setPlanName(root.resources.getString(R.string.calorie_amount_hint))
            calorieFactView.setPlanPrice(root.resources.getString(R.string.calorie))
            calorieFactView.setPlanOrder(5)
            calorieFactView.setPlanPeriod(root.resources.getString(R.string.calorie))
            // Protein gets a fixed fillCorrectly description and starts inactive; unlike the other
            // nutrients it gets no setPlanOrder call.
            ViewDataBinding.setBindingInverseListener(proteinFactView, this.proteinBoundListener, this.proteinInverseListener)
            proteinFactView.setPlanName(root.resources.getString(R.string.protein_amount_hint))
            proteinFactView.setPlanDescription(root.resources.getString(R.string.fillCorrectly))
            proteinFactView.setPlanPrice(root.resources.getString(R.string.protein))
            proteinFactView.setPlanActive(false)
            proteinFactView.setPlanPeriod(root.resources.getString(R.string.gram))
            ViewDataBinding.setBindingInverseListener(phosphorFactView, this.phosphorBoundListener, this.phosphorInverseListener)
            phosphorFactView.setPlanName(root.resources.getString(R.string.phosphor_amount_hint))
            phosphorFactView.setPlanDescription(root.resources.getString(R.string.fillCorrectly))
            phosphorFactView.setPlanPrice(root.resources.getString(R.string.phosphor))
            phosphorFactView.setPlanOrder(5)
            phosphorFactView.setPlanActive(false)
            phosphorFactView.setPlanPeriod(root.resources.getString(R.string.miligram))
            ViewDataBinding.setBindingInverseListener(saturatedFatFactView, this.saturatedFatBoundListener, this.saturatedFatInverseListener)
            saturatedFatFactView.setPlanName(root.resources.getString(R.string.saturatedFat_amount_hint))
            saturatedFatFactView.setPlanDescription(root.resources.getString(R.string.fillCorrectly))
            saturatedFatFactView.setPlanPrice(root.resources.getString(R.string.saturatedFat))
            saturatedFatFactView.setPlanOrder(5)
            saturatedFatFactView.setPlanActive(false)
            saturatedFatFactView.setPlanPeriod(root.resources.getString(R.string.gram))
            ViewDataBinding.setBindingInverseListener(ironFactView, this.ironBoundListener, this.ironInverseListener)
            ironFactView.setPlanName(root.resources.getString(R.string.iron_amount_hint))
            ironFactView.setPlanDescription(root.resources.getString(R.string.fillCorrectly))
            ironFactView.setPlanPrice(root.resources.getString(R.string.iron))
            ironFactView.setPlanOrder(5)
            ironFactView.setPlanActive(false)
            ironFactView.setPlanPeriod(root.resources.getString(R.string.miligram))
            ViewDataBinding.setBindingInverseListener(monounsaturatedFatFactView, this.monounsaturatedFatBoundListener, this.monounsaturatedFatInverseListener)
            monounsaturatedFatFactView.setPlanName(root.resources.getString(R.string.monounsaturatedFat_amount_hint))
            monounsaturatedFatFactView.setPlanDescription(root.resources.getString(R.string.fillCorrectly))
            monounsaturatedFatFactView.setPlanPrice(root.resources.getString(R.string.monounsaturatedFat))
            monounsaturatedFatFactView.setPlanOrder(5)
            monounsaturatedFatFactView.setPlanActive(false)
            monounsaturatedFatFactView.setPlanPeriod(root.resources.getString(R.string.gram))
            ViewDataBinding.setBindingInverseListener(polyunsaturatedFatFactView, this.polyunsaturatedFatBoundListener, this.polyunsaturatedFatInverseListener)
            polyunsaturatedFatFactView.setPlanName(root.resources.getString(R.string.polyunsaturatedFat_amount_hint))
            polyunsaturatedFatFactView.setPlanDescription(root.resources.getString(R.string.fillCorrectly))
            polyunsaturatedFatFactView.setPlanPrice(root.resources.getString(R.string.polyunsaturatedFat))
            polyunsaturatedFatFactView.setPlanOrder(5)
            polyunsaturatedFatFactView.setPlanActive(false)
            polyunsaturatedFatFactView.setPlanPeriod(root.resources.getString(R.string.gram))
            ViewDataBinding.setBindingInverseListener(transFatFactView, this.transFatBoundListener, this.transFatInverseListener)
            transFatFactView.setPlanName(root.resources.getString(R.string.transFat_amount_hint))
            transFatFactView.setPlanDescription(root.resources.getString(R.string.fillCorrectly))
            transFatFactView.setPlanPrice(root.resources.getString(R.string.transFat))
            transFatFactView.setPlanOrder(5)
            transFatFactView.setPlanActive(false)
            transFatFactView.setPlanPeriod(root.resources.getString(R.string.gram))
            // Cholesterol is the only fact view given order 6; every other one that sets an order
            // uses 5.
            ViewDataBinding.setBindingInverseListener(cholesterolFactView, this.cholesterolBoundListener, this.cholesterolInverseListener)
            cholesterolFactView.setPlanName(root.resources.getString(R.string.cholesterol_amount_hint))
            cholesterolFactView.setPlanDescription(root.resources.getString(R.string.fillCorrectly))
            cholesterolFactView.setPlanPrice(root.resources.getString(R.string.cholesterol))
            cholesterolFactView.setPlanOrder(6)
            cholesterolFactView.setPlanActive(false)
            cholesterolFactView.setPlanPeriod(root.resources.getString(R.string.miligram))
            ViewDataBinding.setBindingInverseListener(carbohydrateFactView, this.carbohydrateBoundListener, this.carbohydrateInverseListener)
            carbohydrateFactView.setPlanName(root.resources.getString(R.string.carbohydrate_amount_hint))
            carbohydrateFactView.setPlanDescription(root.resources.getString(R.string.fillCorrectly))
            carbohydrateFactView.setPlanPrice(root.resources.getString(R.string.carbohydrate))
            carbohydrateFactView.setPlanOrder(5)
            carbohydrateFactView.setPlanActive(false)
            carbohydrateFactView.setPlanPeriod(root.resources.getString(R.string.gram))
            ViewDataBinding.setBindingInverseListener(fatFactView, this.fatBoundListener, this.fatInverseListener)
            fatFactView.setPlanName(root.resources.getString(R.string.fat_amount_hint))
            fatFactView.setPlanDescription(root.resources.getString(R.string.fillCorrectly))
            fatFactView.setPlanPrice(root.resources.getString(R.string.fat))
            fatFactView.setPlanOrder(5)
            fatFactView.setPlanActive(false)
            fatFactView.setPlanPeriod(root.resources.getString(R.string.gram))
            ViewDataBinding.setBindingInverseListener(sugarFactView, this.sugarBoundListener, this.sugarInverseListener)
            sugarFactView.setPlanName(root.resources.getString(R.string.sugar_amount_hint))
            sugarFactView.setPlanDescription(root.resources.getString(R.string.fillCorrectly))
            sugarFactView.setPlanPrice(root.resources.getString(R.string.sugar))
            sugarFactView.setPlanOrder(5)
            sugarFactView.setPlanActive(false)
            sugarFactView.setPlanPeriod(root.resources.getString(R.string.gram))
            ViewDataBinding.setBindingInverseListener(fiberFactView, this.fiberBoundListener, this.fiberInverseListener)
            fiberFactView.setPlanName(root.resources.getString(R.string.fiber_amount_hint))
            fiberFactView.setPlanDescription(root.resources.getString(R.string.fillCorrectly))
            fiberFactView.setPlanPrice(root.resources.getString(R.string.fiber))
            fiberFactView.setPlanOrder(5)
            fiberFactView.setPlanActive(false)
            fiberFactView.setPlanPeriod(root.resources.getString(R.string.gram))
            ViewDataBinding.setBindingInverseListener(sodiumFactView, this.sodiumBoundListener, this.sodiumInverseListener)
            sodiumFactView.setPlanName(root.resources.getString(R.string.sodium_amount_hint))
            sodiumFactView.setPlanDescription(root.resources.getString(R.string.fillCorrectly))
            sodiumFactView.setPlanPrice(root.resources.getString(R.string.sodium))
            sodiumFactView.setPlanOrder(5)
            sodiumFactView.setPlanActive(false)
            sodiumFactView.setPlanPeriod(root.resources.getString(R.string.miligram))
            ViewDataBinding.setBindingInverseListener(potassiumFactView, this.potassiumBoundListener, this.potassiumInverseListener)
            potassiumFactView.setPlanName(root.resources.getString(R.string.potassium_amount_hint))
            potassiumFactView.setPlanDescription(root.resources.getString(R.string.fillCorrectly))
            potassiumFactView.setPlanPrice(root.resources.getString(R.string.potassium))
            potassiumFactView.setPlanOrder(5)
            potassiumFactView.setPlanActive(false)
            potassiumFactView.setPlanPeriod(root.resources.getString(R.string.miligram))
            ViewDataBinding.setBindingInverseListener(calciumFactView, this.calciumBoundListener, this.calciumInverseListener)
            calciumFactView.setPlanName(root.resources.getString(R.string.calcium_amount_hint))
            calciumFactView.setPlanDescription(root.resources.getString(R.string.fillCorrectly))
            calciumFactView.setPlanPrice(root.resources.getString(R.string.calcium))
            calciumFactView.setPlanOrder(5)
            calciumFactView.setPlanActive(false)
            calciumFactView.setPlanPeriod(root.resources.getString(R.string.miligram))
            ViewDataBinding.setBindingInverseListener(magnesiumFactView, this.magnesiumBoundListener, this.magnesiumInverseListener)
            magnesiumFactView.setPlanName(root.resources.getString(R.string.magnesium_amount_hint))
            magnesiumFactView.setPlanDescription(root.resources.getString(R.string.fillCorrectly))
            magnesiumFactView.setPlanPrice(root.resources.getString(R.string.magnesium))
            magnesiumFactView.setPlanOrder(5)
            magnesiumFactView.setPlanActive(false)
            magnesiumFactView.setPlanPeriod(root.resources.getString(R.string.miligram))
        }
        // The calorie view is the only one fed by three separate masks: its code from calories,
        // its description from foodNameError and its active flag from isSaveEnabled, so each of
        // those updates alone.
        if ((dirty and 0x1820000L) != 0L) {
            calorieFactView.setPlanCode(caloriesValue)
        }
        if ((dirty and 0x1800004L) != 0L) {
            calorieFactView.setPlanDescription(foodNameErrorValue)
        }
        if ((dirty and 0x1a00000L) != 0L) {
            calorieFactView.setPlanActive(isSaveEnabledValue)
        }
        if ((dirty and 0x1800800L) != 0L) {
            proteinFactView.setPlanCode(proteinValue)
        }
        if ((dirty and 0x1800080L) != 0L) {
            phosphorFactView.setPlanCode(phosphorValue)
        }
        if ((dirty and 0x1801000L) != 0L) {
            saturatedFatFactView.setPlanCode(saturatedFatValue)
        }
        if ((dirty and 0x1840000L) != 0L) {
            ironFactView.setPlanCode(ironValue)
        }
        if ((dirty and 0x1800002L) != 0L) {
            monounsaturatedFatFactView.setPlanCode(monounsaturatedFatValue)
        }
        if ((dirty and 0x1c00000L) != 0L) {
            polyunsaturatedFatFactView.setPlanCode(polyunsaturatedFatValue)
        }
        if ((dirty and 0x1810000L) != 0L) {
            transFatFactView.setPlanCode(transFatValue)
        }
        if ((dirty and 0x1804000L) != 0L) {
            cholesterolFactView.setPlanCode(cholesterolValue)
        }
        if ((dirty and 0x1800100L) != 0L) {
            carbohydrateFactView.setPlanCode(carbohydratesValue)
        }
        if ((dirty and 0x1800001L) != 0L) {
            fatFactView.setPlanCode(fatValue)
        }
        if ((dirty and 0x1900000L) != 0L) {
            sugarFactView.setPlanCode(sugarValue)
        }
        if ((dirty and 0x1800020L) != 0L) {
            fiberFactView.setPlanCode(fiberValue)
        }
        if ((dirty and 0x1880000L) != 0L) {
            sodiumFactView.setPlanCode(sodiumValue)
        }
        if ((dirty and 0x1800008L) != 0L) {
            potassiumFactView.setPlanCode(potassiumValue)
        }
        if ((dirty and 0x1800010L) != 0L) {
            calciumFactView.setPlanCode(calciumValue)
        }
        if ((dirty and 0x1800040L) != 0L) {
            magnesiumFactView.setPlanCode(magnesiumValue)
        }
        // Progress, listener and both clickable flags are applied together whenever
        // selectedUnitIndex changes, so the save button and divider always follow the same value
        // that was read above.
        if ((dirty and 0x1800400L) != 0L) {
            saveButton.setButtonProgress(selectedUnitIndexValue)
            saveButton.setOnClickListener(mCallback125)
            saveButton.setClickable(saveClickable)
            divider.setClickable(dividerClickable)
        }
        // Stored only after every setBindingInverseListener call above has used the old values, so
        // the next full rebind removes exactly the listeners attached in this pass.
        if (rebindAll) {
            calorieBoundListener = calorieInverseListener
            proteinBoundListener = proteinInverseListener
            phosphorBoundListener = phosphorInverseListener
            saturatedFatBoundListener = saturatedFatInverseListener
            ironBoundListener = ironInverseListener
            monounsaturatedFatBoundListener = monounsaturatedFatInverseListener
            polyunsaturatedFatBoundListener = polyunsaturatedFatInverseListener
            transFatBoundListener = transFatInverseListener
            cholesterolBoundListener = cholesterolInverseListener
            carbohydrateBoundListener = carbohydrateInverseListener
            fatBoundListener = fatInverseListener
            sugarBoundListener = sugarInverseListener
            fiberBoundListener = fiberInverseListener
            sodiumBoundListener = sodiumInverseListener
            potassiumBoundListener = potassiumInverseListener
            calciumBoundListener = calciumInverseListener
            magnesiumBoundListener = magnesiumInverseListener
        }
        // Each child binding then runs its own pending work at once, so labels and codes set above
        // appear in this same frame rather than on a later rebind.
        executeBindingsOn(calorieFactView)
        executeBindingsOn(proteinFactView)
        executeBindingsOn(carbohydrateFactView)
        executeBindingsOn(fatFactView)
        executeBindingsOn(sugarFactView)
        executeBindingsOn(fiberFactView)
        executeBindingsOn(sodiumFactView)
        executeBindingsOn(potassiumFactView)
        executeBindingsOn(calciumFactView)
        executeBindingsOn(magnesiumFactView)
        executeBindingsOn(phosphorFactView)
        executeBindingsOn(ironFactView)
        executeBindingsOn(saturatedFatFactView)
        executeBindingsOn(monounsaturatedFatFactView)
        executeBindingsOn(polyunsaturatedFatFactView)
        executeBindingsOn(transFatFactView)
        executeBindingsOn(cholesterolFactView)
    }

    /**
     * Reports true as soon as this binding or any one child has pending work; the own flags are
     * checked under the lock, and the children are asked in the same order executeBindings runs
     * them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (calorieFactView.hasPendingBindings()) {
            return true
        }
        if (proteinFactView.hasPendingBindings()) {
            return true
        }
        if (carbohydrateFactView.hasPendingBindings()) {
            return true
        }
        if (fatFactView.hasPendingBindings()) {
            return true
        }
        if (sugarFactView.hasPendingBindings()) {
            return true
        }
        if (fiberFactView.hasPendingBindings()) {
            return true
        }
        if (sodiumFactView.hasPendingBindings()) {
            return true
        }
        if (potassiumFactView.hasPendingBindings()) {
            return true
        }
        if (calciumFactView.hasPendingBindings()) {
            return true
        }
        if (magnesiumFactView.hasPendingBindings()) {
            return true
        }
        if (phosphorFactView.hasPendingBindings()) {
            return true
        }
        if (ironFactView.hasPendingBindings()) {
            return true
        }
        if (saturatedFatFactView.hasPendingBindings()) {
            return true
        }
        if (monounsaturatedFatFactView.hasPendingBindings()) {
            return true
        }
        if (polyunsaturatedFatFactView.hasPendingBindings()) {
            return true
        }
        if (transFatFactView.hasPendingBindings()) {
            return true
        }
        if (cholesterolFactView.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns rather than ORs the full-rebind bit, which is enough because every mask in
     * executeBindings includes 0x1000000. Children are invalidated before requestRebind so the
     * coming pass executes their fresh state too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1000000L
        }
        calorieFactView.invalidateAll()
        proteinFactView.invalidateAll()
        carbohydrateFactView.invalidateAll()
        fatFactView.invalidateAll()
        sugarFactView.invalidateAll()
        fiberFactView.invalidateAll()
        sodiumFactView.invalidateAll()
        potassiumFactView.invalidateAll()
        calciumFactView.invalidateAll()
        magnesiumFactView.invalidateAll()
        phosphorFactView.invalidateAll()
        ironFactView.invalidateAll()
        saturatedFatFactView.invalidateAll()
        monounsaturatedFatFactView.invalidateAll()
        polyunsaturatedFatFactView.invalidateAll()
        transFatFactView.invalidateAll()
        cholesterolFactView.invalidateAll()
        requestRebind()
    }

    /**
     * Calories sits in registration slot 17: 131072 is 1 shl 17, or 0x20000, which the 0x1820000
     * mask catches. Any property id other than 0 returns false and leaves the flags unchanged, and
     * the same holds in every handler below.
     */
    private fun onChangeViewModelCaloriesLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 131072L
        }
        return true
    }

    /**
     * Carbohydrates, slot 8: 256 is 1 shl 8, matching the 0x1800100 mask that refreshes
     * carbohydrateFactView's code.
     */
    private fun onChangeViewModelCarbohydratesLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 256L
        }
        return true
    }

    /**
     * Cholesterol, slot 14: 16384 is 1 shl 14, or 0x4000, matching the 0x1804000 mask.
     */
    private fun onChangeViewModelCholesterolLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16384L
        }
        return true
    }

    /**
     * Fat, slot 0: bit 1, matched by the 0x1800001 mask that sets fatFactView's code.
     */
    private fun onChangeViewModelFatLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    /**
     * Fiber, slot 5: 32 is 1 shl 5, matched by 0x1800020.
     */
    private fun onChangeViewModelFiberLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32L
        }
        return true
    }

    /**
     * foodNameError, slot 2: 4 is 1 shl 2; the 0x1800004 mask shows it as calorieFactView's
     * description. The parameter is plain LiveData here, matching the cast in onFieldChange.
     */
    private fun onChangeViewModelFoodNameErrorLiveDataFieldZero(
        view: LiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        return true
    }

    /**
     * foodName, slot 15: 32768 is 1 shl 15, or 0x8000, which drives setText on nameInput through
     * 0x1808000.
     */
    private fun onChangeViewModelFoodNameLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32768L
        }
        return true
    }

    /**
     * Iron, slot 18: 262144 is 1 shl 18, or 0x40000, matched by 0x1840000.
     */
    private fun onChangeViewModelIronLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 262144L
        }
        return true
    }

    /**
     * isLoading, slot 13: 8192 is 1 shl 13, or 0x2000; through 0x1802000 it changes the cancel
     * button's four texts between delete and cancel.
     */
    private fun onChangeViewModelIsLoadingLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8192L
        }
        return true
    }

    /**
     * isSaveEnabled, slot 21: 2097152 is 1 shl 21, or 0x200000; with the 0x1000000 and 0x800000
     * bits it forms the 0x1a00000 mask that sets calorieFactView's active flag.
     */
    private fun onChangeViewModelIsSaveEnabledLiveDataFieldZero(
        view: LiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2097152L
        }
        return true
    }

    /**
     * Magnesium, slot 6: 64 is 1 shl 6, matched by 0x1800040.
     */
    private fun onChangeViewModelMagnesiumLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 64L
        }
        return true
    }

    /**
     * Monounsaturated fat, slot 1: 2 is 1 shl 1, matched by 0x1800002.
     */
    private fun onChangeViewModelMonounsaturatedFatLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        return true
    }

    /**
     * Phosphor, slot 7: 128 is 1 shl 7, matched by 0x1800080.
     */
    private fun onChangeViewModelPhosphorLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 128L
        }
        return true
    }

    /**
     * Polyunsaturated fat, slot 22: 4194304 is 1 shl 22, or 0x400000, the highest field bit;
     * combined with the two shared bits it gives the 0x1c00000 mask.
     */
    private fun onChangeViewModelPolyunsaturatedFatLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4194304L
        }
        return true
    }

    /**
     * Potassium, slot 3: 8 is 1 shl 3, matched by 0x1800008.
     */
    private fun onChangeViewModelPotassiumLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        return true
    }

    /**
     * Protein, slot 11: 2048 is 1 shl 11, or 0x800, matched by 0x1800800.
     */
    private fun onChangeViewModelProteinLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2048L
        }
        return true
    }

    /**
     * Saturated fat, slot 12: 4096 is 1 shl 12, or 0x1000, matched by 0x1801000.
     */
    private fun onChangeViewModelSaturatedFatLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4096L
        }
        return true
    }

    /**
     * selectedUnitIndex, slot 10: 1024 is 1 shl 10, or 0x400; through 0x1800400 it updates save
     * button progress, the save listener and the save and divider clickable flags.
     */
    private fun onChangeViewModelSelectedUnitIndexLiveDataFieldZero(
        view: LiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1024L
        }
        return true
    }

    /**
     * selectedUnit, slot 9: 512 is 1 shl 9, or 0x200; through 0x1800200 it becomes the cancel
     * button's progress.
     */
    private fun onChangeViewModelSelectedUnitLiveDataFieldZero(
        view: LiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 512L
        }
        return true
    }

    /**
     * Sodium, slot 19: 524288 is 1 shl 19, or 0x80000, matched by 0x1880000.
     */
    private fun onChangeViewModelSodiumLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 524288L
        }
        return true
    }

    /**
     * Sugar, slot 20: 1048576 is 1 shl 20, or 0x100000, matched by 0x1900000.
     */
    private fun onChangeViewModelSugarLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1048576L
        }
        return true
    }

    /**
     * Trans fat, slot 16: 65536 is 1 shl 16, or 0x10000, matched by 0x1810000.
     */
    private fun onChangeViewModelTransFatLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 65536L
        }
        return true
    }

    /**
     * Dispatches on the registration slot given to updateLiveDataRegistration in executeBindings;
     * each case must keep the same slot number as there, or a change would set another field's
     * bit. A true result tells the data-binding base class to schedule a rebind, and unknown slots
     * return false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelFatLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            1 -> return onChangeViewModelMonounsaturatedFatLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            2 -> return onChangeViewModelFoodNameErrorLiveDataFieldZero(observable as LiveData<*>?, fieldId)
            3 -> return onChangeViewModelPotassiumLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            4 -> return onChangeViewModelCalciumLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            5 -> return onChangeViewModelFiberLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            6 -> return onChangeViewModelMagnesiumLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            7 -> return onChangeViewModelPhosphorLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            8 -> return onChangeViewModelCarbohydratesLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            9 -> return onChangeViewModelSelectedUnitLiveDataFieldZero(observable as LiveData<*>?, fieldId)
            10 -> return onChangeViewModelSelectedUnitIndexLiveDataFieldZero(observable as LiveData<*>?, fieldId)
            11 -> return onChangeViewModelProteinLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            12 -> return onChangeViewModelSaturatedFatLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            13 -> return onChangeViewModelIsLoadingLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            14 -> return onChangeViewModelCholesterolLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            15 -> return onChangeViewModelFoodNameLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            16 -> return onChangeViewModelTransFatLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            17 -> return onChangeViewModelCaloriesLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            18 -> return onChangeViewModelIronLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            19 -> return onChangeViewModelSodiumLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            20 -> return onChangeViewModelSugarLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            21 -> return onChangeViewModelIsSaveEnabledLiveDataFieldZero(observable as LiveData<*>?, fieldId)
            22 -> return onChangeViewModelPolyunsaturatedFatLiveDataFieldZero(observable as MutableLiveData<*>?, fieldId)
            else -> {
            }
        }
        return false
    }

    /**
     * Calcium, slot 4: 16 is 1 shl 4, matched by 0x1800010 for calciumFactView's code.
     */
    private fun onChangeViewModelCalciumLiveDataFieldZero(
        view: MutableLiveData<*>?,
        view2: Int
    ): Boolean {
        if (view2 != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16L
        }
        return true
    }

    /**
     * The owner is passed to all seventeen child bindings after this one, so their own LiveData
     * observers follow the same lifecycle as the parent's.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        calorieFactView.setLifecycleOwner(lifecycleOwner)
        proteinFactView.setLifecycleOwner(lifecycleOwner)
        carbohydrateFactView.setLifecycleOwner(lifecycleOwner)
        fatFactView.setLifecycleOwner(lifecycleOwner)
        sugarFactView.setLifecycleOwner(lifecycleOwner)
        fiberFactView.setLifecycleOwner(lifecycleOwner)
        sodiumFactView.setLifecycleOwner(lifecycleOwner)
        potassiumFactView.setLifecycleOwner(lifecycleOwner)
        calciumFactView.setLifecycleOwner(lifecycleOwner)
        magnesiumFactView.setLifecycleOwner(lifecycleOwner)
        phosphorFactView.setLifecycleOwner(lifecycleOwner)
        ironFactView.setLifecycleOwner(lifecycleOwner)
        saturatedFatFactView.setLifecycleOwner(lifecycleOwner)
        monounsaturatedFatFactView.setLifecycleOwner(lifecycleOwner)
        polyunsaturatedFatFactView.setLifecycleOwner(lifecycleOwner)
        transFatFactView.setLifecycleOwner(lifecycleOwner)
        cholesterolFactView.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * The new view model is stored before the 0x800000 bit is set, so the next executeBindings
     * pass re-reads and re-registers all 23 LiveData fields against it. The static labels and
     * listeners are kept, because the full-rebind bit is not set. The id passed to
     * notifyPropertyChanged is the same one setVariable accepts.
     */
    override fun setViewModel(persoalFoodViewModel: CreateZenveZoViewModel?) {
        mViewModel = persoalFoodViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800000L
        }
        notifyPropertyChanged(113)
        requestRebind()
    }

    companion object {
        /**
         * Slot layout for mapBindings: slots 3 and 4 are the two containers holding includes,
         * slots 9 to 25 receive the food_fact_view bindings, and viewsWithIds places views found
         * by id into slots 8 and 26 to 33.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(34)
        val viewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The container in slot 3 holds one include, the calorie fact view, bound into slot 9.
            includedLayouts.setIncludes(3, arrayOf(
                "food_fact_view"), intArrayOf(9), intArrayOf(R.layout.food_fact_view))
            // The container in slot 4 holds the other sixteen includes, bound in order into slots
            // 10 to 25; the three arrays must stay the same length, sixteen each.
            includedLayouts.setIncludes(4, arrayOf("food_fact_view", "food_fact_view", "food_fact_view", "food_fact_view", "food_fact_view", "food_fact_view", "food_fact_view", "food_fact_view", "food_fact_view", "food_fact_view", "food_fact_view", "food_fact_view", "food_fact_view", "food_fact_view", "food_fact_view", "food_fact_view"), intArrayOf(10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25), intArrayOf(R.layout.food_fact_view, R.layout.food_fact_view, R.layout.food_fact_view, R.layout.food_fact_view, R.layout.food_fact_view, R.layout.food_fact_view, R.layout.food_fact_view, R.layout.food_fact_view, R.layout.food_fact_view, R.layout.food_fact_view, R.layout.food_fact_view, R.layout.food_fact_view, R.layout.food_fact_view, R.layout.food_fact_view, R.layout.food_fact_view, R.layout.food_fact_view))
            viewsWithIds.put(R.id.add_personal_food_unit_view, 8)
            viewsWithIds.put(R.id.appBarLayout, 26)
            viewsWithIds.put(R.id.toolbar, 27)
            viewsWithIds.put(R.id.base_toolbar_title, 28)
            viewsWithIds.put(R.id.back, 29)
            viewsWithIds.put(R.id.nestedScrollView, 30)
            viewsWithIds.put(R.id.recyclerView, 31)
            viewsWithIds.put(R.id.viewSpace, 32)
            viewsWithIds.put(R.id.containerButtons, 33)
        }

        /**
         * Lives in the companion because it is called while the superclass constructor arguments
         * are built, before any instance exists. A missing slot 8 gives null, but a slot-8 view
         * lacking any of its three children throws, naming the first id not found.
         */
        private fun bindConstraintBinding(objects: Array<Any?>): ConstraintBinding? {
            if (objects[8] == null) {
                return null
            }
            val view = objects[8] as View
            // Id of the child view that was looked up last, reported when it is missing.
            var missingId = R.id.addView
            val imgAdd = ViewBindings.findChildViewById(view, R.id.addView) as ImageView?
            if (imgAdd != null) {
                // The slot-8 view must be a ConstraintLayout, otherwise this cast fails; it is
                // passed to ConstraintBinding twice, as both root and container.
                val linearAdd: ConstraintLayout = view as ConstraintLayout
                missingId = ir.dorravo.R.id.title
                val textTitleAdd = ViewBindings.findChildViewById(view, ir.dorravo.R.id.title) as TextView?
                if (textTitleAdd != null) {
                    missingId = R.id.viewTop
                    val viewTop: View? = ViewBindings.findChildViewById(view, R.id.viewTop)
                    if (viewTop != null) {
                        return ConstraintBinding(linearAdd, imgAdd, linearAdd, textTitleAdd, viewTop)
                    }
                }
            }
            // Reached only when one of the three child lookups returned null; missingId then still
            // holds that lookup's id, for example R.id.viewTop when the add image and title exist
            // but viewTop does not.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        }
    }

    /**
     * Only the view-model variable id is recognised; it is routed to setViewModel and a cast
     * failure throws. Any other id returns false so the caller knows this layout has no such
     * variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            113 -> setViewModel(variable as CreateZenveZoViewModel?)
            else -> return false
        }
        return true
    }
}
