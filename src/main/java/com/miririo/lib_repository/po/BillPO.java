package com.miririo.lib_repository.po;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** A bill: one income (type 1) or pay (type 2) in a book, money in cents. */
@Entity(tableName = "zz_bill")
public class BillPO extends BasePO {
  @ColumnInfo(defaultValue = "0")
  private int type;
  @ColumnInfo(defaultValue = "0")
  private long money;
  @ColumnInfo(defaultValue = "''")
  @NonNull
  private String bookId = "";
  @ColumnInfo(defaultValue = "''")
  @NonNull
  private String categoryId = "";
  @ColumnInfo(defaultValue = "''")
  @NonNull
  private String categoryName = "";
  @ColumnInfo(defaultValue = "''")
  @NonNull
  private String toCapitalId = "";
  @ColumnInfo(defaultValue = "''")
  @NonNull
  private String toCapitalName = "";
  @ColumnInfo(defaultValue = "''")
  @NonNull
  private String fromCapitalId = "";
  @ColumnInfo(defaultValue = "''")
  @NonNull
  private String fromCapitalName = "";
  @ColumnInfo(defaultValue = "0")
  private int fee;
  @ColumnInfo(defaultValue = "-1")
  private long time;
  @ColumnInfo(defaultValue = "''")
  @NonNull
  private String remark = "";
  @ColumnInfo(defaultValue = "0")
  private long userId;

  public int getType() { return type; }
  public void setType(int type) { this.type = type; }
  public long getMoney() { return money; }
  public void setMoney(long money) { this.money = money; }
  public String getBookId() { return bookId; }
  public void setBookId(String bookId) { this.bookId = bookId; }
  public String getCategoryId() { return categoryId; }
  public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
  public String getCategoryName() { return categoryName; }
  public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
  public String getToCapitalId() { return toCapitalId; }
  public void setToCapitalId(String toCapitalId) { this.toCapitalId = toCapitalId; }
  public String getToCapitalName() { return toCapitalName; }
  public void setToCapitalName(String toCapitalName) { this.toCapitalName = toCapitalName; }
  public String getFromCapitalId() { return fromCapitalId; }
  public void setFromCapitalId(String fromCapitalId) { this.fromCapitalId = fromCapitalId; }
  public String getFromCapitalName() { return fromCapitalName; }
  public void setFromCapitalName(String fromCapitalName) { this.fromCapitalName = fromCapitalName; }
  public int getFee() { return fee; }
  public void setFee(int fee) { this.fee = fee; }
  public long getTime() { return time; }
  public void setTime(long time) { this.time = time; }
  public String getRemark() { return remark; }
  public void setRemark(String remark) { this.remark = remark; }
  public long getUserId() { return userId; }
  public void setUserId(long userId) { this.userId = userId; }
}
