/*
 * A no-argument action that does nothing; a shared singleton instance.
 */
package torlaLin

object EmptyUnitAction2 : () -> Unit {
  override fun invoke() {}
}
