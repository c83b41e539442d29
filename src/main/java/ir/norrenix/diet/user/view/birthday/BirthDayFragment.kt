/*
 * Shows a Jalali date picker for the birthday step and wires its date, submit and back events to
 * handlers that receive this fragment. Each resume republishes the shared button state and
 * schedules a view action after half a second, while pausing hides the submit button. The binding
 * lives from onCreateView to onDestroyView, and every !! use falls inside that window.
 */
package ir.norrenix.diet.user.view.birthday

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.login.BaseFragment
import app.base.ButtonConfig
import app.base.ViewActionRunnable
import app.databinding.UserRegistrationBinding
import app.profile.CallbackAdapter
import app.ui.birthday.BirthDayClickListener
import persiandate.PersianDate
import ir.norrenix.diet.R
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel

class BirthDayFragment : BaseFragment() {
    val viewModel : UserRegistrationShareViewModel by activityViewModels()

    /** A reference to the binding object. */
    var binding: UserRegistrationBinding? = null

    /** A reference to [PersianDate] for the date picker. */
    var persianDate: PersianDate? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<UserRegistrationBinding>(inflater, R.layout.fragment_birthday, container, false)
        binding.apply {
            this@BirthDayFragment.binding = binding
            setViewModel(this@BirthDayFragment.viewModel)
            lifecycleOwner = this@BirthDayFragment
        }
        return binding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        persianDate = null
    }

    override fun onResume() {
        super.onResume()

        // Publishing to the shared LiveData lets the activity's observer update the button:
        // enabled, labelled with the continuation string, and carrying the submit button's current
        // progress.
        viewModel
            .buttonStateLiveData
            .value = ButtonConfig(
            true,
            context?.resources?.getString(R.string.continuation),
            binding!!.submitButton.progress
        )
        // The no-argument Handler posts to the current thread's looper, here the main thread.
        Handler().postDelayed(ViewActionRunnable(this), 500L)
    }

    override fun onPause() {
        super.onPause()
        binding!!.submitButton.visibility = View.INVISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        persianDate = PersianDate()

        binding!!.apply {
            val datePicker = this.datePicker

            // Seeds the PersianDate with whatever the picker shows when the view is created,
            // before any change event arrives.
            persianDate?.initJalaliDate(datePicker.yearValue, datePicker.monthValue, datePicker.dayValue)
            datePicker.setOnDateChangedListener(CallbackAdapter(this@BirthDayFragment))
            this.submitButton.setOnClickListener(BirthDayClickListener(this@BirthDayFragment , 1 ))
            this.backButton.setOnClickListener(BirthDayClickListener(this@BirthDayFragment ,0))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is detached before the binding is dropped, so the picker no longer holds
        // this fragment's callback.
        binding!!.datePicker.setOnDateChangedListener(null)
        binding = null
    }
    companion object{
        const val DEFAULT_FLAG = 0
    }
}
