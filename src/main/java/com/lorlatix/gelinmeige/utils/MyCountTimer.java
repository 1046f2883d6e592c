/*
 * Disables the button at construction, relabels it each second, and restores it when done; the
 * caller still has to call start().
 */
package com.lorlatix.gelinmeige.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 60 s countdown on the verification-code button: disabled and showing the seconds left, then
 * enabled again with its own text.
 */
public class MyCountTimer extends CountDownTimer {

	private final Button button;
	private final CharSequence text;

	public MyCountTimer(Button button) {
		super(60000, 1000);
		this.button = button;
		this.text = button.getText();
		button.setEnabled(false);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Rounds up, so a tick at 59,400 ms left shows 60 rather than 59, and since ticks come
		// only with time left, the label never reads 0.
		button.setText((millisUntilFinished + 999) / 1000 + "秒");
	}

	@Override
	public void onFinish() {
		button.setText(text);
		button.setEnabled(true);
	}
}
