package unnamed

/** Takes each network state NetworkStateCallback reports (NetworkStateSource sends it down its flow). */
fun interface StateListener {
    fun onStateChanged(state: NetworkState)
}
