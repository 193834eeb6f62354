package com.miririo.lib_repository.po;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** A book (ledger); level 1 marks a top book, parentId links a child book to its parent. */
@Entity(tableName = "zz_book")
public class BookPO extends BasePO {
  @NonNull
  private String name = "";
  private int enable;
  private int selected;
  @ColumnInfo(defaultValue = "''")
  @NonNull
  private String parentId = "";
  @ColumnInfo(defaultValue = "0")
  private long userId;
  @ColumnInfo(defaultValue = "''")
  @NonNull
  private String nickname = "";
  @ColumnInfo(defaultValue = "0")
  private int image_id;
  @ColumnInfo(defaultValue = "''")
  @NonNull
  private String image_url = "";
  @ColumnInfo(defaultValue = "0")
  private int border_id;
  @ColumnInfo(defaultValue = "''")
  @NonNull
  private String border_url = "";
  @ColumnInfo(defaultValue = "0")
  private int level;
  @ColumnInfo(defaultValue = "0")
  private int using;

  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public int getEnable() { return enable; }
  public void setEnable(int enable) { this.enable = enable; }
  public int getSelected() { return selected; }
  public void setSelected(int selected) { this.selected = selected; }
  public String getParentId() { return parentId; }
  public void setParentId(String parentId) { this.parentId = parentId; }
  public long getUserId() { return userId; }
  public void setUserId(long userId) { this.userId = userId; }
  public String getNickname() { return nickname; }
  public void setNickname(String nickname) { this.nickname = nickname; }
  public int getImage_id() { return image_id; }
  public void setImage_id(int image_id) { this.image_id = image_id; }
  public String getImage_url() { return image_url; }
  public void setImage_url(String image_url) { this.image_url = image_url; }
  public int getBorder_id() { return border_id; }
  public void setBorder_id(int border_id) { this.border_id = border_id; }
  public String getBorder_url() { return border_url; }
  public void setBorder_url(String border_url) { this.border_url = border_url; }
  public int getLevel() { return level; }
  public void setLevel(int level) { this.level = level; }
  public int getUsing() { return using; }
  public void setUsing(int using) { this.using = using; }
}
