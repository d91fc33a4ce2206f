/*
 * Renders the launcher at a fixed 360x640dp xhdpi configuration with native graphics, saves the
 * drawn window as a PNG and prints every visible non-empty text. It asserts nothing: its output is
 * the picture file and the console listing.
 */
package com.base.main;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command's runner (README): the host's part only. It starts the launcher in
 * Robolectric, lets the main looper settle, writes target/screens/MainAct.png and prints the texts
 * on screen. Surefire leaves it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartMain {

	@Test public void start() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MainAct activity = Robolectric.buildActivity(MainAct.class).setup().get();
		// Moves the main looper's clock ahead by three seconds so delayed posts run before
		// drawing; the idle that follows drains anything those posts queued.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();

		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so this relies on setup() having laid
		// the view out, since createBitmap rejects a width or height of zero.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		new File("target/screens").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screens/MainAct.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== MainAct, texts on screen:");
		printTexts(screen);
		System.out.println("== picture: target/screens/MainAct.png");
	}

	private static void printTexts(View view) {
		// Hidden or gone views end the walk, so nothing under an invisible parent is printed.
		if (view.getVisibility() != View.VISIBLE) return;
		// A non-empty TextView prints one indented line; any other ViewGroup is walked child by
		// child in index order, so the output follows the view tree depth first.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
		}
	}
}
