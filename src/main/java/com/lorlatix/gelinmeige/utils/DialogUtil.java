package com.lorlatix.gelinmeige.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

public class DialogUtil {
	/**
	 * @descrip 自定义弹出框。
	 * @param dialog
	 *            弹出对话框
	 * @param activity
	 *            Activity
	 * @param view
	 *            为自定义布局编号如R.layout.XXX或者自定义View实例。
	 * @param wRate
	 *            对话框宽占屏幕像素(如：0.8f。范围： 0.0-1.0 )。
	 * @param hRate
	 *            对话框高占屏幕像素(如：0.8f。范围： 0.0-1.0 )。
	 */
	public static void createDiaLog(AlertDialog dialog,Activity activity,View view,float wRate,float hRate) {
		// Always cancelable, unlike DialogAdapter, where the caller decides.
		dialog.setCancelable(true);
		// show() must run before setContentView, or AlertDialog's own layout replaces the custom
		// view on first show.
		dialog.show();
		dialog.setContentView(view);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); // 去掉Dialog的对焦状态
		// Width comes from display width and height from display height, e.g. 720x1280 with 0.8f
		// and 0.5f gives 576 x 640.
		dialog.getWindow().setLayout(getDialogWidth(activity,wRate),getDialogHeight(activity,hRate));
	}
	/**
	 * Same as above, but layoutResId is a layout resource id that is inflated here.
	 */
	public static void createDiaLog(AlertDialog dialog,Activity activity,int layoutResId,float wRate,float hRate) {
		dialog.setCancelable(true);
		dialog.show();
		dialog.setContentView(getDialogView(activity,layoutResId));
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); // 去掉Dialog的对焦状态
		dialog.getWindow().setLayout(getDialogWidth(activity,wRate),getDialogHeight(activity,hRate));
	}
	
	/**
	 * @descrip 获取自定义视图。
	 * @param activity
	 *            Activity
	 * @param resoureLayout
	 *            为自定XML布局编号如R.layout.XXX
	 * @return 返回自定义View实例
	 */
	public static View getDialogView(Activity activity,int resoureLayout){
		// With no parent, the root's layout_width and layout_height are not applied; size comes
		// from setLayout.
		return LayoutInflater.from(activity).inflate(resoureLayout, null);
	}

	/**
	 * 
	 * @param activity
	 *            弹框所需的Activity上下文
	 * @param rate
	 *            在Android视图中宽度所占百分比(如：0.8f，去掉20%的宽度)
	 */
	public static int getDialogWidth(Activity activity, float rate) {
		// rate is expected in 0.0 to 1.0; the product is truncated to whole pixels.
		return (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * rate);
	}

	/**
	 * 
	 * @param activity
	 *            弹框所需的Activity上下文
	 * @param rate
	 *            在Android视图中高度所占百分比(如：0.8f，去掉20%的高度)
	 */
	public static int getDialogHeight(Activity activity, float rate) {
		return (int) (activity.getWindowManager().getDefaultDisplay().getHeight() * rate);
	}

}
