package com.miririo.lib_repository.po;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

/**
 * The columns every table ends with: a text id, the times, the soft-delete flag, the order and
 * the sync state (0 not synced, 2 synced).
 */
public class BasePO {
  @PrimaryKey
  @NonNull
  private String id = "";
  @ColumnInfo(defaultValue = "0")
  private long createTime;
  @ColumnInfo(defaultValue = "0")
  private long updateTime;
  @ColumnInfo(defaultValue = "0")
  private int deleted;
  @ColumnInfo(defaultValue = "0")
  private long sortOrder;
  @ColumnInfo(defaultValue = "0")
  private int syncStatus;
  @ColumnInfo(defaultValue = "0")
  private int defaultValue;

  public String getId() { return id; }
  public void setId(String id) { this.id = id; }
  public long getCreateTime() { return createTime; }
  public void setCreateTime(long createTime) { this.createTime = createTime; }
  public long getUpdateTime() { return updateTime; }
  public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
  public int getDeleted() { return deleted; }
  public void setDeleted(int deleted) { this.deleted = deleted; }
  public long getSortOrder() { return sortOrder; }
  public void setSortOrder(long sortOrder) { this.sortOrder = sortOrder; }
  public int getSyncStatus() { return syncStatus; }
  public void setSyncStatus(int syncStatus) { this.syncStatus = syncStatus; }
  public int getDefaultValue() { return defaultValue; }
  public void setDefaultValue(int defaultValue) { this.defaultValue = defaultValue; }
}
