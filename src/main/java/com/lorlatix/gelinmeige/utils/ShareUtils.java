package com.lorlatix.gelinmeige.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.activity.SharedActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareUtils {
	/**
	 * Builds a OnekeyShare for a single platform and opens its UI from the given activity.
	 */
	public static void showShare(String rubishName,String platform,SharedActivity activity) {
		// The same URL serves as title link, url and site URL.
		String urlString = "http://share.example/download_android_agent.html";
		final OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		//指定分享平台
		oks.setPlatform(platform);
		oks.setSilent(false);
		oks.setTitle("我是回收哥，我骄傲！");
		oks.setTitleUrl(urlString);
		oks.setText("你的废品我来收，网上回收好时髦，你一呼，我来应，垃圾分类一起做，碧水蓝天同快乐！");
		//保存图片  
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),  
		                R.drawable.icon);  
		  
		// The icon is written as JPEG quality 80 to private app storage, overwriting the previous
		// file on each call. The image path below must use the same file name. If writing fails,
		// only a stack trace is printed and sharing continues.
		try {  
		        FileOutputStream fos = activity.openFileOutput(  
		                "im_ge_icon.jpg", Context.MODE_PRIVATE);  
		        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);  
		        fos.close();
		    } catch (IOException e) {  
		        e.printStackTrace();  
		    }  
		    // imagePath是要上传的图片的绝对路径  
		    oks.setImagePath(activity.getFilesDir()  
		            .getAbsolutePath() + File.separator + "im_ge_icon.jpg");  
		// url仅在微信（包括好友和朋友圈）中使用
		oks.setUrl(urlString);
		// comment是我对这条分享的评论，仅在人人网和QQ空间使用
		oks.setComment("废品回收，绿化地球，爱护美好家园");
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite(activity.getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl(urlString);
		// 启动分享GUI
		oks.show(activity);
	}
}
