/*
 * Holds the exercise search screen's views for a subclass that locates them. The constructor keeps
 * six of them, and setViewModel, implemented by the subclass, attaches the
 * SearchExerciseViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ir.norrenix.diet.exercise.view.search.SearchExerciseViewModel;

/**
 * Abstract binding for the exercise search layout.
 */
public abstract class BaseExerciseSearchBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView searchIcon;
    public final RecyclerView resultList;
    public final AppCompatTextView emptyText;
    public final LinearProgressIndicator progress;
    public final EditText searchInput;
    /**
     * Starts as null because the constructor never assigns it.
     */
    public SearchExerciseViewModel viewModel;

    public BaseExerciseSearchBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout firstImage, ImageView searchIcon, TextView exerciseTitle,
            CardView cardView, RecyclerView resultList, AppCompatTextView emptyText,
            LinearProgressIndicator progress, TextView secTitle, ImageView listImg,
            EditText searchInput, Toolbar toolbar, RelativeLayout rel) {
        // The firstImage, exerciseTitle, cardView, listImg, toolbar and rel arguments are not kept
        // as fields.
        super(bindingComponent, root, localFieldCount);
        this.searchIcon = searchIcon;
        this.resultList = resultList;
        this.emptyText = emptyText;
        this.progress = progress;
        // titleText takes the secTitle argument, not exerciseTitle, so changing which heading view
        // it holds means changing what is passed in secTitle's position.
        this.titleText = secTitle;
        this.searchInput = searchInput;
    }

    public abstract void setViewModel(SearchExerciseViewModel viewModel);
}
