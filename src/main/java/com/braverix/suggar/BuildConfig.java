package com.braverix.suggar;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.braverix.suggar";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "prod";
    public static final String SKU_PACKAGENAME = "com.braverix";
    public static final String SKU_SUB_TIER_1 = "suggar_sub_tier_1";
    public static final String SKU_SUB_TIER_2 = "suggar_sub_tier_2";
    public static final String SKU_SUB_TIER_3 = "suggar_sub_tier_3";
    public static final String URL_TERMS = "https://terms.example/terminos.html";
    public static final int VERSION_CODE = 14;
    public static final String VERSION_NAME = "1.2.6";
}
