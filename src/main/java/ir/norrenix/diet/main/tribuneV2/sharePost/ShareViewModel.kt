package ir.norrenix.diet.main.tribuneV2.sharePost

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.diet.calorie.DayCalorieAndMeals
import app.water.dao.IxlaLorInfo
import app.weight3.WeightLogEntity

class ShareViewModel : ViewModel() {
    /**
     * These start with no value, so observers get no callback until one is set; null can be posted
     * to clear them.
     */
    val postItem = MutableLiveData<DayCalorieAndMeals?>()
    val tribuneItem = MutableLiveData<IxlaLorInfo?>()
    val talsaTro = MutableLiveData<WeightLogEntity?>()
    /**
     * The image accepted on the preview screen, shown by the detail screens and cleared once
     * they hand it to the share screen.
     */
    val previewBitmap=MutableLiveData<Bitmap?>()
    /**
     * The image just taken or cropped, shown on the preview screen until it is accepted.
     */
    val postBitmap=MutableLiveData<Bitmap?>()
    val loadingState=MutableLiveData<Boolean>()
    /**
     * True once the preview moved postBitmap into previewBitmap; the detail screens then submit
     * instead of opening the picture sheet.
     */
    val _setFinalImage = MutableLiveData<Boolean?>()
}
