package observers

import io.reactivex.observers.DisposableSingleObserver

/**
 * Base of the observers of single API results: subclasses handle onSuccess and onError; being
 * disposable, a subscription can be cancelled.
 */
abstract class ApiSingleObserver<T> : DisposableSingleObserver<T>()
