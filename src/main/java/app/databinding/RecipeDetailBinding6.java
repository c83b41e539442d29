/*
 * Binds a recipe detail layout whose seven observed slots are cleared instead of fed from a
 * variable, so every rebind writes fixed values. Those values are a not-bookmarked icon, a hidden
 * progress view, empty title and subtitle, a placeholder avatar, strings formatted with null or
 * zero, and a null status text. Bits 0x1 to 0x40 stand for local fields and 0x100 for a full
 * invalidation. Per-view masks decide which views executeBindings touches. Three
 * BindingClickListener instances route clicks back to onClick with ids 1 to 3, and onClick does
 * nothing with them.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.BindingClickListener;
import ir.norrenix.diet.R;

public class RecipeDetailBinding6 extends ProfileHeaderBinding implements BindingClickListener.ClickCallback {

  /**
   * Maps ids of views without expressions to slots 11 to 29. Slots 0 to 10 hold the root and the
   * views that executeBindings writes.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {

    RecipeDetailBinding6.sViewsWithIds.put(R.id.addToShoppingList, 17);
    RecipeDetailBinding6.sViewsWithIds.put(R.id.appBarLayout, 11);
    RecipeDetailBinding6.sViewsWithIds.put(R.id.back, 16);
    RecipeDetailBinding6.sViewsWithIds.put(R.id.containerFoodFacts, 27);
    RecipeDetailBinding6.sViewsWithIds.put(R.id.containerImage, 13);
    RecipeDetailBinding6.sViewsWithIds.put(R.id.containerInstructions, 22);
    RecipeDetailBinding6.sViewsWithIds.put(R.id.containerServing, 18);
    RecipeDetailBinding6.sViewsWithIds.put(R.id.emoji, 24);
    RecipeDetailBinding6.sViewsWithIds.put(R.id.foodFactsHint, 28);
    RecipeDetailBinding6.sViewsWithIds.put(R.id.ingredients, 20);
    RecipeDetailBinding6.sViewsWithIds.put(R.id.ingredientsHint, 19);
    RecipeDetailBinding6.sViewsWithIds.put(R.id.instructionsHint, 23);
    RecipeDetailBinding6.sViewsWithIds.put(R.id.parent, 12);
    RecipeDetailBinding6.sViewsWithIds.put(R.id.recyclerViewFoodFacts, 29);
    RecipeDetailBinding6.sViewsWithIds.put(R.id.recyclerViewInstructions, 25);
    RecipeDetailBinding6.sViewsWithIds.put(R.id.space_1, 21);
    RecipeDetailBinding6.sViewsWithIds.put(R.id.space_2, 26);
    RecipeDetailBinding6.sViewsWithIds.put(R.id.toolbar, 14);
    RecipeDetailBinding6.sViewsWithIds.put(R.id.toolbarRel, 15);
  }
  /**
   * The value -1 marks everything pending until invalidateAll sets the full-rebind bit 0x100.
   */
  public long dirtyFlags = -1;

  public RecipeDetailBinding6(DataBindingComponent bindingComponent, View root) {
    // There are 30 slots: the root at index 0 plus views 1 to 29.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, RecipeDetailBinding6.sViewsWithIds));
  }
  private RecipeDetailBinding6(final DataBindingComponent bindingComponent, final View root,
      Object[] bindings) {
    // Seven local fields match slots 0 to 6, which executeBindings clears and onFieldChange
    // handles.
    super(bindingComponent, root, 7
    , (android.widget.ImageView) bindings[17]
    , (com.google.android.material.appbar.AppBarLayout) bindings[11]
    , (android.widget.ImageView) bindings[16]
    , (android.widget.ImageView) bindings[3]
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
    , (android.widget.ImageView) bindings[24]
    , (android.widget.TextView) bindings[28]
    , (android.widget.TextView) bindings[4]
    , (android.widget.TextView) bindings[2]
    , (android.widget.ImageView) bindings[1]
    , (android.widget.TextView) bindings[20]
    , (android.widget.TextView) bindings[19]
    , (android.widget.TextView) bindings[23]
    , (android.widget.ImageView) bindings[6]
    , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
    , (android.widget.ImageView) bindings[5]
    , (android.widget.TextView) bindings[8]
    , (ir.norrenix.diet.utils.ProgressView) bindings[10]
    , (androidx.recyclerview.widget.RecyclerView) bindings[29]
    , (androidx.recyclerview.widget.RecyclerView) bindings[25]
    , (android.widget.TextView) bindings[7]
    , (android.view.View) bindings[21]
    , (android.view.View) bindings[26]
    , (androidx.appcompat.widget.Toolbar) bindings[14]
    , (android.widget.RelativeLayout) bindings[15]
    , (android.widget.TextView) bindings[9]
    );

    this.headerImage.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.avatarImage.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.coverImage.setTag(null);
    this.closeImage.setTag(null);
    this.nameText.setTag(null);
    this.progressView.setTag(null);
    this.dateText.setTag(null);
    this.statusText.setTag(null);

    root.setTag(R.id.dataBinding, this);

    // Each listener carries an id from 1 to 3 that onClick receives. They are created before
    // invalidateAll, so they exist when the first pass attaches them.
    this.imageClickListener = new BindingClickListener(this, 1);

    this.shareClickListener = new BindingClickListener(this, 2);

    this.addClickListener = new BindingClickListener(this, 3);

    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local field id maps to bit 1 << id, from 0 giving 0x1 up to 6 giving 0x40. Only fieldId
    // 0 marks a change.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 1L;
          }
          return true;
        }
        return false;
      case 1 :
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      case 2 :
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      case 3 :
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x8L;
          }
          return true;
        }
        return false;
      case 4 :
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x10L;
          }
          return true;
        }
        return false;
      case 5 :
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x20L;
          }
          return true;
        }
        return false;
      case 6 :
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x40L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x100 lies in 0x1ff and in every per-view mask (0x181, 0x182, 0x184, 0x188, 0x190,
        // 0x1a0, 0x1c0), so a full invalidation rewrites every view and attaches the click
        // listeners.
        dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock, so bits set during the pass wait for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Defaults to VISIBLE (0); only the showProgress branch below can change it.
    int progressViewVisibility = 0;
    String servingsText;
    Drawable bookmarkDrawable;
    String prepareTimeText;

      // Mask 0x1ff matches any of local fields 0 to 6, bit 0x80, or a full rebind.
      if ((dirtyFlags & 0x1ffL) != 0) {

        if ((dirtyFlags & 0x181L) != 0) {
            // Passing null drops any observer on this slot, so later data can never set its bit
            // again.
            updateLiveDataRegistration(0, null);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            updateLiveDataRegistration(1, null);
            // The forPersons format receives a single null argument, so no serving count from data
            // reaches dateText.
            servingsText = dateText.getResources().getString(R.string.forPersons, new Object[]{null});
        } else {
            servingsText = null;
        }
        long bookmarkFlags = dirtyFlags & 0x184L;
        if (bookmarkFlags != 0) {
            updateLiveDataRegistration(2, null);
            // safeUnbox of a null Boolean gives false, so the plain ic_bookmark drawable is chosen
            // on every pass.
            boolean bookmarked = ViewDataBinding.safeUnbox((Boolean) null);
            if (bookmarkFlags != 0) {
              if (bookmarked) {
                  dirtyFlags |= 0x1000L;
                } else {
                  dirtyFlags |= 0x800L;
                }
            }
            bookmarkDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(headerImage.getContext(), bookmarked ? R.drawable.ic_bookmarked : R.drawable.ic_bookmark);
        } else {
            bookmarkDrawable = null;
        }
        if ((dirtyFlags & 0x188L) != 0) {
            updateLiveDataRegistration(3, null);
            // Formats the prepare-time string with a constant 0 for nameText.
            prepareTimeText = nameText.getResources().getString(R.string.prepareTime, Integer.valueOf(0));
        } else {
            prepareTimeText = null;
        }
        long progressFlags = dirtyFlags & 0x190L;
        if (progressFlags != 0) {
            updateLiveDataRegistration(4, null);
            // Null unboxes to false, so progressViewVisibility becomes GONE whenever any bit of
            // 0x190 is set.
            boolean showProgress = ViewDataBinding.safeUnbox((Boolean) null);
            if (progressFlags != 0) {
              if (showProgress) {
                  dirtyFlags |= 0x4000L;
                } else {
                  dirtyFlags |= 0x2000L;
                }
            }
            if (!showProgress) {
                progressViewVisibility = View.GONE;
            }
        }
        long titleFlags = dirtyFlags & 0x1a0L;
        if (titleFlags != 0) {
            updateLiveDataRegistration(5, null);
            if (titleFlags != 0) {
                dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            updateLiveDataRegistration(6, null);
        }
      } else {
        servingsText = null;
        bookmarkDrawable = null;
        prepareTimeText = null;
      }

    // Mask 0x1a0 is a full rebind, bit 0x80 or field 5. In each of these cases both title and
    // subtitle receive an empty string.
    long titleTextFlags = dirtyFlags & 0x1a0L;
    String titleValue;
    if (titleTextFlags != 0) {
      titleValue = "";
    } else {
      titleValue = null;
    }

    if ((dirtyFlags & 0x184L) != 0) {
      this.headerImage.setImageDrawable(bookmarkDrawable);
    }
    if ((dirtyFlags & 0x100L) != 0) {
      // Attached only on a full rebind: headerImage gets id 1, coverImage id 3 and closeImage id
      // 2.
      this.headerImage.setOnClickListener(imageClickListener);
      this.coverImage.setOnClickListener(addClickListener);
      this.closeImage.setOnClickListener(shareClickListener);
    }
    if (titleTextFlags != 0) {
      TextViewBindingAdapter.setText(this.titleText, titleValue);
      TextViewBindingAdapter.setText(this.subtitleText, titleValue);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      ImageView avatar = this.avatarImage;
      // Called with the empty placeholder resource and null as the last argument, since no data
      // source is bound.
      ImageBindings.loadImage(avatar, R.drawable.ic_empty_placeholder, avatar, null);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, prepareTimeText);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      this.progressView.setVisibility(progressViewVisibility);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      TextViewBindingAdapter.setText(this.dateText, servingsText);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
      TextViewBindingAdapter.setText(this.statusText, null);
    }
  }
  public final View.OnClickListener shareClickListener;
  public final View.OnClickListener imageClickListener;

  public final View.OnClickListener addClickListener;

  // Click callbacks from the three listeners are not handled
  @Override
  public final void onClick(int sourceId, View view) {
  }

    /**
     * Returning false for every id reports any variable as not handled by this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
