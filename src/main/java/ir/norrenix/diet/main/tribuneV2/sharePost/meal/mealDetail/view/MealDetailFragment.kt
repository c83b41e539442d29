/*
 * Runs the meal-detail screen of the post-sharing flow. It inflates a data-bound layout backed by
 * a fragment-scoped detail view model and two activity-scoped share view models, so share state
 * outlives this screen. Picture choice comes through the bottom sheet's listener: camera navigates
 * to the capture screen, and gallery checks the storage permission before showing a chooser of
 * picker apps. Permission and picker results and share LiveData changes go to MealDetailCallback
 * instances told apart by an integer code, and clicks go to MealDetailClickListener the same way.
 * openGallery reads a launcher registered in onAttach, so it must not run before attachment.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealDetail.view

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
import app.databinding.MealShareBinding
import app.dialog.ProgressDialog
import app.imageutil.FilePathResolver
import app.imageutil.ImageOrientationFixer
import app.meal.detail.HiltMealDetailFragment
import app.meal.detail.MealDetailCallback
import app.meal.detail.MealDetailClickListener
import app.sharepost.ui.SelectPictureBottomSheet
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.ShareViewModel
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostViewModel

class MealDetailFragment : HiltMealDetailFragment(), SelectPictureBottomSheet.SelectPictureListener {
    lateinit var bitmapHelper: ImageOrientationFixer
    lateinit var fileHelper: FilePathResolver
    var loadingDialog: ProgressDialog? = null

    private lateinit var startActivityLaunch: ActivityResultLauncher<Intent>
    /**
     * Scoped to this fragment, so it is cleared with it, while the two activity-scoped models
     * below are shared with other fragments of the same activity.
     */
    val mealDetailViewModel by viewModels<MealDetailViewModel>()
    val sharePostViewModel by activityViewModels<SharePostViewModel>()
    val shareViewModel: ShareViewModel by activityViewModels<ShareViewModel>()
    /**
     * The number of caption lines that fit the foods text; 0 until FoodsLayoutListener measures it.
     */
    var selectedMode: Int? = 0

    /**
     * Asks the package manager for every activity that handles an image GET_CONTENT request and
     * wraps each one in an explicit intent. For example, with pickers A, B and DocumentsActivity,
     * the chooser targets DocumentsActivity and lists A and B as extra entries. With only A and B,
     * B is the target because it is last.
     */
    fun openGallery() {
        val launcher = startActivityLaunch

        val context = this.activity
        val packageManager = context?.packageManager



        val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)

        photoPickerIntent.setType("image/*")

        // Throws a NullPointerException if the fragment has no activity at this point.
        val listGallery = packageManager!!.queryIntentActivities(photoPickerIntent, 0)

        val intents: MutableList<Intent> = ArrayList()

        for (res in listGallery) {

            val intent = Intent(photoPickerIntent)


            // Pinning each copy to one resolved activity makes the chooser show every picker as
            // its own entry.
            intent.setComponent(ComponentName(res.activityInfo.packageName, res.activityInfo.name))

            intent.setPackage(res.activityInfo.packageName);

            intents.add(intent)

        }
        // No picker listed (none installed, or hidden by package visibility): the plain request goes to the chooser.
        if (intents.isEmpty()) return launcher.launch(Intent.createChooser(photoPickerIntent, "Select source"))
        // The system document picker becomes the chooser's main target when present; the rest are extra options
        var chooserIntent = intents.get(intents.size-1)
        for(intent in intents){
            if(intent.component!!.className == "com.android.documentsui.DocumentsActivity"){
                chooserIntent=intent
                break
            }
        }
        // Removing the target keeps it from appearing twice, once as the target and once among the
        // initial intents.
        intents.remove(chooserIntent);
        val openInChooser = Intent.createChooser(chooserIntent, "Select source")
        val extraIntents = intents.toTypedArray<Parcelable>()
        openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents)
        launcher.launch(openInChooser)
    }
    /**
     * The false flag is passed as openFromShareFragment to the capture screen.
     */
    override fun onCameraSelected() {
        val nav = findNavController()
        val modeBundle = Bundle().apply {
            putBoolean("openFromShareFragment", false)
        }
        nav.navigate(R.id.action_mealDetailFragment_to_tribuneAddPostCaptureCameraFragment,modeBundle)
    }
    override fun onGallerySelected() {

        // Below API 23, permissions are granted at install time, so the gallery opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context?.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openGallery()
            } else {
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        } else {
            openGallery()
        }
    }
    /**
     * Registered in a property initializer, so registration happens before the fragment is
     * created, as registerForActivityResult requires. Code 3 marks a permission result.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            MealDetailCallback(this, 3)::onActivityResult
        )
    override fun onAttach(context: Context) {


        super.onAttach(context)
        // Code 0 marks the picker activity's result. This registration runs before onCreate, which
        // keeps it valid.
        startActivityLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MealDetailCallback(this, 0)::onActivityResult
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = DataBindingUtil.inflate<MealShareBinding>(
            inflater,
            R.layout.fragment_meal_detail,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.mealDetailViewModel = mealDetailViewModel
        binding.shareViewModel = shareViewModel
        return binding.root
    }
    /**
     * Drops the dialog reference and resets selectedMode to null once the fragment is finished.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog = null
        selectedMode = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The dialog can't be cancelled, so it stays up until the share finishes.
        activity?.let { loadingDialog = ProgressDialog(it) }
        loadingDialog?.setCancelable(false)
        // 0 enables submit, 1 opens the picture sheet, 2 goes back and 3 shares the layout.
        view.findViewById<ConstraintLayout>(R.id.modeOverView)?.setOnClickListener(MealDetailClickListener(this, 0))
        view.findViewById<ConstraintLayout>(R.id.modeCamera)?.setOnClickListener(MealDetailClickListener(this, 1))
        view.findViewById<TextView>(R.id.discard)?.setOnClickListener(MealDetailClickListener(this, 2))
        view.findViewById<TextView>(R.id.submit)?.setOnClickListener(MealDetailClickListener(this, 3))
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // even though the view models live on in the activity.
        shareViewModel._setFinalImage.observe(viewLifecycleOwner, MealDetailCallback(this, 1))
        shareViewModel.postItem.observe(viewLifecycleOwner, MealDetailCallback(this, 2))
    }

    /**
     * Returns null before onCreateView has run and after the view is destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
