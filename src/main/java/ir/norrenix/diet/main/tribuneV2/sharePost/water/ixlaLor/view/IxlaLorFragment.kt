/*
 * Lets the user pick an image from the gallery or go to the camera screen, with both screens
 * binding this fragment's own view model and the activity-scoped share model. IxlaLorClickListener
 * handles clicks and IxlaLorResultCallback handles results, each with a numeric code that selects
 * the branch. The launchers must be registered before onCreate: the permission launcher at
 * construction and the activity launcher in onAttach. The gallery path asks for storage permission
 * first on API 23 to 32.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.water.ixlaLor.view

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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialog.ProgressDialog
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.ShareViewModel
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostViewModel
import app.databinding.ShareWaterBinding
import app.imageutil.FilePathResolver
import app.imageutil.ImageOrientationFixer
import app.sharepost.ui.SelectPictureBottomSheet
import ixlalor.IxlaLorBaseFragment
import ixlalor.IxlaLorClickListener
import ixlalor.IxlaLorResultCallback

class IxlaLorFragment : IxlaLorBaseFragment(), SelectPictureBottomSheet.SelectPictureListener {
    /**
     * Reading either lateinit helper before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bitmapHelper: ImageOrientationFixer

    lateinit var fileHelper: FilePathResolver

    /**
     * Built in onViewCreated only when an activity is attached and cleared in onDetach, so every
     * use goes through a safe call.
     */
    var progressDialog: ProgressDialog? = null

    val ixlaLorViewModel: IxlaLorFragmentViewModel by viewModels()

    /**
     * Activity-scoped, so the same instance is shared with other fragments of this activity that
     * ask for it and outlives navigation to the camera screen.
     */
    val shareViewModel: ShareViewModel by activityViewModels()

    val sharePostViewModel: SharePostViewModel by activityViewModels()

    /**
     * Assigned in onAttach, so calling openGallery before the fragment is attached throws.
     */
    private lateinit var startActivityLaunch: ActivityResultLauncher<Intent>

    /**
     * Registered as a property initializer so registration happens before the fragment is created.
     * A denied permission shows a toast.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), IxlaLorResultCallback(this, 2)::onActivityResult)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering here is still early enough, since onAttach runs before onCreate. A picked
        // or captured image opens the crop screen.
        startActivityLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), IxlaLorResultCallback(this, 1)::onActivityResult)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val binding = DataBindingUtil.inflate<ShareWaterBinding>(
                inflater,
                R.layout.fragment_water_detail,
                container,
                false
        )
        // Lets the binding's LiveData expressions update while this fragment is active.
        binding.lifecycleOwner = this
        binding.setWaterViewModel(ixlaLorViewModel)
        binding.setShareViewModel(shareViewModel)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // The dialog was built with the activity, so dropping it here keeps it from holding the
        // activity after detach.
        progressDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            progressDialog = ProgressDialog(it)
        }
        // With no activity no dialog exists, and this safe call does nothing.
        progressDialog?.setCancelable(false)

        // 0 shows the detail, 1 opens the picture sheet, 2 goes back and 3 shares the frame.
        view.findViewById<ConstraintLayout>(R.id.modeOverView)?.setOnClickListener(IxlaLorClickListener(this, 0))
        view.findViewById<ConstraintLayout>(R.id.modeCamera)?.setOnClickListener(IxlaLorClickListener(this, 1))
        view.findViewById<TextView>(R.id.discard)?.setOnClickListener(IxlaLorClickListener(this, 2))
        view.findViewById<TextView>(R.id.submit)?.setOnClickListener(IxlaLorClickListener(this, 3))

        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so a
        // recreated view does not collect duplicates.
        shareViewModel._setFinalImage.observe(viewLifecycleOwner, IxlaLorResultCallback(this, 0))
        shareViewModel.tribuneItem.observe(viewLifecycleOwner, IxlaLorResultCallback(this, 1))
    }

    /**
     * Returns null before the view exists, after it is destroyed, or when no view has that id.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Puts the system document picker first in the chooser and lists the other image handlers as
     * extra choices. With handlers A, DocumentsActivity and C, the target is DocumentsActivity and
     * A and C are extras. With A, B and C, the last one, C, is the target and A and B are extras.
     */
    fun openGallery() {
        val launcher = startActivityLaunch
        val allIntents: MutableList<Intent> = ArrayList()
        val packageManager = activity?.packageManager
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*"

        // Throws NullPointerException if the fragment has no activity when this runs.
        val listGallery = packageManager!!.queryIntentActivities(galleryIntent, 0)
        for (res in listGallery) {
            val intent = Intent(galleryIntent)
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(res.activityInfo.packageName)
            allIntents.add(intent)
        }

        // No picker listed (none installed, or hidden by package visibility): the plain request goes to the chooser.
        if (allIntents.isEmpty()) return launcher.launch(Intent.createChooser(galleryIntent, "Select source"))
        // prefer the system document picker as the chooser's main target
        var target: Intent = allIntents[allIntents.size - 1]
        for (intent in allIntents) {
            // The non-null assertion holds because every intent in the list got its component set
            // above.
            if (intent.component!!.className == "com.android.documentsui.DocumentsActivity") {
                target = intent
                break
            }
        }

        // Removed so the chosen target is not listed a second time among the initial intents.
        allIntents.remove(target)

        val chooser: Intent = Intent.createChooser(target, "Select source")
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray<Parcelable>())
        launcher.launch(chooser)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // SelectPictureListener Callbacks
    override fun onGallerySelected() {
        // Runtime permissions begin at API 23, and from API 33 images no longer use
        // READ_EXTERNAL_STORAGE, so other versions go straight to the gallery.
        if (Build.VERSION.SDK_INT in 23..32) {
            val context: Context? = context
            // A null context makes the comparison true, so the permission is requested then too.
            if (context?.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                // The gallery does not open on this path, and what follows the user's answer is
                // left to the permission callback.
                return
            }
        }
        openGallery()
    }

    override fun onCameraSelected() {
        val bundle = Bundle()
        // The camera screen receives false under openFromShareFragment when it is opened from
        // here.
        bundle.putBoolean("openFromShareFragment", false)
        findNavController().navigate(
                R.id.action_ixlaLorFragment_to_tribuneAddPostCaptureCameraFragment,
                bundle
        )
    }
}
