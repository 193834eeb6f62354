package com.miririo.lib_repository.po;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** Remembers which category a recognised bill remark belongs to. */
@Entity(tableName = "zz_category_match")
public class CategoryMatchPO extends BasePO {
  @NonNull
  private String remark = "";
  @NonNull
  private String categoryId = "";
  private int categoryType;

  public String getRemark() { return remark; }
  public void setRemark(String remark) { this.remark = remark; }
  public String getCategoryId() { return categoryId; }
  public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
  public int getCategoryType() { return categoryType; }
  public void setCategoryType(int categoryType) { this.categoryType = categoryType; }
}
