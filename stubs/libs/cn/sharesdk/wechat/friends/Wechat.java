// Stand-in for the sharing SDK's chat-friends platform: only its name.
package cn.sharesdk.wechat.friends;

public class Wechat {
	public static final String NAME = "Wechat";
}
