/*
 * Holds the running SDKActivity and flyHero in static fields so static methods can act on them.
 * mContext must be set by setSDKContext before showSDKViewByData or hasUpdateFiles runs, and
 * flyheroContext must be set before restartActivity. File work is passed to TTFileSystemHelper.
 */
package com.lanravel.flyhero;

import android.os.Build;

import com.lanravel.flyhero.utils.TTFileSystemHelper;
import com.lanravel.warrior.kuyou.flyHero;

import java.io.File;

public class SDKJniHelper {
	private static SDKActivity mContext = null;

	public static void setSDKContext(SDKActivity context) {
		mContext = context;
	}
	
	private static flyHero flyheroContext = null;
	public static void setFlyHeroContext(flyHero context){
		flyheroContext = context;
	}

	private static String showSDKViewByData(String json, String data) {
		return mContext.showSDKView(json, data);
	}
	
	public native static void doLogout();

	public native static void setSDKData(String data);

	private static String getModelInfo(){
		return Build.MODEL;
	}
	private static String getSystemInfo(){
		return Build.VERSION.RELEASE;
	}

	private static void removeAllFilesAtPath(String filePath)
    {
    	System.out.println("###########removeAllFilesAtPath: " + filePath);
    	// A null or empty path only logs an error; otherwise the file, or the whole tree under it,
    	// is deleted.
    	if (filePath!=null && !"".equals(filePath)) {
			File file = new File(filePath);
			TTFileSystemHelper.recursionDeleteFile(file);
    	}else{
    		System.out.println("@Error android 删除路径错误！");
    	}
    }

	private static int hasUpdateFiles(String filePath, String fileName){
		return TTFileSystemHelper.hasUpdateFiles(mContext, filePath, fileName);
	}

	public static void restartActivity(){
		TTFileSystemHelper.restartActivity(flyheroContext);
	}
}
