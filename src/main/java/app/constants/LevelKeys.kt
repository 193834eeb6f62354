package app.constants

/**
 * 等级相关常量集中管理
 */
object LevelKeys {
    /**
     * 等级键名
     */
    const val levelKey = "level"
}
