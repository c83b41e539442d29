/*
 * Exposes the views of a list screen under field names that differ from the constructor's
 * parameter names, and declares a view model variable whose setter subclasses must supply. The
 * constructor passes the base arguments to ViewDataBinding and stores six of its nine views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.plan.view.dietType.DietTypesViewModel;
import ir.norrenix.diet.utils.ProgressView;

public abstract class DietTypesBinding3 extends ViewDataBinding {

    // views
    public final TextView titleText;
    public final ImageView imageView;
    public final CardView cardContainer;
    public final TextView descriptionText;
    public final RecyclerView itemList;
    public final ProgressView progressView;
    // variables
    public DietTypesViewModel viewModel;

    public DietTypesBinding3(Object _bindingComponent, View _root, int _localFieldCount

            , ConstraintLayout swipeTypeDiets
            , TextView btnAddReview
            , TextView headerHeader
            , RelativeLayout header
            , CardView cardView2
            , ImageView contactImage
            , TextView createdLabel
            , ProgressView pvMessageLoad
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);


        // Mapping is by parameter, not name: btnAddReview becomes titleText, createdLabel becomes
        // descriptionText and pvMessageLoad becomes progressView. swipeTypeDiets, headerHeader and
        // header are not stored.
        this.titleText = btnAddReview;
        this.cardContainer = cardView2;
        this.imageView = contactImage;
        this.descriptionText = createdLabel;
        this.itemList = recyclerView;
        this.progressView = pvMessageLoad;
    }


    public abstract void setViewModel(DietTypesViewModel viewModel);

}
