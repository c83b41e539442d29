package app.food.navigation;

import dagger.internal.Factory;

/**
 * The provider form of the object-graph factories (the *ApiProvider and *RepositoryModule
 * classes): the static provide methods build the instance, get() is the Factory entry.
 */
public interface InstanceProvider<T> extends Factory<T> {
}
