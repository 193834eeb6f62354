/*
 * Turns exported bill files into categorized BillVO lists and exposes them through LiveData, and
 * also passes file uploads and source-list requests to a remote API. importFromUri and
 * importFromAsset pick a parser by file extension on the IO dispatcher. An .xlsx file goes through
 * a zip and XML pull reader that uses fixed column positions, while a .csv file goes through a
 * charset-guessing CSV reader that finds its columns by header keywords. Each parsed row becomes a
 * bill through newBill and gets a category from matchCategoryByRemark. It then lands in the pay,
 * income or duplicate list depending on its type, the status filters and trade-number dedup. The
 * two category caches last as long as the view model, and all results and errors are sent with
 * postValue because parsing runs off the main thread.
 */
package com.miririo.mod_main.module.input_bill

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import app.bill4.BillVO
import app.category.TransactionCategorizer
import app.category3.CategoryData
import app.category3.ApiService as ServiceLocator
import app.di.AppHolder
import app.user.session.UserSessionManager
import com.miririo.lib_repository.po.CategoryPO
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_main.bean.BillImportResultBean
import com.miririo.mod_main.bean.BillSourceBean
import http.user.UserRequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.File
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import java.util.zip.ZipInputStream

class InputBillViewModel : BaseViewModel() {

    /**
     * Column positions that findColumnIndex found in an Alipay header row. A value of -1 marks a
     * column that was not found, and row.getOrNull turns it into an empty cell.
     */
    data class AlipayHeaderMap(
        val timeIndex: Int,
        val counterpartyIndex: Int,
        val productIndex: Int,
        val categoryIndex: Int,
        val inOutIndex: Int,
        val amountIndex: Int,
        val tradeNoIndex: Int,
        val remarkIndex: Int,
        val statusIndex: Int
    )

    /**
     * Outputs of the local parsers. Each successful parse posts all three lists together with
     * sourceInfo, while a failure posts only errorMessage.
     */
    val payList = MutableLiveData<ArrayList<BillVO>>()
    val incomeList = MutableLiveData<ArrayList<BillVO>>()
    val duplicateList = MutableLiveData<ArrayList<BillVO>>()
    val sourceInfo = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Filled by the remote calls: billSourceList by loadBillSourceList (an empty list on failure)
     * and importResult by importBillFile.
     */
    val billSourceList = MutableLiveData<List<BillSourceBean>>()
    val importResult = MutableLiveData<BillImportResultBean>()

    private val repository = ApiClient.getInstance()

    /**
     * parseTimeMillis tries these in this order and the first one that parses wins. The longer
     * patterns must come first, because the date-only pattern would also accept a full timestamp
     * by parsing just its leading date part and dropping the time.
     */
    private val dateFormats = listOf(
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA),
        SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA),
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    )

    /**
     * Repository matches keyed by the trimmed remark. Nothing in this class clears it, so entries
     * last for the view model's lifetime.
     */
    private val categoryCache = HashMap<String, MatchedCategory>()

    // Keyed by "<local category name>#<bill type>"
    private val typedCategoryCache = HashMap<String, MatchedCategory>()

    /**
     * A CategoryPO reduced to the fields applyMatch copies onto a bill, with a null icon or
     * localRes stored as an empty string.
     */
    data class MatchedCategory(
        val id: String,
        val name: String,
        val icon: String,
        val localRes: String
    )

    /**
     * Scans left to right and returns the first column whose text contains any keyword as a
     * substring, so column order decides the result and keyword order does not. For example,
     * header ["交易时间", "交易对方"] with keyword "对方" gives 1. Returns -1 when nothing matches.
     */
    fun findColumnIndex(header: List<String>, vararg keywords: String): Int {
        header.forEachIndexed { index, column ->
            if (keywords.any { keyword -> column.contains(keyword) }) return index
        }
        return -1
    }

    /**
     * Parses a WeChat-style xlsx export. Rows after the header are read until a blank first column
     * or a total row. Type-0 rows go straight to the duplicate list without category matching, and
     * the rest are matched, deduplicated by bill id and split by type.
     */
    private suspend fun parseWeChatBill(input: InputStream, sourceInfo: String, fileName: String) {
        try {
            val rows = readXlsxSheet(input)
            val headerIndex = rows.second
            if (headerIndex == -1) {
                errorMessage.postValue("未找到表头行")
                return
            }

            val pays = ArrayList<BillVO>()
            val income = ArrayList<BillVO>()
            val duplicate = ArrayList<BillVO>()
            val seenTradeNo = HashSet<String>()

            for (i in headerIndex + 1 until rows.first.size) {
                val row = rows.first[i]
                // An empty row is only skipped, but a blank first cell on a non-empty row ends the
                // whole scan.
                if (row.isEmpty()) continue
                val firstColumn = row.getOrNull(0).orEmpty()
                if (firstColumn.isBlank()) break
                if (firstColumn.contains("合计")) break

                val bill = parseWeChatRow(row) ?: continue
                // billType 0 means the in/out cell held neither "支" nor "收".
                if (bill.billType == 0) {
                    duplicate.add(bill)
                    continue
                }

                val matched = matchCategoryByRemark(bill.remark, bill.billType)
                if (matched != null) {
                    applyMatch(bill, matched)
                }

                // newBill always sets a non-blank billId, using a random UUID when the trade
                // number is blank. The key is therefore the trade number or that UUID, so only
                // rows that share a real trade number count as repeats, and the first occurrence
                // is kept.
                val id = bill.billId.ifBlank { bill.time.toString() + "_" + bill.money }
                if (!seenTradeNo.add(id)) {
                    duplicate.add(bill)
                    continue
                }

                if (bill.billType == 2) pays.add(bill) else income.add(bill)
            }

            // The third list also holds rows skipped for their type, not only repeats.
            val filtered = buildImportResult(pays, income, duplicate)
            this.sourceInfo.postValue("来源: $sourceInfo / 文件: $fileName")
            payList.postValue(filtered.first)
            incomeList.postValue(filtered.second)
            duplicateList.postValue(filtered.third)
        } catch (e: Exception) {
            errorMessage.postValue("解析失败: ${e.message}")
        }
    }

    /**
     * Parses an Alipay-style CSV export. Columns are found by header keywords rather than fixed
     * positions, so extra or reordered columns still parse.
     */
    private suspend fun parseAlipayBill(input: InputStream, sourceInfo: String, fileName: String) {
        try {
            val rows = readCsvRows(input)
            // The header row is the first row that has both a time heading and a category heading.
            // The status heading is searched for separately and may sit on a different row, in
            // which case only that row's statusIndex is used.
            val headerIndex = rows.indexOfFirst { row ->
                row.any { it.contains("交易时间") } && row.any { it.contains("交易分类") }
            }
            val statusHeaderIndex = rows.indexOfFirst { row -> row.any { it.contains("交易状态") } }
            if (headerIndex == -1) {
                errorMessage.postValue("未找到表头行(支付宝)")
                return
            }
            val headerMap = buildAlipayHeaderMap(rows[headerIndex])
            val statusHeaderMap = if (statusHeaderIndex == -1) headerMap else buildAlipayHeaderMap(rows[statusHeaderIndex])
            // Counterparty, product, category, trade number, remark and status may be missing, but
            // these three columns cannot.
            if (headerMap.timeIndex == -1 || headerMap.inOutIndex == -1 || headerMap.amountIndex == -1) {
                errorMessage.postValue("支付宝表头缺失必须字段")
                return
            }

            val pays = ArrayList<BillVO>()
            val income = ArrayList<BillVO>()
            val duplicate = ArrayList<BillVO>()
            val seenTradeNo = HashSet<String>()

            for (i in headerIndex + 1 until rows.size) {
                val row = rows[i]
                if (row.isEmpty()) continue
                val timeText = row.getOrNull(headerMap.timeIndex).orEmpty()
                if (timeText.isBlank()) continue
                // Summary rows end the bill list
                if (listOf("合计", "总收入", "总支出", "----").any { timeText.contains(it) }) break

                val bill = parseAlipayRow(row, headerMap) ?: continue
                val categoryCell = row.getOrNull(headerMap.categoryIndex).orEmpty()
                // Matching runs before the skip checks below, so skipped bills reach the duplicate
                // list already categorized.
                val matched = matchCategoryByRemark(bill.remark, bill.billType)
                if (matched != null) {
                    applyMatch(bill, matched)
                }

                val inOutCell = row.getOrNull(headerMap.inOutIndex).orEmpty()
                // The explicit "不计收支" check is needed because that text contains "支", so
                // parseAlipayRow gives such rows billType 2 rather than 0.
                val shouldSkip = categoryCell.contains("不计收支") || inOutCell.contains("不计收支") || bill.billType == 0
                if (shouldSkip) {
                    duplicate.add(bill)
                    continue
                }

                // When a status column is found, only rows whose status contains "成功" are imported.
                // All others join the duplicate list.
                val statusCell = row.getOrNull(statusHeaderMap.statusIndex).orEmpty()
                if (statusHeaderMap.statusIndex != -1 && !statusCell.contains("成功")) {
                    duplicate.add(bill)
                    continue
                }

                // Same dedup rule as the WeChat parser: the key is the trade number, or the
                // per-row UUID from newBill when there is none.
                val id = bill.billId.ifBlank { bill.time.toString() + "_" + bill.money }
                if (!seenTradeNo.add(id)) {
                    duplicate.add(bill)
                    continue
                }

                if (bill.billType == 2) pays.add(bill) else income.add(bill)
            }

            val filtered = buildImportResult(pays, income, duplicate)
            this.sourceInfo.postValue("来源: $sourceInfo / 文件: $fileName")
            payList.postValue(filtered.first)
            incomeList.postValue(filtered.second)
            duplicateList.postValue(filtered.third)
        } catch (e: Exception) {
            errorMessage.postValue("支付宝解析失败: ${e.message}")
        }
    }

    /**
     * Each field takes the first column that contains any of its keywords. Because matching is by
     * substring, a narrower keyword such as "金额（元）" is already covered by "金额".
     */
    private fun buildAlipayHeaderMap(header: List<String>): AlipayHeaderMap {
        return AlipayHeaderMap(
            timeIndex = findColumnIndex(header, "交易时间", "创建时间"),
            counterpartyIndex = findColumnIndex(header, "交易对方", "对方", "对方账户"),
            productIndex = findColumnIndex(header, "商品", "商品名称", "产品说明"),
            categoryIndex = findColumnIndex(header, "交易分类", "资金用途"),
            inOutIndex = findColumnIndex(header, "收/支", "收支", "收支类型"),
            amountIndex = findColumnIndex(header, "金额", "金额（元）"),
            tradeNoIndex = findColumnIndex(header, "交易号", "交易单号", "订单号"),
            remarkIndex = findColumnIndex(header, "备注"),
            statusIndex = findColumnIndex(header, "交易状态")
        )
    }

    /**
     * Builds one bill from a CSV row using the header map and returns null only when the time cell
     * is blank. The amount keeps its sign as written, and the direction is carried by billType
     * alone.
     */
    private fun parseAlipayRow(row: List<String>, map: AlipayHeaderMap): BillVO? {
        val timeRaw = row.getOrNull(map.timeIndex).orEmpty()
        if (timeRaw.isBlank()) return null

        val counterparty = row.getOrNull(map.counterpartyIndex).orEmpty()
        val product = row.getOrNull(map.productIndex).orEmpty()
        val inOutRaw = row.getOrNull(map.inOutIndex).orEmpty()
        val amountRaw = row.getOrNull(map.amountIndex).orEmpty()
        val tradeNo = row.getOrNull(map.tradeNoIndex).orEmpty()
        val remark = row.getOrNull(map.remarkIndex).orEmpty()

        val amountCents = parseAmountToCents(amountRaw)
        // "支" is checked first, so a cell that contains both characters counts as pay (2), and a
        // cell with neither gives 0. For example, "收入" gives 1.
        val billType = when {
            inOutRaw.contains("支") -> 2
            inOutRaw.contains("收") -> 1
            else -> 0
        }

        return newBill(
            tradeNo = tradeNo,
            billType = billType,
            money = amountCents.toLong(),
            time = parseTimeMillis(timeRaw),
            remark = buildRemark(counterparty, product, remark)
        )
    }

    /**
     * Reads a WeChat row by fixed positions: 0 time, 2 counterparty, 3 product, 4 in/out, 5
     * amount, 8 trade number and 10 remark. Columns 1, 6, 7 and 9 are not read.
     */
    private fun parseWeChatRow(row: List<String>): BillVO? {
        val timeRaw = row.getOrNull(0).orEmpty()
        if (timeRaw.isBlank()) return null

        val counterparty = row.getOrNull(2).orEmpty()
        val product = row.getOrNull(3).orEmpty()
        val inOutRaw = row.getOrNull(4).orEmpty()
        val amountRaw = row.getOrNull(5).orEmpty()
        val tradeNo = row.getOrNull(8).orEmpty()
        val remark = row.getOrNull(10).orEmpty()

        val amountCents = parseAmountToCents(amountRaw)
        val billType = when {
            inOutRaw.contains("支") -> 2
            inOutRaw.contains("收") -> 1
            else -> 0
        }

        return newBill(
            tradeNo = tradeNo,
            billType = billType,
            money = amountCents.toLong(),
            time = parseTimeMillis(timeRaw),
            remark = buildRemark(counterparty, product, remark)
        )
    }

    /**
     * Creates a bill whose placeholder category is named after its type, with all icon fields
     * cleared, and applyMatch overwrites these when a category is found. The bill is assigned to
     * the book currently selected in the user session.
     */
    private fun newBill(tradeNo: String, billType: Int, money: Long, time: Long, remark: String): BillVO {
        val bill = BillVO()
        bill.billId = if (tradeNo.isBlank()) UUID.randomUUID().toString() else tradeNo
        bill.billType = billType
        bill.money = money
        bill.time = time
        bill.remark = remark
        bill.categoryName = when (billType) {
            1 -> "收入"
            2 -> "支出"
            else -> ""
        }
        bill.categoryIcon = ""
        bill.categoryLocalResString = ""
        bill.categoryLocalRes = 0
        bill.bookId = UserSessionManager.userPreferences.getCurrentBookId().toString()
        return bill
    }

    /**
     * Copies the three lists into new ArrayLists and returns them as a Triple after switching to
     * the IO dispatcher. The callers post these copies, not the lists they built.
     */
    private suspend fun buildImportResult(
            sourcePayList: ArrayList<BillVO>,
            sourceIncomeList: ArrayList<BillVO>,
            existedDuplicateList: ArrayList<BillVO>
    ): Triple<ArrayList<BillVO>, ArrayList<BillVO>, ArrayList<BillVO>> {
        val payList = ArrayList(sourcePayList)
        val incomeList = ArrayList(sourceIncomeList)
        val duplicateList = ArrayList(existedDuplicateList)
        return withContext(Dispatchers.IO) {
            Triple(payList, incomeList, duplicateList)
        }
    }

    /**
     * Trims the three parts, drops empty ones and lone "/" placeholders, and joins the rest with "
     * · ". For example, ("Shop", "/", " note ") gives "Shop · note".
     */
    private fun buildRemark(counterparty: String, product: String, remark: String): String {
        val parts = listOf(counterparty, product, remark)
            .map { it.trim() }
            .filter { it.isNotEmpty() && it != "/" }
        return parts.joinToString(" · ")
    }

    /**
     * Lookup order: empty remark gives the default category, then the remark cache, the category
     * repository, the local classifier (the category of that name and type), and finally the
     * default. Any exception returns null, and the bill then keeps the plain "收入"/"支出" name from
     * newBill.
     */
    private suspend fun matchCategoryByRemark(remark: String?, billType: Int): MatchedCategory? {
        val trimmedRemark = remark?.trim().orEmpty()
        // Default categories for empty remarks are not cached, so every such row queries the DAO
        // again.
        if (trimmedRemark.isEmpty()) return getDefaultCategory(billType)
        // This cache only holds repository matches. Local classifier results are cached by name
        // and type below, so the name lookup runs once per pair for this view model.
        categoryCache[trimmedRemark]?.let { return it }
        return try {
            val services = ServiceLocator.getInstance()
            val matched = services.categoryMatchRepository.matchCategory(trimmedRemark, billType)
            if (matched != null) {
                val mc = toMatched(matched)
                categoryCache[trimmedRemark] = mc
                mc
            } else {
                // Pay bills use the expense classifier, while income bills and type-0 bills both
                // use the income classifier.
                val localCategory = if (billType == 2) {
                    TransactionCategorizer.classifyExpense(trimmedRemark)
                } else {
                    TransactionCategorizer.classifyIncome(trimmedRemark)
                }
                // A blank classifier result means there is no local category, so the default for
                // the type is used.
                if (localCategory.isBlank()) getDefaultCategory(billType)
                else {
                    val cacheKey = "$localCategory#$billType"
                    typedCategoryCache[cacheKey]?.let { return it }
                    val found = services.categoryDao.getCategoryByName(localCategory, billType)
                    if (found != null) {
                        val mc = toMatched(found)
                        typedCategoryCache[cacheKey] = mc
                        mc
                    } else {
                        getDefaultCategory(billType)
                    }
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the DAO's first category of the given type as the fallback. It returns null when
     * there is none or the lookup throws, and callers then apply no category.
     */
    private suspend fun getDefaultCategory(billType: Int): MatchedCategory? {
        return try {
            val services = ServiceLocator.getInstance()
            val po = services.categoryDao.getFirstCategory(billType)
            if (po != null) toMatched(po) else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Copies the match onto the bill and resolves localRes into a numeric drawable id.
     * bill.billType must already be set, because it decides which icon table is used.
     */
    private fun applyMatch(bill: BillVO, matched: MatchedCategory) {
        bill.categoryId = matched.id
        bill.categoryName = matched.name
        bill.categoryIcon = matched.icon
        bill.categoryLocalResString = matched.localRes
        bill.categoryLocalRes = resolveIconRes(matched.localRes, bill.billType)
    }

    private fun toMatched(po: CategoryPO): MatchedCategory {
        return MatchedCategory(
            id = po.id,
            name = po.name,
            icon = po.icon ?: "",
            localRes = po.localRes ?: ""
        )
    }

    // Numeric keys refer to built-in icons, anything else is a drawable name
    private fun resolveIconRes(localRes: String, billType: Int): Int {
        // For example, "12" on a pay bill looks up categoryIcons["12"], and on any other type it
        // looks up incomeIcons["12"]. A key absent from the table gives 0.
        if (localRes.isEmpty()) return 0
        if (localRes.all { it.isDigit() }) {
            return if (billType == 2) {
                CategoryData.categoryIcons[localRes] ?: 0
            } else {
                CategoryData.incomeIcons[localRes] ?: 0
            }
        }
        // getIdentifier returns 0 when no drawable has that name, so 0 means "no icon" in every
        // branch.
        val app = AppHolder.application
        return app.resources.getIdentifier(localRes, "drawable", app.packageName)
    }

    /**
     * Returns the epoch millis of the first format that parses. A time cell that matches none of
     * them becomes the current time instead of failing the row.
     */
    private fun parseTimeMillis(timeRaw: String): Long {
        dateFormats.forEach { format ->
            try {
                return format.parse(timeRaw)?.time ?: return@forEach
            } catch (_: ParseException) {
            }
        }
        return System.currentTimeMillis()
    }

    // Converts an amount such as "¥1,234.5" to cents
    private fun parseAmountToCents(amountRaw: String): Int {
        // Blank input counts as 0 cents.
        if (amountRaw.isBlank()) return 0
        val normalized = amountRaw.replace("￥", "").replace("¥", "").replace(",", "").trim()
        val negative = normalized.startsWith("-")
        val numeric = normalized.removePrefix("-")
        return try {
            // For example, "¥1,234.5" normalizes to "1234.5", giving yuan 1234 and fraction "5"
            // padded to "50", for 123450. With "-0.456", only the first two fraction digits are
            // kept, giving -45. A yuan part that is not an integer counts as 0.
            val parts = numeric.split('.')
            val yuan = parts[0].toIntOrNull() ?: 0
            val cents = if (parts.size > 1) parts[1].padEnd(2, '0').substring(0, 2).toIntOrNull() ?: 0 else 0
            val total = yuan * 100 + cents
            if (negative) -total else total
        } catch (_: Exception) {
            0
        }
    }

    /**
     * Reads the whole stream into memory, decodes it and splits it on newlines with any trailing
     * carriage return removed, so both LF and CRLF files work. Blank lines are dropped, so the
     * returned indices count only non-blank lines.
     */
    private fun readCsvRows(input: InputStream): List<List<String>> {
        val bytes = input.readBytes()
        val text = decodeText(bytes)
        val lines = text.split("\n")
        return lines.mapNotNull { rawLine ->
            val line = rawLine.trimEnd('\r')
            if (line.isBlank()) null else parseCsvLine(line)
        }
    }

    private fun decodeText(bytes: ByteArray): String {
        // Strict UTF-8 is tried first. Otherwise the first charset the platform supports is used.
        // Decoding replaces malformed bytes instead of throwing, so later names matter only when
        // an earlier one is unavailable.
        try {
            return Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString()
        } catch (_: Exception) {
        }
        val charsets = listOf("GBK", "GB2312", "GB18030", "UTF-8")
        for (name in charsets) {
            try {
                return String(bytes, Charset.forName(name))
            } catch (_: Exception) {
            }
        }
        // Reached only if none of the listed charset names is supported, and bytes that are not
        // valid UTF-8 then become replacement characters.
        return String(bytes, Charsets.UTF_8)
    }

    /**
     * Splits one CSV line on commas that are outside double quotes and trims each field. BOM
     * characters and every tab are deleted first, even inside quoted fields. For example, a,"b,c"
     * , d gives [a, b,c, d]. A line that is empty after this cleanup gives an empty row, which the
     * bill parsers skip.
     */
    private fun parseCsvLine(line: String): List<String> {
        val cleaned = line.replace("\ufeff", "").replace("\t", "")
        if (cleaned.isEmpty()) return emptyList()
        val values = ArrayList<String>()
        var inQuotes = false
        val current = StringBuilder()
        var i = 0
        while (i < cleaned.length) {
            val c = cleaned[i]
            when {
                c == '"' -> {
                    // A doubled quote inside a quoted field is a literal quote
                    if (inQuotes && i + 1 < cleaned.length && cleaned[i + 1] == '"') {
                        current.append('"')
                        i++
                    } else {
                        inQuotes = !inQuotes
                    }
                }
                c == ',' && !inQuotes -> {
                    values.add(current.toString().trim())
                    current.setLength(0)
                }
                else -> current.append(c)
            }
            i++
        }
        // The last field has no trailing comma, so it is added after the loop, and a line that
        // ends in a comma therefore ends with an empty field.
        values.add(current.toString().trim())
        return values
    }

    /**
     * Asks the content provider for the file's display name. It returns null when there is no
     * cursor, no row, or the query throws, and importFromUri then treats the name as empty.
     */
    private fun queryDisplayName(contentResolver: ContentResolver, uri: Uri): String? {
        return try {
            val cursor = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            cursor?.use {
                val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (it.moveToFirst()) it.getString(index) else null
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Reads each zip entry once. Shared strings come from xl/sharedStrings.xml, and each entry
     * named like a worksheet overwrites sheetXml, so when there are several sheets only the last
     * one in zip order is parsed. Parsing the sheet after the loop lets shared strings that appear
     * later in the archive still resolve. With no worksheet, the result is no rows and header
     * index -1.
     */
    private fun readXlsxSheet(input: InputStream): Pair<List<List<String>>, Int> {
        val zip = ZipInputStream(input)
        val sharedStrings = ArrayList<String>()
        var sheetXml: String? = null
        while (true) {
            val entry = zip.nextEntry ?: break
            val name = entry.name ?: continue
            if (name == "xl/sharedStrings.xml") {
                sharedStrings.addAll(parseSharedStrings(zip))
            } else if (name.startsWith("xl/worksheets/sheet") && name.endsWith(".xml")) {
                sheetXml = zip.readBytes().decodeToString()
            }
            zip.closeEntry()
        }
        zip.close()
        if (sheetXml == null) {
            return Pair(emptyList(), -1)
        }
        return parseSheetRows(sheetXml, sharedStrings)
    }

    /**
     * Collects one string per si element and joins all the t elements inside it, so rich-text runs
     * become a single string. A string's position in the list is the index that cells of type s
     * refer to.
     */
    private fun parseSharedStrings(input: InputStream): List<String> {
        val values = ArrayList<String>()
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setInput(input, "UTF-8")
        var event = parser.eventType
        val current = StringBuilder()
        var inSi = false
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    if (parser.name == "si") {
                        inSi = true
                        current.setLength(0)
                    } else if (inSi && parser.name == "t") {
                        current.append(parser.nextText())
                    }
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "si") {
                        values.add(current.toString())
                        inSi = false
                    }
                }
            }
            event = parser.next()
        }
        return values
    }

    // Returns all rows and the index of the header row, or -1 if none is found
    private fun parseSheetRows(sheetXml: String, sharedStrings: List<String>): Pair<List<List<String>>, Int> {
        val rows = ArrayList<List<String>>()
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setInput(sheetXml.byteInputStream(Charsets.UTF_8), "UTF-8")
        var event = parser.eventType
        var currentRow: ArrayList<String>? = null
        var headerIndex = -1
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    if (parser.name == "row") {
                        currentRow = ArrayList()
                    } else if (parser.name == "c") {
                        // A cell with t="s" holds an index into sharedStrings, and an index that
                        // is not a number or is out of range gives an empty string. Any other cell
                        // keeps its v text as it is.
                        val type = parser.getAttributeValue(null, "t")
                        // readCellText leaves the parser on the cell's end tag, so the outer loop
                        // never sees that tag.
                        val value = readCellText(parser)
                        val text = if (type == "s") {
                            val idx = value.toIntOrNull() ?: -1
                            sharedStrings.getOrNull(idx) ?: ""
                        } else {
                            value
                        }
                        currentRow?.add(text.trim())
                    }
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "row" && currentRow != null) {
                        // The header is the first row that contains both "交易时间" and "交易类型". Its
                        // index is rows.size before the add, which is its position in the returned
                        // list.
                        if (headerIndex == -1 && currentRow.any { it.contains("交易时间") } && currentRow.any { it.contains("交易类型") }) {
                            headerIndex = rows.size
                        }
                        rows.add(currentRow)
                        currentRow = null
                    }
                }
            }
            event = parser.next()
        }
        return Pair(rows, headerIndex)
    }

    /**
     * Moves from a c start tag to its matching end tag and returns the text of the last v element
     * inside it. A cell without v gives an empty string.
     */
    private fun readCellText(parser: XmlPullParser): String {
        var value = ""
        var event = parser.eventType
        while (!(event == XmlPullParser.END_TAG && parser.name == "c")) {
            if (event == XmlPullParser.START_TAG && parser.name == "v") {
                value = parser.nextText()
            }
            event = parser.next()
        }
        return value
    }

    /**
     * Uploads the file as a multipart "file" part and sends each map entry as a text/plain part
     * holding its toString value. launchOnlyResult runs the request and posts the result to
     * importResult or the error message, using a fixed fallback text when the message is null.
     */
    fun importBillFile(file: File, map: HashMap<String, Any>) {
        launchOnlyResult(
            {
                val parts = HashMap<String, RequestBody>()
                map.forEach { (k, v) -> parts[k] = v.toString().toRequestBody("text/plain".toMediaType()) }
                repository.uploadBillFile(parts, MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaType())))
            },
            { importResult.postValue(it) },
            { errorMessage.postValue(it.message ?: "上传解析失败") },
            isShowDialog = true,
            isShowError = true
        )
    }

    /**
     * Requests the bill source list with the user parameters added by UserRequestParams. A failure
     * posts an empty list so observers still receive a value.
     */
    fun loadBillSourceList() {
        launchOnlyResult(
            {
                val params = UserRequestParams.addUserParams(HashMap<String, Any>())
                repository.listBillSources(params)
            },
            { billSourceList.postValue(it.items) },
            { billSourceList.postValue(emptyList()) },
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * Chooses the parser by the display name's extension without regard to case: .xlsx goes to the
     * WeChat parser and .csv to the Alipay parser. A null stream returns without posting anything,
     * and a missing display name is reported as unsupported.
     */
    suspend fun importFromUri(context: Context, uri: Uri, sourceLabel: String, contentResolver: ContentResolver) {
        withContext(Dispatchers.IO) {
            val input = contentResolver.openInputStream(uri) ?: return@withContext
            val fileName = queryDisplayName(contentResolver, uri).orEmpty()
            val lower = fileName.lowercase()
            val isXlsx = lower.endsWith(".xlsx")
            val isCsv = lower.endsWith(".csv")
            if (isXlsx) {
                parseWeChatBill(input, sourceLabel, fileName)
            } else if (isCsv) {
                parseAlipayBill(input, sourceLabel, fileName)
            } else {
                errorMessage.postValue("暂不支持: $fileName")
            }
            // Both parsers catch their own exceptions, so this close is reached after a successful
            // parse and after a failed one.
            input.close()
        }
    }

    /**
     * Works the same way as importFromUri, using the asset name both for the extension check and
     * as the file name shown in sourceInfo. assets.open throws if the asset does not exist.
     */
    suspend fun importFromAsset(context: Context, assetFileName: String, sourceLabel: String) {
        withContext(Dispatchers.IO) {
            val input = context.assets.open(assetFileName)
            val lower = assetFileName.lowercase()
            if (lower.endsWith(".xlsx")) {
                parseWeChatBill(input, sourceLabel, assetFileName)
            } else if (lower.endsWith(".csv")) {
                parseAlipayBill(input, sourceLabel, assetFileName)
            } else {
                errorMessage.postValue("暂不支持: $assetFileName")
            }
            input.close()
        }
    }
}
