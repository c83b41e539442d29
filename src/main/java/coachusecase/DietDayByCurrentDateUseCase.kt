package coachusecase

import app.diet.mapper.DietRemoteService

/**
 * The coach screen receives this with its other use cases but finds the viewed diet day itself
 * (CoachFragmentViewModel.checkCurrentDayInDiet), so nothing here is called yet.
 */
class DietDayByCurrentDateUseCase(private val dietRepository: DietRemoteService)
