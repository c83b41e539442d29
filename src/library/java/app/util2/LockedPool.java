/*
 * Serializes calls to the inherited a and b methods by holding the public lock monitor around each
 * call.
 */
package app.util2;

public class LockedPool<T> extends v.d_2 {
	public final Object lock = new Object();

	public LockedPool(int maxPool) {
		super(maxPool, 1);
	}

	@Override
	public boolean a(Object instance) {
		synchronized (lock) { return super.a(instance); }
	}

	@Override
	public T b() {
		synchronized (lock) { return (T) super.b(); }
	}
}
