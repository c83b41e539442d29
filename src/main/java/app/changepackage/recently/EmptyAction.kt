/*
 * Callback that takes no input and does nothing when invoked.
 */
package app.changepackage.recently

object EmptyAction:()->Unit{
    override fun invoke() {
        //do nothing
    }
}
