/*
 * Runs the screen where photos come from the camera or a gallery and dates come from a picker,
 * backed by view models scoped to the activity. The bottom sheet's camera or gallery choice checks
 * the needed runtime permission, asks for it through a launcher if it is missing, and otherwise
 * sends an intent through cameraLauncher. The three launchers deliver their results to
 * BeforeAfterResultHandler instances tagged 0, 1 and 2. The binding exists only between
 * onCreateView and onDestroyView, and onDestroy empties the shared view model.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.beforeAfter

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.beforeafter.BeforeAfterClickListener
import app.beforeafter.BeforeAfterResultHandler
import app.beforeafter.DietCallback
import app.beforeafter.HiltBeforeAfterFragmentBase
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.BeforeAfterFragmentBinding
import datepicker.dialog.DatePickerDialogFragment
import app.dialog.ProgressDialog
import app.imageutil.ImageOrientationFixer
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostViewModel
import ir.norrenix.diet.utils.datePickerDialog.components.DatePickerCalendar
import persiandate.PersianDate
import app.sharepost.ui.SelectPictureBottomSheet
import java.io.File
import java.util.Calendar

class BeforeAfterFragment : HiltBeforeAfterFragmentBase(), SelectPictureBottomSheet.SelectPictureListener {

    companion object {
        const val MODE_NONE = 0
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is only usable while the fragment has
     * a view.
     */
    var binding: BeforeAfterFragmentBinding? = null

    /**
     * Scoped to the activity, so it outlives this fragment, which is why onDestroy resets its
     * fields.
     */
    val beforeAfterViewModel: BeforeAfterFragmentViewModel by activityViewModels()
    val sharePostViewModel: SharePostViewModel by activityViewModels()

    /**
     * Content Uri of the temp file the camera writes into, set by createImageUri.
     */
    var imageUri: Uri? = null

    var currentMode: String? = "before"

    var progressDialog: ProgressDialog? = null

    lateinit var bitmapHelper: ImageOrientationFixer

    var imageProcessor: PersianDate? = null

    /**
     * Carries both the gallery chooser and the camera capture, so handler tag 0 receives both
     * kinds of result. It is a field initializer because launchers must be registered before the
     * fragment starts.
     */
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        BeforeAfterResultHandler(this, 0)::onActivityResult
    )

    /**
     * Tag 1 gets the grant result of the storage request made in onGallerySelected.
     */
    val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        BeforeAfterResultHandler(this, 1)::onActivityResult
    )

    /**
     * Tag 2 gets the grant result of the camera request made in onCameraSelected.
     */
    val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        BeforeAfterResultHandler(this, 2)::onActivityResult
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mBinding: BeforeAfterFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_before_after,
            container,
            false
        )
        binding = mBinding
        mBinding.setLifecycleOwner(this)
        mBinding.setViewModel(beforeAfterViewModel)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity keeps this view model, so without this reset the next visit would show old
        // bitmaps and dates; timestamp also loses its initial current-time value here.
        beforeAfterViewModel.apply {
            afterBitmap.value = null
            beforeBitmap.value = null
            timestamp.value = null
            selectedDate.value = null
        }
        progressDialog = null
        imageUri = null
        imageProcessor = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        imageProcessor = PersianDate()
        activity?.let {
            progressDialog = ProgressDialog(it)
        }
        // With cancel off, the dialog cannot be dismissed by back or an outside touch while work
        // runs.
        progressDialog?.setCancelable(false)
        // The !! relies on onCreateView having set the binding just before this call.
        binding!!.apply {
            // Each control opens what its view shows: the add icons over the after and before halves pick
            // those photos, the date rows their dates, discard goes back and submit composes the card.
            dividerImage.setOnClickListener(BeforeAfterClickListener(0, this@BeforeAfterFragment))
            infoImage.setOnClickListener(BeforeAfterClickListener(1, this@BeforeAfterFragment))
            labelText.setOnClickListener(BeforeAfterClickListener(2, this@BeforeAfterFragment))
            afterLayout.setOnClickListener(BeforeAfterClickListener(3, this@BeforeAfterFragment))
            beforeLayout.setOnClickListener(BeforeAfterClickListener(4, this@BeforeAfterFragment))
            textCaptionText.setOnClickListener(BeforeAfterClickListener(5, this@BeforeAfterFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCameraSelected() {
        // Runtime permission checks start at API 23, and older versions grant at install, so the
        // camera opens directly there. A null context makes the comparison false, which leads to a
        // permission request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context?.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        } else {
            openCamera()
        }
    }

    /**
     * Same flow as onCameraSelected, using read-storage permission and its own launcher.
     */
    override fun onGallerySelected() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context?.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openGallery()
            } else {
                storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        } else {
            openGallery()
        }
    }

    /**
     * Deletes and recreates one fixed file in the app's external DCIM folder, so each capture
     * replaces the last. The authority must match the manifest's FileProvider, or getUriForFile
     * throws.
     */
    fun createImageUri(): Uri {
        val imagePath = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).toString())
        imagePath.mkdirs()
        val newFile = File(imagePath, "Image_Tmp.jpg")
        if (newFile.exists())
            newFile.delete()
        newFile.createNewFile()
        val contentUri = FileProvider.getUriForFile(requireContext(), "ir.norrenix.diet.provider", newFile)
        imageUri = contentUri
        return contentUri!!
    }

    fun openGallery() {
        val intentList = mutableListOf<Intent>()
        val packageManager = activity?.packageManager
        val initialIntents: Array<Parcelable>
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*"
        // Needs an attached activity, because the !! throws when activity is null.
        val galleryAppInfoList = packageManager!!.queryIntentActivities(galleryIntent, 0)
        galleryAppInfoList.forEach { resolveInfo ->
            val intent = Intent(galleryIntent)
            intent.component = ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
            intent.setPackage(resolveInfo.activityInfo.packageName)
            intentList.add(intent)
        }
        // No picker listed (none installed, or hidden by package visibility): the plain request goes to the chooser.
        if (intentList.isEmpty()) return cameraLauncher.launch(Intent.createChooser(galleryIntent, "Select source"), null)
        // The system documents UI becomes the chooser's main target when present, else the last app found
        val chosenIntent =
            intentList.firstOrNull { intent -> intent.component!!.className == "com.android.documentsui.DocumentsActivity" }
                ?: intentList[intentList.size - 1]
        // Taking the main target out of the list keeps it from showing twice. With apps A, B and
        // the documents UI found, the documents UI is the target and A and B become initial
        // intents.
        intentList.remove(chosenIntent)
        val chooserIntent = Intent.createChooser(
            chosenIntent,
            "Select source"
        )
        initialIntents = intentList.toTypedArray<Parcelable>()
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents)
        cameraLauncher.launch(chooserIntent, null)
    }

    /**
     * One intent object is reused, so each loop pass overwrites its component, package and output
     * Uri, and it ends up aimed at the last camera activity found. If none is found, it stays an
     * implicit capture request without EXTRA_OUTPUT.
     */
    fun openCamera() {
        createImageUri()?.let { uri ->
            val intentList = mutableListOf<Intent>()
            val packageManager = activity?.packageManager
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val cameraAppInfoList = packageManager!!.queryIntentActivities(cameraIntent, 0)
            val intent = Intent(cameraIntent)
            cameraAppInfoList.forEach { resolveInfo ->
                intent.component = ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
                intent.setPackage(resolveInfo.activityInfo.packageName)
                if (uri != null)
                    // EXTRA_OUTPUT makes the camera write the full image into the temp file rather
                    // than return only a thumbnail.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                intentList.add(intent)
            }
            // Grants the receiving app read access to the content Uri carried in the intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cameraLauncher.launch(intent, null)
        }
    }

    /**
     * Opens a cancelable date picker bounded ten years either side of now, preselecting
     * selectedDate, which may be null. The type string goes to DietCallback together with this
     * fragment.
     */
    fun showDatePickerDialog(selectedDate: DatePickerCalendar?, type: String) {
        var dateRange = Calendar.getInstance()
        val maxRange = Calendar.getInstance()
        // Only the year moves, so with today in year Y the range runs from the same day and time
        // in Y-10 to Y+10.
        maxRange.set(Calendar.YEAR, maxRange.get(Calendar.YEAR) + 10)
        dateRange.set(Calendar.YEAR, dateRange.get(Calendar.YEAR) - 10)
        val mDialogParams = DatePickerDialogFragment.DialogParams().apply {
            setMode(MODE_NONE)
            initialDate.setMinDate(DatePickerCalendar(dateRange))
            initialDate.setMaxDate(DatePickerCalendar(maxRange))
            setCancelable(true)
            initialDate.setRangeEnabled(true)
            initialDate.setSelectedDate(selectedDate)
        }
        val pickerDialog = DatePickerDialogFragment()
        pickerDialog.setListener(DietCallback(this@BeforeAfterFragment, type))
        // The initial date is handed over both directly and inside the params set on the next
        // line.
        pickerDialog.setSelectedDate(mDialogParams.initialDate)
        pickerDialog.setParams(mDialogParams)
        pickerDialog.show(requireActivity().supportFragmentManager, "")
    }

}
