/*
 * Fragment that binds the referrer layout to its view model and wires its back, code and share
 * views to click handlers and its referrers and error LiveData to observers. The view model loads
 * data on its own; this class only renders it through the binding and the observers, which receive
 * the fragment and an integer selecting the action.
 */
package ir.norrenix.diet.referrer.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.ReferrerFragmentBinding
import app.diet.referrer.ReferrerAdapter
import app.fragment.HiltFragment
import app.fragment.ReferrerClickListener
import app.fragment.ReferrerObserver
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.R

class ReferrerFragment : HiltFragment() {

    val viewModel by viewModels<ReferrerFragmentViewModel>()
    lateinit var referrerUserAdapter: ReferrerAdapter
    /**
     * Disposed in onDestroy if set; it stays null unless something else assigns it.
     */
    var disposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil
                .inflate<ReferrerFragmentBinding>(
                        inflater,
                        R.layout.fragment_referrer,
                        container,
                        false
                )

        // Without a lifecycle owner, LiveData expressions in the binding would not update the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The same listener type serves all three views, told apart by the integer passed; the
        // safe calls skip any view missing from the layout.
        requireView().findViewById<ImageView>(R.id.back)?.setOnClickListener(
                ReferrerClickListener(this, 0)
        )

        requireView().findViewById<ConstraintLayout>(R.id.codeContainer)?.setOnClickListener(
                ReferrerClickListener(this, 1)
        )

        requireView().findViewById<Button>(R.id.shareBtn)?.setOnClickListener(
                ReferrerClickListener(this, 2)
        )

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // re-created view does not stack duplicates.
        viewModel.referrers.observe(
                viewLifecycleOwner,
                ReferrerObserver(this, 0))

        viewModel.errorMessage.observe(
                viewLifecycleOwner,
                ReferrerObserver(this, 1))

    }
}
