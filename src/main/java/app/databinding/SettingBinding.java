/*
 * Abstract binding base for a settings screen. Its constructor receives several dozen views and
 * stores some of them in public fields, leaving setViewModel to a subclass. Many views are stored
 * under two or three field names, so a field's name does not tell which view it holds, and the
 * constructor body is the only map. Writing through any alias, such as visibility, text or checked
 * state, changes the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel;

public abstract class SettingBinding extends ViewDataBinding {
    public final Switch darkSwitch;

    public final TextView fontFamilyValue;

    public final TextView profilePasswordText;

    public final AppCompatImageView themeIcon;

    public final TextView textSizeValue;

    public final ConstraintLayout fontContainer;

    public final ConstraintLayout fontSizeContainer;

    public final RadioButton smallRadio;

    public final AppCompatImageView smallIcon;

    public final TextView mediumValue;

    public final ConstraintLayout mediumContainer;

    public final TextView mediumText;

    public final ConstraintLayout sizeLayout3;

    public final TextView largeValue;

    public final ConstraintLayout largeContainer;

    public final RadioButton darkRadio;

    public final AppCompatImageView darkIcon;

    public final ConstraintLayout lightContainer;

    public final ConstraintLayout systemContainer;

    public final ConstraintLayout profileInfo;

    public final ConstraintLayout passwordContainer;

    public final ShimmerFrameLayout shimmerLayout;

    public final ConstraintLayout profileContainer;

    public final View separator;

    public final Switch pushSwitch;

    public final Switch emailSwitch;

    public final ConstraintLayout profilePassword1;

    // The views below are named as SettingMainFragment, SettingClickListener and the layout's
    // implementation (SettingsFragmentBinding) read them; each is one of the constructor's views.

    /** The meal reminders switch (@id/Notification, click code 8). */
    public final Switch notificationSwitch;

    /** The height row (@id/heightLayout, click code 16). */
    public final ConstraintLayout themeContainer;

    /** The FAQ row's unread dot (@id/supportText2). */
    public final View divider;

    /** The weight reminder row (@id/weightLayout, click code 3). */
    public final ConstraintLayout footerContainer;

    /** The water reminders switch (click code 18). */
    public final Switch aboutContainer;

    /** The FAQ / support row (@id/support, click code 17). */
    public final ConstraintLayout logoutContainer;

    public final TextView gender;

    public final TextView height;

    public final TextView birthDay;

    public final ConstraintLayout mobileLayout;

    public final TextView mobile;

    public final ConstraintLayout emailLayout;

    public final TextView email;

    public final TextView pageStatus;

    public final ShimmerFrameLayout shimmer;

    public final RadioButton light;

    public final RadioButton dark;

    public final Switch waterSwitch;

    public SettingViewModel mViewModel;

    /**
     * Arguments must follow this exact order. Many parameters share a type (TextView,
     * ConstraintLayout, Switch), so a misplaced argument compiles and lands in the wrong field.
     * Parameters not assigned below, such as darkLabel, divider1 to divider8 and toolbar, are
     * dropped.
     */
    public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView darkLabel, Switch darkSwitch, AppCompatImageView darkThemeButton, TextView darkThemeText, TextView fontFamilyValue, AppCompatImageView fontFamilySelector, TextView languageValue, Switch notificationSwitch, AppCompatImageView notificationSwitchInfo, ConstraintLayout passwordChange, TextView profilePassword, TextView profilePasswordText, AppCompatImageView progressBar, TextView resumeEmail, LinearLayout root, TextView settingTags, TextView settingTagsHint, AppBarLayout tags, AppCompatImageView themeIcon, TextView themeText, TextView textSizeValue, AppCompatImageView textSizeSelector, ConstraintLayout fontLayout, TextView fontValue, AppCompatImageView fontSelector, ConstraintLayout textSizeLayout, TextView textSizeHint, CardView textSizeCard1, CardView textSizeCard3, RadioButton smallRadio, AppCompatImageView sizeIcon1, ConstraintLayout sizeLayout1, TextView sizeText1, View divider1, View divider2, View divider3, View divider4, View divider5, View divider6, View divider7, View divider8, TextView mediumValue, AppCompatImageView sizeIcon2, ConstraintLayout sizeLayout2, TextView sizeValue2, TextView mediumText, AppCompatImageView sizeIcon3, ConstraintLayout sizeLayout3, TextView sizeValue3, TextView largeValue, AppCompatImageView sizeIcon4, ConstraintLayout sizeLayout4, TextView sizeValue4, RadioButton darkRadio, AppCompatImageView themeIcon2, ConstraintLayout themeLayout1, TextView themeText2, ConstraintLayout themeLayout2, ConstraintLayout themeLayout3, ConstraintLayout profileInfo, ConstraintLayout profilePass, ShimmerFrameLayout profileShimmerIncludeLayout, ConstraintLayout profileLayout, TextView resumeProfile, View separator, Toolbar toolbar, RelativeLayout toolbarWelcomeShare, TextView toolbarWelcomeSubtitle, TextView health, Switch pushSwitch, ConstraintLayout healthLayout, TextView layout, Switch emailSwitch, AppCompatImageView shareCalorie, ConstraintLayout profilePassword1, TextView profilePassword2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.darkSwitch = darkSwitch;
        this.fontFamilyValue = fontFamilyValue;
        this.profilePasswordText = profilePasswordText;
        this.themeIcon = themeIcon;
        this.textSizeValue = textSizeValue;
        // fontContainer and fontSizeContainer take fontLayout and textSizeLayout; no field keeps
        // those parameter names.
        this.fontContainer = fontLayout;
        this.fontSizeContainer = textSizeLayout;
        this.smallRadio = smallRadio;
        // smallIcon holds sizeIcon1. mediumContainer, two lines down, holds sizeLayout2, which
        // emailLayout also holds.
        this.smallIcon = sizeIcon1;
        this.mediumValue = mediumValue;
        this.mediumContainer = sizeLayout2;
        this.mediumText = mediumText;
        this.sizeLayout3 = sizeLayout3;
        this.largeValue = largeValue;
        // largeContainer holds sizeLayout3, the gender row (click code 4).
        this.largeContainer = sizeLayout3;
        this.darkRadio = darkRadio;
        // darkIcon holds themeIcon2, and lightContainer and systemContainer hold themeLayout2 and
        // themeLayout3; themeLayout1 is not stored.
        this.darkIcon = themeIcon2;
        this.lightContainer = themeLayout2;
        this.systemContainer = themeLayout3;
        this.profileInfo = profileInfo;
        // passwordContainer holds profilePass, shimmerLayout holds profileShimmerIncludeLayout,
        // and profileContainer holds profileInfo, the mobile row (click code 9).
        this.passwordContainer = profilePass;
        this.shimmerLayout = profileShimmerIncludeLayout;
        this.profileContainer = profileInfo;
        this.separator = separator;
        this.pushSwitch = pushSwitch;
        this.emailSwitch = emailSwitch;
        this.profilePassword1 = profilePassword1;
        // From here on, fields reuse views stored above. The exceptions are notificationSwitch,
        // themeContainer (sizeLayout4) and logoutContainer (profileLayout), which are the only
        // fields holding those views.
        this.notificationSwitch = notificationSwitch;
        this.themeContainer = sizeLayout4;
        // divider is the same view as separator, and footerContainer the same as profilePassword1.
        this.divider = separator;
        this.footerContainer = profilePassword1;
        // aboutContainer and waterSwitch both hold pushSwitch. For example,
        // waterSwitch.setChecked(true) makes pushSwitch.isChecked() and aboutContainer.isChecked()
        // return true.
        this.aboutContainer = pushSwitch;
        this.logoutContainer = profileLayout;
        // Each text field here shares its view with an earlier field: gender is mediumText, height
        // is largeValue, birthDay is textSizeValue, mobile is fontFamilyValue, email is
        // mediumValue and pageStatus is profilePasswordText.
        this.gender = mediumText;
        this.height = largeValue;
        this.birthDay = textSizeValue;
        // mobileLayout is profileInfo, now the third field holding that view alongside profileInfo
        // and profileContainer.
        this.mobileLayout = profileInfo;
        this.mobile = fontFamilyValue;
        this.emailLayout = sizeLayout2;
        this.email = mediumValue;
        this.pageStatus = profilePasswordText;
        // shimmer and shimmerLayout are the same ShimmerFrameLayout.
        this.shimmer = profileShimmerIncludeLayout;
        // light holds darkRadio and dark holds smallRadio, so light.isChecked() reads the same
        // button as darkRadio.
        this.light = darkRadio;
        this.dark = smallRadio;
        this.waterSwitch = pushSwitch;
    }

    public abstract void setViewModel(SettingViewModel viewModel);
}
