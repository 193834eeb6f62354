package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * An image row of the feedback form; type 0 is the add button, 1 a picked image.
 */
class FeedbackImgBean : Serializable {
    var path: String = ""
    var type: Int = 0
}
