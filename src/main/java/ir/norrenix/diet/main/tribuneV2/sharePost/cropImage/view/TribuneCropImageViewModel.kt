/*
 * Holds the crop screen's image paths as LiveData, as a list and as a single path, with its
 * repository supplied through Hilt constructor injection.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.cropImage.view

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import gallery.image.CropImageRepository

class TribuneCropImageViewModel @ViewModelInject constructor(
    private val tribuneCropImageIntractorAbstraction: CropImageRepository
) : ViewModel()  {

    var paths= MutableLiveData<List<String>>()
    var path= MutableLiveData<String>()

}
