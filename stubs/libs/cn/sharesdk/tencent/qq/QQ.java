// Stand-in for the sharing SDK's QQ platform: only its name.
package cn.sharesdk.tencent.qq;

public class QQ {
	public static final String NAME = "QQ";
}
