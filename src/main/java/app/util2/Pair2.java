/*
 * Holds two values, either of which may be null, and compares pairs by value: two pairs are equal
 * when both components match by Objects.equals.
 */
package app.util2;

import java.util.Objects;

public class Pair2<F, S> {

	public final F first;
	public final S second;

	public Pair2(F first, S second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Pair2)) return false;
		Pair2<?, ?> p = (Pair2<?, ?>) o;
		return Objects.equals(p.first, this.first) && Objects.equals(p.second, this.second);
	}

	@Override
	public int hashCode() {
		// XORs the component hashes, with null counting as 0, so equal pairs hash alike; swapped
		// pairs such as (a,b) and (b,a) also get the same hash.
		return (this.first == null ? 0 : this.first.hashCode()) ^ (this.second == null ? 0 : this.second.hashCode());
	}

	@Override
	public String toString() {
		return new StringBuilder().append("Pair{")
				.append(this.first)
				.append(" ")
				.append(this.second)
				.append("}")
				.toString();
	}
}
