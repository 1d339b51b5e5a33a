/*
 * Launches PolicyContentActivity under Robolectric with each content type and checks its title,
 * its text, its close button and how its formatted policy text is laid out. Views are found by
 * their id names, and setup() runs the activity through its start-up before any check.
 */
package com.belbetra.ed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PolicyContentActivityTest {
  private static PolicyContentActivity start(String contentType) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PolicyContentActivity.class)
        .putExtra(PolicyContentActivity.EXTRA_CONTENT_TYPE, contentType);
    return Robolectric.buildActivity(PolicyContentActivity.class, intent).setup().get();
  }

  private static TextView view(PolicyContentActivity activity, String idName) {
    // getIdentifier returns 0 for an unknown name, so a misspelled id leaves no view and the test
    // fails.
    return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
  }

  private static String text(PolicyContentActivity activity) {
    return view(activity, "textview_policy_content").getText().toString();
  }

  @Test
  public void privacyPolicyShowsItsTitleAndText() {
    PolicyContentActivity activity = start(PolicyContentActivity.TYPE_PRIVACY_POLICY);

    assertEquals("隐私政策", activity.getTitle().toString());
    assertTrue(text(activity).startsWith("隐私政策"));
    assertTrue(text(activity).contains("1. 信息收集"));
  }

  @Test
  public void termsOfUseShowTheirTitleAndText() {
    PolicyContentActivity activity = start(PolicyContentActivity.TYPE_TERMS_CONDITIONS);

    assertEquals("使用条款", activity.getTitle().toString());
    assertTrue(text(activity).startsWith("使用条款"));
    assertTrue(text(activity).contains("1. 服务内容"));
  }

  @Test
  public void otherOrNoContentTypeKeepsTheDefaultTitleAndNoText() {
    // A null extra and an unrecognised type are expected to behave alike.
    for (String contentType : new String[] {"unknown", null}) {
      PolicyContentActivity activity = start(contentType);

      // With no known type the title stays at the application's label.
      assertEquals(activity.getApplicationInfo().loadLabel(activity.getPackageManager()), activity.getTitle());
      assertEquals("", text(activity));
    }
  }

  @Test
  public void closeButtonFinishesTheScreen() {
    PolicyContentActivity activity = start(PolicyContentActivity.TYPE_PRIVACY_POLICY);
    assertFalse(activity.isFinishing());

    view(activity, "button_close").performClick();

    assertTrue(activity.isFinishing());
  }

  @Test
  public void formattedTextPutsHeadingsAndBulletsOnLinesOfTheirOwnAndKeepsTheLink() {
    TextView view = view(start(PolicyContentActivity.TYPE_PRIVACY_POLICY), "textview_policy_content");
    String text = view.getText().toString();

    // No angle brackets may survive, so no markup tags are left in the shown text.
    assertFalse(text.contains("<") || text.contains(">"));
    for (String line : text.split("\n")) {
      // A bullet may only open a line or be absent: lastIndexOf then gives 0 or -1, while "a • b"
      // gives 2 and fails.
      assertTrue(line, line.lastIndexOf('•') <= 0);
      // A single digit followed by a dot and a space must start its line if it appears at all, so
      // "see 2. x" fails but "2. x" passes.
      assertTrue(line, !line.matches(".*\\d\\. .*") || line.matches("\\d\\. .*"));
    }
    assertTrue(text.contains("\n2. 信息使用\n"));
    int heading = text.indexOf("2. 信息使用");
    // Exactly one style span must cover the heading's first character.
    assertEquals(1, ((Spanned) view.getText()).getSpans(heading, heading + 1, StyleSpan.class).length);
    // Five newlines in a row before a numbered heading would mean blank lines piling up between
    // sections.
    assertFalse(text.contains("\n\n\n\n\n2. "));
    URLSpan[] links = ((Spanned) view.getText()).getSpans(0, text.length(), URLSpan.class);
    assertEquals("https://localhost/index.html", links[0].getURL());
    // LinkMovementMethod is what lets the URLSpan react to taps; without it the link would show
    // but do nothing.
    assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
  }
}
