/*
 * Application subclass whose onCreate sets the xUtils log tag prefix, initializes the Baidu map
 * SDK and calls init on CrashHandler. It also holds two static fields: a list of activities and a
 * flag for SQL debug output. finishActivity walks that list. The shown code only reads the list
 * and never adds to it.
 */
package com.lorlatix.gelinmeige;

import android.app.Activity;
import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.lidroid.xutils.util.LogUtils;

import java.util.LinkedList;

public class LorlatixApplication extends Application {  
	
	/**
	 * activity的存放集合
	 */
	public static LinkedList<Activity> activityList = new LinkedList<Activity>();
	/**
	 * 是否打印调试sql
	 */
	public static boolean isOpenDebugSql = false;
	
	@Override
	public void onCreate() {  
		super.onCreate();
		LogUtils.customTagPrefix = "TAG";
		SDKInitializer.initialize(this);
		CrashHandler.getInstance().init(this);
	}   
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	} 

	@Override
	public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
		super.registerActivityLifecycleCallbacks(callback);
	}

	@Override
	public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
		super.unregisterActivityLifecycleCallbacks(callback);
	}

	
	 /**
	  * Calls finish on each non-null activity in activityList without removing any entry. An
	  * exception stops the loop, and its stack trace is printed.
	  */
	 public static void finishActivity(){
	    	try{
	    	for (Activity activity : activityList) {
				if (activity != null) {
					activity.finish();
	    	    }
	    	} 
	        }catch(Exception e){
	        	e.printStackTrace();
	        }
	    }
	 
}
