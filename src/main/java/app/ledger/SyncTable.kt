package app.ledger

/**
 * 同步表枚举 (Sync table enumeration)
 * 用于标识需要执行同步操作的数据表。
 */
enum class SyncTable {
    /**
     * Reordering entries changes ordinal() and the order of values().
     */
    BOOK,            // 账本表
    CATEGORY,        // 分类表
    CAPITAL,         // 账户/资产表
    TRANSACTION,     // 账务流水主表
    BUDGET,          // 预算表
    BUDGET_CATEGORY; // 预算分类关联表
}
