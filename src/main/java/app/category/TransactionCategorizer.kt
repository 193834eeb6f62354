/*
 * Sorts transactions into category labels by matching keywords as substrings of the remark text,
 * and separately derives a meal-period label from the timestamp. The keyword tables are built with
 * mapOf, which keeps insertion order. Each of the three remark classifiers walks its categories
 * and then their keywords in that order and returns the first hit, so table order settles any
 * keyword shared by two categories. A miss gives an empty string or an empty list rather than
 * null. The object holds only read-only tables, so the methods need no setup and no call order.
 */
package app.category

import android.os.Build
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId

/**
 * 交易自动归类器
 *
 * 根据交易备注文本，使用关键字匹配将交易归入对应类别。
 */
object TransactionCategorizer {

    // 支出类别关键字映射
    val expenseCategories = mapOf(
        "餐饮" to listOf("吃饭", "进餐", "就餐", "用餐", "餐饮", "餐厅", "饭店", "餐馆", "快餐", "厨房", "外卖", "饿了么", "美团","美团外卖","饿了么商家","美团商家", "肯德基", "麦当劳", "汉堡王", "必胜客", "德克士", "火锅", "烤肉", "烧烤", "麻辣烫", "面馆", "饺子馆", "包子铺", "家常菜", "大排档", "酒楼", "工作餐", "盒饭", "聚餐", "宴席", "中餐", "西餐"),
        "零食" to listOf("零食", "点心", "小吃", "零食品", "休闲食品", "小食", "臭豆腐", "餐点", "薯片", "辣条", "饼干", "糖果", "坚果", "瓜子", "花生", "果冻", "蜜饯", "果干", "便利店", "711", "全家", "罗森", "美宜佳", "良品铺子", "三只松鼠", "百草味", "洽洽", "卫龙", "旺旺", "徐福记", "方便面", "螺蛳粉", "自热火锅", "烤肠", "关东煮"),
        "交通" to listOf("交通", "停车", "出行", "地铁", "滴滴", "号线", "交通费", "通行费", "顺风车", "公交", "乘车", "哈啰", "花小猪", "货拉拉", "出租车", "的士", "计程车", "高速费", "过路费", "地铁票", "公交卡", "高铁站", "火车站", "高德打车", "T3出行", "快狗打车", "停车费", "停车场", "路边停车", "共享电车", "共享单车"),
        "日用" to listOf("充电宝", "充值", "运费", "日用品", "洗漱用品", "牙膏", "牙刷", "洗发水", "沐浴露", "洗衣液", "纸巾", "抽纸", "卷纸", "垃圾袋", "洗洁精", "洗手液", "消毒液", "快递费", "跑腿费", "超市", "永辉", "沃尔玛", "大润发", "美团优选", "多多买菜", "淘菜菜", "卫生纸", "湿巾", "香皂", "护发素", "洗衣液", "柔顺剂"),
        "水果" to listOf("水果", "西瓜", "苹果", "香蕉", "凤梨", "哈密瓜", "葡萄", "柠檬", "橙子", "草莓", "水果店", "水果摊", "水果超市", "水果市场", "水果批发", "水果零售", "水果配送", "芒果", "荔枝", "龙眼", "猕猴桃", "火龙果", "柚子", "石榴", "蓝莓", "樱桃", "百果园", "鲜丰水果", "河马水果", "每日优鲜"),
        "蔬菜" to listOf("蔬菜", "青菜", "菜品", "蔬果", "菜店", "菜摊", "菜市场", "菜超市", "菜批发", "菜零售", "菜配送", "白菜", "黄瓜", "西红柿", "土豆", "胡萝卜", "青椒", "西兰花", "菠菜", "葱姜蒜", "肉", "猪肉", "牛肉", "羊肉", "鸡肉", "鱼肉", "鸡蛋", "鸭蛋", "生鲜", "盒马", "叮咚买菜", "美团买菜", "永辉生鲜"),
        "宠物" to listOf("宠物", "宠物店", "宠物用品", "宠物食品", "宠物医疗", "宠物美容", "寄养", "宠物训练", "猫粮", "狗粮", "猫砂", "狗绳", "宠物玩具", "宠物疫苗", "宠物洗澡", "宠物看病", "宠物零食", "驱虫药", "猫罐头", "狗罐头"),
        "烟酒" to listOf("烟酒", "烟草", "香烟", "酒类", "白酒", "啤酒", "葡萄酒", "洋酒", "烈酒", "中华", "玉溪", "芙蓉王", "利群", "黄鹤楼", "茅台", "五粮液", "剑南春", "青岛啤酒", "雪花啤酒", "百威", "张裕", "长城红酒", "烟酒行", "便利店烟酒", "超市烟酒", "雪茄", "黄酒", "米酒", "鸡尾酒"),
        "孩子" to listOf("孩子", "儿童", "宝宝", "小孩", "婴儿", "幼儿", "学龄前儿童", "学龄儿童", "青少年", "奶粉", "尿不湿", "纸尿裤", "奶瓶", "辅食", "婴儿车", "玩具", "童装", "童鞋", "幼儿园", "早教", "培训班", "兴趣班", "文具", "游乐园", "亲子", "母婴店", "孩子王", "贝亲", "好奇", "帮宝适", "巴布豆", "乐高", "绘本", "奶粉罐", "磨牙棒"),
        "长辈" to listOf("长辈", "父母", "老人", "爷爷", "奶奶", "外公", "外婆", "父亲", "母亲", "赡养费", "养老", "敬老", "体检", "买药", "保健品", "探望", "爸妈", "姥姥", "姥爷", "老年机", "轮椅", "血压计", "血糖仪", "钙片", "蛋白粉"),
        "服饰" to listOf("服饰", "衣服", "鞋子", "帽子", "配饰", "服装", "时尚", "潮流", "服装店", "服装市场", "服装批发", "服装零售", "得物", "裤子", "袜子", "内衣", "外套", "毛衣", "T恤", "衬衫", "裙子", "牛仔裤", "运动鞋", "皮鞋", "包包", "项链", "优衣库", "ZARA", "HM", "李宁", "安踏", "耐克", "阿迪达斯", "唯品会", "淘宝服饰"),
        "美容" to listOf("美容", "美发", "化妆", "护肤", "SPA", "按摩", "美容院", "美发店", "化妆品", "护肤品", "理发", "烫发", "染发", "面膜", "爽肤水", "乳液", "面霜", "口红", "眼影", "粉底", "眉笔", "美甲", "美睫", "纹眉", "屈臣氏", "丝芙兰", "洗面奶", "精华", "卸妆油", "隔离霜", "防晒霜", "香水"),
        "通讯" to listOf("通讯", "手机", "电话", "网络", "通信费", "手机费", "宽带费", "流量费", "运营商", "话费", "移动", "联通", "电信", "充值话费", "流量包", "5G套餐", "4G套餐", "固话", "座机费", "宽带续费", "网费", "校园卡", "副卡"),
        "数码" to listOf("数码", "电子产品", "手机", "电脑", "相机", "平板", "耳机", "数码配件", "电子设备", "数码店", "数码市场", "数码批发", "数码零售", "笔记本", "台式机", "iPad", "单反", "蓝牙耳机", "数据线", "充电器", "鼠标", "键盘", "U盘", "硬盘", "小米", "华为", "苹果", "vivo", "OPPO", "联想", "戴尔", "华硕"),
        "运动" to listOf("运动", "体育", "健身", "运动装备", "运动服装", "运动鞋", "运动器材", "运动场馆", "健身房", "体育用品", "瑜伽", "跑步", "游泳", "羽毛球", "乒乓球", "篮球", "足球", "私教", "健身卡", "瑜伽垫", "哑铃", "跑步机", "迪卡侬", "护具"),
        "旅游" to listOf("旅游", "旅行", "度假", "景点", "酒店", "机票", "火车票", "汽车票", "旅游团", "旅游线路", "民宿", "客栈", "门票", "景区", "携程", "飞猪", "去哪儿", "马蜂窝", "跟团游", "自由行", "旅行社", "观光车", "索道", "游船", "高铁站", "机场"),
        "汽车" to listOf("充电桩", "轿车", "车辆", "机动车", "洗车", "保养", "维修", "换胎", "车险", "年检", "违章", "4S店", "汽配城", "轮胎", "机油", "玻璃水", "洗车店", "打蜡", "贴膜", "车内装饰", "行车记录仪", "导航仪"),
        "彩票" to listOf("彩票", "彩票购买", "彩票投注", "体彩", "福彩", "福利彩票", "体育彩票", "彩票销售", "兑奖", "双色球", "大乐透", "排列三", "排列五", "刮刮乐", "彩票店"),
        "加油" to listOf("加油", "汽油", "柴油", "燃油", "加油站", "中石化", "中石油", "加油卡", "燃料", "易捷", "昆仑好客", "92#", "95#", "98#", "0#柴油", "加油费", "燃油费"),
        "饮料" to listOf("饮料", "饮品", "饮物", "蜜雪冰城", "咖啡", "奶茶", "luckin coffee", "古茗", "喜茶", "贡茶", "沪上阿姨", "茶百道", "KOI", "CoCo", "1点点", "快乐番薯", "奈雪的茶", "瑞幸咖啡", "库迪咖啡", "霸王茶姬", "茶颜悦色", "可乐", "雪碧", "芬达", "脉动", "红牛", "东鹏特饮", "农夫山泉", "怡宝", "椰树", "维他奶", "酸奶")
    )

    // 餐饮-时间段分类
    val mealTimeWords = setOf(
        "餐饮", "早餐", "午餐", "下午茶", "晚餐", "夜宵", "宵夜"
    )

    /**
     * Each period label maps only to itself as a keyword. classifyMeal tests them in this order,
     * with 下午茶 last, and 宵夜 is not a keyword here, so a remark containing only 宵夜 gets "".
     */
    val mealTimeCategories = mapOf(
        "早餐" to listOf("早餐"),
        "午餐" to listOf("午餐"),
        "晚餐" to listOf("晚餐"),
        "夜宵" to listOf("夜宵"),
        "下午茶" to listOf("下午茶"),
    )

    // 收入类别关键字映射
    val incomeCategories = mapOf(
        "工资" to listOf("工资"),
        "奖金" to listOf("奖金"),
        "零花钱" to listOf("零花钱"),
        "房租" to listOf("房租"),
        "收益" to listOf("收益", "转账"),
        "其他" to listOf("其他")
    )

    /**
     * 根据交易时间戳判断用餐时段
     */
    fun classifyMealTime(timestamp: Long): ArrayList<String> {
        // This list is returned only when the API level is below 26 or when no window matches;
        // matched results come from the list created at 84.
        val outList = arrayListOf<String>()
        // java.time needs API 26 (Android O), so older devices always get the empty list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Converts epoch millis to wall-clock time in the device's default zone, so the same
            // timestamp can land in a different period after a zone change; a local time of 12:15
            // falls in the lunch window.
            val time = Instant.ofEpochMilli(timestamp)
                .atZone(ZoneId.systemDefault())
                .toLocalTime()
            // Each window ends where the next begins, and the checks use strict isAfter and
            // isBefore. An instant exactly on a boundary, such as 10:00:00 or 00:00:00, or any
            // time from 23:59 to midnight, matches no window and returns the empty list.
            val breakFastStartTime = LocalTime.of(5, 0)
            val breakFastEndTime = LocalTime.of(10, 0)
            val lunchStartTime = LocalTime.of(10, 0)
            val lunchEndTime = LocalTime.of(13, 30)
            val afternoonTeaStartTime = LocalTime.of(13, 30)
            val afternoonTeaEndTime = LocalTime.of(17, 0)
            val dinnerStartTime = LocalTime.of(17, 0)
            val dinnerEndTime = LocalTime.of(21, 0)
            val supperStartTime = LocalTime.of(21, 0)
            val supperEndTime = LocalTime.of(23, 59)
            val lateNightStartTime = LocalTime.of(0, 0)
            val lateNightEndTime = LocalTime.of(5, 0)
            val outList = arrayListOf<String>()
            // The first matching window returns at once, with the specific period first and 餐饮
            // last; 07:30 gives [早餐, 餐饮].
            if (time.isAfter(breakFastStartTime) && time.isBefore(breakFastEndTime)) {
                outList.add("早餐")
                outList.add("餐饮")
                return outList
            }
            if (time.isAfter(lunchStartTime) && time.isBefore(lunchEndTime)) {
                outList.add("午餐")
                outList.add("餐饮")
                return outList
            }
            if (time.isAfter(afternoonTeaStartTime) && time.isBefore(afternoonTeaEndTime)) {
                outList.add("下午茶")
                outList.add("餐饮")
                return outList
            }
            if (time.isAfter(dinnerStartTime) && time.isBefore(dinnerEndTime)) {
                outList.add("晚餐")
                outList.add("餐饮")
                return outList
            }
            // Late evening yields 夜宵, its synonym 宵夜 and then 餐饮, so this window returns three
            // labels where the others return two; 22:40 gives [夜宵, 宵夜, 餐饮].
            if (time.isAfter(supperStartTime) && time.isBefore(supperEndTime)) {
                outList.add("夜宵")
                outList.add("宵夜")
                outList.add("餐饮")
                return outList
            }
            // Covers the hours after midnight up to 05:00 with the same three labels; 02:00 lands
            // here.
            if (time.isAfter(lateNightStartTime) && time.isBefore(lateNightEndTime)) {
                outList.add("夜宵")
                outList.add("宵夜")
                outList.add("餐饮")
                return outList
            }
        }
        return outList
    }

    /**
     * 根据备注对收入交易进行分类
     */
    fun classifyIncome(remark: String): String {
        // "转账" belongs to 收益, which comes after the named incomes, so a salary or bonus paid by
        // transfer keeps its own category.
        for ((category, keywords) in incomeCategories) {
            for (keyword in keywords) {
                // All income keywords are Chinese, so ignoreCase changes nothing here. "三月工资转账"
                // returns 工资 because 工资 is checked before 收益.
                if (remark.contains(keyword, ignoreCase = true)) {
                    return category
                }
            }
        }
        // An empty string means no category matched, which is also the result for a blank remark.
        return ""
    }

    /**
     * 根据备注对支出交易进行分类
     */
    fun classifyExpense(remark: String): String {
        // The first category in insertion order wins, so keywords listed twice go to the earlier
        // entry: 手机 gives 通讯 rather than 数码, 苹果 gives 水果, 运动鞋 gives 服饰 and 高铁站 gives 交通.
        for ((category, keywords) in expenseCategories) {
            for (keyword in keywords) {
                // Matching is by substring, so short keywords also catch longer words. "美团优选" hits
                // 餐饮's 美团 before 日用 is reached, and 肉 matches any remark containing that character
                // unless an earlier category already matched. ignoreCase lets Latin keywords such
                // as ZARA, iPad or HM match in any case, including "hm" inside another word.
                if (remark.contains(keyword, ignoreCase = true)) {
                    return category
                }
            }
        }
        // Returns "" when no keyword occurs, including for an empty remark.
        return ""
    }

    /**
     * 根据关键词分类餐饮时段
     */
    fun classifyMeal(remark: String): String {
        // Looks only at the remark and ignores the timestamp rules in classifyMealTime. "午餐和晚餐"
        // returns 午餐 because 午餐 is checked first.
        for ((category, keywords) in mealTimeCategories) {
            for (keyword in keywords) {
                if (remark.contains(keyword, ignoreCase = true)) {
                    return category
                }
            }
        }
        // Returns "" when the remark names no meal period.
        return ""
    }
}
