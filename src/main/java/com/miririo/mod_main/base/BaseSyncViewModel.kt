package com.miririo.mod_main.base

import data.ApiService
import bus.AppEventBus
import event.RefreshEvent

open class BaseSyncViewModel: BaseClickViewModel() {

    fun syncLocalDataToUser(){
        launch("doLocalData2User",{
            localDataSource.apply {
                if(hasPendingBudget()){
                }
                // A RefreshEvent(1) is posted on every run that reaches this line.
                AppEventBus.instance.post(RefreshEvent(1))
            }
        }, error = {
            showMsg.postValue(it.message)
        })
    }

    private val localDataSource
        get() = ApiService.getInstance().budgetDao()

}
