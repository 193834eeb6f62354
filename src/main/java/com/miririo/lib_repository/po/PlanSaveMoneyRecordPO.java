package com.miririo.lib_repository.po;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** One amount saved into a plan. */
@Entity(tableName = "zz_plan_save_record")
public class PlanSaveMoneyRecordPO extends BasePO {
  @NonNull
  private String planId = "";
  private long money;
  private long saveTime;

  public String getPlanId() { return planId; }
  public void setPlanId(String planId) { this.planId = planId; }
  public long getMoney() { return money; }
  public void setMoney(long money) { this.money = money; }
  public long getSaveTime() { return saveTime; }
  public void setSaveTime(long saveTime) { this.saveTime = saveTime; }
}
