package com.dranonex.huLuWa.yyh;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
