/*
 * Builds ledger persistence objects and plain entity objects by creating an empty instance and
 * setting its fields from the arguments inside apply. Nothing here saves to a database, so callers
 * hand the result to a DAO, as LedgerWriter.createCategory does with createCategory. Time fields
 * the caller omits default to AppUtils.currentTimeMillis(), and ordering fields default to
 * AppUtils.nextUniqueTimeMillis(). Kotlin evaluates these default expressions on every call, so
 * each object gets fresh values. Some builders also generate an id with AppUtils.randomId() or
 * derive a field from the amounts passed in.
 */
package app.ledger

import app.common.AppUtils
import com.miririo.lib_repository.po.BillPO
import com.miririo.lib_repository.po.BookPO
import com.miririo.lib_repository.po.BudgetPO
import com.miririo.lib_repository.po.CapitalPO
import com.miririo.lib_repository.po.CategoryMatchPO
import com.miririo.lib_repository.po.CategoryPO
import com.miririo.lib_repository.po.PlanPO
import com.miririo.lib_repository.po.PlanSaveMoneyRecordPO
import com.miririo.lib_repository.po.TargetPO
import entity.BillRecord
import entity.SaveLog
import entity.SavingGoal
import entity.SavingPlan

/**
 * 统一实体装配工厂。
 * 专门负责初始化和填充各项核心账务实体（如账本、流水、计划等），
 * 将对象的创建责任收口。
 */
object EntityFactory {

    // 账单（bill表）相关
    fun createBill(
        userId: Long,
        type: Int,
        money: Long,
        bookId: String = "", // 账本id
        categoryId: String, // 分类id
        toCapitalId: String,
        fromCapitalId: String,
        fee: Int, // 手续费
        remark: String,
        time: Long,
        createTime: Long = AppUtils.currentTimeMillis(),
        updateTime: Long = AppUtils.currentTimeMillis()
    ): BillPO {
        // Copies each argument onto a new BillPO. bookId defaults to an empty string, and
        // createTime and updateTime come from two separate AppUtils.currentTimeMillis() calls when
        // they are not passed.
        return BillPO().apply {
            this.userId = userId
            this.type = type
            this.money = money
            this.bookId = bookId
            this.categoryId = categoryId
            this.toCapitalId = toCapitalId
            this.fromCapitalId = fromCapitalId
            this.fee = fee
            this.remark = remark
            this.time = time
            this.createTime = createTime
            this.updateTime = updateTime
        }
    }

    // 账本（book表）相关
    fun createBook(
        bookId: String,
        name: String,
        enable: Int = 0, // state
        parentId: String = "", // 父id
        level: Int = 1, // 当前层级
        image_id: Int = 0,
        border_id: Int = 0,
        image_url: String = "",
        border_url: String = "",
        userId: Long = 0,
        nickname: String = ""
    ): BookPO {
        // Unlike most builders here, createTime and updateTime are not parameters: both are always
        // set to the current time, and using is always reset to 0 whatever the arguments are.
        return BookPO().apply {
            id = bookId
            this.name = name
            this.image_id = image_id
            this.border_id = border_id
            this.image_url = image_url
            this.border_url = border_url
            this.userId = userId
            this.nickname = nickname
            // sortOrder is not a parameter, so a caller cannot keep an existing book position
            // through this builder; it always comes from AppUtils.nextUniqueTimeMillis().
            sortOrder = AppUtils.nextUniqueTimeMillis()
            this.enable = enable
            this.parentId = parentId
            this.level = level
            createTime = AppUtils.currentTimeMillis()
            updateTime = AppUtils.currentTimeMillis()
            using = 0
        }
    }

    // 预算（budget表）相关
    fun createBudget(
        month: String,
        money: Long,
        createTime: Long = AppUtils.currentTimeMillis(),
        updateTime: Long = AppUtils.currentTimeMillis()
    ): BudgetPO {
        // Only month, money and the two timestamps are set, so any other BudgetPO fields keep
        // their defaults.
        return BudgetPO().apply {
            this.month = month
            this.money = money
            this.createTime = createTime
            this.updateTime = updateTime
        }
    }

    // 资产（capital表）相关
    fun createCapital(
        id: String,
        name: String,
        type: Int,
        remark: String = "", // 备注
        balance: Int = 0,
        creditLimit: Int = 0,
        remainLimit: Int = 0,
        billDay: Int = 0,
        repayDay: Int = 0,
        imageUrl: String = "",
        createTime: Long = AppUtils.currentTimeMillis(),
        updateTime: Long = AppUtils.currentTimeMillis(),
        order: Long = AppUtils.nextUniqueTimeMillis()
    ): CapitalPO {
        // The order argument is stored in sortOrder. Because it only defaults to
        // AppUtils.nextUniqueTimeMillis(), a caller can pass an existing value to keep a capital's
        // position when rebuilding it.
        return CapitalPO().apply {
            this.id = id
            this.name = name
            this.type = type
            this.remark = remark
            this.creditLimit = creditLimit
            this.remainLimit = remainLimit
            this.billDay = billDay
            this.repayDay = repayDay
            this.imageUrl = imageUrl
            this.createTime = createTime
            this.updateTime = updateTime
            this.sortOrder = order
            this.balance = balance
        }
    }

    // 自动识别（category_match表）相关
    fun createCategoryMatch(
        remark: String,
        categoryId: String,
        categoryType: Int = 0
    ): CategoryMatchPO {
        return CategoryMatchPO().apply {
            // Every identifying and ordering field is generated here: a new random id, a sort
            // order and both timestamps. Two calls with the same remark and categoryId therefore
            // produce two distinct rows.
            this.id = AppUtils.randomId()
            this.remark = remark
            this.categoryType = categoryType
            this.sortOrder = AppUtils.nextUniqueTimeMillis()
            this.categoryId = categoryId
            this.createTime = AppUtils.currentTimeMillis()
            this.updateTime = AppUtils.currentTimeMillis()
        }
    }

    // 分类（category表）相关
    fun createCategory(
        id: String = "",
        parentId: String,
        name: String,
        icon: String,
        type: Int,
        localRes: String = "",
        order: Long = AppUtils.nextUniqueTimeMillis()
    ): CategoryPO {
        return CategoryPO().apply {
            // An empty id selects a new random id. For example, id = "" gets AppUtils.randomId(),
            // while id = "abc" is kept as is. LedgerWriter.createCategory omits id, so it always
            // takes the random branch.
            if (id.isEmpty()) {
                this.id = AppUtils.randomId()
            } else {
                this.id = id
            }
            this.parentId = parentId
            this.name = name
            this.icon = icon
            this.localRes = localRes
            this.type = type
            this.sortOrder = order
            this.createTime = AppUtils.currentTimeMillis()
            this.updateTime = AppUtils.currentTimeMillis()

        }
    }

    // 计划（plan表）相关
    fun createPlan(
        planName: String,
        planMoney: Long,
        currentMoney: Long,
        planCapital: String,
        createTime: Long = AppUtils.currentTimeMillis(),
        updateTime: Long = AppUtils.currentTimeMillis()
    ): PlanPO {
        return PlanPO().apply {
            this.planName = planName
            this.planMoney = planMoney
            this.currentMoney = currentMoney
            this.planCapital = planCapital
            this.createTime = createTime
            this.updateTime = updateTime
            // doneTime is set only when the current amount already reaches the target. With
            // planMoney 1000, a currentMoney of 1000 or 1200 marks the plan done now, while 999
            // leaves doneTime at the PlanPO default. planMoney 0 with currentMoney 0 also counts
            // as done.
            if (planMoney <= currentMoney) {
                this.doneTime = AppUtils.currentTimeMillis()
            }
        }
    }

    // 计划流水（planSaveMoneyRecord表）相关
    fun createPlanSaveRecord(
        planId: String,
        money: Long,
        saveTime: Long,
        createTime: Long = AppUtils.currentTimeMillis(),
        updateTime: Long = AppUtils.currentTimeMillis()
    ): PlanSaveMoneyRecordPO {
        // saveTime is required and kept apart from createTime, so the record's save time can
        // differ from the moment the row is built.
        return PlanSaveMoneyRecordPO().apply {
            this.planId = planId
            this.money = money
            this.saveTime = saveTime
            this.createTime = createTime
            this.updateTime = updateTime
        }
    }

    // 账单相关实体
    fun createBillEntity(
        aid: String,
        title: String,
        categoryId: String,
        money: Long,
        bill_time: Long,
        type: Int,
        is_delete: Int,
        imageUrl: String,
        bookId: String,
        accountId: String
    ): entity.BillRecord {
        // Maps to the entity's snake_case fields: bill_time passes through unchanged, bookId goes
        // into book_id and accountId into ac_id. No defaults or generated values apply, so every
        // field comes from the caller.
        return entity.BillRecord().apply {
            this.aid = aid
            this.title = title
            this.categoryId = categoryId
            this.money = money
            this.bill_time = bill_time
            this.type = type
            this.is_delete = is_delete
            this.imageUrl = imageUrl
            this.book_id = bookId
            this.ac_id = accountId
        }
    }

    // 储蓄计划相关实体
    fun createPlanEntity(
        aid: String,
        title: String,
        planMoney: Long,
        saveMoney: Long,
        position: String,
        finishTime: Long,
        isDelete: Int
    ): entity.SavingGoal {
        // Stores planMoney in plan_money, saveMoney in save_money and finishTime in finish_time.
        // Unlike createPlan, no completion time is derived from the amounts.
        return entity.SavingGoal().apply {
            this.aid = aid
            this.title = title
            this.plan_money = planMoney
            this.save_money = saveMoney
            this.position = position
            this.finish_time = finishTime
            this.is_delete = isDelete
        }
    }

    // 计划流水相关实体
    fun createPlanSaveRecordEntity(
        aid: String,
        log_id: String,
        money: Long,
        saveTime: Long
    ): entity.SaveLog {
        // Both aid and log_id come from the caller, and saveTime is written to save_time.
        return entity.SaveLog().apply {
            this.aid = aid
            this.log_id = log_id
            this.money = money
            this.save_time = saveTime
        }
    }

    // 目标相关实体
    fun createTargetEntity(
        aid: String,
        days: Int,
        planMoney: Long,
        saveMoney: Long,
        addTime: Long,
        finishTime: Long,
        status: Int,
        isDelete: Int
    ): entity.SavingPlan {
        // Returns a SavingPlan, not a SavingGoal. Days, amounts, add_time, finish_time and status
        // are copied directly, with no check of status against the amounts.
        return entity.SavingPlan().apply {
            this.aid = aid
            this.days = days
            this.plan_money = planMoney
            this.save_money = saveMoney
            this.add_time = addTime
            this.finish_time = finishTime
            this.status = status
            this.is_delete = isDelete
        }
    }

    // 目标（target表）相关
    fun createTarget(
        targetDay: Int,
        targetMoney: Long,
        currentMoney: Long,
        status: Int,
        createTime: Long = AppUtils.currentTimeMillis(),
        updateTime: Long = AppUtils.currentTimeMillis()
    ): TargetPO {
        return TargetPO().apply {
            this.targetDay = targetDay
            this.targetMoney = targetMoney
            this.currentMoney = currentMoney
            this.createTime = createTime
            this.updateTime = updateTime
            // status comes from the caller rather than being derived from targetMoney and
            // currentMoney. sortOrder is always freshly generated and cannot be passed in.
            this.sortOrder = AppUtils.nextUniqueTimeMillis()
            this.status = status
        }
    }

}
