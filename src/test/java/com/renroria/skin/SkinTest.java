/*
 * Robolectric tests that drive skinning the way an app would: a test activity registers with
 * SkinManager, skin changes are sent as broadcasts, and each test checks the resulting look of the
 * layout's views. Because SkinManager is a shared singleton, setUp reinstalls the app skin and
 * tearDown destroys every started activity so its unregister runs.
 */
package com.renroria.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renroria.skin.main.SkinManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 以应用的方式换肤：界面注册到 SkinManager，广播交给 SkinOperationReceiver；xhdpi 下 1sp = 2px
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class SkinTest {

    /** 构建时 aapt 生成 target/com.renroria.skin.skin */
    private static final String SKIN_FOLDER = "target";

    public static class MainActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout is found by name, and register comes after setContentView so the views to
            // skin already exist.
            setContentView(getResources().getIdentifier("main", "layout", getPackageName()));
            SkinManager.getInstance().register(this);
        }

        @Override
        protected void onDestroy() {
            SkinManager.getInstance().unregister(this);
            super.onDestroy();
        }
    }

    private final List<ActivityController<MainActivity>> activities = new ArrayList<ActivityController<MainActivity>>();

    @Before
    public void setUp() {
        // Puts the app's own resources back as the skin, undoing any change a previous test made.
        SkinManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        for (ActivityController<MainActivity> activity : activities) {
            activity.destroy();
        }
    }

    private ViewGroup start() {
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).create();
        activities.add(activity);
        ViewGroup content = activity.get().findViewById(android.R.id.content);
        // The first child of android.R.id.content is the layout's root view.
        return (ViewGroup) content.getChildAt(0);
    }

    private static void send(String action, String skinPath) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.renroria.skin." + action).putExtra("skinPath", skinPath));
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int color(Drawable drawable) {
        // The cast means each checked background, drawable and divider must be a plain color.
        return ((ColorDrawable) drawable).getColor();
    }

    /**
     * Relies on the layout's child order: 0 a TextView, 1 an ImageView, 2 a ListView; size is in
     * pixels.
     */
    private static void assertLooks(ViewGroup root, int bg, int panel, int fg, float size, String title, String font, int icon, int line) {
        TextView text = (TextView) root.getChildAt(0);
        assertEquals(bg, color(root.getBackground()));
        assertEquals(panel, color(text.getBackground()));
        assertEquals(fg, text.getCurrentTextColor());
        assertEquals(size, text.getTextSize(), 0.01f);
        assertEquals(title, text.getText().toString());
        assertEquals(font, shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
        assertEquals(icon, color(((ImageView) root.getChildAt(1)).getDrawable()));
        assertEquals(line, color(((ListView) root.getChildAt(2)).getDivider()));
    }

    private static void assertApp(ViewGroup root) {
        // Expected app values; 20 px text is 10 sp at xhdpi.
        assertLooks(root, 0xff0000ff, 0xff00ff00, 0xff000000, 20f, "App", "fonts/app.ttf", 0xffffff00, 0xff808080);
    }

    private static void assertSkin(ViewGroup root) {
        // Expected skin values; 40 px is 20 sp, double the app size.
        assertLooks(root, 0xffff0000, 0xff00ffff, 0xffffffff, 40f, "Skin", "fonts/skin.ttf", 0xffff00ff, 0xff404040);
    }

    @Test
    public void changeSkinReskinsEveryRegisteredActivity() {
        ViewGroup first = start();
        ViewGroup second = start();
        assertApp(first);
        // One change must reach both registered activities, not only the first.
        send("ACTION_CHANGE_SKIN", SKIN_FOLDER);
        assertSkin(first);
        assertSkin(second);
    }

    @Test
    public void resetSkinBringsBackTheAppsValues() {
        ViewGroup root = start();
        send("ACTION_CHANGE_SKIN", SKIN_FOLDER);
        // Reset must bring back every app value after a change.
        send("ACTION_RESET_SKIN", null);
        assertApp(root);
    }

    @Test
    public void activityRegisteredUnderAFileSkinShowsItAtOnce() {
        send("ACTION_CHANGE_SKIN", SKIN_FOLDER);
        // register applies the current skin, so an activity created after the change shows it
        // without another broadcast.
        assertSkin(start());
    }

    @Test
    public void whatTheSkinCannotServeIsLeftAsItWas() {
        ViewGroup root = start();
        // Child 3 is a TextView the skin is not expected to change; its text, size and absent
        // background must stay as they were.
        TextView kept = (TextView) root.getChildAt(3);
        float keptSize = kept.getTextSize();
        send("ACTION_CHANGE_SKIN", SKIN_FOLDER);
        assertEquals("Kept", kept.getText().toString());
        assertEquals(keptSize, kept.getTextSize(), 0.01f);
        assertNull(kept.getBackground());
        // After a second change with the path target/classes, both the existing and a newly
        // started activity are expected to still show the skin values.
        send("ACTION_CHANGE_SKIN", "target/classes");
        assertSkin(root);
        assertSkin(start());
    }
}
