/*
 * Drives the game through Robolectric: each test builds MainActivity, taps its view or layout
 * buttons by screen coordinates, and checks Mode, the view's arrays and the static state in GAMES
 * and XXX0 against a GameServer started on a local port. setUp starts that server through
 * Launch.host, which writes its address into the Champions preferences, and resets the static
 * licence and account state; tearDown stops it. The helpers build on each other: start builds the
 * activity and draws frames, play adds the Ok tap that begins a level-1 game, and solveColour,
 * solveLevel and solveGame write finished boards straight into the view's arrays instead of moving
 * pieces. Several tests also call GAMES and XXX0 server methods directly to seed accounts or to
 * read back what the game sent.
 */
package ru.solberen.parquet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.SoundPool;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.function.IntPredicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ru.solberen.server.GameServer;
import ru.solberen.units.GAMES;
import ru.solberen.units.XXX0;

/** The game, played through its own view and layouts against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MainActivityTest {
	/**
	 * One server per test; a test may stop it early to see how the game behaves with no
	 * connection.
	 */
	GameServer server;
	MainActivity a;
	MainActivity.GraphicsView v;

	@Before
	public void setUp() throws Exception {
		server = Launch.host(RuntimeEnvironment.getApplication());
		// GAMES is static and outlives an activity: each test starts unlicensed and logged out
		GAMES.LicStat = 2;
		GAMES.LicOnLine = false;
		// A fresh user has an empty Nick and Pw, and GAMES.Ac sends these two fields with every
		// account call, so no account is logged in until a test or the saved Account preferences
		// set one.
		GAMES.AcUser = new GAMES.TDiDUser();
		XXX0.AcGame = new XXX0.TAcGame();
		// Set here as well as in the preferences so that direct GAMES calls made before the
		// activity exists, as in account, reach the same server.
		GAMES.PHPPath = server.url();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	// ---------------------------------------------------------------- helpers

	SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Builds the game: splash, then the licence screen. */
	Bitmap start() {
		// setup() runs the activity through create, start and resume; frames then idles the main
		// looper and redraws until the game view stops asking, so the splash has ended when start
		// returns.
		a = Robolectric.buildActivity(MainActivity.class).setup().get();
		v = a.myview2;
		return Launch.frames(a);
	}

	/** Start and "Ok": the game screen with a new level-1 game. */
	void play() {
		start();
		// The centre of the 800 by 480 landscape screen, where the licence screen's Ok sits.
		tap(400, 240);
	}

	Bitmap tap(float x, float y) {
		Launch.tap(a, x, y);
		return Launch.frames(a);
	}

	void menu(int button) {
		// Buttons 1 to 4 are the left column at x 80 and 5 to 8 the right one at x 718, 60 pixels
		// apart from y 32: menu(6) taps 718,92 and menu(8) taps 718,212.
		tap(button <= 4 ? 80 : 718, 32 + 60 * ((button - 1) % 4));
	}

	void cell(int i, int j) {
		// Column j gives x and row i gives y, each aimed at the cell's middle: with LL 5 and KV
		// 40, cell(2,3) would tap aPole+105, bPole+65.
		tap(v.aPole + v.LL + (j - 1) * v.KV + v.KV / 2, v.bPole + v.LL + (i - 1) * v.KV + v.KV / 2);
	}

	void centre(int a1, int b1, int c1, int d1) {
		// Float division keeps the half pixel: a box from 10 to 31 is tapped at 20.5.
		tap((a1 + c1) / 2f, (b1 + d1) / 2f);
	}

	void click(int id) {
		Launch.tap(a, 0, 0);	// nothing there: lets the layout settle
		View b = a.findViewById(id);
		// A disabled button is skipped without failing; the test's next assertions show that
		// nothing happened.
		if (b.isEnabled()) b.performClick();
		Launch.frames(a);
	}

	/** Clicks the layout button with that text (the show/hide and key buttons have no id). */
	void clickText(String text) {
		// Depth-first search; the first button with exactly that text wins.
		Button b = find(a.getWindow().getDecorView(), text);
		assertNotNull(text, b);
		b.performClick();
		Launch.frames(a);
	}

	static Button find(View w, String text) {
		if (w instanceof Button && ((Button) w).getText().toString().equals(text)) return (Button) w;
		if (w instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) w).getChildCount(); i++) {
				Button b = find(((ViewGroup) w).getChildAt(i), text);
				if (b != null) return b;
			}
		return null;
	}

	void type(int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	String str(String name) {
		// Text resources carry the language number as a suffix, so with W_L 0 the name "L_AcWr5_"
		// reads resource L_AcWr5_0.
		return a.getString(a.getResources().getIdentifier(name + a.W_L, "string", a.getPackageName()));
	}

	boolean played(int raw) throws Exception {
		// Sounds is private in MainActivity and is read by reflection; the SoundPool shadow
		// records which raw resources were played.
		Field f = MainActivity.class.getDeclaredField("Sounds");
		f.setAccessible(true);
		return shadowOf((SoundPool) f.get(a)).wasResourcePlayed(raw);
	}

	/** The board cells whose value passes the test. */
	static int count(byte[][] board, IntPredicate test) {
		int n = 0;
		// Only rows 1 to 8 and columns 1 to 10 are counted; index 0 of each array is left out.
		for (int i = 1; i <= 8; i++)
			for (int j = 1; j <= 10; j++) if (test.test(board[i][j])) n++;
		return n;
	}

	Intent started() {
		return shadowOf(a).getNextStartedActivity();
	}

	/** Lays every piece cell of the current colour inside its region, as a finished colour. */
	void solveColour() {
		for (int i = 1; i <= 8; i++)
			for (int j = 1; j <= 10; j++) {
				// A cell gets 1 where CC holds the current colour and 0 elsewhere, and B0 is
				// cleared, which the game then takes as that colour finished.
				v.A0[i][j] = (byte) (v.CC[i][j] == v.NColor ? 1 : 0);
				v.B0[i][j] = 0;
			}
		// invalidate makes frames draw at least once, so the game notices the new board.
		v.invalidate();
		Launch.frames(a);
	}

	/** Finishes colours and taps the field for the next one, until the level is done. */
	void solveLevel() {
		int level = a.Level;
		// Ends when Level changes or Konez turns nonzero; after each finished colour Pause is at
		// least 1 and a tap on the field brings the next colour.
		while (a.Level == level && v.Konez == 0) {
			solveColour();
			if (v.Pause >= 1 && v.Konez == 0) centre(v.aPole, v.bPole, v.cPole, v.dPole);
		}
	}

	void solveGame() {
		while (v.Konez == 0) solveLevel();
		Launch.frames(a);
	}

	/** Creates an account on the server through the client and saves it on the device. */
	void account(String nick, String pw) {
		GAMES.TDiDUser u = new GAMES.TDiDUser();
		u.Nick = nick; u.Pw = pw; u.EMail = nick + "@mail.example"; u.City = "Tver"; u.Country1 = "Russia";
		// Created straight on the server with the test's own call; ResultPOST "0" means created.
		GAMES.UsersCreateAc(u);
		assertEquals("0", GAMES.ResultPOST);
		// Saved as the Account preferences so that the next start logs this account in by itself.
		prefs("Account").edit().putString("Nick", nick).putString("Pw", pw).commit();
	}

	// ---------------------------------------------------------------- 1. start

	@Test
	public void startShowsSplashThenTheLicenceScreenThenANewGame() {
		a = Robolectric.buildActivity(MainActivity.class).setup().get();
		v = a.myview2;
		// Right after setup, before any frame is drawn, the splash is still up.
		assertTrue(v.PleaseWait);
		Bitmap screen = Launch.frames(a);
		assertFalse(v.PleaseWait);
		assertEquals(-1, a.Mode);
		// the stand-in sells no licence: demo, with the red strip at the top
		assertEquals(3, GAMES.LicStat);
		assertTrue(GAMES.Demo);
		// The pixel at 20,40 lies in the strip drawn for the demo.
		assertEquals(Color.argb(255, 255, 100, 100), screen.getPixel(20, 40));
		assertTrue(GAMES.ShowAdv);
		assertEquals(100, GAMES.Price);
		GAMES.ServerReadStat();
		assertEquals(1, GAMES.Stat1);

		// A tap on that strip starts a browser intent for the licence page read from the server.
		tap(400, 40);
		assertEquals(GAMES.LinkPay, started().getDataString());

		tap(400, 240);
		assertEquals(3, a.Mode);
		assertEquals(1, a.Level);
		// Lines starts at 10000 and loses one for each move.
		assertEquals(10000, v.Lines);
		assertEquals(1, v.NColor);
		assertEquals("the first colour's pieces", 3, count(v.B0, c -> c != 0));
	}

	// ---------------------------------------------------------------- 2. play

	@Test
	public void selectMoveRejectAndTurnAPiece() throws Exception {
		play();
		int pi = 0, pj = 0;
		// The loops run backwards, so the last assignment is the top-most, left-most cell holding
		// a piece.
		for (int i = 8; i >= 1; i--)
			for (int j = 10; j >= 1; j--) if (v.A0[i][j] != 0) {pi = i; pj = j;}
		cell(pi, pj);
		assertNotEquals(0, v.IMet);
		cell(pi, pj);
		assertEquals("a second tap deselects", 0, v.IMet);
		// Selected a third time so the rest of the test moves this piece.
		cell(pi, pj);
		byte piece = v.KMet;

		// A rejected move plays the down sound, counts no move and keeps the piece selected.
		cell(8, 10);	// no piece fits in the corner
		assertTrue(played(R.raw.down));
		assertEquals(0, v.Moves);
		assertEquals(piece, v.KMet);

		// After the move the piece's four cells hold its number, and IMet, JMet name the target
		// cell.
		cell(5, 7);
		assertFalse(v.Move);
		assertEquals(1, v.Moves);
		assertEquals(9999, v.Lines);
		assertEquals(5, v.IMet);
		assertEquals(7, v.JMet);
		assertEquals(4, count(v.A0, c -> c == piece));

		byte shape = v.LMet;
		// Either the piece can turn at its place or it is shape 3, the square, which does not
		// turn.
		assertTrue(v.Rotate(v.IMet, v.JMet, v.KMet, false) | shape == 3);
		centre(v.aRotate, v.bRotate, v.cRotate, v.dRotate);
		assertEquals(2, v.Moves);
		assertEquals(9998, v.Lines);
		if (shape != 3) assertNotEquals(shape, v.LMet);
	}

	/** Cells (row, column) of the 19 shapes, by shape code, as a landing piece fills them. */
	static final String[] SHAPES = ("00010203 00102030 00100111 00010212 01112120 00101112 00100120 00100102 00011121"
			+ " 10111202 00102021 01101112 00101120 00011102 10011121 00011112 10011120 10011102 00101121").split(" ");

	/**
	 * Each shape is eight digits, four cells of row and column offsets: "00100111" is (0,0),
	 * (1,0), (0,1), (1,1), the square of code 3.
	 */
	static int d(String shape, int k) {
		return shape.charAt(k) - '0';
	}

	@Test
	public void turningKeepsEveryShapeWholeInItsColour() {
		play();
		for (int code = 1; code <= 19; code++) {
			if (code == 3) continue;	// the square does not turn
			// The whole board, index 0 included, is cleared so only the shape under test is on it.
			for (int i = 0; i <= 8; i++)
				for (int j = 0; j <= 10; j++) {v.A0[i][j] = 0; v.B0[i][j] = 0; v.C0[i][j] = 0;}
			v.IMet = 0;
			String s = SHAPES[code - 1];
			for (int k = 0; k < 8; k += 2) {
				v.A0[4 + d(s, k)][4 + d(s, k + 1)] = 9;
				v.C0[4 + d(s, k)][4 + d(s, k + 1)] = v.NColor;
			}
			// The shape code is stored at the shape's origin 4,4, and the tap goes to its first
			// cell.
			v.B0[4][4] = (byte) code;
			cell(4 + d(s, 0), 4 + d(s, 1));
			assertEquals(code, v.LMet);
			centre(v.aRotate, v.bRotate, v.cRotate, v.dRotate);
			assertNotEquals(code, v.LMet);
			String t = SHAPES[v.LMet - 1];
			for (int k = 0; k < 8; k += 2) {
				// The turned shape is checked cell by cell from its new origin IMet, JMet against
				// its own entry in SHAPES.
				assertEquals("shape " + code, 9, v.A0[v.IMet + d(t, k)][v.JMet + d(t, k + 1)]);
				assertEquals("shape " + code, v.NColor, v.C0[v.IMet + d(t, k)][v.JMet + d(t, k + 1)]);
			}
			assertEquals("shape " + code + " leaves no colour behind", 4, count(v.C0, c -> c != 0));
		}
	}

	@Test
	public void coloursLevelsTheAdAndGameOverInTheDemo() throws Exception {
		play();
		solveColour();
		// Pause 1 means a colour is done and the game waits for a tap on the field.
		assertEquals(1, v.Pause);
		centre(v.aPole, v.bPole, v.cPole, v.dPole);
		assertEquals("next colour", 2, v.NColor);
		assertEquals(0, v.Pause);

		solveLevel();
		assertEquals(2, a.Level);
		// The advert is shown as a toast on the step from level 1 to 2.
		assertEquals("the ad on the step to level 2", "Advertisement", ShadowToast.getTextOfLatestToast());
		solveGame();
		assertEquals(5, a.Level);
		assertEquals(1, a.KONEZ);
		assertTrue(v.Win);
		assertEquals("the demo stays on the board", 3, a.Mode);
		GAMES.ServerReadStat();
		// The finished game was counted in picture set 1 on the server.
		assertEquals(1, GAMES.Stat[1]);

		// a new game, and no ad for the test player
		a.NewName = "Test-Player";
		int toasts = ShadowToast.shownToastCount();
		menu(1);
		assertEquals(0, v.Konez);
		solveLevel();
		assertEquals(2, a.Level);
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	// ---------------------------------------------------------------- 3, 15. menu, back key

	@Test
	public void menuButtonsStartPictureSetsAndBackIsIgnored() {
		play();
		for (int set = 1; set <= 3; set++) {
			// Moves is set beforehand so the check below proves each new game resets it.
			v.Moves = 7;
			menu(set);
			assertEquals(set, a.ModeX);
			assertEquals(3, a.Mode);
			assertEquals(1, a.Level);
			assertEquals(0, v.Moves);
		}
		// Back is consumed: onKeyDown returns true and the activity keeps running.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(a.isFinishing());
	}

	// ---------------------------------------------------------------- 4, 13. full version, rated game

	@Test
	public void fullVersionGameOverAsksTheNameAndFillsTheTables() {
		GAMES.LicStat = 0;	// the full version, by the test's own call
		play();
		assertFalse(GAMES.Demo);
		solveGame();
		assertEquals(5, a.Mode);
		// The first press of button1 shows the name field; the second press takes the name.
		click(R.id.button1);
		assertEquals(View.VISIBLE, a.findViewById(R.id.EditText).getVisibility());
		type(R.id.EditText, "Bob Z!");
		click(R.id.button1);
		assertEquals(2, a.Mode);
		// The space in "Bob Z!" becomes an underscore.
		assertEquals("Bob_Z!", a.NewName);
		assertEquals("Bob_Z!", v.Cham[1][1]);
		assertEquals("Bob_Z!", prefs("Champions").getString("Cham01_Name", ""));
		tap(400, 240);
		assertEquals(6, a.Mode);
		assertEquals(6, a.KONEZ);
		// The result went to the world table and took first place there.
		assertEquals("1", GAMES.WTPlaceX);
		tap(400, 240);
		assertEquals(3, a.Mode);

		// a name of one character becomes the default name
		menu(1);
		solveGame();
		click(R.id.button1);
		type(R.id.EditText, "A");
		click(R.id.button1);
		// A one-character name is replaced by "Newbie", and the earlier champion moves to second
		// place.
		assertEquals("Newbie", v.Cham[1][1]);
		assertEquals("Bob_Z!", v.Cham[2][1]);
	}

	@Test
	public void ratedGameCountsAtStartRaisesTheRatingAtTheEndAndPaysDiDs() {
		GAMES.LicStat = 0;
		account("Alice", "secret1");
		play();
		// The saved account logged in at start with rated games switched on.
		assertEquals("logged in from the device, rated games open", 3, GAMES.AcOpen);
		menu(1);
		assertTrue(GAMES.AcGameOn);
		XXX0.UsersReadGameXXX("Alice", "secret1", GAMES.AcGameID);
		// The rated game is counted as soon as it starts, with rating 0 until it ends.
		assertEquals(1, XXX0.AcGame.Kon);
		assertEquals(0, XXX0.AcGame.Rating, 1e-9);

		solveGame();
		assertFalse(GAMES.AcGameOn);
		XXX0.UsersReadGameXXX("Alice", "secret1", GAMES.AcGameID);
		assertEquals(10000, XXX0.AcGame.Rating, 1e-9);
		assertEquals(10000, XXX0.AcGame.Best);

		click(R.id.button1);
		type(R.id.EditText, "Alice");
		click(R.id.button1);
		tap(400, 240);
		assertEquals("1", GAMES.WTPlaceX);
		// R04 holds the DiDs balance, raised by the first-place bonus.
		assertEquals(XXX0.Bonus1, GAMES.AcUser.R04);
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(XXX0.Bonus1 + " DiDs!!!"));
		v.invalidate();
		Launch.frames(a);	// the result page drawn again sends and pays nothing more
		// Table 2 still holds a single result, so the redraw sent nothing again.
		assertEquals("1", GAMES.ServerReadKols(2));
		GAMES.UsersReadDiDs();
		assertEquals(String.valueOf(XXX0.Bonus1), GAMES.ResultPOST);
		tap(400, 240);

		menu(2);	// the second game lowers the mean result
		XXX0.UsersReadGameXXX("Alice", "secret1", GAMES.AcGameID);
		assertEquals(2, XXX0.AcGame.Kon);
		// The second game counts with result 0 when it starts, so the mean is (10000 + 0) / 2 =
		// 5000, while Best keeps 10000.
		assertEquals(5000, XXX0.AcGame.Rating, 1e-9);
		assertEquals(10000, XXX0.AcGame.Best);
	}

	// ---------------------------------------------------------------- 5. top 3

	@Test
	public void topThreeComesFromTheSavedChampions() {
		// Saved scores are strings; the view reads them as numbers, as Scores[2] shows.
		prefs("Champions").edit().putString("Cham01_Name", "Ann").putString("Cham01_Score", "9000")
				.putString("Cham02_Name", "Ben").putString("Cham02_Score", "8000").commit();
		play();
		menu(5);
		assertEquals(2, a.Mode);
		assertEquals("Ann", v.Cham[1][1]);
		assertEquals(8000, v.Scores[2]);
		// A champion slot with nothing saved shows "Unknown".
		assertEquals("Unknown", v.Cham[3][1]);
		tap(400, 240);
		assertEquals(3, a.Mode);
	}

	// ---------------------------------------------------------------- 6, 9. world top ten, statistics

	@Test
	public void worldTopTenReadsTheServerTable() {
		play();
		// Written with the test's own calls; Lee's 9700 should rank above Kim's 9500.
		GAMES.ServerWriteRes("Kim", "Korea", "Seoul", "W", 9500, "#", "#");
		GAMES.ServerWriteRes("Lee", "Korea", "Busan", "M", 9700, "#", "#");
		menu(6);
		assertEquals(7, a.Mode);
		assertTrue(GAMES.WTGood);
		assertEquals("Lee", GAMES.WTNick[1]);
		assertEquals("9500", GAMES.WTScore[2]);
		// Places with no result keep "#".
		assertEquals("#", GAMES.WTNick[3]);
		assertEquals("2", GAMES.ServerReadKols(2));
		tap(400, 240);
		assertEquals(3, a.Mode);
	}

	@Test
	public void statisticsAndOneLike() throws Exception {
		play();
		menu(8);
		centre(v.aStat, v.bStat, v.cStat, v.dStat);
		assertEquals(15, a.Mode);
		assertEquals(1, GAMES.Stat1);
		assertEquals(0, GAMES.Stat3);
		centre(v.aBtnLike, v.bBtnLike, v.cBtnLike, v.dBtnLike);
		assertTrue(v.OWasLike);
		assertTrue(played(R.raw.chpok));
		assertEquals("1", prefs("Champions").getString("OWasLike", ""));
		// The second tap on Like sends nothing: the server still counts one like.
		centre(v.aBtnLike, v.bBtnLike, v.cBtnLike, v.dBtnLike);
		GAMES.ServerReadStat();
		assertEquals("one like only", 1, GAMES.Stat3);
		// The like was sent with the player's name, here the default "Newbie".
		assertEquals("Newbie", GAMES.Stat4);
		tap(20, 20);
		assertEquals(4, a.Mode);
	}

	@Test
	public void withoutTheServerTablesSayNoConnectAndTheLikeFails() throws Exception {
		play();
		// The world-table page still opens, but WTGood stays false and the like fails with the
		// down sound.
		server.stop();
		menu(6);
		assertEquals(7, a.Mode);
		assertFalse(GAMES.WTGood);
		tap(400, 240);
		menu(8);
		centre(v.aStat, v.bStat, v.cStat, v.dStat);
		centre(v.aBtnLike, v.bBtnLike, v.cBtnLike, v.dBtnLike);
		assertFalse(v.OWasLike);
		assertTrue(played(R.raw.down));
	}

	// ---------------------------------------------------------------- 7. options

	@Test
	public void optionsSwitchLanguageAndSoundAndKeepThem() {
		play();
		// A copy of the menu's bitmap, to show it is drawn again after the language changes.
		Bitmap menuBefore = v.BMBGAll.copy(Bitmap.Config.ARGB_8888, false);
		menu(7);
		assertEquals(8, a.Mode);
		centre(v.aFlag, v.bFlag, v.cFlag, v.dFlag);
		assertEquals(1, a.W_L);
		assertEquals("1", prefs("Champions").getString("Lang", ""));
		centre(v.aSound, v.bSound, v.cSound, v.dSound);
		assertFalse(v.O_SoundW);
		assertEquals("0", prefs("Champions").getString("Sound", ""));
		tap(400, 450);
		assertEquals(3, a.Mode);
		assertFalse("the menu is drawn again in Russian", v.BMBGAll.sameAs(menuBefore));

		// Nine more changes after the first: the tenth brings W_L back to 0.
		for (int i = 2; i <= 10; i++) {
			menu(7);
			centre(v.aFlag, v.bFlag, v.cFlag, v.dFlag);
			tap(400, 450);
		}
		assertEquals("ten languages, then English again", 0, a.W_L);
		menu(7);
		centre(v.aFlag, v.bFlag, v.cFlag, v.dFlag);
		// A new activity reads the language and sound settings from the Champions preferences.
		start();
		assertEquals("loaded at the next start", 1, a.W_L);
		assertFalse(v.O_SoundW);
	}

	// ---------------------------------------------------------------- 8. about

	@Test
	public void aboutOpensLinksPagesDemoModeAndTheSecret() {
		play();
		menu(8);
		assertEquals(4, a.Mode);
		tap(400, (v.bAbLink3 + v.dAbLink3) / 2f);
		// Which of the two links the third line opens depends on N_Link.
		assertEquals(v.N_Link == 2 ? v.L_Link21 : v.L_Link11, started().getDataString());
		centre(v.aThank, v.bThank, v.cThank, v.dThank);
		assertEquals(GAMES.LinkYandex, started().getDataString());
		centre(v.aHelp, v.bHelp, v.cHelp, v.dHelp);
		assertEquals(v.LinkHelp, started().getDataString());
		assertEquals(4, a.Mode);

		GAMES.DiDKey = "ABCD";
		// Nineteen taps are one short; leaving the page starts the count again.
		for (int i = 1; i <= 19; i++) centre(v.aAbCap, v.bAbCap, v.cAbCap, v.dAbCap);
		tap(400, 450);	// a tap elsewhere leaves the page and starts the count again
		menu(8);
		centre(v.aAbCap, v.bAbCap, v.cAbCap, v.dAbCap);
		assertEquals("Newbie", a.NewName);
		// Twenty taps in a row switch to the test player, clear the key, set the demo state and
		// save the name.
		for (int i = 2; i <= 20; i++) centre(v.aAbCap, v.bAbCap, v.cAbCap, v.dAbCap);
		assertEquals("Test-Player", a.NewName);
		assertEquals("", GAMES.DiDKey);
		assertEquals(3, GAMES.LicStat);
		assertEquals("Test-Player", prefs("Champions").getString("WTName", ""));

		// Each tap on the firm name returns to the game and moves Secret through 1, 2 and back to
		// 0.
		centre(v.aAbFirma, v.bAbFirma, v.cAbFirma, v.dAbFirma);
		assertEquals(3, a.Mode);
		assertEquals(1, v.Secret);
		menu(8);
		centre(v.aAbFirma, v.bAbFirma, v.cAbFirma, v.dAbFirma);
		assertEquals(2, v.Secret);
		menu(8);
		centre(v.aAbFirma, v.bAbFirma, v.cAbFirma, v.dAbFirma);
		assertEquals(0, v.Secret);
	}

	// ---------------------------------------------------------------- 10. licence key

	@Test
	public void licenceKeyPageShowsAndCopiesTheCodeAndRefusesAWrongKey() throws Exception {
		play();
		menu(8);
		centre(v.aKeyL, v.bKeyL, v.cKeyL, v.dKeyL);
		assertEquals(16, a.Mode);
		clickText("Ok");
		// The device code is a hash of the game number and imei, shown as hex groups split by
		// dashes.
		assertEquals(GAMES.IMEIToCode1(GAMES.imei), text(R.id.EditText01));
		assertEquals("Demo-version", text(R.id.TextView03));
		click(R.id.button2);
		ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(GAMES.IMEIToCode1(GAMES.imei), clip.getText().toString());
		// This has the 14-character shape of a device code; a key made by Cod1ToCode2 has 19
		// characters, four groups of four, so it cannot match.
		type(R.id.EditText02, "1234-5678-9ABC");
		clickText("Ok");
		assertEquals(4, a.Mode);
		assertEquals("a wrong key is cleared", "", GAMES.DiDKey);
		assertEquals("", prefs("Champions").getString("DiDKey", "x"));
		assertTrue(GAMES.Demo);
		assertTrue(played(R.raw.demoli));
	}

	// ---------------------------------------------------------------- 11. account club, page 1

	void accountPage() {
		menu(8);
		centre(v.aAcc, v.bAcc, v.cAcc, v.dAcc);
		assertEquals(21, a.Mode);
		clickText("Account club");
	}

	void form(String nick, String pw, String mail, String city, String country) {
		type(R.id.EditTextA1, nick);
		type(R.id.EditTextA2, pw);
		type(R.id.EditTextA3, mail);
		type(R.id.EditTextA4, city);
		type(R.id.EditTextA5, country);
	}

	@Test
	public void accountCreationChecksEveryField() {
		play();
		accountPage();
		assertEquals(View.VISIBLE, a.findViewById(R.id.EditTextA1).getVisibility());
		assertEquals("Members: 0", text(R.id.TextViewA1));
		// The last item of each row is the message resource expected: a Cyrillic nick, a password
		// shorter than MinPw 4, an e-mail without '@', an empty city and an empty country.
		String[][] bad = {
				{"Иван", "secret1", "ivan@mail.example", "Tver", "Russia", "L_AcWr5_"},
				{"Ivan", "abc", "ivan@mail.example", "Tver", "Russia", "L_AcWr4_"},
				{"Ivan", "secret1", "ivan.mail.example", "Tver", "Russia", "L_AcWr3_"},
				{"Ivan", "secret1", "ivan@mail.example", "", "Russia", "L_AcWr2_"},
				{"Ivan", "secret1", "ivan@mail.example", "Tver", "", "L_AcWr1_"}};
		for (String[] f : bad) {
			form(f[0], f[1], f[2], f[3], f[4]);
			click(R.id.buttoncreate);
			assertEquals(f[5], str(f[5]), text(R.id.TextViewMes));
			assertEquals(1, GAMES.AcOpen);
		}
		// Cyrillic is refused in the nick but accepted in city and country.
		form("Ivan", "secret1", "ivan@mail.example", "Тверь", "Россия");
		click(R.id.buttoncreate);
		assertEquals(str("L_AcCreateY_"), text(R.id.TextViewMes));
		assertEquals(2, GAMES.AcOpen);
		assertEquals("Log Out", text(R.id.buttonexit));
		assertEquals("Members: 1", text(R.id.TextViewA1));

		click(R.id.buttonexit);
		assertEquals(1, GAMES.AcOpen);
		// The same nick with other details is refused as taken.
		form("Ivan", "other12", "ivan2@mail.example", "Tver", "Russia");
		click(R.id.buttoncreate);
		assertEquals(str("L_AcEstNick_"), text(R.id.TextViewMes));
		assertEquals(1, GAMES.AcOpen);
	}

	@Test
	public void accountLogInOutSaveDeleteAndRatedGamesBox() {
		GAMES.LicStat = 0;
		play();
		GAMES.TDiDUser u = new GAMES.TDiDUser();
		u.Nick = "Olga"; u.Pw = "pass99"; u.EMail = "olga@mail.example"; u.City = "Omsk"; u.Country1 = "Russia";
		GAMES.UsersCreateAc(u);
		accountPage();
		form("Olga", "wrong9", "", "", "");
		// While logged out this button logs in with the nick and password fields.
		click(R.id.buttonexit);
		assertEquals(str("L_AcEnterErr_"), text(R.id.TextViewMes));
		assertEquals(1, GAMES.AcOpen);
		type(R.id.EditTextA2, "pass99");
		click(R.id.buttonexit);
		assertEquals(2, GAMES.AcOpen);
		assertEquals("Omsk", text(R.id.EditTextA4));

		// The check box switches rated games: AcOpen 3 on, 2 off.
		click(R.id.checkBox1);
		assertEquals(3, GAMES.AcOpen);
		click(R.id.checkBox1);
		assertEquals(2, GAMES.AcOpen);

		click(R.id.buttonsave);
		assertEquals("Olga", prefs("Account").getString("Nick", ""));
		// Save is disabled once the account is saved; delete clears it from the device.
		assertFalse(a.findViewById(R.id.buttonsave).isEnabled());
		click(R.id.buttondelete);
		assertEquals("", prefs("Account").getString("Nick", "x"));
		// Saved again so the restart below can log in from the device.
		click(R.id.buttonsave);

		click(R.id.buttonexit);
		assertEquals(1, GAMES.AcOpen);
		assertEquals("Log In", text(R.id.buttonexit));
		clickText("Account club");
		assertEquals(4, a.Mode);

		// The static user is cleared so the login at start must come from the saved preferences.
		GAMES.AcUser = new GAMES.TDiDUser();
		start();	// the saved account logs in by itself
		assertEquals("Olga", GAMES.AcUser.Nick);
		assertEquals(3, GAMES.AcOpen);
	}

	// ---------------------------------------------------------------- 12. account pages 2-4

	@Test
	public void accountPagesRecordTopTenAndDiDs() {
		account("Petr", "pw1234");
		XXX0.TAcGame g = new XXX0.TAcGame();
		g.Kon = 2; g.Best = 9000; g.Rating = 4500;
		// A game record written straight to the server for the account page to read back.
		XXX0.UsersSaveGameXXX("Petr", "pw1234", "xxxpa", g);
		play();
		assertEquals(2, GAMES.AcOpen);
		accountPage();
		click(R.id.buttonA2);
		assertEquals(22, a.Mode);
		assertEquals(2, XXX0.AcGame.Kon);
		// The only rated player of this game takes place 1.
		assertEquals(1, XXX0.AcGame.Place);

		centre(v.aBtnNe, v.bBtnNe, v.cBtnNe, v.dBtnNe);
		assertEquals(23, a.Mode);
		assertEquals("Petr", GAMES.AcTop10[1].Nick);
		assertEquals(4500, GAMES.AcTop10[1].Rating, 1e-9);
		assertEquals("", GAMES.AcTop10[2].Nick);

		centre(v.aBtnNe, v.bBtnNe, v.cBtnNe, v.dBtnNe);
		assertEquals(24, a.Mode);
		centre(v.aAcDiDs1, v.bAcDiDs1, v.cAcDiDs1, v.dAcDiDs1);
		ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clipboard gets the nick, '#' and the localised request text.
		assertEquals("Petr#" + str("L_AcDiDsAdd_"), clip.getText().toString());
		assertEquals(GAMES.LinkYandex, started().getDataString());

		GAMES.AcUser.R04 = GAMES.Price;	// as if the wallet were full: the licence server still refuses
		centre(v.aAcDiDs2, v.bAcDiDs2, v.cAcDiDs2, v.dAcDiDs2);
		assertEquals("No Connect!", ShadowToast.getTextOfLatestToast());
		assertFalse(GAMES.LicOnLine);
		// After the refused purchase the balance is read back from the server as 0.
		assertEquals(0, GAMES.AcUser.R04);
		GAMES.UsersReadDiDs();
		assertEquals("nothing spent", "0", GAMES.ResultPOST);

		centre(v.aBtnPr, v.bBtnPr, v.cBtnPr, v.dBtnPr);
		assertEquals(23, a.Mode);
		centre(v.aBtnAc, v.bBtnAc, v.cBtnAc, v.dBtnAc);
		assertEquals(4, a.Mode);
		centre(v.aAcc, v.bAcc, v.cAcc, v.dAcc);
		assertEquals("the account star reopens the last page", 23, a.Mode);
		centre(v.aBtnPr, v.bBtnPr, v.cBtnPr, v.dBtnPr);
		centre(v.aBtnPr, v.bBtnPr, v.cBtnPr, v.dBtnPr);
		assertEquals(21, a.Mode);
		// Page 21 shows the account layout, not the licence key layout.
		assertNull(a.findViewById(R.id.EditText01));
		assertNotNull(a.findViewById(R.id.EditTextA1));
	}
}
