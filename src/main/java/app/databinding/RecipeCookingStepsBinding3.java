/*
 * Binds a cooking-steps screen to a RecipeCookingStepsViewModel whose eight LiveData values drive
 * the views. isRated shows the first card, canGoBack shows the progress bar, canGoNext or
 * isBookmarked shows the image, and isLoading or isBookmarked shows the second card. The step
 * number, step title and current instruction feed the image loader and two text views.
 * setViewModel marks bit 0x100 and requests a rebind. executeBindings then fetches each needed
 * LiveData, registers it in its local field slot so later changes arrive through onFieldChange,
 * and writes only the views whose bits are dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.ui.PlayerView;

import ir.norrenix.diet.R;
import ir.norrenix.diet.recipe.data.remote.models.detail.Instruction;
import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingStepsViewModel;

public class RecipeCookingStepsBinding3 extends RecipeCookingStepsBinding2 {

        /*flag mapping
            flag 0 (0x1L): viewModel.isRated
            flag 1 (0x2L): viewModel.canGoBack
            flag 2 (0x4L): viewModel.canGoNext
            flag 3 (0x8L): viewModel.stepNumber
            flag 4 (0x10L): viewModel.stepTitle
            flag 5 (0x20L): viewModel.currentInstruction
            flag 6 (0x40L): viewModel.isBookmarked
            flag 7 (0x80L): viewModel.isLoading
            flag 8 (0x100L): viewModel
        flag mapping end*/
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Bits 0 to 7 follow the LiveData slots, 0x100 is the view model and 0x200 is the
     * invalidate-all bit; the initial -1 is replaced in the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 5 of the mapped views; its visibility follows canGoBack.
     */
    public final ProgressBar progressBar;

    static {
        // The player view and the scroll view carry no binding tag, so mapBindings places them by
        // id in slots 7 and 8.
        viewIndexes.put(R.id.exoPlayerView, 7);
        viewIndexes.put(R.id.nestedScrollView, 8);
    }

    public RecipeCookingStepsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    // Hands the views found by mapBindings to the base binding and clears their tags.
    private RecipeCookingStepsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields reserve the observer slots that executeBindings fills with ids 0 to
        // 7.
        super(bindingComponent, root, 8, (CardView) bindings[2], (PlayerView) bindings[7], (ImageView) bindings[3],
                (TextView) bindings[6], (NestedScrollView) bindings[8], (CardView) bindings[4], (TextView) bindings[1]);
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.secondCardView.setTag(null);
        this.descriptionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Makes the first executeBindings read the LiveData values and register their observers;
        // isBookmarked is registered only under the condition described below.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies in every mask executeBindings tests (0x301, 0x302, 0x344, 0x308,
                // 0x310, 0x320, 0x3c0), so the next pass rewrites every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(RecipeCookingStepsViewModel viewModel) {
        // Marks 0x100, which every mask also contains, so replacing the view model re-reads all
        // LiveData; a null model registers null in each slot, which drops the old observer.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // 113 is the id that setVariable routes here.
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 isRated, 1 canGoBack, 2
        // canGoNext, 3 stepNumber, 4 stepTitle, 5 currentInstruction, 6 isBookmarked and 7
        // isLoading. Each case sets bit 1 << slot.
        boolean changed = true;
        switch (localFieldId) {
            case 0 : {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                // fieldId 0 is the whole-value change a LiveData observer reports; returning true
                // makes ViewDataBinding schedule a rebind, and false ignores the event.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1 : {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2 : {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3 : {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4 : {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5 : {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6 : {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7 : {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            // Unknown slots are ignored and trigger no rebind.
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so LiveData changes arriving mid-pass set bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecipeCookingStepsViewModel model = this.mViewModel;
        int cardVisibility;
        int progressVisibility;
        boolean canGoNextValue;
        String stepNumberValue;
        String stepTitleValue;
        String instructionText;
        boolean isLoadingValue;
        // 0x3ff covers input bits 0 to 9; if none is set, the else branch fills defaults and no
        // masked view write below fires.
        if ((0x3ffL & dirtyFlags) != 0L) {
            // Mask 0x301 is isRated, view model or invalidate-all. The first card is VISIBLE only
            // when isRated holds true; a null model or null value unboxes to false and gives GONE.
            long isRatedFlags = dirtyFlags & 0x301L;
            if (isRatedFlags != 0L) {
                LiveData<Boolean> isRated;
                if (model != null) {
                    isRated = model.isRated();
                } else {
                    isRated = null;
                }
                // Registering slot 0 routes later value changes of this LiveData to onFieldChange
                // case 0.
                updateLiveDataRegistration(0, isRated);
                boolean isRatedValue = ViewDataBinding.safeUnbox(isRated != null ? isRated.getValue() : null);
                if (isRatedFlags != 0L) {
                    // Bits such as 0x200000 and 0x100000 only record the branch taken in this
                    // local copy and never return to mDirtyFlags.
                    dirtyFlags |= isRatedValue ? 2097152L : 1048576L;
                }
                if (!isRatedValue) {
                    cardVisibility = View.GONE;
                } else {
                    cardVisibility = View.VISIBLE;
                }
            } else {
                cardVisibility = View.VISIBLE;
            }
            // Mask 0x302: canGoBack true shows the progress bar, while false or null hides it.
            long canGoBackFlags = dirtyFlags & 0x302L;
            if (canGoBackFlags != 0L) {
                LiveData<Boolean> canGoBack;
                if (model != null) {
                    canGoBack = model.getCanGoBack();
                } else {
                    canGoBack = null;
                }
                updateLiveDataRegistration(1, canGoBack);
                boolean canGoBackValue = ViewDataBinding.safeUnbox(canGoBack != null ? canGoBack.getValue() : null);
                if (canGoBackFlags != 0L) {
                    dirtyFlags |= canGoBackValue ? 524288L : 262144L;
                }
                if (!canGoBackValue) {
                    progressVisibility = View.GONE;
                } else {
                    progressVisibility = View.VISIBLE;
                }
            } else {
                progressVisibility = View.VISIBLE;
            }
            // Mask 0x344 adds isBookmarked's bit 0x40 because the image depends on canGoNext or
            // isBookmarked; the result sets 0x2000 (true) or 0x1000 (false) for the lazy read
            // further down.
            long canGoNextFlags = dirtyFlags & 0x344L;
            if (canGoNextFlags != 0L) {
                LiveData<Boolean> canGoNext;
                if (model != null) {
                    canGoNext = model.getCanGoNext();
                } else {
                    canGoNext = null;
                }
                updateLiveDataRegistration(2, canGoNext);
                canGoNextValue = ViewDataBinding.safeUnbox(canGoNext != null ? canGoNext.getValue() : null);
                if (canGoNextFlags != 0L) {
                    dirtyFlags |= canGoNextValue ? 8192L : 4096L;
                }
            } else {
                canGoNextValue = false;
            }
            // Mask 0x308; the string is handed unchanged to the image loader.
            if ((dirtyFlags & 0x308L) != 0L) {
                LiveData<String> stepNumber;
                if (model != null) {
                    stepNumber = model.getStepNumber();
                } else {
                    stepNumber = null;
                }
                updateLiveDataRegistration(3, stepNumber);
                if (stepNumber != null) {
                    stepNumberValue = stepNumber.getValue();
                } else {
                    stepNumberValue = null;
                }
            } else {
                stepNumberValue = null;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                LiveData<String> stepTitle;
                if (model != null) {
                    stepTitle = model.getStepTitle();
                } else {
                    stepTitle = null;
                }
                updateLiveDataRegistration(4, stepTitle);
                if (stepTitle != null) {
                    stepTitleValue = stepTitle.getValue();
                } else {
                    stepTitleValue = null;
                }
            } else {
                stepTitleValue = null;
            }
            // A null LiveData and a null Instruction both leave instructionText null, which clears
            // the text view.
            if ((0x320L & dirtyFlags) != 0L) {
                LiveData<Instruction> currentInstruction;
                if (model != null) {
                    currentInstruction = model.getCurrentInstruction();
                } else {
                    currentInstruction = null;
                }
                updateLiveDataRegistration(5, currentInstruction);
                Instruction instruction;
                if (currentInstruction != null) {
                    instruction = currentInstruction.getValue();
                } else {
                    instruction = null;
                }
                if (instruction != null) {
                    instructionText = instruction.getText();
                } else {
                    instructionText = null;
                }
            } else {
                instructionText = null;
            }
            // Mask 0x3c0 includes isBookmarked's 0x40 because the second card depends on isLoading
            // or isBookmarked; 0x20000 marks true and 0x10000 false.
            long isLoadingFlags = 0x3c0L & dirtyFlags;
            if (isLoadingFlags != 0L) {
                LiveData<Boolean> isLoading;
                if (model != null) {
                    isLoading = model.isLoading();
                } else {
                    isLoading = null;
                }
                updateLiveDataRegistration(7, isLoading);
                isLoadingValue = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
                if (isLoadingFlags != 0L) {
                    dirtyFlags |= isLoadingValue ? 131072L : 65536L;
                }
            } else {
                isLoadingValue = false;
            }
        } else {
            // Values used when no input bit is dirty; none of them is written, since every view
            // write below is masked.
            cardVisibility = View.VISIBLE;
            progressVisibility = View.VISIBLE;
            stepTitleValue = null;
            instructionText = null;
            canGoNextValue = false;
            stepNumberValue = null;
            isLoadingValue = false;
        }
        boolean isBookmarkedValue;
        // isBookmarked is fetched only if canGoNext came out false (0x1000) or isLoading came out
        // false (0x10000), because otherwise both ORs below are already true. For example,
        // canGoNext and isLoading both true skip the fetch and leave slot 6 as it was.
        if ((dirtyFlags & 0x11000L) != 0L) {
            LiveData<Boolean> isBookmarked;
            if (model != null) {
                isBookmarked = model.isBookmarked();
            } else {
                isBookmarked = null;
            }
            updateLiveDataRegistration(6, isBookmarked);
            isBookmarkedValue = ViewDataBinding.safeUnbox(isBookmarked != null ? isBookmarked.getValue() : null);
        } else {
            isBookmarkedValue = false;
        }
        // The image is VISIBLE when canGoNext is true or, failing that, when isBookmarked is true;
        // both false gives GONE.
        long imageFlags = dirtyFlags & 0x344L;
        int imageVisibility;
        if (imageFlags != 0L) {
            boolean showImage;
            if (canGoNextValue) {
                showImage = true;
            } else {
                showImage = isBookmarkedValue;
            }
            if (imageFlags != 0L) {
                dirtyFlags |= showImage ? 32768L : 16384L;
            }
            if (!showImage) {
                imageVisibility = View.GONE;
            } else {
                imageVisibility = View.VISIBLE;
            }
        } else {
            imageVisibility = View.VISIBLE;
        }
        long secondCardFlags = dirtyFlags & 0x3c0L;
        int secondCardVisibility;
        if (secondCardFlags != 0L) {
            if (isLoadingValue) {
                // isBookmarkedValue is reused as the OR result: isLoading true forces it true, and
                // otherwise it keeps the bookmark value. For example, isLoading false and
                // isBookmarked false give GONE.
                isBookmarkedValue = true;
            }
            if (secondCardFlags != 0L) {
                dirtyFlags |= isBookmarkedValue ? 2048L : 1024L;
            }
            if (!isBookmarkedValue) {
                secondCardVisibility = View.GONE;
            } else {
                secondCardVisibility = View.VISIBLE;
            }
        } else {
            secondCardVisibility = View.VISIBLE;
        }
        // Each write uses the same mask as the value it depends on, so a view whose inputs did not
        // change is not touched.
        if ((dirtyFlags & 0x301L) != 0L) {
            this.cardView.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0x344L) != 0L) {
            this.imageView.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            // Hands the image view, a placeholder drawable id and the step-number string to
            // ImageBindings.loadImage.
            ImageBindings.loadImage(this.imageView, R.drawable.ic_placeholder_nux, this.imageView, stepNumberValue);
        }
        if ((0x320L & dirtyFlags) != 0L) {
            // titleView receives the current instruction's text, not the step title.
            TextViewBindingAdapter.setText(this.titleView, instructionText);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((0x3c0L & dirtyFlags) != 0L) {
            this.secondCardView.setVisibility(secondCardVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            // descriptionView receives the step title.
            TextViewBindingAdapter.setText(this.descriptionView, stepTitleValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a value that is not a RecipeCookingStepsViewModel fails the
        // cast.
        if (113 == variableId) {
            setViewModel((RecipeCookingStepsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
