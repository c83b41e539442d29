package ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealDetail.view

import android.Manifest
import android.app.Activity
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.contract.RequestPermissionContract
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.MealShareBinding
import app.dialog.ProgressDialog
import app.imageutil.FilePathResolver
import app.imageutil.ImageOrientationFixer
import app.meal.detail.HiltMealDetailFragment
import app.sharepost.ui.SelectPictureBottomSheet
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.ShareViewModel
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostViewModel

class MealDetailFragment : HiltMealDetailFragment(), SelectPictureBottomSheet.SelectPictureListener {
    lateinit var viewModelFactory: ImageOrientationFixer
    lateinit var sharePostViewModelFactory: FilePathResolver
    private var loadingDialog: ProgressDialog? = null

    private lateinit var startActivityLaunch: ActivityResultLauncher<Intent>
    private val mealDetailViewModel by viewModels<MealDetailViewModel>()
    private val sharePostViewModel by activityViewModels<SharePostViewModel>()
    private val shareViewModel: ShareViewModel by activityViewModels<ShareViewModel>()
    private var selectedMode: Int? = 0

    private fun openGallery() {
        val launcher = startActivityLaunch

        val context = this.activity
        val packageManager = context?.packageManager



        val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)

        photoPickerIntent.setType("image/*")

        val listGallery = packageManager!!.queryIntentActivities(photoPickerIntent, 0)

        val intents: MutableList<Intent> = ArrayList()

        for (res in listGallery) {

            val intent = Intent(photoPickerIntent)


            // An explicit component for each handler makes every gallery app its own entry in the
            // chooser.
            intent.setComponent(ComponentName(res.activityInfo.packageName, res.activityInfo.name))

            intent.setPackage(res.activityInfo.packageName);

            intents.add(intent)

        }
        // The system document picker becomes the chooser's main target when present; the rest are extra options
        var chooserIntent = intents.get(intents.size-1)
        for(intent in intents){
            // The match is on the exact activity class name, so a picker with any other class name
            // leaves the last handler as the main target.
            if(intent.component!!.className == "com.android.documentsui.DocumentsActivity"){
                chooserIntent=intent
                break
            }
        }
        // Removed so the main target doesn't also show up again among the extra chooser entries.
        intents.remove(chooserIntent);
        val openInChooser = Intent.createChooser(chooserIntent, "Select source")
        val extraIntents = intents.toTypedArray<Parcelable>()
        openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents)
        launcher.launch(openInChooser)
    }
    override fun onCameraSelected() {
        val nav = findNavController()
        val modeBundle = Bundle().apply {
            putBoolean("openFromShareFragment", false)
        }
        nav.navigate(R.id.action_mealDetailFragment_to_tribuneAddPostCaptureCameraFragment,modeBundle)
    }
    override fun onGallerySelected() {

        // Below API 23, storage permission is granted at install and no runtime check is needed.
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
    private fun onLaunchFragmentResponse(result: ActivityResult) {

        if (result.resultCode == Activity.RESULT_OK) {
            result.data!!.data?.also { uri ->
                lifecycleScope.launchWhenStarted {
                    sharePostViewModel.setIsImageFromGallery()
                    sharePostViewModel.setMealImage(uri)

                    sharePostViewModel.setFilePath("")
                }
                val nav = findNavController()
                val modeBundle = Bundle().apply {
                    putBoolean("openFromShareFragment", false)
                }
                nav.navigate(R.id.action_mealDetailFragment_to_tribuneAddPostCaptureCameraFragment,modeBundle)
            }
        }
    }
    /**
     * Registered at construction, which is also before creation, so it can be launched from
     * onGallerySelected.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult<String, Boolean>(
            RequestPermissionContract(),
            this::onPermissionsResponse
        )
    override fun onAttach(context: Context) {


        super.onAttach(context)
        // Result launchers must be registered before the fragment is created. Registering in
        // onAttach means this one is ready whenever openGallery runs.
        startActivityLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            this::onLaunchFragmentResponse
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
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog = null
        selectedMode = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The dialog can't be cancelled, so it stays up until the loading state changes.
        activity?.let { loadingDialog = ProgressDialog(it) }
        loadingDialog?.setCancelable(false)
        requireView().findViewById<ConstraintLayout>(R.id.modeOverView)?.setOnClickListener {
            onExistingMealOverviewSelected()
        }
        requireView().findViewById<ConstraintLayout>(R.id.modeCamera)?.setOnClickListener {
            onNewMealSelected()
        }
        requireView().findViewById<TextView>(R.id.discard)?.setOnClickListener {
            onDiscardClicked()
        }
        requireView().findViewById<TextView>(R.id.submit)?.setOnClickListener {
            onSubmitClicked()
        }
        shareViewModel.loadingState.observe(viewLifecycleOwner,this::handleLoadingState)
        shareViewModel.postItem.observe(viewLifecycleOwner, this::handlePost)
    }
    private fun onExistingMealOverviewSelected() {
        // selectedMode is what onSubmitClicked reads. The LiveData copy drives the bound layout.
        selectedMode = R.id.modeOverView
        mealDetailViewModel.mode.value = R.id.modeOverView
        val nav = findNavController()
        val modeBundle = Bundle().apply {
            putBoolean("openFromShareFragment", false)
        }
        nav.navigate(R.id.action_mealDetailFragment_to_mealListFragment,modeBundle)

    }
    private fun onNewMealSelected() {
        sharePostViewModel.setIsImageFromGallery()
        selectedMode = R.id.modeCamera
        mealDetailViewModel.mode.value = R.id.modeCamera
        val nav = findNavController()
        val modeBundle = Bundle().apply {
            putBoolean("openFromShareFragment", false)
        }
        nav.navigate(R.id.action_mealDetailFragment_to_bsSelectPicture,modeBundle)

    }
    private fun onDiscardClicked() {

        val navController = findNavController()

        navController.navigate(R.id.action_global_homeFragment)
    }
    private fun onSubmitClicked() {
        // Disabled before the mode check so repeated taps can't submit twice. handleLoadingState
        // turns it back on once loading leaves LOADING.
        mealDetailViewModel.setSubmitEnabled(false)
        // This is null after onDestroy. It stays 0 until one of the mode options is tapped, and 0
        // matches no branch below.
        val mode: Int = selectedMode ?: return
        when (mode) {
            R.id.modeCamera, R.id.modeOverView -> shareViewModel.submitMeal()
        }
    }
    private fun onPermissionsResponse(granted: Boolean?) {

        // A denial does nothing, and the gallery simply stays closed.
        if (granted!!) {
            openGallery()
        }
    }
    private fun handleLoadingState(loadingState: LoadingState) {
        val isLoading = loadingState == LoadingState.LOADING

        if (isLoading) {

            loadingDialog?.show()
        } else {
            loadingDialog?.cancel()
            mealDetailViewModel.setSubmitEnabled(true)
        }

    }
    private fun handlePost(postItem: PostItem?) {

        // These view models are activity-scoped, so the shared image and video state is reset
        // before the activity finishes.
        if (postItem!!.isPostShared) {
            sharePostViewModel.setMealImage(null)

            sharePostViewModel.setFilePath("")
            sharePostViewModel.setIsImageFromGallery()

            sharePostViewModel.setIsVideoBlob(false)

            sharePostViewModel.setVideoDuration(0)
            activity?.finish()
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
