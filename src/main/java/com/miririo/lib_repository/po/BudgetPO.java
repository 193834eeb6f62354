package com.miririo.lib_repository.po;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** The budget of one month ("yyyy-MM"). */
@Entity(tableName = "zz_budget")
public class BudgetPO extends BasePO {
  private long money;
  @NonNull
  private String month = "";

  public long getMoney() { return money; }
  public void setMoney(long money) { this.money = money; }
  public String getMonth() { return month; }
  public void setMonth(String month) { this.month = month; }
}
