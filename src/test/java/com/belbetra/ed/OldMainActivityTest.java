/*
 * Starts OldMainActivity under Robolectric and checks the page it loads and the splash-screen
 * preferences it leaves in Cordova's global Config. Each test builds the activity from an Intent
 * aimed at the component. Some tests first edit or remove that component's package-manager entry.
 * Each test then calls setup() and compares the seven splash preferences with one of two expected
 * arrays. The tests pin down that the disable_splash_screen flag comes from the activity's
 * metadata, and that the Intent extra of that name only counts when looking up the activity's info
 * fails.
 */
package com.belbetra.ed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;

import org.apache.cordova.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class OldMainActivityTest {
  private static final String[] SPLASH_KEYS = {"SplashScreenDelay", "AutoHideSplashScreen", "ShowSplashScreen",
      "SplashMaintainAspectRatio", "FadeSplashScreen", "FadeSplashScreenDuration", "ShowSplashScreenSpinner"};
  /**
   * Expected values line up with SPLASH_KEYS by index: SplashScreenDelay, at index 0, reads "0"
   * when the splash is off and "3000" when config.xml's values stand.
   */
  private static final String[] SPLASH_OFF = {"0", "true", "false", "false", "false", "0", "false"};
  private static final String[] CONFIG_XML = {"3000", "true", "true", "true", "true", "500", "true"};

  /**
   * Serves both as the Intent target and as the key for reading, replacing or removing the
   * activity's package-manager entry.
   */
  private final ComponentName component = new ComponentName(RuntimeEnvironment.getApplication(), OldMainActivity.class);
  private final ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());

  private static ActivityController<OldMainActivity> build(Intent intent) {
    return Robolectric.buildActivity(OldMainActivity.class, intent);
  }

  private Intent intent() {
    return new Intent().setComponent(component);
  }

  private static String[] splashPreferences() {
    String[] values = new String[SPLASH_KEYS.length];
    for (int i = 0; i < SPLASH_KEYS.length; i++) {
      // A null default makes an unset key show up as null, so the array comparison fails rather
      // than passing on a missing preference.
      values[i] = Config.getPreferences().getString(SPLASH_KEYS[i], null);
    }
    return values;
  }

  private static String loadedUrl(OldMainActivity activity) {
    WebView webView = activity.findViewById(100);
    return shadowOf(webView).getLastLoadedUrl();
  }

  @Test
  public void startLoadsTheLaunchUrlFromConfigXml() {
    OldMainActivity activity = build(intent()).setup().get();

    assertEquals("https://localhost/index.html", loadedUrl(activity));
    assertFalse(shadowOf(activity).isTaskMovedToBack());
    assertArrayEquals(CONFIG_XML, splashPreferences());
  }

  @Test
  public void metadataDisablesTheSplashScreen() throws Exception {
    ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
        .getActivityInfo(component, PackageManager.GET_META_DATA);
    info.metaData = new Bundle();
    info.metaData.putBoolean("disable_splash_screen", true);
    // Registered before setup() so the metadata is in place when the activity starts.
    packageManager.addOrUpdateActivity(info);

    build(intent()).setup();

    assertArrayEquals(SPLASH_OFF, splashPreferences());
  }

  @Test
  public void intentExtraAloneKeepsTheSplashScreen() {
    build(intent().putExtra("disable_splash_screen", true)).setup();

    assertArrayEquals(CONFIG_XML, splashPreferences());
  }

  @Test
  public void intentExtraDecidesWhenTheActivityLookupThrows() {
    ActivityController<OldMainActivity> controller = build(intent().putExtra("disable_splash_screen", true));
    // Removing the entry after build but before setup() makes the activity-info lookup fail while
    // the activity starts, which leaves the Intent extra to decide.
    packageManager.removeActivity(component);

    controller.setup();

    assertArrayEquals(SPLASH_OFF, splashPreferences());
  }

  @Test
  public void startInBackgroundMovesTheTaskBackAndStillLoadsThePage() {
    OldMainActivity activity = build(intent().putExtra("cdvStartInBackground", true)).setup().get();

    assertTrue(shadowOf(activity).isTaskMovedToBack());
    assertEquals("https://localhost/index.html", loadedUrl(activity));
  }
}
