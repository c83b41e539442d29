/*
 * Fills a progress card with a title, a message giving the days until a start, an action text
 * giving the days until an end, and a progress bar. No variable is declared, so every expression
 * is evaluated from null values through ViewDataBinding.safeUnbox, which yields 0 for null.
 * executeBindings snapshots and clears mDirtyFlags under the lock and computes strings and
 * visibilities only for masks whose bits are set. It then writes each view only when its mask
 * matches. Extra bits such as 0x40, 0x80 and 0x100 are ORed into the local copy to record which
 * branch was taken, so later steps can test them.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class DaysLeftBinding2 extends ProgressLayoutBinding {

    public long mDirtyFlags = -1L;

    public DaysLeftBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots and no id table: every view is located through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private DaysLeftBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.progressBar.setTag(null);
        this.actionText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; every mask in executeBindings includes it, so one
                // call rewrites all views.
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
    public boolean onFieldChange(int fieldIndex, Object source, int propertyId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int progress = 0;
        String daysToStartString;
        int hasDaysToStart;
        int startVisibility;
        int endVisibility;
        if ((dirtyFlags & 0x29L) != 0L) {
            long startFlags = dirtyFlags & 0x21L;
            daysToStartString = startFlags != 0L ? this.messageText.getResources().getString(R.string.dayToStart, new Object[]{null}) : null;
            if (ViewDataBinding.safeUnbox((Integer) null) > 0) {
                hasDaysToStart = 1;
            } else {
                hasDaysToStart = 0;
            }
            if (startFlags != 0L) {
                long branchFlags;
                long visibilityFlags;
                // Worked trace for a full refresh: dirtyFlags is 0x20 and hasDaysToStart is 0, so
                // branchFlags becomes 0x60 and dirtyFlags 0x460. The next block adds 0x100, giving
                // 0x560, which later makes elapsedDays be read again and the progress be set from
                // it.
                if (hasDaysToStart != 0) {
                    branchFlags = dirtyFlags | 0x80L;
                    visibilityFlags = 2048L;
                } else {
                    branchFlags = dirtyFlags | 0x40L;
                    visibilityFlags = 1024L;
                }
                dirtyFlags = branchFlags | visibilityFlags;
            }
            if ((dirtyFlags & 0x29L) != 0L) {
                if (hasDaysToStart != 0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // The start text is shown while days remain before the start, otherwise the end text
            if ((dirtyFlags & 0x21L) != 0L) {
                // 8 and 0 are View.GONE and View.VISIBLE, so in this branch the two texts are
                // always given opposite visibility.
                startVisibility = 8;
                endVisibility = hasDaysToStart != 0 ? 8 : 0;
                if (hasDaysToStart != 0) {
                    startVisibility = 0;
                }
            } else {
                startVisibility = 0;
                endVisibility = 0;
            }
        } else {
            daysToStartString = null;
            hasDaysToStart = 0;
            startVisibility = 0;
            endVisibility = 0;
        }
        long endFlags = dirtyFlags & 0x2aL;
        int elapsedDays;
        String daysToEndString;
        int totalDays;
        if (endFlags != 0L) {
            totalDays = ViewDataBinding.safeUnbox((Integer) null);
            elapsedDays = ViewDataBinding.safeUnbox((Integer) null);
            // The day count includes the current day: with 30 total and 10 elapsed the argument is
            // 30 - (10 - 1) = 21, and with both null it is 1.
            daysToEndString = this.actionText.getResources().getString(R.string.daysToEnd, Integer.valueOf(totalDays - (elapsedDays - 1)));
        } else {
            daysToEndString = null;
            totalDays = 0;
            elapsedDays = 0;
        }
        long titleFlags = dirtyFlags & 0x24L;
        long clickFlags = dirtyFlags & 0x30L;
        if ((0x100L & dirtyFlags) != 0L) {
            elapsedDays = ViewDataBinding.safeUnbox((Integer) null);
        }
        long progressFlags = 0x29L & dirtyFlags;
        // The bar only advances once the start has passed; while days to start remain, progress
        // stays at 0.
        if (progressFlags != 0L && hasDaysToStart == 0) {
            progress = elapsedDays;
        }
        if (clickFlags != 0L) {
            this.messageText.setOnClickListener(null);
        }
        if ((0x21L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, daysToStartString);
            this.messageText.setVisibility(startVisibility);
            this.actionText.setVisibility(endVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            // The bar maximum is the total day count, so progress reads as elapsed days out of
            // total days.
            this.progressBar.setMax(totalDays);
        }
        if (progressFlags != 0L) {
            this.progressBar.setProgress(progress);
        }
        if (endFlags != 0L) {
            TextViewBindingAdapter.setText(this.actionText, daysToEndString);
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
