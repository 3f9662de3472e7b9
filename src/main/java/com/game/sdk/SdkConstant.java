package com.game.sdk;

/**
 * The app's identity on the game platform and the public half of the platform's RSA key, which
 * encrypts each request's authkey and checks the signature of each reply.
 */
public class SdkConstant {
    public static final String HS_APPID = "1";
    public static final String HS_CLIENTID = "1";
    public static final String HS_CLIENTKEY = "5d1a0c8e7f3b4a6c9e2d8f0b1c3a5e7d";
    public static final String HS_AGENT = "";
    public static final String FROM = "3";
    public static final String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDD5THsyLgjPqfoU/WbLfmfnw9MJLskfmaJevaidE8vsORfr4kPSKLMd+yDI8CseLfJbCbtgybb2h7lziNkOlQvf4pWYty25SNz+JNDb+/mgesfSQLRU2EJfjO/0ytTBVckEcN6lqf+2hUHbh0aFU7Gcyz623x5ujF71XH66D00ZQIDAQAB";
    /** Set to 1 when the app starts through the splash screen. */
    public static int app_is_normal_restart = 0;
}
