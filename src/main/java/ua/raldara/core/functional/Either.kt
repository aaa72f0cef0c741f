/*
 * A result that is either a Left, here used for failures, or a Right holding a success value.
 * either and fold each run exactly one of their two lambdas: either returns Any, fold returns the
 * caller's type.
 */
package ua.raldara.core.functional

sealed class Either<out L, out R> {
    data class Left<out L>(val a: L) : Either<L, Nothing>()
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    val isRight get() = this is Right<*>
    val isLeft get() = this is Left<*>

    fun either(onFailure: (L) -> Any, onSuccess: (R) -> Any): Any =
        when (this) {
            is Left -> onFailure(a)
            is Right -> onSuccess(b)
        }

    inline fun <C> fold(ifLeft: (L) -> C, ifRight: (R) -> C): C =
        when (this) {
            is Left -> ifLeft(a)
            is Right -> ifRight(b)
        }
}

fun <T, L, R> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> =
    when (this) {
        is Either.Left -> Either.Left(a)
        is Either.Right -> fn(b)
    }

/**
 * map changes only a Right and keeps a Left as it is: Right(2).map { it * 3 } gives Right(6).
 */
fun <T, L, R> Either<L, R>.map(fn: (R) -> T): Either<L, T> = flatMap { Either.Right(fn(it)) }
