package com.pelnelor.app;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.pelnelor.app";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 200;
    public static final String VERSION_NAME = "2.0.0";
    /** 构建默认；JVM 属性 pelnelor.baseUrl 可改指本机。 */
    public static final String BASE_URL = System.getProperty("pelnelor.baseUrl", "http://10.0.2.2:8080");
}
