// Stand-in for the location SDK's client: hands its listeners Android's last known GPS fix, on the
// main thread, at start/requestLocation and then once every scan span until stop. No fix, no call.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable tick = new Runnable() {
		public void run() {
			deliver();
			// Any span above 0 repeats here, whereas Baidu's client treats a span below 1000 ms as
			// a single fix.
			if (started && option.scanSpan > 0) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	private final Runnable once = new Runnable() {
		public void run() {
			deliver();
		}
	};

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		handler.removeCallbacks(tick);
		handler.post(tick);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(tick);
		handler.removeCallbacks(once);
	}

	public boolean isStarted() {
		return started;
	}

	public void requestLocation() {
		handler.post(once);
	}

	private void deliver() {
		LocationManager manager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (fix == null) {
			return;
		}
		BDLocation location = new BDLocation();
		// These are Android's raw GPS degrees, not converted to the option's coordinate type as
		// Baidu's client does.
		location.setLatitude(fix.getLatitude());
		location.setLongitude(fix.getLongitude());
		location.setRadius(fix.getAccuracy());
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(location);
		}
	}
}
