package app.client

/** Gives the ClientInfo that AppHolder hands on. */
interface ClientInfoProvider {
    fun getClientInfo(): ClientInfo
}
