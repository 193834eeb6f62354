package com.miririo.lib_repository.po;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** A saving plan; done once currentMoney reaches planMoney. */
@Entity(tableName = "zz_plan")
public class PlanPO extends BasePO {
  private long planMoney;
  @NonNull
  private String planName = "";
  private long currentMoney;
  @NonNull
  private String planCapital = "";
  private long doneTime;

  public long getPlanMoney() { return planMoney; }
  public void setPlanMoney(long planMoney) { this.planMoney = planMoney; }
  public String getPlanName() { return planName; }
  public void setPlanName(String planName) { this.planName = planName; }
  public long getCurrentMoney() { return currentMoney; }
  public void setCurrentMoney(long currentMoney) { this.currentMoney = currentMoney; }
  public String getPlanCapital() { return planCapital; }
  public void setPlanCapital(String planCapital) { this.planCapital = planCapital; }
  public long getDoneTime() { return doneTime; }
  public void setDoneTime(long doneTime) { this.doneTime = doneTime; }
}
