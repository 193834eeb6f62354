package api

import account.UserApi
import app.util.Encryptor
import appserver.AppServer
import com.miririo.lib_repository.po.UserPO
import com.miririo.mod_base.http.BaseResult
import com.miririo.mod_base.http.error.ExceptionHandle
import com.miririo.mod_base.http.error.ResponseThrowable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * The client as the screens call it (same actions, same fields) against the replacement server
 * on loopback.
 */
class ApiClientTest {
    private val server = AppServer.shared
    private val api = ApiClient.getInstance()
    private val users = UserApi.getInstance()

    /** The fields UserRequestParams adds to every request of a logged-in user. */
    private fun UserPO.params(vararg fields: Pair<String, Any>) = hashMapOf("user_id" to user_id, "token" to token, *fields)

    private fun <T> BaseResult<T>.ok(): T {
        assertTrue(msg, isSuccess())
        return data
    }

    /** SMS login as LoginViewModel does it, with the code read from the server's log. */
    private fun login(mobile: String): UserPO = runBlocking {
        val guest = users.createAccount(hashMapOf("unique_id" to "device-$mobile")).ok()
        users.sendSmsCode(hashMapOf("mobile" to Encryptor.encrypt(mobile))).ok()
        val code = server.log.last { mobile in it }.substringAfter("SMS code ").take(6)
        users.login(guest.params("mobile" to Encryptor.encrypt(mobile), "smscode" to code)).ok()
    }

    private fun seconds(time: String) = LocalDateTime.parse(time).atZone(ZoneId.systemDefault()).toEpochSecond()

    /** BillEditViewModel.addBillRemote's fields. */
    private fun UserPO.bill(type: Int, cateId: Long, money: Long, time: String, counted: Int = 1) = params(
        "title" to "午饭", "money" to money, "bill_time" to seconds(time), "cate_id" to cateId, "type" to type,
        "ledger_id" to 0L, "account_id" to 0L, "is_statistics" to counted
    )

    private fun UserPO.categoryId(type: Int) = runBlocking { api.listCategories(params("type" to type)).ok().items.first().id }

    @Test
    fun smsLoginGivesTheUserATokenTheServerAccepts() = runBlocking {
        val user = login("13800000001")
        assertEquals("13800000001", user.mobile)
        assertEquals("13800000001", api.getUserProfile(user.params()).ok().user.mobile)
    }

    @Test
    fun billIsAddedEditedListedAndDeleted() = runBlocking {
        val user = login("13800000002")
        val billId = api.addBill(user.bill(2, user.categoryId(2), 1250, "2024-03-05T12:00:00")).ok().bill_id

        api.editBill(user.params("bill_id" to billId, "money" to 990L, "cate_id" to user.categoryId(2), "type" to 2, "ledger_id" to 0L,
            "account_id" to 0L, "is_statistics" to 1)).ok()
        val listed = api.getBillList(user.params("ledger_id" to 0L, "bill_date" to "2024-03", "lastid" to "0", "limit" to 1000)).ok().items
        assertEquals(listOf(billId to 990L), listed.map { it.billId to it.money })
        assertEquals("午饭", api.getBillInfo(user.params("bill_id" to billId)).ok().info.title)

        api.deleteBill(user.params("bill_id" to billId)).ok()
        assertTrue(api.getBillList(user.params("ledger_id" to 0L, "bill_date" to "2024-03", "lastid" to "0")).ok().items.isEmpty())
    }

    @Test
    fun monthStatisticsAreComputedFromTheBills() = runBlocking {
        val user = login("13800000003")
        val (pay, income) = user.categoryId(2) to user.categoryId(1)
        api.addBill(user.bill(2, pay, 1250, "2024-03-03T08:00:00")).ok()
        api.addBill(user.bill(2, pay, 700, "2024-03-03T20:00:00", counted = 0)).ok()
        api.addBill(user.bill(1, income, 50000, "2024-03-10T09:00:00")).ok()
        api.addBill(user.bill(2, pay, 300, "2024-04-01T09:00:00")).ok()

        val month = api.getCalendarStatistics(user.params("date_time" to "2024-03", "ledger_id" to 0L)).ok()
        assertEquals(listOf(50000L, 1250L, 48750L), listOf(month.totalIncome, month.totalExpenses, month.totalBalance))
        assertEquals(listOf(Triple(3, 0L, 1250L), Triple(10, 50000L, 0L)), month.items!!.map { Triple(it.days, it.income, it.expenses) })

        val year = api.getMonthStatistics(user.params("ledger_id" to 0L, "year" to "2024")).ok()
        assertEquals(listOf("4月" to 300L, "3月" to 1250L), year.monthList.map { it.monthly to it.expenses })
    }

    @Test
    fun refusedRequestsReachTheClientAsResponseThrowable() = runBlocking {
        val user = login("13800000004")
        users.sendSmsCode(hashMapOf("mobile" to Encryptor.encrypt("13800000004"))).ok()
        val wrongCode = users.login(user.params("mobile" to Encryptor.encrypt("13800000004"), "smscode" to "000000"))
        val missingBill = api.getBillInfo(user.params("bill_id" to "999999"))
        val staleToken = api.listCategories(hashMapOf("user_id" to user.user_id, "token" to "old", "type" to 2))

        // BaseViewModel.launchOnlyResult throws a failed answer as ResponseThrowable(code, msg).
        val errors = listOf(wrongCode, missingBill, staleToken).map {
            assertFalse(it.isSuccess())
            ExceptionHandle.handleException(ResponseThrowable(it.code(), it.msg()))
        }
        assertEquals(listOf(400 to "验证码错误", 400 to "账单不存在", 401 to "请先登录"), errors.map { it.code to it.getErrMsg() })
    }
}
