/*
 * Builds the settings screen. It inflates a data-bound layout tied to SettingViewModel, wires each
 * row, switch and radio to click listeners picked by numeric codes, and observes LiveData from
 * both the view model and the navigation back stack. When the edit-user sheet saves, onUserSaved
 * runs the update use case on the view model and, once per view, starts observing the loading and
 * toast streams. binding lives from onCreateView to onDestroyView, so every binding!! in
 * onViewCreated depends on onCreateView having set it.
 */
package ir.norrenix.diet.main.dashboard.setting.view.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.bottomsheet.EditUserSheet
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SettingBinding
import app.dialog.ProgressDialog
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.user.data.remote.params.RegisterUserParams
import app.setting.lambdas.MainFragmentObserver
import app.setting.lambdas.NoopUnitAction
import app.setting.lambdas.OnUpdateErrorAction
import app.setting.lambdas.OnUserUpdatedAction
import app.setting.lambdas.SettingClickListener
import app.setting.lambdas.SettingMainBaseFragment
import app.setting.lambdas.SettingMainClickBinder
import app.diet.util.AnalyticsTracker

@AndroidEntryPoint
class SettingMainFragment : SettingMainBaseFragment(), EditUserSheet.OnUserSavedListener {
    /**
     * Scoped to the fragment through viewModels(), so it outlives view recreation, while the
     * binding and observers belong to each new view.
     */
    val viewModel: SettingViewModel by viewModels()
    var binding: SettingBinding? = null
    var adapter: EditUserSheet? = null
    var progressDialog: ProgressDialog? = null
    /**
     * Remembers which view lifecycle already carries the save observers; onUserSaved compares it
     * by identity.
     */
    private var saveObserverOwner: LifecycleOwner? = null

    /**
     * Success and error actions both receive the view model, and Unit results are ignored. Each
     * view lifecycle registers the pair of observers only once.
     */
    override fun onUserSaved(params: RegisterUserParams) {
        val model = viewModel
        // params goes both to the success action and to execute itself.
        model.updateUserInfoUseCase.execute(
            OnUserUpdatedAction(model, params),
            OnUpdateErrorAction(model),
            NoopUnitAction.INSTANCE,
            params
        )
        // A recreated view has a new viewLifecycleOwner object, so !== is true once and the
        // observers are registered again, while a second save in the same view skips this step.
        // LiveData passes its latest value to a new observer once the owner is active.
        if (saveObserverOwner !== viewLifecycleOwner) {
            saveObserverOwner = viewLifecycleOwner
            viewModel.isLoading.observe(viewLifecycleOwner, MainFragmentObserver(this, 6))
            viewModel.toastMessage.observe(viewLifecycleOwner, MainFragmentObserver(this, 0))
        }
    }

    /**
     * Always sends type=water whatever the event name is, and nothing is logged when getInstance
     * returns null.
     */
    fun trackEvent(event: String) {
        val params = bundleOf(
            "type" to "water"
        )
        AnalyticsTracker.getInstance(App.context)?.logEventWithParams(event, params)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set here and cleared in onDestroyView. Using the view lifecycle owner lets bound
        // LiveData update the layout.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_setting_main, container, false)
        binding?.setLifecycleOwner(viewLifecycleOwner)
        binding?.setViewModel(viewModel)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view's widgets; the
        // next onCreateView makes a new one.
        binding = null
    }

    /**
     * Clears references kept beyond the view; progressDialog is dropped without being cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter = null
        binding = null
        progressDialog = null
        adapter = null
    }

    /**
     * Registers every listener and observer against viewLifecycleOwner, so they end with this
     * view. The numeric codes passed to SettingClickListener, SettingMainClickBinder and
     * MainFragmentObserver pick the action for each widget or stream.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.themeIcon.setOnClickListener(SettingClickListener(this,0))
        SettingMainClickBinder.setItemClickListener(this, 9, binding!!.profileContainer)
        SettingMainClickBinder.setItemClickListener(this, 14, binding!!.mediumContainer)
        SettingMainClickBinder.setItemClickListener(this, 4, binding!!.largeContainer)
        SettingMainClickBinder.setItemClickListener(this, 16, binding!!.themeContainer)
        binding!!.fontContainer.setOnClickListener(SettingClickListener(this,12))
        // Reads the privacy, meal and weight keys from this destination's back-stack
        // SavedStateHandle, and a value stored there under one of those keys reaches the matching
        // observer. The call chain is skipped when there is no current entry.
        findNavController().getCurrentBackStackEntry()?.getSavedStateHandle()
            ?.getLiveData<Any?>("privacy")
            ?.observe(viewLifecycleOwner, MainFragmentObserver(this, 5))
        SettingMainClickBinder.setItemClickListener(this, 7, binding!!.passwordContainer)
        binding!!.fontSizeContainer.setOnClickListener(SettingClickListener(this,13))
        viewModel.isRefreshing.observe(viewLifecycleOwner, MainFragmentObserver(this, 3))
        binding!!.notificationSwitch.setOnClickListener(SettingClickListener(this,8))
        findNavController().getCurrentBackStackEntry()?.getSavedStateHandle()
            ?.getLiveData<Any?>("meal")
            ?.observe(viewLifecycleOwner, MainFragmentObserver(this, 4))
        SettingMainClickBinder.setItemClickListener(this, 15, binding!!.systemContainer)
        binding!!.emailSwitch.setOnClickListener(SettingClickListener(this,6))
        findNavController().getCurrentBackStackEntry()?.getSavedStateHandle()
            ?.getLiveData<Any?>("weight")
            ?.observe(viewLifecycleOwner, MainFragmentObserver(this, 2))
        binding!!.footerContainer.setOnClickListener(SettingClickListener(this,3))
        viewModel.waterReminderEnabled
            .observe(viewLifecycleOwner, MainFragmentObserver(this, 7))
        binding!!.aboutContainer.setOnClickListener(SettingClickListener(this,18))
        binding!!.darkRadio.setOnClickListener(SettingClickListener(this,1))
        binding!!.darkIcon.setOnClickListener(SettingClickListener(this,2))
        binding!!.smallRadio.setOnClickListener(SettingClickListener(this,10))
        binding!!.smallIcon.setOnClickListener(SettingClickListener(this,11))
        binding!!.lightContainer.setOnClickListener(SettingClickListener(this,5))
        viewModel.isError.observe(viewLifecycleOwner, MainFragmentObserver(this, 1))
        SettingMainClickBinder.setItemClickListener(this, 17, binding!!.logoutContainer)
        // The divider follows MainActivity.hasHistoryBadge as read when the view is created; later
        // changes to it are not picked up here.
        if (MainActivity.hasHistoryBadge)
            binding!!.divider.visibility = View.VISIBLE
        else
            binding!!.divider.visibility = View.GONE
    }


}
