// Stand-in for the map SDK's marker handed to marker-click listeners.
package com.baidu.mapapi.map;

public class Marker {
}
