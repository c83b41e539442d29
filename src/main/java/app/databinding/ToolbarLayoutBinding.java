/*
 * Holds the views of a toolbar layout with no data binding behind them. The constructor receives
 * fourteen views and keeps seven, and getRoot hands back the root ConstraintLayout. Nothing is
 * observed or rebound, so the fields only give callers direct access to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarLayoutBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final CardView cardOne;

    public final CardView cardTwo;

    public final CardView cardThree;

    public final ImageView iconOne;

    public final TextView titleOne;

    public ToolbarLayoutBinding(ConstraintLayout rootView, AppBarLayout appBarLayout,
                                ImageView iconOne,
            TextView titleOne,
            ImageView iconTwo, ImageView iconThree,
            CardView cardOne, CardView cardTwo,
            CardView cardThree,
            ImageView iconFour, ImageView iconFive,
            ConstraintLayout contentLayout,
            Toolbar toolbar, View spacer) {
        // The appBarLayout, iconTwo to iconFive, toolbar and spacer arguments are not kept, so
        // they cannot be reached from this object.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.iconOne = iconOne;
        this.titleOne = titleOne;
    }

    /**
     * Returns the view passed as rootView, not contentLayout.
     */
    public View getRoot() {
        return rootView;
    }
}
