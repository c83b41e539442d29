/*
 * Binds a static meal-plan day layout that declares no variables and observes no LiveData. The
 * constructor maps 33 views into the base class's fields, and executeBindings only clears the
 * dirty mask because there are no expressions to evaluate. The layout covers six meal rows
 * (breakfast, three snacks, lunch, dinner), each a layout holding an emoji text, a text and a
 * radio button, plus a header, a report text, an add-package layout and a calendar row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.emoji.widget.EmojiTextView;

import ir.norrenix.diet.R;

public class MealPlanDayBinding extends RadioItemsBinding {

    /**
     * Maps view ids to indices 1 to 32 of the bindings array. Index 0 is the root layout, which is
     * not looked up by id. Each meal row takes four consecutive indices in the order layout,
     * emoji, text, button: breakfast uses 5 to 8 and dinner 21 to 24.
     */
    public static final SparseIntArray viewIds;

    /**
     * Begins at -1, so the binding counts as pending from construction.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.topView, 2);
        viewIds.put(R.id.report, 3);
        viewIds.put(R.id.spacerTop, 4);
        viewIds.put(R.id.breakfastLayout, 5);
        viewIds.put(R.id.breakfastEmoji, 6);
        viewIds.put(R.id.breakfast, 7);
        viewIds.put(R.id.breakfastButton, 8);
        viewIds.put(R.id.firstSnackLayout, 9);
        viewIds.put(R.id.firstSnackEmoji, 10);
        viewIds.put(R.id.firstSnack, 11);
        viewIds.put(R.id.firstSnackButton, 12);
        viewIds.put(R.id.lunchLayout, 13);
        viewIds.put(R.id.lunchEmoji, 14);
        viewIds.put(R.id.lunch, 15);
        viewIds.put(R.id.lunchButton, 16);
        viewIds.put(R.id.secondSnackLayout, 17);
        viewIds.put(R.id.secondSnackEmoji, 18);
        viewIds.put(R.id.secondSnack, 19);
        viewIds.put(R.id.secondSnackButton, 20);
        viewIds.put(R.id.dinnerLayout, 21);
        viewIds.put(R.id.dinnerEmoji, 22);
        viewIds.put(R.id.dinner, 23);
        viewIds.put(R.id.dinnerButton, 24);
        viewIds.put(R.id.thirdSnackLayout, 25);
        viewIds.put(R.id.thirdSnackEmoji, 26);
        viewIds.put(R.id.thirdSnack, 27);
        viewIds.put(R.id.thirdSnackButton, 28);
        viewIds.put(R.id.addPackage, 29);
        viewIds.put(R.id.linerCalendarShowedDay, 30);
        viewIds.put(R.id.imageView, 31);
        viewIds.put(R.id.calendarShowedDay, 32);
    }

    public MealPlanDayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the slot count: the root at index 0 plus the 32 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, viewIds));
    }

    /**
     * A local field count of 0 matches onFieldChange, which never flags anything. The casts feed
     * the base constructor by position, so their order must match its parameter order, not the
     * numeric order of the indices. For example, slot 29 goes first and slot 2 goes last.
     */
    private MealPlanDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[29]
                , (TextView) bindings[7]
                , (AppCompatRadioButton) bindings[8]
                , (EmojiTextView) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[32]
                , (TextView) bindings[23]
                , (AppCompatRadioButton) bindings[24]
                , (EmojiTextView) bindings[22]
                , (ConstraintLayout) bindings[21]
                , (TextView) bindings[11]
                , (AppCompatRadioButton) bindings[12]
                , (EmojiTextView) bindings[10]
                , (ConstraintLayout) bindings[9]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[31]
                , (LinearLayout) bindings[30]
                , (TextView) bindings[15]
                , (AppCompatRadioButton) bindings[16]
                , (EmojiTextView) bindings[14]
                , (ConstraintLayout) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[19]
                , (AppCompatRadioButton) bindings[20]
                , (EmojiTextView) bindings[18]
                , (ConstraintLayout) bindings[17]
                , (View) bindings[4]
                , (TextView) bindings[27]
                , (AppCompatRadioButton) bindings[28]
                , (EmojiTextView) bindings[26]
                , (ConstraintLayout) bindings[25]
                , (View) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the root view be resolved back to it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * With no expressions to evaluate, a rebind only zeroes the mask so that hasPendingBindings
     * turns false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
            // A single bit is enough to mark the binding as pending before requestRebind schedules
            // the pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Always false, because this binding registers no observable fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
