package app.client

/** What the app tells about itself: kind of client, language, version and id. */
data class ClientInfo(
    val clientType: String,
    val clientLang: String,
    val clientVersion: String,
    val clientId: String
)
