package com.miririo.lib_repository.po;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** The last sync time of one kind of data (type). */
@Entity(tableName = "zz_sync")
public class SyncPO extends BasePO {
  private int type;
  private long lastSyncTime;

  public int getType() { return type; }
  public void setType(int type) { this.type = type; }
  public long getLastSyncTime() { return lastSyncTime; }
  public void setLastSyncTime(long lastSyncTime) { this.lastSyncTime = lastSyncTime; }
}
