/*
 * Binds a meal card: an emoji icon chosen from the label, a label text formatted from the hint and
 * the color, and a calorie text built from two integers. Five setters each store a value, set one
 * dirty bit under the lock, notify a property id and request a rebind, and setVariable maps ids
 * 77, 63, 66, 12 and 62 to them. executeBindings takes and clears the bits and recomputes only the
 * icon and texts whose masks overlap the set bits, with 0x20 forcing all of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class VelneNexBinding extends CardItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 4);
    }
    public long mDirtyFlags = -1L;

    public VelneNexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the tagged views in 0 to 3, and arrow, which has an id but no binding
        // expression, at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VelneNexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: every value arrives through a setter.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (CardView) bindings[0]
        );
        this.iconView.setTag(null);
        this.countView.setTag(null);
        this.labelView.setTag(null);
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings (0x29, 0x32, 0x24), so the next pass
            // sets the icon and both texts.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Each setter notifies the same id that setVariable uses to route to it (77 here, then 63,
        // 66, 12 and 62).
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setIconRes(@Nullable Integer IconRes) {
        this.mCount = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setColor(@Nullable Integer Color) {
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Count) {
        this.mIconRes = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hintJava_lang_String = mHint;
        java.lang.Integer countJava_lang_Integer = mIconRes;
        java.lang.String labelJava_lang_String = mLabel;
        java.lang.String countJava_lang_IntegerCountCountViewAndroidStringSuggestionCalorieCountJava_lang_Integer = null;
        java.lang.Integer colorJava_lang_Integer = mColor;
        java.lang.String labelViewAndroidStringMealWithCalorieHintJava_lang_StringColorJava_lang_Integer = null;
        java.lang.Integer countJava_lang_Integer1 = mCount;
        boolean countJava_lang_Integer1Int0 = false;
        java.lang.String countJava_lang_IntegerCountCountViewAndroidStringSuggestionCalorieZeroCountJava_lang_IntegerCountCountViewAndroidStringSuggestionCalorieCountJava_lang_Integer = null;

        // 0x29 is the hint bit (0x1), the color bit (0x8) and the full rebind (0x20);
        // mealWithCalorie gets hint and color as its two format arguments, nulls included.
        if ((dirtyFlags & 0x29L) != 0) {
                labelViewAndroidStringMealWithCalorieHintJava_lang_StringColorJava_lang_Integer = labelView.getResources().getString(ir.norrenix.diet.R.string.mealWithCalorie, hintJava_lang_String, colorJava_lang_Integer);
        }
        // 0x32 is 0x2, 0x10 and the full rebind 0x20, the bits set by the two integer setters.
        if ((dirtyFlags & 0x32L) != 0) {

                // safeUnbox turns null into 0, so null, 0 and negative values all take the zero
                // branch below.
                countJava_lang_Integer1Int0 = ViewDataBinding.safeUnbox(countJava_lang_Integer) > 0;
                if ((dirtyFlags & 0x32L) != 0) {
                    if (countJava_lang_Integer1Int0) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
        }
        // 0x24 is the label bit plus the full rebind; setMealEmoji picks the icon from the label
        // string.
        if ((dirtyFlags & 0x24L) != 0) {
            ImageBindingAdapter.setMealEmoji(this.iconView, labelJava_lang_String);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if(countJava_lang_Integer1Int0) {
                    // 0x80 was set above whenever the value is positive, so inside this branch the
                    // check passes and the formatted string is built.
                    if ((dirtyFlags & 0x80L) != 0) {
                                // suggestionCalorie receives countJava_lang_Integer, then
                                // countJava_lang_Integer1, as its format arguments.
                                countJava_lang_IntegerCountCountViewAndroidStringSuggestionCalorieCountJava_lang_Integer = countView.getResources().getString(ir.norrenix.diet.R.string.suggestionCalorie, countJava_lang_Integer, countJava_lang_Integer1);
                    }
                    countJava_lang_IntegerCountCountViewAndroidStringSuggestionCalorieZeroCountJava_lang_IntegerCountCountViewAndroidStringSuggestionCalorieCountJava_lang_Integer = countJava_lang_IntegerCountCountViewAndroidStringSuggestionCalorieCountJava_lang_Integer;
            }
            else {
                    // Example: with a null or 0 value, the countView shows suggestionCalorieZero,
                    // which takes no arguments.
                    countJava_lang_IntegerCountCountViewAndroidStringSuggestionCalorieZeroCountJava_lang_IntegerCountCountViewAndroidStringSuggestionCalorieCountJava_lang_Integer = countView.getResources().getString(ir.norrenix.diet.R.string.suggestionCalorieZero);
            }

            TextViewBindingAdapter.setText(this.countView, countJava_lang_IntegerCountCountViewAndroidStringSuggestionCalorieZeroCountJava_lang_IntegerCountCountViewAndroidStringSuggestionCalorieCountJava_lang_Integer);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelViewAndroidStringMealWithCalorieHintJava_lang_StringColorJava_lang_Integer);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // flag mapping
    // flag 0 (0x1L): hint
    // flag 1 (0x2L): count
    // flag 2 (0x4L): label
    // flag 3 (0x8L): color
    // flag 4 (0x10L): iconRes
    // flag 5 (0x20L): null
    // flag 6 (0x40L): countJava_lang_Integer1Int0
    // flag 7 (0x80L): countJava_lang_Integer1Int0

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (77 == variableId) {
            setHint((String) variable);
        } else if (63 == variableId) {
            setLabel((String) variable);
        } else if (66 == variableId) {
            setIconRes((Integer) variable);
        } else if (12 == variableId) {
            setColor((Integer) variable);
        } else if (62 == variableId) {
            setCount((Integer) variable);
        } else {
            // Ids other than the five handled here return false and set no bits.
            return false;
        }
        return true;
    }
}
