/*
 * Supplies the shared RecordRepository instance through a no-argument function object.
 */
package com.miririo.mod_main.base

import repository.RecordRepository

object ApiServiceFactory : () -> (RecordRepository) {
    override fun invoke(): RecordRepository {
        return RecordRepository.getInstance()
    }
}
