// Stand-in server's own catalog (icons, account kinds, covers, import sources, VIP prices and
// tasks, answers, Home banners, the activity and the QQ group): the fixed content the real server
// would serve from its admin data.
package appserver

object Catalog {
    val payCategories = listOf("餐饮", "购物", "交通", "住房", "娱乐", "医疗", "其他")
    val incomeCategories = listOf("工资", "奖金", "理财", "其他")

    val answers = listOf(
        "预算" to "在计划页填写本月预算，首页和计划页会显示已用和剩余金额。",
        "导入" to "在“我的-导入账单”选择来源并上传微信或支付宝导出的文件。",
        "分类" to "在记账页点“编辑分类”可以新增、改名、排序、删除分类，或把账单移到另一个分类。",
        "账本" to "在首页点账本名可以切换账本，在账本管理里新增二级、三级账本。"
    )

    const val RULES = "每看一次视频得10积分，每天最多5次；完善资料一次得20积分。积分达到各等级所需分数后可升级。"
    val levelScores = listOf(0L, 100L, 300L, 600L, 1000L)

    fun seed(server: AppServer) {
        val store = server.store
        val pixel = { name: String -> server.saveFile("$name.png", AppServer.PIXEL) }
        payCategories.forEachIndexed { i, name -> store.add("icon", mutableMapOf("type" to 2L, "group" to "支出", "name" to name, "image" to pixel("pay$i"))) }
        incomeCategories.forEachIndexed { i, name -> store.add("icon", mutableMapOf("type" to 1L, "group" to "收入", "name" to name, "image" to pixel("income$i"))) }
        listOf("现金" to 1L, "银行卡" to 1L, "信用卡" to 2L, "花呗" to 2L, "饭卡" to 3L, "公交卡" to 3L).forEachIndexed { i, (name, type) ->
            val group = when (type) { 1L -> "资金账户"; 2L -> "信用账户"; else -> "充值账户" }
            store.add("account_kind", mutableMapOf("name" to name, "type" to type, "group" to group, "image" to pixel("account$i")))
        }
        listOf("默认", "星空", "森林", "海边").forEachIndexed { i, name ->
            store.add("cover", mutableMapOf("name" to name, "image" to pixel("cover$i"), "is_vip" to if (i > 1) 1L else 0L))
            store.add("border", mutableMapOf("image" to pixel("border$i"), "thumb" to pixel("border_thumb$i")))
        }
        listOf("微信", "支付宝").forEachIndexed { i, name -> store.add("source", mutableMapOf("title" to name, "image" to pixel("source$i"))) }
        listOf(Triple("月度会员", 1200L, 1), Triple("年度会员", 9800L, 2)).forEach { (title, cents, paytype) ->
            store.add("price", mutableMapOf("title" to title, "money" to cents, "paytype" to paytype.toLong()))
        }
        // The VIP pages' pictures: each level's 会员特权 (v1..v5) and the VIP centre's comparison.
        ((1..5).map { "v$it" } + "comparison").forEach { name -> store.add("vip_picture", mutableMapOf("name" to name, "image" to pixel("vip_$name"))) }
        store.add("task", mutableMapOf("type" to 1L, "title" to "看视频得积分", "score" to 10L, "max_num" to 5L))
        store.add("task", mutableMapOf("type" to 2L, "title" to "完善个人资料", "score" to 20L, "max_num" to 1L))
        store.add("invite_rule", mutableMapOf("num" to 1L, "days" to 3L))
        store.add("invite_rule", mutableMapOf("num" to 3L, "days" to 10L))
        // Home's banners (types HomeFragment.onBannerClick handles), the activity page and the QQ group.
        listOf(13L, 20L, 19L).forEachIndexed { i, type ->
            store.add("banner", mutableMapOf("type" to type, "image" to pixel("banner$i"), "thumb" to pixel("banner_thumb$i"), "url" to ""))
        }
        val page = server.saveFile("activity.html", "<html><body><h1>记账有礼</h1><p>连续记账7天，领取会员体验。</p></body></html>".toByteArray())
        store.add("activity", mutableMapOf("status" to 1L, "thumb" to pixel("activity"), "url" to page, "address" to page))
        store.add("qq_group", mutableMapOf("key" to "80000001", "button_url" to "80000001"))
        // The app's ad slots (splash 1 and 2, rewards and inserts up to 12), all switched off: ads are not rebuilt.
        (1..12).forEach { slot ->
            store.add("ad", mutableMapOf("slot" to slot.toLong(), "is_show" to 0L, "sdk_sort" to listOf(1L),
                "ks_code" to "", "gromore_code" to "", "csj_code" to "", "ylh_code" to ""))
        }
    }
}
