package app.di2

import dagger.Module

/**
 * The repository module of the object graph. Its provide methods live beside it as the static
 * provide* methods of the app.di2 providers (DashboardRepositoryModule, DietRepositoryModule,
 * FoodRepositoryModule, TribuneRepositoryModule), which take this module as their first argument.
 */
@Module
class RepositoryModule
