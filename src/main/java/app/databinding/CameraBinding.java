/*
 * Abstract base for a camera screen binding that receives the screen's views from its subclass but
 * keeps only the root container layout; the other views passed in are accepted and dropped.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class CameraBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    public CameraBinding(Object obj, View view, int i, ImageView imageView, CameraView cameraView, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout, Guideline guideline, ConstraintLayout constraintLayout2, TextView textView, Toolbar toolbar) {
        super(obj, view, i);
        // The first ConstraintLayout argument becomes container; the second one is not kept.
        this.container = constraintLayout;
    }
}
