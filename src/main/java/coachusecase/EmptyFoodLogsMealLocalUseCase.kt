package coachusecase

import foodlog.FoodLogRepository

/**
 * The coach screen receives this with its other use cases but builds its empty meals itself
 * (CoachFragmentViewModel.calcMealCalories), so nothing here is called yet.
 */
class EmptyFoodLogsMealLocalUseCase(private val foodLogRepository: FoodLogRepository)
