package com.miririo.lib_repository.po;

/** The logged-in user as the server sends it at login; not a table (UserStore keeps it). */
public class UserPO {
  private long user_id;
  private String token = "";
  private int user_type;
  private long vip_expires_time;
  private int noread;
  private String nickname = "";
  private String mobile = "";
  private String vip_icon = "";
  private String vip_banner = "";
  private String avatar = "";
  private int level;
  private long uid;
  private String email = "";

  public long getUser_id() { return user_id; }
  public void setUser_id(long user_id) { this.user_id = user_id; }
  public String getToken() { return token; }
  public void setToken(String token) { this.token = token; }
  public int getUser_type() { return user_type; }
  public void setUser_type(int user_type) { this.user_type = user_type; }
  public long getVip_expires_time() { return vip_expires_time; }
  public void setVip_expires_time(long vip_expires_time) { this.vip_expires_time = vip_expires_time; }
  public int getNoread() { return noread; }
  public void setNoread(int noread) { this.noread = noread; }
  public String getNickname() { return nickname; }
  public void setNickname(String nickname) { this.nickname = nickname; }
  public String getMobile() { return mobile; }
  public void setMobile(String mobile) { this.mobile = mobile; }
  public String getVip_icon() { return vip_icon; }
  public void setVip_icon(String vip_icon) { this.vip_icon = vip_icon; }
  public String getVip_banner() { return vip_banner; }
  public void setVip_banner(String vip_banner) { this.vip_banner = vip_banner; }
  public String getAvatar() { return avatar; }
  public void setAvatar(String avatar) { this.avatar = avatar; }
  public int getLevel() { return level; }
  public void setLevel(int level) { this.level = level; }
  public long getUid() { return uid; }
  public void setUid(long uid) { this.uid = uid; }
  public String getEmail() { return email; }
  public void setEmail(String email) { this.email = email; }
}
