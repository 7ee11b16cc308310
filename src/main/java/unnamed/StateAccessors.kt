package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/*
 * A Compose state's Java accessors, as Kotlin code rendered from Java calls them (ad1.setValue,
 * nf2.getValue): Kotlin itself reaches them only as the value property.
 */

fun <T> State<T>.getValue(): T = value

fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
