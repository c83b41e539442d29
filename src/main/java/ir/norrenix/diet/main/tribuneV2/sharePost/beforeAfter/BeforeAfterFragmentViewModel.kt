/*
 * Holds before and after bitmaps, a timestamp and a selected date as LiveData, shared across the
 * activity and reset by BeforeAfterFragment.onDestroy.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.beforeAfter

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BeforeAfterFragmentViewModel : ViewModel() {

    var beforeBitmap = MutableLiveData<Bitmap>()

    var afterBitmap = MutableLiveData<Bitmap>()

    var timestamp = MutableLiveData<Long>(System.currentTimeMillis())

    var selectedDate = MutableLiveData<Long>()

}
