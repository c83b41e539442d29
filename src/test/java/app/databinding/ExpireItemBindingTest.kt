package app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import ir.norrenix.diet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A kitchen row (kitchen_list_item), inflated through DataBindingUtil and the app's mapper, as IngredientAdapter
 * binds it: enabled = item selected, selected = edit mode,
 * label = description, subtitle = expiry date, hint = amount and name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpireItemBindingTest {

    private fun row(enabled: Boolean, editMode: Boolean, description: String?, expiry: String?) =
        DataBindingUtil.inflate<ExpireItemBinding>(LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.kitchen_list_item, null, false).apply {
            setEnabled(enabled)
            setSelected(editMode)
            setLabel(description)
            setSubtitle(expiry)
            setHint("2 kg rice")
            executePendingBindings()
        }

    @Test
    fun theExpiryAndTheNoteIconShowOnlyWhenTheItemHasThem() {
        val dated = row(false, false, "for the soup", "1403/01/05")
        assertEquals(View.VISIBLE, dated.container.visibility)
        assertEquals("1403/01/05", dated.titleText.text.toString())
        assertEquals(View.VISIBLE, dated.icon.visibility)
        assertEquals("2 kg rice", dated.descriptionText.text.toString())

        val plain = row(false, false, "", "")
        assertEquals(View.GONE, plain.container.visibility)
        assertEquals(View.GONE, plain.icon.visibility)
        assertEquals(View.GONE, row(false, false, null, null).container.visibility)
    }

    @Test
    fun theCheckShowsInEditModeOnlyAndFollowsTheSelection() {
        val chosen = row(true, true, null, null)
        assertEquals(View.VISIBLE, chosen.radioButton.visibility)
        assertTrue(chosen.radioButton.isChecked)
        assertFalse(row(false, true, null, null).radioButton.isChecked)

        assertEquals(View.GONE, row(false, false, null, null).radioButton.visibility)
    }
}
