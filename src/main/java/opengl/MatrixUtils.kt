package opengl

/**
 * Writing to the returned array never changes the source matrix, and the source never changes it.
 */
object MatrixUtils {
    /**
     * Returns a copy of the matrix array.
     */
    fun copyMatrix(matrix: FloatArray): FloatArray = matrix.copyOf()
}
