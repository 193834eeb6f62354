/*
 * The per-user access point: it bundles a coroutine dispatcher, the data sources, the database,
 * the services and a guest flag.
 */
package app.di

import com.miririo.lib_repository.AppDataBase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 所有 store 的接口
 */
interface UserComponent{

    fun getScope(): CoroutineDispatcher
    /**
     * 主要资源
     */
    fun getSourceProvider(): SourceProvider

    /**
     * 当前主要资源是否可用
     */
    fun isGuest(): Boolean
    /**
     * 数据库实例获取
     */
    fun getDatabase(): AppDataBase

    /**
     * 服务
     */
    fun getServiceProvider(): ServiceProvider
}
