/*
 * Switches between a loading panel and an error panel with a message and a retry button, all
 * inflated from progress_view into this layout; showProgress and showError toggle which panel is
 * visible.
 */
package ir.norrenix.diet.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.norrenix.diet.R;

/**
 * This class is a progress view,
 * it has two Parts,
 * 1-progress loading
 * 2-error in case of error in loading
 *
 * regarding to which conditions occurs, the desired layout are visible
 */
public class ProgressView extends RelativeLayout {

    public RelativeLayout progressLayout;
    public RelativeLayout errorLayout;
    public TextView errorText;
    public Button retryButton;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation must come first, because the findViewById calls below look up children of the
        // just-inflated layout.
        inflate(getContext(), R.layout.progress_view, this);
        progressLayout = findViewById(R.id.rel_progress);
        errorLayout = findViewById(R.id.rel_error);

        errorText = findViewById(R.id.text_error);

        retryButton = findViewById(R.id.btn_retry);
        ProgressBar progressBar = findViewById(R.id.progressBar);
    }

    public void showError(String error, View.OnClickListener onClickListener) {
        // Sets the retry listener and message before swapping panels, so the error panel appears
        // already filled in.
        setOnRetryClick(onClickListener);
        setTextError(error);
        progressLayout.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
    }

    public void showProgress() {
        errorLayout.setVisibility(GONE);
        progressLayout.setVisibility(VISIBLE);
    }


    public void setOnRetryClick(View.OnClickListener listener) {
        // Does nothing if the layout has no btn_retry view; the same guard in setTextError covers
        // text_error.
        if (retryButton != null)
            retryButton.setOnClickListener(listener);
    }

    public void setTextError(String text) {
        if (errorText != null)
            errorText.setText(text);
    }
}
