package com.miririo.mod_base.base.mvvm

/**
 * An error as BaseViewModel.launch hands it to its fail callback: status 1 for a server error
 * (with the server's code), 0 for anything else.
 */
class ErrorResponse(var message: String, var code: Int) {
    var status: Int = 0
}
