package com.alvemex.sectionsoflaw;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
