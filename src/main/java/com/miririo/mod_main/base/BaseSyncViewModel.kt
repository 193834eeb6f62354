/*
 * Adds a step that copies guest data in the budget DAO to the current user, posts RefreshEvent(1),
 * and passes a failure's message to showMsg.
 */
package com.miririo.mod_main.base

import app.category3.ApiService
import event.EventBus as AppEventBus
import event.RefreshEvent

open class BaseSyncViewModel: BaseClickViewModel() {

    fun syncLocalDataToUser(){
        launch("doLocalData2User",{
            localDataSource.apply {
                if(copyGuestDataToCurrentUser()){
                }
                // Posted whatever copyGuestDataToCurrentUser returns.
                AppEventBus.post(RefreshEvent(1))
            }
        }, fail = {
            showMsg.postValue(it.message)
        })
    }

    /**
     * Re-read from ApiService on every access.
     */
    private val localDataSource
        get() = ApiService.getInstance().budgetDao

}
