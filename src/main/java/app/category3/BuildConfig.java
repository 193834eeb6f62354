package app.category3;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.lib_service";
  public static final String BUILD_TYPE = "release";
}
