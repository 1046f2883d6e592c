// Stand-in for the map SDK's camera move: the point to centre on.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
	public final LatLng target;

	MapStatusUpdate(LatLng target) {
		this.target = target;
	}
}
