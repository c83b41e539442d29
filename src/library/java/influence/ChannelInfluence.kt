package influence

import hc.b_2

/**
 * An influence id together with the channel it belongs to.
 */
open class ChannelInfluence(open val influenceId: String, open val channel: b_2)
