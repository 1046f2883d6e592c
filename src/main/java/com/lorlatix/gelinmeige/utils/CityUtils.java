/*
 * Works synchronously on the caller's thread: each init call filters the cached rows by parent id,
 * builds a fresh list and posts it, so the handler receives it on its own looper.
 */
package com.lorlatix.gelinmeige.utils;

import android.content.Context;
import android.os.Handler;

import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.entity.MyRegion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Regions for the province, city and district pickers, from R.raw.city: one region a line,
 * "id,name,parentId", where provinces have parent 0. Each list goes to the handler as a
 * List&lt;MyRegion&gt;: what 1 the provinces, 2 a province's cities, 3 a city's districts.
 */
public class CityUtils {
	private Context context;
	private Handler handler;
	/**
	 * Null until first use, then every line of the file split into fields, shared by all three
	 * queries.
	 */
	private List<String[]> rows;

	public CityUtils(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void initProvince() {
		send(1, "0");
	}

	public void initCities(String provinceId) {
		send(2, provinceId);
	}

	public void initDistricts(String cityId) {
		send(3, cityId);
	}

	private void send(int what, String parent) {
		List<MyRegion> list = new ArrayList<MyRegion>();
		for (String[] row : rows()) {
			// Exact text match, so a parent of "0" selects provinces; a line with fewer than three
			// fields throws here.
			if (row[2].equals(parent)) {
				list.add(new MyRegion(row[0], row[1]));
			}
		}
		handler.sendMessage(handler.obtainMessage(what, list));
	}

	/** The file is read once, on first use. */
	private List<String[]> rows() {
		if (rows == null) {
			rows = new ArrayList<String[]>();
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						context.getResources().openRawResource(R.raw.city), "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					rows.add(line.split(","));
				}
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return rows;
	}
}
