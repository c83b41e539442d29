/*
 * Turns clicks on the before/after screen into actions, with the constructor's actionId choosing
 * which one, so each button gets its own instance. Ids 0 and 1 set the fragment's currentMode and
 * open a picture sheet, 2 navigates up, 3 and 4 open a Persian date picker seeded from the view
 * model, and every other id submits. Submitting reads the bitmaps and date held in
 * beforeAfterViewModel, renders the composed layout into one bitmap and hands it to
 * sharePostViewModel before popping back.
 */
package app.beforeafter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.view.View
import android.widget.Toast
import persiandate.PersianDate
import ir.norrenix.diet.main.tribuneV2.sharePost.beforeAfter.BeforeAfterFragment
import ir.norrenix.diet.utils.datePickerDialog.components.DatePickerCalendar
import app.sharepost.ui.SelectPictureBottomSheet
import androidx.navigation.fragment.findNavController
import java.util.Calendar

/**
 * actionId is matched only against 0 to 4; any other value, negatives included, falls to the
 * submit branch.
 */
class BeforeAfterClickListener(
    private val actionId: Int,
    private val fragment: BeforeAfterFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                // currentMode is set before the sheet is shown, so it already reads "after" while
                // the sheet is open; id 1 does the same with "before".
                fragment!!.currentMode = "after"
                val selectPictureBottomSheet = SelectPictureBottomSheet()
                selectPictureBottomSheet.show(fragment!!.childFragmentManager, selectPictureBottomSheet.tag)
            }

            1 -> {
                fragment!!.currentMode = "before"
                val selectPictureBottomSheet2 = SelectPictureBottomSheet()
                selectPictureBottomSheet2.show(fragment!!.childFragmentManager, selectPictureBottomSheet2.tag)
            }

            2 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment!!).navigateUp()
            }

            3 -> {
                val instance = Calendar.getInstance()
                val time = fragment!!.beforeAfterViewModel.timestamp.value
                // When no timestamp is stored yet, the picker starts from the current time, e.g. a
                // null value on a click today seeds today's Persian date.
                instance.setTimeInMillis((time ?: System.currentTimeMillis()))
                val persianDate = PersianDate(instance)
                fragment!!.imageProcessor = persianDate
                val datePickerCalendar = DatePickerCalendar()
                datePickerCalendar.setDate(persianDate.year, persianDate.month, persianDate.day)
                fragment!!.showDatePickerDialog(datePickerCalendar, "after")
            }

            4 -> {
                val instance2 = Calendar.getInstance()
                // Unlike id 3, which seeds from timestamp, this reads selectedDate, the same value
                // the submit branch requires to be non-null.
                val time2 = fragment!!.beforeAfterViewModel.selectedDate.value
                instance2.setTimeInMillis((time2 ?: System.currentTimeMillis()))
                val persianDate2 = PersianDate(instance2)
                fragment!!.imageProcessor = persianDate2
                val datePickerCalendar2 = DatePickerCalendar()
                datePickerCalendar2.setDate(persianDate2.year, persianDate2.month, persianDate2.day)
                fragment!!.showDatePickerDialog(datePickerCalendar2, "before")
            }

            else -> {
                // Submitting needs both images and the before date, while the after date is not
                // checked. Each missing part shows its own toast.
                if (fragment!!.beforeAfterViewModel.beforeBitmap.value != null && fragment!!.beforeAfterViewModel.afterBitmap.value != null) {
                    // Because the image check is the outer one, a click with an image and the date
                    // both missing shows only the image toast.
                    if (fragment!!.beforeAfterViewModel.selectedDate.value != null) {
                        fragment!!.progressDialog?.show()
                        // binding is forced non-null, so the fragment's view binding must still
                        // exist; otherwise this throws after the progress dialog has been shown.
                        val fragmentBeforeAfterBinding = fragment!!.binding!!
                        fragmentBeforeAfterBinding.afterEditImage.visibility = View.GONE
                        fragmentBeforeAfterBinding.infoImage.visibility = View.GONE
                        fragmentBeforeAfterBinding.beforeEditImage.visibility = View.GONE
                        fragmentBeforeAfterBinding.dividerImage.visibility = View.GONE
                        // Handler() binds to the calling thread's looper, which is the main thread
                        // inside onClick, so the task runs there 50 ms later, once the layout is
                        // drawn without them: the composed layout becomes the post image and the
                        // share screen is shown again.
                        Handler().postDelayed({
                            val layout = fragmentBeforeAfterBinding.mainLayout
                            // Bitmap.createBitmap throws for a zero width or height, so mainLayout
                            // must already be laid out; ARGB_8888 takes 4 bytes per pixel, e.g.
                            // 1080 by 1920 is about 8.3 MB.
                            val image = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
                            layout.draw(Canvas(image))
                            // The image is stored on the share-post view model before
                            // popBackStack, so it is already set when the previous screen returns.
                            fragment.sharePostViewModel.bitmap.value = image
                            fragment.progressDialog?.dismiss()
                            fragment.findNavController().popBackStack()
                        }, 50L)
                    } else {
                        val toastMessage = "لطفا تاریخ قبل را انتخاب کنید"
                        Toast.makeText(fragment!!.context, toastMessage, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    val toastMessage = "لطفا هر دو حالت را انتخاب کنید"
                    Toast.makeText(fragment!!.context, toastMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
