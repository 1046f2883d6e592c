/*
 * Starts the app as the launcher would, then dumps its first screen. The package manager gives the
 * launch intent, and its class is built as an Activity. After a short wait for early replies and
 * an idle of the main looper, the view tree's visible texts are printed. The decor view is then
 * drawn into a bitmap and written as a PNG. Native graphics mode and the fixed qualifiers make the
 * drawing real, at a 360 by 640 dp xhdpi screen.
 */
package com.lorlatix.gelinmeige;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app from its launcher entry, prints the texts on its first screen and saves a screenshot.
 * Not part of the normal test run; run it with: mvn -q test -Dtest=AppStart
 * [-Dlorlatix.server=host:port (default: the stub server, in process)] [-Dscreen=file.png (default target/screen.png)]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

	@Test
	public void start() throws Exception {
		// port() is asked of the in-process stub server only when no external server is named.
		if (System.getProperty("lorlatix.server") == null)
			TestServer.SERVER.port();
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws if the launch target is not an Activity.
		Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity a = Robolectric.buildActivity(first, launch).setup().get();
		// A fixed pause lets the reply arrive. The idle that follows then runs its callback on the
		// main thread.
		Thread.sleep(500); // the update check's reply
		shadowOf(Looper.getMainLooper()).idle();
		View root = a.getWindow().getDecorView();
		System.out.println("screen: " + first.getSimpleName());
		print(root);
		// Uses the decor view's laid-out size. At xhdpi, 360 by 640 dp comes to about 720 by 1280
		// px.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		File file = new File(System.getProperty("screen", "target/screen.png")).getAbsoluteFile();
		// Creates the output folder, so the default path works even when target does not exist
		// yet.
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + file);
	}

	/** Each shown text, or a field's hint while it is empty. */
	private static void print(View v) {
		// isShown is false when the view or any ancestor is hidden, so the whole subtree is
		// skipped.
		if (!v.isShown())
			return;
		if (v instanceof TextView) {
			CharSequence text = ((TextView) v).getText();
			// An empty field prints its hint in brackets instead.
			if (text.length() == 0 && ((TextView) v).getHint() != null)
				text = "[" + ((TextView) v).getHint() + "]";
			if (text.length() > 0)
				System.out.println("  " + text);
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
