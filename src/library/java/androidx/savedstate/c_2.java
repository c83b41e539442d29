/*
 * A LifecycleOwner that also hands out a SavedStateRegistry from O0.
 */
package androidx.savedstate;

import androidx.lifecycle.LifecycleOwner;

public interface c_2 extends LifecycleOwner {

    SavedStateRegistry O0();
}
