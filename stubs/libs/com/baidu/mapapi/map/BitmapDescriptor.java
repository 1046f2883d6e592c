// Stand-in for the map SDK's marker icon; nothing is drawn with it.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

	public void recycle() {
	}
}
