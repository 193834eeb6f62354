package com.miririo.lib_repository.po;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** One amount saved into a target. */
@Entity(tableName = "zz_target_save_record")
public class TargetSaveMoneyRecordPO extends BasePO {
  @NonNull
  private String targetId = "";
  private long money;
  private long saveTime;

  public String getTargetId() { return targetId; }
  public void setTargetId(String targetId) { this.targetId = targetId; }
  public long getMoney() { return money; }
  public void setMoney(long money) { this.money = money; }
  public long getSaveTime() { return saveTime; }
  public void setSaveTime(long saveTime) { this.saveTime = saveTime; }
}
