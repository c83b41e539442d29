/*
 * Camera screen for tribune posts: when the view is created it checks camera and storage
 * permissions, requests any that are missing, and configures the CameraView only once both are
 * granted. Each picture is written to a timestamped file in the images directory, decoded and
 * passed through the orientation fixer, then routed by the openFromShareFragment argument. The
 * bitmap goes either to SharePostViewModel followed by a pop back, or to ShareViewModel followed
 * by navigation to the preview. Both view models are activity-scoped, so the bitmap outlives this
 * fragment.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import camera.BaseCameraFragment
import tribune.camera.CameraFragmentArgs
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.CameraBinding
import app.dialog.ProgressDialog
import app.imageutil.FilePathResolver
import app.imageutil.ImageOrientationFixer
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.ShareViewModel
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostViewModel
import java.io.File
import javax.inject.Inject
import app.diet.util.ScreenUtils

class TribuneAddPostCaptureCameraFragment : BaseCameraFragment() {


    // Views of fragment_tribune_add_post_capture_camera.
    val back get() = view?.findViewById<android.widget.ImageView>(R.id.back)
    /**
     * Each access looks the view up again and yields null before the view is created or after it
     * is destroyed.
     */
    val camera get() = view?.findViewById<com.otaliastudios.cameraview.CameraView>(R.id.camera)
    val capture get() = view?.findViewById<android.widget.ImageView>(R.id.capture)
    val changeCamera get() = view?.findViewById<android.widget.ImageView>(R.id.changeCamera)

    @Inject
    lateinit var bitmapHelper: ImageOrientationFixer

    @Inject
    lateinit var fileHelper: FilePathResolver

    @Inject
    lateinit var screenUtils: ScreenUtils

    /**
     * Created non-cancelable in onViewCreated and cleared in onDetach.
     */
    var progressDialog: ProgressDialog? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val requiredPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Starts true, is overwritten from the navigation args in onViewCreated, and is set to null in
     * onDetach; null or false both take the preview branch.
     */
    private var navOption: Boolean? = true


    private val sharePostViewModel: SharePostViewModel by activityViewModels()
    private val shareViewModel: ShareViewModel by activityViewModels()

    /**
     * A launcher that handles multiple permission requests if they were not granted.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { requestResults ->
            // Permissions that were not requested were already granted, so they count as granted.
            val results = requiredPermissions.associateWith {
                // If only storage was requested, CAMERA is absent from requestResults, so its
                // current grant state is checked instead.
                requestResults[it] ?: (requireContext().checkSelfPermission(it) == PERMISSION_GRANTED)
            }
            // The camera is set up only when both permissions end up granted.
            if (results[Manifest.permission.CAMERA] == true && results[Manifest.permission.READ_EXTERNAL_STORAGE] == true) {
                setupCamera()
            } else {
                // Both denied gives the combined message; otherwise the camera message wins over
                // the storage one.
                if (results[Manifest.permission.CAMERA] == false && results[Manifest.permission.READ_EXTERNAL_STORAGE] == false) {
                    Toast.makeText(requireContext(), getString(R.string.tribune_camera_text_required_permission), Toast.LENGTH_SHORT).show()
                } else if(results[Manifest.permission.CAMERA] == false){
                    Toast.makeText(requireContext(), getString(R.string.tribune_camera_text_camera_permission), Toast.LENGTH_SHORT).show()
                } else{
                    Toast.makeText(requireContext(), getString(R.string.tribune_camera_text_storage_permission), Toast.LENGTH_SHORT).show()
                }
            }

        }

    @SuppressLint("SuspiciousIndentation")
    fun setupCamera() {
        // Binding to the view lifecycle lets the CameraView open and close with the fragment's
        // view.
        camera?.setLifecycleOwner(viewLifecycleOwner)
        camera?.mapGesture(Gesture.PINCH, GestureAction.ZOOM)

        // update the preview request configuration
        camera!!.setPreviewStreamSize { sizes -> sizes }
        camera!!.setPictureSize { sizes -> sizes }

        camera?.addCameraListener(object : CameraListener() {

            override fun onPictureTaken(result: PictureResult) {
                val storageDir: File = fileHelper.getImagesDir()

                // Names take the form IMG_<millis>_.jpg, so consecutive shots get distinct files
                // unless they land in the same millisecond.
                val s = "IMG_${System.currentTimeMillis()}_.jpg"
                val photoFile =
                    File(storageDir, s)
                result.toFile(photoFile) {
                    // A null file means the write failed, and the picture is then silently
                    // dropped.
                    if (it != null) {
                        // The saved file is decoded back into a bitmap and handed with its file
                        // Uri to the orientation fixer.
                        val image = bitmapHelper.processBitmap(BitmapFactory.decodeFile(it.absolutePath), Uri.fromFile(it))
                        // Opened from the share screen the picture goes straight back to it;
                        // otherwise it is shown on the preview first.
                        if (navOption == true) {
                            sharePostViewModel.bitmap.value = image
                            findNavController().popBackStack()
                        } else {
                            shareViewModel.postBitmap.value = image
                            findNavController().navigate(R.id.action_tribuneAddPostCaptureCameraFragment_to_previewImageResultFragment)
                        }
                    }
                }
            }
        })

        // The button is only wired here, so while permissions are denied tapping it does nothing.
        capture?.setOnClickListener { camera?.takePicture() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: CameraBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_tribune_add_post_capture_camera,
                container,
                false
            )

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        progressDialog = null
        navOption = null
    }

    @Suppress("NestedBlockDepth")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: CameraFragmentArgs by navArgs()
        // navOption is set before permissions are checked, so the routing is fixed before any
        // picture can be taken.
        navOption = args.openFromShareFragment

        // Enable Camera Preview
        val list = mutableListOf<String>()
        // Collects every required permission that is not yet granted.
        for (permission in requiredPermissions) {
            // Basic permissions are granted on install.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) break
            // Without a context the permission counts as not granted.
            if (context?.checkSelfPermission(permission) == PERMISSION_GRANTED) continue
            // This permission was not granted.
            list.add(permission)
        }
        if (list.isNotEmpty()) {
            // The outcome arrives in the permissionLauncher callback, which decides whether
            // setupCamera runs.
            permissionLauncher.launch(list.toTypedArray())
        } else {
            // Reached when nothing is missing, including below Android M, where the loop breaks
            // with an empty list.
            setupCamera()
        }


        // Switches between the front and back cameras.
        changeCamera?.setOnClickListener { camera?.toggleFacing() }

        back?.setOnClickListener { findNavController().popBackStack() }



        // A new non-cancelable dialog is built each time the view is created.
        progressDialog = ProgressDialog(requireActivity()).apply { setCancelable(false) }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
