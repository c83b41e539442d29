/*
 * Reacts to results for SharePostFragment, with mode choosing the branch. As an activity-result
 * callback, mode 9 turns a captured or picked picture into a file path and opens the crop screen,
 * and any other mode treats the result as a permission answer. As an Observer, modes 0 to 8 and
 * the fallback drive the username sheet, the progress dialog, saving the posted bitmap before
 * closing, tag suggestions, exit, the caption editor, toasts and an error dialog. Values arrive as
 * Any? and each branch casts them to the type it expects, so a value of another type throws. The
 * handler reads and writes the fragment's fileHelper, postViewModel, progressDialog,
 * suggestionAdapter and permissionRequested directly.
 */
package app.sharepost.ui

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.diet.util.AnalyticsTracker
import app.dialog.CustomDialog
import app.imageutil.ImageFileNotifier
import app.tribune.search.GarleRenMutualTagAndUser
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostFragment
import ir.norrenix.diet.utils.PreventSoftKeyBoardEditText
import java.io.File
import java.io.FileOutputStream
import username.UsernameBottomSheet

class SharePostResultHandler(val fragment: SharePostFragment, val mode: Int) : Observer<Any?>, ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (mode) {
            9 -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    // without a returned content uri the picture was taken by the camera into the cache file
                    var isCamera = true
                    if (intent != null && intent.data != null) {
                        // A returned uri counts as a camera result only when the action is
                        // ACTION_IMAGE_CAPTURE; any other action, such as a gallery pick, makes
                        // isCamera false so that uri is used as is.
                        isCamera = intent.action == MediaStore.ACTION_IMAGE_CAPTURE
                    }
                    // Without externalCacheDir the uri is null and the result is dropped.
                    val uri: Uri? = if (isCamera)
                        fragment.activity?.externalCacheDir?.let {
                            Uri.fromFile(File(it.path, "pickImageResult.jpeg"))
                        } else intent!!.data
                    uri ?: return

                    // When no path can be resolved, nothing navigates and the result is dropped.
                    val path = fragment.fileHelper.getPathFromUri(uri!!)
                    if (path != null) {
                        val directions = SharePostFragmentDirections.actionAddPostFragmentToTribuneAddPostCropImageFragment(path)
                        fragment.findNavController().navigate(directions)
                    }
                }
            }
            else -> {
                // Any mode other than 9 expects a Boolean, as a single permission request returns.
                val it = result as Boolean
                if (it) {
                    // Only a grant that follows a request flagged by the fragment opens the
                    // gallery; the flag is reset first so a later grant does not open it again.
                    if (fragment.permissionRequested == true) {
                        fragment.permissionRequested = false
                        fragment.openGallery()
                    }
                } else {
                    // A denial shows a long toast and leaves permissionRequested as it is.
                    Toast.makeText(
                        fragment.requireContext(),
                        "برای انتخاب عکس باید دسترسی به حافظه را بدهید",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                if (value as Boolean) {
                    val username = UsernameBottomSheet()
                    // The callback receives both the sheet and the fragment; a false value shows
                    // no sheet.
                    username.setSubmitHandler(SignUpToastCallback(username, fragment))
                    username.show(fragment.childFragmentManager, username.tag)
                }
            }
            1 -> {
                if (value as Boolean) {
                    // Only true acts here and in mode 2; false leaves the dialog as it is, and a
                    // null dialog is skipped.
                    fragment.progressDialog?.show()
                }
            }
            2 -> {
                if (value as Boolean) {
                    fragment.progressDialog?.cancel()
                }
            }
            3 -> {
                if (value as Boolean) {
                    // The event is logged before saving, whether or not the save then succeeds.
                    AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_posted")
                    // Without a bitmap nothing is saved and the screen closes directly through the
                    // outer run block.
                    fragment.postViewModel.bitmap.value?.let { bitmap ->
                        val fileHelper = fragment.fileHelper
                        // The name has the form IMG_<current millis>_.jpg, so two saves in the
                        // same millisecond would share a name.
                        val imageName = "IMG_" + System.currentTimeMillis() + "_.jpg"
                        // From API 29 the image goes through MediaStore into a subfolder of the
                        // Pictures directory; older versions write a file into
                        // fileHelper.getImagesDir().
                        val savedPath: String? = if (Build.VERSION.SDK_INT >= 29) {
                            // inserted as pending so the entry stays hidden until the image is written
                            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            val relativePath = Environment.DIRECTORY_PICTURES + "/Bento"
                            val values = ContentValues()
                            // The raw keys are the MediaStore column names for relative path,
                            // display name, MIME type and pending state.
                            values.put("relative_path", relativePath)
                            values.put("_display_name", imageName)
                            values.put("mime_type", "image/jpeg")
                            values.put("is_pending", 1)
                            // A null uri from insert makes savedPath null, and the screen still
                            // closes.
                            val imageUri = fileHelper.context.contentResolver.insert(collection, values)
                            if (imageUri != null) {
                                val stream = fileHelper.context.contentResolver.openOutputStream(imageUri)
                                stream.use {
                                    // Quality 100 is the highest JPEG quality; use closes the
                                    // stream once writing ends.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                    stream?.flush()
                                }
                                // Clearing first means the update changes only is_pending, which
                                // publishes the finished entry.
                                values.clear()
                                values.put("is_pending", 0)
                                fileHelper.context.contentResolver.update(imageUri, values, null, null)
                                fileHelper.getPathFromUri(imageUri)
                            } else {
                                null
                            }
                        } else {
                            val directory = fileHelper.getImagesDir()
                            var file: File? = null
                            try {
                                file = File(directory, imageName)
                                file.createNewFile()
                                FileOutputStream(file).use { stream ->
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                    stream.flush()
                                }
                            } catch (e: Exception) {
                                // Failures while creating or writing the file are printed and
                                // swallowed.
                                e.printStackTrace()
                            }
                            file?.absolutePath
                        }
                        // Both outcomes cancel the progress dialog, return RESULT_OK with the
                        // addPost extra set to true and finish the activity; only a saved path
                        // also builds an ImageFileNotifier for the file.
                        savedPath?.let { path ->
                            ImageFileNotifier(fragment.requireContext(), File(path))
                            fragment.progressDialog?.cancel()
                            fragment.activity?.setResult(Activity.RESULT_OK, Intent().putExtra("addPost", true))
                            fragment.activity?.finish()
                        } ?: run {
                            fragment.progressDialog?.cancel()
                            fragment.activity?.setResult(Activity.RESULT_OK, Intent().putExtra("addPost", true))
                            fragment.activity?.finish()
                        }
                    } ?: run {
                        fragment.progressDialog?.cancel()
                        fragment.activity?.setResult(Activity.RESULT_OK, Intent().putExtra("addPost", true))
                        fragment.activity?.finish()
                    }
                }
            }
            4 -> {
                value as List<Any?>
                if (value.isNotEmpty()) {
                    // Lists longer than 30 keep their first 30 items, so 45 suggestions add items
                    // 0 to 29; an empty list adds nothing and leaves the adapter as it was.
                    if (value.size > 30)
                        fragment.suggestionAdapter?.addItems(value.subList(0, 30) as List<GarleRenMutualTagAndUser>)
                    else
                        fragment.suggestionAdapter?.addItems(value as List<GarleRenMutualTagAndUser>)
                }
            }
            5 -> {
                if (value as Boolean) {
                    // Only true clears the adapter; false keeps the current suggestions.
                    fragment.suggestionAdapter?.clear()
                }
            }
            6 -> {
                if (value as Boolean) {
                    // True finishes the activity at once, false asks through the fragment's exit
                    // dialog instead.
                    fragment.activity?.finish()
                } else {
                    fragment.showExitDialog()
                }
            }
            7 -> {
                if (value as Boolean) {
                    // The editor's text is replaced by errorMessage followed by one space, so the
                    // next word typed starts separately.
                    val data = fragment.postViewModel.errorMessage.value
                    fragment.editTextTextMultiLine?.setText("")
                    fragment.editTextTextMultiLine!!.append(data)
                    fragment.editTextTextMultiLine!!.append(" ")
                }
            }
            8 -> {
                if (value != null)
                    // A null value shows nothing; any other value must be a String.
                    Toast.makeText(fragment.context, value as String, Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Only false opens the dialog, with EmptyCallback, fixed texts and an empty last
                // argument; true shows nothing.
                if (!(value as Boolean))
                    CustomDialog(
                        fragment.requireActivity(),
                        EmptyCallback(),
                        "خطا",
                        "حساب کاربری شما مسدود شده\u200cاست. با پشتیبانی تماس بگیرید.",
                        "باشه",
                        ""
                    ).show()
            }
        }
    }
}
