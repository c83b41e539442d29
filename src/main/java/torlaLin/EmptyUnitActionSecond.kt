/*
 * Stateless singleton for places needing a () -> Unit that does nothing.
 */
package torlaLin

object EmptyUnitActionSecond : () -> Unit {
  override fun invoke() {}
}
