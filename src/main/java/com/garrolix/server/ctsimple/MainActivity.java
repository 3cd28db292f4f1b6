/*
 * Hosts the React Native component "luckybox". On start it shows a splash screen and draws content
 * under a translucent status bar. When an Intent arrives at an already running activity, its
 * "data" query parameter is sent to JavaScript as a "push_data" event.
 */
package com.garrolix.server.ctsimple;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.garrolix.server.ctsimple.utils.RNCommonUtils;
import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import org.devio.rn.splashscreen.SplashScreen;

public final class MainActivity extends ReactActivity {

	@Override
	protected String getMainComponentName() {
		return "luckybox";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//显示启动图
		SplashScreen.show(this,false);
		//不恢复保存的状态
		super.onCreate(null);
		applyLightStatusBar(this);
	}

	/**
	 * 内容延伸到状态栏下方，并设置半透明状态栏
	 */
	private void applyLightStatusBar(Activity activity) {
		if (activity == null || activity.getWindow() == null) {
			return;
		}
		// SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN lets the layout extend under the status bar without
		// hiding the bar.
		activity.getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		// setStatusBarColor exists only from API 21, so older devices keep the default bar colour.
		if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
			// #33000000 is black at alpha 0x33, about 20% opacity.
			activity.getWindow().setStatusBarColor(Color.parseColor("#33000000"));
		}
	}

	/**
	 * 接收通知点击数据
	 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		try {
			if (intent != null && intent.getData() != null) {
				WritableMap map = Arguments.createMap();
				Uri uri = intent.getData();
				String data = uri==null?null:uri.getQueryParameter("data");
				// A URI without a "data" parameter still emits the event, with pushData set to
				// null.
				map.putString("pushData", data);
				RNCommonUtils.Companion.emitEvent("push_data",map);
			}
		} catch(Exception e) {
			// Any failure while building or emitting the event is printed and swallowed, so a bad
			// Intent never crashes the activity.
			e.printStackTrace();
		}
	}
}
