/*
 * Runs the Cordova web app and can switch off its splash screen. The switch is the
 * "disable_splash_screen" flag in the activity's manifest meta-data, or the same-named Intent
 * extra if reading the meta-data throws. loadConfig lets the base class load its configuration,
 * then overwrites the splash preferences. onCreate loads launchUrl and first sends the task to the
 * background when asked.
 */
package com.belbetra.ed;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.lang.reflect.Field;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaPreferences;

public class OldMainActivity extends CordovaActivity 
{
	private boolean shouldDisableSplashScreen() {
        try {
            ActivityInfo ai = getPackageManager().getActivityInfo(
                getComponentName(), 
                PackageManager.GET_META_DATA
            );
            // Missing meta-data yields false here; the Intent extra is read only in the exception
            // path.
            if (ai.metaData != null) {
                return ai.metaData.getBoolean("disable_splash_screen", false);
            }
        } catch (Exception e) {
            // 如果获取元数据失败，检查Intent extra
            return getIntent().getBooleanExtra("disable_splash_screen", false);
        }
        return false;
    }

    @Override
    protected void loadConfig() {
        // Runs first so the overrides apply to preferences that are already loaded.
        super.loadConfig();
        
        // 如果需要禁用闪屏页，修改配置
        if (shouldDisableSplashScreen()) {
            preferences.set("SplashScreenDelay", 0);
            preferences.set("AutoHideSplashScreen", true);
            preferences.set("ShowSplashScreen", false);
            preferences.set("SplashMaintainAspectRatio", false);
            preferences.set("FadeSplashScreen", false);
            preferences.set("FadeSplashScreenDuration", 0);
            preferences.set("ShowSplashScreenSpinner", false);
            
            // 通过反射修改父类中的preferences
            try {
                // The lookup uses the runtime class's direct superclass, so a further subclass
                // would get NoSuchFieldException, which is swallowed below.
                Field field = this.getClass().getSuperclass()
                    .getDeclaredField("preferences");
                field.setAccessible(true);
                CordovaPreferences cordovaPreferences = (CordovaPreferences) field.get(this);
                if (cordovaPreferences != null) {
                    cordovaPreferences.set("SplashScreenDelay", 0);
					cordovaPreferences.set("ShowSplashScreen", false);
                }
            } catch (Exception e) {
                // 反射失败时忽略
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);  
		
		// 检查是否从后台启动
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        } 
		super.loadUrl(this.launchUrl);

    }
}
