package unnamed

import android.content.Context

/** The drawer's state holder of the graph (id 17), over the application context. */
class UiState(@JvmField val context: Context)
