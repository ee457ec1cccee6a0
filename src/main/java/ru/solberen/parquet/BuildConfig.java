package ru.solberen.parquet;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
