// Stand-in for the map SDK's base of things drawn over the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
