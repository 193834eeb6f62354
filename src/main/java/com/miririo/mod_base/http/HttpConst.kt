/*
 * Holds the server host and the query prefixes that request paths and web page addresses are built
 * from.
 */
package com.miririo.mod_base.http

object HttpConst {

    /**
     * 线上
     */
    private const val HOST_URL = "https://api.ledger-app.example"

    const val BASE_URL = HOST_URL

    const val BASE_HEAD = "/?s=V1."

    const val BASE_HEAD_2 = "/?s=V2."

    const val H5_URL_HEAD = BASE_URL + BASE_HEAD
}
