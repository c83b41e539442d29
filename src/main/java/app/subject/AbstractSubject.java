/*
 * Base for types that are both an Observable source and an Observer sink.
 */
package app.subject;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class AbstractSubject<T> extends Observable<T> implements Observer<T> {
}
