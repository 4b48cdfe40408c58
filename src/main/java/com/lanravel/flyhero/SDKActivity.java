/*
 * Hosts the Cocos2d-x Lua game. It loads the cocos2dlua native library, shows a toast when free
 * system memory is under 300 MB, keeps the screen on, then registers itself with SDKJniHelper
 * before calling initSDK. initSDK, showSDKView and addLoadingImage do nothing here. showSDKView is
 * the call SDKJniHelper.showSDKViewByData forwards to. When debugModel is true, onResume clears
 * logcat and onPause starts logcat writing to a timestamped file on /sdcard.
 */
package com.lanravel.flyhero;

import android.app.ActivityManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class SDKActivity extends Cocos2dxActivity{
	static {
        System.loadLibrary("cocos2dlua");
    }
	
	//可用内存报警的阈值
	private long warnMemory = 300 * 1024 * 1024;
	// logcat日志文件名中的时间格式
	private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-H-m-s");
	// 获取系统时间
	private Calendar cl = Calendar.getInstance();
	//是否是debug模式
	private boolean 	debugModel	= false;	
	
    protected void onCreate(Bundle savedInstanceState){
    	//可用内存大小
    	long availMen = getAvailMemory();
    	System.out.println("可用内存大小： "+availMen);
    	//内存不足给用户提示
    	if (availMen<warnMemory){
    		// warnMemory is 300 * 1024 * 1024 = 314572800 bytes, so 200 MB free shows the toast,
    		// and startup goes on in either case.
    		Toast.makeText(getApplicationContext(), "当前可用内存不足！", Toast.LENGTH_LONG).show();
    	}

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    	 // SDKJniHelper keeps this activity as mContext, and its showSDKViewByData and
    	 // hasUpdateFiles go through it.
    	 SDKJniHelper.setSDKContext(this);
        initSDK();
        
    }
    
	public void initSDK(){
	}
	
	public String showSDKView(String sdkName,String sdkParam) {
		return "";
	}
	
	@Override
	public void addLoadingImage(FrameLayout layout) {
    }
	/*
	 * 获取当前可用内存大小
	 */
	private long getAvailMemory(){
		//获取android当前可用内存大小
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		//mi.availMem; 当前系统的可用内存
		System.out.println("当前可用内存："+Formatter.formatFileSize(getBaseContext(), mi.availMem));
		
		return mi.availMem;
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
    	//android sdk中的GLSurfaceView
        return new LuaGLSurfaceView(this);
    }
    
	//生命周期
	@Override
	protected void onResume() {
	    super.onResume();
	  if (debugModel){
	  	// 清除日志
	  	try {
			Runtime.getRuntime().exec("logcat -c");
		} catch (IOException e) {
		}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(debugModel){
			try {
				// cl is read once when the activity is built, so the date part shows creation time
				// on every pause, while the millisecond suffix keeps each file name distinct.
				String curTime = format.format(cl.getTime());
				String filePath = "/sdcard";
				String fileName = "/flyhero-"+curTime+"-"+System.currentTimeMillis()+".log";
				Log.d("com.lanravel.game", " file path 2: " + filePath + fileName);
				// exec does not wait, so logcat goes on writing in its own process; an IOException
				// is dropped.
				Runtime.getRuntime().exec("logcat -f " + filePath + fileName);
			} catch (IOException e) {
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
