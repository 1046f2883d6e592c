/*
 * The constructor starts the request, the listener compares version codes, showDialog keeps the
 * address and shows the dialog, and onClick closes it, opening the address only for confirm.
 */
package com.lorlatix.gelinmeige.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.net.LorlatixRequestCallBack;
import com.lorlatix.gelinmeige.net.RquestCallBackListenerAdapter;
import com.lorlatix.gelinmeige.reponse.Response;

/**
 * Asks the server for the newest version as soon as it is created. When that version code is above
 * the app's own, a dialog offers the download; confirming opens the download address.
 */
public class AutoUpdate implements View.OnClickListener {

	/**
	 * Must be able to show dialogs and start activities, since both go through it.
	 */
	private Context context;
	private AlertDialog dialog;
	private String url;

	/** The reply's response. */
	static class Version {
		/**
		 * Filled by Gson by field name, so the JSON keys must be versionCode and url.
		 */
		int versionCode;
		String url;
	}

	public AutoUpdate(Context context) {
		this.context = context;
		// The TypeToken subclass keeps the full generic type Response<Version>, which a plain
		// class literal would lose.
		new LorlaTixNetEnginClient().versionUpdate(new LorlatixRequestCallBack<Version>(
				versionListener, new TypeToken<Response<Version>>() {
				}.getType()));
	}

	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * constructor passes it on.
	 */
	private RquestCallBackListenerAdapter<Version> versionListener = new RquestCallBackListenerAdapter<Version>() {
		@Override
		public void onSuccess(Response<Version> t) {
			Version version = t.getResponse();
			// E.g. server 12 against app 11 shows the dialog; 11 against 11 does not.
			if (version != null && version.versionCode > versionCode()) {
				showDialog(version.url);
			}
		}
	};

	private int versionCode() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			// No code can exceed this, so a failed lookup means no dialog.
			return Integer.MAX_VALUE;
		}
	}

	private void showDialog(String url) {
		this.url = url;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// inflated with the dialog's theme, so that the message shows on the dialog's background
		View view = LayoutInflater.from(builder.getContext()).inflate(R.layout.update, null);
		view.findViewById(R.id.dialog_confirm).setOnClickListener(this);
		view.findViewById(R.id.dialog_cancel).setOnClickListener(this);
		dialog = builder.setView(view).show();
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (v.getId() == R.id.dialog_confirm) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}
}
