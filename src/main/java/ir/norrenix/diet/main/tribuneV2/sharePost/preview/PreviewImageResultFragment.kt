/*
 * Shows the image preview screen. onCreateView inflates fragment_image_result through data binding
 * and passes two models to the layout: a preview model scoped to this fragment and the
 * ShareViewModel scoped to the activity. onViewCreated then connects the three icon buttons and
 * three ShareViewModel streams to handlers, each built with this fragment and its own index.
 * Because shareViewModel comes from activityViewModels, other fragments of the same activity share
 * the same instance, while viewModel lasts only as long as this fragment.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.PreviewImageBindingBase
import app.tribune.preview.BasePreviewImageFragment
import app.tribune.preview.PreviewClickListener
import app.tribune.preview.PreviewObserver
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.ShareViewModel

class PreviewImageResultFragment : BasePreviewImageFragment() {

    // Views of fragment_image_result.
    val back get() = view?.findViewById<android.widget.ImageView>(R.id.back)
    /**
     * Like back, these getters look the view up on every access and give null while the fragment
     * has no view.
     */
    val discard get() = view?.findViewById<android.widget.ImageView>(R.id.discard)
    val submit get() = view?.findViewById<android.widget.ImageView>(R.id.submit)

    val viewModel: PreviewImageResultFragmentViewModel by viewModels()
    val shareViewModel: ShareViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<PreviewImageBindingBase>(inflater, R.layout.fragment_image_result, container, false)
        // Without a lifecycle owner, LiveData bound in the layout would not be observed and the
        // bound views would not update.
        binding.lifecycleOwner = this
        binding.setPreviewModel(viewModel)
        binding.setViewModel(shareViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each listener gets this fragment plus a distinct index, 0 to 2, so one listener type can
        // serve all three buttons.
        discard?.setOnClickListener(PreviewClickListener(this, 0))
        back?.setOnClickListener(PreviewClickListener(this, 1))
        submit?.setOnClickListener(PreviewClickListener(this, 2))

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // recreating the view does not stack duplicates.
        shareViewModel.talsaTro.observe(viewLifecycleOwner, PreviewObserver(this, 0))
        shareViewModel.tribuneItem.observe(viewLifecycleOwner, PreviewObserver(this, 1))
        shareViewModel.postItem.observe(viewLifecycleOwner, PreviewObserver(this, 2))
    }

    companion object {
        const val defaultMode = 0
    }
}
