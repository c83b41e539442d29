/*
 * Binds a QuabeRixViewModel's three LiveData values, selected mode, calorie count and detail
 * visibility, onto text views, layout backgrounds and visibilities. Setting the view model marks
 * 0x8, and a change in a watched LiveData marks 0x1, 0x2 or 0x4 through onFieldChange.
 * executeBindings re-reads the view model, re-registers each LiveData in its observer slot and
 * updates only the views whose masks match. invalidateAll's 0x10 is part of every mask, and it
 * alone applies the fixed gradient background.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.EditTextBindingAdapter;
import adapters.ViewExtensions;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.quabeRix.view.QuabeRixViewModel;
import androidx.appcompat.content.res.AppCompatResources;

public class QuabeRixBinding2 extends QuabeRixBinding {

    /**
     * Maps views that have an id but no binding tag to slots 9 to 16 of the mapBindings array. The
     * tagged views fill slots 0 to 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.discard, 10);
        sViewsWithIds.put(R.id.submit, 11);
        sViewsWithIds.put(R.id.consumedCalorieHint, 12);
        sViewsWithIds.put(R.id.overViewCenter, 13);
        sViewsWithIds.put(R.id.emoji, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.waterMark, 16);
    }

    // views
    public final TextView calorieCountTextView;
    /**
     * Both count texts are held by this class rather than its base. They are filled from tagged
     * slots 4 and 6.
     */
    public final TextView calorieHintTextView;

    /**
     * Bit map: 0x1 selectedMode changed, 0x2 calorieCount changed, 0x4 detailVisible changed, 0x8
     * view model replaced, 0x10 full invalidate.
     */
    public long dirtyFlags2 = -1;

    public QuabeRixBinding2(DataBindingComponent bindingComponent, View root) {
        // There are 17 slots, indices 0 to 16, which covers both the tagged views and the
        // sViewsWithIds entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private QuabeRixBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots are reserved, one per LiveData. They match onFieldChange's cases
        // 0 to 2 and the indices passed to updateLiveDataRegistration.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[9]
                , (TextView) bindings[12]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[10]
                , (ImageView) bindings[14]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[13]
                , (RecyclerView) bindings[15]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (ImageView) bindings[16]
        );
        this.headerLayout.setTag(null);
        this.summaryLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        android.widget.TextView calorieCount = (android.widget.TextView) bindings[4];
        this.calorieCountTextView = calorieCount;
        this.calorieCountTextView.setTag(null);

        android.widget.TextView hint = (android.widget.TextView) bindings[6];
        this.calorieHintTextView = hint;
        this.calorieHintTextView.setTag(null);

        this.footerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.chartLayout.setTag(null);
        this.titleText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags2 = 0x10;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number says which LiveData fired. Any other slot returns false and leaves the
        // flags alone.
        switch (localFieldId) {
            case 0:
                return onChangeQuabeRixViewModelSelectedMode((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeQuabeRixViewModelCalorieCount((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 2:
                return onChangeQuabeRixViewModelDetailVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeQuabeRixViewModelSelectedMode(androidx.lifecycle.LiveData<java.lang.Integer> QuabeRixViewModelSelectedMode, int fieldId) {
        // field id 0 stands for a change of the whole observed value
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags2 |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuabeRixViewModelCalorieCount(androidx.lifecycle.LiveData<java.lang.Long> QuabeRixViewModelCalorieCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags2 |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuabeRixViewModelDetailVisible(androidx.lifecycle.LiveData<java.lang.Boolean> QuabeRixViewModelDetailVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags2 |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setQuabeRixViewModel(QuabeRixViewModel QuabeRixViewModel) {
        this.quabeRixViewModel = QuabeRixViewModel;
        synchronized (this) {
            // A new view model invalidates all three LiveData reads, which is why 0x8 sits in the
            // 0x19, 0x1a and 0x1c masks.
            dirtyFlags2 |= 0x8;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock so that changes arriving during
        // this pass trigger a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags2;
            this.dirtyFlags2 = 0;
        }
        QuabeRixViewModel quabeRixViewModel = this.quabeRixViewModel;
        LiveData<Integer> quabeRixViewModelSelectedMode = null;
        Integer quabeRixViewModelSelectedModeValue = null;
        LiveData<Long> quabeRixViewModelCalorieCount = null;
        long quabeRixViewModelCalorieCountValue = 0L;
        LiveData<Boolean> quabeRixViewModelDetailVisible = null;
        boolean quabeRixViewModelDetailVisibleValue = false;
        String calorieHintText = null;
        String calorieCountText = null;
        Drawable footerLayoutBackground = null;
        Drawable contentLayoutBackground = null;
        int chartLayoutVisibility = 0;
        int headerLayoutVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

                // This runs on a selectedMode change, a new view model or a full invalidate. The
                // observer is re-registered every time because the view model, and so its
                // LiveData, may have changed.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (quabeRixViewModel != null) {
                            // read quabeRixViewModel.selectedMode
                            quabeRixViewModelSelectedMode = quabeRixViewModel.getSelectedMode();
                        }
                        updateLiveDataRegistration(0, quabeRixViewModelSelectedMode);

                        if (quabeRixViewModelSelectedMode != null) {
                            // read quabeRixViewModel.selectedMode.getValue()
                            quabeRixViewModelSelectedModeValue = quabeRixViewModelSelectedMode.getValue();
                        }

                        // Both strings are built from the same format resource with the selected
                        // mode as the argument. That argument is a boxed Integer and may be null.
                        calorieHintText = calorieHintTextView.getResources().getString(R.string.calorieCount, quabeRixViewModelSelectedModeValue);
                        calorieCountText = calorieCountTextView.getResources().getString(R.string.calorieCount, quabeRixViewModelSelectedModeValue);
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (quabeRixViewModel != null) {
                            // read quabeRixViewModel.calorieCount
                            quabeRixViewModelCalorieCount = quabeRixViewModel.getCalorieCount();
                        }
                        updateLiveDataRegistration(1, quabeRixViewModelCalorieCount);

                        // read quabeRixViewModel.calorieCount.getValue()
                        quabeRixViewModelCalorieCountValue = ViewDataBinding.safeUnbox(quabeRixViewModelCalorieCount != null ? quabeRixViewModelCalorieCount.getValue() : null);
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (quabeRixViewModel != null) {
                            // read quabeRixViewModel.detailVisible
                            quabeRixViewModelDetailVisible = quabeRixViewModel.getDetailVisible();
                        }
                        updateLiveDataRegistration(2, quabeRixViewModelDetailVisible);

                        // read quabeRixViewModel.detailVisible.getValue()
                        quabeRixViewModelDetailVisibleValue = ViewDataBinding.safeUnbox(quabeRixViewModelDetailVisible != null ? quabeRixViewModelDetailVisible.getValue() : null);
                        if((dirtyFlags & 0x1cL) != 0) {
                            if(quabeRixViewModelDetailVisibleValue) {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                            }
                        }

                        // For example, true shows the chart, hides the header, gives the content a
                        // bordered background and the footer a plain one. False reverses all four.
                        chartLayoutVisibility = quabeRixViewModelDetailVisibleValue ? View.VISIBLE : View.GONE;
                        Context contentLayoutContext = contentLayout.getContext();
                        contentLayoutBackground = quabeRixViewModelDetailVisibleValue
                                ? AppCompatResources.getDrawable(contentLayoutContext, R.drawable.view_background_light_blue_with_border_4dp)
                                : AppCompatResources.getDrawable(contentLayoutContext, R.drawable.view_background_light_blue_4dp);
                        footerLayoutBackground = quabeRixViewModelDetailVisibleValue
                                ? AppCompatResources.getDrawable(this.footerLayout.getContext(), R.drawable.view_background_light_blue_4dp)
                                : AppCompatResources.getDrawable(this.footerLayout.getContext(), R.drawable.view_background_light_blue_with_border_4dp);
                        headerLayoutVisibility = quabeRixViewModelDetailVisibleValue ? View.GONE : View.VISIBLE;
                }
        }
        // All four of these views derive from detailVisible, so they are applied together under
        // its mask.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.headerLayout.setVisibility(headerLayoutVisibility);
            this.footerLayout.setBackground(footerLayoutBackground);
            this.contentLayout.setBackground(contentLayoutBackground);
            this.chartLayout.setVisibility(chartLayoutVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The colours are constants, so this runs only on the 0x10 pass from invalidateAll and
            // not on later data changes.
            ViewExtensions.setGradientBackground(this.summaryLayout, "#9eefc9", null, "#2bdc89");
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.calorieCountTextView, calorieCountText);
            TextViewBindingAdapter.setText(this.calorieHintTextView, calorieHintText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // titleText shows the day's date, which CallbackDispatcher puts in calorieCount.
            EditTextBindingAdapter.setTimeText(this.titleText, quabeRixViewModelCalorieCountValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 113 is the id that setQuabeRixViewModel reports through notifyPropertyChanged. Any other
        // id is rejected with false.
        if (113 == variableId) {
            setQuabeRixViewModel((QuabeRixViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
