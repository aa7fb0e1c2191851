package mobile.en.com.educationalnetworksmobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "mobile.en.com.educationalnetworksmobile.sampleacademy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sampleAcademy";
  public static final int VERSION_CODE = 41;
  public static final String VERSION_NAME = "3.0.9.020222-sampleacademy";
}
