/*
 * Gives the app's screens and view models one shared client for their bookkeeping server calls,
 * covering ledgers, bills, categories, accounts, budgets, targets, plans, shares, imports,
 * messages and the user profile. A caller gets the object from getInstance and passes a parameter
 * map or multipart parts to a suspend method. That method reads the service property and returns
 * the BaseResult of a single ApiService call. The only shared state is the singleton reference and
 * the lazily built ApiService, so nothing has to be called in a set order beyond obtaining the
 * instance. The service is created by the first method call, not by getInstance, and several
 * members reach the same service call under different names.
 */
package api

import app.accessibility.ActivityHolder
import app.accessibility.BillInfo
import app.accessibility.KeyHolder
import app.dao.AdBean
import bean.BaseListBean
import com.miririo.mod_base.http.BaseResult
import com.miririo.mod_base.http.RetrofitUtils
import com.miririo.mod_main.bean.AccountIconResultBean
import com.miririo.mod_main.bean.AccountItemBean
import com.miririo.mod_main.bean.BillEditResultBean
import com.miririo.mod_main.bean.BillImportLogBean
import com.miririo.mod_main.bean.BillImportResultBean
import com.miririo.mod_main.bean.BillImportStatisticsBean
import com.miririo.mod_main.bean.BillInfoBean
import com.miririo.mod_main.bean.BillMonthStatisticsBean
import com.miririo.mod_main.bean.BillSourceBean
import com.miririo.mod_main.bean.BillYearStatisticsBean
import com.miririo.mod_main.bean.BkTogetherUrlBean
import com.miririo.mod_main.bean.BookImageCoverBean
import com.miririo.mod_main.bean.BookImageCoverBorderBean
import com.miririo.mod_main.bean.BookListBean
import com.miririo.mod_main.bean.BookManagerListBean
import com.miririo.mod_main.bean.BudgetRemoteBean
import com.miririo.mod_main.bean.CalendarStatisticsBean
import com.miririo.mod_main.bean.CategoryIconBean
import com.miririo.mod_main.bean.CategoryListBean
import com.miririo.mod_main.bean.ChartDetailBean
import com.miririo.mod_main.bean.CustomChatBean
import com.miririo.mod_main.bean.HomeBannerBean
import com.miririo.mod_main.bean.HomeBillListBean
import com.miririo.mod_main.bean.InviteInfoBean
import com.miririo.mod_main.bean.MessageBean
import com.miririo.mod_main.bean.PlanListBean
import com.miririo.mod_main.bean.SearchResultTotalBean
import com.miririo.mod_main.bean.ServiceConfigBean
import com.miririo.mod_main.bean.ShareManagerBean
import com.miririo.mod_main.bean.ShareUrlBean
import com.miririo.mod_main.bean.TargetRemoteBean
import com.miririo.mod_main.bean.TargetRemoteDateBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import profile.UserProfileBean
import update.UpdateBean
import validation.NotEmptyList
import validation.NotNullElements

/**
 * Process-wide facade over ApiService. Each method forwards its arguments unchanged to one
 * ApiService call and returns that call's BaseResult. Nothing here catches or maps errors, so
 * anything the service call throws reaches the caller's coroutine.
 */
class ApiClient {

    /**
     * Built on first use rather than with the client. A lazy with no mode argument is
     * synchronized, so concurrent first calls run RetrofitUtils.getServiceCoroutine at most once
     * and share its result. If that initializer throws, no value is stored, the exception reaches
     * the calling method, and the next access tries again.
     */
    private val serviceLazy = lazy {
        RetrofitUtils.getServiceCoroutine(ApiService::class.java)
    }

    /**
     * Reads through the lazy on every access. After the first access this returns the same
     * ApiService object each time.
     */
    private val service: ApiService
        get() = serviceLazy.value

    companion object {
        /**
         * Volatile makes a write of instance by one thread visible to the unlocked read in
         * getInstance on other threads, so they see the finished object and not a stale null.
         */
        @Volatile
        private var instance: ApiClient? = null
        /**
         * Double-checked locking: the fast path returns an existing instance without taking the
         * lock, and callers only enter synchronized on the companion object while instance is
         * still null.
         */
        fun getInstance() = instance ?: synchronized(this) {
            // Checked again under the lock because two threads can both see null at the outer
            // check; the second one to enter finds the first one's object and returns it instead
            // of building another.
            instance ?: ApiClient().also { instance = it }
        }
    }

    /**
     * This method, like the other HashMap-taking methods, suspends in the caller's coroutine until
     * the service call finishes, and it passes on the same HashMap object it received, not a copy,
     * unlike the read-only-map methods at the end.
     */
    suspend fun closeTogether(params: HashMap<String, Any>): BaseResult<Any> =
        service.closeTogether(params)

    suspend fun editBudget(params: HashMap<String, Any>): BaseResult<Any> =
        service.editBudget(params)

    /**
     * Reaches the service call getQqGroup, and its KeyHolder result comes from the
     * app.accessibility package rather than from the bean packages most other results use.
     */
    suspend fun fetchGroupInfo(params: HashMap<String, Any>): BaseResult<KeyHolder> =
        service.getQqGroup(params)

    suspend fun cancelUser(params: HashMap<String, Any>): BaseResult<Any> =
        service.cancelUser(params)

    suspend fun startStatistics(params: HashMap<String, Any>): BaseResult<Any> =
        service.startStatistics(params)

    suspend fun listCategoryIcons(params: HashMap<String, Any>): BaseResult<BaseListBean<CategoryIconBean>> =
        service.getCategoryIconList(params)

    suspend fun getServiceConfig(params: HashMap<String, Any>): BaseResult<ServiceConfigBean> =
        service.getServiceConfig(params)

    suspend fun addBill(params: HashMap<String, Any>): BaseResult<BillInfo> =
        service.addBill(params)

    suspend fun getCustomChat(params: HashMap<String, Any>): BaseResult<CustomChatBean> =
        service.getCustomerServiceChat(params)

    suspend fun withdrawTargetMoney(params: HashMap<String, Any>): BaseResult<Any> =
        service.withdrawTargetMoney(params)

    suspend fun updateLedgerInclude(params: HashMap<String, Any>): BaseResult<Any> =
        service.updateLedgerInclude(params)

    suspend fun getUpdateInfo(params: HashMap<String, Any>): BaseResult<UpdateBean> =
        service.getUpdateInfo(params)

    suspend fun deleteLedger(params: HashMap<String, Any>): BaseResult<Any> =
        service.deleteLedger(params)

    /**
     * Multipart upload: the text fields travel as RequestBody values keyed by part name and
     * filePart carries the file; both reach the service in the order received.
     */
    suspend fun uploadBillFile(
        params: HashMap<String, RequestBody>,
        filePart: MultipartBody.Part
    ): BaseResult<BillImportResultBean> =
        service.uploadBillFile(params, filePart)

    suspend fun deleteBillCategory(params: HashMap<String, Any>): BaseResult<Any> =
        service.deleteBillCategory(params)

    /**
     * The only service call reached is uploadLedgerCover, and the response payload is a plain
     * String rather than a bean.
     */
    suspend fun uploadImage(
        filePart: MultipartBody.Part
    ): BaseResult<String> =
        service.uploadLedgerCover(filePart)

    suspend fun deleteImportLog(params: HashMap<String, Any>): BaseResult<Any> =
        service.deleteImportLog(params)

    suspend fun reportHuichuan(params: HashMap<String, Any>): BaseResult<Any> =
        service.reportHuichuan(params)

    suspend fun deleteNotice(params: HashMap<String, Any>): BaseResult<Any> =
        service.deleteNotice(params)

    /**
     * The service method takes the file part first and the field map second, the reverse of this
     * method's parameter order, so the two arguments are swapped at the call.
     */
    suspend fun editUserInfoWithFile(
        @NotNullElements params: HashMap<String, RequestBody>,
        filePart: MultipartBody.Part
    ): BaseResult<Any> =
        service.editUserInfoWithFile(filePart, params)

    suspend fun deletePlan(params: HashMap<String, Any>): BaseResult<Any> =
        service.deletePlan(params)

    /**
     * Sends the same kind of RequestBody field map as editUserInfoWithFile, but with no file part
     * in the request.
     */
    suspend fun editUserInfo(
        @NotNullElements params: HashMap<String, RequestBody>
    ): BaseResult<Any> =
        service.editUserInfo(params)

    suspend fun cancelShare(params: HashMap<String, Any>): BaseResult<Any> =
        service.cancelShare(params)

    suspend fun editBillAccount(params: HashMap<String, Any>): BaseResult<Any> =
        service.editBillAccount(params)

    suspend fun editBill(params: HashMap<String, Any>): BaseResult<BillEditResultBean> =
        service.editBill(params)

    suspend fun editShareInfo(params: HashMap<String, Any>): BaseResult<Any> =
        service.editShareInfo(params)

    suspend fun editBillCategory(params: HashMap<String, Any>): BaseResult<Any> =
        service.editBillCategory(params)

    suspend fun editPlan(params: HashMap<String, Any>): BaseResult<Any> =
        service.editPlan(params)

    suspend fun exportUserInfo(params: HashMap<String, Any>): BaseResult<Any> =
        service.exportUserInfo(params)

    suspend fun addFeedback(params: HashMap<String, Any>): BaseResult<Any> =
        service.addFeedback(params)

    /**
     * Each element of images is sent as its own part of one request, alongside the field map.
     */
    suspend fun addFeedbackWithImages(
        @NotNullElements params: HashMap<String, RequestBody>,
        @NotEmptyList images: List<MultipartBody.Part>
    ): BaseResult<Any> =
        service.addFeedbackWithImages(params, images)

    /**
     * Reaches getSystemAccount, and the result is a single AccountIconResultBean rather than a
     * BaseListBean page like listAccountItems returns.
     */
    suspend fun listAccountIcons(params: HashMap<String, Any>): BaseResult<AccountIconResultBean> =
        service.getSystemAccount(params)

    suspend fun listAccountItems(params: HashMap<String, Any>): BaseResult<BaseListBean<AccountItemBean>> =
        service.getBillAccountList(params)

    suspend fun getAdList(params: HashMap<String, Any>): BaseResult<BaseListBean<AdBean>> =
        service.getAdList(params)

    suspend fun getImportBillList(params: HashMap<String, Any>): BaseResult<BaseListBean<HomeBillListBean>> =
        service.getImportBillList(params)

    suspend fun listImportLogs(params: HashMap<String, Any>): BaseResult<BaseListBean<BillImportLogBean>> =
        service.getImportLog(params)

    suspend fun getImportStatistics(params: HashMap<String, Any>): BaseResult<BillImportStatisticsBean> =
        service.getImportBillStatistics(params)

    /**
     * Shares the service call getBillList with the read-only-map getBillList near the end; the two
     * differ only in the map type they accept.
     */
    suspend fun listBillsByDate(params: HashMap<String, Any>): BaseResult<BaseListBean<HomeBillListBean>> =
        service.getBillList(params)

    suspend fun addLedger(params: HashMap<String, Any>): BaseResult<Any> =
        service.addLedger(params)

    suspend fun listBillSources(params: HashMap<String, Any>): BaseResult<BaseListBean<BillSourceBean>> =
        service.getBillSource(params)

    suspend fun addPlan(params: HashMap<String, Any>): BaseResult<Any> =
        service.addPlan(params)

    /**
     * Reaches getTotalLedgerList with BookListBean items, while listManagedBooks reaches the
     * separate getLedgerList with BookManagerListBean items.
     */
    suspend fun listBooks(params: HashMap<String, Any>): BaseResult<BaseListBean<BookListBean>> =
        service.getTotalLedgerList(params)

    suspend fun addTarget(params: HashMap<String, Any>): BaseResult<Any> =
        service.addTarget(params)

    suspend fun listManagedBooks(params: HashMap<String, Any>): BaseResult<BaseListBean<BookManagerListBean>> =
        service.getLedgerList(params)

    suspend fun getBudget(params: HashMap<String, Any>): BaseResult<BudgetRemoteBean> =
        service.getBudgetIndex(params)

    suspend fun batchDeleteImport(params: HashMap<String, Any>): BaseResult<Any> =
        service.batchDeleteImport(params)

    suspend fun listCategories(params: HashMap<String, Any>): BaseResult<BaseListBean<CategoryListBean>> =
        service.getCategoryList(params)

    /**
     * listMonthBills and listYearBills both call getCateBillList, so whether month or year bills
     * come back depends only on the entries in params.
     */
    suspend fun listMonthBills(params: HashMap<String, Any>): BaseResult<BaseListBean<HomeBillListBean>> =
        service.getCateBillList(params)

    suspend fun listBanners(params: HashMap<String, Any>): BaseResult<BaseListBean<HomeBannerBean>> =
        service.getHomeBanner(params)

    suspend fun listYearBills(params: HashMap<String, Any>): BaseResult<BaseListBean<HomeBillListBean>> =
        service.getCateBillList(params)

    suspend fun getInviteInfo(params: HashMap<String, Any>): BaseResult<InviteInfoBean> =
        service.getInviteInfo(params)

    /**
     * getChartDetail, getBudgetChart and getTrendChart all return ChartDetailBean, but from three
     * different calls: getCustomChart, getMonthChart and getYearChart.
     */
    suspend fun getChartDetail(params: HashMap<String, Any>): BaseResult<ChartDetailBean> =
        service.getCustomChart(params)

    suspend fun getBillInfo(params: HashMap<String, Any>): BaseResult<BillInfoBean> =
        service.getBillInfo(params)

    /**
     * Reaches getNoticeDetail for one MessageBean, while listMessages reaches getNoticeList for a
     * page of the same bean type.
     */
    suspend fun getMessage(params: HashMap<String, Any>): BaseResult<MessageBean> =
        service.getNoticeDetail(params)

    suspend fun getDayBillList(params: HashMap<String, Any>): BaseResult<BaseListBean<HomeBillListBean>> =
        service.getDayBillList(params)

    suspend fun listMessages(params: HashMap<String, Any>): BaseResult<BaseListBean<MessageBean>> =
        service.getNoticeList(params)

    suspend fun getBudgetChart(params: HashMap<String, Any>): BaseResult<ChartDetailBean> =
        service.getMonthChart(params)

    suspend fun listPlans(params: HashMap<String, Any>): BaseResult<PlanListBean> =
        service.getPlanList(params)

    suspend fun getMonthStatistics(params: HashMap<String, Any>): BaseResult<BillMonthStatisticsBean> =
        service.getMonthlyBill(params)

    suspend fun getShareUrl(params: HashMap<String, Any>): BaseResult<ShareUrlBean> =
        service.getShareUrl(params)

    suspend fun listShares(params: HashMap<String, Any>): BaseResult<BaseListBean<ShareManagerBean>> =
        service.getShareUsers(params)

    suspend fun searchBillList(params: HashMap<String, Any>): BaseResult<BaseListBean<HomeBillListBean>> =
        service.searchBillList(params)

    /**
     * Reaches getTargetIndex and returns TargetRemoteDateBean, while listTargets below reaches
     * getTargetList for a page of TargetRemoteBean.
     */
    suspend fun getTargetDate(params: HashMap<String, Any>): BaseResult<TargetRemoteDateBean> =
        service.getTargetIndex(params)

    /**
     * Reaches getSearchTotal and returns a SearchResultTotalBean, while searchBillList above
     * reaches searchBillList for a page of HomeBillListBean.
     */
    suspend fun searchBills(params: HashMap<String, Any>): BaseResult<SearchResultTotalBean> =
        service.getSearchTotal(params)

    suspend fun listTargets(params: HashMap<String, Any>): BaseResult<BaseListBean<TargetRemoteBean>> =
        service.getTargetList(params)

    suspend fun getTrendChart(params: HashMap<String, Any>): BaseResult<ChartDetailBean> =
        service.getYearChart(params)

    suspend fun getUserProfile(params: HashMap<String, Any>): BaseResult<UserProfileBean> =
        service.getUserProfile(params)

    suspend fun getYearStatistics(params: HashMap<String, Any>): BaseResult<BillYearStatisticsBean> =
        service.getAnnualBill(params)

    suspend fun getHomeActivity(params: HashMap<String, Any>): BaseResult<ActivityHolder> =
        service.getHomeActivity(params)

    suspend fun bkTogether(params: HashMap<String, Any>): BaseResult<Any> =
        service.bkTogether(params)

    suspend fun clickHome(params: HashMap<String, Any>): BaseResult<Any> =
        service.clickHome(params)

    suspend fun getTogetherUrl(params: HashMap<String, Any>): BaseResult<BkTogetherUrlBean> =
        service.getBkTogetherUrl(params)

    suspend fun importBill(params: HashMap<String, Any>): BaseResult<Any> =
        service.importBill(params)

    suspend fun listCoverBorders(params: HashMap<String, Any>): BaseResult<BaseListBean<BookImageCoverBorderBean>> =
        service.getCoverBorder(params)

    /**
     * Same service call as getCalendarSta at the end, which accepts a read-only map and copies it
     * first.
     */
    suspend fun getCalendarStatistics(params: HashMap<String, Any>): BaseResult<CalendarStatisticsBean> =
        service.getCalendarStatistics(params)

    suspend fun listCovers(params: HashMap<String, Any>): BaseResult<BaseListBean<BookImageCoverBean>> =
        service.getCoverList(params)

    // Members the screens call under these names; each reaches the action its caller needs.

    suspend fun addAccount(params: HashMap<String, Any>): BaseResult<Any> =
        service.addBillAccount(params)

    /**
     * Reaches deleteBillAccount, the counterpart of addAccount's addBillAccount.
     */
    suspend fun deleteAccountItem(params: HashMap<String, Any>): BaseResult<Any> =
        service.deleteBillAccount(params)

    suspend fun deleteBill(params: HashMap<String, Any>): BaseResult<Any> =
        service.deleteBill(params)

    suspend fun updateBook(params: HashMap<String, Any>): BaseResult<Any> =
        service.editLedger(params)

    /**
     * Reaches migrateCategoryData; which category the bills move from and to is set only by the
     * entries in params.
     */
    suspend fun moveCategoryBills(params: HashMap<String, Any>): BaseResult<Any> =
        service.migrateCategoryData(params)

    suspend fun addCategory(params: HashMap<String, Any>): BaseResult<Any> =
        service.addBillCategory(params)

    /**
     * Reaches changeCategorySort, and the new order is whatever params describes; nothing here
     * checks it.
     */
    suspend fun sortCategories(params: HashMap<String, Any>): BaseResult<Any> =
        service.changeCategorySort(params)

    suspend fun updatePlanMoney(params: HashMap<String, Any>): BaseResult<Any> =
        service.savePlanMoney(params)

    // HomeViewModel passes read-only maps.

    suspend fun getBillList(params: Map<String, Any>): BaseResult<BaseListBean<HomeBillListBean>> =
        service.getBillList(HashMap(params))

    /**
     * HashMap(params) builds a new mutable map with the same entries, which the service signature
     * needs. The caller's map is left untouched, an empty map yields an empty HashMap, and the
     * values themselves are shared with the caller's map, not duplicated.
     */
    suspend fun getCalendarSta(params: Map<String, Any>): BaseResult<CalendarStatisticsBean> =
        service.getCalendarStatistics(HashMap(params))

    /**
     * Same service call as listCategories, which takes a HashMap and passes it on without copying.
     */
    suspend fun getCategoryList(params: Map<String, Any>): BaseResult<BaseListBean<CategoryListBean>> =
        service.getCategoryList(HashMap(params))

    /**
     * addTargetMoney and saveTargetMoney send identical requests, since both copy params and call
     * service.saveTargetMoney; withdrawTargetMoney is the only member that reaches a separate
     * withdrawal call.
     */
    suspend fun addTargetMoney(params: Map<String, Any>): BaseResult<Any> =
        service.saveTargetMoney(HashMap(params))

    suspend fun saveTargetMoney(params: Map<String, Any>): BaseResult<Any> =
        service.saveTargetMoney(HashMap(params))

    /**
     * Copies params and reaches deleteTarget; no other member reaches that service call.
     */
    suspend fun deleteTarget(params: Map<String, Any>): BaseResult<Any> =
        service.deleteTarget(HashMap(params))

    /**
     * Copies params and reaches clickBanner, a different call from clickHome, which takes a
     * HashMap.
     */
    suspend fun clickBanner(params: Map<String, Any>): BaseResult<Any> =
        service.clickBanner(HashMap(params))

    /**
     * Reaches reuseBill once per call, so the whole batch is described by the entries of a single
     * params map.
     */
    suspend fun batchReuse(params: Map<String, Any>): BaseResult<Any> =
        service.reuseBill(HashMap(params))
}
