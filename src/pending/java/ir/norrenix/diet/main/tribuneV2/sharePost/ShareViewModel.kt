package ir.norrenix.diet.main.tribuneV2.sharePost

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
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
    val previewBitmap=LiveData<Bitmap>()
    val postBitmap=LiveData<Bitmap>()
    val loadingState=MutableLiveData<Boolean>()
}
