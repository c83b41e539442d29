/*
 * Opens the image named by the navigation argument's URI string in a rectangular cropper that is
 * locked to one aspect ratio. A click on the title goes to a DispatchingClickListener built on
 * this fragment. The binding exists only from onCreateView to onDestroyView, so each binding!!
 * call depends on that window. The progress dialog is created in onViewCreated and dropped in
 * onDetach.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.beforeAfter

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.beforeafter.BeforeAfterFragmentArgs
import app.beforeafter.HiltBeforeAfterCropFragmentBase
import com.theartofdev.edmodo.cropper.CropImageView
import app.databinding.CropImageBinding
import app.dialog.ProgressDialog
import ir.norrenix.diet.R
import app.ui.listeners.DispatchingClickListener
import app.diet.util.ScreenUtils

class BeforeAfterCropFragment : HiltBeforeAfterCropFragmentBase() {
    var binding: CropImageBinding? = null

    lateinit var screenUtils: ScreenUtils

    val viewModel: BeforeAfterFragmentViewModel by activityViewModels()
    var loadingDialog: ProgressDialog? = null
    // Fixed crop frame ratio (2:4)
    private var aspectRatioX = 2
    private var aspectRatioY = 4


    val navArgs: BeforeAfterFragmentArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_before_after_crop, container, false)
        // Making the fragment the lifecycle owner lets LiveData expressions in the layout update
        // and stop with this fragment.
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        loadingDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            loadingDialog = ProgressDialog(it)
        }
        // When activity is null, loadingDialog stays null and the safe call skips it.
        loadingDialog?.setCancelable(false)

        binding!!.cropImage.setCropShape(CropImageView.CropShape.RECTANGLE)
        binding!!.cropImage.setAspectRatio(aspectRatioX, aspectRatioY)
        // Locks the frame to aspectRatioX:aspectRatioY, so resizing keeps that shape.
        binding!!.cropImage.setFixedAspectRatio(true)
        // The image loads asynchronously from the URI string parsed out of navArgs.
        binding!!.cropImage.setImageUriAsync(Uri.parse(navArgs.uri))
        binding!!.titleText.setOnClickListener(DispatchingClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view tree once the view is destroyed; any later binding!!
        // call would throw.
        binding = null
    }

    companion object {
        const val initialMode = 0
    }
}
