package mapper

/**
 * Maps between two representations of one record, for example a response model and its Room
 * entity. map goes from A to B, reverseMap back from B to A; a mapper that only works one way
 * throws from the other.
 */
abstract class BaseMapper<A, B> {

    abstract fun map(value: A): B

    abstract fun reverseMap(data: B): A
}
