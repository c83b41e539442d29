/*
 * Declares the views and the variable holders of a profile actions layout for a subclass to fill.
 * The constructor passes localFieldCount to ViewDataBinding and stores each view it receives in a
 * final field. The six abstract setters leave it to the subclass how each variable reaches the
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ProfileActionsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.LinearLayout wrapper;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.LinearLayout actionsLayout;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final android.widget.Button extraButton;
    @NonNull
    public final android.widget.TextView extraText;
    /**
     * These hold the last values set through the setters; they are public and not final, so a
     * subclass can assign them.
     */
    public Boolean mBadgeVisible;
    public Boolean mIconVisible;
    public Boolean mDividerVisible;
    public String mPrimaryText;
    public String mSecondaryText;
    public Integer mCount;

    public ProfileActionsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.Button confirmButton
        , android.widget.LinearLayout wrapper
        , android.widget.Button cancelButton
        , android.widget.LinearLayout actionsLayout
        , android.widget.TextView messageText
        , android.widget.LinearLayout container
        , android.widget.RelativeLayout layout
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.Button extraButton
        , android.widget.TextView extraText
    ) {
        // localFieldCount is the number of observable local fields that ViewDataBinding tracks for
        // this binding.
        super(bindingComponent, root, localFieldCount);
        // Views are stored as given; nothing here checks them for null.
        this.confirmButton = confirmButton;
        this.wrapper = wrapper;
        this.cancelButton = cancelButton;
        this.actionsLayout = actionsLayout;
        this.messageText = messageText;
        this.container = container;
        this.itemList = itemList;
        this.extraButton = extraButton;
        this.extraText = extraText;
    }

    /**
     * Each setter accepts null; how a value reaches the views depends on the subclass.
     */
    public abstract void setBadgeVisible(@Nullable Boolean badgeVisible);

    public abstract void setIconVisible(@Nullable Boolean iconVisible);

    public abstract void setDividerVisible(@Nullable Boolean dividerVisible);

    public abstract void setPrimaryText(@Nullable String primaryText);

    public abstract void setSecondaryText(@Nullable String secondaryText);

    public abstract void setCount(@Nullable Integer count);
}
