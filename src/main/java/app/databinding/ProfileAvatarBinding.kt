/*
 * Shows an avatar image and a caption fed by two string setters. No LiveData is involved, so
 * nothing is observed and onFieldChange always returns false. The setters store their argument
 * crosswise: the value passed to setTitle goes into mSubtitle and becomes the Glide image source.
 * The value passed to setSubtitle goes into mTitle and becomes titleView's text.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.Glide
import androidx.appcompat.content.res.AppCompatResources
import ir.norrenix.diet.R
import ir.norrenix.diet.utils.CircleImageView
import android.widget.LinearLayout

open class ProfileAvatarBinding : AvatarBinding {

    val titleView : TextView
    var mDirtyFlags: Long = -1L;



    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent,
            root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    /**
     * The 0 is the count of observed local fields. Slots 0 to 2 of the mapped array are the
     * container, the avatar and titleView.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent,
            root, 0, bindings[1] as CircleImageView?, bindings[0] as LinearLayout?)
    {
        this.avatar.setTag(null);
        this.titleView = bindings[2] as TextView; this.titleView.setTag(null);
        this.container.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * 0x4 lies in both masks tested by executeBindings, 6 for the image and 5 for the text, so a
     * full refresh redoes both.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public override fun onFieldChange(localFieldId : Int, `object` : Any?, fieldId : Int) : Boolean{
        return false;
    }

    /**
     * Bit 2 triggers only the image branch (mask 6). The id 6 passed to notifyPropertyChanged
     * matches setVariable.
     */
    override fun setTitle(title: String?) {
        this.mSubtitle = title;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 1 triggers only the text branch (mask 5). The id 69 passed to notifyPropertyChanged
     * matches setVariable.
     */
    override fun setSubtitle(subtitle: String?) {
        this.mTitle = subtitle;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    override fun executeBindings() {
        var dirtyFlags: Long;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        val title: String? = this.mTitle;
        val subtitle: String? = this.mSubtitle;
        val dirtyFlagsAndL: Long = dirtyFlags and 5L;
        if (dirtyFlags and 6L != 0L) {
            val imageView: ImageView = this.avatar;
            val myGlideCircleCropRoundedCorners: Drawable? = AppCompatResources.getDrawable(imageView.context,R.drawable.avatar);
            // A null value, an empty one or the text "null" is replaced by a fixed string.
            // R.drawable.avatar shows as the placeholder while loading and as the fallback if the
            // load fails. Glide.with(imageView) ties the request to that view, and into replaces
            // any earlier request on it.
            Glide
                    .with(imageView)
                    .load(if (subtitle == null || subtitle == "null" || subtitle == "") "fd" else subtitle)
                    .error(myGlideCircleCropRoundedCorners)
                    .placeholder(myGlideCircleCropRoundedCorners)
                    .into(imageView);
        }
        if (dirtyFlagsAndL != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            6 -> setTitle(variable as String?)
            69 -> setSubtitle(variable as String?)
            else -> return false
        }
        return true
    }
}
