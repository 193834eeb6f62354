package com.miririo.lib_repository.po;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** A capital account (cash, card, credit card...); limits and balance in cents. */
@Entity(tableName = "zz_capital")
public class CapitalPO extends BasePO {
  @ColumnInfo(defaultValue = "''")
  @NonNull
  private String name = "";
  @ColumnInfo(defaultValue = "0")
  private int type;
  @ColumnInfo(defaultValue = "''")
  @NonNull
  private String remark = "";
  @ColumnInfo(defaultValue = "0")
  private int creditLimit;
  @ColumnInfo(defaultValue = "0")
  private int remainLimit;
  @ColumnInfo(defaultValue = "0")
  private int billDay;
  @ColumnInfo(defaultValue = "0")
  private int repayDay;
  @ColumnInfo(defaultValue = "''")
  @NonNull
  private String imageUrl = "";
  @ColumnInfo(defaultValue = "0")
  private int balance;

  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public int getType() { return type; }
  public void setType(int type) { this.type = type; }
  public String getRemark() { return remark; }
  public void setRemark(String remark) { this.remark = remark; }
  public int getCreditLimit() { return creditLimit; }
  public void setCreditLimit(int creditLimit) { this.creditLimit = creditLimit; }
  public int getRemainLimit() { return remainLimit; }
  public void setRemainLimit(int remainLimit) { this.remainLimit = remainLimit; }
  public int getBillDay() { return billDay; }
  public void setBillDay(int billDay) { this.billDay = billDay; }
  public int getRepayDay() { return repayDay; }
  public void setRepayDay(int repayDay) { this.repayDay = repayDay; }
  public String getImageUrl() { return imageUrl; }
  public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
  public int getBalance() { return balance; }
  public void setBalance(int balance) { this.balance = balance; }
}
