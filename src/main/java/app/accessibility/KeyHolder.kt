package app.accessibility

import java.io.Serializable

/**
 * The QQ group answer: key joins the group, button_url opens the chat.
 */
class KeyHolder(var key: String = "", var button_url: String = "") : Serializable
