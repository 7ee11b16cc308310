/*
 * Pushes the source amount, mapped by FloatMapper.instance, into the owner's animatable.
 */
package unnamed

suspend inline fun FloatOwner.animateTo(source: FloatSource) {
    animatable.update(FloatMapper.instance.map(source.amount))
}
