package app.accessibility

/**
 * The texts of one payment-app window, top to bottom, with the app's package and the page (activity
 * class) it shows.
 */
class AnalysisResultData(
    val packageName: String = "",
    val currentPageName: String = "",
    val contentList: ArrayList<String> = ArrayList()
)
