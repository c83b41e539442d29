/*
 * Routes the clicks of the tribune user detail screen, with one listener per view and a fixed
 * action code chosen when the listener is built. The navigation codes pass the fragment's current
 * ixsaBexParams values as arguments. The other codes act on the fragment's views and on its
 * presenter, which is cast to TribuneUserDetailPresenter, so the cast fails if the fragment holds
 * any other presenter. The crop code stores the cropped image in fragment.avatarBitmap, shows it,
 * hides the picker and uploads it as a multipart part, and TribuneAvatarSingleObserver receives
 * the result.
 */
package app.talsatro

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.blog.prefs.SecurePreferences
import app.diet.util.ImageUploadHelper
import app.prefs.UserPreferences
import com.theartofdev.edmodo.cropper.CropImageView
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.detail.view.TribuneUserDetailFragment
import ir.norrenix.diet.utils.CircleImageView
import ir.norrenix.diet.utils.ProgressView
import java.io.ByteArrayOutputStream

// Handles the clicks of the tribune profile screen; action tells which view was clicked.
class TribuneProfileClickListener(private val fragment: TribuneUserDetailFragment,private val action:Int):View.OnClickListener {
    override fun onClick(view: View?) {

        // Codes 0 to 3 open the name, bio, privacy and username screens with the current value
        // from ixsaBexParams, null when it is absent. Code 4 closes the activity, 5 applies
        // the crop, 6 and 7 open the avatar options, 8 logs in with the stored token, and any
        // other code refetches the details.
        when(action){
            3 ->{
                // Navigation runs only when a view is given, because the controller is found from
                // that view; when ixsaBexParams is missing, null values are sent.
                view?.let {
                    Navigation.findNavController(it)
                        .navigate(R.id.action_tribuneUserProfileFragment_to_tribuneUserNameFragment, bundleOf("userName" to fragment.ixsaBexParams?.username
                        ))
                }
            }
            2->{
                view?.let { Navigation.findNavController(it).navigate(R.id.action_tribuneUserProfileFragment_to_tribuneUserPrivacyFragment, bundleOf("privacy" to fragment.ixsaBexParams?.status)) }
            }
            1 ->{
                val bundle = Bundle()
                bundle.putString("bio", fragment.ixsaBexParams?.bio)
                view?.let { Navigation.findNavController(it).navigate(R.id.action_tribuneUserProfileFragment_to_tribuneUserBioFragment3, bundle) }
            }
            0 ->{
                val bundle = Bundle()
                bundle.putString("name", fragment.ixsaBexParams?.name)
                view?.let { Navigation.findNavController(it).navigate(R.id.action_tribuneUserProfileFragment_to_tribuneUser_Name, bundle) }

            }
            4 ->{
                // Does nothing when the fragment is detached and has no activity.
                fragment.activity?.finish()
            }
            5 ->{
                // The !! throws when the fragment view or the crop view is missing; RESIZE_FIT
                // scales the crop to fit within outputWidth by outputHeight and keeps its aspect
                // ratio.
                val croppedImage = fragment.view?.findViewById<CropImageView>(R.id.cropImageViewUser)!!.getCroppedImage(fragment.outputWidth,fragment.outputHeight,CropImageView.RequestSizeOptions.RESIZE_FIT)
                if (croppedImage != null) {
                    // Convert and set the cropped bitmap to the ImageView
                    val stream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality value of 100 has no effect, and decoding the
                    // bytes back gives a separate bitmap for avatarBitmap.
                    croppedImage.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val byteArray = stream.toByteArray()
                    fragment.avatarBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                    fragment.view?.findViewById<CircleImageView>(R.id.userImage)?.setImageBitmap(fragment.avatarBitmap)
                    fragment.view?.findViewById<RelativeLayout>(R.id.imageSelectorViewUser)?.setVisibility(View.GONE);

                    //send pic to server
                    val bitmap = fragment.avatarBitmap
                    if(bitmap != null){
                        // The progress dialog is shown before the token lookup, and the upload
                        // starts only when getToken returns a token.
                        fragment.progressDialog?.show()
                        val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("null")
                        if (token != null) {
                            (fragment.presenter as TribuneUserDetailPresenter).apply {
                                // The upload is subscribed on the io scheduler and its result is
                                // observed on the main thread, where the observer built with this
                                // presenter receives it.
                                tribuneProfileInteractor.blogUserAvatar(token,ImageUploadHelper.createImagePart(App.context,"avatar",bitmap)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
                                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(TribuneAvatarSingleObserver(this))
                            }
                        }
                    }
                } else {
                    // Shown when the cropper returns no image, in which case nothing is uploaded.
                    Toast.makeText(fragment.requireContext(),"مشکلی پیش آمده است دوباره تلاش کنید",Toast.LENGTH_LONG).show()
                }

            }
            6, 7 ->{
                fragment.showAvatarOptions()
            }
            8 ->{
                // The progress view is shown before the login call; a missing token preference
                // reads as an empty string, so the !! does not throw when the key is absent.
                fragment.view?.findViewById<ProgressView>(R.id.progressView)?.setVisibility(View.VISIBLE)
                fragment.view?.findViewById<ProgressView>(R.id.progressView)?.showProgress()
                (fragment.presenter as TribuneUserDetailPresenter).loginWithCookie(UserPreferences.getInstance(App.context).prefs.getString("token","")!!)
            }
            else ->{
                fragment.view?.findViewById<ProgressView>(R.id.progressView)?.setVisibility(View.VISIBLE)
                fragment.view?.findViewById<ProgressView>(R.id.progressView)?.showProgress()

                // The details are fetched only when SecurePreferences returns a token for this
                // lookup.
                val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("g")

                if(token!= null ){
                    (fragment.presenter as TribuneUserDetailPresenter).fetchDetailByToken(token)
                }
            }
        }
    }

}
