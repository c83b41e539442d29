package rx.schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * A value paired with a time in a given time unit.
 * @param <T> the value type
 */
public final class Timed<T> {
    /** The time, measured in {@link #unit}. */
    public final long time;
    /** The time unit of {@link #time}. */
    public final TimeUnit unit;
    /** The value. */
    public final T value;

    /**
     * value and unit must both be non-null; time may be any long, including zero or a negative
     * value.
     */
    public Timed(T value, long time, TimeUnit unit) {
        this.value = Objects.requireNonNull(value, "value is null");
        this.time = time;
        this.unit = Objects.requireNonNull(unit, "unit is null");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Timed) {
            Timed<?> other = (Timed<?>)obj;
            return Objects.equals(value, other.value) && time == other.time && Objects.equals(unit, other.unit);
        }
        return false;
    }

    /**
     * Equal value, time and unit give equal hashes, as equals requires. value and unit are never
     * null, so no null checks are needed.
     */
    @Override
    public int hashCode() {
        int h = value.hashCode();
        h = h * 31 + (int)(time ^ (time >>> 31));
        h = h * 31 + unit.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Timed["
                + "time=" + time
                + ", unit=" + unit
                + ", value=" + value
                + "]";
    }

}
