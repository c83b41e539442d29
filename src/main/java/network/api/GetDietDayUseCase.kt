package network.api

/**
 * Local source of the diet days. Its one implementation is DietDataRepository, whose day DAO
 * DietDayRepositoryImpl reads directly, so no member is declared here.
 */
interface GetDietDayUseCase
