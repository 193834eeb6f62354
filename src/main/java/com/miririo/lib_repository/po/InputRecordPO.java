package com.miririo.lib_repository.po;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** One import of a bill file (type of source, its path and name). */
@Entity(tableName = "zz_input_record")
public class InputRecordPO extends BasePO {
  @ColumnInfo(defaultValue = "0")
  private int type;
  @ColumnInfo(defaultValue = "''")
  @NonNull
  private String path = "";
  @ColumnInfo(defaultValue = "''")
  @NonNull
  private String name = "";

  public int getType() { return type; }
  public void setType(int type) { this.type = type; }
  public String getPath() { return path; }
  public void setPath(String path) { this.path = path; }
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
}
