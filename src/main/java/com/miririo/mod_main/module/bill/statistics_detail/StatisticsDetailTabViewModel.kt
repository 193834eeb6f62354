/*
 * Loads bill statistics for the current book over a custom date range, a month or a year, and
 * publishes the results through LiveData. Each loader checks its input, reads the current book id
 * from the user session, and then sends one remote request through launchOnlyResult, with the
 * parameters merged by UserRequestParams.addUserParams. On success it posts the totals, bar-chart
 * points in yuan, a list of only the days with activity, and income and expense category lists
 * sorted by amount and given colours. All three loaders write to the same LiveData fields, so
 * observers see whichever response was posted last. Only the month and year loaders update
 * balanceLiveData.
 */
package com.miririo.mod_main.module.bill.statistics_detail

import api.ApiClient
import app.bill4.AccountTotals
import app.bill4.BillCategoryVO
import app.bill4.BillDayVO
import app.bill4.DailyIncomeExpenseShowVO
import app.category3.CategoryData
import app.user.session.UserSessionManager
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BusMutableLiveData
import com.miririo.mod_main.bean.BillCategoryBean
import http.user.UserRequestParams
import java.text.SimpleDateFormat
import java.util.Locale

class StatisticsDetailTabViewModel : BaseViewModel() {


    // 懒加载 ApiClient 单例
    private val apiService: ApiClient by lazy {
        ApiClient.getInstance()
    }

    // 列表、分类数据
    val detailLiveData = BusMutableLiveData<BillCategoryBean>()
    /**
     * Income, pay and balance are copied from the response unchanged, unlike the bar-chart values,
     * which are divided by 100.
     */
    val summaryLiveData = BusMutableLiveData<AccountTotals>()
    /**
     * Only the balance field is filled, from last_balance; a custom-range request never posts
     * here, so the value from an earlier month or year request remains.
     */
    val balanceLiveData = BusMutableLiveData<AccountTotals>()
    /**
     * Holds one point for every bar_chart entry, including entries where both amounts are zero.
     */
    val barChartLiveData = BusMutableLiveData<List<DailyIncomeExpenseShowVO>>()
    /**
     * Holds only entries with some income or expense, and keeps their amounts in the response's
     * original unit.
     */
    val dailyListLiveData = BusMutableLiveData<List<BillDayVO>>()

    /**
     * Changes each category in place through apply and returns the same objects, so callers can
     * ignore the result. Colours repeat by index modulo the palette size: with 3 colours, index 4
     * gets colors[1]. An empty palette with a non-empty category list makes index % 0 throw
     * ArithmeticException.
     */
    private fun assignColors(
        categories: List<BillCategoryVO>,
        colors: List<Int>
    ): List<BillCategoryVO> {
        return categories.mapIndexed { index, category ->
            category.apply {
                color = colors[index % colors.size]
            }
        }
    }


    /**
     * Only this loader checks that the dates form a valid range; both strings must parse as
     * yyyy-MM-dd before any request is sent.
     */
    fun getCustomDetailFromRemote(
        startDate: String,
        endDate: String
    ) {
        // startDate和endDate 一个有值一个没有值，或者两个都没有值时不请求
        if (startDate.isBlank() || endDate.isBlank()) return

        // A book id of 0 ends the call without showing any message to the user.
        val bookId = UserSessionManager.getUserPreferences().getCurrentBookId()
        if (bookId == 0L) return

        // ✅ 日期范围合法性校验
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            val start = sdf.parse(startDate)
            val end = sdf.parse(endDate)
            if (start != null && end != null) {
                // Integer division truncates to whole days: 2024-01-01 to 2025-01-01 gives 366 and
                // is allowed, while one more day gives 367 and is rejected.
                val diff = (end.time - start.time) / (1000 * 60 * 60 * 24)
                if (diff > 366) {
                    showMsg.postValue("日期范围不能超过366天")
                    return
                } else if (diff < 0) {
                    showMsg.postValue("开始日期不能晚于结束日期")
                    return
                }
            }
        } catch (e: Exception) {
            // Any parse failure posts this message and returns, so no request is sent.
            showMsg.postValue("日期格式错误")
            return
        }
        // With isShowDialog false no loading dialog is requested; errors go to showMsg through the
        // error callback.
        launchOnlyResult(
            block = {
                val params: HashMap<String, Any> = hashMapOf(
                    "start_date" to startDate,
                    "end_date" to endDate,
                    "ledger_id" to bookId
                )
                apiService.getChartDetail(UserRequestParams.addUserParams(params))
            },
            success = { result ->
                summaryLiveData.postValue(AccountTotals().apply {
                    income = result.income
                    pay = result.expenses
                    balance = result.balance
                })
                // 解析柱状图数据，将金额转成元
                val chartList = result.bar_chart.map {
                    // Divides the raw amount by 100 into a float, so 12345 becomes 123.45.
                    DailyIncomeExpenseShowVO(
                        day = it.day_date,
                        income = it.income / 100f,    // 元
                        pay = it.expenses / 100f  // 元
                    )
                }

                barChartLiveData.postValue(chartList)
                // 过滤出有收支的日期，生成每日列表
                val dailyList = result.bar_chart.filter { it.income != 0L || it.expenses != 0L }.map { item ->
                    BillDayVO(
                        day = item.day_date,
                        list = emptyList(),
                        income = item.income,
                        pay = item.expenses
                    )
                }.toMutableList()
                dailyListLiveData.postValue(dailyList)

                // 拼装分类数据
                val incomeList = result.cate_chart_income.map {
                    // The two empty positional arguments and the trailing 0 are fixed values; type
                    // 1 marks income. sortedByDescending is stable, so categories with equal
                    // totals keep the server's order.
                    BillCategoryVO(
                        incomeAllMoney = result.income,
                        expendAllMoney = result.expenses,
                        categoryId = it.cate_id,
                        categoryName = it.cate_name,
                        categoryIcon = it.image_url,
                        "",
                        0,
                        totalMoney = it.money,
                        totalCount = it.num,
                        0,
                        type = 1 // 1 收入
                    )
                }.sortedByDescending { it.totalMoney }.toMutableList()
                val expenseList = result.cate_chart_expenses.map {
                    // Built the same way as the income list, with type 2 marking expense.
                    BillCategoryVO(
                        incomeAllMoney = result.income,
                        expendAllMoney = result.expenses,
                        categoryId = it.cate_id,
                        categoryName = it.cate_name,
                        categoryIcon = it.image_url,
                        "",
                        0,
                        totalMoney = it.money,
                        totalCount = it.num,
                        0,
                        type = 2 // 支出
                    )
                }.sortedByDescending { it.totalMoney }.toMutableList()

                val billDataBean = BillCategoryBean().apply {
                    // The bean holds the same list objects that assignColors changes next, so
                    // colours are set before detailLiveData is posted.
                    this.incomeList = incomeList
                    this.expenseList = expenseList
                }
                // 为分类设置颜色
                assignColors(incomeList, CategoryData.categoryColors)
                assignColors(expenseList, CategoryData.categoryColors)

                detailLiveData.postValue(billDataBean)
            },
            error = { err ->
                showMsg.postValue(err.message)
            },
            isShowDialog = false,
            isShowError = true
        )
    }


    /**
     * The month string is sent as bill_date; its daily labels later need the form yyyy-MM.
     */
    fun getMonthDetailFromRemote(month: String) {
        if (month.isBlank()) return

        val bookId = UserSessionManager.getUserPreferences().getCurrentBookId()
        // As in the other loaders, a book id of 0 skips the request without a message.
        if (bookId == 0L) return

        launchOnlyResult(
            block = {
                val params: HashMap<String, Any> = hashMapOf(
                    "bill_date" to month,
                    "ledger_id" to bookId
                )
                apiService.getBudgetChart(UserRequestParams.addUserParams(params))
            },
            success = { result ->
                summaryLiveData.postValue(AccountTotals().apply {
                    income = result.income
                    pay = result.expenses
                    balance = result.balance
                })
                // 上期结余
                balanceLiveData.postValue(AccountTotals().apply {
                    // The new AccountTotals gets only the previous-period balance; its other
                    // fields keep their defaults.
                    balance = result.last_balance
                })
                // 解析柱状图数据，将金额转成元
                val chartList = result.bar_chart.map {
                    DailyIncomeExpenseShowVO(
                        day = it.day_date,
                        income = it.income / 100f,    // 元
                        pay = it.expenses / 100f  // 元
                    )
                }

                barChartLiveData.postValue(chartList)
                // 过滤出有收支的日期，生成每日列表
                val dailyList = result.bar_chart.filter { it.income != 0L || it.expenses != 0L }.map { item ->
                    // 提取月份，例如 "2024-04" → "4"
                    val monthNum = month.split("-")[1].trimStart('0') // ["2024","04"] → "4"
                    val monthText = "$monthNum"
                    // The day label becomes the month number, the character 月 and then the raw
                    // day_date, for example "4月" followed by the entry's day.
                    BillDayVO(
                        day = monthText + "月" + item.day_date,
                        list = emptyList(),
                        income = item.income,
                        pay = item.expenses
                    )
                }.toMutableList()
                dailyListLiveData.postValue(dailyList)
                // 拼装分类数据
                val incomeList = result.cate_chart_income.map {
                    // Income categories for the month, ranked by totalMoney from largest to
                    // smallest.
                    BillCategoryVO(
                        incomeAllMoney = result.income,
                        expendAllMoney = result.expenses,
                        categoryId = it.cate_id,
                        categoryName = it.cate_name,
                        categoryIcon = it.image_url,
                        "",
                        0,
                        totalMoney = it.money,
                        totalCount = it.num,
                        0,
                        type = 1 // 1 收入
                    )
                }.sortedByDescending { it.totalMoney }.toMutableList()

                val expenseList = result.cate_chart_expenses.map {
                    // Expense categories for the month, built the same way with type 2.
                    BillCategoryVO(
                        incomeAllMoney = result.income,
                        expendAllMoney = result.expenses,
                        categoryId = it.cate_id,
                        categoryName = it.cate_name,
                        categoryIcon = it.image_url,
                        "",
                        0,
                        totalMoney = it.money,
                        totalCount = it.num,
                        0,
                        type = 2 // 2 支出
                    )
                }.sortedByDescending { it.totalMoney }.toMutableList()

                val billDataBean = BillCategoryBean().apply {
                    // Colours are assigned after this point to the same list objects, before the
                    // bean is posted.
                    this.incomeList = incomeList
                    this.expenseList = expenseList
                }
                // 为分类设置颜色
                assignColors(incomeList, CategoryData.categoryColors)
                assignColors(expenseList, CategoryData.categoryColors)

                detailLiveData.postValue(billDataBean)
            },
            error = { err ->
                showMsg.postValue(err.message)
            },
            isShowDialog = false,
            isShowError = true
        )
    }
    /**
     * Follows the same steps as the month loader but calls getTrendChart, and its daily labels are
     * the raw day_date with no month prefix.
     */
    fun getYearDetailFromRemote(year: String) {
        if (year.isBlank()) return

        val bookId = UserSessionManager.getUserPreferences().getCurrentBookId()
        if (bookId == 0L) return

        // Sends the year string as bill_date together with the current book id.
        launchOnlyResult(
            block = {
                val params: HashMap<String, Any> = hashMapOf(
                    "bill_date" to year,
                    "ledger_id" to bookId
                )
                apiService.getTrendChart(UserRequestParams.addUserParams(params))
            },
            success = { result ->
                summaryLiveData.postValue(AccountTotals().apply {
                    income = result.income
                    pay = result.expenses
                    balance = result.balance
                })
                // 上期结余
                balanceLiveData.postValue(AccountTotals().apply {
                    // Previous-period balance for the year view; no other fields are set on this
                    // object.
                    balance = result.last_balance
                })
                // 解析柱状图数据，将金额转成元
                val chartList = result.bar_chart.map {
                    DailyIncomeExpenseShowVO(
                        day = it.day_date,
                        income = it.income / 100f,    // 元
                        pay = it.expenses / 100f  // 元
                    )
                }
                barChartLiveData.postValue(chartList)
                // 过滤出有收支的日期，生成每日列表
                val dailyList = result.bar_chart.filter { it.income != 0L || it.expenses != 0L }.map { item ->
                    BillDayVO(
                        day = item.day_date,
                        list = emptyList(),
                        income = item.income,
                        pay = item.expenses
                    )
                }.toMutableList()
                dailyListLiveData.postValue(dailyList)
                // 拼装分类数据
                val incomeList = result.cate_chart_income.map {
                    // Income categories for the year, ranked from largest to smallest totalMoney.
                    BillCategoryVO(
                        incomeAllMoney = result.income,
                        expendAllMoney = result.expenses,
                        categoryId = it.cate_id,
                        categoryName = it.cate_name,
                        categoryIcon = it.image_url,
                        "",
                        0,
                        totalMoney = it.money,
                        totalCount = it.num,
                        0,
                        type = 1 // 1 收入
                    )
                }.sortedByDescending { it.totalMoney }.toMutableList()

                val expenseList = result.cate_chart_expenses.map {
                    // Expense categories for the year, with the same layout and type 2.
                    BillCategoryVO(
                        incomeAllMoney = result.income,
                        expendAllMoney = result.expenses,
                        categoryId = it.cate_id,
                        categoryName = it.cate_name,
                        categoryIcon = it.image_url,
                        "",
                        0,
                        totalMoney = it.money,
                        totalCount = it.num,
                        0,
                        type = 2 // 2 支出
                    )
                }.sortedByDescending { it.totalMoney }.toMutableList()

                val billDataBean = BillCategoryBean().apply {
                    // The bean shares these list objects with the assignColors calls below, so
                    // posting happens after colouring.
                    this.incomeList = incomeList
                    this.expenseList = expenseList
                }
                // 为分类设置颜色
                assignColors(incomeList, CategoryData.categoryColors)
                assignColors(expenseList, CategoryData.categoryColors)

                detailLiveData.postValue(billDataBean)
            },
            error = { err ->
                showMsg.postValue(err.message)
            },
            isShowDialog = false,
            isShowError = true
        )
    }
}
