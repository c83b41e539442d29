/*
 * Binds a package list item whose title text shows a calorie count and whose secondary text shows
 * a suggestion line, both formatted from string resources. The values come from the superclass
 * fields tertiaryView and quaternaryView, cast to String and Integer. Bit 0x1 guards the
 * suggestion text, 0x2 the calorie text and 0x4 marks a full rebind, so each text is rebuilt when
 * its own bit or the full bit is set; in this class only invalidateAll sets a flag.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ir.norrenix.diet.R;

public class PackageItemBinding extends LayoutBindingBase {
  /**
   * Unbound children fill slots 3 to 6; slot 0 is the root, 1 the title text and 2 the secondary
   * text, giving 7 slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.delete, 3);
    sViewsWithIds.put(R.id.parent, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.buttonChangePackage2, 6);
  }

  // bit 0 (0x1L): suggestion text, bit 1 (0x2L): calorie count, bit 2 (0x4L): full rebind
  public long mDirtyFlags = -1L;

  public PackageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private PackageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order: button (slot 6), title (1), delete icon (3),
    // parent (4), list (5), then the secondary text (2).
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags on the title, the root and the secondary text after mapping.
    this.titleText.setTag(null);
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    ((android.widget.TextView) this.secondaryView).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets 0x4, so the first pass formats and writes both texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Flags are copied and cleared under the lock so a request arriving mid-pass sets a fresh
        // bit.
        mDirtyFlags = 0;
    }
    // These casts throw ClassCastException if the superclass fields hold values of other types; a
    // null passes through.
    java.lang.String suggestionString = (java.lang.String) this.tertiaryView;
    java.lang.Integer kcal = (java.lang.Integer) this.quaternaryView;
    java.lang.String stringValueOfSecondary = null;
    java.lang.String stringValueOfFirst = null;

    // Mask 0x5 is the suggestion bit 0x1 plus the full bit 0x4; for example after invalidateAll,
    // 0x4 & 0x5 = 0x4, so the suggestion string is built.
    if ((dirtyFlags & 0x5L) != 0) {
            stringValueOfSecondary = ((android.widget.TextView) secondaryView).getResources().getString(R.string.suggestPackageForeMeal, suggestionString);
    }
    // Mask 0x6 is the calorie bit 0x2 plus the full bit 0x4; flags of 0x1 alone skip this branch.
    if ((dirtyFlags & 0x6L) != 0) {
            stringValueOfFirst = titleText.getResources().getString(R.string.calorieCount, kcal);
    }
    // Each write uses the same mask as its computation, so a text is set only when its string was
    // rebuilt.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, stringValueOfFirst);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText((android.widget.TextView) this.secondaryView, stringValueOfSecondary);
    }
  }

    /**
     * Returns false for every id, so no variable is ever reported as consumed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
