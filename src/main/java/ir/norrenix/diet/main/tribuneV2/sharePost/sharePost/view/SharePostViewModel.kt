/*
 * Holds the share-post state as fields that callers read and set directly, since it has no
 * methods. All of them are LiveData except caption, a plain string whose changes notify no
 * observer.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.tribune.search.GarleRenMutualTagAndUser
import tribune.post.TribuneRepository

class SharePostViewModel(val context: Context, val shareIntractor: TribuneRepository) :
  ViewModel() {

  var bitmap = MutableLiveData<Bitmap?>()

  var errorMessage = MutableLiveData("")

  var shareItems = MutableLiveData<List<GarleRenMutualTagAndUser>?>()

  var caption: String = ""

  /**
   * Starts with no value, so observers see nothing and reads return null until something is
   * posted; finished behaves the same way.
   */
  var loading = MutableLiveData<Boolean>()

  var captureEnabled = MutableLiveData(false)

  var submitEnabled = MutableLiveData(false)

  var progressVisible = MutableLiveData(false)

  var editable = MutableLiveData(false)

  var waterMode = MutableLiveData(false)

  var sharing = MutableLiveData(false)

  var uploading = MutableLiveData(false)

  var finished = MutableLiveData<Boolean>()

  var navigationEvent = MutableLiveData<String>()
}
