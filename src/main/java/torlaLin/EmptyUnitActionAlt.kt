/*
 * Singleton no-argument callback whose invocation has no effect at all.
 */
package torlaLin

object EmptyUnitActionAlt : () -> Unit {
  override fun invoke() {}
}
