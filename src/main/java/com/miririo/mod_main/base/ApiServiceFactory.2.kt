/*
 * Singleton function object whose invocation returns the repository from MainRepository.invoke().
 */
package com.miririo.mod_main.base

import repository.MainRepository

object ApiServiceFactory : () -> MainRepository {
    override fun invoke(): MainRepository {
        return MainRepository.invoke()
    }

}
