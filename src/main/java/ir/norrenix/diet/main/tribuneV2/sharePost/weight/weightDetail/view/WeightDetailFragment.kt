/*
 * Screen for sharing a weight entry, with a picture taken by camera or chosen from the gallery.
 * The layout is bound to this fragment's own view model and to the activity-wide share view model.
 * Four views share WeightDetailClickListener, and two share LiveData streams share
 * WeightDetailResultHandler, each told apart by an integer index. The camera choice navigates to
 * the capture screen. The gallery choice first asks for storage permission when needed, then opens
 * a chooser through a launcher registered in onAttach, whose result also goes to
 * WeightDetailResultHandler.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightDetail.view

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WeightDetailShareBinding
import app.dialog.ProgressDialog
import app.imageutil.FilePathResolver
import app.imageutil.ImageOrientationFixer
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.ShareViewModel
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostViewModel
import javax.inject.Inject
import app.sharepost.ui.SelectPictureBottomSheet
import app.weight.HiltWeightDetailFragmentBase
import app.weight.WeightDetailClickListener
import app.weight.WeightDetailNavDirections
import app.weight.WeightDetailResultHandler

@AndroidEntryPoint
class WeightDetailFragment : HiltWeightDetailFragmentBase(), SelectPictureBottomSheet.SelectPictureListener {

    /**
     * Scoped to this fragment, unlike the two activity-scoped models, which outlive it across the
     * share flow.
     */
    val weightDetailViewModel: WeightDetailFragmentViewModel by viewModels()
    val sharePostViewModel : SharePostViewModel by activityViewModels()
    val shareViewModel: ShareViewModel by activityViewModels()
    /**
     * Created only if the activity is present when the view is created, and cleared in onDetach.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Launchers must be registered before the fragment is STARTED, so this one is a property
     * initializer. A denied permission shows a toast.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), WeightDetailResultHandler(this, 1)::onActivityResult)


    /**
     * Assigned in onAttach, so launching before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var startActivityLaunch : ActivityResultLauncher<Intent>

    @Inject
    lateinit var bitmapHelper: ImageOrientationFixer

    @Inject
    lateinit var fileHelper: FilePathResolver

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Index 0 marks results from this launcher, as opposed to 1 for the permission launcher,
        // in the shared handler.
        startActivityLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WeightDetailResultHandler(this, 0)::onActivityResult)
    }
    override fun onCameraSelected() {
        findNavController().navigate(WeightDetailNavDirections.actionWeightDetailFragmentToTribuneAddPostCaptureCameraFragment(false))

    }

    override fun onGallerySelected() {
        // Runtime permissions exist only from API 23. If context is null, the check yields null,
        // which differs from PERMISSION_GRANTED, so the permission request is taken.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context?.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            openGallery()
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Both view models are bound, so the layout can read the weight state and the share state.
        val binding: WeightDetailShareBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_weight_detail, container, false)
        binding.lifecycleOwner = this
        binding.setWeightDetailViewModel(weightDetailViewModel)
        binding.setShareViewModel(shareViewModel)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the dialog keeps the detached fragment from holding on to the activity.
        progressDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            progressDialog = ProgressDialog(it)
        }
        progressDialog?.setCancelable(false)
        // The second argument selects which action the shared listener performs
        requireView().findViewById<ConstraintLayout>(R.id.modeOverView)?.setOnClickListener(
            WeightDetailClickListener(this, 0)
        )
        requireView().findViewById<ConstraintLayout>(R.id.modeCamera)?.setOnClickListener(
            WeightDetailClickListener(
                this,
                1
            )
        )
        requireView().findViewById<TextView>(R.id.discard)?.setOnClickListener(
            WeightDetailClickListener(
                this,
                2
            )
        )
        requireView().findViewById<TextView>(R.id.submit)?.setOnClickListener(
            WeightDetailClickListener(this, 3)
        )
        // As with the click listeners, the number selects the shared handler's behaviour: 2 here
        // for the final-image flag, 3 below for the weight entry.
        shareViewModel._setFinalImage.observe(viewLifecycleOwner, WeightDetailResultHandler(this, 2))
        shareViewModel.talsaTro.observe(viewLifecycleOwner, WeightDetailResultHandler(this, 3))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Lists each app that can return an image and makes it an explicit choice in a chooser. For
     * example, with matches A, DocumentsActivity and C, DocumentsActivity becomes the main intent
     * and A and C are extra entries. Without DocumentsActivity, C, the last match, becomes the
     * main intent.
     */
    fun openGallery(){
        val mIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        val chooserIntent: Intent


        // The !! below throws if the fragment is not attached, so this must only run while an
        // activity is present.
        val mPackageManager = activity?.packageManager

        // Query all activities that can handle the gallery intent
        val listCam = mPackageManager!!.queryIntentActivities(mIntent, 0)

        val intentList: MutableList<Intent> = ArrayList()


        // One explicit intent for every matching application
        for (res in listCam) {
            val finalIntent = Intent(mIntent)

            // Getting the name activity
            finalIntent.component =
                ComponentName(
                    res.activityInfo.packageName,
                    res.activityInfo.name
                )
            finalIntent.setPackage(
                res.activityInfo.packageName
            )

            // Adding the intent into the list
            intentList.add(finalIntent)
        }

        // No picker listed (none installed, or hidden by package visibility): the plain request goes to the chooser.
        if (intentList.isEmpty()) return startActivityLaunch.launch(Intent.createChooser(mIntent, "Select source"), null)
        // Prefer the system documents UI as the chooser's main intent
        var defaultIntent = intentList[intentList.size - 1]
        for (intent in intentList) {
            // The !! cannot fail, because every intent in the list had its component set in the
            // loop above.
            if (intent.component!!.className ==
                "com.android.documentsui.DocumentsActivity"
            ) {
                defaultIntent = intent
                break
            }
        }

        // Removed so the main intent does not appear a second time among the initial intents.
        intentList.remove(defaultIntent)
        chooserIntent = Intent.createChooser(defaultIntent, "Select source")

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable>())

        startActivityLaunch.launch(chooserIntent,null)

    }


}
