// Stand-in for nocropper (com.fenchtose.nocropper, served by no reachable registry): the zoom and position of the
// image in a CropperView, to keep and restore a crop.
package com.fenchtose.nocropper;

public class CropMatrix {
    private final float scale;
    private final float translationX;
    private final float translationY;

    public CropMatrix(float scale, float translationX, float translationY) {
        this.scale = scale;
        this.translationX = translationX;
        this.translationY = translationY;
    }

    public float getScale() {
        return scale;
    }

    public float getTranslationX() {
        return translationX;
    }

    public float getTranslationY() {
        return translationY;
    }
}
