/*
 * Defines notification action codes and the intent extra key that carries them.
 */
package overlay2

/**
 * 定义通知操作类型常量
 */
object ActionTypes {
    const val ACTION_TYPE_RECORD = 1  // 记一笔
    const val ACTION_TYPE_OPEN = 2    // 打开应用
    const val EXTRA_ACTION_TYPE = "actionType"
}
