/*
 * Holds no navigation actions, and its companion object is empty.
 */
package tribune.camera

class CameraFragmentDirections {
    companion object
}
