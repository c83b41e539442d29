/*
 * Holds typed references to a layout's root ConstraintLayout, its title, message and action
 * TextViews and its ProgressBar, so callers reach them without view lookups. The constructor
 * passes the root to ViewDataBinding and stores each view; no variables or setters are declared.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressLayoutBinding extends ViewDataBinding {

	@NonNull
	public final android.widget.TextView actionText;
	@NonNull
	public final android.widget.TextView messageText;
	@NonNull
	public final android.widget.ProgressBar progressBar;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull
	public final android.widget.TextView titleText;

	/**
	 * Arguments are matched by position, and titleText, messageText and actionText share the
	 * TextView type, so a swapped order still compiles but wires the wrong views.
	 */
	public ProgressLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
		, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView titleText, android.widget.ProgressBar progressBar, android.widget.TextView messageText, android.widget.TextView actionText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionText = (android.widget.TextView) actionText;
		this.messageText = (android.widget.TextView) messageText;
		this.progressBar = (android.widget.ProgressBar) progressBar;
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootLayout;
		this.titleText = (android.widget.TextView) titleText;
	}
}
