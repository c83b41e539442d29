/*
 * Shows an image cropper for a post being shared. It inflates the layout through data binding and
 * wires each control to the same click listener type, told apart by an index. On view creation it
 * reads the navigation arguments and notes whether the share screen opened it. It then configures
 * the cropper view, attaches two observers to the view model's path data and publishes the
 * incoming path. Share state lives in activity-scoped view models, while path state lives in a
 * fragment-scoped one.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.cropImage.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ImageCropperBinding
import app.dialog.ProgressDialog
import app.imageutil.ImageOrientationFixer
import com.fenchtose.nocropper.CropperView
import com.fenchtose.nocropper.CropMatrix
import dagger.hilt.android.AndroidEntryPoint
import gallery.PostGalleryAdapter
import main.tribune.cropimage.CropActionClickListener
import main.tribune.cropimage.CropImageObserver
import main.tribune.cropimage.TribuneAddPostCropImageFragmentArgs
import main.tribune.cropimage.TribuneCropImageBaseFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.ShareViewModel
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostViewModel

/**
 * Marks the fragment as a Hilt entry point, which the view model delegates below rely on for
 * injected view models.
 */
@AndroidEntryPoint
class TribuneAddPostCropImageFragment : TribuneCropImageBaseFragment() {

    var bitmap: Bitmap? = null
    /**
     * Fragment-scoped, so its path data is created and cleared together with this fragment.
     */
    private val cropViewModel: TribuneCropImageViewModel by viewModels()
    var progressDialog: ProgressDialog? = null
    lateinit var bitmapHelper: ImageOrientationFixer
    /**
     * Activity-scoped, so other fragments of the same activity share this instance.
     */
    val sharePostViewModel: SharePostViewModel by activityViewModels()
    var rotationCount = 0
    /**
     * Starts as true, is replaced by the navigation argument in onViewCreated, and is set to null
     * in onDestroy.
     */
    var isSharePost: Boolean? = true
    val shareViewModel: ShareViewModel by activityViewModels()
    var cropLocked = false
    lateinit var galleryAdapter: PostGalleryAdapter

    val cropInfos = HashMap<String, CropMatrix>()



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: ImageCropperBinding = DataBindingUtil.inflate<ImageCropperBinding>(
            inflater, R.layout.fragment_tribune_add_post_crop2,
            container, false
        )
        // Lets binding expressions in the layout observe LiveData through this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the dialog, which was built with the hosting activity, once the fragment is
        // destroyed.
        progressDialog = null
        isSharePost = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: TribuneAddPostCropImageFragmentArgs by navArgs()
        isSharePost = args.openFromShareFragment
        // Built again each time the view is created, so it always refers to the activity currently
        // hosting the fragment.
        progressDialog = ProgressDialog(requireActivity()).apply {
            setCancelable(false)
        }

        // The index selects which action the shared listener performs
        view.findViewById<ImageView>(R.id.squareImage)?.apply {
            setOnClickListener(CropActionClickListener(this@TribuneAddPostCropImageFragment, 0))
        }
        view.findViewById<ImageView>(R.id.rotateImage)?.apply {
            setOnClickListener(CropActionClickListener(this@TribuneAddPostCropImageFragment, 1))
        }
        view.findViewById<TextView>(R.id.capture)?.apply {
            setOnClickListener(CropActionClickListener(this@TribuneAddPostCropImageFragment, 2))
        }
        view.findViewById<ImageView>(R.id.back)?.apply {
            setOnClickListener(CropActionClickListener(this@TribuneAddPostCropImageFragment, 3))
        }
        view.findViewById<CropperView>(R.id.cropperView)
            ?.apply {
                setDebug(false)
            }
        view.findViewById<CropperView>(R.id.cropperView)
            .apply {
                // Returns fixed values for the start and end of a cropper gesture, so neither
                // result depends on fragment state.
                setGridCallback(object : CropperView.GridCallback {
                    override fun onGestureStarted(): Boolean { return false }

                    override fun onGestureCompleted(): Boolean {
                        return true
                    }
                })
            }
        view.findViewById<CropperView>(R.id.cropperView)
            .apply {
                setMaxZoom(150f)
            }
        val gridLayoutManager = GridLayoutManager(context, 4)
        // Both observers are bound to the view lifecycle, so they stop receiving updates when the
        // view is destroyed.
        cropViewModel.paths.observe(viewLifecycleOwner, CropImageObserver(this, 0))
        cropViewModel.path.observe(viewLifecycleOwner, CropImageObserver(this, 1))
        // Published after the observers are attached; the path observer receives it once the view
        // lifecycle is at least started.
        cropViewModel.path.value = args.path
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

}
