/*
 * Carries either a failure or a success, so use cases return results instead of throwing. fold
 * consumes both sides, map changes only the success side, and getOrElse and getOrThrow unwrap it.
 */
package com.braverix.suggar.core.functional

/**
 * Either a [Left] (by convention a failure) or a [Right] (a success value).
 */
sealed class Either<out L, out R> {

    /**
     * Because the other side is Nothing and the parameters are covariant, a Left<Failure> fits any
     * Either<Failure, R>, and a Right fits any Either<L, R> the same way.
     */
    data class Left<out L>(val a: L) : Either<L, Nothing>()

    data class Right<out R>(val b: R) : Either<Nothing, R>()

    val isRight get() = this is Right<R>
    val isLeft get() = this is Left<L>

    /** Applies [fnL] to a Left or [fnR] to a Right, and returns what it returns. */
    fun <T> fold(fnL: (L) -> T, fnR: (R) -> T): T =
        when (this) {
            is Left -> fnL(a)
            is Right -> fnR(b)
        }
}

/** A Right's value passed through [fn]; a Left stays as it is. */
fun <T, L, R> Either<L, R>.map(fn: (R) -> T): Either<L, T> =
    when (this) {
        is Either.Left -> this
        is Either.Right -> Either.Right(fn(b))
    }

/** The Right value, or [value] for a Left. */
fun <L, R> Either<L, R>.getOrElse(value: R): R =
    when (this) {
        is Either.Left -> value
        is Either.Right -> b
    }

/** The Right value; throws IllegalStateException for a Left. */
fun <L, R> Either<L, R>.getOrThrow(): R =
    when (this) {
        is Either.Left -> throw IllegalStateException("Either is Left: $a")
        is Either.Right -> b
    }
