/*
 * Declares the backend HTTP contract as a Retrofit interface. Each suspend method sends a POST to
 * the same root path, and only the query parameter s chooses the server action. Most methods pass
 * a HashMap<String, Any> body, which the converter registered on the Retrofit instance serializes.
 * The multipart methods send RequestBody fields and file parts instead, and the feedback and
 * user-info edits each exist both with and without file parts. Every response decodes into a
 * BaseResult envelope, and list endpoints nest their items in BaseListBean.
 */
package api

import com.miririo.mod_base.http.BaseResult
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

import app.accessibility.ActivityHolder
import app.accessibility.BillInfo
import app.accessibility.KeyHolder

import bean.BaseListBean

import update.UpdateBean

import profile.UserProfileBean

import app.dao.AdBean

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every path starts with a slash, so Retrofit resolves it against the root of the base URL's host
 * and drops any path segment the base URL carries. For a suspend method that returns a body type,
 * Retrofit throws HttpException on a non-2xx status, so callers see a BaseResult only for
 * successful HTTP responses.
 */
interface ApiService {

    /**
     * With Any as the data type, no bean shape is imposed on the payload. The other add, edit and
     * delete calls typed this way likewise rely on nothing in the returned data's structure.
     */
    @POST("/?s=V2.BillAccount.Add")
    suspend fun addBillAccount(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>


    /**
     * HomeBillListBean is also the item type for the import, search, day and category bill lists
     * below. A field change in that bean alters how all five responses parse.
     */
    @POST("/?s=V2.Bill.BillList")
    suspend fun getBillList(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<HomeBillListBean>>

    @POST("/?s=V2.BillImport.ImportBillList")
    suspend fun getImportBillList(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<HomeBillListBean>>

    @POST("/?s=V2.BillSearch.SearchList")
    suspend fun searchBillList(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<HomeBillListBean>>

    /**
     * Totals come from their own request, separate from searchBillList. Each call takes its own
     * map, so keeping their filter keys in step is up to the caller.
     */
    @POST("/?s=V2.BillSearch.SearchTotal")
    suspend fun getSearchTotal(
        @Body map: HashMap<String, Any>,
    ): BaseResult<SearchResultTotalBean>

    /**
     * The result decodes into BillInfo from app.accessibility, not into a bean from
     * com.miririo.mod_main.bean like the neighbouring calls. Renaming its fields changes how this
     * response parses.
     */
    @POST("/?s=V2.Bill.Add")
    suspend fun addBill(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BillInfo>

    /**
     * The edit result decodes into BillEditResultBean, while addBill decodes into BillInfo. Code
     * handling both outcomes cannot treat them as one type.
     */
    @POST("/?s=V2.Bill.Edit")
    suspend fun editBill(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BillEditResultBean>


    /**
     * BillInfoBean here is a separate type from the BillInfo that addBill returns, even though
     * both describe one bill record.
     */
    @POST("/?s=V2.Bill.BillInfo")
    suspend fun getBillInfo(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BillInfoBean>

    @POST("/?s=V2.BillAccount.Delete")
    suspend fun deleteBillAccount(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    @POST("/?s=V2.Bill.Reuse")
    suspend fun reuseBill(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    @POST("/?s=V2.BillCategory.SortChange")
    suspend fun changeCategorySort(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    @POST("/?s=V2.BillAccount.Edit")
    suspend fun editBillAccount(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    /**
     * Accounts come back as a paged BaseListBean. In contrast, getSystemAccount below returns a
     * single AccountIconResultBean object.
     */
    @POST("/?s=V2.BillAccount.Index")
    suspend fun getBillAccountList(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<AccountItemBean>>

    @POST("/?s=V2.BillAccountSys.SystemAccount")
    suspend fun getSystemAccount(
        @Body map: HashMap<String, Any>,
    ): BaseResult<AccountIconResultBean>

    @POST("/?s=V2.BillCategory.CateList")
    suspend fun getCategoryList(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<CategoryListBean>>

    @POST("/?s=V2.BillCategory.Add")
    suspend fun addBillCategory(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    @POST("/?s=V2.BillCategory.Edit")
    suspend fun editBillCategory(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    @POST("/?s=V2.BillCategory.Delete")
    suspend fun deleteBillCategory(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>


    /**
     * Category icons are listed through their own endpoint, separate from getCategoryList. The two
     * responses use different item beans.
     */
    @POST("/?s=V2.BillCategory.IconList")
    suspend fun getCategoryIconList(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<CategoryIconBean>>

    @POST("/?s=V2.Bill.Delete")
    suspend fun deleteBill(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    @POST("/?s=V2.BillCalendar.DayBillList")
    suspend fun getDayBillList(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<HomeBillListBean>>


    /**
     * The monthly and annual summaries decode into distinct beans. In contrast, the three chart
     * calls further down all share ChartDetailBean.
     */
    @POST("/?s=V2.BillDetails.MonthlyBill")
    suspend fun getMonthlyBill(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BillMonthStatisticsBean>


    @POST("/?s=V2.BillDetails.AnnualBill")
    suspend fun getAnnualBill(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BillYearStatisticsBean>

    /**
     * The result decodes into UpdateBean from the update package rather than from the main bean
     * package.
     */
    @POST("/?s=V2.Update.Index")
    suspend fun getUpdateInfo(
        @Body map: HashMap<String, Any>,
    ): BaseResult<UpdateBean>


    @POST("/?s=V2.Ledger.Delete")
    suspend fun deleteLedger(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    @POST("/?s=V2.Ledger.Edit")
    suspend fun editLedger(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    @POST("/?s=V2.Ledger.Add")
    suspend fun addLedger(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>


    /**
     * The path segment stands as LedgerListByAndroid. Its items are BookManagerListBean, whereas
     * getTotalLedgerList returns BookListBean items, so the two ledger lists cannot share a
     * parser.
     */
    @POST("/?s=V2.Ledger.LedgerListByAndroid")
    suspend fun getLedgerList(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<BookManagerListBean>>


    @POST("/?s=V2.Ledger.UpdateInclude")
    suspend fun updateLedgerInclude(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    /**
     * Share users arrive as a paged list of ShareManagerBean. Cancelling or editing a share
     * returns Any, so a caller that needs the updated list must request it again.
     */
    @POST("/?s=V2.LedgerShare.ShareUsers")
    suspend fun getShareUsers(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<ShareManagerBean>>

    @POST("/?s=V2.LedgerShare.CancelShare")
    suspend fun cancelShare(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    @POST("/?s=V2.LedgerShare.EditShareInfo")
    suspend fun editShareInfo(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    @POST("/?s=V2.LedgerShare.GetShareUrl")
    suspend fun getShareUrl(
        @Body map: HashMap<String, Any>,
    ): BaseResult<ShareUrlBean>

    /**
     * Each PartMap entry becomes a form part named by its key, carrying the content type of its
     * RequestBody. Each element of images is added as its own part under the name given when that
     * part was built, because Retrofit forbids a name on a MultipartBody.Part parameter. An empty
     * list adds no file parts. addFeedback posts to the same path with a plain body.
     */
    @Multipart
    @POST("/?s=V2.Feedback.AddFeedback")
    suspend fun addFeedbackWithImages(
        @PartMap map: HashMap<String, RequestBody>,
        @Part images: List<MultipartBody.Part>
    ): BaseResult<Any>

    /**
     * The list and detail calls both use MessageBean, so the detail response parses with the same
     * fields as one list item.
     */
    @POST("/?s=V2.Notice.NoticeList")
    suspend fun getNoticeList(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<MessageBean>>

    @POST("/?s=V2.Notice.Detail")
    suspend fun getNoticeDetail(
        @Body map: HashMap<String, Any>,
    ): BaseResult<MessageBean>

    @POST("/?s=V2.Notice.Delete")
    suspend fun deleteNotice(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    /**
     * Budget data comes back as a single BudgetRemoteBean, and editBudget returns Any. Showing the
     * new state after an edit takes another call to this method.
     */
    @POST("/?s=V2.Budget.Index")
    suspend fun getBudgetIndex(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BudgetRemoteBean>

    @POST("/?s=V2.Budget.Edit")
    suspend fun editBudget(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    @POST("/?s=V2.User.Profile")
    suspend fun getUserProfile(
        @Body map: HashMap<String, Any>
    ): BaseResult<UserProfileBean>


    /**
     * The call sends one file part and no other fields. The data is a bare String rather than a
     * bean.
     */
    @Multipart
    @POST("/?s=V2.Upload.UploadLedgerCover")
    suspend fun uploadLedgerCover(
        @Part file: MultipartBody.Part
    ): BaseResult<String>


    /**
     * Covers and cover borders are fetched from separate LedgerCover endpoints and decode into
     * different item beans.
     */
    @POST("/?s=V2.LedgerCover.CoverList")
    suspend fun getCoverList(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<BookImageCoverBean>>


    //RequestBody
    @Multipart
    @POST("/?s=V2.BillImport.UploadFile")
    suspend fun uploadBillFile(
        @PartMap map: HashMap<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): BaseResult<BillImportResultBean>

    /**
     * The result is typed Any. In contrast, uploadBillFile decodes its response into
     * BillImportResultBean.
     */
    @POST("/?s=V2.BillImport.ImportBill")
    suspend fun importBill(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    @POST("/?s=V2.BillImport.BillSource")
    suspend fun getBillSource(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<BillSourceBean>>


    //RequestBody
    @Multipart
    @POST("/?s=V2.User.EditUserInfo")
    suspend fun editUserInfo(
        @PartMap map: HashMap<String, RequestBody>
    ): BaseResult<Any>

    //RequestBody
    @Multipart
    @POST("/?s=V2.User.EditUserInfo")
    suspend fun editUserInfoWithFile(
        @Part file: MultipartBody.Part,
        @PartMap map: HashMap<String, RequestBody>,
    ): BaseResult<Any>

    /**
     * Import logs, batch deletion, statistics and log deletion all go through BillImport actions.
     * Only the log list and the statistics return typed data.
     */
    @POST("/?s=V2.BillImport.ImportLog")
    suspend fun getImportLog(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<BillImportLogBean>>

    @POST("/?s=V2.BillImport.BatchDelete")
    suspend fun batchDeleteImport(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>


    @POST("/?s=V2.BillImport.ImportBillStatistics")
    suspend fun getImportBillStatistics(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BillImportStatisticsBean>


    @POST("/?s=V2.BillImport.DeleteImportLog")
    suspend fun deleteImportLog(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    /**
     * The result decodes into CustomChatBean. This call uses a plain map body, with no multipart
     * parts.
     */
    @POST("/?s=V2.CustomerService.Chat")
    suspend fun getCustomerServiceChat(
        @Body map: HashMap<String, Any>,
    ): BaseResult<CustomChatBean>


    @POST("/?s=V2.Feedback.AddFeedback")
    suspend fun addFeedback(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    @POST("/?s=V2.User.ExportUserInfo")
    suspend fun exportUserInfo(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    /**
     * The month, year and custom charts share ChartDetailBean. Changing that bean affects all
     * three responses at once.
     */
    @POST("/?s=V2.BillChart.MonthChart")
    suspend fun getMonthChart(
        @Body map: HashMap<String, Any>,
    ): BaseResult<ChartDetailBean>

    @POST("/?s=V2.BillChart.YearChart")
    suspend fun getYearChart(
        @Body map: HashMap<String, Any>,
    ): BaseResult<ChartDetailBean>

    @POST("/?s=V2.BillChart.CustomChart")
    suspend fun getCustomChart(
        @Body map: HashMap<String, Any>,
    ): BaseResult<ChartDetailBean>


    /**
     * Items use HomeBillListBean, the same type as the home, search and calendar bill lists.
     */
    @POST("/?s=V2.BillChart.CateBillList")
    suspend fun getCateBillList(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<HomeBillListBean>>


    /**
     * Like addBill, the result decodes into a type from app.accessibility, here KeyHolder.
     * Renaming its fields changes how this response parses.
     */
    @POST("/?s=V2.Qq.QqGroup")
    suspend fun getQqGroup(
        @Body map: HashMap<String, Any>,
    ): BaseResult<KeyHolder>

    /**
     * The Statistics actions here, plus BannerClick and Start, all return Any. Nothing in their
     * payload is read through this interface.
     */
    @POST("/?s=V2.Statistics.Homeclick")
    suspend fun clickHome(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>


    /**
     * The result is typed Any. The body is whatever map the caller assembles, because the
     * interface fixes no keys.
     */
    @POST("/?s=V2.Attribution.Huichuan")
    suspend fun reportHuichuan(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    /**
     * The items are BookListBean, unlike getLedgerList, which yields BookManagerListBean.
     */
    @POST("/?s=V2.Ledger.TotalLedgerList")
    suspend fun getTotalLedgerList(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<BookListBean>>

//    账本背景

    @POST("/?s=V2.LedgerCover.CoverBorder")
    suspend fun getCoverBorder(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<BookImageCoverBorderBean>>


    /**
     * AdBean comes from app.dao, so this response decodes into a type from the data-access
     * package.
     */
    @POST("/?s=V2.Ad.Index")
    suspend fun getAdList(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<AdBean>>

    //    计划
    @POST("/?s=V2.Plan.Add")
    suspend fun addPlan(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    @POST("/?s=V2.Plan.Delete")
    suspend fun deletePlan(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    @POST("/?s=V2.Plan.Edit")
    suspend fun editPlan(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    /**
     * The result is a single PlanListBean rather than a BaseListBean wrapper. In contrast,
     * getTargetList wraps its items in BaseListBean.
     */
    @POST("/?s=V2.Plan.Index")
    suspend fun getPlanList(
        @Body map: HashMap<String, Any>,
    ): BaseResult<PlanListBean>

    @POST("/?s=V2.Plan.SaveMoney")
    suspend fun savePlanMoney(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    /**
     * The result is typed Any. The request body is just the map the caller supplies.
     */
    @POST("/?s=V2.User.CloseTogether")
    suspend fun closeTogether(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>


    @POST("/?s=V2.User.Cancellation")
    suspend fun cancelUser(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    /**
     * Targets arrive as a paged BaseListBean of TargetRemoteBean. getTargetIndex returns a single
     * TargetRemoteDateBean instead.
     */
    @POST("/?s=V2.Target.TargetList")
    suspend fun getTargetList(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<TargetRemoteBean>>

    @POST("/?s=V2.Target.Delete")
    suspend fun deleteTarget(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    @POST("/?s=V2.Target.Index")
    suspend fun getTargetIndex(
        @Body map: HashMap<String, Any>,
    ): BaseResult<TargetRemoteDateBean>

    /**
     * Saving and withdrawing target money both return Any. Any updated figures have to come from
     * getTargetIndex or getTargetList.
     */
    @POST("/?s=V2.Target.SaveMoney")
    suspend fun saveTargetMoney(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    @POST("/?s=V2.Target.WithdrawMoney")
    suspend fun withdrawTargetMoney(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    /**
     * Banners arrive as a BaseListBean of HomeBannerBean. Clicks on them are reported separately
     * through clickBanner.
     */
    @POST("/?s=V2.Home.Banner")
    suspend fun getHomeBanner(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BaseListBean<HomeBannerBean>>

    @POST("/?s=V2.Statistics.BannerClick")
    suspend fun clickBanner(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>


    @POST("/?s=V2.User.InviteInfo")
    suspend fun getInviteInfo(
        @Body map: HashMap<String, Any>,
    ): BaseResult<InviteInfoBean>

    /**
     * The action call returns Any. The companion getBkTogetherUrl decodes into BkTogetherUrlBean.
     */
    @POST("/?s=V2.User.BkTogether")
    suspend fun bkTogether(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    @POST("/?s=V2.User.BkTogetherUrl")
    suspend fun getBkTogetherUrl(
        @Body map: HashMap<String, Any>,
    ): BaseResult<BkTogetherUrlBean>

    /**
     * The result decodes into CalendarStatisticsBean. The day's bill list itself comes from
     * getDayBillList.
     */
    @POST("/?s=V2.BillCalendar.CalendarStatistics")
    suspend fun getCalendarStatistics(
        @Body map: HashMap<String, Any>,
    ): BaseResult<CalendarStatisticsBean>


    /**
     * The result is typed Any, so nothing in the response is decoded into a bean.
     */
    @POST("/?s=V2.BillCategory.MigrationData")
    suspend fun migrateCategoryData(
        @Body map: HashMap<String, Any>,
    ): BaseResult<Any>

    /**
     * As with addBill and getQqGroup, the response decodes into a type from app.accessibility,
     * here ActivityHolder.
     */
    @POST("/?s=V2.Home.Activity")
    suspend fun getHomeActivity(
        @Body map: HashMap<String, Any>
    ): BaseResult<ActivityHolder>

    /**
     * The result decodes into ServiceConfigBean, a single object rather than a list.
     */
    @POST("/?s=V2.Home.ServiceConfig")
    suspend fun getServiceConfig(
        @Body map: HashMap<String, Any>
    ): BaseResult<ServiceConfigBean>

    @POST("/?s=V2.Target.Add")
    suspend fun addTarget(
        @Body map: HashMap<String, Any>
    ): BaseResult<Any>

    /**
     * The result is typed Any, so the response carries nothing typed back to the caller.
     */
    @POST("/?s=V2.Statistics.Start")
    suspend fun startStatistics(
        @Body map: HashMap<String, Any>
    ): BaseResult<Any>
}
