// The first commit's branches of CallbackDispatcher whose work its callers now do as lambdas; kept waiting here, not compiled.
package app.hilt.waterhistory

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import function.MapFunction
import ir.norrenix.diet.main.dashboard.weightHistory.main.view.WeightHistoryActivity
import ir.norrenix.diet.main.diet.elviTia.view.ElviTiaActivity
import ir.norrenix.diet.main.tribun.postDetail.view.TribunePostDetailActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import mvp.BasePresenter

// Each constructor picks the behaviour that [kind] selects in the callbacks below.
class CallbackDispatcher private constructor(
    val kind: Int,
    val receiver: Any,) :
    TabLayoutMediator.TabConfigurationStrategy,
    ActivityResultCallback<ActivityResult>,
    BasePresenter.ViewAction<Any?>,
    Observer<Any?>,
    MapFunction<Any?, Any?> {

    constructor(receiver: WeightHistoryActivity) : this(1, receiver)

    constructor(receiver: ElviTiaActivity) : this(2, receiver)

    constructor(receiver: TribunePostDetailActivity) : this(9, receiver)

    constructor(receiver: TribuneUserProfileActivity) : this(27, receiver)

    /**
     * Only kinds 0, 1, 14 and 28 are meant to arrive here. Any other kind falls into the last
     * branch and fails its cast. The position must be within the receiver's tabTitles range.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            1 -> {
                val activity = receiver as WeightHistoryActivity
                tab.b(activity.tabTitles[position])
            }
        }
    }

    /**
     * A resultCode of -1 is Activity.RESULT_OK. Only kinds 2, 9, 23, 24, 26 and 27 belong here,
     * and any other kind ends in the last branch's cast.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            2 -> {
                val activity = receiver as ElviTiaActivity
                if (result.resultCode == -1) {
                    activity.refreshCheatDays()
                    // Passes RESULT_OK on to this activity's own caller so it can refresh too.
                    activity.setResult(-1)
                }
            }

            9 -> {
                val activity = receiver as TribunePostDetailActivity
                if (result.resultCode == -1) {
                    activity.loadPostDetail()
                } else {
                    // Any result other than OK closes the post screen instead of reloading it.
                    activity.finish()
                }
            }

            else -> {
                // This branch is reached for kind 27.
                val activity = receiver as TribuneUserProfileActivity
                if (result.resultCode == -1) {
                    activity.navigateToProfileGraph()
                } else {
                    activity.finish()
                }
            }
        }
    }
}
