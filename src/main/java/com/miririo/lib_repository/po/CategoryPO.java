package com.miririo.lib_repository.po;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** A bill category; type 1 income, 2 pay; localRes names a built-in icon. */
@Entity(tableName = "zz_category")
public class CategoryPO extends BasePO {
  @NonNull
  private String name = "";
  @NonNull
  private String parentId = "";
  @NonNull
  private String icon = "";
  private int type;
  @NonNull
  private String localRes = "";

  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public String getParentId() { return parentId; }
  public void setParentId(String parentId) { this.parentId = parentId; }
  public String getIcon() { return icon; }
  public void setIcon(String icon) { this.icon = icon; }
  public int getType() { return type; }
  public void setType(int type) { this.type = type; }
  public String getLocalRes() { return localRes; }
  public void setLocalRes(String localRes) { this.localRes = localRes; }
}
