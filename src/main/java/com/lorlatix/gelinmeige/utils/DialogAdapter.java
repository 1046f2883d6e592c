package com.lorlatix.gelinmeige.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.net.INetEnginAdapter;

public class DialogAdapter {
	/**
	 * 网络请求数据，dialog 效果，取消请求时关闭网络请求
	 * 
	 * @param dialog
	 * @param mActivity
	 * @param myHttpCilentImpl
	 */
	public static void createDialog(AlertDialog dialog, final Activity mActivity,
			final INetEnginAdapter myHttpCilentImpl, int messageResId,boolean cancelable) {
		// Cancelling by back key or outside touch is allowed only when cancelable is true.
		dialog.setCancelable(cancelable);
		// show() comes before setContentView because AlertDialog installs its own layout on first
		// show, which would replace an earlier content view.
		dialog.show();
		dialog.setContentView(getDialogView(mActivity, messageResId));
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); // 去掉Dialog的对焦状态
		// Both sides use the display width, so the dialog is square, e.g. 1080px wide gives 648 x
		// 648.
		dialog.getWindow().setLayout(getDialogSize(mActivity, 0.6f), getDialogSize(mActivity, 0.6f));

		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface arg0) {
				// Cancelling the dialog also stops the request; with a null client there is
				// nothing to stop.
				if (myHttpCilentImpl != null) {
					myHttpCilentImpl.canCel();
				}
			}
		});
	}

	private static int getDialogSize(Activity mActivity, float rate) {
		WindowManager wm = mActivity.getWindowManager();
		Display display = wm.getDefaultDisplay();
		return (int) (display.getWidth() * rate);
	}


	/**
	 * 使用R.layout.dialog_longining布局进行弹出框，可设置提示语
	 * 
	 * @param mActivity
	 * @param messageResId
	 * @return
	 */
	private static View getDialogView(Activity mActivity, int messageResId) {
		View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_longining,null);
		TextView tx = (TextView) view.findViewById(R.id.progress_explain);
		// messageResId is a string resource id, so setText(int) resolves it.
		tx.setText(messageResId);
		return view;
	}
}
