/*
 * Picks a category for a parsed transaction record from the cached category lists. obtain stores
 * the record on one shared instance, so matching has to run right after obtain, before another
 * call replaces the record. resolveCategoryIds tries findByRemark first, then a name from
 * TransactionCategorizer checked with findByName, and last the first category of the type. The
 * result goes to the pay callback when the chosen category's type is 2, and to the income callback
 * otherwise.
 */
package app.category

import app.accessibility.TransactionRecord
import app.base.BaseHelper
import com.miririo.mod_main.bean.CategoryListBean
import com.miririo.mod_main.bean.CategoryListCache

class CategoryMatcher private constructor() : BaseHelper() {
    companion object {
        @Volatile
        private var instance: CategoryMatcher? = null

        /**
         * Synchronization makes sure only one instance is ever created, but each call overwrites
         * analysisResult, so two callers share and replace the same record.
         */
        @Synchronized
        fun obtain(analysisResultInfo: TransactionRecord?): CategoryMatcher {
            if (instance == null) {
                instance = CategoryMatcher()
            }
            return instance!!.apply {
                analysisResult = analysisResultInfo
            }
        }
    }

    /**
     * Its remark and type drive findByRemark; when either is null or the remark is empty,
     * findByRemark reports null at once.
     */
    private var analysisResult: TransactionRecord? = null

    /**
     * 根据名称查找分类
     */
    fun findByName(name: String, type: Int, callback: (CategoryListBean?) -> Unit) {
        val list = CategoryListCache.get(type)
        if (list.isNullOrEmpty()) {
            callback(null)
            return
        }
        // Match on exact equality; if names repeat, the first entry in cache order wins.
        val matched = list.find { info -> name == info.name }
        if (matched != null) {
            callback(matched)
        } else {
            callback(null)
        }
    }

    /**
     * 根据备注关键词查找分类
     */
    fun findByRemark(callback: (CategoryListBean?) -> Unit) {
        val raw = analysisResult?.remark
        val type = analysisResult?.type
        if (raw.isNullOrEmpty() || type == null) {
            callback(null)
            return
        }
        val list = CategoryListCache.get(type)
        if (list.isNullOrEmpty()) {
            return
        }

        // The category the user chose before for this remark (zz_category_match) comes first.
        launch(action = {
            val remembered = storage.findCategoryMatch(raw, type)?.categoryId
            val matchedByRecord = list.find { c -> c.id.toString() == remembered }
            if (matchedByRecord != null) {
                // Ids are compared as text, so a stored categoryId "12" matches a category with id
                // 12L.
                callback(matchedByRecord)
                return@launch
            }

            // 本地缓存模糊匹配
            val matchedInCache = list.find { c -> raw.contains(c.name) }
            if (matchedInCache != null) {
                // The first category in cache order whose whole name appears in the remark wins.
                // For example, the remark "taxi to airport" picks a category named "taxi" even
                // when "airport" also exists.
                callback(matchedInCache)
                return@launch
            }

            "No category matched by remark in cache: $raw"
            callback(null)
        })
    }

    /**
     * 获取默认分类
     */
    fun findFirstByType(type: Int, callback: (CategoryListBean?) -> Unit) {
        val list = CategoryListCache.get(type)
        if (list.isNullOrEmpty()) {
            callback(null)
        } else {
            callback(list.first())
        }
    }

    /**
     * 执行分类匹配流程，并通过回调返回分类ID
     */
    fun resolveCategoryIds(
        onPayCategoryIdResult: (Long, String) -> Unit,
        onIncomeCategoryIdResult: (Long, String) -> Unit
    ) {
        // Reading the record once keeps the fallback on this record even if obtain replaces
        // analysisResult before the callback runs.
        val record = analysisResult
        findByRemark { matchedCategory ->
            if (matchedCategory != null) {
                // Routing follows the matched category's type, not the record's type.
                if (matchedCategory.type == 2) {
                    onPayCategoryIdResult(matchedCategory.id, matchedCategory.name)
                } else {
                    onIncomeCategoryIdResult(matchedCategory.id, matchedCategory.name)
                }
            } else {
                val recordType = record?.type
                val remark = record?.remark ?: ""
                
                // 使用 TransactionCategorizer 进行本地兜底分类
                var categoryName: String = if (record?.type == 2) {
                    // Only type 2 uses the expense classifier; any other type, or null, uses the
                    // income classifier.
                    TransactionCategorizer.classifyExpense(remark)
                } else {
                    TransactionCategorizer.classifyIncome(remark)
                }

                // 尝试在当前缓存的分类中按名称匹配
                if (categoryName.isNotEmpty()) {
                    // A null record type defaults to 2, so the lookup searches the type 2 list.
                    findByName(categoryName, recordType ?: 2) { matched ->
                        if (matched != null) {
                            categoryName = matched.name
                            if (matched.type == 2) {
                                onPayCategoryIdResult(matched.id, matched.name)
                            } else {
                                onIncomeCategoryIdResult(matched.id, matched.name)
                            }
                        } else {
                            // 兜底：取对应类型的第一个分类
                            findFirstByType(recordType ?: 2) { first ->
                                if (first != null) {
                                    if (first.type == 2) {
                                        onPayCategoryIdResult(first.id, first.name)
                                    } else {
                                        onIncomeCategoryIdResult(first.id, first.name)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // An empty classifier result skips the name lookup. If the type's list is also
                    // empty, neither callback fires.
                    findFirstByType(recordType ?: 2) { first ->
                        if (first != null) {
                            if (first.type == 2) {
                                onPayCategoryIdResult(first.id, first.name)
                            } else {
                                onIncomeCategoryIdResult(first.id, first.name)
                            }
                        }
                    }
                }
            }
        }
    }

}
