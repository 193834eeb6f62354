package app.accessibility

import java.io.Serializable

/**
 * The home activity answer; activity is null when there is none.
 */
class ActivityHolder(var activity: Activity? = null) : Serializable {

    /** status 0 hides it; thumb is the floating image, url the page it opens, address the Mine page link. */
    class Activity(
        var status: Int = 0,
        var thumb: String = "",
        var url: String = "",
        var address: String = ""
    ) : Serializable
}
