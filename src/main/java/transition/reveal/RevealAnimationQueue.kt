/*
 * Plays queued CircularRevealLayout reveals one after another. Each started layout gets this queue
 * as its listener, and its action callback starts the next layout.
 */
package transition.reveal

import java.util.LinkedList
import java.util.Queue
import ui.listeners.SimpleActionListener

class RevealAnimationQueue : SimpleActionListener {
    val queue: Queue<CircularRevealLayout> = LinkedList()

    fun playNext() {
        if (!queue.isEmpty()) {
            val layout = queue.poll()
            layout.queueListener = this
            layout.startReveal()
        }
    }

    override fun onAction() {
        playNext()
    }
}
