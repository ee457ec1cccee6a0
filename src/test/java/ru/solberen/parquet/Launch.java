package ru.solberen.parquet;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import ru.solberen.server.GameServer;

/**
 * Starts the game under Robolectric, its host here (it cannot run outside it), against the game's
 * server stand-in, and plays the steps given in -Dsteps, separated by ';':
 *   x,y          a tap at x,y on the current screen (the game's view or a layout)
 *   IdName=text  text typed into the layout field with that id
 * After the start and after each step it draws the frames the game asks for, writes the screen to
 * target/screens/NN.png and prints the step, Mode, toasts and started intents.
 *   mvn -q test -Dtest=Launch -Dsteps="400,240;300,150"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Launch {
	/**
	 * The cap stops the loop when a view keeps asking for frames forever.
	 */
	static final int MAX_FRAMES = 400;

	MainActivity activity;
	int screen = 0, toasts = 0;

	/** The game's server stand-in on a loopback port, written into the "PHPPath" setting. */
	static GameServer host(Context context) throws Exception {
		GameServer server = GameServer.start();
		// Written before the activity is built, so the game reads this server's address at start.
		context.getSharedPreferences("Champions", Context.MODE_PRIVATE).edit().putString("PHPPath", server.url()).commit();
		// Every MediaPlayer data source reports a 1000 ms length and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		return server;
	}

	/** Draws frames while the game's view asks for another one; returns the last frame. */
	static Bitmap frames(MainActivity a) {
		View root = a.getWindow().getDecorView();
		Bitmap bm = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		for (int i = 0; i < MAX_FRAMES; i++) {
			// Running the main looper first lets posted work and invalidations happen before the
			// draw.
			shadowOf(Looper.getMainLooper()).idle();
			root.draw(new Canvas(bm));
			// Stops once the game's view is detached, or it has drawn without asking again.
			if (!(a.myview2.getParent() != null && a.myview2.isDirty())) break;
		}
		return bm;
	}

	/** A tap at x,y: touch events on the game's view, a click on the layout view found there. */
	static void tap(MainActivity a, float x, float y) {
		if (a.myview2.getParent() != null) {
			long t = SystemClock.uptimeMillis();
			// Down and up at the same point, 50 ms apart, form one tap.
			a.myview2.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
			a.myview2.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		} else {
			View v = hit(a.getWindow().getDecorView(), (int) x, (int) y);
			if (v != null && v.isEnabled()) v.performClick();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static View hit(View v, int x, int y) {
		Rect r = new Rect();
		if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			// Children are searched last first, because the last one drawn lies on top.
			for (int i = g.getChildCount() - 1; i >= 0; i--) {
				View c = hit(g.getChildAt(i), x, y);
				if (c != null) return c;
			}
		}
		// When no child takes the point, the group itself counts only if it is clickable.
		return v.isClickable() ? v : null;
	}

	static void type(MainActivity a, String idName, String text) {
		int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
		((EditText) a.findViewById(id)).setText(text);
	}

	void show(String step) throws Exception {
		save(frames(activity), step);
	}

	/** Writes the screen to target/screens/NN.png and prints the step, Mode, toasts and intents. */
	void save(Bitmap bm, String step) throws Exception {
		// Screens are numbered 00.png, 01.png and so on in step order.
		String name = String.format("%02d.png", screen++);
		try (FileOutputStream out = new FileOutputStream(new File("target/screens", name))) {
			bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		StringBuilder s = new StringBuilder(name + "  " + step + "  Mode=" + activity.Mode);
		// A toast is printed only if it is new since the last save.
		if (ShadowToast.shownToastCount() > toasts) s.append("  toast: ").append(ShadowToast.getTextOfLatestToast());
		toasts = ShadowToast.shownToastCount();
		// Started intents are drained, so each one is printed once.
		for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity())
			s.append("  intent: ").append(i.getAction()).append(' ').append(i.getData());
		System.out.println(s);
	}

	@Test
	@SuppressWarnings("removal")
	public void run() throws Exception {
		GameServer server = host(RuntimeEnvironment.getApplication());
		try {
			// a tap on Exit would end the JVM and with it the host: it ends the run instead
			System.setSecurityManager(new SecurityManager() {
				@Override
				public void checkExit(int status) {
					throw new SecurityException("the game closes here (System.exit)");
				}

				@Override
				public void checkPermission(Permission perm) {
				}
			});
		} catch (UnsupportedOperationException e) {
			System.out.println("(this JDK cannot guard System.exit: do not tap Exit)");
		}
		try {
			ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
			activity = c.get();
			View root = activity.getWindow().getDecorView();
			// Drawn before the looper runs, so it shows the splash.
			Bitmap first = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(first));
			File dir = new File("target/screens");
			dir.mkdirs();
			for (File f : dir.listFiles()) f.delete();
			save(first, "splash");
			show("start");
			String steps = System.getProperty("steps", "");
			for (String step : steps.split(";")) {
				step = step.trim();
				if (step.isEmpty()) continue;
				int eq = step.indexOf('=');
				// eq > 0, so a step beginning with '=' is read as a tap, not as typing.
				if (eq > 0) {
					type(activity, step.substring(0, eq).trim(), step.substring(eq + 1));
				} else {
					String[] xy = step.split(",");
					try {
						tap(activity, Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
					} catch (SecurityException e) {
						System.out.println(step + "  " + e.getMessage() + ": the run ends");
						return;
					}
				}
				show(step);
			}
		} finally {
			System.setSecurityManager(null);
			server.stop();
		}
	}
}
