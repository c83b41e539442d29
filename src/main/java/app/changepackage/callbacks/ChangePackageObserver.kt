/*
 * Observes the change-package view model for the bottom sheet and, as the tab strategy, titles
 * each tab from tabTitles. The type code picks the reaction: 1 shows or cancels the progress
 * dialog, 2 shows a short toast, and any other code cancels the dialog and, on true, notifies the
 * listener and dismisses.
 */
package app.changepackage.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ChangePackageObserver(private val owner: ChangePackageBottomSheet, private val type: Int) : Observer<Any?>, TabLayoutMediator.TabConfigurationStrategy {
	override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
		tab.setText(owner.tabTitles[position])
	}

	override fun onChanged(t: Any?) {
		when (type) {
			1 -> { // Loading state
				val isLoading = t as Boolean
				if (isLoading) owner.loadingDialog?.show() else owner.loadingDialog?.cancel()
			}

			2 -> { // Toast messages
				val message = t as String?
				Toast.makeText(owner.getContext(), message, 0).show()
			}

			else -> { // Package changed
				val changed = t as Boolean?
				owner.loadingDialog?.cancel()
				if (changed != null && changed) {
					owner.listener?.onPackageChanged()
					owner.dismiss()
				}
			}
		}
	}
}
