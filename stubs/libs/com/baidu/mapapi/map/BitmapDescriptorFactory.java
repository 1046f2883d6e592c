// Stand-in for the map SDK's icon factory.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
	/**
	 * Ignores the id, where Baidu's factory decodes that resource.
	 */
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor();
	}
}
