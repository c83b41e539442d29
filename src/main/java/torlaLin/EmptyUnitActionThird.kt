/*
 * An object implementing () -> Unit whose invoke returns without acting.
 */
package torlaLin

object EmptyUnitActionThird : () -> Unit {
  override fun invoke() {}
}
