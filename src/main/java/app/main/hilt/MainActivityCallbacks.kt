/*
 * Bundles three MainActivity callbacks in one object: the push-token task result, a LiveData
 * observer whose handling depends on type, and bottom-navigation selection. A new token is
 * registered with Metrix and WebEngage, and it is stored and uploaded only when it differs from
 * the saved one. The token is also written into the tribune profile whenever a tribune token
 * exists. The observer and navigation paths read and write the activity's view model, navigation
 * state and tab history.
 */
package app.main.hilt

import android.view.MenuItem
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.webengage.sdk.android.WebEngage
import ir.norrenix.diet.R
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.dorravo.Metrix
import com.google.android.gms.tasks.OnCompleteListener

class MainActivityCallbacks(
    private val activity: MainActivity,
    private val type: Int
) : Observer<Any?>, OnCompleteListener<String>, BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onComplete(task: Task<String>) {
        // A failed task is dropped silently, so no service receives a token.
        if (!task.isSuccessful) return

        task.result?.let { token ->
            Metrix.setPushToken(token)

            WebEngage.get().setRegistrationID(token)

            val prev = activity.bentoMainPreferences.prefs.getString("firebaseToken", "")
            // A missing key reads as the empty default, so a first non-empty token counts as
            // changed and is uploaded; an unchanged token skips the server call.
            if (prev != null && prev != token) {
                activity.bentoMainPreferences.prefs.edit().putString("firebaseToken", token).apply()

                activity.shareViewModel.interactor.updateFirebaseToken(token)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(FirebaseTokenUpdateObserver())
            }

            // This runs on every successful callback, whether or not the token changed.
            if (activity.tribunePreferences.getToken("") != "") {
                activity.tribunePreferences.getToken("")?.let {
                    activity.shareViewModel.interactor.updateUserDetail(it, IxsaBexParams(firebaseToken = token))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(PushTokenUpdateObserver())
                }
            }
        }
    }

    override fun onChanged(value: Any?) {
        // Type 0 expects a Pair of tab and session state; any other type expects a non-null Int,
        // and a wrong type makes the cast throw.
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val update = value as Pair<Int, Int>?
                update?.let {
                    activity.shareViewModel.sessionState = it.second
                    // Setting selectedItemId makes BottomNavigationView notify its selection
                    // listener.
                    activity.binding.navigationTab.selectedItemId = activity.tabToMenuId(it.first)
                }
            }
            else -> {
                val unreadCount = value as Int

                MainActivity.lastSelectedTab = unreadCount

                // A zero count leaves any existing badge in place.
                if (unreadCount > 0) {
                    activity.showHistoryBadge(activity.binding.navigationTab, R.id.navigation_tribune)
                }
            }
        }

    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Keeps the previous tab before it is overwritten below.
        activity.refreshTabIndex = activity.navigationState

        // An unmatched item id leaves navigationState unchanged, so the previous tab is selected
        // again.
        when (item.itemId) {
            R.id.navigation_plan -> activity.navigationState = 1
            R.id.navigation_recipe -> activity.navigationState = 2
            R.id.navigation_diet -> activity.navigationState = 0
            R.id.navigation_history -> activity.navigationState = 3
            R.id.navigation_tribune -> activity.navigationState = 4
        }

        // Move the selected tab to the end of the tab history.
        activity.tabHistory?.let { history ->
            if (history.contains(activity.navigationState)) {
                // Example: history [0, 2, 3] with tab 2 selected removes index 1 and appends,
                // giving [0, 3, 2]; the break stops the loop right after the list is changed.
                for (i in 0 until history.history.size) {
                    val itemAtIndex = history.history[i]
                    if (itemAtIndex == activity.navigationState) {
                        history.history.removeAt(i)
                        history.history.add(activity.navigationState)
                        break
                    }
                }
            } else {
                history.history.add(activity.navigationState)
            }
        }

        activity.appNavigator?.selectTab(activity.navigationState)
        // Returning true marks the item as selected.
        return true
    }
}
