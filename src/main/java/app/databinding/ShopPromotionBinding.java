/*
 * Binds a promotion card layout of 13 mapped views that has no variables and no observed fields.
 * The constructor hands the views to ProductPriceBindingBase by index and untags the written
 * views. Each full pass then fills three texts from format string resources and clears four
 * others.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.utils.CustomTextView;

public class ShopPromotionBinding extends ProductPriceBindingBase {

	public static final SparseIntArray sViewsWithIds = 
		    new SparseIntArray();
	static {
		// Views located by id go to indices 8 to 12. The lower indices hold the root and the text
		// views that executeBindings writes.
		sViewsWithIds.put(R.id.detail, 8);
		sViewsWithIds.put(R.id.promotion_image, 9);
		sViewsWithIds.put(R.id.daysLeftLayout, 10);
		sViewsWithIds.put(R.id.dayLeftIcon, 11);
		sViewsWithIds.put(R.id.shopButton, 12);
	}
	public long mDirtyFlags = -1L;

	public ShopPromotionBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
	}
	private ShopPromotionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 means no observable is registered, so onFieldChange never marks
		// anything dirty.
		super(bindingComponent, root, 0
			, (TextView) bindings[1]
			, (ConstraintLayout) bindings[0]
			, (AppCompatImageView) bindings[11]
			, (TextView) bindings[4]
			, (LinearLayout) bindings[10]
			, (ConstraintLayout) bindings[8]
			, (TextView) bindings[3]
			, (TextView) bindings[6]
			, (CustomTextView) bindings[5]
			, (AppCompatImageView) bindings[9]
			, (TextView) bindings[2]
			, (AppCompatButton) bindings[12]
			, (TextView) bindings[7]
			);
		this.percentText.setTag(null);
		((ConstraintLayout) this.rootLayout).setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.descriptionText.setTag(null);
		((CustomTextView) this.monthText).setTag(null);
		((TextView) this.priceText).setTag(null);
		((TextView) this.totalText).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		// invalidateAll sets 0x2, which falls inside the mask 0x3, so both blocks below run on
		// every full pass; no shown code sets 0x1.
		long bindingFlags = dirtyFlags & 0x3L;
		String monthString;
		String totalString;
		String percentString;
		if (bindingFlags != 0) {
			// Each string resource is formatted with a one-element argument array that holds null.
			monthString = ((CustomTextView) this.monthText).getResources().getString(R.string.for_every_month, new Object[]{null});
			totalString = ((TextView) this.totalText).getResources().getString(R.string.total_amount, new Object[]{null});
			percentString = this.percentText.getResources().getString(R.string.promotion_percent, new Object[]{null});
		} else {
			monthString = null;
			totalString = null;
			percentString = null;
		}
		if (bindingFlags != 0) {
			TextViewBindingAdapter.setText(this.percentText, percentString);
			// Title, subtitle, description and price receive null, which clears any text they
			// held.
			TextViewBindingAdapter.setText(this.titleText, null);
			TextViewBindingAdapter.setText(this.subtitleText, null);
			TextViewBindingAdapter.setText(this.descriptionText, null);
			TextViewBindingAdapter.setText((CustomTextView) this.monthText, monthString);
			TextViewBindingAdapter.setText(this.priceText, null);
			TextViewBindingAdapter.setText(this.totalText, totalString);
		}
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
	public void invalidateAll() {
		synchronized(this) {
				// This assigns rather than ORs, so the initial -1 from the field initializer is
				// replaced by the single bit that executeBindings tests.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
