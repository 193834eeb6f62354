/*
 * Collects the request paths the client uses for its server calls as compile-time string constants
 * in one object. Every value has the same shape: a root path, then a query parameter s whose value
 * is V2, a module and an action joined by dots. One endpoint therefore differs from another only
 * in that parameter. None of the values carries a host, so a caller must join them to a base URL,
 * and any extra parameters must be appended with & because the ? is already used.
 */
package api

/**
 * The members are const val, so each path is inlined where it is used; renaming a constant is
 * harmless, but changing its text changes every request that uses it.
 */
object ApiPaths {
    /**
     * The two BillDetails paths differ only in the action: AnnualBill here and MonthlyBill in
     * billDetailsMonthly.
     */
    const val billDetailsAnnual = "/?s=V2.BillDetails.AnnualBill"
    const val targetSaveMoney = "/?s=V2.Target.SaveMoney"
    const val statisticsHomeClick = "/?s=V2.Statistics.Homeclick"
    const val userProfile = "/?s=V2.User.Profile"
    const val billEdit = "/?s=V2.Bill.Edit"
    const val attributionHuichuan = "/?s=V2.Attribution.Huichuan"
    const val homeServiceConfig = "/?s=V2.Home.ServiceConfig"
    const val billImportLog = "/?s=V2.BillImport.ImportLog"
    const val planSaveMoney = "/?s=V2.Plan.SaveMoney"
    const val ledgerShareEditInfo = "/?s=V2.LedgerShare.EditShareInfo"
    const val planIndex = "/?s=V2.Plan.Index"
    const val noticeDelete = "/?s=V2.Notice.Delete"
    const val budgetIndex = "/?s=V2.Budget.Index"
    const val noticeDetail = "/?s=V2.Notice.Detail"
    const val billDetailsMonthly = "/?s=V2.BillDetails.MonthlyBill"
    const val ledgerShareCancel = "/?s=V2.LedgerShare.CancelShare"
    const val userCancellation = "/?s=V2.User.Cancellation"
    /**
     * The constant name is shorter than the action in the path, which spells out
     * LedgerListByAndroid, so search for the path text rather than the name when tracing a
     * request.
     */
    const val ledgerListAndroid = "/?s=V2.Ledger.LedgerListByAndroid"
    const val billDelete = "/?s=V2.Bill.Delete"
    const val billAccountDelete = "/?s=V2.BillAccount.Delete"
    const val qqGroup = "/?s=V2.Qq.QqGroup"
    const val planDelete = "/?s=V2.Plan.Delete"
    const val ledgerUpdateInclude = "/?s=V2.Ledger.UpdateInclude"
    const val ledgerTotalList = "/?s=V2.Ledger.TotalLedgerList"
    const val ledgerCoverList = "/?s=V2.LedgerCover.CoverList"
    /**
     * This upload path sits under its own Upload module rather than LedgerCover, unlike the cover
     * list and border paths.
     */
    const val uploadLedgerCover = "/?s=V2.Upload.UploadLedgerCover"
    const val billAccountAdd = "/?s=V2.BillAccount.Add"
    const val updateIndex = "/?s=V2.Update.Index"
    const val billImportBatchDelete = "/?s=V2.BillImport.BatchDelete"
    const val billChartCateList = "/?s=V2.BillChart.CateBillList"
    const val noticeList = "/?s=V2.Notice.NoticeList"
    const val billAdd = "/?s=V2.Bill.Add"
    const val billAccountSystem = "/?s=V2.BillAccountSys.SystemAccount"
    const val budgetEdit = "/?s=V2.Budget.Edit"
    const val billCategoryMigration = "/?s=V2.BillCategory.MigrationData"
    const val billCategoryList = "/?s=V2.BillCategory.CateList"
    const val billImportUploadFile = "/?s=V2.BillImport.UploadFile"
    const val ledgerAdd = "/?s=V2.Ledger.Add"
    const val ledgerCoverBorder = "/?s=V2.LedgerCover.CoverBorder"
    const val homeActivity = "/?s=V2.Home.Activity"
    const val billImportSource = "/?s=V2.BillImport.BillSource"
    const val ledgerShareUrl = "/?s=V2.LedgerShare.GetShareUrl"
    const val homeBanner = "/?s=V2.Home.Banner"
    const val billAccountEdit = "/?s=V2.BillAccount.Edit"
    const val userBkTogether = "/?s=V2.User.BkTogether"
    const val billImportList = "/?s=V2.BillImport.ImportBillList"
    const val userEditInfo = "/?s=V2.User.EditUserInfo"
    const val billCategoryIcons = "/?s=V2.BillCategory.IconList"
    const val ledgerShareUsers = "/?s=V2.LedgerShare.ShareUsers"
    const val billInfo = "/?s=V2.Bill.BillInfo"
    const val billCategoryDelete = "/?s=V2.BillCategory.Delete"
    const val billCategorySort = "/?s=V2.BillCategory.SortChange"
    const val statisticsBannerClick = "/?s=V2.Statistics.BannerClick"
    const val targetAdd = "/?s=V2.Target.Add"
    /**
     * The name says BillOwnerCalendar, but the path targets the BillCalendar module, the same
     * module as billCalendarStatistics.
     */
    const val billOwnerCalendarDayList = "/?s=V2.BillCalendar.DayBillList"
    const val userInviteInfo = "/?s=V2.User.InviteInfo"
    const val planAdd = "/?s=V2.Plan.Add"
    const val planEdit = "/?s=V2.Plan.Edit"
    /**
     * Unlike its neighbours, this name ends in Url, though its value is the same kind of relative
     * path as the rest.
     */
    const val deleteImportLogUrl = "/?s=V2.BillImport.DeleteImportLog"
    const val ledgerDelete = "/?s=V2.Ledger.Delete"
    const val ledgerEdit = "/?s=V2.Ledger.Edit"
    const val targetWithdrawMoney = "/?s=V2.Target.WithdrawMoney"
    const val userExportInfo = "/?s=V2.User.ExportUserInfo"
    const val customerServiceChat = "/?s=V2.CustomerService.Chat"
    const val billReuse = "/?s=V2.Bill.Reuse"
    const val statisticsStart = "/?s=V2.Statistics.Start"
    const val billSearchList = "/?s=V2.BillSearch.SearchList"
    const val billCalendarStatistics = "/?s=V2.BillCalendar.CalendarStatistics"
    const val billList = "/?s=V2.Bill.BillList"
    const val targetIndex = "/?s=V2.Target.Index"
    const val targetList = "/?s=V2.Target.TargetList"
    const val addFeedback = "/?s=V2.Feedback.AddFeedback"
    const val billChartYear = "/?s=V2.BillChart.YearChart"
    /**
     * This is a separate endpoint from userBkTogether; its action is BkTogetherUrl.
     */
    const val userBkTogetherUrl = "/?s=V2.User.BkTogetherUrl"
    const val billImportBill = "/?s=V2.BillImport.ImportBill"
    const val adIndex = "/?s=V2.Ad.Index"
    const val billImportStatistics = "/?s=V2.BillImport.ImportBillStatistics"
    const val userCloseTogether = "/?s=V2.User.CloseTogether"
    const val targetDelete = "/?s=V2.Target.Delete"
    const val billCategoryEdit = "/?s=V2.BillCategory.Edit"
    const val billCategoryAdd = "/?s=V2.BillCategory.Add"
    const val billAccountIndex = "/?s=V2.BillAccount.Index"
    const val billChartMonth = "/?s=V2.BillChart.MonthChart"
    const val billChartCustom = "/?s=V2.BillChart.CustomChart"
    /**
     * The two BillSearch paths share a module and differ in action: SearchList for billSearchList
     * and SearchTotal here.
     */
    const val billSearchTotal = "/?s=V2.BillSearch.SearchTotal"
}
