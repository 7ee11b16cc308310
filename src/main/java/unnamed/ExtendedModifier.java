/*
 * Marker interface that adds only the Kotlin Function type and declares nothing of its own.
 */
package unnamed;

import kotlin.Function;

public interface ExtendedModifier extends Function {
}
