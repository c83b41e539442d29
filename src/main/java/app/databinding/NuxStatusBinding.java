/*
 * Drives a status card's visibility, text and colour from five values read from base-class fields:
 * the Booleans container, btnMain, btnSub and divider, and the String subtitleText. There are no
 * variables of its own; setVariable stores nothing and no setter sets a bit, so invalidateAll's
 * 0x40 is the only trigger. Every mask in executeBindings includes 0x40, so each pass recomputes
 * everything. Intermediate results are recorded as extra bits in the local flag copy, and later
 * steps test those bits to choose a branch.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class NuxStatusBinding extends BaseFormBinding {

    /**
     * Starts at -1. The constructor's invalidateAll sets it to 0x40, and each pass clears it.
     */
    public long dirtyFlags = -1;

    public final CardView cardView;

    public final TextView subtitleText2;

    public NuxStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, NuxStatusBinding.mapViews(bindingComponent, root));
    }

    /**
     * Slots 2, 0 and 3 go to the base constructor as CardView, ConstraintLayout and TextView. Slot
     * 1 becomes cardView and slot 4 becomes subtitleText2.
     */
    private NuxStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3]);
        ((CardView) this.firstImage).setTag(null);
        this.cardView = ((CardView) bindings[1]);
        this.cardView.setTag(null);
        this.subtitleText2 = ((TextView) bindings[4]);
        this.subtitleText2.setTag(null);
        ((ConstraintLayout) this.image).setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
        // Five slots, filled from tagged views only.
        return ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int dataFlagId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These base fields are read as Booleans and a String. A null Boolean later unboxes to
        // false.
        Boolean objSecondaryButtonValue = (Boolean) this.btnSub;
        Boolean objValueBoolean3 = (Boolean) this.container;
        Boolean objValueBoolean2 = (Boolean) this.btnMain;
        String objSubtitleValue = (String) this.subtitleText;
        Boolean objValueBoolean = (Boolean) this.divider;

        long containerMask = dirtyFlagsLocal & 0x62L;
        boolean containerShown;
        // containerShown records 0x4000 when true or 0x2000 when false. The 0x4000 bit later
        // decides whether dividerHidden is computed.
        if (containerMask != 0) {
            containerShown = ViewDataBinding.safeUnbox(objValueBoolean3);
            if (containerMask != 0) {
                if (containerShown) {
                    dirtyFlagsLocal |= 0x4000L;
                } else {
                    dirtyFlagsLocal |= 0x2000L;
                }
            }
        } else {
            containerShown = false;
        }

        long primaryMask = dirtyFlagsLocal & 0x45L;
        boolean primaryShown;
        String strCare;
        // primaryShown records 0x40000 when true or 0x20000 when false. 0x20000 is what makes the
        // btnSub step run, so btnSub is only read when btnMain is false.
        if (primaryMask != 0) {
            primaryShown = ViewDataBinding.safeUnbox(objValueBoolean2);
            if (primaryMask != 0) {
                if (primaryShown) {
                    dirtyFlagsLocal |= 0x40000L;
                } else {
                    dirtyFlagsLocal |= 0x20000L;
                }
            }
            if ((dirtyFlagsLocal & 0x44L) != 0) {
                dirtyFlagsLocal |= primaryShown ? 0x100000L : 0x80000L;
            }
            // subtitleText2 receives this fixed text whenever 0x44 is set, otherwise null.
            strCare = (dirtyFlagsLocal & 0x44L) != 0 ? "??????????" : null;
        } else {
            strCare = null;
            primaryShown = false;
        }

        long subtitleMask = dirtyFlagsLocal & 0x58L;
        boolean subtitleIsUnset;
        boolean subtitleIsSet;
        if (subtitleMask != 0) {
            // "-1" marks a subtitle that has no value
            if (objSubtitleValue != null) {
                subtitleIsUnset = objSubtitleValue.equalsIgnoreCase("-1");
            } else {
                subtitleIsUnset = false;
            }
            if (subtitleMask != 0) {
                if (subtitleIsUnset) {
                    dirtyFlagsLocal |= 0x1000L;
                } else {
                    dirtyFlagsLocal |= 0x800L;
                }
            }
            long subtitleTextMask = dirtyFlagsLocal & 0x48L;
            if (subtitleTextMask != 0) {
                subtitleIsSet = !subtitleIsUnset;
                if (subtitleTextMask != 0) {
                    dirtyFlagsLocal |= subtitleIsSet ? 0x10000000L : 0x8000000L;
                }
            } else {
                subtitleIsSet = false;
            }
        } else {
            subtitleIsUnset = false;
            subtitleIsSet = false;
        }

        long dividerMask = dirtyFlagsLocal & 0x70L;
        boolean dividerShown;
        int cardVisibility;
        if (dividerMask != 0) {
            dividerShown = ViewDataBinding.safeUnbox(objValueBoolean);
            if (dividerMask != 0) {
                if (dividerShown) {
                    dirtyFlagsLocal |= 0x400000L;
                } else {
                    dirtyFlagsLocal |= 0x200000L;
                }
            }
            if ((dirtyFlagsLocal & 0x60L) != 0) {
                if (dividerShown) {
                    dirtyFlagsLocal |= 0x1000000L;
                } else {
                    dirtyFlagsLocal |= 0x800000L;
                }
            }
            // 8 is View.GONE. With divider false or null, cardView is removed from layout;
            // otherwise it is visible. The 0x200000 bit set here for a false divider selects the
            // default text colour later.
            cardVisibility = (dirtyFlagsLocal & 0x60L) != 0 && !dividerShown ? 8 : 0;
        } else {
            cardVisibility = 0;
            dividerShown = false;
        }

        boolean secondaryShown;
        // Runs only when btnMain was false, so a null btnSub then counts as hidden.
        if ((dirtyFlagsLocal & 0x20000L) != 0) {
            secondaryShown = ViewDataBinding.safeUnbox(objSecondaryButtonValue);
        } else {
            secondaryShown = false;
        }

        boolean notUnbound;
        // The unboxed value has no source and is always false, so notUnbound is true whenever the
        // subtitle is not "-1".
        if ((dirtyFlagsLocal & 0x800L) != 0) {
            boolean unboundValue = ViewDataBinding.safeUnbox((Boolean) null);
            if ((dirtyFlagsLocal & 0x200000L) != 0) {
                if (unboundValue) {
                    dirtyFlagsLocal |= 0x100L;
                } else {
                    dirtyFlagsLocal |= 0x80L;
                }
            }
            notUnbound = !unboundValue;
        } else {
            notUnbound = false;
        }

        // A "-1" subtitle is shown as an empty string. Any other value, including null, is shown
        // unchanged.
        if ((dirtyFlagsLocal & 0x48L) != 0) {
            if (!subtitleIsSet) {
                objSubtitleValue = "";
            }
        } else {
            objSubtitleValue = null;
        }

        boolean dividerHidden;
        // Recomputed only when the container is shown. Example: container true and divider false
        // gives dividerHidden true.
        if ((0x4000L & dirtyFlagsLocal) != 0) {
            dividerShown = ViewDataBinding.safeUnbox(objValueBoolean);
            if ((dirtyFlagsLocal & 0x70L) != 0) {
                if (dividerShown) {
                    dirtyFlagsLocal |= 0x400000L;
                } else {
                    dirtyFlagsLocal |= 0x200000L;
                }
            }
            if ((dirtyFlagsLocal & 0x60L) != 0) {
                if (dividerShown) {
                    dirtyFlagsLocal |= 0x1000000L;
                } else {
                    dirtyFlagsLocal |= 0x800000L;
                }
            }
            dividerHidden = !dividerShown;
        } else {
            dividerHidden = false;
        }

        long clickableMask = dirtyFlagsLocal & 0x58L;
        boolean clickable;
        // Both branches leave notUnbound true: a "-1" subtitle sets it here, and any other
        // subtitle set it earlier. Traced case by case, clickable ends false for titleText.
        if (clickableMask != 0) {
            if (subtitleIsUnset) {
                notUnbound = true;
            }
            if (clickableMask != 0) {
                dirtyFlagsLocal |= notUnbound ? 0x4000000L : 0x2000000L;
            }
            clickable = !notUnbound;
        } else {
            clickable = false;
        }

        int hiddenVisibility = 4;
        long containerVisibilityMask = dirtyFlagsLocal & 0x62L;
        int containerVisibility;
        if (containerVisibilityMask != 0) {
            // 4 is View.INVISIBLE. firstImage is visible only when container is true and divider
            // is false; for example, container true with divider true leaves it invisible but
            // still taking space.
            if (!containerShown) {
                dividerHidden = false;
            }
            if (containerVisibilityMask != 0) {
                dirtyFlagsLocal |= dividerHidden ? 0x10000L : 0x8000L;
            }
            if (!dividerHidden) {
                containerVisibility = 4;
            } else {
                containerVisibility = 0;
            }
        } else {
            containerVisibility = 0;
        }

        long subtitleVisibilityMask = dirtyFlagsLocal & 0x45L;
        int subtitleVisibility;
        if (subtitleVisibilityMask != 0) {
            // subtitleText2 is visible when btnMain is true, or when btnMain is false and btnSub
            // is true. Otherwise it is INVISIBLE.
            if (primaryShown) {
                secondaryShown = true;
            }
            if (subtitleVisibilityMask != 0) {
                dirtyFlagsLocal |= secondaryShown ? 0x400L : 0x200L;
            }
            subtitleVisibility = secondaryShown ? 0 : hiddenVisibility;
        } else {
            subtitleVisibility = 0;
        }

        long defaultColorMask = dirtyFlagsLocal & 0x200000L;
        int defaultTextColor;
        if (defaultColorMask != 0) {
            // Reached only for a false divider. The unboxed null is false, so the colour resolved
            // is always secondary_text_nux.
            boolean unboundValue = ViewDataBinding.safeUnbox((Boolean) null);
            if (defaultColorMask != 0) {
                if (unboundValue) {
                    dirtyFlagsLocal |= 0x100L;
                } else {
                    dirtyFlagsLocal |= 0x80L;
                }
            }
            defaultTextColor = ViewDataBinding.getColorFromResource(this.titleText, unboundValue ? R.color.primary_text_nux : R.color.secondary_text_nux);
        } else {
            defaultTextColor = 0;
        }

        long textColorMask = dirtyFlagsLocal & 0x70L;
        // A true divider gives white title text, and anything else gives the default colour from
        // the step above.
        int objDataBindingUtilGetTextColorObjSubtitleText = textColorMask != 0 ? dividerShown ? ViewDataBinding.getColorFromResource(this.titleText, R.color.white) : defaultTextColor : 0;

        // The views are written only after every value is computed, and each write is gated by the
        // same mask used to compute its value.
        if ((dirtyFlagsLocal & 0x62L) != 0) {
            ((CardView) this.firstImage).setVisibility(containerVisibility);
        }

        if ((dirtyFlagsLocal & 0x60L) != 0) {
            this.cardView.setVisibility(cardVisibility);
        }

        if ((dirtyFlagsLocal & 0x45L) != 0) {
            this.subtitleText2.setVisibility(subtitleVisibility);
        }

        if ((dirtyFlagsLocal & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText2, strCare);
        }

        if ((dirtyFlagsLocal & 0x58L) != 0) {
            this.titleText.setClickable(clickable);
        }

        if ((dirtyFlagsLocal & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, objSubtitleValue);
        }

        if (textColorMask != 0) {
            this.titleText.setTextColor(objDataBindingUtilGetTextColorObjSubtitleText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
