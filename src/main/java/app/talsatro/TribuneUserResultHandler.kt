/*
 * Handles the two activity results the user detail fragment registers, chosen by mode: 0 means an
 * image-picker result, and any other value means a multiple-permission request result. A picked or
 * captured image is loaded into the fragment's crop view, the selector panel is shown, and an
 * analytics event records whether an avatar was added or changed. When every requested permission
 * is granted, the crop view is cleared and fragment.launchImageChooser() is called, so the
 * permission path leads into the picker.
 */
package app.talsatro

import app.diet.util.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.theartofdev.edmodo.cropper.CropImageView
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.detail.view.TribuneUserDetailFragment

class TribuneUserResultHandler(private val fragment:TribuneUserDetailFragment, private val mode : Int):
    ActivityResultCallback<Any> {

    override fun onActivityResult(result : Any){
        when(mode){
            0 ->{
                launchImageChooserResult(result as ActivityResult)
            }
            else ->{
                // The result is assumed to be the map of permission names to grant flags.
                askCameraPermissionResult(result as Map<String, Boolean>)
            }
        }
    }

    private fun launchImageChooserResult(result : ActivityResult){
        if (result.resultCode == Activity.RESULT_OK){
            val intent : Intent? = result.data
            // no returned data or a capture action means the photo came from the camera
            val imageUri = if (intent == null || intent.data == null || intent.action == MediaStore.ACTION_IMAGE_CAPTURE){
                // Reuses the fragment's existing temporary Uri and creates one only when none
                // exists yet.
                if (fragment.tempImageUri != null){
                    fragment.tempImageUri
                }else {
                    fragment.createTempImageUri()
                }
            } else
                intent!!.data



            fragment.view?.findViewById<CropImageView>(R.id.cropImageViewUser)?.setImageUriAsync(imageUri)
            fragment.view?.findViewById<RelativeLayout>(R.id.imageSelectorViewUser)?.visibility = View.VISIBLE
            // A non-null, non-empty current avatar logs status changed, and otherwise added, under
            // the same event name.
            if (fragment.ixsaBexParams?.avatar != null && fragment.ixsaBexParams?.avatar != "" ){
                val bundle = Bundle()
                bundle.putString("status", "changed")
                AnalyticsTracker.getInstance(App.context)?.logEventWithParams("tribune_avatar_changed", bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("status", "added")
                AnalyticsTracker.getInstance(App.context)?.logEventWithParams("tribune_avatar_changed", bundle)
            }
        } else {
            Log.d("TAG", "onAttach: ")
        }
    }

    private fun askCameraPermissionResult(permissions : Map<String, Boolean>) {
        Log.d("TAG", "askCameraPermission: $permissions")
        var count = 0
        permissions.forEach {
            if (it.value) {
                count++
            }
        }
        Log.d("TAG", "askCameraPermission: ${permissions.size}")
        Log.d("TAG", "askCameraPermission: $count")
        // An empty map passes this test, since zero granted equals zero requested.
        if (count == permissions.size)
        {
            fragment.view?.findViewById<CropImageView>(R.id.cropImageViewUser)?.setImageUriAsync(null)
            fragment.launchImageChooser()
        }
        else {
            Toast.makeText(fragment.requireContext(), "برای انتخاب عکس باید همه دسترسی ها را بدهید", Toast.LENGTH_LONG).show()

        }
    }
}
