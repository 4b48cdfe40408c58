/*
 * Static file and restart helpers. recursionDeleteFile removes a file or directory tree.
 * hasUpdateFiles checks whether a named entry sits in the app's files/Resources directory.
 * getContent builds a plist text holding a version string. restartActivity relaunches the app's
 * launch activity.
 */
package com.lanravel.flyhero.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.io.File;

public class TTFileSystemHelper {
	/**
	 * Deletes depth first: each child, then the directory itself. A path that is neither a file
	 * nor a directory, such as a missing one, is left untouched, and delete results are not
	 * checked.
	 */
	public static void recursionDeleteFile(File file) {
		if (file.isFile()) {
			file.delete();
			return;
		}
		if (file.isDirectory()) {
			File[] childFile = file.listFiles();
			if (childFile == null || childFile.length == 0) {
				file.delete();
				return;
			}
			for (File f : childFile) {
				recursionDeleteFile(f);
			}
			file.delete();
		}
	}
	
	private static String getContent(String version) {
		String content = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		content += "<!DOCTYPE plist PUBLIC \"-//Apple//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\"/>";
		content += "<plist version=\"1.0\">";
		content += "   <dict>";
		content += "        <key>version</key>";
		content += "        <string>" + version + "</string>";
		content += "    </dict>";
		content += "</plist>";
		return content;
	}
	public static int hasUpdateFiles(Context context, String filePath, String fileName){
		System.out.println("hasUpdateFiles: "+ filePath);
		try{
			// Only direct entries of Resources are compared with filePath, exactly and
			// case-sensitively; a match gives 1 and anything else gives 0.
			String filesPath = context.getFilesDir().getParent() + "/files/Resources";
			System.out.println("filesPath: "+ filesPath);
			File f = new File(filesPath);
			// Any exception, such as listFiles returning null, is caught and ends in the final
			// return 0.
			if (f.exists()){
				File[] fs = f.listFiles();
				for(int i=0;i<fs.length;i++){
					System.out.println("查找  fs[i].getName() ！" + fs[i].getName());
				    if(fs[i].getName().equals(filePath)){
				    	System.out.println("查找文件成功！");
				    	return 1;
				    }
				}
				return 0;
			}else{
				return 0;
			}
		}catch(Exception e){

		}
		
		return 0;
	}

	public static void restartActivity(Context targetContext) {
		// targetContext must be a ContextWrapper such as an Activity; it starts the package's
		// launch intent with FLAG_ACTIVITY_CLEAR_TOP.
		String packageName = ((ContextWrapper) targetContext).getBaseContext().getPackageName();
		Intent restartIntent = ((ContextWrapper) targetContext).getBaseContext().getPackageManager().getLaunchIntentForPackage(packageName);
		restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		targetContext.startActivity(restartIntent);
	}
}
