package unnamed

class NodeRequester {
    val nodes: NodeVector<RequestNode> = NodeVector(arrayOfNulls<RequestNode>(16))

    /** Passes [input] to every registered node, one after another. */
    suspend fun request(input: RequestData) {
        // Content and size are read once, so nodes added during a request are skipped.
        val content = nodes.content
        val size = nodes.size
        var index = 0
        while (index < size) {
            val node = content[index] as RequestNode
            d20.s(node, ValueLambda(3, input))
            ++index
        }
    }
}
