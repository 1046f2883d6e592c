/*
 * Lets the user pick a picture source from a two-item dialog and delivers the decoded picture to a
 * callback. showDialog remembers the target ImageView and shows the dialog. The chosen item starts
 * the camera or the gallery under its own request code. The activity must then pass its result to
 * dealWithResult, which decodes the picture, compresses it to JPEG and calls back with the
 * picture, its base64 and the remembered view. A second showDialog before a result arrives
 * replaces that view.
 */
package com.lorlatix.gelinmeige.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import com.lorlatix.gelinmeige.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Lets the user take a photo or pick one from the album for an ImageView, and hands the picture
 * and the base64 of its JPEG to the callback. The activity passes its onActivityResult on to
 * dealWithResult.
 */
public class PictureSelectUtil implements DialogInterface.OnClickListener {

	/**
	 * dealWithResult tells the sources apart by these codes alone, so any other request of the
	 * activity that uses 1 or 2 would be read as a picture.
	 */
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_ALBUM = 2;

	private Activity activity;
	private ResultCallBack callBack;
	/**
	 * Set by showDialog and handed back unchanged with the result.
	 */
	private ImageView selectView;
	/**
	 * The last picture delivered to the callback; null until one succeeds.
	 */
	private Bitmap bitmap;

	public interface ResultCallBack {
		void getResult(Bitmap bitmap, String base64, ImageView view);
	}

	public PictureSelectUtil(Activity activity, ResultCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	public void showDialog(ImageView view) {
		selectView = view;
		new AlertDialog.Builder(activity)
				.setTitle(R.string.select_image_source)
				.setItems(new String[] { activity.getString(R.string.camera),
						activity.getString(R.string.albums) }, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Index 0 is the first entry of the items array (camera); every other index opens the
		// album.
		if (which == 0) {
			// No output URI is given, so the camera returns only a small bitmap under the "data"
			// extra, which is what dealWithResult reads.
			activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
					REQUEST_CAMERA);
		} else {
			activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
		}
	}

	/**
	 * A cancelled picker (no data) or an unreadable picture calls nothing.
	 */
	public void dealWithResult(int requestCode, Intent data) {
		if (data == null) {
			return;
		}
		Bitmap picture = null;
		if (requestCode == REQUEST_CAMERA) {
			picture = data.getParcelableExtra("data");
		} else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
			// try-with-resources closes the stream. A failure to open or decode is printed and
			// leaves picture null, so the check below returns without calling back.
			try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
				picture = BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (picture == null) {
			return;
		}
		bitmap = picture;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 80 of 100. NO_WRAP keeps the base64 on one line, with no line breaks.
		picture.compress(Bitmap.CompressFormat.JPEG, 80, out);
		callBack.getResult(picture, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP),
				selectView);
	}

	public ImageView getSelectView() {
		return selectView;
	}

	public void setSelectView(ImageView selectView) {
		this.selectView = selectView;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
