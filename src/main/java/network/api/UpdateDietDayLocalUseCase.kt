package network.api

/**
 * Local source that writes the diet days and their logs. Its one implementation is
 * DietDataRepository, whose DAOs DietDayRepositoryImpl uses directly, so no member is declared
 * here.
 */
interface UpdateDietDayLocalUseCase
