package app.gl.shape

/**
 * Two floats (X, Y) per vertex; draw divides the buffer limit by this.
 */
abstract class Shape2D : Shape() {

    /**
     * The number of coordinates per vertex.
     */
    val coordsPerVertex = 2

}
