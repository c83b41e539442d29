/*
 * Connects a settings screen layout to a SettingViewModel through Android data binding, pushing
 * LiveData values into views and writing three switches back into the model. The constructor maps
 * the inflated views into an 80-slot array, checks the included layout, clears view tags and marks
 * everything dirty. LiveData changes arrive through onFieldChange and a new view model through
 * setViewModel; each one ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock, reads only the LiveData whose bits are set, and
 * updates only the views that depend on them.
 */
package app.databinding

import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import android.content.res.Resources
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import persiandate.PersianDate
import ir.norrenix.diet.R
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel
import ir.norrenix.diet.user.data.remote.params.RegisterUserParams
import app.diet.util.DateUtils
import androidx.viewbinding.ViewBindings
import java.util.Calendar

/**
 * Each array index passed to the superclass is a slot filled by mapBindings; slots 18 to 79 come
 * from the sViewsWithIds table below (for example R.id.toolbar is slot 19, cast here to Toolbar),
 * so an index and its cast must match that table and the layout. The 10 is the number of
 * observable local fields, which matches the LiveData slots 0 to 9 used in executeBindings and
 * onFieldChange.
 */
class SettingsFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SettingBinding(
    bindingComponent, root, 10,
    bindings[67] as TextView?,
    bindings[12] as Switch?,
    bindings[58] as AppCompatImageView?,
    bindings[57] as TextView?,
    bindings[5] as TextView?,
    bindings[37] as AppCompatImageView?,
    bindings[36] as TextView?,
    bindings[52] as Switch?,
    bindings[53] as AppCompatImageView?,
    bindings[50] as ConstraintLayout?,
    bindings[51] as TextView?,
    bindings[9] as TextView?,
    bindings[48] as AppCompatImageView?,
    bindings[47] as TextView?,
    bindings[54] as LinearLayout?,
    bindings[55] as TextView?,
    bindings[65] as TextView?,
    bindings[18] as AppBarLayout?,
    bindings[22] as AppCompatImageView?,
    bindings[21] as TextView?,
    bindings[3] as TextView?,
    bindings[34] as AppCompatImageView?,
    bindings[32] as ConstraintLayout?,
    bindings[33] as TextView?,
    bindings[44] as AppCompatImageView?,
    bindings[42] as ConstraintLayout?,
    bindings[43] as TextView?,
    bindings[69] as CardView?,
    bindings[73] as CardView?,
    bindings[16] as RadioButton?,
    bindings[74] as AppCompatImageView?,
    bindings[72] as ConstraintLayout?,
    bindings[75] as TextView?,
    bindings[35] as View?,
    bindings[45] as View?,
    bindings[27] as View?,
    bindings[31] as View?,
    bindings[59] as View?,
    bindings[38] as View?,
    bindings[49] as View?,
    bindings[63] as View?,
    bindings[7] as TextView?,
    bindings[40] as AppCompatImageView?,
    bindings[6] as ConstraintLayout?,
    bindings[39] as TextView?,
    bindings[1] as TextView?,
    bindings[26] as AppCompatImageView?,
    bindings[24] as ConstraintLayout?,
    bindings[25] as TextView?,
    bindings[2] as TextView?,
    bindings[30] as AppCompatImageView?,
    bindings[28] as ConstraintLayout?,
    bindings[29] as TextView?,
    bindings[15] as RadioButton?,
    bindings[70] as AppCompatImageView?,
    bindings[68] as ConstraintLayout?,
    bindings[71] as TextView?,
    bindings[79] as ConstraintLayout?,
    bindings[56] as ConstraintLayout?,
    bindings[4] as ConstraintLayout?,
    bindings[46] as ConstraintLayout?,
    bindings[10] as ShimmerFrameLayout?,
    bindings[76] as ConstraintLayout?,
    bindings[77] as TextView?,
    bindings[78] as View?,
    bindings[19] as Toolbar?,
    bindings[20] as RelativeLayout?,
    bindings[41] as TextView?,
    bindings[23] as TextView?,
    bindings[14] as Switch?,
    bindings[64] as ConstraintLayout?,
    bindings[66] as TextView?,
    bindings[13] as Switch?,
    bindings[62] as AppCompatImageView?,
    bindings[60] as ConstraintLayout?,
    bindings[61] as TextView?) {

    // Builds the view array by walking the root with an 80-entry capacity, using sViewsWithIds to
    // place views that are found by ID, and then hands it to the private constructor.
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 80, null, sViewsWithIds)
    )

    // Two-way path for notificationSwitch: when the user toggles it, the checked state is written
    // into the view model's isRefreshing LiveData, which executeBindings also reads to set this
    // switch. A missing view model or a null LiveData drops the change silently.
    @JvmField
    var switch1Listener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val isChecked = this@SettingsFragmentBinding.notificationSwitch.isChecked
            val viewModel = this@SettingsFragmentBinding.mViewModel
            if (viewModel != null) {
                val liveData = viewModel.isRefreshing
                if (liveData != null) {
                    liveData.value = isChecked
                }
            }
        }
    }

    // Two-way path for waterSwitch: the checked state is copied into waterReminderEnabled, the
    // same LiveData that drives the switch under mask 0xe00. It does nothing while no view model
    // is set.
    @JvmField
    var switch2Listener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val isChecked = this@SettingsFragmentBinding.waterSwitch.isChecked
            val viewModel = this@SettingsFragmentBinding.mViewModel
            if (viewModel != null) {
                val liveData = viewModel.waterReminderEnabled
                if (liveData != null) {
                    liveData.value = isChecked
                }
            }
        }
    }

    // Two-way path for emailSwitch: the checked state is written into isSuccess, which
    // executeBindings reads back under mask 0xc20. A null view model or LiveData makes it a no-op.
    @JvmField
    var switch3Listener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val isChecked = this@SettingsFragmentBinding.emailSwitch.isChecked
            val viewModel = this@SettingsFragmentBinding.mViewModel
            if (viewModel != null) {
                val liveData = viewModel.isSuccess
                if (liveData != null) {
                    liveData.value = isChecked
                }
            }
        }
    }

    // Bits 0 to 9 mark a changed LiveData slot, with the same numbers as in onFieldChange. Bit
    // 0x400 marks a new view model and bit 0x800 marks a full invalidation. The starting value -1
    // sets every bit, but the init block replaces it with 0x800 through invalidateAll. Every read
    // and write of this field takes the lock on this object.
    @JvmField
    var mDirtyFlags: Long = -1L

    // Slot 8 of the view array, exposed directly; executeBindings shows or hides it from
    // isBlogUser.
    @JvmField
    val container: LinearLayout

    // Clearing the tags of the bound views and the root removes the layout markers they carried,
    // so their tags are free for other uses once mapping is done.
    init {
        notificationSwitch.tag = null
        mobile.tag = null
        pageStatus.tag = null
        birthDay.tag = null
        dark.tag = null
        email.tag = null
        emailLayout.tag = null
        gender.tag = null
        height.tag = null
        light.tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        (bindings[11] as LinearLayout).tag = null
        // The included layout must contain all of its required children
        if (bindings[17] != null) {
            // The IDs are checked in a fixed order and only the first one missing is reported; for
            // example, if both arrow_2 and tribuneTitle are absent, the error names arrow_2. When
            // slot 17 is null, the check is skipped.
            val includeRoot = bindings[17] as View
            val missingId: Int? = when {
                ViewBindings.findChildViewById<AppCompatImageView>(includeRoot, R.id.arrow_1) == null -> R.id.arrow_1
                ViewBindings.findChildViewById<AppCompatImageView>(includeRoot, R.id.arrow_2) == null -> R.id.arrow_2
                ViewBindings.findChildViewById<TextView>(includeRoot, R.id.tribuneTitle) == null -> R.id.tribuneTitle
                ViewBindings.findChildViewById<View>(includeRoot, R.id.view_flcas_2) == null -> R.id.view_flcas_2
                ViewBindings.findChildViewById<View>(includeRoot, R.id.view_flcas_3) == null -> R.id.view_flcas_3
                else -> null
            }
            if (missingId != null) {
                // The resource entry name makes the exception message readable. The thrown
                // NullPointerException aborts construction, so no binding object is ever returned
                // for a broken include.
                val resourceName = includeRoot.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        // Assigned here instead of in the superclass call; it must be set before its tag is
        // cleared and before any executeBindings pass reads it.
        container = bindings[8] as LinearLayout
        container.tag = null
        mobileLayout.tag = null
        shimmer.tag = null
        waterSwitch.tag = null
        emailSwitch.tag = null
        // Storing this binding on the root under R.id.dataBinding lets code that has only the root
        // view find the binding.
        root.setTag(R.id.dataBinding, this)
        // Runs last so the first rebind sees bit 0x800, which makes every block in executeBindings
        // run and installs the switch listeners.
        invalidateAll()
    }

    // Reads each LiveData whose bit is set, works out text, checked states and visibility in
    // locals, and only then writes to views under the same masks. Every mask includes 0x400 and
    // 0x800, so a new view model or a full invalidation refreshes everything. For example, if only
    // email changed, dirtyFlags is 0x1: only the email block runs, and at the end only email and
    // emailLayout are touched.
    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The view model is read once, so a concurrent setViewModel cannot mix two models in one
        // pass; a null model leaves every LiveData null and every value at its default.
        val viewModel = mViewModel
        var privacy: String? = null
        var isSuccess = false
        var isDarkModeEnable = false
        var isRefreshing = false
        var emailText: String? = null
        var genderText: String? = null
        var heightText: String? = null
        var isPrivacyEmpty = false
        var mobileText: String? = null
        var isWaterNotify = false
        var isLightMode = false
        var loadingVisibility = 0
        var birthDate: String? = null
        var emailVisibility = 0
        var mobileVisibility = 0
        var isBlogVisible = 0

        // 0xfff covers bits 0 to 11. When none is set there is nothing to read, and the locals
        // stay at their defaults, but the view writes below are also skipped because their masks
        // test the same bits.
        if ((dirtyFlags and 0xfffL) != 0L) {
            // 0xc01 is email's own bit 0x1 plus the view model bit 0x400 and the full-invalidate
            // bit 0x800; each block below follows the same pattern with its own slot bit.
            val emailFlags = dirtyFlags and 0xc01L
            if (emailFlags != 0L) {
                val emailData = viewModel?.email
                // Ties LiveData slot 0 to this binding so that later changes to email come back
                // through onFieldChange with localFieldId 0; passing null drops any earlier
                // observation in that slot.
                updateLiveDataRegistration(0, emailData)
                emailText = emailData?.value
                // Only an empty string counts as empty: a null email gives false here, so
                // emailLayout stays VISIBLE and the text is set to null.
                val isEmailEmpty = emailText?.equals("", ignoreCase = true) ?: false
                if (emailFlags != 0L) {
                    // The bits above 0x800 are set only in the local copy to record which branch
                    // was taken; they never reach mDirtyFlags.
                    dirtyFlags = dirtyFlags or (if (isEmailEmpty) 33554432L else 16777216L)
                }
                emailVisibility = if (isEmailEmpty) View.GONE else View.VISIBLE
            }

            val darkModeFlags = dirtyFlags and 0xc02L
            if (darkModeFlags != 0L) {
                val darkModeData = viewModel?.isDarkMode
                updateLiveDataRegistration(1, darkModeData)
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // value shows dark mode as off.
                isDarkModeEnable = ViewDataBinding.safeUnbox(darkModeData?.value)
                if (darkModeFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isDarkModeEnable) 131072L else 65536L)
                }
                // The light and dark radio buttons always receive opposite values from this one
                // flag.
                isLightMode = !isDarkModeEnable
            }

            val blogFlags = dirtyFlags and 0xc04L
            if (blogFlags != 0L) {
                val blogUserData = viewModel?.isBlogUser
                updateLiveDataRegistration(2, blogUserData)
                val isBlogUser = ViewDataBinding.safeUnbox(blogUserData?.value)
                if (blogFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isBlogUser) 8192L else 4096L)
                }
                // container is VISIBLE only when isBlogUser is true; null or false hides it with
                // GONE.
                isBlogVisible = if (!isBlogUser) View.GONE else View.VISIBLE
            }

            // Mask 0xc08 also guards the setChecked on notificationSwitch, so a change to
            // isRefreshing, including one written by switch1Listener, flows back to the switch.
            if ((dirtyFlags and 0xc08L) != 0L) {
                val refreshingData = viewModel?.isRefreshing
                updateLiveDataRegistration(3, refreshingData)
                isRefreshing = ViewDataBinding.safeUnbox(refreshingData?.value)
            }

            val loadingFlags = dirtyFlags and 0xc10L
            if (loadingFlags != 0L) {
                val loadingData = viewModel?.isTribuneTokenLoading
                updateLiveDataRegistration(4, loadingData)
                val isLoading = ViewDataBinding.safeUnbox(loadingData?.value)
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isLoading) 8388608L else 4194304L)
                }
                // The shimmer is shown only while the token is loading (true to VISIBLE, false or
                // null to GONE), the reverse of the empty-string checks used for email and mobile.
                loadingVisibility = if (!isLoading) View.GONE else View.VISIBLE
            }

            if ((dirtyFlags and 0xc20L) != 0L) {
                val successData = viewModel?.isSuccess
                updateLiveDataRegistration(5, successData)
                isSuccess = ViewDataBinding.safeUnbox(successData?.value)
            }

            val userParamsFlags = dirtyFlags and 0xc40L
            if (userParamsFlags != 0L) {
                val userParamsData = viewModel?.userParams
                updateLiveDataRegistration(6, userParamsData)
                val registerUserParams: RegisterUserParams? = userParamsData?.value
                val heightValue: Int
                val sex: String?
                if (registerUserParams != null) {
                    birthDate = registerUserParams.birthDate
                    sex = registerUserParams.sex
                    heightValue = registerUserParams.height
                } else {
                    heightValue = 0
                    birthDate = null
                    sex = null
                }
                // The match ignores case, so "FEMALE" selects the female string, while null, an
                // empty string or any other value selects the male string.
                val isFemale = sex?.equals("female", ignoreCase = true) ?: false
                if (userParamsFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isFemale) 32768L else 16384L)
                }
                // The int is formatted into the R.string.cm resource; with height 170 the format
                // receives 170, and with no params it receives 0.
                heightText = height.resources.getString(R.string.cm, heightValue)
                genderText = gender.resources
                    .getString(if (isFemale) R.string.female else R.string.male)
            }

            val mobileFlags = dirtyFlags and 0xc80L
            if (mobileFlags != 0L) {
                val usernameData = viewModel?.username
                updateLiveDataRegistration(7, usernameData)
                mobileText = usernameData?.value
                val isMobileEmpty = mobileText?.equals("", ignoreCase = true) ?: false
                if (mobileFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isMobileEmpty) 524288L else 262144L)
                }
                mobileVisibility = if (isMobileEmpty) View.GONE else View.VISIBLE
            }

            // 0xd00 is the privacy bit 0x100 plus 0x400 and 0x800; the same mask guards
            // privacyStatus and the pageStatus text below.
            val privacyFlags = dirtyFlags and 0xd00L
            if (privacyFlags != 0L) {
                val privacyData = viewModel?.privacyPolicy
                updateLiveDataRegistration(8, privacyData)
                privacy = privacyData?.value
                // A null privacy value gives false here, so it is not treated as empty and follows
                // the non-empty path.
                isPrivacyEmpty = privacy?.equals("", ignoreCase = true) ?: false
                if (privacyFlags != 0L) {
                    if (isPrivacyEmpty) {
                        dirtyFlags = dirtyFlags or 0x200000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100000L
                    }
                }
            }

            if ((dirtyFlags and 0xe00L) != 0L) {
                val waterReminderData = viewModel?.waterReminderEnabled
                updateLiveDataRegistration(9, waterReminderData)
                isWaterNotify = ViewDataBinding.safeUnbox(waterReminderData?.value)
            }
        }

        // An empty privacy value is shown as public
        var isPublic = if ((dirtyFlags and 0x100000L) != 0L && privacy != null) {
            // The 0x100000 bit was set above only for non-empty or null privacy. Traced cases:
            // "Public" gives true, "private" gives false, null fails the null check and gives
            // false, and an empty string skips this test and is corrected just below.
            privacy.equals("public", ignoreCase = true)
        } else {
            false
        }
        val privacyFlags = dirtyFlags and 0xd00L
        var privacyStatus: String? = null
        if (privacyFlags != 0L) {
            // Because this correction runs after the comparison, an empty value ends up public no
            // matter what the comparison gave.
            if (isPrivacyEmpty) {
                isPublic = true
            }
            if (privacyFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (isPublic) 134217728L else 67108864L)
            }
            val resources: Resources
            val textRes: Int
            if (isPublic) {
                resources = pageStatus.resources
                textRes = R.string._public
            } else {
                resources = pageStatus.resources
                textRes = R.string._private
            }
            // The string comes from pageStatus's own resources, so it follows that view's
            // configuration; it is computed only when the privacy mask is set.
            privacyStatus = resources.getString(textRes)
        }

        // Sets the switch from isRefreshing; the inverse listener installed below writes user
        // toggles back into the same LiveData.
        if ((dirtyFlags and 0xc08L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(notificationSwitch, isRefreshing)
        }
        // Only bit 0x800 installs the listeners, so they are attached once after construction or
        // invalidateAll and not again for each new view model; they read mViewModel when they
        // fire, so they follow a later setViewModel anyway.
        if ((dirtyFlags and 0x800L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(notificationSwitch, null, switch1Listener)
            CompoundButtonBindingAdapter.setListeners(waterSwitch, null, switch2Listener)
            CompoundButtonBindingAdapter.setListeners(emailSwitch, null, switch3Listener)
        }
        // An empty username hides mobileLayout with GONE, while a null one leaves it VISIBLE with
        // null text.
        if ((dirtyFlags and 0xc80L) != 0L) {
            TextViewBindingAdapter.setText(mobile, mobileText)
            mobileLayout.visibility = mobileVisibility
        }
        if ((dirtyFlags and 0xd00L) != 0L) {
            TextViewBindingAdapter.setText(pageStatus, privacyStatus)
        }
        // The same mask as the user params block, so the birthday, gender and height views are
        // refreshed together; the raw birthDate string is also logged under the tag "TAG".
        if ((dirtyFlags and 0xc40L) != 0L) {
            val birthDayView = birthDay
            Log.d("TAG", "convertBirthDay: $birthDate")
            // The birthday is shown only when the string parses as a Long; a null or non-numeric
            // value leaves birthDay's current text as it is.
            if (birthDate?.toLongOrNull() != null) {
                val calendar = DateUtils.getCalendar(birthDate.toLong())
                val persianDate = PersianDate()
                if (calendar != null) {
                    // Calendar.MONTH counts from 0, so one is added before passing it on; for
                    // example a January date gives 0 + 1 = 1. If getCalendar returns null, the
                    // PersianDate is formatted without being set.
                    persianDate.setGregorianDate(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH)
                    )
                }
                birthDayView.text = persianDate.format()
            }
            TextViewBindingAdapter.setText(gender, genderText)
            TextViewBindingAdapter.setText(height, heightText)
        }
        // Both radio buttons are updated in the same pass, so dark and light never show the same
        // state after a rebind.
        if ((dirtyFlags and 0xc02L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(dark, isDarkModeEnable)
            CompoundButtonBindingAdapter.setChecked(light, isLightMode)
        }
        if ((dirtyFlags and 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(email, emailText)
            emailLayout.visibility = emailVisibility
        }
        // Uses the visibility worked out from isBlogUser; with no view model it is GONE.
        if ((dirtyFlags and 0xc04L) != 0L) {
            container.visibility = isBlogVisible
        }
        if ((dirtyFlags and 0xc10L) != 0L) {
            shimmer.visibility = loadingVisibility
        }
        // Reflects waterReminderEnabled; null reads as unchecked through safeUnbox.
        if ((dirtyFlags and 0xe00L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(waterSwitch, isWaterNotify)
        }
        // Reflects isSuccess; switch3Listener writes user toggles on emailSwitch back into that
        // same LiveData.
        if ((dirtyFlags and 0xc20L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(emailSwitch, isSuccess)
        }
    }

    // The field is set before the flag so the next executeBindings reads the new model. Bit 0x400
    // is part of every mask, so all ten LiveData slots are registered again against the new model
    // and every view is refreshed. The id 113 is the one setVariable maps to the view model.
    override fun setViewModel(viewModel: SettingViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(113)
        requestRebind()
    }

    // Returns true only for id 113; any other id is rejected with false and nothing changes.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            113 -> setViewModel(variable as SettingViewModel?)
            else -> return false
        }
        return true
    }

    // Any set bit, including high bits, counts as pending; the check runs under the same lock as
    // the writers.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    // Assigning 2048 (0x800) replaces any pending slot bits instead of adding to them; that is
    // enough because 0x800 is in every mask, so the next pass reads and writes everything.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2048
        }
        requestRebind()
    }

    // Called when an observed LiveData from updateLiveDataRegistration changes. localFieldId is
    // the slot number, and the matching bit is 1 shifted left by it; for example slot 6
    // (userParams) sets 0x40. Returning true tells the caller a rebind is needed, and an unknown
    // slot returns false.
    public override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int
    ): Boolean {
        var handled = true
        when (localFieldId) {
            0 -> {
                // Only fieldId 0 marks the slot dirty; any other fieldId leaves the flags
                // unchanged and returns false.
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                } else {
                    handled = false
                }
                return handled
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
                } else {
                    handled = false
                }
                return handled
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
                } else {
                    handled = false
                }
                return handled
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
                } else {
                    handled = false
                }
                return handled
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
                } else {
                    handled = false
                }
                return handled
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
                } else {
                    handled = false
                }
                return handled
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
                } else {
                    handled = false
                }
                return handled
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
                } else {
                    handled = false
                }
                return handled
            }
            8 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
                } else {
                    handled = false
                }
                return handled
            }
            9 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
                } else {
                    handled = false
                }
                return handled
            }
            else -> return false
        }
    }

    // Maps view IDs to slots in the array that mapBindings fills. Indices 18 to 79 here must match
    // the casts in the superclass call, and 80 is the array size passed to mapBindings.
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Putting an ID makes mapBindings store the view found with that ID at the given
            // index; an ID absent from the layout leaves its slot null, which the nullable casts
            // accept.
            sViewsWithIds.put(R.id.appBarLayout, 18)
            sViewsWithIds.put(R.id.toolbar, 19)
            sViewsWithIds.put(R.id.toolbarRel, 20)
            sViewsWithIds.put(R.id.base_toolbar_title, 21)
            sViewsWithIds.put(R.id.back, 22)
            sViewsWithIds.put(R.id.userInformationTitle, 23)
            sViewsWithIds.put(R.id.genderLayout, 24)
            sViewsWithIds.put(R.id.genderTitle, 25)
            sViewsWithIds.put(R.id.genderArrow, 26)
            sViewsWithIds.put(R.id.dividerGender, 27)
            sViewsWithIds.put(R.id.heightLayout, 28)
            sViewsWithIds.put(R.id.heightTitle, 29)
            sViewsWithIds.put(R.id.heightArrow, 30)
            sViewsWithIds.put(R.id.dividerHeight, 31)
            sViewsWithIds.put(R.id.birthDayLayout, 32)
            sViewsWithIds.put(R.id.birthDayTitle, 33)
            sViewsWithIds.put(R.id.birthDayArrow, 34)
            sViewsWithIds.put(R.id.dividerBirthDay, 35)
            sViewsWithIds.put(R.id.MobileTitle, 36)
            sViewsWithIds.put(R.id.MobileArrow, 37)
            sViewsWithIds.put(R.id.dividerMobile, 38)
            sViewsWithIds.put(R.id.emailTitle, 39)
            sViewsWithIds.put(R.id.emailArrow, 40)
            sViewsWithIds.put(R.id.tribuneTitle, 41)
            sViewsWithIds.put(R.id.blockAccountLayout, 42)
            sViewsWithIds.put(R.id.blockAccountTitle, 43)
            sViewsWithIds.put(R.id.blockAccountArrow, 44)
            sViewsWithIds.put(R.id.dividerBlockAccount, 45)
            sViewsWithIds.put(R.id.pageStatusLayout, 46)
            sViewsWithIds.put(R.id.PageStatusTitle, 47)
            sViewsWithIds.put(R.id.PageStatusArrow, 48)
            sViewsWithIds.put(R.id.dividerPageStatus, 49)
            sViewsWithIds.put(R.id.NotificationLayout, 50)
            sViewsWithIds.put(R.id.NotificationTitle, 51)
            sViewsWithIds.put(R.id.Notification, 52)
            sViewsWithIds.put(R.id.NotificationArrow, 53)
            sViewsWithIds.put(R.id.ReminderLayout, 54)
            sViewsWithIds.put(R.id.ReminderTitle, 55)
            sViewsWithIds.put(R.id.mealLayout, 56)
            sViewsWithIds.put(R.id.MealTitle, 57)
            sViewsWithIds.put(R.id.MealArrow, 58)
            sViewsWithIds.put(R.id.dividerMeal, 59)
            sViewsWithIds.put(R.id.weightLayout, 60)
            sViewsWithIds.put(R.id.weightTitle, 61)
            sViewsWithIds.put(R.id.weightArrow, 62)
            sViewsWithIds.put(R.id.dividerWeight, 63)
            sViewsWithIds.put(R.id.waterLayout, 64)
            sViewsWithIds.put(R.id.WaterTitle, 65)
            sViewsWithIds.put(R.id.waterStatus, 66)
            sViewsWithIds.put(R.id.AppearanceTitle, 67)
            sViewsWithIds.put(R.id.lightLayout, 68)
            sViewsWithIds.put(R.id.card1, 69)
            sViewsWithIds.put(R.id.lightImage, 70)
            sViewsWithIds.put(R.id.lightTitle, 71)
            sViewsWithIds.put(R.id.darkLayout, 72)
            sViewsWithIds.put(R.id.card2, 73)
            sViewsWithIds.put(R.id.darkImage, 74)
            sViewsWithIds.put(R.id.darkTitle, 75)
            sViewsWithIds.put(R.id.support, 76)
            sViewsWithIds.put(R.id.supportText, 77)
            sViewsWithIds.put(R.id.supportText2, 78)
            // The highest index, 79, has to stay below the capacity of 80 passed to mapBindings in
            // the secondary constructor.
            sViewsWithIds.put(R.id.logout, 79)
        }
    }
}
