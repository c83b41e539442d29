/*
 * Turns stored activity-level entities into view models; only reverseMap works, as map throws
 * UnsupportedOperationException for any input.
 */
package ir.norrenix.diet.dorlaVik.view.viewModel.mapper

import ir.norrenix.diet.database.entities.dorlaVik.ActivityLevel
import ir.norrenix.diet.dorlaVik.view.viewModel.ActivityLevelViewModel
import mapper.BaseMapper

class ActivityLevelToViewModelMapper : BaseMapper<ActivityLevelViewModel?, ActivityLevel>() {
    override fun map(model: ActivityLevelViewModel?): ActivityLevel {
        throw UnsupportedOperationException()
    }

    /**
     * Builds the view model by copying id, title, emoji, emojiMale, description and level from the
     * entity, in that constructor order.
     */
    override fun reverseMap(level: ActivityLevel): ActivityLevelViewModel? {
        return level?.let {
            ActivityLevelViewModel(
                it.id,
                it.title,
                it.emoji,
                it.emojiMale,
                it.description,
                it.level,
            )
        }
    }
}
