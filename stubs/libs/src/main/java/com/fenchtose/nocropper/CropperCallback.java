// Stand-in for nocropper (com.fenchtose.nocropper, served by no reachable registry): receives the result of
// CropperView.getCroppedBitmapAsync on the main thread.
package com.fenchtose.nocropper;

import android.graphics.Bitmap;

public abstract class CropperCallback {

    public void onStarted() {
    }

    public abstract void onCropped(Bitmap bitmap);

    public void onOutOfMemoryError() {
    }
}
