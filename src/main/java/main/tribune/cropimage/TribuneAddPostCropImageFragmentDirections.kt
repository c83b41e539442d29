/*
 * Declares no navigation actions and holds only an empty companion object.
 */
package main.tribune.cropimage

class TribuneAddPostCropImageFragmentDirections {
    companion object
}
