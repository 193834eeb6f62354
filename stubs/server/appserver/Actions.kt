// Stand-in server's actions: one handler per "s" value, each reading the fields the app sends
// and answering with the shape the app's beans read, computed from the stored rows.
package appserver

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.util.Base64
import java.util.Random
import java.util.UUID

class Actions(private val server: AppServer) {
    private val store = server.store
    private val random = Random()
    private val zone: ZoneId = AppServer.ZONE

    /** One request: its fields and, when the action needs it, the user named by its user_id and token. */
    inner class Call(val p: Params) {
        val user: Row by lazy {
            val u = store.find("user", p.long("user_id"))
            if (u == null || u.s("token").isEmpty() || u.s("token") != p.str("token")) fail("请先登录", 401)
            u
        }
        val uid: Long get() = user.l("id")
    }

    fun call(action: String, p: Params): Any? {
        val handler = handlers[action] ?: fail("没有这个接口: $action", 404)
        return Call(p).handler()
    }

    // ---- shared helpers ----

    private fun now() = System.currentTimeMillis() / 1000
    private fun day(sec: Long) = AppServer.day(sec)
    private fun list(items: List<Any?>, page: Int = 1, perPage: Int = items.size) =
        mapOf("items" to items, "total" to items.size, "page" to page, "perpage" to perPage)

    /** Rows newest first, the page after the row whose id is lastid (0 or empty: the first page). */
    private fun afterLast(rows: List<Row>, p: Params, json: (Row) -> Any?): Map<String, Any?> {
        val sorted = rows.sortedWith(compareByDescending<Row> { it.l("bill_time") }.thenByDescending { it.l("id") })
        val last = p.long("lastid")
        val from = if (last == 0L) 0 else sorted.indexOfFirst { it.l("id") == last } + 1
        val limit = p.int("limit", 20)
        return mapOf("items" to sorted.drop(from).take(limit).map(json), "total" to rows.size, "page" to 1, "perpage" to limit)
    }

    private fun byPage(rows: List<Row>, p: Params, json: (Row) -> Any?): Map<String, Any?> {
        val page = p.int("page", 1).coerceAtLeast(1)
        val perPage = p.int("perpage", 20)
        return mapOf("items" to rows.drop((page - 1) * perPage).take(perPage).map(json), "total" to rows.size, "page" to page, "perpage" to perPage)
    }

    private fun own(c: Call, table: String, id: Long, missing: String): Row =
        store.find(table, id)?.takeIf { it.l("uid") == c.uid } ?: fail(missing)

    private fun message(uid: Long, title: String, content: String) =
        store.add("notice", mutableMapOf("uid" to uid, "title" to title, "content" to content, "send_time" to now(), "is_see" to 0L))

    private fun jsonList(p: Params, key: String): List<Row> =
        Gson().fromJson(p.str(key).ifEmpty { "[]" }, object : TypeToken<List<MutableMap<String, Any?>>>() {}.type)

    /** Sync upload: the row with this aid if the user owns it, else a new one that keeps the app's aid. */
    private fun upsert(c: Call, table: String, aid: String, values: Map<String, Any?>): Row {
        val row = synced(c, table, aid) ?: store.add(table, mutableMapOf("uid" to c.uid, "aid" to aid))
        return store.touch(row, *values.toList().toTypedArray())
    }

    /** The user's row with this aid: the server's id, or the app's own id it was uploaded under. */
    private fun synced(c: Call, table: String, aid: String): Row? =
        (aid.toLongOrNull()?.let { store.find(table, it) } ?: store.all(table).find { aid.isNotEmpty() && it.s("aid") == aid && it.l("deleted") == 0L })
            ?.takeIf { it.l("uid") == c.uid }

    /** Sync upload of save records: each log once, under its plan or target, whose uploaded row already holds the money. */
    private fun saveLogs(c: Call, table: String, missing: String): Any? {
        jsonList(c.p, "log_data").forEach { r ->
            val owner = synced(c, table, r.s("aid")) ?: fail(missing)
            if (store.all("save_log").none { it.s("log_id") == r.s("log_id") }) {
                store.add("save_log", mutableMapOf("uid" to c.uid, "owner" to owner["id"], "money" to r.l("money"), "log_id" to r.s("log_id"), "save_time" to now()))
            }
        }
        return null
    }

    // ---- users ----

    private fun newUser(device: String, mobile: String): Row {
        val u = store.add("user", mutableMapOf("device" to device, "mobile" to mobile, "level" to 0L, "score" to 0L,
            "avatar" to "", "email" to "", "vip_expires_time" to 0L, "token" to UUID.randomUUID().toString()))
        val id = u.l("id")
        u["uid"] = id
        u["nickname"] = "用户$id"
        store.add("book", mutableMapOf("uid" to id, "name" to "主账本", "pid" to 0L, "level" to 1L, "is_include" to 1L,
            "image_id" to 0L, "image_url" to "", "border_id" to 0L, "border_url" to ""))
        store.all("icon").forEachIndexed { i, icon ->
            store.add("category", mutableMapOf("uid" to id, "name" to icon["name"], "type" to icon["type"], "icon_id" to icon["id"], "sort" to i.toLong()))
        }
        message(id, "欢迎使用", "记下每一笔收支，月底看看钱花在了哪里。")
        return u
    }

    private fun userJson(u: Row) = mapOf("user_id" to u.l("id"), "uid" to u.l("id"), "token" to u.s("token"),
        "user_type" to if (u.s("mobile").isEmpty()) 0 else 1, "vip_expires_time" to u.l("vip_expires_time"),
        "noread" to store.live("notice", u.l("id")).count { it.l("is_see") == 0L }, "nickname" to u.s("nickname"),
        "mobile" to u.s("mobile"), "vip_icon" to "", "vip_banner" to "", "avatar" to u.s("avatar"),
        "level" to u.l("level"), "email" to u.s("email"))

    /** The phone number as Encryptor sends it: Base64 of the number followed by six random digits. */
    private fun mobile(p: Params): String {
        val plain = runCatching { String(Base64.getMimeDecoder().decode(p.str("mobile"))) }.getOrDefault("").dropLast(6)
        if (!Regex("1\\d{10}").matches(plain)) fail("手机号格式不正确")
        return plain
    }

    // ---- books ----

    private fun sharedBooks(uid: Long): List<Row> = store.all("member").filter { it.l("member") == uid && it.l("deleted") == 0L }
        .flatMap { m -> m.s("book_ids").split(",").mapNotNull { id -> id.toLongOrNull()?.let { store.find("book", it) } } }

    private fun mainBook(uid: Long) = store.live("book", uid).first { it.l("level") == 1L }

    private fun book(c: Call, id: Long): Row {
        val b = if (id == 0L) mainBook(c.uid) else store.find("book", id)
        if (b == null || (b.l("uid") != c.uid && sharedBooks(c.uid).none { it.l("id") == b.l("id") })) fail("账本不存在")
        return b
    }

    private fun children(b: Row) = store.all("book").filter { it.l("pid") == b.l("id") && it.l("deleted") == 0L }

    /** A book and the sub-books counted in its totals. */
    private fun scope(b: Row): Set<Long> =
        setOf(b.l("id")) + children(b).filter { it.l("is_include") == 1L }.flatMap { scope(it) }

    private fun bookJson(b: Row): Map<String, Any?> = mapOf("id" to b.l("id"), "ledgerId" to b.l("id"), "pid" to b.l("pid"),
        "userId" to b.l("uid"), "name" to b.s("name"), "level" to b.l("level"), "imageId" to b.l("image_id"),
        "imageUrl" to b.s("image_url"), "borderId" to b.l("border_id"), "borderUrl" to b.s("border_url"),
        "isInclude" to b.l("is_include"), "children" to children(b).map { bookJson(it) })

    private fun writeBook(c: Call, b: Row) {
        val p = c.p
        if (p.has("name")) b["name"] = p.str("name").ifBlank { fail("账本名称不能为空") }
        for (k in listOf("image_id", "border_id")) if (p.has(k)) b[k] = p.long(k)
        for (k in listOf("image_url", "border_url")) if (p.has(k)) b[k] = p.str(k)
        val level = if (p.has("level")) p.long("level") else b.l("level")
        if (level == 1L && b.l("level") != 1L) fail("只能有一个主账本")
        if (level > 1) {
            val parent = if (level == 2L) mainBook(c.uid) else store.find("book", p.long("pid"))
            if (parent == null || parent.l("uid") != c.uid || parent.l("level") != level - 1 || parent.l("id") == b["id"]) fail("上级账本不正确")
            b["pid"] = parent.l("id")
        }
        b["level"] = level
    }

    // ---- bills ----

    private fun bills(scope: Set<Long>) = store.all("bill").filter { it.l("deleted") == 0L && it.l("pending") == 0L && it.l("ledger_id") in scope }
    private fun ledgerBills(c: Call) = bills(scope(book(c, c.p.long("ledger_id"))))
    private fun List<Row>.counted() = filter { it.l("is_statistics") == 1L }
    private fun List<Row>.sum(type: Long) = filter { it.l("type") == type }.sumOf { it.l("money") }
    private fun List<Row>.during(prefix: String) = filter { day(it.l("bill_time")).startsWith(prefix) }
    private fun List<Row>.between(start: String, end: String) =
        filter { day(it.l("bill_time")).let { d -> (start.isEmpty() || d >= start) && (end.isEmpty() || d <= end) } }

    private fun totals(rows: List<Row>): Map<String, Long> {
        val counted = rows.counted()
        return mapOf("income" to counted.sum(1), "expenses" to counted.sum(2), "balance" to counted.sum(1) - counted.sum(2))
    }

    private fun category(c: Call, id: Long) = own(c, "category", id, "分类不存在")

    private fun billJson(b: Row): Map<String, Any?> {
        val cate = store.all("category").find { it.l("id") == b.l("cate_id") }
        return mapOf("id" to b.l("id"), "billId" to b.s("id"), "billTime" to b.l("bill_time"), "cateId" to b.l("cate_id"),
            "cateName" to cate?.s("name"), "imageUrl" to cate?.let { iconImage(it) }, "isStatistics" to b.l("is_statistics"),
            "ledgerId" to b.l("ledger_id"), "ledgerName" to store.all("book").find { it.l("id") == b.l("ledger_id") }?.s("name"),
            "accountName" to (store.find("account", b.l("account_id"))?.s("name") ?: ""), "money" to b.l("money"),
            "title" to b.s("title"), "type" to b.l("type"), "userId" to b.l("uid"), "lastid" to b.s("id"))
    }

    private fun writeBill(c: Call, b: Row) {
        val p = c.p
        if (p.has("money")) b["money"] = p.long("money").takeIf { it > 0 } ?: fail("请输入金额")
        if (p.has("type")) b["type"] = p.long("type").takeIf { it == 1L || it == 2L } ?: fail("收支类型不正确")
        if (p.has("cate_id")) b["cate_id"] = category(c, p.long("cate_id")).l("id")
        if (p.has("ledger_id")) b["ledger_id"] = book(c, p.long("ledger_id")).l("id")
        if (p.has("account_id")) b["account_id"] = p.long("account_id").also { if (it > 0) own(c, "account", it, "账户不存在") }
        if (p.has("title")) b["title"] = p.str("title")
        if (p.has("bill_time")) b["bill_time"] = p.long("bill_time")
        if (p.has("is_statistics")) b["is_statistics"] = p.long("is_statistics")
        b["update_time"] = System.currentTimeMillis()
    }

    private fun ownBill(c: Call) = own(c, "bill", c.p.long("bill_id"), "账单不存在").takeIf { it.l("pending") == 0L } ?: fail("账单不存在")

    private fun iconImage(category: Row) = store.find("icon", category.l("icon_id"))?.s("image") ?: ""

    /** Bars and category shares of a period; [bars] pairs each label with the date prefix it sums. */
    private fun chart(rows: List<Row>, bars: List<Pair<String, String>>, previous: List<Row>): Map<String, Any?> {
        val counted = rows.counted()
        fun shares(type: Long) = counted.filter { it.l("type") == type }.groupBy { it.l("cate_id") }.map { (id, list) ->
            val cate = store.all("category").find { it.l("id") == id }
            mapOf("cate_id" to id, "cate_name" to cate?.s("name"), "image_url" to cate?.let { iconImage(it) },
                "money" to list.sumOf { it.l("money") }, "num" to list.size)
        }.sortedByDescending { it["money"] as Long }
        return totals(rows) + mapOf("last_balance" to totals(previous)["balance"],
            "bar_chart" to bars.map { (label, prefix) -> counted.during(prefix).let { mapOf("day_date" to label, "income" to it.sum(1), "expenses" to it.sum(2)) } },
            "cate_chart_income" to shares(1), "cate_chart_expenses" to shares(2))
    }

    /** The search screen's filters: bill_type 1 expense, 2 income; date_type 1 this week, 2 this month, else start_date..end_date. */
    private fun search(c: Call): List<Row> {
        val p = c.p
        val books = if (p.long("ledger_id") == 0L) (store.live("book", c.uid) + sharedBooks(c.uid)).map { it.l("id") }.toSet()
        else scope(book(c, p.long("ledger_id")))
        val words = p.str("keywords").trim()
        val today = LocalDate.now(zone)
        val (start, end) = when (p.int("date_type")) {
            1 -> today.with(DayOfWeek.MONDAY).toString() to today.with(DayOfWeek.SUNDAY).toString()
            2 -> today.withDayOfMonth(1).toString() to today.withDayOfMonth(today.lengthOfMonth()).toString()
            else -> p.str("start_date") to p.str("end_date")
        }
        val type = mapOf(1L to 2L, 2L to 1L)[p.long("bill_type")]
        return bills(books).between(start, end).filter { b ->
            (words.isEmpty() || b.s("title").contains(words) || store.all("category").any { it.l("id") == b.l("cate_id") && it.s("name").contains(words) }) &&
                (type == null || b.l("type") == type) &&
                (p.long("cate_id") == 0L || b.l("cate_id") == p.long("cate_id")) &&
                (p.long("account_id") == 0L || b.l("account_id") == p.long("account_id"))
        }
    }

    private fun secondsOf(date: String, timeOfDay: Long) =
        LocalDate.parse(date).atStartOfDay(zone).toEpochSecond() + timeOfDay

    // ---- accounts, plans, targets ----

    private fun accountJson(a: Row): Map<String, Any?> {
        val used = store.all("bill").filter { it.l("account_id") == a.l("id") && it.l("deleted") == 0L && it.l("pending") == 0L }
        val (income, expense) = used.sum(1) to used.sum(2)
        val credit = a.l("type") == 2L
        return mapOf("id" to a.l("id"), "name" to a.s("name"), "type" to a.l("type"), "image_url" to a.s("image"),
            "balance" to a.l("balance") + if (credit) expense - income else income - expense,
            "credit_limit" to a.l("credit_limit"), "remain_limit" to a.l("remain_limit") + if (credit) income - expense else 0, "is_delete" to 0)
    }

    private fun writeAccount(c: Call, a: Row) {
        val p = c.p
        if (p.has("name")) a["name"] = p.str("name").ifBlank { fail("请输入账户名称") }
        if (p.has("icon_id")) a["image"] = (store.find("account_kind", p.long("icon_id")) ?: fail("请选择账户类型")).s("image")
        for (k in listOf("type", "balance", "credit_limit", "remain_limit", "bill_day", "repay_day")) if (p.has(k)) a[k] = p.long(k)
        if (p.has("remark")) a["remark"] = p.str("remark")
    }

    private fun planJson(r: Row) = mapOf("id" to r.l("id"), "title" to r.s("title"), "plan_money" to r.l("plan_money"),
        "save_money" to r.l("save_money"), "position" to r.s("position"), "finish_time" to r.l("finish_time"))

    private fun targetJson(r: Row) = mapOf("id" to r.l("id"), "days" to r.l("days"), "plan_money" to r.l("plan_money"),
        "save_money" to r.l("save_money"), "status" to r.l("status"), "add_time" to r.l("add_time"))

    private fun ongoingTarget(uid: Long) = store.live("target", uid).lastOrNull { it.l("status") == 0L }

    /** The target the app shows: ongoing, or done with its money not yet taken out. */
    private fun currentTarget(uid: Long) = store.live("target", uid).lastOrNull { it.l("status") != 2L && it.l("taken") == 0L }

    /** Adds a deposit to a plan or target and marks it done when it is full. */
    private fun deposit(row: Row, money: Long) {
        if (money <= 0) return
        store.add("save_log", mutableMapOf("uid" to row["uid"], "owner" to row["id"], "money" to money, "log_id" to "", "save_time" to now()))
        store.touch(row, "save_money" to row.l("save_money") + money)
        if (row.l("save_money") >= row.l("plan_money") && row.l("finish_time") == 0L) {
            store.touch(row, "finish_time" to now(), "status" to 1L)
        }
    }

    private fun syncRows(c: Call, table: String, json: (Row) -> Map<String, Any?>): Map<String, Any?> {
        val since = c.p.long("sync_time")
        val rows = store.all(table).filter { it.l("uid") == c.uid && it.l("pending") == 0L && it.l("update_time") > since }
        return byPage(rows, c.p) { json(it) + ("is_delete" to it.l("deleted")) }
    }

    // ---- bill import ----

    /**
     * Bills read from a payment app's CSV or XLSX export as the app's own parser reads them: the header
     * row holds 交易时间 and 交易分类 or 交易类型; rows marked 不计收支 are kept as type 3 (not counted),
     * rows whose 交易状态 is given without 成功 are left out.
     */
    private fun parseExport(bytes: ByteArray): List<Row> {
        val rows = if (bytes.size > 1 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()) xlsxRows(bytes) else csvRows(bytes)
        val head = rows.indexOfFirst { r -> r.any { "交易时间" in it } && r.any { "交易分类" in it || "交易类型" in it } }
        if (head < 0) return emptyList()
        val h = rows[head]
        fun col(vararg names: String) = h.indexOfFirst { cell -> names.any { it in cell } }
        val (time, inOut, amount) = Triple(col("交易时间"), col("收/支", "收支"), col("金额"))
        val (category, status) = col("交易分类") to col("交易状态")
        val remarks = listOf(col("交易对方"), col("商品"), col("备注")).filter { it >= 0 }
        return rows.drop(head + 1).mapNotNull { r ->
            if (status >= 0 && "成功" !in r.getOrNull(status).orEmpty()) return@mapNotNull null
            val uncounted = listOf(inOut, category).any { "不计收支" in r.getOrNull(it).orEmpty() }
            val type = r.getOrNull(inOut)?.let { if (uncounted) 3L else if ("支" in it) 2L else if ("收" in it) 1L else null } ?: return@mapNotNull null
            val cents = r.getOrNull(amount)?.replace(Regex("[¥￥,\\s]"), "")?.toBigDecimalOrNull()?.movePointRight(2)?.toLong() ?: return@mapNotNull null
            val at = r.getOrNull(time)?.trim()?.replace('/', '-') ?: ""
            val date = Regex("(\\d{4})-(\\d{1,2})-(\\d{1,2})").find(at)?.destructured?.let { (y, m, d) -> LocalDate.of(y.toInt(), m.toInt(), d.toInt()) } ?: return@mapNotNull null
            val clock = Regex("(\\d{1,2}):(\\d{2})(?::(\\d{2}))?").find(at)?.destructured?.let { (hh, mm, ss) -> hh.toLong() * 3600 + mm.toLong() * 60 + (ss.toLongOrNull() ?: 0) } ?: 0
            mutableMapOf("type" to type, "money" to kotlin.math.abs(cents), "bill_time" to secondsOf(date.toString(), clock),
                "title" to remarks.mapNotNull { r.getOrNull(it)?.trim()?.takeIf { s -> s.isNotEmpty() && s != "/" } }.joinToString(" · "))
        }
    }

    private fun csvRows(bytes: ByteArray): List<List<String>> {
        val utf = String(bytes, Charsets.UTF_8)
        val text = if ('\uFFFD' in utf) String(bytes, charset("GBK")) else utf
        return text.lines().map { line -> Regex(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)").split(line.trim('\uFEFF', '\r')).map { it.trim().trim('"').trim() } }
    }

    private fun xlsxRows(bytes: ByteArray): List<List<String>> {
        val files = HashMap<String, String>()
        java.util.zip.ZipInputStream(bytes.inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.forEach { files[it.name] = String(zip.readBytes(), Charsets.UTF_8) }
        }
        val strings = Regex("<si>(.*?)</si>", RegexOption.DOT_MATCHES_ALL).findAll(files["xl/sharedStrings.xml"] ?: "")
            .map { si -> Regex("<t[^>]*>(.*?)</t>", RegexOption.DOT_MATCHES_ALL).findAll(si.groupValues[1]).joinToString("") { it.groupValues[1] } }.toList()
        val sheet = files.keys.filter { it.startsWith("xl/worksheets/") && it.endsWith(".xml") }.minOrNull()?.let { files[it] } ?: return emptyList()
        return Regex("<row[^>]*>(.*?)</row>", RegexOption.DOT_MATCHES_ALL).findAll(sheet).map { row ->
            val cells = HashMap<Int, String>()
            Regex("<c r=\"([A-Z]+)\\d+\"([^>]*?)(?:/>|>(.*?)</c>)", RegexOption.DOT_MATCHES_ALL).findAll(row.groupValues[1]).forEach { c ->
                val (ref, attrs, inner) = c.destructured
                val value = Regex("<v>(.*?)</v>").find(inner)?.groupValues?.get(1) ?: Regex("<t[^>]*>(.*?)</t>").find(inner)?.groupValues?.get(1) ?: ""
                cells[ref.fold(0) { n, ch -> n * 26 + (ch - 'A' + 1) } - 1] = if ("t=\"s\"" in attrs) strings.getOrElse(value.toInt()) { "" } else value
            }
            (0..(cells.keys.maxOrNull() ?: -1)).map { cells[it] ?: "" }
        }.toList()
    }

    private fun importBills(c: Call) = store.all("bill").filter { it.l("uid") == c.uid && it.l("pending") == 1L && it.l("deleted") == 0L && it.l("log_id") == c.p.long("log_id") }

    // ---- VIP ----

    private fun prices() = store.all("price").map {
        mapOf("title" to it.s("title"), "money" to "%.2f".format(it.l("money") / 100.0), "cost" to "%.2f".format(it.l("money") * 1.5 / 100.0),
            "marker" to "", "paytype" to it.l("paytype"), "remain_time" to 0L, "content" to "${it.s("title")}：全部会员功能")
    }

    private fun vipPicture(name: String) = store.all("vip_picture").first { it.s("name") == name }.s("image")

    private fun vipUsers() = store.all("user").filter { it.l("level") > 0 && it.l("deleted") == 0L }.takeLast(10)
        .map { mapOf("nickname" to it.s("nickname"), "avatar" to it.s("avatar"), "vip_type" to it.l("level")) }

    private fun tasksDoneToday(c: Call, type: Long) = store.live("score_log", c.uid).count { it.l("type") == type && day(it.l("time")) == day(now()) }

    private fun order(c: Call): Row {
        val price = store.all("price").find { it.l("paytype") == c.p.long("paytype") } ?: fail("商品不存在")
        return store.add("order", mutableMapOf("uid" to c.uid, "price" to price["id"], "status" to 0L, "goods_id" to UUID.randomUUID().toString().replace("-", "")))
    }

    // ---- the actions ----

    private val handlers: Map<String, Call.() -> Any?> = mapOf(
        // login
        "V2.User.CreateAccount" to {
            val device = p.str("unique_id", "android_id", "oaid")
            val guest = store.all("user").find { device.isNotEmpty() && it.s("device") == device && it.s("mobile").isEmpty() && it.l("deleted") == 0L }
            userJson(guest ?: newUser(device, ""))
        },
        "V2.User.SendSms" to {
            val mobile = mobile(p)
            val code = (100000 + random.nextInt(900000)).toString()
            server.smsCodes[mobile] = code
            server.log("SMS code $code sent to $mobile")
            null
        },
        "V2.User.Login" to {
            if (!p.has("mobile")) fail("一键登录暂不可用，请用手机号登录", 403)
            val mobile = mobile(p)
            if (p.str("smscode").isEmpty() || server.smsCodes[mobile] != p.str("smscode")) fail("验证码错误")
            server.smsCodes.remove(mobile)
            val guest = store.find("user", p.long("user_id"))?.takeIf { it.s("token") == p.str("token") && it.s("mobile").isEmpty() }
            val u = store.all("user").find { it.s("mobile") == mobile && it.l("deleted") == 0L }
                ?: guest?.also { it["mobile"] = mobile } ?: newUser(p.str("unique_id"), mobile)
            userJson(store.touch(u, "token" to UUID.randomUUID().toString()))
        },
        "V2.User.OneKeyLogin" to { fail("一键登录暂不可用，请用手机号登录", 403) },
        "V2.User.Profile" to { mapOf("user" to userJson(user).let { it + mapOf("id" to it["user_id"], "username" to it["mobile"]) }) },
        "V2.User.EditUserInfo" to {
            if (p.has("nickname")) user["nickname"] = p.str("nickname").ifBlank { fail("昵称不能为空") }
            p.files.values.flatten().firstOrNull()?.let { (name, bytes) -> user["avatar"] = server.saveFile(name, bytes) }
            store.touch(user)
            null
        },
        "V2.User.ExportUserInfo" to {
            val email = p.str("email")
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) fail("邮箱格式不正确")
            val count = store.live("bill", uid).count { it.l("pending") == 0L }
            store.add("export", mutableMapOf("uid" to uid, "email" to email, "bills" to count.toLong()))
            message(uid, "数据导出", "已将 $count 条账单导出到 $email")
            server.log("export of user $uid ($count bills) to $email")
            null
        },
        "V2.User.Cancellation" to { store.touch(user, "deleted" to 1L, "token" to ""); null },
        "V2.User.InviteInfo" to {
            val invited = store.all("user").filter { it.l("inviter") == uid && it.l("deleted") == 0L }
            val rules = store.all("invite_rule")
            val days = rules.filter { invited.size >= it.l("num") }.maxOfOrNull { it.l("days") } ?: 0L
            mapOf("url" to "${server.baseUrl}invite?code=$uid", "use_day" to days, "num" to invited.size, "days" to days,
                "config" to rules.map { mapOf("num" to it.l("num"), "days" to it.l("days")) },
                "list" to invited.map { mapOf("nickname" to it.s("nickname"), "create_time" to it.l("create_time")) })
        },
        "V2.User.BkTogetherUrl" to { mapOf("url" to "${server.baseUrl}share?code=" + share(this, store.live("book", uid).map { it.l("id") })) },
        "V2.User.BkTogether" to {
            val invite = store.all("share").find { it.s("code") == p.str("code") && it.l("deleted") == 0L } ?: fail("邀请已失效")
            if (invite.l("uid") == uid) fail("不能加入自己的账本")
            store.add("member", mutableMapOf("uid" to invite["uid"], "member" to uid, "book_ids" to invite["book_ids"], "nickname" to user.s("nickname")))
            null
        },
        "V2.User.CloseTogether" to { store.all("member").filter { it.l("member") == uid }.forEach { store.touch(it, "deleted" to 1L) }; null },

        // books and sharing
        "V2.Ledger.TotalLedgerList" to {
            val mine = mapOf("userId" to uid, "nickname" to user.s("nickname"), "list" to store.live("book", uid).filter { it.l("level") == 1L }.map { bookJson(it) })
            val shared = sharedBooks(uid).groupBy { it.l("uid") }.map { (owner, books) ->
                mapOf("userId" to owner, "nickname" to store.find("user", owner)?.s("nickname"), "list" to books.map { bookJson(it) - "children" })
            }
            list(listOf(mine) + shared)
        },
        "V2.Ledger.LedgerListByAndroid" to {
            list((store.live("book", uid) + sharedBooks(uid)).map { b ->
                val rows = bills(scope(b))
                mapOf("id" to b.l("id"), "pid" to b.l("pid"), "userId" to b.l("uid"), "level" to b.l("level"), "name" to b.s("name"),
                    "imageUrl" to b.s("image_url"), "borderUrl" to b.s("border_url"), "income" to totals(rows)["income"],
                    "expenses" to totals(rows)["expenses"], "startRecordTime" to (rows.minOfOrNull { it.l("bill_time") } ?: 0L))
            })
        },
        "V2.Ledger.Add" to {
            val b: Row = mutableMapOf("uid" to uid, "is_include" to 1L, "level" to 2L, "pid" to 0L)
            writeBook(this, b)
            store.add("book", b)
            null
        },
        "V2.Ledger.Edit" to { writeBook(this, store.touch(own(this, "book", p.long("id"), "账本不存在"))); null },
        "V2.Ledger.Delete" to {
            val b = own(this, "book", p.long("id"), "账本不存在")
            if (b.l("level") == 1L) fail("主账本不能删除")
            fun drop(x: Row) { children(x).forEach { drop(it) }; bills(setOf(x.l("id"))).forEach { store.touch(it, "deleted" to 1L) }; store.touch(x, "deleted" to 1L) }
            drop(b)
            null
        },
        "V2.Ledger.UpdateInclude" to { store.touch(book(this, p.long("id")), "is_include" to p.long("is_include")); null },
        "V2.LedgerShare.GetShareUrl" to {
            val ids = p.ids("ledger_ids").ifEmpty { fail("请选择要共享的账本") }
            ids.forEach { own(this, "book", it, "账本不存在") }
            mapOf("url" to "${server.baseUrl}share?code=" + share(this, ids))
        },
        "V2.LedgerShare.ShareUsers" to {
            byPage(store.live("member", uid), p) { m ->
                mapOf("id" to m.l("id"), "nickname" to m.s("nickname"), "avatar" to store.find("user", m.l("member"))?.s("avatar"),
                    "book_ids" to m.s("book_ids").split(",").mapNotNull { it.toLongOrNull() })
            }
        },
        "V2.LedgerShare.CancelShare" to { store.touch(own(this, "member", p.long("id"), "共享用户不存在"), "deleted" to 1L); null },
        "V2.LedgerShare.EditShareInfo" to {
            val m = own(this, "member", p.long("id"), "共享用户不存在")
            p.ids("book_ids").forEach { own(this, "book", it, "账本不存在") }
            store.touch(m, "nickname" to p.str("nickname").ifBlank { m.s("nickname") }, "book_ids" to p.ids("book_ids").joinToString(","))
            null
        },
        "V2.LedgerCover.CoverList" to { byPage(store.all("cover"), p) { mapOf("id" to it.l("id"), "name" to it.s("name"), "image_url" to it.s("image"), "is_vip" to it.l("is_vip")) } },
        "V2.LedgerCover.CoverBorder" to { byPage(store.all("border"), p) { mapOf("id" to it.l("id"), "image_url" to it.s("image"), "thumb_url" to it.s("thumb")) } },
        "V2.Upload.UploadLedgerCover" to { p.files.values.flatten().firstOrNull()?.let { (name, bytes) -> server.saveFile(name, bytes) } ?: fail("请选择图片") },

        // bills
        "V2.Bill.Add" to {
            if (!p.has("money") || !p.has("type") || !p.has("cate_id")) fail("账单信息不完整")
            val b: Row = mutableMapOf("uid" to uid, "pending" to 0L, "title" to "", "bill_time" to now(),
                "is_statistics" to 1L, "ledger_id" to mainBook(uid).l("id"), "account_id" to 0L)
            writeBill(this, b)
            mapOf("bill_id" to store.add("bill", b).s("id"))
        },
        "V2.Bill.Edit" to { writeBill(this, ownBill(this)); mapOf("bill_id" to p.str("bill_id")) },
        "V2.Bill.Delete" to { store.touch(ownBill(this), "deleted" to 1L); null },
        "V2.Bill.BillInfo" to {
            val b = store.find("bill", p.long("bill_id"))?.takeIf { it.l("pending") == 0L } ?: fail("账单不存在")
            book(this, b.l("ledger_id"))
            mapOf("info" to billJson(b))
        },
        "V2.Bill.BillList" to { afterLast(ledgerBills(this).during(p.str("bill_date", "month")), p, ::billJson) },
        "V2.Bill.Reuse" to {
            val (from, to) = p.str("old_date") to p.str("new_date")
            if (runCatching { LocalDate.parse(from); LocalDate.parse(to) }.isFailure) fail("日期不正确")
            val copied = ledgerBills(this).during(from).filter { it.l("uid") == uid }.map { b ->
                store.add("bill", HashMap(b)).also { it["bill_time"] = secondsOf(to, b.l("bill_time") - secondsOf(from, 0)) }
            }
            mapOf("num" to copied.size)
        },
        "V2.BillCalendar.CalendarStatistics" to {
            val month = p.str("date_time", "month").ifEmpty { fail("请选择月份") }
            val rows = ledgerBills(this).during(month)
            val days = rows.counted().groupBy { day(it.l("bill_time")).substring(8).toInt() }.toSortedMap()
                .map { (d, list) -> mapOf("days" to d, "income" to list.sum(1), "expenses" to list.sum(2)) }
            val t = totals(rows)
            mapOf("items" to days, "totalIncome" to t["income"], "totalExpenses" to t["expenses"], "totalBalance" to t["balance"])
        },
        "V2.BillCalendar.DayBillList" to { afterLast(ledgerBills(this).during(p.str("bill_date").ifEmpty { fail("请选择日期") }), p, ::billJson) },
        "V2.BillDetails.AnnualBill" to {
            val rows = ledgerBills(this)
            totals(rows) + ("yearList" to rows.groupBy { day(it.l("bill_time")).take(4) }.toSortedMap(reverseOrder())
                .map { (year, list) -> totals(list) + ("year" to "${year}年") })
        },
        "V2.BillDetails.MonthlyBill" to {
            val rows = ledgerBills(this).during(p.str("year").ifEmpty { fail("请选择年份") })
            totals(rows) + ("monthList" to rows.groupBy { day(it.l("bill_time")).substring(5, 7).toInt() }.toSortedMap(reverseOrder())
                .map { (month, list) -> totals(list) + ("monthly" to "${month}月") })
        },
        "V2.BillChart.MonthChart" to {
            val month = runCatching { YearMonth.parse(p.str("bill_date")) }.getOrNull() ?: fail("请选择月份")
            val rows = ledgerBills(this)
            chart(rows.during(month.toString()), (1..month.lengthOfMonth()).map { "${it}日" to month.atDay(it).toString() }, rows.during(month.minusMonths(1).toString()))
        },
        "V2.BillChart.YearChart" to {
            val year = p.str("bill_date").toIntOrNull() ?: fail("请选择年份")
            val rows = ledgerBills(this)
            chart(rows.during("$year"), (1..12).map { "${it}月" to YearMonth.of(year, it).toString() }, rows.during("${year - 1}"))
        },
        "V2.BillChart.CustomChart" to {
            val (start, end) = runCatching { LocalDate.parse(p.str("start_date")) to LocalDate.parse(p.str("end_date")) }.getOrNull() ?: fail("日期不正确")
            if (end.isBefore(start) || start.plusDays(366).isBefore(end)) fail("日期范围不正确")
            val days = generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.map { it.toString() }.toList()
            chart(ledgerBills(this).between(start.toString(), end.toString()), days.map { it to it }, emptyList())
        },
        "V2.BillChart.CateBillList" to {
            var rows = ledgerBills(this).filter { it.l("cate_id") == p.long("cate_id") && (p.long("bill_type") == 0L || it.l("type") == p.long("bill_type")) }
            rows = if (p.long("date_type") == 2L) rows.between(p.str("start_date"), p.str("end_date")) else rows.during(p.str("bill_date"))
            afterLast(rows, p, ::billJson)
        },
        "V2.BillSearch.SearchList" to { afterLast(search(this), p, ::billJson) },
        "V2.BillSearch.SearchTotal" to {
            val rows = search(this)
            mapOf("total_num" to rows.size, "income_num" to rows.count { it.l("type") == 1L }, "expenses_num" to rows.count { it.l("type") == 2L },
                "income_money" to rows.sum(1), "expenses_money" to rows.sum(2))
        },

        // categories
        "V2.BillCategory.CateList" to {
            list(store.live("category", uid).filter { it.l("type") == p.long("type") }.sortedBy { it.l("sort") }.map {
                mapOf("id" to it.l("id"), "name" to it.s("name"), "icon_id" to it.l("icon_id"), "imageUrl" to iconImage(it), "sortOrder" to it.l("sort"), "type" to it.l("type"))
            })
        },
        "V2.BillCategory.IconList" to {
            list(store.all("icon").filter { it.l("type") == p.long("type") }.groupBy { it.s("group") }.map { (group, icons) ->
                mapOf("name" to group, "imageUrl" to icons.first().s("image"), "list" to icons.map { mapOf("id" to it.l("id"), "imageUrl" to it.s("image")) })
            })
        },
        "V2.BillCategory.Add" to {
            val type = p.long("type").takeIf { it == 1L || it == 2L } ?: fail("分类类型不正确")
            val name = p.str("name").ifBlank { fail("请输入分类名称") }
            if (store.live("category", uid).any { it.l("type") == type && it.s("name") == name }) fail("分类已存在")
            store.find("icon", p.long("icon_id")) ?: fail("请选择图标")
            val sort = (store.live("category", uid).filter { it.l("type") == type }.maxOfOrNull { it.l("sort") } ?: 0L) + 1
            store.add("category", mutableMapOf("uid" to uid, "type" to type, "name" to name, "icon_id" to p.long("icon_id"), "sort" to sort))
            null
        },
        "V2.BillCategory.Edit" to {
            val c = category(this, p.long("id"))
            if (p.has("name")) c["name"] = p.str("name").ifBlank { fail("请输入分类名称") }
            if (p.long("icon_id") > 0) c["icon_id"] = (store.find("icon", p.long("icon_id")) ?: fail("请选择图标")).l("id")
            store.touch(c)
            null
        },
        "V2.BillCategory.Delete" to {
            // The category's bills go with it, as the app's confirm says.
            val c = store.touch(category(this, p.long("id")), "deleted" to 1L)
            store.live("bill", uid).filter { it.l("cate_id") == c.l("id") }.forEach { store.touch(it, "deleted" to 1L) }
            null
        },
        "V2.BillCategory.SortChange" to { p.ids("ids").forEachIndexed { i, id -> store.touch(category(this, id), "sort" to i + 1L) }; null },
        "V2.BillCategory.MigrationData" to {
            val (from, to) = category(this, p.long("old_cateid")) to category(this, p.long("new_cateid"))
            if (from.l("type") != to.l("type")) fail("只能移到同类型的分类")
            val moved = store.live("bill", uid).filter { it.l("cate_id") == from.l("id") }.onEach { store.touch(it, "cate_id" to to.l("id")) }
            mapOf("num" to moved.size)
        },

        // capital accounts
        "V2.BillAccountSys.SystemAccount" to {
            list(store.all("account_kind").groupBy { it.s("group") }.map { (group, kinds) ->
                mapOf("title" to group, "item" to kinds.map { mapOf("id" to it.l("id"), "name" to it.s("name"), "type" to it.l("type"), "image_url" to it.s("image")) })
            })
        },
        "V2.BillAccount.Index" to { list(store.live("account", uid).map(::accountJson)) },
        "V2.BillAccount.Add" to {
            if (!p.has("name") || !p.has("icon_id")) fail("账户信息不完整")
            writeAccount(this, store.add("account", mutableMapOf("uid" to uid, "type" to 1L)))
            null
        },
        "V2.BillAccount.Edit" to { writeAccount(this, store.touch(own(this, "account", p.long("id"), "账户不存在"))); null },
        "V2.BillAccount.Delete" to { store.touch(own(this, "account", p.long("id"), "账户不存在"), "deleted" to 1L); null },

        // budget, plans, target
        "V2.Budget.Index" to {
            val month = p.str("date").ifEmpty { YearMonth.now(zone).toString() }
            store.live("budget", uid).find { it.s("month") == month }?.let { budget ->
                val used = store.live("bill", uid).filter { it.l("pending") == 0L }.during(month).counted().sum(2)
                val available = budget.l("money") - used
                val ym = YearMonth.parse(month)
                val daysLeft = if (ym == YearMonth.now(zone)) ym.lengthOfMonth() - LocalDate.now(zone).dayOfMonth + 1 else ym.lengthOfMonth()
                mapOf("money" to budget.l("money"), "used_money" to used, "available_money" to available,
                    "daily_money" to if (available > 0) available / daysLeft else 0L)
            }
        },
        "V2.Budget.Edit" to {
            val month = p.str("date").ifEmpty { YearMonth.now(zone).toString() }
            val money = p.long("money").takeIf { it >= 0 } ?: fail("预算金额不正确")
            val budget = store.live("budget", uid).find { it.s("month") == month } ?: store.add("budget", mutableMapOf("uid" to uid, "month" to month))
            store.touch(budget, "money" to money)
            null
        },
        "V2.Plan.Index" to {
            val (done, ongoing) = store.live("plan", uid).partition { it.l("finish_time") > 0 }
            mapOf("ongoing_list" to ongoing.map(::planJson), "completed_list" to done.map(::planJson))
        },
        "V2.Plan.Add" to {
            val plan = store.add("plan", mutableMapOf("uid" to uid, "finish_time" to 0L, "save_money" to 0L))
            store.touch(plan, "title" to p.str("title").ifBlank { fail("请输入计划名称") }, "plan_money" to (p.long("plan_money").takeIf { it > 0 } ?: fail("请输入计划金额")),
                "position" to p.str("position"))
            deposit(plan, p.long("save_money"))
            null
        },
        "V2.Plan.Edit" to {
            val plan = own(this, "plan", p.long("id"), "计划不存在")
            store.touch(plan, "title" to p.str("title").ifBlank { plan.s("title") }, "plan_money" to (p.long("plan_money").takeIf { it > 0 } ?: plan.l("plan_money")),
                "save_money" to (if (p.has("save_money")) p.long("save_money") else plan.l("save_money")), "position" to p.str("position"))
            val full = plan.l("save_money") >= plan.l("plan_money")
            store.touch(plan, "finish_time" to (if (!full) 0L else plan.l("finish_time").takeIf { it > 0 } ?: now()))
            null
        },
        "V2.Plan.Delete" to { store.touch(own(this, "plan", p.long("id"), "计划不存在"), "deleted" to 1L); null },
        "V2.Plan.SaveMoney" to { deposit(own(this, "plan", p.long("id"), "计划不存在"), p.long("money").takeIf { it > 0 } ?: fail("请输入金额")); null },
        "V2.Target.Index" to { mapOf("target" to currentTarget(uid)?.let(::targetJson)) },
        "V2.Target.TargetList" to {
            val last = p.long("lastid")
            // The past targets: the current one (V2.Target.Index's) is left out.
            val current = currentTarget(uid)?.l("id")
            val rows = store.live("target", uid).sortedByDescending { it.l("id") }.filter { it.l("id") != current && (last == 0L || it.l("id") < last) }
            mapOf("items" to rows.take(p.int("limit", 20)).map(::targetJson), "total" to rows.size, "page" to 1, "perpage" to p.int("limit", 20))
        },
        "V2.Target.Add" to {
            if (ongoingTarget(uid) != null) fail("已有进行中的目标")
            val target = store.add("target", mutableMapOf("uid" to uid, "status" to 0L, "save_money" to 0L, "finish_time" to 0L, "add_time" to now(),
                "plan_money" to (p.long("plan_money").takeIf { it > 0 } ?: fail("请输入目标金额")), "days" to (p.long("days").takeIf { it > 0 } ?: fail("请输入天数"))))
            deposit(target, p.long("save_money"))
            null
        },
        "V2.Target.SaveMoney" to { deposit(ongoingTarget(uid) ?: fail("没有进行中的目标"), p.long("money").takeIf { it > 0 } ?: fail("请输入金额")); null },
        "V2.Target.WithdrawMoney" to {
            // A done target's money is taken out; an ongoing one is given up.
            val target = currentTarget(uid) ?: fail("没有进行中的目标")
            if (target.l("status") == 1L) store.touch(target, "taken" to 1L) else store.touch(target, "status" to 2L, "finish_time" to now())
            null
        },
        "V2.Target.Delete" to { store.touch(own(this, "target", p.long("id", "aid"), "目标不存在"), "deleted" to 1L); null },

        // messages, feedback, help
        "V2.Notice.NoticeList" to {
            byPage(store.live("notice", uid).sortedByDescending { it.l("id") }, p) {
                mapOf("id" to it.l("id"), "title" to it.s("title"), "content" to it.s("content"), "sendTime" to it.l("send_time"), "isSee" to it.l("is_see"))
            }
        },
        "V2.Notice.Detail" to {
            val n = store.touch(own(this, "notice", p.long("id"), "消息不存在"), "is_see" to 1L)
            mapOf("id" to n.l("id"), "title" to n.s("title"), "content" to n.s("content"), "sendTime" to n.l("send_time"), "isSee" to 1L)
        },
        "V2.Notice.Delete" to { store.touch(own(this, "notice", p.long("id"), "消息不存在"), "deleted" to 1L); null },
        "V2.Feedback.AddFeedback" to {
            val content = p.str("content").ifBlank { fail("请填写反馈内容") }
            val images = p.files.values.flatten().map { (name, bytes) -> server.saveFile(name, bytes) }
            store.add("feedback", mutableMapOf("uid" to uid, "content" to content, "mailbox" to p.str("mailbox"), "images" to images))
            message(uid, "意见反馈", "已收到你的反馈：$content")
            null
        },
        "V2.CustomerService.Chat" to {
            val question = p.str("question").ifBlank { fail("请输入问题") }
            mapOf("answer" to (Catalog.answers.firstOrNull { question.contains(it.first) }?.second ?: "暂时没有找到答案，请通过意见反馈告诉我们。"))
        },

        // home, ads, reports
        "V2.Home.Banner" to { list(store.all("banner").map { it - "deleted" - "update_time" }) },
        "V2.Home.Activity" to { mapOf("activity" to store.all("activity").lastOrNull()?.let { it - "deleted" - "update_time" }) },
        "V2.Home.ServiceConfig" to { emptyMap<String, Any>() },
        "V2.Qq.QqGroup" to { store.all("qq_group").lastOrNull()?.let { mapOf("key" to it.s("key"), "button_url" to it.s("button_url")) } ?: fail("暂无群信息") },
        "V2.Ad.Index" to { list(store.all("ad").map { it - "deleted" - "update_time" - "slot" + ("id" to it["slot"]) }) },
        "V2.Update.Index" to {
            val latest = store.all("version").lastOrNull()?.takeIf { it.l("versioncode") > p.long("versioncode") }
            mapOf("type" to (latest?.l("type") ?: 0L), "url" to latest?.s("url").orEmpty(), "remark" to latest?.s("remark").orEmpty(), "name" to latest?.s("name").orEmpty())
        },
        "V2.Statistics.Homeclick" to { report("home_click") },
        "V2.Statistics.BannerClick" to { report("banner_click") },
        "V2.Statistics.Start" to { report("start") },
        "V2.Attribution.Huichuan" to { report("attribution") },

        // bill import
        "V2.BillImport.BillSource" to { list(store.all("source").map { mapOf("id" to it.l("id"), "title" to it.s("title"), "image_url" to it.s("image")) }) },
        "V2.BillImport.UploadFile" to {
            val (name, bytes) = p.files.values.flatten().firstOrNull() ?: fail("请选择文件")
            val source = store.find("source", p.long("source_id")) ?: fail("请选择账单来源")
            val parsed = parseExport(bytes).ifEmpty { fail("没有识别到账单") }
            val log = store.add("import_log", mutableMapOf("uid" to uid, "file_name" to name, "status" to 0L, "image" to source.s("image")))
            val categories = store.live("category", uid).sortedBy { it.l("sort") }
            parsed.forEach { b ->
                val cate = categories.filter { it.l("type") == minOf(b.l("type"), 2L) }.let { same -> same.find { b.s("title").contains(it.s("name")) } ?: same.first() }
                store.add("bill", (b + mapOf("uid" to uid, "pending" to 1L, "log_id" to log.l("id"), "cate_id" to cate.l("id"),
                    "ledger_id" to mainBook(uid).l("id"), "account_id" to 0L, "is_statistics" to if (b.l("type") == 3L) 0L else 1L)).toMutableMap())
            }
            mapOf("log_id" to log.l("id"))
        },
        "V2.BillImport.ImportLog" to {
            val last = p.long("lastid")
            val rows = store.live("import_log", uid).sortedByDescending { it.l("id") }.filter { last == 0L || it.l("id") < last }
            mapOf("items" to rows.take(p.int("limit", 20)).map {
                mapOf("id" to it.l("id"), "fileName" to it.s("file_name"), "status" to it.l("status"), "createTime" to it.l("create_time"), "imageUrl" to it.s("image"))
            }, "total" to rows.size, "page" to 1, "perpage" to p.int("limit", 20))
        },
        "V2.BillImport.ImportBillStatistics" to {
            own(this, "import_log", p.long("log_id"), "导入记录不存在")
            val rows = importBills(this)
            mapOf("income_num" to rows.count { it.l("type") == 1L }, "expenses_num" to rows.count { it.l("type") == 2L },
                "income_money" to rows.sum(1), "expenses_money" to rows.sum(2))
        },
        "V2.BillImport.ImportBillList" to { afterLast(importBills(this).filter { p.long("type") == 0L || it.l("type") == p.long("type") }, p, ::billJson) },
        "V2.BillImport.BatchDelete" to {
            val ids = p.ids("ids").toSet()
            importBills(this).filter { (p.long("type") == 0L || it.l("type") == p.long("type")) && (p.long("select_all") == 1L || it.l("id") in ids) }
                .forEach { store.touch(it, "deleted" to 1L) }
            null
        },
        "V2.BillImport.ImportBill" to {
            val log = own(this, "import_log", p.long("log_id"), "导入记录不存在")
            if (log.l("status") == 1L) fail("这份账单已导入")
            val rows = importBills(this).filter { it.l("type") != 3L }.onEach { store.touch(it, "pending" to 0L) }
            store.touch(log, "status" to 1L)
            mapOf("num" to rows.size)
        },
        "V2.BillImport.DeleteImportLog" to {
            importBills(this).forEach { store.touch(it, "deleted" to 1L) }
            store.touch(own(this, "import_log", p.long("log_id"), "导入记录不存在"), "deleted" to 1L)
            null
        },

        // VIP centre: orders stay unpaid here
        "V2.Vip.Price" to { mapOf("price" to prices(), "privilege" to (1..5).associate { "v$it" to vipPicture("v$it") }, "record" to vipUsers(), "comparison" to vipPicture("comparison")) },
        "V2.Vip.Renew" to { mapOf("price" to prices().firstOrNull(), "record" to vipUsers(), "comparison" to vipPicture("comparison")) },
        "V2.Vip.ScoreRules" to { mapOf("rules" to Catalog.RULES) },
        "V2.Vip.ScoreTask" to {
            list(store.all("task").map {
                mapOf("score" to it.l("score"), "max_num" to (it.l("max_num") - tasksDoneToday(this, it.l("type"))).coerceAtLeast(0),
                    "type" to it.l("type"), "marker" to "", "title" to it.s("title"), "content" to "每次${it.l("score")}积分，每天${it.l("max_num")}次")
            })
        },
        "V2.Vip.AdScore" to {
            val task = store.all("task").first { it.l("type") == 1L }
            if (tasksDoneToday(this, 1L) >= task.l("max_num")) fail("今天的次数已用完")
            store.add("score_log", mutableMapOf("uid" to uid, "type" to 1L, "score" to task.l("score"), "time" to now()))
            store.touch(user, "score" to user.l("score") + task.l("score"))
            mapOf("score" to user.l("score"))
        },
        "V2.Vip.InfoScore" to {
            mapOf("score" to user.l("score"), "vip_expires_time" to user.l("vip_expires_time"), "level" to user.l("level")) +
                Catalog.levelScores.mapIndexed { i, s -> "level${i + 1}" to s }
        },
        "V2.Pay.Alipay" to { order(this).let { mapOf("paystring" to "app_id=stand-in&out_trade_no=${it.s("goods_id")}", "goods_id" to it.s("goods_id")) } },
        "V2.Pay.WechatPay" to {
            val o = order(this)
            mapOf("goods_id" to o.s("goods_id"), "pay_array" to mapOf("appid" to "stand-in", "partnerid" to "stand-in", "prepayid" to o.s("goods_id"),
                "timestamp" to now().toString(), "noncestr" to o.s("id"), "package" to "Sign=WXPay", "sign" to ""))
        },
        "V2.Pay.OrderStatus" to {
            val o = store.all("order").find { it.s("goods_id") == p.str("goods_id") && it.l("uid") == uid } ?: fail("订单不存在")
            mapOf("status" to o.l("status"), "msg" to "未支付")
        },

        // V1 sync: uploads are upserted by aid, downloads are the rows changed after sync_time; bill times travel in ms
        "V1.Bill.SyncToApp" to {
            syncRows(this, "bill") { mapOf("aid" to it.s("id"), "categoryId" to it.s("cate_id"), "localRes" to "", "user_id" to it.l("uid"), "type" to it.l("type"),
                "money" to it.l("money"), "book_id" to it.s("ledger_id"), "ac_id" to it.s("account_id"), "title" to it.s("title"),
                "bill_time" to it.l("bill_time") * 1000, "update_time" to it.l("update_time")) }
        },
        "V1.Bill.SyncToServer" to {
            jsonList(p, "bill_data").forEach { r ->
                val type = r.l("type").takeIf { it == 1L || it == 2L } ?: 2L
                val cate = store.live("category", uid).let { all -> all.find { it.s("id") == r.s("categoryId") } ?: all.first { it.l("type") == type } }
                val book = store.live("book", uid).find { it.s("id") == r.s("book_id") } ?: mainBook(uid)
                upsert(this, "bill", r.s("aid"), mapOf("pending" to 0L, "type" to type, "money" to r.l("money"), "bill_time" to r.l("bill_time") / 1000, "title" to r.s("title"),
                    "cate_id" to cate.l("id"), "ledger_id" to book.l("id"), "account_id" to r.s("ac_id").toLongOrNull(), "is_statistics" to 1L, "deleted" to r.l("is_delete")))
            }
            null
        },
        "V1.BillCategory.SyncToApp" to {
            syncRows(this, "category") { mapOf("categoryId" to it.s("id"), "name" to it.s("name"), "type" to it.l("type"), "deleted" to it.l("deleted"), "localRes" to "", "sortOrder" to it.l("sort")) }
        },
        "V1.BillCategory.SyncToServer" to {
            jsonList(p, "category_data").forEach { r ->
                val same = store.live("category", uid).find { it.s("name") == r.s("name") && it.l("type") == r.l("type") }
                val icon = store.all("icon").first { it.l("type") == r.l("type") }
                upsert(this, "category", same?.s("id") ?: r.s("categoryId"), mapOf("name" to r.s("name"), "type" to r.l("type"),
                    "icon_id" to (same?.l("icon_id") ?: icon.l("id")), "sort" to r.l("sortOrder"), "deleted" to r.l("deleted")))
            }
            null
        },
        "V1.BillAccount.SyncToApp" to {
            syncRows(this, "account") { accountJson(it) - "id" - "image_url" - "is_delete" + mapOf("ac_id" to it.s("id"), "remark" to it.s("remark"),
                "bill_day" to it.l("bill_day"), "repay_day" to it.l("repay_day"), "create_time" to it.l("create_time"), "update_time" to it.l("update_time")) }
        },
        "V1.BillAccount.SyncToServer" to {
            jsonList(p, "account_data").forEach { r ->
                upsert(this, "account", r.s("ac_id"), listOf("name", "remark").associateWith { r.s(it) } +
                    listOf("type", "balance", "credit_limit", "remain_limit", "bill_day", "repay_day").associateWith { r.l(it) } + ("deleted" to r.l("is_delete")))
            }
            null
        },
        "V1.Ledger.SyncToApp" to {
            syncRows(this, "book") { mapOf("book_id" to it.s("id"), "name" to it.s("name"), "parent_id" to it.s("pid"), "user_id" to it.l("uid"),
                "nickname" to user.s("nickname"), "image_id" to it.l("image_id"), "image_url" to it.s("image_url"), "border_id" to it.l("border_id"),
                "border_url" to it.s("border_url"), "level" to it.l("level"), "create_time" to it.l("create_time"), "update_time" to it.l("update_time")) }
        },
        "V1.Ledger.SyncToServer" to {
            jsonList(p, "ledger_data").forEach { r ->
                if (r.l("level") == 1L) return@forEach
                upsert(this, "book", r.s("book_id"), mapOf("name" to r.s("name"), "level" to r.l("level"), "pid" to (r.s("parent_id").toLongOrNull() ?: mainBook(uid).l("id")),
                    "is_include" to 1L, "image_url" to r.s("image_url"), "border_url" to r.s("border_url"), "deleted" to r.l("is_delete")))
            }
            null
        },
        "V1.Plan.SyncToApp" to {
            syncRows(this, "plan") { mapOf("aid" to it.s("id"), "title" to it.s("title"), "plan_money" to it.l("plan_money"), "save_money" to it.l("save_money"),
                "position" to it.s("position"), "update_time" to it.l("update_time")) }
        },
        "V1.Plan.SyncToServer" to {
            jsonList(p, "plan_data").forEach { r ->
                upsert(this, "plan", r.s("aid"), mapOf("title" to r.s("title"), "plan_money" to r.l("plan_money"), "save_money" to r.l("save_money"),
                    "position" to r.s("position"), "finish_time" to r.l("finish_time"), "deleted" to r.l("is_delete")))
            }
            null
        },
        "V1.Plan.BatchSaveMoney" to { saveLogs(this, "plan", "计划不存在") },
        "V1.Target.SyncToApp" to {
            syncRows(this, "target") { targetJson(it) - "id" - "add_time" + mapOf("aid" to it.s("id"), "update_time" to it.l("update_time")) }
        },
        "V1.Target.SyncToServer" to {
            jsonList(p, "plan_data").forEach { r ->
                upsert(this, "target", r.s("aid"), mapOf("days" to r.l("days"), "status" to r.l("status"), "plan_money" to r.l("plan_money"), "save_money" to r.l("save_money"),
                    "add_time" to r.l("add_time"), "finish_time" to r.l("finish_time"), "deleted" to r.l("is_delete")))
            }
            null
        },
        "V1.Target.BatchSaveMoney" to { saveLogs(this, "target", "目标不存在") },
    )

    private fun Call.report(kind: String): Any? {
        store.add("event", mutableMapOf("uid" to store.find("user", p.long("user_id"))?.l("id"), "kind" to kind, "type" to p.long("type", "id")))
        return null
    }

    /** A share invitation for these books; gives its code. */
    private fun share(c: Call, ids: List<Long>): String =
        store.add("share", mutableMapOf("uid" to c.uid, "book_ids" to ids.joinToString(","), "code" to UUID.randomUUID().toString().take(8))).s("code")
}
