package com.miririo.lib_repository.po;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** A saving target: save targetMoney within targetDay days. */
@Entity(tableName = "zz_target")
public class TargetPO extends BasePO {
  @ColumnInfo(defaultValue = "0")
  private int targetDay;
  @ColumnInfo(defaultValue = "0")
  private long targetMoney;
  @ColumnInfo(defaultValue = "0")
  private long currentMoney;
  @ColumnInfo(defaultValue = "0")
  private int status;
  @ColumnInfo(defaultValue = "0")
  private long doneTime;

  public int getTargetDay() { return targetDay; }
  public void setTargetDay(int targetDay) { this.targetDay = targetDay; }
  public long getTargetMoney() { return targetMoney; }
  public void setTargetMoney(long targetMoney) { this.targetMoney = targetMoney; }
  public long getCurrentMoney() { return currentMoney; }
  public void setCurrentMoney(long currentMoney) { this.currentMoney = currentMoney; }
  public int getStatus() { return status; }
  public void setStatus(int status) { this.status = status; }
  public long getDoneTime() { return doneTime; }
  public void setDoneTime(long doneTime) { this.doneTime = doneTime; }
}
