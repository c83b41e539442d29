/*
 * Single-method callback receiving an outcome type, an integer weight, a channel and a campaign.
 */
package influence

import com.onesignal.m3_2
import influence.b_2

interface OutcomeCallback {
    fun onOutcomeResult(outcomeType: String, weight: Int, channel: b_2, campaign: m3_2)
}
