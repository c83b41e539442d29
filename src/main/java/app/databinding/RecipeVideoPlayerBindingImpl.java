/*
 * Drives a recipe video screen from a view model that exposes seven LiveData values. setViewModel
 * stores the model under bit 0x80. Each executeBindings pass rereads the LiveData whose masks meet
 * the snapshot, re-registers each one in its own slot from 0 to 6 so later changes come back
 * through onFieldChange, and writes the resulting visibilities, drawable, image and text. hasError
 * is folded into the visibility of the play button and the video card together with
 * isPlaybackActive and isPaused. Bits 0x200 and above live only in the local copy during a pass;
 * 0x2000 and 0x8000 record that isPlaybackActive or isPaused came out false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.recipe.view.nux.player.RecipeVideoPlayerViewModel;
import androidx.appcompat.content.res.AppCompatResources;

public class RecipeVideoPlayerBindingImpl extends RecipeVideoPlayerBinding  {

    /**
     * Slots 6 to 8 are located by id; slots 0 to 5 are the root and the views that this class and
     * its superclass bind.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
            viewIdMap.put(R.id.backBlue, 6);
            viewIdMap.put(R.id.containerVideo, 7);
            viewIdMap.put(R.id.exoPlayerView, 8);
    }
    // bits 0-6: view model LiveData fields, bit 7: view model, bit 8: rebind everything
    public long mDirtyFlags = -1L;
    /**
     * labelText and progressBar are declared here rather than in RecipeVideoPlayerBinding, so the
     * constructor assigns them from slots 1 and 5.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    public RecipeVideoPlayerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one more than the highest slot in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }
    private RecipeVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, one for each LiveData slot from 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.labelText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.labelText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
            this.playButton.setTag(null);
            this.thumbnailImage.setTag(null);
            this.videoCard.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask below, so invalidateAll rereads the LiveData and rewrites
                // every view.
                mDirtyFlags = 0x100L;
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
    public void setViewModel(@Nullable RecipeVideoPlayerViewModel ViewModel) {
        // The model is stored before its bit is set, and 0x80 is in every mask, so the next pass
        // rereads the LiveData from the new model and re-registers them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    // a field id of 0 means that all properties of the observable changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number that executeBindings gives updateLiveDataRegistration
        // for that LiveData; returning true lets ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPlaybackActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRecipeId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsMuted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelRecipeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHasError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsPaused((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler ORs in its own LiveData's bit, from 0x1 here through 0x40 for isPaused, and
     * ignores any other field id.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaybackActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPlaybackActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipeId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRecipeId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMuted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMuted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRecipeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPaused(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPaused, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one lock keeps a LiveData change that arrives during this
            // pass for the next one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        RecipeVideoPlayerViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPlaybackActive = null;
        boolean viewModelIsPlaybackActive1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRecipeId = null;
        java.lang.String viewModelRecipeId1 = null;
        int viewModelIsLoadingViewVisibilityInt0View8Int1 = 0;
        boolean viewModelIsLoading1 = false;
        int viewModelIsPlaybackActiveViewVisibilityInt0View8Int1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMuted = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPaused = null;
        boolean viewModelHasErrorBoolean = false;
        boolean viewModelIsMuted1 = false;
        android.graphics.drawable.Drawable viewModelIsMutedViewThumbnailImageAndroidDrawableExoControlsFullscreenExitViewThumbnailImageAndroidDrawableExoControlsFullscreenEnter = null;
        int viewModelIsPausedViewVideoCardVisibilityInt0View8Int1 = 0;
        java.lang.String viewModelRecipeTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRecipeTitle1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasError = null;
        boolean viewModelIsPaused1 = false;

        // 0x1ff covers every LiveData bit, the view model bit and the invalidate bit, so any pass
        // with a flag set enters this block.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: a change to isLoading sets 0x1, so only this block and the progressBar
            // write under 0x181 run; true gives VISIBLE, and false or null gives GONE.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Registration runs even with a null view model; passing null to
                    // updateLiveDataRegistration drops any observer left on slot 0.
                    updateLiveDataRegistration(0, viewModelIsLoading);
                    viewModelIsLoading1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelIsLoading1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewModel.isLoading ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVisibilityInt0View8Int1 = ((viewModelIsLoading1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a2 includes bit 0x20 of hasError, so a change to hasError also rereads
            // isPlaybackActive, which the playButton visibility needs.
            if ((dirtyFlags & 0x1a2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPlaybackActive
                        viewModelIsPlaybackActive = viewModel.isPlaybackActive();
                    }
                    updateLiveDataRegistration(1, viewModelIsPlaybackActive);
                    viewModelIsPlaybackActive1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPlaybackActive != null ? viewModelIsPlaybackActive.getValue() : null);
                if((dirtyFlags & 0x1a2L) != 0) {
                    if(viewModelIsPlaybackActive1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // The value of recipeId goes unchanged to playButton as its image source.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recipeId
                        viewModelRecipeId = viewModel.getRecipeId();
                    }
                    // recipeId is re-registered on slot 2, and both the LiveData and its value may
                    // be null.
                    updateLiveDataRegistration(2, viewModelRecipeId);
                    if (viewModelRecipeId != null) {
                        viewModelRecipeId1 = viewModelRecipeId.getValue();
                    }
            }
            // Example: isMuted changing to true gives a snapshot of 0x8, which picks
            // exo_controls_fullscreen_exit for thumbnailImage; false or null picks
            // exo_controls_fullscreen_enter.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMuted
                        viewModelIsMuted = viewModel.isMuted();
                    }
                    updateLiveDataRegistration(3, viewModelIsMuted);
                    viewModelIsMuted1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMuted != null ? viewModelIsMuted.getValue() : null);
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelIsMuted1) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read viewModel.isMuted ? @drawable/exo_controls_fullscreen_exit : @drawable/exo_controls_fullscreen_enter
                    viewModelIsMutedViewThumbnailImageAndroidDrawableExoControlsFullscreenExitViewThumbnailImageAndroidDrawableExoControlsFullscreenEnter = AppCompatResources.getDrawable(thumbnailImage.getContext(), viewModelIsMuted1 ? R.drawable.exo_controls_fullscreen_exit : R.drawable.exo_controls_fullscreen_enter);
            }
            // The value of recipeTitle goes unchanged into labelText; a missing model or LiveData
            // leaves it null.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recipeTitle
                        viewModelRecipeTitle1 = viewModel.getRecipeTitle();
                    }
                    updateLiveDataRegistration(4, viewModelRecipeTitle1);
                    if (viewModelRecipeTitle1 != null) {
                        viewModelRecipeTitle = viewModelRecipeTitle1.getValue();
                    }
            }
            // 0x1e0 includes bit 0x20 of hasError next to bit 0x40 of isPaused, so a change to
            // either one recomputes the videoCard visibility.
            if ((dirtyFlags & 0x1e0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPaused
                        viewModelIsPaused = viewModel.isPaused();
                    }
                    // Slot 6 is used here; slot 5 belongs to hasError below.
                    updateLiveDataRegistration(6, viewModelIsPaused);
                    viewModelIsPaused1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPaused != null ? viewModelIsPaused.getValue() : null);
                if((dirtyFlags & 0x1e0L) != 0) {
                    if(viewModelIsPaused1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
        }
        // hasError is only needed when isPlaybackActive or isPaused is false
        if ((dirtyFlags & 0xa000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasError
                    viewModelHasError = viewModel.getHasError();
                }
                // Slot 5 is registered only in passes that reach this block; when the block is
                // skipped, the hasError operand stays false, which cannot change either result
                // because the other operand is then true.
                updateLiveDataRegistration(5, viewModelHasError);
                viewModelHasErrorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasError != null ? viewModelHasError.getValue() : null);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {

            // Example: isPlaybackActive false and hasError true give VISIBLE; both false give
            // INVISIBLE, so playButton keeps its space.
            if((viewModelIsPlaybackActive1) || (viewModelHasErrorBoolean)) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }

                // read (viewModel.isPlaybackActive) || (viewModel.hasError) ? View.VISIBLE : View.INVISIBLE
                viewModelIsPlaybackActiveViewVisibilityInt0View8Int1 = (((viewModelIsPlaybackActive1) || (viewModelHasErrorBoolean)) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x1e0L) != 0) {

            // Example: isPaused false and hasError false give GONE for videoCard; either one true
            // gives VISIBLE.
            if((viewModelIsPaused1) || (viewModelHasErrorBoolean)) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }

                // read (viewModel.isPaused) || (viewModel.hasError) ? View.VISIBLE : View.GONE
                viewModelIsPausedViewVideoCardVisibilityInt0View8Int1 = (((viewModelIsPaused1) || (viewModelHasErrorBoolean)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // The writes run after all reads, each under the same mask as the read that produced its
        // value.
        if ((dirtyFlags & 0x188L) != 0) {

            this.thumbnailImage.setImageDrawable(viewModelIsMutedViewThumbnailImageAndroidDrawableExoControlsFullscreenExitViewThumbnailImageAndroidDrawableExoControlsFullscreenEnter);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {

            this.playButton.setVisibility(viewModelIsPlaybackActiveViewVisibilityInt0View8Int1);
        }
        if ((dirtyFlags & 0x184L) != 0) {

                // playButton receives ic_placeholder_nux and the recipeId value here, and its
                // visibility from the 0x1a2 write above.
                ImageBindings.loadImage(this.playButton, R.drawable.ic_placeholder_nux, this.playButton, viewModelRecipeId1);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewModelRecipeTitle);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingViewVisibilityInt0View8Int1);
        }
        if ((dirtyFlags & 0x1e0L) != 0) {

            this.videoCard.setVisibility(viewModelIsPausedViewVideoCardVisibilityInt0View8Int1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 113 is recognised; the cast fails for a value that is not a
        // RecipeVideoPlayerViewModel.
        if (113 == variableId) {
            setViewModel((RecipeVideoPlayerViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
