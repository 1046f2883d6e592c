package com.lorlatix.gelinmeige;

public final class BuildConfig {
	public final static boolean DEBUG = Boolean.parseBoolean("true");
}
