/*
 * Stand-in for the device's launcher (the device's side of `am start`), run under Robolectric:
 *   mvn -q test -Dtest=Launcher -Dactivity=OldMainActivity -Dextras=k=v,k2=v2 -Dclick=view_id_name
 * It starts the activity of com.belbetra.ed named by -Dactivity with the Intent extras in -Dextras
 * (true and false become booleans), clicks the view whose id name is -Dclick when given, and prints
 * what the screen then shows.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
  @Test
  public void start() throws Exception {
    Class<? extends Activity> type = Class.forName(
        "com.belbetra.ed." + System.getProperty("activity", "OldMainActivity")).asSubclass(Activity.class);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
    for (String pair : System.getProperty("extras", "").split(",")) {
      String[] keyValue = pair.split("=", 2);
      if (keyValue.length < 2) {
        continue;
      }
      if (keyValue[1].equals("true") || keyValue[1].equals("false")) {
        intent.putExtra(keyValue[0], Boolean.parseBoolean(keyValue[1]));
      } else {
        intent.putExtra(keyValue[0], keyValue[1]);
      }
    }
    try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup()) {
      Activity activity = controller.get();
      String click = System.getProperty("click", "");
      if (!click.isEmpty()) {
        activity.findViewById(activity.getResources().getIdentifier(click, "id", activity.getPackageName()))
            .performClick();
      }
      shadowOf(Looper.getMainLooper()).idle();
      System.out.println("title: " + activity.getTitle());
      print(activity.getWindow().getDecorView());
      System.out.println("moved to back: " + shadowOf(activity).isTaskMovedToBack());
      System.out.println("finishing: " + activity.isFinishing());
    }
  }

  private static void print(View view) {
    if (view instanceof TextView && view.isShown()) {
      System.out.println("text: " + ((TextView) view).getText());
    }
    if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
      System.out.println("url: " + shadowOf((WebView) view).getLastLoadedUrl());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
