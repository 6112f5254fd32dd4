package com.veltatec.kxddz.baidu;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
