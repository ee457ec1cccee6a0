/*
 * Runs a tile puzzle game on Android. Coloured four-cell pieces are moved and turned on an 8 by 10
 * board until every piece of the current colour lies on cells of the matching colour region. The
 * same code also draws menus, score tables, an options page, an about page and account pages.
 * MainActivity owns shared state such as Mode, KONEZ, MakePw and Ok12. The inner GraphicsView
 * reads that state in onDraw to choose the page to paint and changes it in onTouchEvent. The XML
 * button handlers change the same fields and then hand the screen back with
 * setContentView(myview2). Every page is drawn into one off-screen bitmap, and invalidate()
 * spreads multi-step work over several frames, while results of GAMES and XXX0 calls are read back
 * from their WTGood and ResultPOST fields.
 */
package ru.solberen.parquet;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.GAMES;
import ru.solberen.units.XXX0;

/**
 * Holds the game view and the score and option data it loads from and saves to the "Champions"
 * preferences file.
 */
//*******************************************************************************
public class MainActivity extends Activity {

	/**
	 * These widget fields are shared by the XML button handlers. Each handler looks its widgets up
	 * again with findViewById, because every setContentView call builds fresh views and a
	 * reference taken from an earlier layout would point at a view that is no longer shown.
	 */
	EditText Edit, Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;
	Button button1, button2,buttonA1,buttonA2,buttonA3,buttonA4;
	RadioButton Radio1,Radio2;
	GraphicsView myview2;
	ImageView ImageView1;
	TextView TextView1,TextView2,TextView3,TextView4,TextView5,TextView6,TextViewA,TextViewB;
	CheckBox CheckBox1;
	RadioGroup Radio;
	private MediaPlayer mediaPlayer,mediaPlayer2;
	/**
	 * Mode selects what onDraw paints and which taps onTouchEvent accepts. The values are: -1
	 * start screen, 0 error page, 2 top three, 3 game board with menu, 4 about page, 5 XML name
	 * entry after a game, 6 result page, 7 world top ten, 8 options, 12 and 13 password prompt, 15
	 * statistics, 16 key form, 17 key check, 21 account form, and 22 to 24 drawn account pages.
	 */
	byte Mode=1;
	/**
	 * Account page that the account star on the about page opens: 21 shows the XML account form,
	 * and 22 to 24 show the drawn account pages. The page arrows and the form's exit button keep
	 * it in step with Mode, so the star reopens the page last viewed.
	 */
	byte ModeAcc=21;
	/**
	 * Player name used for the top three, for the result upload and for the like. It is loaded
	 * from the preferences, replaced in the name entry, and cleaned of disallowed characters
	 * before use.
	 */
	String NewName="";
	/**
	 * One-shot request for the next board frame (Mode 3) to build a fresh random layout. DrawPage
	 * clears it once the layout is built, so setting it again starts a new level.
	 */
	boolean Nachalo1;
	/**
	 * Current level, from 1 to 5. A new game resets score and moves only at level 1, so later
	 * levels continue the earlier score. Generate indexes its start tables with this value, and
	 * those tables have room up to 5.
	 */
	int Level;
	/**
	 * Set to 1 on pause and to 2 on resume once the start screen is gone. It is reset to 0 on
	 * every touch of the view and by the key form.
	 */
	byte MyStop=0;
	/**
	 * Two-step toggle for the key form and the account form: 1 means the next press shows and
	 * fills the form, 2 means the next press reads or hides it. Opening either form sets it to 1
	 * first.
	 */
	byte Ok12=1;
	/**
	 * End-of-game stages, advanced in this order by OnMyButtonClick and DrawPage. The stages are:
	 * 0 idle, 1 game over and waiting for the first press, 2 name field shown, 3 name read and
	 * table to update, 4 table updated and result not sent, 5 clock shown before sending, 6 result
	 * sent.
	 */
	byte KONEZ=0;
	/**
	 * Password prompt stages: 0 none, 1 the next press shows the field, 2 the field is shown, 3
	 * the text has been read and is checked against the mode in Mode.
	 */
	byte MakePw=0;
	String Pw="";
	/**
	 * Game mode from 1 to 3. It picks the level pictures in DrawPage and the mode label in
	 * DrawTable, and it marks which statistic is sent at the end of a game.
	 */
	byte ModeX=1;
	SharedPreferences sPref;

	/**
	 * Effect pool with up to 10 streams on the music stream. Each S_ field holds the id that load
	 * returned, and Zv_Sound passes that id to play. SoundPool loads asynchronously, so an effect
	 * played right after start-up can be silent until its load has finished.
	 */
	private SoundPool Sounds;
	private int S_Chpok;
	private int S_Wall;
	//Music
	private int S_Click2;
	private int S_Down;
	private int S_Click1;
	private int S_Tada;
	private int S_Ston;
	private int S_Timer;
	private int S_OYes;
	private int S_HaHa;
	private int S_DemoLi;

	/**
	 * Allowed name characters, compared one character at a time by GoodSymbol and GoodSymbol2.
	 * This string holds the letters reported as code 1, WTSymbols2 those reported as code 2, and
	 * WTSymbols3 the digits and punctuation reported as code 3.
	 */
	String WTSymbols1="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	String WTSymbols2="\u0410\u0411\u0412\u0413\u0414\u0415\u0401\u0416\u0417\u0418\u0419\u041A\u041B\u041C\u041D\u041E\u041F\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042A\u042B\u042C\u042D\u042E\u042F\u0430\u0431\u0432\u0433\u0434\u0435\u0451\u0436\u0437\u0438\u0439\u043A\u043B\u043C\u043D\u043E\u043F\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044A\u044B\u044C\u044D\u044E\u044F";
	String WTSymbols3="0123456789_-().,?!@";
	/**
	 * Name used whenever a typed name is too short, or when the like upload has no usable
	 * character left after cleaning.
	 */
	String NAME0="Newbie";
	//WWW
	String COUNTRY0="Russia";
	String CITY0="Moscow";
	/**
	 * Shown in place of a place number or a list when the last GAMES call left WTGood false.
	 */
	String NOCONNECT0="No Connect";
	/**
	 * It picks both the caption and the flag, and LoadCaption handles only 0..9.
	 */
	// Current interface language index
	byte W_L=0;


	/**
	 * Loads every sound effect and starts the ad library. It then locks the screen to landscape
	 * with no title bar and installs one GraphicsView as the content. myview2 keeps that view so
	 * the XML handlers can hand the screen back to it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Sounds = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		S_Chpok=Sounds.load(this, R.raw.chpok, 1);
		S_Click1=Sounds.load(this, R.raw.click1, 1);
		S_Click2=Sounds.load(this, R.raw.click2, 1);
		S_Down=Sounds.load(this, R.raw.down, 1);
		S_HaHa=Sounds.load(this, R.raw.haha, 1);
		S_OYes=Sounds.load(this, R.raw.oyes, 1);
		S_Ston=Sounds.load(this, R.raw.ston, 1);
		S_Tada=Sounds.load(this, R.raw.tada, 1);
		S_Timer=Sounds.load(this, R.raw.timer, 1);
		S_Wall=Sounds.load(this, R.raw.wall, 1);
		S_DemoLi=Sounds.load(this, R.raw.demoli, 1);
		
	    // The listener is the field declared below. Field initializers run when the activity
	    // object is built, before onCreate, so it is already set here.
	    UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);
		
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// requestWindowFeature has to be called before setContentView; the platform throws if a
		// feature is requested after content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		GraphicsView myview = new GraphicsView(this);
		setContentView(myview);
		myview2=myview;

		// At this point the content is the GraphicsView, so these lookups run before any XML
		// layout is in place. The click handlers repeat them after each layout switch.
		button1=(Button) findViewById(R.id.button1);
		button2=(Button) findViewById(R.id.button2);
		Edit=(EditText) findViewById(R.id.EditText);
		Edit1=(EditText) findViewById(R.id.EditText01);
		Edit2=(EditText) findViewById(R.id.EditText02);
		ImageView1=(ImageView) findViewById(R.id.imageView1);
		TextView1=(TextView) findViewById(R.id.textView1);
		TextView2=(TextView) findViewById(R.id.textView2);
		TextView3=(TextView) findViewById(R.id.textView3);
		
		// Two players for longer tunes: mediaPlayer starts when a game is won, and mediaPlayer2
		// starts once when the menu is first drawn. onDestroy releases each one only if create
		// gave it a value.
		mediaPlayer = MediaPlayer.create (this, R.raw.zpaend);
		mediaPlayer2 = MediaPlayer.create (this, R.raw.zpabegin);

	}

	
	/**
	 * The ad callbacks are empty. The only ad logic is the readiness check before UnityAds.show,
	 * when the player moves from level 1 to level 2.
	 */
	private final UnityAdsListener unityAdsListener = new UnityAdsListener();
    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {
        }

        @Override
        public void onUnityAdsStart(String placementId) {
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        }
        
    }


	public void onStart() {

		super.onStart();
	}
	public void onStop() {

		super.onStop();
	}
	/**
	 * Frees the native audio resources held by the effect pool and by both players when the
	 * activity is destroyed.
	 */
	public void onDestroy() {
		super.onDestroy();
		Sounds.release();
		if (mediaPlayer != null) mediaPlayer.release();
		if (mediaPlayer2 != null) mediaPlayer2.release();

	}

	public void onPause() {
		super.onPause();
		MyStop=1;
	}


	/**
	 * While the start screen is up, Mode is -1, so MyStop is only marked as resumed (2) once the
	 * game has left that screen.
	 */
	public void onResume() {
		super.onResume();
		if (Mode>=0) MyStop=2;
	}

	/**
	 * The back key is swallowed. Returning true stops the default back handling, which would
	 * finish the activity, so leaving the game goes through the Exit button and System.exit.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	/**
	 * Returns true when S equals one character of any of the three allowed sets. S is compared
	 * whole, so a string of more than one character never matches. For example "_" gives true and
	 * "#" gives false. Every loop runs to its end, even after a match.
	 */
	public boolean GoodSymbol(String S)
	{
		boolean L=false;
		for (int i=1; i<=WTSymbols1.length(); i++)
		{
			if (S.equals(WTSymbols1.substring(i-1,i)))
				L=true;
		}

		for (int i=1; i<=WTSymbols2.length(); i++)
		{
			if (S.equals(WTSymbols2.substring(i-1,i)))
				L=true;
		}
		
		for (int i=1; i<=WTSymbols3.length(); i++)
		{
			if (S.equals(WTSymbols3.substring(i-1,i)))
				L=true;
		}
		
		return(L);
	}

	// 0 - not allowed, 1 - Latin letter, 2 - Cyrillic letter, 3 - digit or punctuation
	public byte GoodSymbol2(String S)
	{
		// The sets are checked in order and a later match would overwrite L. The three sets share
		// no character, so at most one assignment happens. For example "@" gives 3 and "#" gives
		// 0.
		byte L=0;
		for (int i=1; i<=WTSymbols1.length(); i++)
		{
			if (S.equals(WTSymbols1.substring(i-1,i)))
				L=1;
		}

		for (int i=1; i<=WTSymbols2.length(); i++)
		{
			if (S.equals(WTSymbols2.substring(i-1,i)))
				L=2;
		}
		
		for (int i=1; i<=WTSymbols3.length(); i++)
		{
			if (S.equals(WTSymbols3.substring(i-1,i)))
				L=3;
		}
		
		return(L);
	}

	/**
	 * One XML button in R.layout.main drives two flows: the name entry after a game, driven by
	 * KONEZ, and the password prompt, driven by MakePw. Each press advances one step. The first
	 * press shows the text field, and the second reads it, hides the keyboard and field, and
	 * returns to the GraphicsView.
	 */
	public void OnMyButtonClick(View v)
	{
		String ss;
		Edit=(EditText) findViewById(R.id.EditText);
		TextView2=(TextView) findViewById(R.id.textView2);

		if (KONEZ!=0)
		{

			// KONEZ 1 is the first press after a finished game. The field is prefilled with the
			// last name, so the player can simply confirm it.
			if (KONEZ==1)
			{

				Edit.setVisibility(View.VISIBLE);
				TextView2.setText("Enter Your Name:");
				TextView2.setVisibility(View.VISIBLE);
				Edit.setText(NewName);
			}

			if (KONEZ==2)
			{

				// Second press: the typed text becomes the new name and is cleaned below.
				NewName=Edit.getText().toString();
				Edit.setInputType(InputType.TYPE_CLASS_TEXT);
				// The soft keyboard is closed through the field's window token before the field
				// itself is hidden.
				InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(Edit.getWindowToken(), 0);

				Edit.setVisibility(View.INVISIBLE);
				TextView2.setVisibility(View.INVISIBLE);

				// ss is a string of spaces as long as the name. It gives a StringBuffer of the
				// right length, and the loop below overwrites it character by character.
				ss="";
				for (int i=1; i<=NewName.length();i++)
				ss=ss+" ";
				StringBuffer S1 = new StringBuffer(ss);

				// A name of zero or one character falls back to NAME0. A longer name keeps its
				// length, but each disallowed character becomes '_', so "Ann#1" becomes "Ann_1".
				if ((!(1<NewName.length())))
				{
					NewName=NAME0;

				}
				else
				{
					for(int i=1; i<=NewName.length();i++)
					{
						if (!(GoodSymbol(NewName.substring(i-1,i))))
							S1.setCharAt(i-1,'_');
						else
							S1.setCharAt(i-1,NewName.charAt(i-1));
					}
					NewName=S1.substring(0,S1.length());
				}
			}

			// Advances KONEZ: 1 becomes 2 (field shown), and any other non-zero value becomes 3.
			// KONEZ 3 tells page 2 of DrawPage to insert the score into the top three on its next
			// frame.
			if (KONEZ!=1) KONEZ=3;
			else KONEZ=2;
			// Mode 2 is the top-three page. Switching the content back to myview2 brings the
			// GraphicsView back and redraws it.
			if (KONEZ==3)
			{
				Mode=2;

				setContentView(myview2);
			}
		}





		// Password flow for the modes locked behind menu buttons 2 and 3. Mode holds 12 or 13 to
		// remember which button asked for it.
		if (MakePw!=0)
		{
			if (MakePw==1)
			{
				Edit.setVisibility(View.VISIBLE);
				TextView2.setText("Enter Password:");
				TextView2.setVisibility(View.VISIBLE);
				Edit.setText("");
			}
			if (MakePw==2)
			{
				Pw=Edit.getText().toString();
				Edit.setInputType(InputType.TYPE_CLASS_TEXT);
				InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(Edit.getWindowToken(), 0);
				Edit.setVisibility(View.INVISIBLE);
				TextView2.setVisibility(View.INVISIBLE);
			}
			// Same two-press stepping as KONEZ: 1 becomes 2, and 2 becomes 3.
			if (MakePw!=1) MakePw=3;
			else MakePw=2;
			if (MakePw==3)
			{
				// A fixed password for each mode starts that mode at level 1 with a fresh layout.
				// Any other text only returns to the menu (Mode 3). MakePw goes back to 0 in both
				// cases, so the next press does nothing here.
				if ((Mode==12)&(Pw.equals("jspaerotic")))
				{
					Mode=3; Level=1; ModeX=2; Nachalo1=true;
					MakePw=0;
					setContentView(myview2);
				}
				if ((Mode==12)&(!(Pw.equals("jspaerotic"))))
				{
					Mode=3;
					MakePw=0;
					setContentView(myview2);
				}
				if ((Mode==13)&(Pw.equals("jspasex")))
				{
					Mode=3; Level=1; ModeX=3; Nachalo1=true;
					MakePw=0;
					setContentView(myview2);
				}
				if ((Mode==13)&(!(Pw.equals("jspasex"))))
				{
					Mode=3;
					MakePw=0;
					setContentView(myview2);
				}
			}}}


	/**
	 * Toggle for the key form in R.layout.mkey. With Ok12 at 1 it shows the fields, fills Edit1
	 * with the code derived from GAMES.imei and fills Edit2 with the stored key. With Ok12 at 2 it
	 * keeps the typed key and hides the form. After the second press, Mode 17 makes the
	 * GraphicsView check the key on its next frame.
	 */
	public void OnMyButtonClickK1(View v)
	{


		Edit1=(EditText) findViewById(R.id.EditText01);
		Edit2=(EditText) findViewById(R.id.EditText02);
		button2=(Button) findViewById(R.id.button2);
		// The ids here are TextView01 to TextView03 from the key layout, not the lower-case
		// textView ids looked up in onCreate.
		TextView1=(TextView) findViewById(R.id.TextView01);
		TextView2=(TextView) findViewById(R.id.TextView02);
		TextView3=(TextView) findViewById(R.id.TextView03);


		if (Ok12==1)
		{

			TextView1.setVisibility(View.VISIBLE);
			TextView2.setVisibility(View.VISIBLE);
			TextView3.setVisibility(View.VISIBLE);
			button2.setVisibility(View.VISIBLE);
			Edit1.setVisibility(View.VISIBLE);
			Edit2.setVisibility(View.VISIBLE);
			
			// Edit1 only shows the device code, so it is made fully read-only: disabled, without
			// cursor, without key listener and without touch focus.
			Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));
			Edit2.setText(GAMES.DiDKey);
			Edit1.setEnabled(false);
			Edit1.setCursorVisible(false);
			Edit1.setKeyListener(null);
			Edit1.setFocusableInTouchMode(false);
			// The key counts as valid when Cod1ToCode2 of the device code equals it. Only a valid
			// key is frozen; a wrong key stays editable.
			if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey))
			{
				Edit2.setEnabled(false);
				Edit2.setCursorVisible(false);
				Edit2.setKeyListener(null);
				Edit2.setFocusableInTouchMode(false);
			}
			
			
			// With LicStat 0 there is nothing to enter, so the confirm button is hidden.
			if (GAMES.LicStat==0)
			{
				button2.setVisibility(View.INVISIBLE);
		}
				
			// Exactly one status line is chosen from six cases: LicStat 0, 1, or 2 and above, each
			// with or without LicOnLine.
			if ((GAMES.LicStat==0)&(GAMES.LicOnLine))
			{
				TextView3.setText("License: Online+Full");
			}
			if ((GAMES.LicStat==1)&(GAMES.LicOnLine))
			{
				TextView3.setText("License: Online+FreeWare");
			}
			if ((GAMES.LicStat>=2)&(GAMES.LicOnLine))
			{
				TextView3.setText("License: Online");
			}
			
			if ((GAMES.LicStat==0)&(!(GAMES.LicOnLine)))
			{
				TextView3.setText("License: Full");
			}
			if ((GAMES.LicStat==1)&(!(GAMES.LicOnLine))) 
				TextView3.setText("License: FreeWare");
			if ((GAMES.LicStat>=2)&(!(GAMES.LicOnLine))) 
				TextView3.setText("Demo-version");
		}	

		if (Ok12==2)
		{

			// The typed key is only kept in memory here. The Mode 17 frame in onDraw checks it and
			// saves it with SaveChampions, and it clears the key first when it does not match.
			GAMES.DiDKey=Edit2.getText().toString();

			InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

			TextView1.setVisibility(View.INVISIBLE);
			TextView2.setVisibility(View.INVISIBLE);
			TextView3.setVisibility(View.INVISIBLE);
			button2.setVisibility(View.INVISIBLE);
			Edit1.setVisibility(View.INVISIBLE);
			Edit2.setVisibility(View.INVISIBLE);
			
		}


		// The first press leaves Ok12 at 2, so the next press commits. The second press puts it
		// back to 1 and returns to the view.
		if (Ok12==1) Ok12=2; else Ok12=1;

		if (Ok12==1)
		{Mode=17;
		setContentView(myview2);}
		// MyStop is reset on each press, as it is on every touch of the GraphicsView.
		MyStop=0;
	}

	
	public void OnMyButtonClickK2(View v)
	{

		// Copies the device code to the clipboard with the older text-only clipboard API imported
		// from android.text, so the player can paste it elsewhere.
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Service.CLIPBOARD_SERVICE);

		clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));
		
	}

	// 1 - invalid, 2 - contains Cyrillic letters, 3 - Latin letters, digits and punctuation only
		public byte CheckSA(String S, int Kak)
	{
		// Kak picks the field: 1 nick, 2 city, 3 password, 4 e-mail, 5 country. An empty string,
		// or one longer than the GAMES limit for its field, gives 1 at once. The password also has
		// a minimum length.
		byte Res=1;
		
		
		if (S.equals(""))
			Res=1;
		else  if ((Kak==1)&(S.length()>GAMES.MaxNick))
			Res=1;
		else  if ((Kak==2)&(S.length()>GAMES.MaxCity))
			Res=1;
		else  if ((Kak==3)&(S.length()>GAMES.MaxPw))
			Res=1;
		else  if ((Kak==3)&(S.length()<GAMES.MinPw))
			Res=1;
		else  if ((Kak==4)&(S.length()>GAMES.MaxMail))
			Res=1;
		else  if ((Kak==5)&(S.length()>GAMES.MaxCountry))
			Res=1;
		
		
		else if (!((Kak>=1)&(S.length()==1)))
		{
			// A one-character value keeps Res at 1, so single-character fields are rejected.
			// Otherwise Res starts at 3, drops to 2 if any Cyrillic letter appears, and drops to 1
			// if any character is outside all sets. The second loop runs after the first, so 1
			// wins over 2.
			Res=3;
			for (int i=1; i<=S.length(); i++)
				if (GoodSymbol2(S.substring(i-1,i))==2) Res=2;
			
			for (int i=1; i<=S.length(); i++)
				if (GoodSymbol2(S.substring(i-1,i))==0) Res=1;
			
			// Nick, password and e-mail may not contain Cyrillic letters, so a 2 becomes 1 for Kak
			// 1, 3 and 4. City and country may keep 2.
			if ((Kak==1)&(Res==2)) Res=1;
			if ((Kak<=4)&(Res==2)&(Kak>=3)) Res=1;
			
			
			// The e-mail needs an '@' that is neither first nor last. For "a@b", indexOf gives 1
			// with length 3, so 1 lies in the range 1 to 1 and the value passes. For "ab@",
			// indexOf gives 2, which is above 1, so it fails. Only the first '@' is tested.
			if ((Kak==4)&(Res==3))
			{
				int l=S.indexOf("@");
				if (!((l>=1)&(l<=S.length()-2))) Res=1;
			}
			
		}
		return Res;
	}

	/**
	 * Stores the nick and password in the "Account" preferences. commit writes synchronously on
	 * the calling thread. LoadAcc reads the same keys at start-up.
	 */
	void SaveAcc()
	{
					sPref = getSharedPreferences("Account", MODE_PRIVATE);
					Editor ed = sPref.edit();
					ed.putString("Nick", GAMES.AcUser.Nick ); 
					ed.putString("Pw", GAMES.AcUser.Pw );
					ed.commit();
		
	}
	
	/**
	 * Blanks both keys instead of removing them. LoadAcc treats an empty nick as no stored
	 * account, so the effect is the same as removing them.
	 */
	void DeleteAcc()
	{
					sPref = getSharedPreferences("Account", MODE_PRIVATE);
					Editor ed = sPref.edit();
					ed.putString("Nick", "" ); 
					ed.putString("Pw", "" );
					ed.commit();
		
	}
		
		 /**
		  * Toggle for the account form in R.layout.macc. The first press (Ok12 at 1) shows the
		  * form, fills it from GAMES.AcUser and enables controls according to AcOpen. The second
		  * press hides everything and returns to the GraphicsView on the about page (Mode 4).
		  */
		 public void OnMyButtonClickA1(View view) {       
		        Edit1 = (EditText) findViewById(R.id.EditTextA1);
		        Edit2 = (EditText) findViewById(R.id.EditTextA2);
		        Edit3 = (EditText) findViewById(R.id.EditTextA3);
		        Edit4 = (EditText) findViewById(R.id.EditTextA4);
		        Edit5 = (EditText) findViewById(R.id.EditTextA5);
		        Edit6 = (EditText) findViewById(R.id.EditTextA6);
		        button2 = (Button) findViewById(R.id.buttonA2);
		        buttonA1 = (Button) findViewById(R.id.buttoncreate);
		        buttonA2 = (Button) findViewById(R.id.buttonexit);
		        buttonA3 = (Button) findViewById(R.id.buttonsave);
		        buttonA4 = (Button) findViewById(R.id.buttondelete);		        
		 	       TextView1 = (TextView) findViewById(R.id.TextViewA01);
		 	       TextView2 = (TextView) findViewById(R.id.TextViewA02);
		 	       TextView3 = (TextView) findViewById(R.id.TextViewA03);
		 	       TextView4 = (TextView) findViewById(R.id.TextViewA04);
		 	       TextView5 = (TextView) findViewById(R.id.TextViewA05);
		 	       TextView6 = (TextView) findViewById(R.id.TextViewA06);
		 	       TextViewA = (TextView) findViewById(R.id.TextViewA1);
		 	       TextViewB = (TextView) findViewById(R.id.TextViewMes);
		 	       Radio = (RadioGroup) findViewById(R.id.radioGroupA1);
		 	       Radio1 = (RadioButton) findViewById(R.id.radioA0);
		 	       Radio2 = (RadioButton) findViewById(R.id.radioA1);
		 	       CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
		        
		        if(Ok12==1) {
		        	TextView1 .setVisibility(View.VISIBLE);
		        	TextView2 .setVisibility(View.VISIBLE);
		        	TextView3 .setVisibility(View.VISIBLE);
		        	TextView4 .setVisibility(View.VISIBLE);
		        	TextView5 .setVisibility(View.VISIBLE);
		        	TextView6 .setVisibility(View.VISIBLE);
		        	TextViewA .setVisibility(View.VISIBLE);
		        	TextViewB .setVisibility(View.VISIBLE);
		        	button2 .setVisibility(View.VISIBLE);
		    		buttonA1 .setVisibility(View.VISIBLE);
		    		buttonA2 .setVisibility(View.VISIBLE);
		    		buttonA3 .setVisibility(View.VISIBLE);
		    		buttonA4 .setVisibility(View.VISIBLE);
		    		Edit1 .setVisibility(View.VISIBLE);
		    		Edit2 .setVisibility(View.VISIBLE);
		    		Edit3 .setVisibility(View.VISIBLE);
		    		Edit4 .setVisibility(View.VISIBLE);
		    		Edit5 .setVisibility(View.VISIBLE);
		    		Edit6 .setVisibility(View.VISIBLE);
		    		CheckBox1 .setVisibility(View.VISIBLE);
		    		Radio .setVisibility(View.VISIBLE);
		    		
		        	// AcOpen 1 means logged out. The profile fields other than nick and password
		        	// are reset to blanks and placeholders before they fill the form.
		        	if(GAMES.AcOpen==1) {
	    		        GAMES.AcUser.City = "";
	    		        GAMES.AcUser.Country2 = "1-000";
	    		        GAMES.AcUser.Country1 = "";
		    		    GAMES.AcUser.Sex = "M";
	    		        GAMES.AcUser.EMail = "";
	    	            GAMES.AcUser.DateR = "00.00.0000";
		        	}
		        Edit1 .setText(GAMES.AcUser.Nick);
		        Edit2 .setText(GAMES.AcUser.Pw);
		        Edit3 .setText(GAMES.AcUser.EMail);
		        Edit4 .setText(GAMES.AcUser.City);
		        Edit5 .setText(GAMES.AcUser.Country1);
		        Edit6 .setText(GAMES.AcUser.DateR);
	        	if(GAMES.AcUser.Sex.equals("M")) { Radio1.setChecked(true); } else
        		{ Radio2.setChecked(true);	}
	        	// The games checkbox is usable only when logged in and the game is licensed by key
	        	// (LicStat 0 or 1) or through the account. It shows as checked only for AcOpen 3.
	        	CheckBox1.setEnabled((GAMES.AcOpen>=2)&( (GAMES.LicStat<=1) | (GAMES.LicOnLine) ));
	        	CheckBox1.setChecked(GAMES.AcOpen==3);
	        	// member count, "?" when it could not be read
	        	String St="";
            	St=GAMES.UsersReadKolAc();
            	if(!GAMES.WTGood) St="?";
		        TextViewA .setText("Members: "+St);
		        
		        // Create works only while logged out, Save only when logged in and not yet stored,
		        // and Delete only when stored. The exit button is always usable and switches its
		        // label between Log In and Log Out.
		        buttonA1.setEnabled(GAMES.AcOpen==1);
		        buttonA2.setEnabled(true);
		        buttonA3.setEnabled((GAMES.AcOpen>=2)&(GAMES.AcIsOnDisk==false));
		        buttonA4.setEnabled((GAMES.AcIsOnDisk));
	        	if(GAMES.AcOpen==1) { buttonA2.setText("Log In"); } else
	    		{ buttonA2.setText("Log Out");	}
	        	// While logged in, every profile field and both sex buttons are read-only.
	        	// Disabling the field, hiding the cursor, dropping the key listener and blocking
	        	// touch focus together stop both typing and selection.
	        	if(GAMES.AcOpen>=2) {
	
		        	Edit1.setEnabled(false);
		    	    Edit1.setCursorVisible(false);
		    	    Edit1.setKeyListener(null);
		    	    Edit1.setFocusableInTouchMode(false);
		    	    
		        	Edit2.setEnabled(false);
		    	    Edit2.setCursorVisible(false);
		    	    Edit2.setKeyListener(null);
		    	    Edit2.setFocusableInTouchMode(false);
		    	    
		        	Edit3.setEnabled(false);
		    	    Edit3.setCursorVisible(false);
		    	    Edit3.setKeyListener(null);
		    	    Edit3.setFocusableInTouchMode(false);
		    	    
		        	Edit4.setEnabled(false);
		    	    Edit4.setCursorVisible(false);
		    	    Edit4.setKeyListener(null);
		    	    Edit4.setFocusableInTouchMode(false);
		    	    
		        	Edit5.setEnabled(false);
		    	    Edit5.setCursorVisible(false);
		    	    Edit5.setKeyListener(null);
		    	    Edit5.setFocusableInTouchMode(false);
		    	    
		        	Edit6.setEnabled(false);
		    	    Edit6.setCursorVisible(false);
		    	    Edit6.setKeyListener(null);
		    	    Edit6.setFocusableInTouchMode(false);		    	    
		    	    
		        	Radio1.setEnabled(false);
		        	Radio2.setEnabled(false);   		        		        	
	        	}
	        	// The registration date is set by the code, never typed, so its field is read-only
	        	// in every state.
	        	Edit6.setEnabled(false);
	    	    Edit6.setCursorVisible(false);
	    	    Edit6.setKeyListener(null);
	    	    Edit6.setFocusableInTouchMode(false);	    	    
		        	        	
		        }	        
		        if(Ok12==2) {
		    		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
		    		imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
		        	TextView1 .setVisibility(View.INVISIBLE);
		        	TextView2 .setVisibility(View.INVISIBLE);
		        	TextView3 .setVisibility(View.INVISIBLE);
		        	TextView4 .setVisibility(View.INVISIBLE);
		        	TextView5 .setVisibility(View.INVISIBLE);
		        	TextView6 .setVisibility(View.INVISIBLE);
		        	TextViewA .setVisibility(View.INVISIBLE);
		        	TextViewB .setVisibility(View.INVISIBLE);
		        	button2 .setVisibility(View.INVISIBLE);
		    		buttonA1 .setVisibility(View.INVISIBLE);
		    		buttonA2 .setVisibility(View.INVISIBLE);
		    		buttonA3 .setVisibility(View.INVISIBLE);
		    		buttonA4 .setVisibility(View.INVISIBLE);
		    		Edit1 .setVisibility(View.INVISIBLE);
		    		Edit2 .setVisibility(View.INVISIBLE);
		    		Edit3 .setVisibility(View.INVISIBLE);
		    		Edit4 .setVisibility(View.INVISIBLE);
		    		Edit5 .setVisibility(View.INVISIBLE);
		    		Edit6 .setVisibility(View.INVISIBLE);
		    		CheckBox1 .setVisibility(View.INVISIBLE);
		    		Radio .setVisibility(View.INVISIBLE);		        		        	
		        }    		    		  
	    		// Same toggle as in OnMyButtonClickK1. When it lands back on 1, the view returns
	    		// to the about page.
	    		if(Ok12==1) Ok12=2; else Ok12=1;	    					    						    			
	    		
	    		if(Ok12==1) {
		    			Mode=4;
		    			setContentView(myview2);
	    		}	    				    		
		    					    				    									
		    }
		
		 /**
		  * Leaves the account form for the drawn game-info page. It hides the form, resets the
		  * toggle and sets both Mode and ModeAcc to 22, so the star reopens that page later.
		  */
		 public void OnMyButtonClickA2(View view) {
		        Edit1 = (EditText) findViewById(R.id.EditTextA1);
		        Edit2 = (EditText) findViewById(R.id.EditTextA2);
		        Edit3 = (EditText) findViewById(R.id.EditTextA3);
		        Edit4 = (EditText) findViewById(R.id.EditTextA4);
		        Edit5 = (EditText) findViewById(R.id.EditTextA5);
		        Edit6 = (EditText) findViewById(R.id.EditTextA6);
		        button2 = (Button) findViewById(R.id.buttonA2);
		        buttonA1 = (Button) findViewById(R.id.buttoncreate);
		        buttonA2 = (Button) findViewById(R.id.buttonexit);
		        buttonA3 = (Button) findViewById(R.id.buttonsave);
		        buttonA4 = (Button) findViewById(R.id.buttondelete);		        		        
		 	       TextView1 = (TextView) findViewById(R.id.TextViewA01);
		 	       TextView2 = (TextView) findViewById(R.id.TextViewA02);
		 	       TextView3 = (TextView) findViewById(R.id.TextViewA03);
		 	       TextView4 = (TextView) findViewById(R.id.TextViewA04);
		 	       TextView5 = (TextView) findViewById(R.id.TextViewA05);
		 	       TextView6 = (TextView) findViewById(R.id.TextViewA06);
		 	       TextViewA = (TextView) findViewById(R.id.TextViewA1);
		 	       TextViewB = (TextView) findViewById(R.id.TextViewMes);
		 	       Radio = (RadioGroup) findViewById(R.id.radioGroupA1);
		 	       Radio1 = (RadioButton) findViewById(R.id.radioA0);
		 	       Radio2 = (RadioButton) findViewById(R.id.radioA1);
		 	       CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
		        
		    		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
		    		imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
		        	TextView1 .setVisibility(View.INVISIBLE);
		        	TextView2 .setVisibility(View.INVISIBLE);
		        	TextView3 .setVisibility(View.INVISIBLE);
		        	TextView4 .setVisibility(View.INVISIBLE);
		        	TextView5 .setVisibility(View.INVISIBLE);
		        	TextView6 .setVisibility(View.INVISIBLE);
		        	TextViewA .setVisibility(View.INVISIBLE);
		        	TextViewB .setVisibility(View.INVISIBLE);
		        	button2 .setVisibility(View.INVISIBLE);
		    		buttonA1 .setVisibility(View.INVISIBLE);
		    		buttonA2 .setVisibility(View.INVISIBLE);
		    		buttonA3 .setVisibility(View.INVISIBLE);
		    		buttonA4 .setVisibility(View.INVISIBLE);
		    		Edit1 .setVisibility(View.INVISIBLE);
		    		Edit2 .setVisibility(View.INVISIBLE);
		    		Edit3 .setVisibility(View.INVISIBLE);
		    		Edit4 .setVisibility(View.INVISIBLE);
		    		Edit5 .setVisibility(View.INVISIBLE);
		    		Edit6 .setVisibility(View.INVISIBLE);
		    		CheckBox1 .setVisibility(View.INVISIBLE);
		    		Radio .setVisibility(View.INVISIBLE);		        		        	
	    		Ok12=1;
		        	Mode=22; ModeAcc=22;
		        	setContentView(myview2);

		    }
		 
		 
		 /**
		  * Registers a new account from the form. Each field is checked with CheckSA. Only when
		  * all pass is GAMES.AcUser filled with today's date, placeholder R fields and the form
		  * values, and then passed to UsersCreateAc. This handler uses the Edit5 and TextViewB
		  * found by OnMyButtonClickA1, which shows the form and so runs first.
		  */
		 public void OnMyButtonClickCreate(View view) {
		        Edit1 = (EditText) findViewById(R.id.EditTextA1);
		        Edit2 = (EditText) findViewById(R.id.EditTextA2);
		        Edit3 = (EditText) findViewById(R.id.EditTextA3);
		        Edit4 = (EditText) findViewById(R.id.EditTextA4);		        		        
		 	       Radio1 = (RadioButton) findViewById(R.id.radioA0);
		 	       Radio2 = (RadioButton) findViewById(R.id.radioA1);
		 	       CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
		 	       TextViewA = (TextView) findViewById(R.id.TextViewA1);
		        buttonA1 = (Button) findViewById(R.id.buttoncreate);
		        buttonA2 = (Button) findViewById(R.id.buttonexit);
		        buttonA3 = (Button) findViewById(R.id.buttonsave);
		        buttonA4 = (Button) findViewById(R.id.buttondelete);		        
		        
		        byte B1, B2, B3, B4, B5; boolean Bo;
		        
		    	B1=CheckSA(Edit1.getText().toString(), 1);
		    	B2=CheckSA(Edit4.getText().toString(), 2);
		    	B3=CheckSA(Edit2.getText().toString(), 3);
		    	B4=CheckSA(Edit3.getText().toString(), 4);
		    	B5=CheckSA(Edit5.getText().toString(), 5);	
		    	// Nick, password and e-mail must be 3, with no Cyrillic letters. City and country
		    	// also accept 2, so a city written in Cyrillic gives B2 = 2 and still passes.
		    	Bo=(B1==3)&(B2>=2)&(B3==3)&(B4==3)&(B5>=2);
		    	TextViewB .setText(""); 
		    	if(Bo) {
		    	    // SimpleDateFormat without a locale uses the device default. The pattern gives
		    	    // day, month and year with zero padding, the same shape as the "00.00.0000"
		    	    // placeholder used while logged out.
		    	    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
		    	    String Date1 = sdf.format(new Date());
			        GAMES.AcUser.DateR = Date1;
			        GAMES.AcUser.R01 = "xxx";  GAMES.AcUser.R02 = "xxx";  GAMES.AcUser.R03 = "xxx";
			        GAMES.AcUser.R04 = 0;  GAMES.AcUser.R05 = 0;  GAMES.AcUser.R06 = 0;
			        GAMES.AcUser.Nick = Edit1.getText().toString(); GAMES.AcUser.Pw = Edit2.getText().toString();
			        GAMES.AcUser.EMail = Edit3.getText().toString(); GAMES.AcUser.City = Edit4.getText().toString();
			        GAMES.AcUser.Country1 = Edit5.getText().toString(); 
			        // The country code is derived from the typed country name by GAMES.CountryToN
			        // and is stored next to it.
			        GAMES.AcUser.Country2 = GAMES.CountryToN(GAMES.AcUser.Country1);
			        // Sex is "M" unless the second radio button is checked.
			        GAMES.AcUser.Sex = "M";	if(!Radio1.isChecked()) GAMES.AcUser.Sex = "W";
	        		GAMES.UsersCreateAc(GAMES.AcUser);
            		
	        		// The reply code in GAMES.ResultPOST chooses the message. Message strings are
	        		// looked up by name with W_L appended, so each language needs its own resource
	        		// for each code.
	        		if(GAMES.ResultPOST.equals("0")) TextViewB .setText(
	        				getString( getResources().getIdentifier("L_AcCreateY_"+W_L, "string", getPackageName())) ) ;
	        		if(GAMES.ResultPOST.equals("1")) TextViewB .setText(
	        				getString( getResources().getIdentifier("L_AcEstNick_"+W_L, "string", getPackageName())) ) ;
	        		if(GAMES.ResultPOST.equals("2")) TextViewB .setText(
	        				getString( getResources().getIdentifier("L_AcCreateN_"+W_L, "string", getPackageName())) ) ;
	        		
	        		// Code 0 opens the account: AcOpen 3 when the games box is ticked, otherwise
	        		// 2. Codes 1 and 2 leave it closed (AcOpen 1) and reset the date to the
	        		// placeholder.
	        		if( GAMES.ResultPOST.equals("0") & (CheckBox1.isChecked()) ) GAMES.AcOpen=3;
	        		if( (GAMES.ResultPOST.equals("0")) & (!CheckBox1.isChecked()) ) GAMES.AcOpen=2;
	        		if( (GAMES.ResultPOST.equals("1"))|(GAMES.ResultPOST.equals("2")) ) GAMES.AcOpen=1;	        		
            		
	        		if( (GAMES.ResultPOST.equals("1"))|(GAMES.ResultPOST.equals("2")) ) GAMES.AcUser.DateR = "00.00.0000";
	        		
			        if(GAMES.ResultPOST.equals("0")) buttonA2.setText("Log Out");
	        		
			        // On success the form is locked like a logged-in form. The checkbox is enabled
			        // outside demo mode, and Save becomes the only storage action.
			        if(GAMES.ResultPOST.equals("0")) {
	    			
			        	Edit1.setEnabled(false);
			    	    Edit1.setCursorVisible(false);
			    	    Edit1.setKeyListener(null);
			    	    Edit1.setFocusableInTouchMode(false);
			    	    
			        	Edit2.setEnabled(false);
			    	    Edit2.setCursorVisible(false);
			    	    Edit2.setKeyListener(null);
			    	    Edit2.setFocusableInTouchMode(false);
			    	    
			        	Edit3.setEnabled(false);
			    	    Edit3.setCursorVisible(false);
			    	    Edit3.setKeyListener(null);
			    	    Edit3.setFocusableInTouchMode(false);
			    	    
			        	Edit4.setEnabled(false);
			    	    Edit4.setCursorVisible(false);
			    	    Edit4.setKeyListener(null);
			    	    Edit4.setFocusableInTouchMode(false);
			    	    
			        	Edit5.setEnabled(false);
			    	    Edit5.setCursorVisible(false);
			    	    Edit5.setKeyListener(null);
			    	    Edit5.setFocusableInTouchMode(false);
			    	    
			        	Radio1.setEnabled(false);
			        	Radio2.setEnabled(false);						        		
				        CheckBox1.setEnabled(!GAMES.Demo);
						buttonA1.setEnabled(false);
						buttonA2.setEnabled(true);
						buttonA3.setEnabled(true);
						buttonA4.setEnabled(false);					        	
			        }				        
	        		if( GAMES.ResultPOST.equals("0") ) {
	        	    	String St="";
	                	St=GAMES.UsersReadKolAc();
	                	if(!GAMES.WTGood) St="?";
	    		        TextViewA .setText("Members: "+St);
		        	}		        		
		        }
		        // Only one message remains when validation fails. Later checks overwrite earlier
		        // ones, so the order B5, B2, B4, B3, B1 gives the nick error the highest priority.
		        // B4<=2 and B3<=2 catch any result other than 3.
		        if(!Bo) {
		        	if(B5==1)  TextViewB .setText(
		        			getString( getResources().getIdentifier("L_AcWr1_"+W_L, "string", getPackageName())) ) ;		        		
		        	if(B2==1)  TextViewB .setText(
		        			getString( getResources().getIdentifier("L_AcWr2_"+W_L, "string", getPackageName())) ) ;
		        	if(B4<=2)  TextViewB .setText(
		        			getString( getResources().getIdentifier("L_AcWr3_"+W_L, "string", getPackageName())) ) ;
		        	if(B3<=2)  TextViewB .setText(
		        			getString( getResources().getIdentifier("L_AcWr4_"+W_L, "string", getPackageName())) ) ;
		        	if(B1<=2)  TextViewB .setText(
		        			getString( getResources().getIdentifier("L_AcWr5_"+W_L, "string", getPackageName())) ) ;	        	
		        }
	    				    		    					    	    				    				    
		 }
	
    /**
     * Log In and Log Out button. Both directions first require a nick and a password that pass
     * CheckSA. While logged out it tries UsersReadAc with the typed values. While logged in it
     * logs out, unlocks the form and drops the online license.
     */
    public void OnMyButtonClickExit(View v)
    {
    	boolean BB;

        Edit1 = (EditText) findViewById(R.id.EditTextA1);
	    Edit2 = (EditText) findViewById(R.id.EditTextA2);
	    Edit3 = (EditText) findViewById(R.id.EditTextA3);
	    Edit4 = (EditText) findViewById(R.id.EditTextA4);
	    Edit5 = (EditText) findViewById(R.id.EditTextA5);
	    Edit6 = (EditText) findViewById(R.id.EditTextA6);
	    
	    Radio1 = (RadioButton) findViewById(R.id.radioA0);
	    Radio2 = (RadioButton) findViewById(R.id.radioA1);
	    
	     CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

    	TextViewA = (TextView) findViewById(R.id.TextViewA1);
    	TextViewB = (TextView) findViewById(R.id.TextViewMes);
    	
    	buttonA1 = (Button) findViewById(R.id.buttoncreate);
  	    buttonA2 = (Button) findViewById(R.id.buttonexit);
  	    buttonA3 = (Button) findViewById(R.id.buttonsave);
  	    buttonA4 = (Button) findViewById(R.id.buttondelete);
        
  	    TextViewB.setText("");
  	    
  	    // Nick (kind 1) and password (kind 3) must both be valid
        BB = (CheckSA(Edit1.getText().toString(), 1) == 3) & (CheckSA(Edit2.getText().toString(), 3) == 3);

        if (BB)
		{
		  if(GAMES.AcOpen == 1)
		  {
			// Keep a copy of the current account to restore it if login fails
			GAMES.TDiDUser AcUserTemp = new GAMES.TDiDUser();
		 	AcUserTemp.City = GAMES.AcUser.City;
		 	AcUserTemp.Country1 = GAMES.AcUser.Country1;
		 	AcUserTemp.Country2 = GAMES.AcUser.Country2;
		 	AcUserTemp.DateR = GAMES.AcUser.DateR;
		 	AcUserTemp.EMail = GAMES.AcUser.EMail;
		 	AcUserTemp.Nick = GAMES.AcUser.Nick;
		 	AcUserTemp.Pw = GAMES.AcUser.Pw;
		 	AcUserTemp.Sex = GAMES.AcUser.Sex;

		 	AcUserTemp.R01 = GAMES.AcUser.R01;
		 	AcUserTemp.R02 = GAMES.AcUser.R02;
		 	AcUserTemp.R03 = GAMES.AcUser.R03;
		 	AcUserTemp.R04 = GAMES.AcUser.R04;
		 	AcUserTemp.R05 = GAMES.AcUser.R05;
		 	AcUserTemp.R06 = GAMES.AcUser.R06;

		 	// The typed nick and password reach UsersReadAc through AcUser, so they must be set
		 	// before the call. On success the other form fields are filled from AcUser.
		 	GAMES.AcUser.Nick = Edit1.getText().toString();
		 	GAMES.AcUser.Pw = Edit2.getText().toString();
		 	
		 	GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
		 	
		 	if(GAMES.ResultPOST.equals("0"))
		 	{
		 		GAMES.AcOpen = 2;
		 		Edit3.setText(GAMES.AcUser.EMail);
		 		Edit4.setText(GAMES.AcUser.City);
		 		Edit5.setText(GAMES.AcUser.Country1);
		 		Edit6.setText(GAMES.AcUser.DateR);
		 		if (GAMES.AcUser.Sex.equals("M")) {Radio1.setChecked(true);}
		 		else {Radio2.setChecked(true);}
		 		
		 		Edit1.setEnabled(false); Edit1.setCursorVisible(false); Edit1.setKeyListener(null); Edit1.setFocusableInTouchMode(false);
		 		Edit2.setEnabled(false); Edit2.setCursorVisible(false); Edit2.setKeyListener(null); Edit2.setFocusableInTouchMode(false);
		 		Edit3.setEnabled(false); Edit3.setCursorVisible(false); Edit3.setKeyListener(null); Edit3.setFocusableInTouchMode(false);
		 		Edit4.setEnabled(false); Edit4.setCursorVisible(false); Edit4.setKeyListener(null); Edit4.setFocusableInTouchMode(false);
		 		Edit5.setEnabled(false); Edit5.setCursorVisible(false); Edit5.setKeyListener(null); Edit5.setFocusableInTouchMode(false);
		 		Radio1.setEnabled(false); Radio2.setEnabled(false);

                // The license is checked again for this account. LicOnLine comes from IsOnLineLic,
                // and Demo holds only when there is neither an online license nor a key license
                // (LicStat below 2).
                GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, GAMES.N_G <= 80);
                GAMES.Demo = (!GAMES.LicOnLine) & (GAMES.LicStat >= 2);
				CheckBox1.setEnabled(!GAMES.Demo);
                        
		 		buttonA1.setEnabled(false); buttonA2.setEnabled(true); buttonA3.setEnabled(true); buttonA4.setEnabled(false);
		 		buttonA2.setText("Log Out");
		 	}
		 	else
		 	{
		 		// setText with an int shows the string resource with that id, so the identifier
		 		// from getIdentifier is enough here. The saved copy of the account then replaces
		 		// the typed values.
		 		TextViewB.setText(getResources().getIdentifier("L_AcEnterErr_"+W_L, "string", getPackageName()));
		 		GAMES.AcUser.City = AcUserTemp.City;
			 	GAMES.AcUser.Country1 = AcUserTemp.Country1;
			 	GAMES.AcUser.Country2 = AcUserTemp.Country2;
			 	GAMES.AcUser.DateR = AcUserTemp.DateR;
			 	GAMES.AcUser.EMail = AcUserTemp.EMail;
			 	GAMES.AcUser.Nick = AcUserTemp.Nick;
			 	GAMES.AcUser.Pw = AcUserTemp.Pw;
			 	GAMES.AcUser.Sex = AcUserTemp.Sex;

			 	GAMES.AcUser.R01 = AcUserTemp.R01;
			 	GAMES.AcUser.R02 = AcUserTemp.R02;
			 	GAMES.AcUser.R03 = AcUserTemp.R03;
			 	GAMES.AcUser.R04 = AcUserTemp.R04;
			 	GAMES.AcUser.R05 = AcUserTemp.R05;
			 	GAMES.AcUser.R06 = AcUserTemp.R06;
		 	}
		  }
		  else
		  {
			 // Logging out sets AcOpen to 1 and makes every field editable again. A new EditText
			 // supplies a default key listener to replace the null that was set while the form was
			 // locked.
			 GAMES.AcOpen = 1;
			 Edit1.setEnabled(true); Edit1.setCursorVisible(true); Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit1.setFocusableInTouchMode(true);
			 Edit2.setEnabled(true); Edit2.setCursorVisible(true); Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit2.setFocusableInTouchMode(true);
		 	 Edit3.setEnabled(true); Edit3.setCursorVisible(true); Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit3.setFocusableInTouchMode(true);
		 	 Edit4.setEnabled(true); Edit4.setCursorVisible(true); Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit4.setFocusableInTouchMode(true);
		 	 Edit5.setEnabled(true); Edit5.setCursorVisible(true); Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit5.setFocusableInTouchMode(true);
		 	 Radio1.setEnabled(true); Radio2.setEnabled(true);

              CheckBox1.setEnabled(false);
              CheckBox1.setChecked(false);
                
		 		buttonA1.setEnabled(true); buttonA2.setEnabled(true); buttonA3.setEnabled(true); buttonA4.setEnabled(false);
		 	buttonA2.setText("Log In");

              // Without an account there is no online license, so Demo follows from LicStat alone.
              // The balance R04 is zeroed, and a running account game is cancelled with a message.
              GAMES.LicOnLine = false;
              GAMES.Demo = (!GAMES.LicOnLine) & (GAMES.LicStat >= 2);

              GAMES.AcUser.R04 = 0;
              if (GAMES.AcGameOn)
              {
                  TextViewB.setText(getResources().getIdentifier("L_ReiDown_"+W_L, "string", getPackageName()));
                  GAMES.AcGameOn = false;
              }
		  }
		}
		else
		{
			// Shown when the nick or the password fails CheckSA, in either direction.
			TextViewB.setText(getResources().getIdentifier("L_AcWr6_"+W_L, "string", getPackageName()));
		}
    }
	
    /**
     * Stores the login on disk and marks it as stored. The buttons swap, so only Delete is usable
     * afterwards.
     */
    public void OnMyButtonClickSave(View v)
	{
    	  buttonA3 = (Button) findViewById(R.id.buttonsave);
    	  buttonA4 = (Button) findViewById(R.id.buttondelete);
    	  
    	  SaveAcc();
    	  GAMES.AcIsOnDisk = true;
          buttonA3.setEnabled(false); buttonA4.setEnabled(true);
	}
	
    /**
     * Blanks the stored login and marks it as not stored. The buttons swap back, so Save is usable
     * again.
     */
    public void OnMyButtonClickDelete(View v)
	{
    	  buttonA3 = (Button) findViewById(R.id.buttonsave);
    	  buttonA4 = (Button) findViewById(R.id.buttondelete);

    	  DeleteAcc();
    	  GAMES.AcIsOnDisk = false;
          buttonA3.setEnabled(true); buttonA4.setEnabled(false);
	}
	
    /**
     * Ticking the games box while logged in moves AcOpen from 2 to 3, and unticking moves it back.
     * If an account game is running when AcOpen drops to 2, that game is cancelled and the player
     * is told.
     */
    public void CheckBoxClick (View v) 
    {
      boolean Checked;

      CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

	  Checked = CheckBox1.isChecked();
	  if ((GAMES.AcOpen == 2) & Checked) {GAMES.AcOpen = 3;}
      // This reads the checkbox again instead of using Checked. The outcome is the same because nothing
      // between the two lines changes the box.
      if ((!CheckBox1.isChecked()) & (GAMES.AcOpen == 3)) {GAMES.AcOpen = 2;}
      
      if (GAMES.AcGameOn & (GAMES.AcOpen == 2))
      {
          TextViewB.setText(getResources().
    		             getIdentifier("L_ReiDown_"+W_L, "string", getPackageName()));
          GAMES.AcGameOn = false;
      }
    }

	/*
	 * Game view: keeps the board state and draws the menu, captions,
	 * flags, accounts and buttons onto bitmaps.
	 */
	/**
	 * Draws on a layout designed for 800x440 and scaled to the real view size.
	 */
	//********************************************
	// -----------------------------------------------------------------------------------------------------------------
	// *******************************************************************************
	public class GraphicsView extends View {

        /**
         * The lookup runs when the view is built, so the enclosing activity must already have a
         * context.
         */
        TelephonyManager telephonyManager = (TelephonyManager) MainActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
        
        //Лицензия
        //Индекс чтения лицензии
        byte N_G = 77;
        //Версия
        byte V_G = 6;
        /**
         * VGT is handed to GAMES at start-up. Version_G is printed on the about page, with " Demo"
         * appended in demo mode.
         */
        String VGT = "1.6SL";
        String Version_G = "V 1.6SL";
        
        //Язык
        int L_G = 100;
        /**
         * L_Date, L_Game and L_Me have one entry per interface language and are indexed by W_L.
         * Each needs ten entries to match the languages that the flag cycles through.
         */
        String[] L_Date = {"December 12, 2022", "12 Декабря, 2022", "12. Dezember 2022", "12 Décembre 2022", "12 Diciembre 2022",
                           "2022 年 12 月 12 日", "12 Dicembre 2022", "12. Prosince 2022", "2022 年 12 月 12 日", "2022년 12월 12일"};
        String[] L_Game = {"Parquet", "Паркет", "Parkett", "Parquet", "Parquet",
                           "實木複合地板", "Parquet", "Parket", "Parquet", "파레트" };
        /**
         * Chooses which of two links the about page prints and opens, 1 or 2. A new one is picked
         * at random each time the about page is opened from the menu.
         */
        byte N_Link = 1;
        String KeyNews = "NewsParquet2.5";
        
        /**
         * Both license keys are handed to GAMES on the start screen before the license checks run.
         */
        String LicKeyYYY = "LicxXx1.6SYes";
        String LicKeyNNN = "LicxXx1.6SDemo";

        String ShowAdvKeyL = "ShowAdvxXx1.6S";
        String LinkYandex = GAMES.LinkYandex;
        boolean Slow = true;

        /**
         * Shared paint that MyWrite replaces on each call. MyWriteUL relies on it still holding
         * the settings from the MyWrite call just before it.
         */
        private Paint paint;
	    // -----------------------------------------View Object-----------------------------------------
	    // - SytemValues
	    // Фактические размеры
	    int Wi, Hi;
	    /**
	     * Score of the running game. It is 10000 at the start of level 1 and drops by one per move
	     * or rotation, but not below 0. It is shown under the Score label, ranked in the top three
	     * and sent with the result.
	     */
	    int Lines;
	    /**
	     * When false, menu buttons 2 and 3 ask for a password instead of starting their mode. It
	     * starts as true, and nothing in this class assigns it.
	     */
	    boolean Legal = true;
        /**
         * True while a piece is flying to its new place. Board taps and menu buttons are ignored
         * until DrawPage lands the piece and clears the flag.
         */
        boolean Move;
        /**
         * Exit status passed to System.exit. Nothing in this class assigns it, so it keeps the
         * default 0.
         */
        int Res;

        // FLY************************************************
        // Текущие координаты полета
        //Анимация
        int x_Fly1;
        // Координаты вылета
        int x_FlyFrom1;
        // Координаты приземления
        int x_FlyTo1;
        // Текущие координаты полета
        int y_Fly1;
        // Координаты вылета
        int y_FlyFrom1;
        // Координаты приземления
        int y_FlyTo1;

        // - Menu Values
        // - nRect BitMaps
        // Задание места
        int aCaption = 90;
        /**
         * Every rectangle is written as a (left), b (top), c (right) and d (bottom) in an 800 by
         * 440 design space. RecountXY converts them to pixels once, so they may only be used for
         * drawing after LoadBitmaps has run.
         */
        int bCaption = 140;
        int cCaption = 390;
        int dCaption = 205;
        //svitok, это левый верхний угол
        //правый нижний угол
        //координаты кнопки LIKE
        int aSvitok1 = 10;
        int bSvitok1 = 10;
        int cSvitok1 = 790;
        int dSvitok1 = 430;
        // Рамка поля
        int aPole = 0;
        /**
         * The board frame is worked out in LoadBitmaps from the cell size, so these values are
         * placeholders. Only the 50 of bPole is read there, as the design top of the first cell
         * row.
         */
        int bPole = 50;
        int cPole = 0;
        int dPole = 0;
        /**
         * Frame tops are written as 15 plus an offset; the score and moves boards at x=640 share
         * rows with the mode and level frames at x=5.
         */
        // Рамка режима игры
        int aMode = 5;
        int bMode = 250;
        int cMode = aMode+155;
        /**
         * Right and bottom edges are written as offsets from the left and top edges, so each of
         * these frames is 155 by 85 design units before scaling.
         */
        int dMode = bMode+85;
        // Рамка уровне сложности
        int aLevel = 5;
        int bLevel = 340;
        int cLevel = aLevel+155;
        int dLevel = bLevel+85;
        // Табло очки
        int aScore = 640;
        int bScore = 250;
        int cScore = aScore+155;
        int dScore = bScore+85;
        // Табло ходы
        int aMoves = 640;
        int bMoves = 340;
        int cMoves = aMoves+155;
        int dMoves = bMoves+85;
        /**
         * The rotate button sits under the board between the side columns. It is drawn and
         * accepted only when a piece is selected.
         */
        int aRotate = 360;
        int bRotate = 340;
        int cRotate = aRotate+80;
        int dRotate = bRotate+80;
        // Buttons
        //для 1 бат
        int aBut1 = 5;
        /**
         * Eight menu buttons, four on each side, each 155 by 40 design units and spaced 55 apart.
         * CreateBGAll paints them onto BMBGAll, and onTouchEvent hit-tests the same converted
         * rectangles.
         */
        int bBut1 = 10;
        int cBut1 = aBut1+155;
        int dBut1 = bBut1+40;
        //для 2 бат
        int aBut2 = 5;
        int bBut2 = 65;
        int cBut2 = aBut2+155;
        int dBut2 = bBut2+40;
        //для 3 бат
        int aBut3 = 5;
        int bBut3 = 120;
        int cBut3 = aBut3+155;
        int dBut3 = bBut3+40;
        //для 4 бат
        int aBut4 = 5;
        int bBut4 = 175;
        int cBut4 = aBut4+155;
        int dBut4 = bBut4+40;
        //для 5 бат
        //---Правая колонка-----------
        int aBut5 = 640;
        int bBut5 = 10;
        int cBut5 = aBut5+155;
        int dBut5 = bBut5+40;
        //для 6 бат
        int aBut6 = 640;
        int bBut6 = 65;
        int cBut6 = aBut6+155;
        int dBut6 = bBut6+40;
        //для 7 бат
        int aBut7 = 640;
        int bBut7 = 120;
        int cBut7 = aBut7+155;
        int dBut7 = bBut7+40;
        // для доп кнопки
        int aBut8 = 640;
        int bBut8 = 175;
        int cBut8 = aBut8+155;
        int dBut8 = bBut8+40;
	    
        int aRamkaX = 10;
        int bRamkaX = 10;
        int cRamkaX = 470;
        int dRamkaX = 750;

        //---------------------------
        int aAbCap = 175;
        /**
         * Rectangle for the game caption on the about page. The single values below are the tops
         * of the version, date, author and link lines.
         */
        int bAbCap = 140;
        int cAbCap = 625;
        int dAbCap = 215;
        int bAbVer = 222;
        int bAbDate = 255;
        int bAbMe = 292;
        int bAbLink1 = 330;
        int aAbLink3 = 240;
        int bAbLink3 = 330;
        int cAbLink3 = 560;
        int dAbLink3 = 351;
        /**
         * These about-page icon rectangles are placed relative to the converted scroll rectangle
         * in RecountXY, so they stay 0 until then.
         */
        int aAbFirma = 0;
        int bAbFirma = 0;
        int cAbFirma = 0;
        int dAbFirma = 0;
        int aAbIcon = 0;
        int bAbIcon = 0;
        int cAbIcon = 0;
        int dAbIcon = 0;
        int aHelp = 0;
        int bHelp = 0;
        int cHelp = 0;
        int dHelp = 0;
        int aThank = 0;
        int bThank = 0;
        int cThank = 0;
        int dThank = 0;
        int aStat = 0;
        int bStat = 0;
        int cStat = 0;
        int dStat = 0;
        int aKeyL = 0;
        int bKeyL = 0;
        int cKeyL = 0;
        int dKeyL = 0;
        // --- Account
        int aAcc = 740;
        /**
         * The account star sits in the top right corner of the about page, 50 units square. Its
         * upper right quarter holds the lamp drawn by ShowAcc.
         */
        int bAcc = 10;
        int cAcc = 790;
        int dAcc = 60;
        /**
         * Like button on the statistics page. It is only active until the player has sent one
         * like.
         */
        int aBtnLike = 230;
        int bBtnLike = 380;
        int cBtnLike = 570;
        int dBtnLike = 430;
        // Flag
        int aFlag = 190;
        int bFlag = 150;
        int cFlag = aFlag+90;
        /**
         * The language flag is 90 by 180 design units and the sound icon 160 units square, both on
         * the options page.
         */
        int dFlag = bFlag+180;
        int aSound = 470;
        int bSound = 165;
        int cSound = aSound+160;
        int dSound = bSound+160;
        /**
         * The Ok bar at the bottom of the account pages. Its rectangle is computed from the view
         * size in RecountXY, so it starts at 0.
         */
        int aBtnAc = 0;
        int bBtnAc = 0;
        int cBtnAc = 0;
        int dBtnAc = 0;
        /**
         * Back arrow on the account pages. The next arrow (BtnNe) mirrors it on the right side of
         * the view in RecountXY.
         */
        int aBtnPr = 20;
        int bBtnPr = 15;
        int cBtnPr = aBtnPr+65;
        int dBtnPr = bBtnPr+35;
        int aBtnNe = 0;
        int bBtnNe = 0;
        int cBtnNe = 0;
        int dBtnNe = 0;
        /**
         * Top-up and buy-license buttons on the DiDs page, centred on the view in RecountXY.
         */
        int aAcDiDs1 = 0;
        int bAcDiDs1 = 0;
        int cAcDiDs1 = 0;
        int dAcDiDs1 = 0;
        int aAcDiDs2 = 0;
        int bAcDiDs2 = 0;
        int cAcDiDs2 = 0;
        int dAcDiDs2 = 0;
        int aReadWTAn = 0;
        int bReadWTAn = 0;
        int cReadWTAn = 0;
        int dReadWTAn = 0;
        int aReadWTAc = 0;
        int bReadWTAc = 0;
        int cReadWTAc = 0;
        int dReadWTAc = 0;

	    Bitmap BMFlag, BMBG, BMCaption, BMEarth, BMButtonVT, BMButtonVL, BMButtonVR, BMButtonYT, BMButtonYL, BMButtonYR,
               BMButtonRL, BMButtonRR,BMButtonRT, BMButtonGL, BMButtonGR, BMButtonGT, BMStat, BMKeyL,
               BMFirma, BMIcon, BMHelp, BMThank, BMSound, BMSoundY, BMSoundN, BMDraw, BMClock, BMPole, BMPole3, BMPole4, BMBGAll, BMPict;
	    Bitmap GKvR, GKvO, GKvY, GKvG, GKvA, GKvN, GKvV, GBGR, GBGO, GBGY,
               GBGG, GBGA, GBGN, GBGV, BMRotate;
	    Bitmap BMSellectR, BMSellectO, BMSellectY, BMSellectG, BMSellectA, BMSellectN, BMSellectV;
	    float touchX = 0, touchY = 0;
        /**
         * The first frame draws a wait screen. onDraw then clears this flag and moves to Mode -1
         * for the start screen.
         */
        boolean PleaseWait = true;
        /**
         * KKG and KKV are the horizontal and vertical scale factors from the 800 by 440 design to
         * the view. KK is the smaller of the two and is used wherever shapes must keep their
         * proportions, such as text, tiles and buttons.
         */
        float KK = 1.0F;
        float KKG = 1.0F;
        float KKV = 1.0F;
		/**
		 * Rows 1 to 3 are used, with column 1 for the name and column 2 for the score, so both
		 * dimensions need a length of at least 4.
		 */
		//index: 1 or 2 or 3
		// GAME *****************************************
		String [][] Cham = new String[4][3];	//Array
		/**
		 * Scores holds the numbers behind Cham's score text, for ranking. Index 0 is not used, and
		 * both arrays are shifted together when a new score enters.
		 */
		int [] Scores = new int[4];
		String [][] Players = new String[4][4];
		int [] Sco = new int[4];
		int [] Kon = new int[4];
		int NPlayer=0;
		// - Events
		int xBtnEr=0; int yBtnEr=0;
		/**
		 * First marks that LoadBitmaps and the first game set-up have not run yet. FirstInMenu
		 * makes the menu tune play once.
		 */
		boolean First = true; boolean FirstInMenu = true; boolean FlagBeginGame = false;
		/**
		 * Place from 1 to 3 that the last finished game earned, or 0 when the score is below third
		 * place.
		 */
		int NewMesto=0;
		//rekords
		int [] Top = new int[4];
		// - Playground
		int LL=7; int KV=35;
		
		/**
		 * Each play grid is 9 by 11, while Par has one row fewer at 8 by 11.
		 */
		// board cells: 0 - empty, otherwise the value of the shape occupying the cell
		//Матрица и фигуры
		byte [][] AA=new byte[9][11];byte [][] A0=new byte[9][11];byte [][] BB=new byte[9][11];
		// shape type anchored at a cell, 0 where no shape is anchored
		// colour state of the cells, 0 - empty
		byte [][] B0=new byte[9][11];byte [][] CC=new byte[9][11];byte [][] C0=new byte[9][11];
		/**
		 * Par holds, for each colour region 1 to 7, the kinds of pieces the region was cut into,
		 * in slots 1 to 10. The kinds are 1 line, 2 square, 3 J, 4 L, 5 T, 6 Z and 7 S, and 0
		 * marks an empty slot. Generate reads one row to lay out that colour's pieces.
		 */
		byte [][] Par=new byte[8][11];

		// anchor cell and type of the tracked shape
		byte NColor=1;byte IMet=0;byte JMet=0;
		/**
		 * KMet is the id of the selected piece, the value its cells hold in A0, and LMet is its
		 * type from 1 to 19. IMet 0 means nothing is selected, since board rows start at 1. NColor
		 * is the colour being assembled, and Generate uses it as the Par row.
		 */
		byte KMet=0;byte LMet=0;
		/**
		 * Target anchor of the piece in flight. The piece is written into A0, B0 and C0 at this
		 * cell when it lands.
		 */
		byte ITo=0;byte JTo=0;

		// WWW
		boolean ShowClock=false;
		/**
		 * Konez becomes 1 when the last level is complete, which starts the end-of-game steps. Win
		 * stops those steps from running twice.
		 */
		int Moves=0;byte Konez=0;boolean WasTaDa=false;
		/**
		 * Pause is 0 while playing. It is 1 when a colour is done and a board tap brings in the
		 * next colour, and 2 when the level is done and a board tap starts the next level.
		 */
		boolean Win=false;byte Pause=0;

		/**
		 * O_Speed sets how many one-pixel steps a flying piece makes per frame, (O_Speed-1)*10+1,
		 * which is 41 at the default of 5. Secret cycles from 0 to 2, and at 2 DrawTable prints
		 * layout type numbers in the cells.
		 */
		byte O_Speed=5;boolean O_SoundW=true;byte Secret=0;
		/**
		 * Counts taps on the about caption in a row, up to 20.
		 */
		int DeleteKey=0;
		/**
		 * Both flags are stored as "1" or "0" in the "Champions" preferences. OWasRun picks the
		 * first-run statistic, and OWasLike turns off the like button.
		 */
		boolean OWasRun=false;boolean OWasLike=false;
		Bitmap BMKrest;
		// ------------------------------------------------------------------------------------------
		
        String[] L_Me = {"J. Doe", "Дж. Доу", "J. Doe", "J. Doe",
                "J. Doe", "J. Doe", "J. Doe", "J. Doe", "J. Doe", "J. Doe"};
        String L_Link12 = "www.author-site.example/progr/xxx.html";
        String L_Link22 = "www.studio-site.example/progr/xxx.php";

		// **********************************************************************************************************************

	
       String L_Link11="http://www.parquet-author.example/progr/xxx.html";
       String L_Link21="http://www.parquet-studio.example/progr/xxx.php";
       String LinkHelp="http://www.parquet-studio.example/progr/xxx.php#Label_Parquet";


		/**
		 * Plays a loaded effect only when sound is switched on in options. It uses full volume on
		 * both channels, priority 1, no loop and normal rate.
		 */
		public void Zv_Sound(int SoundIn) {	// --- Sound
			if (O_SoundW == true) {
				final float volume = 1; final float rate = 1;	// Volume (1 = 100%)
				Sounds.play(SoundIn, volume, volume, 1, 0, rate);
			}
		}
		// --- Accums
		public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen) {
			// Draws the account star and a status lamp onto BMIn: red, yellow or green for AcOpen
			// 1, 2 or 3. For any other value BM still holds the star, so the star is drawn again
			// in the lamp's place.
			Canvas c = new Canvas(BMIn);	// - Draw On
			Paint paint=new Paint();	// --- Параметры отображения битмапов
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			Bitmap BM=BitmapFactory.decodeResource(getResources(),R.drawable.starac128);
			c.drawBitmap(BM,null,new Rect(aAcc,bAcc,cAcc,dAcc), paint);
			if (LAcOpen==1) BM=BitmapFactory.decodeResource(getResources(), R.drawable.lampr);
			if (LAcOpen==2) BM=BitmapFactory.decodeResource(getResources(), R.drawable.lampy);
			if (LAcOpen==3) BM=BitmapFactory.decodeResource(getResources(), R.drawable.lampg);
			// Lamp goes into the upper right quarter of the account area
			c.drawBitmap(BM,null,new Rect(aAcc+(cAcc-aAcc)/2,bAcc,cAcc,bAcc+(dAcc-bAcc)/2), paint);
			return BMIn;
		}

		/**
		 * Rebuilds the caption and flag bitmaps for language W_L, each sized to its converted
		 * rectangle. It must run after RecountXY so those sizes are in pixels, and it runs again
		 * whenever the flag is tapped. Several languages reuse the English caption picture.
		 */
		public void LoadCaption() {
			Bitmap BM1 = null;
	        Paint paint=new Paint();	// --- Параметры отображения битмапов
	        paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
			BMCaption=Bitmap.createBitmap(cCaption-aCaption, dCaption-bCaption, Bitmap.Config.ARGB_8888);
			if (W_L==  0) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
			if (W_L==  1) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_rus);
			if (W_L==  2) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_deu);
			if (W_L==  3) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
			if (W_L==  4) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
			if (W_L==  5) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_chi);
			if (W_L==  6) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
			if (W_L==  7) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_che);
			if (W_L==  8) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
			if (W_L==  9) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_kor);
			Canvas c = new Canvas(BMCaption);	// - Draw On
			c.drawBitmap(BM1,null,new Rect(0,0,cCaption-aCaption, dCaption-bCaption), paint);	// - Draw
			// Flag
			BMFlag=Bitmap.createBitmap(cFlag-aFlag, dFlag-bFlag, Bitmap.Config.ARGB_8888);
			if (W_L==  0) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_eng);
			if (W_L==  1) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_rus);
			if (W_L==  2) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_ger);
			if (W_L==  3) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_fra);
			if (W_L==  4) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_spa);
			if (W_L==  5) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_chi);
			if (W_L==  6) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_ita);
			if (W_L==  7) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_cze);
			if (W_L==  8) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_jap);
			if (W_L==  9) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_kor);
			Canvas flagCanvas = new Canvas(BMFlag);	// - Draw On
			flagCanvas.drawBitmap(BM1,null,new Rect(0,0,cFlag-aFlag, dFlag-bFlag), paint);	// - Draw
		}


		/**
		 * Scales the background picture to the full view into BMBG. Every page draws BMBG first.
		 */
		public void LoadBG() {
			Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
			BMBG=Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(BMBG);	// - Draw On
			Paint paint=new Paint();	// --- Параметры отображения битмапов
			paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);	// - Paint
			c.drawBitmap(BM,null,new Rect(0,0, Wi, Hi), paint);	// - Draw
		}

		/**
		 * Composes the static menu screen into BMBGAll from the background, the four info frames,
		 * the board frame, a light green cell area and the eight labelled menu buttons. The labels
		 * depend on W_L, so it is rebuilt when the options page is left. It needs BMPole4, BMPole
		 * and the board coordinates from LoadBitmaps.
		 */
		public void CreateBGAll() {
	        //  Размещение статично на BG
	        Paint paint=new Paint();	// --- Параметры отображения битмапов
			paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);	// - Paint
			Canvas c = new Canvas(BMBGAll);	// - Draw On
			c.drawBitmap(BMBG, 0, 0, null);
			c.drawBitmap(BMPole4, aMode, bMode, null);
			c.drawBitmap(BMPole4, aLevel, bLevel, null);
			c.drawBitmap(BMPole4, aScore, bScore, null);
			c.drawBitmap(BMPole4, aMoves, bMoves, null);
			c.drawBitmap(BMPole, aPole, bPole, null);
			paint.setColor(Color.argb(255, 200, 255, 200));
			c.drawRect(aPole + P(LL),bPole + P(LL),cPole - P(LL),dPole - P(LL),paint);
			BMBGAll = DrawButton(BMBGAll, aBut1, bBut1, cBut1, dBut1, GetStr("L_Mode1_", W_L), "", "", "red",0, true);
			BMBGAll = DrawButton(BMBGAll, aBut2, bBut2, cBut2, dBut2, GetStr("L_Mode2_", W_L), "", "", "yellow",0, true);
			BMBGAll = DrawButton(BMBGAll, aBut3, bBut3, cBut3, dBut3, GetStr("L_Mode3_", W_L), "", "", "green",0, true);
			BMBGAll = DrawButton(BMBGAll, aBut4, bBut4, cBut4, dBut4, GetStr("L_Exit_", W_L), "", "", "violet",0, true);
			BMBGAll = DrawButton(BMBGAll, aBut5, bBut5, cBut5, dBut5, GetStr("L_Top3_", W_L), "", "", "red",0, true);
			BMBGAll = DrawButton(BMBGAll, aBut6, bBut6, cBut6, dBut6, GetStr("L_WT_", W_L), "", "", "yellow",0, true);
			BMBGAll = DrawButton(BMBGAll, aBut7, bBut7, cBut7, dBut7, GetStr("L_Opt_", W_L), "", "", "green",0, true);
			BMBGAll = DrawButton(BMBGAll, aBut8, bBut8, cBut8, dBut8, GetStr("L_About_", W_L), "", "", "violet",0, true);
		}
		
		
		/**
		 * One-time set-up once the view has its size. It computes the scale factors, converts the
		 * layout with RecountXY, then decodes and scales every bitmap. It runs from the first
		 * normal onDraw frame, when getMeasuredWidth and getMeasuredHeight are valid.
		 */
		public void LoadBitmaps() {
		
		Wi = getMeasuredWidth();
        Hi = getMeasuredHeight();
        
        // BMDraw is the single frame buffer that every page is drawn into. onDraw copies it to the
        // screen.
        BMDraw = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
		
        // For a 1600 by 660 view, KKG is 2.0, KKV 1.5 and KK 1.5. Text and tiles then grow by 1.5,
        // while positions stretch by 2 across and 1.5 down.
        KKG=Wi/800f;
        KKV=Hi/440f;
                
        if (KKG > KKV) {
        	KK = KKV;
        } else {
        	KK = KKG;
        }
        
        // RecountXY rewrites the layout fields in place, so it must run exactly once. A second
        // call would scale values that are already in pixels.
        RecountXY();
        
        
        LoadCaption();
        LoadBG();
        
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);	
        
        // BMPole3 is the scroll frame behind the text pages, scaled once to the scroll rectangle.
        // It is drawn unscaled at aSvitok1, bSvitok1.
        BMPole3 = Bitmap.createBitmap(cSvitok1-aSvitok1, dSvitok1-bSvitok1, Bitmap.Config.ARGB_8888);
        Canvas canvasPole3 = new Canvas(BMPole3);
        
        Bitmap ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.frame3);	
        canvasPole3.drawBitmap(ScrPole3, null, new Rect(0,0, cSvitok1-aSvitok1, dSvitok1-bSvitok1), paint);
                
        // BMPole4 is sized from the mode frame. The level, score and moves frames have the same
        // size, so CreateBGAll reuses it for all four.
        BMPole4 = Bitmap.createBitmap(cMode-aMode, dMode-bMode, Bitmap.Config.ARGB_8888);
        Canvas canvasPole4 = new Canvas(BMPole4);
             
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.frame3);	
        canvasPole4.drawBitmap(ScrPole3, null, new Rect(0,0, cMode-aMode, dMode-bMode), paint);
        
        BMRotate = Bitmap.createBitmap(cRotate-aRotate, dRotate-bRotate, Bitmap.Config.ARGB_8888);
        Canvas canvasRotate = new Canvas(BMRotate);
        
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.rotate);	
        canvasRotate.drawBitmap(ScrPole3, null, new Rect(0,0, cRotate-aRotate, dRotate-bRotate), paint);
        
        // BMBGAll is created here with the plain background. CreateBGAll later draws the full menu
        // over it.
        BMBGAll = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
        Canvas canvasBGAll = new Canvas(BMBGAll);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.bg);	
        canvasBGAll.drawBitmap(ScrPole3, null, new Rect(0,0, Wi, Hi), paint);
        
        
        // scale cell size and field margins to the screen
        KV = P(KV);
        // The board is 10 cells wide and 8 high. With KK 1.5 and a width of 1600, KV becomes
        // round(52.5) = 53 and start_x becomes 800 - 265 = 535. With LL 11 the frame runs from 524
        // to 1076 across. aPole+LL and bPole+LL then equal start_x and start_y, the pixel of cell
        // (1,1).
        int start_x = Wi / 2 - KV * 5;
        int start_y = P(bPole);
        
        LL = P(LL);
        aPole = start_x - LL;
        bPole = P(bPole) - LL;
        cPole = KV * 10 + start_x + LL;
        dPole = KV * 8 + start_y + LL;
          
        BMPole = Bitmap.createBitmap(cPole-aPole, dPole-bPole, Bitmap.Config.ARGB_8888);
        Canvas canvasPole = new Canvas(BMPole);
             
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.frame1);	
        canvasPole.drawBitmap(ScrPole3, null, new Rect(0,0, cPole-aPole, dPole-bPole), paint);
        
        // Level picture covering the whole cell area. DrawPage paints the picture for ModeX and
        // Level into it at the start of each level.
        BMPict = Bitmap.createBitmap(KV*10, KV*8, Bitmap.Config.ARGB_8888);
        
        // Each colour has three KV-sized tiles: a GKv tile for pieces, a GBG tile for region cells
        // and a BMSellect overlay for the selection. The order red, orange, yellow, green, aqua,
        // navy, violet matches colour codes 1 to 7 in DrawTet and DrawTable.
        GKvR = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasGemRed = new Canvas(GKvR);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.kr);	
        canvasGemRed.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        GKvO = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasGemOrange = new Canvas(GKvO);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.ko);	
        canvasGemOrange.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        GKvY = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasGemYellow = new Canvas(GKvY);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.ky);
        canvasGemYellow.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        GKvG = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasGemGreen = new Canvas(GKvG);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.kg);	
        canvasGemGreen.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        GKvA = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasGemAqua = new Canvas(GKvA);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.ka);	
        canvasGemAqua.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        GKvN = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasGemNavy = new Canvas(GKvN);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.kn);	
        canvasGemNavy.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        GKvV = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasGemViolet = new Canvas(GKvV);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.kv);	
        canvasGemViolet.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        GBGR = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasBgRed = new Canvas(GBGR);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.fr);	
        canvasBgRed.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        GBGO = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasBgOrange = new Canvas(GBGO);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.fo);	
        canvasBgOrange.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        GBGY = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasBgYellow = new Canvas(GBGY);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.fy);
        canvasBgYellow.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        GBGG = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasBgGreen = new Canvas(GBGG);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.fg);	
        canvasBgGreen.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        GBGA = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasBgAqua = new Canvas(GBGA);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.fa);	
        canvasBgAqua.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        GBGN = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasBgNavy = new Canvas(GBGN);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.fn);	
        canvasBgNavy.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        GBGV = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasBgViolet = new Canvas(GBGV);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.fv);	
        canvasBgViolet.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        
        BMSellectR = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasSellectR = new Canvas(BMSellectR);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.sellectr);	
        canvasSellectR.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        BMSellectO = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasSellectO = new Canvas(BMSellectO);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.sellecto);	
        canvasSellectO.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        BMSellectY = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasSellectY = new Canvas(BMSellectY);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.sellecty);	
        canvasSellectY.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        BMSellectG = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasSellectG = new Canvas(BMSellectG);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.sellectg);
        canvasSellectG.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        BMSellectA = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasSellectA = new Canvas(BMSellectA);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.sellecta);	
        canvasSellectA.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        BMSellectN = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasSellectN = new Canvas(BMSellectN);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.sellectn);	
        canvasSellectN.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        BMSellectV = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasSellectV = new Canvas(BMSellectV);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.sellectv);	
        canvasSellectV.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        // Cross drawn over any piece cell whose colour differs from the region under it.
        BMKrest = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasKrest = new Canvas(BMKrest);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.krest);	
        canvasKrest.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        // These icons keep their decoded size and are scaled to their rectangles each time they
        // are drawn.
        BMFirma = BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
        BMIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon);
        
        BMSoundY = BitmapFactory.decodeResource(getResources(), R.drawable.soundy);
        BMSoundN = BitmapFactory.decodeResource(getResources(), R.drawable.soundn);
        BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);
        BMEarth = BitmapFactory.decodeResource(getResources(), R.drawable.earth128);
        BMHelp = BitmapFactory.decodeResource(getResources(), R.drawable.help);
        BMThank = BitmapFactory.decodeResource(getResources(), R.drawable.baks); 
        BMStat = BitmapFactory.decodeResource(getResources(), R.drawable.stats); 
        BMKeyL = BitmapFactory.decodeResource(getResources(), R.drawable.keylic); 
        
        // Left cap, right cap and stretched middle for the four button colours that DrawButton
        // knows.
        BMButtonRL = BitmapFactory.decodeResource(getResources(), R.drawable.button_rl);
        BMButtonRR = BitmapFactory.decodeResource(getResources(), R.drawable.button_rr);
        BMButtonRT = BitmapFactory.decodeResource(getResources(), R.drawable.button_rt);
        BMButtonGL = BitmapFactory.decodeResource(getResources(), R.drawable.button_gl);
        BMButtonGR = BitmapFactory.decodeResource(getResources(), R.drawable.button_gr);
        BMButtonGT = BitmapFactory.decodeResource(getResources(), R.drawable.button_gt);
        BMButtonYL = BitmapFactory.decodeResource(getResources(), R.drawable.button_yl);
        BMButtonYR = BitmapFactory.decodeResource(getResources(), R.drawable.button_yr);
        BMButtonYT = BitmapFactory.decodeResource(getResources(), R.drawable.button_yt);
        BMButtonVL = BitmapFactory.decodeResource(getResources(), R.drawable.button_vl);
        BMButtonVR = BitmapFactory.decodeResource(getResources(), R.drawable.button_vr);
        BMButtonVT = BitmapFactory.decodeResource(getResources(), R.drawable.button_vt);
        
        if ((Wi < 480) | (Hi < 760) ) {
        	Mode = 0;
        }
        
        }
		
		/**
		 * Reads the top three, the player name, options, language, Top1 to Top3, flags and the key
		 * from the "Champions" file. Missing names default to "Unknown" with score "0", and Scores
		 * gets the parsed numbers. The score, language and Top values are parsed as numbers, so
		 * they must only be written by SaveChampions.
		 */
		void LoadChampions() {		//All champions in a scoreboard
			sPref = getSharedPreferences("Champions", MODE_PRIVATE);
			
			Cham[1][1]= sPref.getString("Cham01_Name", ""); 
			Cham[1][2]= sPref.getString("Cham01_Score", ""); 
			Cham[2][1]= sPref.getString("Cham02_Name", "");
			Cham[2][2]= sPref.getString("Cham02_Score", "");
			Cham[3][1]= sPref.getString("Cham03_Name", "");
			Cham[3][2]= sPref.getString("Cham03_Score", "");
			
			NewName=sPref.getString("WTName", "");
			
			String Opti;
			
			Opti =sPref.getString("PHPPath", ""); //OPTIONS
			// An empty stored path keeps the value GAMES.PHPPath already has.
			if (!Opti.equals("")) {GAMES.PHPPath=Opti;}
			
			Opti=sPref.getString("Sound", "");
			// A missing key leaves the sound at its default, which is on.
			if (Opti.equals("1")) {O_SoundW=true;}
			if (Opti.equals("0")) {O_SoundW=false;}
			
			Opti = sPref.getString("Lang", "");	
			// The language is stored as the text of the byte and parsed back with Byte.parseByte.
			if (!Opti.equals("")) {W_L = Byte.parseByte(Opti);}
			
			// Top1 to Top3 default to 0 when missing.
			for (int i=1;i<=3;i++) {
			Opti = sPref.getString("Top"+i, "");
			if (Opti.equals("")) 
				{Top[i]=0;}
			else
				{Top[i] = Integer.parseInt(Opti); }
			}
			
			NewName=sPref.getString("WTName", "");
			
			//Options:
			
			Opti =sPref.getString("OWasRun", "");
			if (Opti.equals("1")) {OWasRun=true;}
			if (Opti.equals("0")) {OWasRun=false;}
			if (Opti.equals("")) {OWasRun=false;}
			
			Opti =sPref.getString("OWasLike", "");
			if (Opti.equals("1")) {OWasLike=true;}
			if (Opti.equals("0")) {OWasLike=false;}
			if (Opti.equals("")) {OWasLike=false;}
			
			// The stored key is placed in GAMES.DiDKey. The start screen and the key form compare
			// it with the device code.
			GAMES.DiDKey =sPref.getString("DiDKey", "");
			
			// A slot counts as empty when its name is empty. Both name and score then get
			// defaults, so the parse below always sees a number for an unset slot.
			if (Cham[1][1].equals("")) {
				Cham[1][1]="Unknown";
				Cham[1][2]= "0";
			}//END if
			if (Cham[2][1].equals("")) {
				Cham[2][1]= "Unknown";
				Cham[2][2]= "0";
			}//END if
			if (Cham[3][1].equals("")) {
				Cham[3][1]= "Unknown";
				Cham[3][2]= "0";
			}//END if
			
			if (NewName.equals("")) {NewName=NAME0;};	
			
			Scores[1]=Integer.parseInt(Cham[1][2]);
			Scores[2]=Integer.parseInt(Cham[2][2]);
			Scores[3]=Integer.parseInt(Cham[3][2]);
		} //END LoadChampions
		
		/**
		 * Writes back every key LoadChampions reads, including the key from GAMES.DiDKey. It runs
		 * after options changes, ranking, the key check, the like and start-up.
		 */
		void SaveChampions() {
			sPref = getSharedPreferences("Champions", MODE_PRIVATE);
			SharedPreferences.Editor ed;
			
			ed = sPref.edit();			
			ed.putString("Cham01_Name", Cham[1][1]);
			ed.putString("Cham01_Score", Cham[1][2]);
			ed.putString("Cham02_Name", Cham[2][1]);
			ed.putString("Cham02_Score", Cham[2][2]);
			ed.putString("Cham03_Name", Cham[3][1]);
			ed.putString("Cham03_Score", Cham[3][2]);
			ed.putString("WTName", NewName);
			
			String Opti;
			
			ed.putString("PHPPath", GAMES.PHPPath);
			
			// Flags are stored as the strings "1" and "0", which LoadChampions reads back.
			if (O_SoundW) {Opti="1";} else {Opti="0";}
			ed.putString("Sound", Opti);
			
			Opti=""+W_L;
			ed.putString("Lang", Opti);
			
			for (int i=1;i<=3;i++) {
			Opti=Top[i]+"";
			ed.putString("Top"+i, Opti);
			}
			
			//Options:
			
			if (OWasRun) {Opti="1";} else {Opti="0";}
			ed.putString("OWasRun", Opti);
			
			if (OWasLike) {Opti="1";} else {Opti="0";}
			ed.putString("OWasLike", Opti);
			
			Opti=GAMES.DiDKey;
			ed.putString("DiDKey", Opti);
			
			// commit writes synchronously, here on the UI thread that called the method.
			ed.commit();
		} //END SaveChampions

		public boolean LoadAcc()
		{
			// Copies the stored nick and password into AcUser. It returns true only when a nick is
			// stored, even if the password is empty.
			boolean Login = false;
			sPref = getSharedPreferences("Account", MODE_PRIVATE);
			String LNick = sPref.getString("Nick", "");
			String LPw = sPref.getString("Pw", "");		
			if (!LNick.equals(""))
			{
				GAMES.AcUser.Nick = LNick;
				GAMES.AcUser.Pw = LPw;
				Login = true;
			}
			return Login;
		}
		
		// Scales a left edge horizontally and centers the element scaled by KK
		public int KKLeft(int LLeft, int LWidth)
		{
			// Example with KKG 2 and KK 1.5: a left edge of 5 and a width of 155 give 5*2 +
			// 155*0.5/2 = 48.75, truncated to 48. The right edge becomes 48 + 155*1.5 = 280, so
			// the button's centre stays near the stretched centre of 165.
			return (int) (LLeft * KKG + (LWidth * (KKG - KK)) / 2);
		}
		// Scales a top edge vertically and centers the element scaled by KK
		public int KKTops(int LTop, int LHeight)
		{
			// When KKV equals KK the second term is 0 and tops scale plainly. For example, 250
			// becomes 375 with a factor of 1.5.
			return (int) (LTop * KKV + (LHeight * (KKV - KK)) / 2);
		}
		/**
		 * Scales a size by the uniform factor KK, rounding to the nearest pixel. PG and PV scale
		 * by the horizontal or vertical factor alone.
		 */
		public int P(int x)
		{
			return Math.round(x * KK);
		}
		public int PG(int x)
		{
			return Math.round(x * KKG);
		}
		public int PV(int y)
		{
			return Math.round(y * KKV);
		}

		/**
		 * Looks up a string resource by name, made of the prefix followed by the language number;
		 * for example "L_Exit_" and 2 give L_Exit_2. A missing resource makes getIdentifier return
		 * 0, and getString then throws.
		 */
		public String GetStr(String SRes, byte WL)
		{
			return getString(getResources().getIdentifier(SRes + WL, "string", getPackageName()));
		}
		/**
		 * Each rectangle is converted the same way: left and top through KKLeft and KKTops, width
		 * and height scaled by KK. The about-page icons, the account Ok bar and the arrows are
		 * then derived from converted values or from the pixel size of the view, so they must come
		 * after the values they use.
		 */
		void RecountXY()
		{
			int x1 = aCaption; int y1 = bCaption; int x2 = cCaption; int y2 = dCaption;
			aCaption = KKLeft(x1, x2 - x1);
			bCaption = KKTops(y1, y2 - y1);
			cCaption = (int) (aCaption + (x2 - x1) * KK);
			dCaption = (int) (bCaption + (y2 - y1) * KK);
			
			x1 = aSvitok1; y1 = bSvitok1; x2 = cSvitok1; y2 = dSvitok1;			
			aSvitok1 = KKLeft(x1, x2 - x1);
			bSvitok1 = KKTops(y1, y2 - y1);
			cSvitok1 = (int) (aSvitok1 + (x2 - x1) * KK);
			dSvitok1 = (int) (bSvitok1 + (y2 - y1) * KK);
			
			x1 = aBut1; y1 = bBut1; x2 = cBut1; y2 = dBut1;
			aBut1 = KKLeft(x1, x2 - x1);
			bBut1 = KKTops(y1, y2 - y1);
			cBut1 = (int) (aBut1 + (x2 - x1) * KK);
			dBut1 = (int) (bBut1 + (y2 - y1) * KK);
			x1 = aBut2; y1 = bBut2; x2 = cBut2; y2 = dBut2;	
			aBut2 = KKLeft(x1, x2 - x1);
			bBut2 = KKTops(y1, y2 - y1);
			cBut2 = (int) (aBut2 + (x2 - x1) * KK);
			dBut2 = (int) (bBut2 + (y2 - y1) * KK);
			x1 = aBut3; y1 = bBut3; x2 = cBut3; y2 = dBut3;	
			aBut3 = KKLeft(x1, x2 - x1);
			bBut3 = KKTops(y1, y2 - y1);
			cBut3 = (int) (aBut3 + (x2 - x1) * KK);
			dBut3 = (int) (bBut3 + (y2 - y1) * KK);
			x1 = aBut4; y1 = bBut4; x2 = cBut4; y2 = dBut4;	
			aBut4 = KKLeft(x1, x2 - x1);
			bBut4 = KKTops(y1, y2 - y1);
			cBut4 = (int) (aBut4 + (x2 - x1) * KK);
			dBut4 = (int) (bBut4 + (y2 - y1) * KK);
			x1 = aBut5; y1 = bBut5; x2 = cBut5; y2 = dBut5;	
			aBut5 = KKLeft(x1, x2 - x1);
			bBut5 = KKTops(y1, y2 - y1);
			cBut5 = (int) (aBut5 + (x2 - x1) * KK);
			dBut5 = (int) (bBut5 + (y2 - y1) * KK);
			x1 = aBut6; y1 = bBut6; x2 = cBut6; y2 = dBut6;	
			aBut6 = KKLeft(x1, x2 - x1);
			bBut6 = KKTops(y1, y2 - y1);
			cBut6 = (int) (aBut6 + (x2 - x1) * KK);
			dBut6 = (int) (bBut6 + (y2 - y1) * KK);
			x1 = aBut7; y1 = bBut7; x2 = cBut7; y2 = dBut7;	
			aBut7 = KKLeft(x1, x2 - x1);
			bBut7 = KKTops(y1, y2 - y1);
			cBut7 = (int) (aBut7 + (x2 - x1) * KK);
			dBut7 = (int) (bBut7 + (y2 - y1) * KK);
			x1 = aBut8; y1 = bBut8; x2 = cBut8; y2 = dBut8;	
			aBut8 = KKLeft(x1, x2 - x1);
			bBut8 = KKTops(y1, y2 - y1);
			cBut8 = (int) (aBut8 + (x2 - x1) * KK);
			dBut8 = (int) (bBut8 + (y2 - y1) * KK);
			
			x1 = aLevel; y1 = bLevel; x2 = cLevel; y2 = dLevel;	
			aLevel = KKLeft(x1, x2 - x1);
			bLevel = KKTops(y1, y2 - y1);
			cLevel = (int) (aLevel + (x2 - x1) * KK);
			dLevel = (int) (bLevel + (y2 - y1) * KK);
			x1 = aMode; y1 = bMode; x2 = cMode; y2 = dMode;	
			aMode = KKLeft(x1, x2 - x1);
			bMode = KKTops(y1, y2 - y1);
			cMode = (int) (aMode + (x2 - x1) * KK);
			dMode = (int) (bMode + (y2 - y1) * KK);
			x1 = aScore; y1 = bScore; x2 = cScore; y2 = dScore;	
			aScore = KKLeft(x1, x2 - x1);
			bScore = KKTops(y1, y2 - y1);
			cScore = (int) (aScore + (x2 - x1) * KK);
			dScore = (int) (bScore + (y2 - y1) * KK);
			x1 = aMoves; y1 = bMoves; x2 = cMoves; y2 = dMoves;	
			aMoves = KKLeft(x1, x2 - x1);
			bMoves = KKTops(y1, y2 - y1);
			cMoves = (int) (aMoves + (x2 - x1) * KK);
			dMoves = (int) (bMoves + (y2 - y1) * KK);
			x1 = aRotate; y1 = bRotate; x2 = cRotate; y2 = dRotate;	
			aRotate = KKLeft(x1, x2 - x1);
			bRotate = KKTops(y1, y2 - y1);
			cRotate = (int) (aRotate + (x2 - x1) * KK);
			dRotate = (int) (bRotate + (y2 - y1) * KK);
			
			
			x1 = aRamkaX; y1 = bRamkaX; x2 = cRamkaX; y2 = dRamkaX;			
			aRamkaX = KKLeft(x1, x2 - x1);
			bRamkaX = KKTops(y1, y2 - y1);
			cRamkaX = (int) (aRamkaX + (x2 - x1) * KK);
			dRamkaX = (int) (bRamkaX + (y2 - y1) * KK);
			
			x1 = aAbCap; y1 = bAbCap; x2 = cAbCap; y2 = dAbCap;
			aAbCap = KKLeft(x1, x2 - x1);
			bAbCap = KKTops(y1, y2 - y1);
			cAbCap = (int) (aAbCap + (x2 - x1) * KK);
			dAbCap = (int) (bAbCap + (y2 - y1) * KK);
					
			// These about-page lines are positioned by their top only. The second argument is the
			// text height they are centred for.
			bAbVer = KKTops(bAbVer, 30);
			bAbDate = KKTops(bAbDate, 40);
			bAbMe = KKTops(bAbMe, 40);
			bAbLink1 = KKTops(bAbLink1, 18);
			x1 = aAbLink3; y1 = bAbLink3; x2 = cAbLink3; y2 = dAbLink3;			
			aAbLink3 = KKLeft(x1, x2 - x1);
			bAbLink3 = KKTops(y1, y2 - y1);
			cAbLink3 = (int) (aAbLink3 + (x2 - x1) * KK);
			dAbLink3 = (int) (bAbLink3 + (y2 - y1) * KK);
			// About-page icons sit at fixed offsets, scaled by KK, from the converted scroll
			// corners: the company and game icons near the bottom, and the thanks, help,
			// statistics and key icons in two rows above them.
			aAbFirma = aSvitok1 + P(105);
			bAbFirma = bSvitok1 + P(240);
			cAbFirma = aAbFirma + P(70);
			dAbFirma = bAbFirma + P(70);
			aAbIcon = cSvitok1 - P(175);
			bAbIcon = bSvitok1 + P(240);
			cAbIcon = aAbIcon + P(70);
			dAbIcon = bAbIcon + P(70);
			aThank = aSvitok1 + P(115);
			bThank = bSvitok1 + P(115);
			cThank = aThank + P(50);
			dThank = bThank + P(50);
			aHelp = cSvitok1 - P(165);
			bHelp = bSvitok1 + P(115);
			cHelp = aHelp + P(50);
			dHelp = bHelp + P(50);
			aStat = aSvitok1 + P(115);
			bStat = bSvitok1 + P(170);
			cStat = aStat + P(50);
			dStat = bStat + P(50);
			aKeyL = cSvitok1 - P(165);
			bKeyL = bSvitok1 + P(170);
			cKeyL = aKeyL + P(50);
			dKeyL = bKeyL + P(50);
			
			x1 = aBtnLike; y1 = bBtnLike; x2 = cBtnLike; y2 = dBtnLike;	
			aBtnLike = KKLeft(x1, x2 - x1);
			bBtnLike = KKTops(y1, y2 - y1);
			cBtnLike = (int) (aBtnLike + (x2 - x1) * KK);
			dBtnLike = (int) (bBtnLike + (y2 - y1) * KK);
			
			x1 = aAcc; y1 = bAcc; x2 = cAcc; y2 = dAcc;	
			aAcc = KKLeft(x1, x2 - x1);
			bAcc = KKTops(y1, y2 - y1);
			cAcc = (int) (aAcc + (x2 - x1) * KK);
			dAcc = (int) (bAcc + (y2 - y1) * KK);
			// The Ok bar spans the view width less a margin of 10 units on each side and sits 10
			// units above the bottom edge, 40 units high.
			aBtnAc = P(10);
			bBtnAc = Hi - P(10) - P(40);
			cBtnAc = Wi - P(10);
			dBtnAc = bBtnAc + P(40);
			x1 = aBtnPr; y1 = bBtnPr; x2 = cBtnPr; y2 = dBtnPr;			
			aBtnPr = KKLeft(x1, x2 - x1);
			bBtnPr = KKTops(y1, y2 - y1);
			cBtnPr = (int) (aBtnPr + (x2 - x1) * KK);
			dBtnPr = (int) (bBtnPr + (y2 - y1) * KK);
			// Mirrors the previous button on the right side
			aBtnNe = Wi - cBtnPr;
			bBtnNe = bBtnPr;
			cBtnNe = Wi - aBtnPr;
			dBtnNe = dBtnPr;

			// Both DiDs buttons are 300 units wide and centred on the view, one below the other.
			aAcDiDs1 = Wi / 2 - P(150);
			bAcDiDs1 = P(250);
			cAcDiDs1 = Wi / 2 + P(150);
			dAcDiDs1 = P(290);
			aAcDiDs2 = Wi / 2 - P(150);
			bAcDiDs2 = P(300);
			cAcDiDs2 = Wi / 2 + P(150);
			dAcDiDs2 = P(340);

			x1 = aFlag; y1 = bFlag; x2 = cFlag; y2 = dFlag;	
			aFlag = KKLeft(x1, x2 - x1);
			bFlag = KKTops(y1, y2 - y1);
			cFlag = (int) (aFlag + (x2 - x1) * KK);
			dFlag = (int) (bFlag + (y2 - y1) * KK);
			x1 = aSound; y1 = bSound; x2 = cSound; y2 = dSound;
			aSound = KKLeft(x1, x2 - x1);
			bSound = KKTops(y1, y2 - y1);
			cSound = (int) (aSound + (x2 - x1) * KK);
			dSound = (int) (bSound + (y2 - y1) * KK);
		}

		// Kak: 1-3 center/left/right below y, 4-6 center/left/right on the baseline y
		public Bitmap MyWrite(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak)
		{
			// Text is measured with getTextBounds and placed by the rule in Kak. For Kak 1 to 3
			// the height of the text box is added to y, so y is the top of the text rather than
			// its baseline. Any other Kak draws nothing.
			Canvas c = new Canvas(BMIn);
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			paint.setTextSize(Size);
			paint.setColor(MyColor);	
			Rect bounds = new Rect(0, 0, 0, 0);
			paint.getTextBounds(S, 0, S.length(), bounds);
			if (Kak == 1) {c.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y + bounds.height(), paint);}
			if (Kak == 2) {c.drawText(S, x1, y + bounds.height(), paint);}
			if (Kak == 3) {c.drawText(S, x2 - bounds.width(), y + bounds.height(), paint);}
			if (Kak == 4) {c.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y, paint);}
			if (Kak == 5) {c.drawText(S, x1, y, paint);}
			if (Kak == 6) {c.drawText(S, x2 - bounds.width(), y, paint);}
			return BMIn;
		}		
		// Draws a darker shadow offset by 2 pixels, then the text itself
		public Bitmap MyWrite3D(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak)
		{
			// The shadow colour is a darker shade of the five listed colours and dark red for any
			// other. It is drawn 2 pixels right and down first, so the main text lands on top of
			// it.
			int Col = Color.argb(255, 128, 0, 0);
			if (MyColor == Color.RED) {Col = Color.argb(255, 128, 0, 0);}
			if (MyColor == Color.GREEN) {Col = Color.argb(255, 0, 128, 0);}
			if (MyColor == Color.YELLOW) {Col = Color.argb(255, 128, 128, 0);}
			if (MyColor == Color.CYAN) {Col = Color.argb(255, 0, 128, 128);}
			if (MyColor == Color.BLUE) {Col = Color.argb(255, 0, 64, 128);}
			MyWrite(BMIn, S, Size, Col, x1 + 2, x2 + 2, y + 2, Kak);
			MyWrite(BMIn, S, Size, MyColor, x1, x2, y, Kak);
			return BMIn;
		}
		// Writes the text as MyWrite does and underlines it, as a link
		public Bitmap MyWriteUL(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak)
		{
			// Kak % 3 maps 1 and 4 to centred, 2 and 5 to left, and 0 (Kak 3 and 6) to right,
			// matching MyWrite. The bounds use the paint that MyWrite has just set, so they match
			// the drawn text.
			MyWrite(BMIn, S, Size, MyColor, x1, x2, y, Kak);
			Rect bounds = new Rect(0, 0, 0, 0);
			paint.getTextBounds(S, 0, S.length(), bounds);
			int x = (Kak % 3 == 1) ? x1 + (x2 - x1 - bounds.width()) / 2 : (Kak % 3 == 2) ? x1 : x2 - bounds.width();
			// The line sits below the baseline by an eighth of the size, at least 2 pixels, and is
			// a twelfth of the size thick, at least 1. For size 24 that is 3 pixels down and 2
			// pixels thick.
			int yLine = ((Kak <= 3) ? y + bounds.height() : y) + Math.max(2, Size / 8);
			paint.setStrokeWidth(Math.max(1, Size / 12));
			new Canvas(BMIn).drawLine(x, yLine, x + bounds.width(), yLine, paint);
			return BMIn;
		}
  
  //***************************************************************************
  public    Bitmap DrawButton(Bitmap BMIn,int x,int y,int W1, int H1,String S1,String S2,String S3,String Col,int Flag,boolean Enabled){
    // x, y and W1, H1 are opposite corners, not a size, and W and H are derived from them. The
    // button is a left cap, a stretched middle and a right cap taken from the chosen colour's
    // bitmaps. An unknown colour keeps the red pieces.
    int W=W1-x,H=H1-y;
    Canvas c = new Canvas(BMIn);
    Bitmap BMLL = BMButtonRL;
    Bitmap BMRR = BMButtonRR;
    Bitmap BMTT = BMButtonRT;
    if (Col.equals("red"))  {BMLL = BMButtonRL;BMRR = BMButtonRR;BMTT = BMButtonRT; }
    if (Col.equals("yellow")){BMLL = BMButtonYL;BMRR = BMButtonYR;BMTT = BMButtonYT; }
    if (Col.equals("green")) {BMLL = BMButtonGL;BMRR = BMButtonGR;BMTT = BMButtonGT; }
    if (Col.equals("violet")){BMLL = BMButtonVL;BMRR = BMButtonVR;BMTT = BMButtonVT; }


     //========================================
    Paint paint = new Paint();
     paint.setAntiAlias(true);
     paint.setDither(true);
     paint.setFilterBitmap(true);    
     //========================================
     int j=(int)(H/1.50);if((j%2)==1)j=j+1;
     c.drawBitmap(BMLL, null,new Rect(x,y,x+j,y+H),paint);
     c.drawBitmap(BMRR, null,new Rect(x+W-j*1,y,x+W,y+H),paint);
     c.drawBitmap(BMTT, null,new Rect(x+j,y,x+W-j,y+H),paint); 
    //========================================
     paint.setAntiAlias(true);
     paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
     // F is 60% of the starting text size. It is used only to centre the baseline vertically and
     // keeps its value when longer labels get smaller sizes. With KK 1.5 and H 60, the size is 30
     // and F is 18, which puts the baseline 39 pixels below the top.
     float F=20*KK;paint.setTextSize(F); F=6*F/10;
     // Longer labels shrink in steps: 14 or more characters get 18 units, and so on down to 10
     // units at 22 characters. Languages 8 and 9 shrink shorter labels as well.
     if(S1.length()>=14){paint.setTextSize(P(18));}
     if(S1.length()>=16){paint.setTextSize(P(16));}
     if(S1.length()>=18){paint.setTextSize(P(14));}
     if(S1.length()>=20){paint.setTextSize(P(12));}
     if(S1.length()>=22){paint.setTextSize(P(10));}
      if((W_L==8) && S1.length()>=8){paint.setTextSize(P(15));} 
      if((W_L==9) && S1.length()>=7){paint.setTextSize(P(15));}
     if(S1.equals(GetStr("L_Like_",W_L))) {paint.setTextSize(P(20));}
     // Disabled buttons draw their label in light grey.
     if(Enabled) paint.setColor(Color.WHITE);else paint.setColor(Color.LTGRAY);
	   Rect bounds = new Rect(0,0,0,0);
     // Flag 0 centres S1. Flag 1 puts S1 at the left and S2 at the right edge in white. Flag 2
     // adds S3 at the right and moves S2 90 units in, for three columns.
     if(Flag==0){
      paint.getTextBounds(S1,0,S1.length(),bounds);	
      c.drawText(S1,x+(W-bounds.width())/2,y+(H-F)/2+F,paint);
     }
     if(Flag==1){
       paint.setColor(Color.WHITE);
       paint.getTextBounds(S2,0,S2.length(),bounds);	
       c.drawText(S1,x+40*KK,y+(H-F)/2+F,paint);
       c.drawText(S2,x+W-40*KK-bounds.width(),y+(H-F)/2+F,paint);
     }
		if(Flag==2){
		 // In three-column mode, aqua and navy buttons change the text colour; other colours keep
		 // the colour chosen by Enabled.
		 if(Col.equals("aqua")) paint.setColor(Color.WHITE);
     if(Col.equals("navy")) paint.setColor(Color.CYAN);
     paint.getTextBounds(S2,0,S2.length(),bounds);	
     c.drawText(S1,x+30*KK,y+(H-F)/2+F,paint); //нормальная считалка	 
     c.drawText(S2,x+W-90*KK-bounds.width(),y+(H-F)/2+F,paint);//распределение справа
     paint.getTextBounds(S3,0,S3.length(),bounds);	
     c.drawText(S3,x+W-30*KK-bounds.width(),y+(H-F)/2+F,paint); //сумма справа
		}

    return BMIn;
	}
  //***************************************************************************
   public    Bitmap DrawReadWT(Bitmap BMIn,byte State){

   // Draws the world top-ten page. State 1 only shows the clock and the header; the caller then
   // moves to State 2 and redraws. State 2 calls GAMES for the totals and the list, so the clock
   // is on screen while those calls run.
   int i=0;
   String K;

   Canvas c = new Canvas(BMIn);
   Paint paint = new Paint();
   paint.setAntiAlias(true);
   paint.setDither(true);
   paint.setFilterBitmap(true);
   //============================================
   c.drawBitmap(BMBG, 0, 0,null); 
   c.drawBitmap(BMPole3, aSvitok1, bSvitok1, null);
        
   if(State==1){
	   c.drawBitmap(BMClock, null,new Rect(Wi/2-P(15),P(220),Wi/2+P(15),P(220)+P(30)),paint);
	   c.drawBitmap(BMEarth, null,new Rect(cSvitok1  -(int)(150*KKG),
                                         bSvitok1+(int)(100*KKV),
                                         cSvitok1  -(int)(150*KKG)+P(50),
	                                       bSvitok1+(int)(100*KKV)+P(50)),paint);

	   BMIn = MyWrite3D(BMIn,"WORLD TOP TEN",P(28),Color.BLUE   ,0 ,Wi ,bSvitok1+PV(165),(byte)4);
    }
  

  if(State==2){  
		
		// ServerReadKols returns the total that follows the localized label. WTGood decides
		// between that line and NOCONNECT0.
		K=GAMES.ServerReadKols(2);
    if(GAMES.WTGood) BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_WTAll_"+W_L, "string", getPackageName())) + " " +K ,P(16),Color.BLUE,0 ,Wi ,dSvitok1-P(88),(byte)1);
    if(!GAMES.WTGood) BMIn = MyWrite(BMIn,NOCONNECT0 ,P(16),Color.BLUE,0 ,Wi ,dSvitok1-P(88),(byte)1);
	
  
    c.drawBitmap(BMEarth, null,new Rect(cSvitok1  -(int)(150*KKG),
                                          bSvitok1+(int)(100*KKV),
                                          cSvitok1  -(int)(150*KKG)+P(50),
	                                        bSvitok1+(int)(100*KKV)+P(50)),paint);
	                                 
       BMIn = MyWrite3D(BMIn,"WORLD TOP TEN",P(28),Color.BLUE   ,0 ,Wi ,bSvitok1+PV(165),(byte)4);
  
                    
         // Rows start 173 design units below the scroll top and are 16 apart. Entries whose nick
         // is "#" are skipped. Rank and nick are left-aligned, and the score is right-aligned 160
         // units in from the scroll's right edge.
         GAMES.ServerReadTop10(2);
  if(GAMES.WTGood){                    
       for(i=1;i<=10;i++){
        if(!GAMES.WTNick[i].equals("#")){
	 BMIn = MyWrite(BMIn,GAMES.WTPlace[i]+"." ,P(16),Color.RED   ,aSvitok1+P(160),0                  ,bSvitok1+P((i-1)*16+189-16) ,(byte)5);
	 BMIn = MyWrite(BMIn,GAMES.WTNick[i]+" "  ,P(16),Color.RED   ,aSvitok1+P(190),0                  ,bSvitok1+P((i-1)*16+189-16) ,(byte)5);
         BMIn = MyWrite(BMIn,GAMES.WTScore[i]+" " ,P(16),Color.RED   ,0                  ,cSvitok1-P(160) ,bSvitok1+P((i-1)*16+189-16) ,(byte)6);
        }
   }   
       return BMIn;
    }  
    
           // Reached only when the list could not be read, after the total line has been drawn.
           BMIn = MyWrite(BMIn,NOCONNECT0 ,P(16),Color.RED   ,0 ,Wi ,dSvitok1-P(88),(byte)1);
    
   } 

 return BMIn; //***************************************
}






  //***************************************************************************
   public    Bitmap DrawStat(Bitmap BMIn,byte State){

   // Statistics page with the same two-step pattern as DrawReadWT. State 1 shows a clock. State 2
   // reads the figures and shows labels at the left and values right-aligned, plus a Like button
   // that stays enabled until the player has sent one like.
   Canvas c = new Canvas(BMIn);
   Paint paint = new Paint();
   paint.setAntiAlias(true);
   paint.setDither(true);
   paint.setFilterBitmap(true);
  //============================================
   //----------
   c.drawBitmap(BMBG, 0, 0,null);

    BMIn = MyWrite3D(BMIn,"WORLD STATS",P(40),Color.RED,0 ,Wi ,P(55),(byte)4);
   c.drawBitmap(BMStat, null,new Rect(P(110),  P(20),P(110)+P(50),P(20)+P(50)),paint);

   if(State==1){
   c.drawBitmap(BMClock, null,new Rect(Wi/2-P(15),P(200),Wi/2+P(15),P(200)+P(30)),paint);
    }
   if(State==2){

           GAMES.ServerReadStat();
   if(GAMES.WTGood){
   
  BMIn = MyWrite(BMIn,GetStr("L_Stat1_",W_L)  ,P(20),Color.YELLOW,P(80)              ,Wi       ,PV(125),(byte)5);
  BMIn = MyWrite(BMIn,GetStr("L_Stat2_",W_L)  ,P(20),Color.YELLOW,P(80)              ,Wi       ,PV(155),(byte)5);
  BMIn = MyWrite(BMIn,GetStr("L_Stat3_",W_L)  ,P(20),Color.rgb(0,255,0),P(80)        ,Wi       ,PV(185),(byte)5);
  BMIn = MyWrite(BMIn,GetStr("L_Stat4_",W_L)  ,P(20),Color.rgb(0,255,0),P(80)        ,Wi       ,PV(215),(byte)5);
  BMIn = MyWrite(BMIn,GetStr("L_Stat5_",W_L)+" Normal" ,P(20),Color.CYAN,P(80)        ,Wi       ,PV(245),(byte)5);
  BMIn = MyWrite(BMIn,GetStr("L_Stat5_",W_L)+" Extra" ,P(20),Color.CYAN,P(80)        ,Wi       ,PV(275),(byte)5);
  BMIn = MyWrite(BMIn,GetStr("L_Stat5_",W_L)+" Super" ,P(20),Color.CYAN,P(80)        ,Wi       ,PV(305),(byte)5);
  
  BMIn = MyWrite(BMIn,GAMES.Stat1+"" ,P(20),Color.YELLOW,0               ,Wi-P(80)   ,PV(125),(byte)6);
  BMIn = MyWrite(BMIn,GAMES.Stat2+"" ,P(20),Color.YELLOW,0               ,Wi-P(80)   ,PV(155),(byte)6);
  BMIn = MyWrite(BMIn,GAMES.Stat3+"" ,P(20),Color.rgb(0,255,0),0          ,Wi-P(80)   ,PV(185),(byte)6);
  BMIn = MyWrite(BMIn,GAMES.Stat4    ,P(20),Color.rgb(0,255,0),0          ,Wi-P(80)   ,PV(215),(byte)6);
  BMIn = MyWrite(BMIn,GAMES.Stat[1]+"" ,P(20),Color.CYAN,0               ,Wi-P(80)   ,PV(245),(byte)6);
  BMIn = MyWrite(BMIn,GAMES.Stat[2]+"" ,P(20),Color.CYAN,0               ,Wi-P(80)   ,PV(275),(byte)6);
  BMIn = MyWrite(BMIn,GAMES.Stat[3]+"" ,P(20),Color.CYAN,0               ,Wi-P(80)   ,PV(305),(byte)6);
  
 
 BMIn=DrawButton(BMIn,                                                                 
                  aBtnLike,bBtnLike,cBtnLike,dBtnLike,GetStr("L_Like_",W_L),"","","red",0,!OWasLike);
            }
 else BMIn = MyWrite(BMIn,NOCONNECT0 ,P(20),Color.RED   ,0 ,Wi      ,PV(170),(byte)1);
    }
    
return BMIn;                                               

}



  //*************** ERROR ****************************************************

   public    Bitmap DrawError(Bitmap BMIn){
	  
    // Error page drawn in raw pixels, not scaled. The Ok button's corner is kept in xBtnEr and
    // yBtnEr so onTouchEvent can hit-test it, and a tap there ends the process.
    xBtnEr=(Wi-190)/2;
    yBtnEr=120;
   Canvas c = new Canvas(BMIn);
   Paint paint = new Paint();
   paint.setAntiAlias(true);
   paint.setDither(true);
   paint.setFilterBitmap(true);
  //============================================
   //----------
   c.drawBitmap(BMBG, 0, 0,null);
   
   BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("error1", "string", getPackageName())), 14, Color.YELLOW,0,Wi,30,(byte)1);  
   BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("error2", "string", getPackageName())), 14, Color.YELLOW,0,Wi,55,(byte)1); 
   BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("error3", "string", getPackageName())), 14, Color.YELLOW,0,Wi,80,(byte)1);
   
   BMIn=DrawButton(BMIn,                                                                 
                   xBtnEr,yBtnEr,xBtnEr+190,yBtnEr+29,"Ok","","","red",0,true);
 return BMIn;
 
  }




 //********************************************************************
  public byte NTo1(byte N) {

  // Maps a piece type from 1 to 19 to its shape for DrawTet: 1-2 line, 3 square, 4-7 J, 8-11 L,
  // 12-15 T, 16-17 Z and 18-19 S. Any other value gives 1.
  byte Result=1;
  if(N>=1&&N<=2)Result=1;
  if(N>=3&&N<=3)Result=2;
  if(N>=4&&N<=7)Result=3;
  if(N>=8&&N<=11)Result=4;
  if(N>=12&&N<=15)Result=5;
  if(N>=16&&N<=17)Result=6;
  if(N>=18&&N<=19)Result=7;

  return Result;
}

 public byte NTo2(byte N) {

  // Gives the rotation within the shape, which is the position of the type inside its group. Type
  // 10 is the third L type, so it returns 3. Any value outside 1 to 19 gives 1.
  byte Result=1;
  if(N  ==1)Result=1;
  if(N  ==2)Result=2;
  if(N  ==3)Result=1;
  if(N  ==4)Result=1;
  if(N  ==5)Result=2;
  if(N  ==6)Result=3;
  if(N  ==7)Result=4;
  if(N  ==8)Result=1;
  if(N  ==9)Result=2;
  if(N ==10)Result=3;
  if(N ==11)Result=4;
  if(N ==12)Result=1;
  if(N ==13)Result=2;
  if(N ==14)Result=3;
  if(N ==15)Result=4;
  if(N ==16)Result=1;
  if(N ==17)Result=2;
  if(N ==18)Result=1;
  if(N ==19)Result=2;
  return Result;
 }

		public Bitmap DrawTet(Bitmap BMIn,byte color, byte tet, byte rotate, int offsetCol, int offsetString,boolean DrawLine,boolean sellect){		
			// Draws shape tet in rotation rotate with the top-left corner of its bounding box at
			// the pixel (offsetCol, offsetString), one KV tile per cell. sellect adds the
			// highlight overlay on every cell, and DrawLine traces the outline in the colour's
			// stroke. A tet and rotate pair with no branch draws nothing. The cell patterns match
			// those used when a piece lands.
			final int cS = KV;

			//графика тетромино
			Paint p = new Paint();
			p.setAntiAlias(true);   // включаем сглаживание
			p.setDither(true);      // гладкий градиент			
			p.setFilterBitmap(true);		
			Canvas canvas = new Canvas(BMIn);

			//рисуем тетрамино из плиток
			Bitmap tile = null;
			// tile is drawn under every cell, and selection is the overlay drawn on top of it
			// only when sellect is true.
			Bitmap selection = null;
			// Any colour outside 1 to 7 leaves both tiles unset.
			if(color==1) {tile = GKvR;selection = BMSellectR;}
			if(color==2) {tile = GKvO;selection = BMSellectO;}
			if(color==3) {tile = GKvY;selection = BMSellectY;}
			if(color==4) {tile = GKvG;selection = BMSellectG;}
			if(color==5) {tile = GKvA;selection = BMSellectA;}
			if(color==6) {tile = GKvN;selection = BMSellectN;}
			if(color==7) {tile = GKvV;selection = BMSellectV;}
			//изменяем цвет контура
			if(color==1)p.setColor(Color.argb(255, 255, 0, 0));     
			if(color==2)p.setColor(Color.argb(255, 100, 50, 0));
			if(color==3)p.setColor(Color.argb(255, 255, 255, 0));     
			if(color==4)p.setColor(Color.argb(255, 0, 255, 0));
			if(color==5)p.setColor(Color.argb(255, 0, 255, 255));     
			if(color==6)p.setColor(Color.argb(255, 0, 100, 255));
			if(color==7)p.setColor(Color.argb(255, 255, 0, 255));

			// The outline is 4 design units wide, centred on the cell edges, so half of it covers
			// the piece's own tiles.
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeWidth(P(4));

			//рисуем фигуры

			//I
			if( ((rotate==3)|(rotate==1)) & (tet==1) ){
				// Lines in rotations 1 and 3 lie across four columns, and in rotations 2 and 4
				// they stand down four rows. Their outline is a single rectangle.
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*2)), (offsetString), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*3)), (offsetString), null);
				if (sellect){    	       		
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*2)), (offsetString), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*3)), (offsetString), null);
				}
				if (DrawLine) 
					canvas.drawRect(offsetCol, offsetString, offsetCol+cS*4, offsetString+cS*1, p);
			};
			if( ((rotate==4)|(rotate==2)) & (tet==1) ){
				canvas.drawBitmap(tile, (offsetCol), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol), (offsetString+(cS*2)), null);
				canvas.drawBitmap(tile, (offsetCol), (offsetString+(cS*3)), null);
				if (sellect){    	       		
					canvas.drawBitmap(selection, (offsetCol), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol), (offsetString+(cS*2)), null);
					canvas.drawBitmap(selection, (offsetCol), (offsetString+(cS*3)), null);
				}
				if (DrawLine) 
					canvas.drawRect(offsetCol, offsetString, offsetCol+cS*1, offsetString+cS*4, p);
			};	           


			//O
			if( ((rotate>=1)) & (tet==2) ){
				// The square looks the same in every rotation.
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				if (sellect){    	       		
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				}
				if (DrawLine) 
					canvas.drawRect(offsetCol, offsetString, offsetCol+cS*2, offsetString+cS*2, p);
			};  


			//J
			if( ((rotate==1)) & (tet==3) ){
				// J rotations: 1 lies with the foot down at the right end, 2 stands with the foot
				// at the bottom left, 3 lies with the foot up at the left, and 4 stands with the
				// foot at the top right.
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);
				if (sellect){    	       		
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);
				}
				if (DrawLine) {
					// The six lines walk the outline clockwise from the top-left corner: three
					// cells across, two down, one back, one up, two back and one up.
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(2)),(offsetCol+cS*(2)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(2)),(offsetCol+cS*(2)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(1)),(offsetCol+cS*(0)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(1)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);				
				}
			};

			if( ((rotate==2) ) & (tet==3) ){
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);		
				if (sellect){    	       		
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(0)), p);
				}
			};

			if( ((rotate==3) ) & (tet==3) ){
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);			
				if (sellect){    	       		
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(1)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(0)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(3)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(1)),(offsetCol+cS*(3)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);
				}
			};

			if( ((rotate==4) ) & (tet==3) ){
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);
				if (sellect){    	       		
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);
				}
			};

			//L
			if( ((rotate==1)) & (tet==4) ){
				// L rotations: 1 lies with the foot down at the left end, 2 stands with the foot
				// at the top left, 3 lies with the foot up at the right, and 4 stands with the
				// foot at the bottom right.
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
				if (sellect){    	       		
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);
				}
			};

			if( ((rotate==2)) & (tet==4) ){
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);
				if (sellect){    	       		
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(3)),(offsetCol+cS*(1)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(3)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(0)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(1)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);
				}
			};	

			if( ((rotate==3)) & (tet==4) ){
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
				if (sellect){    	       		
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(0)), p);
				}
			};	

			if( ((rotate==4)) & (tet==4) ){			
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);
				if (sellect){    	       		
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(1)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(0)),(offsetCol+cS*(1)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(2)),(offsetCol+cS*(2)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(2)),(offsetCol+cS*(2)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);
				}
			};

			//T
			if( ((rotate==1)) & (tet==5) ){
				// T rotations: 1 has the stem up, 2 stands with the stem to the right, 3 has the
				// stem down, and 4 stands with the stem to the left. The outline has eight
				// segments.
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);				
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);
				if (sellect){
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(1)),(offsetCol+cS*(3)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(1)),(offsetCol+cS*(3)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(0)), p);
				}
			};
			if( ((rotate==2)) & (tet==5) ){
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);				
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				if (sellect){
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(1)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(0)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);
				}
			};
			if( ((rotate==3)) & (tet==5) ){
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);				
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				if (sellect){
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(0)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(1)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);
				}
			};
			if( ((rotate==4)) & (tet==5) ){
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);				
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);

				if (sellect){
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);				
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(3)),(offsetCol+cS*(1)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(3)),(offsetCol+cS*(1)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(0)), p);
				}
			};   

			//Z
			if( ((rotate==3)|(rotate==1)) & (tet==6) ){				
				// Z and S have two distinct rotations each, so rotations 1 and 3 share one drawing
				// and 2 and 4 share the other.
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);
				if (sellect){
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(1)),(offsetCol+cS*(3)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(1)),(offsetCol+cS*(3)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(0)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(1)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);
				}
			};    

			if( ((rotate==4)|(rotate==2)) & (tet==6) ){				
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);
				if (sellect){
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(0)), p);
				}
			};

			//S
			if( ((rotate==3)|(rotate==1)) & (tet==7) ){				
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
				if (sellect){
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(0)), p);
				}
			};    

			if( ((rotate==4)|(rotate==2)) & (tet==7) ){				
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(tile, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);
				if (sellect){
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(selection, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(1)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(0)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(3)),(offsetCol+cS*(1)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(3)),(offsetCol+cS*(1)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);
				}
			};
			return BMIn;
		}

        public Bitmap DrawTable(Bitmap BMIn){

            // Paints the board onto BMIn in layers. The level picture goes first, then the region
            // tiles from CC over it, so the picture shows only where regions were cleared. Next
            // come the pieces from their B0 anchors, crosses on mismatching cells, the rotate
            // button, and the four info labels. Cell (i,j) has its top-left corner at
            // aPole+LL+(j-1)*KV, bPole+LL+(i-1)*KV.
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);//vkl antialaizing
            paint.setDither(true);
            paint.setFilterBitmap(true);
            paint.setTextSize(P(12));

            c.drawBitmap(BMPict, aPole+LL,bPole+LL, null);    //pole/doska

            //krasim pole snachala fonom, a potom uge figurami

            //krasim po masivu CC
            for (int i=1;i<=8;i++){
                for (int j=1;j<=10;j++){
                    if (CC[i][j]==1) c.drawBitmap(GBGR,aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV,null);
                    if (CC[i][j]==2) c.drawBitmap(GBGO,aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV,null);
                    if (CC[i][j]==3) c.drawBitmap(GBGY,aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV,null);
                    if (CC[i][j]==4) c.drawBitmap(GBGG,aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV,null);
                    if (CC[i][j]==5) c.drawBitmap(GBGA,aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV,null);
                    if (CC[i][j]==6) c.drawBitmap(GBGN,aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV,null);
                    if (CC[i][j]==7) c.drawBitmap(GBGV,aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV,null);
                    // With Secret at 2, the layout type number from BB is printed at the top-left
                    // of each anchor cell.
                    if (Secret ==2){
                        if (BB[i][j]!=0) {
                            String str = ""+BB[i][j];
                            c.drawText(str, aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV+P(12), paint);
                        }
                    }
                }
            }

            //krasim figuri na pole
            for (int i=1;i<=8;i++){
                for (int j=1;j<=10;j++){
                    if (B0[i][j] !=0 ){
                        // Every piece is drawn in NColor, the colour being assembled. Only the
                        // piece whose anchor equals (IMet, JMet) gets the highlight.
                        BMIn =  DrawTet(BMIn,NColor,NTo1(B0[i][j]),NTo2(B0[i][j]),aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV,true,(IMet==i)&(JMet==j));
                    }
                }//forj
            }//fori

            //ставим крестик на занятые клетки, цвет которых не совпадает с фоном
            for (int i=1;i<=8;i++){
                for (int j=1;j<=10;j++){
                    // A piece cell gets a cross when its region colour differs from the piece
                    // colour, including cells whose region has already been cleared to 0.
                    if ((A0[i][j]!=0)&(C0[i][j]!=CC[i][j])){
                        c.drawBitmap(BMKrest,aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV,null);
                    }//if
                }//forj
            }//fori

            //knopka povorota, esli vybrannuyu figuru mozhno povernut'
            if (IMet != 0) {
                // Rotate is called with false, so it only tests. The button appears only when the
                // selected piece can turn where it is now.
                if (Rotate(IMet, JMet, KMet, false)) {
                    c.drawBitmap(BMRotate, aRotate, bRotate, null);
                }
            }

            // Each side frame shows a blue label 42 units below its top and the red value 20 units
            // below the label: mode name, level, score and move count.
            BMIn = MyWrite(BMIn, GetStr("L_Mode_",W_L), P(18), Color.BLUE, aMode, cMode,bMode+P(42),(byte)4);
            if (ModeX == 1) BMIn = MyWrite3D(BMIn, GetStr("L_Mode1_",W_L), P(18), Color.RED, aMode, cMode,bMode+P(62),(byte)4);
            if (ModeX == 2) BMIn = MyWrite3D(BMIn, GetStr("L_Mode2_",W_L), P(18), Color.RED, aMode, cMode,bMode+P(62),(byte)4);
            if (ModeX == 3) BMIn = MyWrite3D(BMIn, GetStr("L_Mode3_",W_L), P(18), Color.RED, aMode, cMode,bMode+P(62),(byte)4);


            BMIn = MyWrite(BMIn, GetStr("L_Level_",W_L), P(18), Color.BLUE, aLevel, cLevel,bLevel+P(42),(byte)4);
            BMIn = MyWrite3D(BMIn, ""+(Level), P(18), Color.RED, aLevel, cLevel,bLevel+P(62),(byte)4);

            BMIn = MyWrite(BMIn, GetStr("L_Score_",W_L), P(18), Color.BLUE, aScore, cScore,bScore+P(42),(byte)4);
            BMIn = MyWrite3D(BMIn, ""+(Lines), P(18), Color.RED, aScore, cScore,bScore+P(62),(byte)4);

            BMIn = MyWrite(BMIn, GetStr("L_Moves_",W_L), P(18), Color.BLUE, aMoves, cMoves,bMoves+P(42),(byte)4);
            BMIn = MyWrite3D(BMIn, ""+(Moves), P(18), Color.RED, aMoves, cMoves,bMoves+P(62),(byte)4);

            return BMIn;

        }//Draw


        /**
         * Places the pieces for colour N at fixed start spots. It takes every non-line kind listed
         * in Par row N first, in order, and then the lines. Each piece k writes k into its four A0
         * cells and its type into B0 at the corner of its bounding box. Afterwards every occupied
         * cell gets colour N in C0. Earlier pieces are wiped first.
         */
        public void Generate(byte N) // N - nomer stroki v Par
        {
            int x[][] = new int[6][11];
            int y[][] = new int[6][11];
            int k = 0;
            byte i1 = 0;
            byte j1 = 0;
            int q = 0;
            for (int i = 1; i <= 8; i++)
            {
                for (int j = 1; j <= 10; j++)
                {
                    A0[i][j] = 0;
                    B0[i][j] = 0;
                    C0[i][j] = 0;
                }
            }
            // Start spots for k = 1 to 10: rows 1, 3, 5 and 7 in column 1, the same rows in column
            // 4, then rows 1 and 3 in column 7. Only row Level of the tables is filled, and only
            // that row is read.
            x[Level][1] = 1; y[Level][1] = 1;
            x[Level][2] = 3; y[Level][2] = 1;
            x[Level][3] = 5; y[Level][3] = 1;
            x[Level][4] = 7; y[Level][4] = 1;
            //------------------
            x[Level][5] = 1; y[Level][5] = 4;
            x[Level][6] = 3; y[Level][6] = 4;
            x[Level][7] = 5; y[Level][7] = 4;
            x[Level][8] = 7; y[Level][8] = 4;
            //------------------
            x[Level][9] = 1; y[Level][9] = 7;
            x[Level][10] = 3; y[Level][10] = 7;
            k = 1;

            for (int i = 1; i <= 10; i++)
            {
                if (Par[N][i] == 2)  //kvadraty
                {
                    A0[x[Level][k]][y[Level][k]] = (byte)k;
                    A0[x[Level][k] + 1][y[Level][k]] = (byte)k;
                    A0[x[Level][k]][y[Level][k] + 1] = (byte)k;
                    A0[x[Level][k] + 1][y[Level][k] + 1] = (byte)k;
                    B0[x[Level][k]][y[Level][k]] = 3;
                    k++;
                }//if

                if (Par[N][i] == 3)  //G figury
                {
                    // q is 1 or 2 with equal chance, giving J type 4 or type 6. The L and T kinds
                    // below choose between types 8 and 10 and between 12 and 14 the same way.
                    q = (int)(Math.random() * 2 + 1);
                    if (q == 1)
                    {
                        A0[x[Level][k]][y[Level][k]] = (byte)k;
                        A0[x[Level][k]][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k]][y[Level][k] + 2] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 2] = (byte)k;
                        B0[x[Level][k]][y[Level][k]] = 4;
                        k++;
                    }
                    if (q == 2)
                    {
                        A0[x[Level][k]][y[Level][k]] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k]] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 2] = (byte)k;
                        B0[x[Level][k]][y[Level][k]] = 6;
                        k++;
                    }
                }//if

                if (Par[N][i] == 4)
                {
                    q = (int)(Math.random() * 2 + 1);
                    if (q == 1)
                    {
                        A0[x[Level][k]][y[Level][k]] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k]] = (byte)k;
                        A0[x[Level][k]][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k]][y[Level][k] + 2] = (byte)k;
                        B0[x[Level][k]][y[Level][k]] = 8;
                        k++;
                    }
                    if (q == 2)
                    {
                        A0[x[Level][k] + 1][y[Level][k]] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 2] = (byte)k;
                        A0[x[Level][k]][y[Level][k] + 2] = (byte)k;
                        B0[x[Level][k]][y[Level][k]] = 10;
                        k++;
                    }//if
                }//if

                if (Par[N][i] == 5)  //T figury
                {
                    q = (int)(Math.random() * 2 + 1);
                    if (q == 1)
                    {
                        A0[x[Level][k]][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k]] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 2] = (byte)k;
                        B0[x[Level][k]][y[Level][k]] = 12;
                        k++;
                    }
                    if (q == 2)
                    {
                        A0[x[Level][k]][y[Level][k]] = (byte)k;
                        A0[x[Level][k]][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k]][y[Level][k] + 2] = (byte)k;
                        B0[x[Level][k]][y[Level][k]] = 14;
                        k++;
                    }//if
                }//if

                if (Par[N][i] == 6)  //Z figuri
                {
                    // Math.random()*1+1 truncates to 1 every time, so a Z piece starts as type 16
                    // and an S piece as type 18.
                    q = (int)(Math.random() * 1 + 1);
                    if (q == 1)
                    {
                        A0[x[Level][k]][y[Level][k]] = (byte)k;
                        A0[x[Level][k]][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 2] = (byte)k;
                        B0[x[Level][k]][y[Level][k]] = 16;
                        k++;
                    }
                }//if
                if (Par[N][i] == 7)    //S figuri
                {
                    q = (int)(Math.random() * 1 + 1);
                    if (q == 1)
                    {
                        A0[x[Level][k]][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k]] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k]][y[Level][k] + 2] = (byte)k;
                        B0[x[Level][k]][y[Level][k]] = 18;
                        k++;
                    }
                }//if
            }//fori


            //linii 1x4
            for (int i = 1; i <= 10; i++)
            {
                if (Par[N][i] == 1)
                {
                    // Lines come after the other kinds, so k continues from where they stopped.
                    // For slots 5 to 8 a line is placed one row below the slot's row; other slots
                    // use the row as given. A line starts lying (type 1) over four columns.
                    if ((k <= 8) & (k >= 5)
                      ) i1 = (byte)(x[Level][k] + 1);
                    else i1 = (byte)(x[Level][k]);
                    j1 = (byte)(y[Level][k]);
                    A0[i1][j1] = (byte)k;
                    A0[i1][j1 + 1] = (byte)k;
                    A0[i1][j1 + 2] = (byte)k;
                    A0[i1][j1 + 3] = (byte)k;
                    B0[i1][j1] = 1;
                    k++;
                }//if
            }//fori

            for (int i = 1; i <= 8; i++)
            {
                for (int j = 1; j <= 10; j++)
                {
                    // Every cell a piece occupies is tagged with colour N, the colour these pieces
                    // will be judged against when compared with CC.
                    if (A0[i][j] != 0) C0[i][j] = N;
                }//forj
            }//fori
        }//Gen
		
		// rotates the shape anchored at (row, col); with reallyRotate false only tells whether it can rotate
		public boolean Rotate(byte row, byte col, byte color, boolean reallyRotate){
			// Each type has one rule. The rule checks that the cells the piece would enter are
			// empty in A0, then clears the cells it leaves and fills the new ones. The value
			// passed as color goes into A0; callers pass KMet, the piece id. NColor goes into C0,
			// and the B0 anchor moves with its new type. The guards on row and col keep the
			// entered cells inside rows 1 to 8 and columns 1 to 10, and the selection fields
			// follow the anchor.
			boolean Result=false;
			//test figure 1
			if (row>1 & B0[row][col]==1 & row<7){
				//checking 3 places if they are accessible
				if (A0[row-1][col+1]==0 & A0[row+1][col+1]==0 & A0[row+2][col+1]==0){
					//rotate it
					if (reallyRotate) {
						//deleting old shape
						A0[row][col+0]=0;
						// Type 1 is a lying line at columns col to col+3. It keeps its second cell
						// and stands up in column col+1, from row-1 to row+2, becoming type 2
						// anchored at (row-1, col+1). A line at (4,2) becomes a standing line at
						// (3,3) covering rows 3 to 6.
						C0[row][col+0]=0;
						A0[row][col+2]=0;
						C0[row][col+2]=0;
						A0[row][col+3]=0;
						C0[row][col+3]=0;
						//adding new shape
						A0[row-1][col+1]=color;
						C0[row-1][col+1]=this.NColor;
						A0[row+1][col+1]=color;
						C0[row+1][col+1]=this.NColor;
						A0[row+2][col+1]=color;
						C0[row+2][col+1]=this.NColor;
						//passing new shape
						B0[row][col]=0;
						B0[row-1][col+1]=2;
						//adjusting metrics
						if (this.IMet==row & this.JMet==col){
							this.IMet=(byte) (row-1);
							this.JMet=(byte) (col+1);
							this.LMet=2;
						}
					}
					return true;
				}
			}
			// test figure 2
			if (col<10 & B0[row][col]==2 & col>2){
				if (A0[row+1][col-1]==0 & A0[row+1][col-2]==0 & A0[row+1][col+1]==0){
					//rotate it
					if (reallyRotate) {
						//deleting old shape
						A0[row+0][col]=0;
						// Type 2 is a standing line at rows row to row+3. It keeps its second cell
						// and lies in row row+1, from col-2 to col+1, becoming type 1 at (row+1,
						// col-2). A line therefore alternates between types 1 and 2.
						C0[row+0][col]=0;
						A0[row+2][col]=0;
						C0[row+2][col]=0;
						A0[row+3][col]=0;
						C0[row+3][col]=0;
						//adding new shape
						A0[row+1][col-1]=color;
						C0[row+1][col-1]=this.NColor;
						A0[row+1][col-2]=color;
						C0[row+1][col-2]=this.NColor;
						A0[row+1][col+1]=color;
						C0[row+1][col+1]=this.NColor;
						//passing new shape
						B0[row][col]=0;
						B0[row+1][col-2]=1;
						//adjusting metrics
						if (this.IMet==row & this.JMet==col){
							this.IMet=(byte) (row+1);
							this.JMet=(byte) (col-2);
							this.LMet=1;
						}
					}
					return true;
				}
			}
			// zero shape
			if (B0[row][col]==3){
				if (reallyRotate) {
					Result=true;
				} else {
					Result=false;
				}
			} else 
			// test figure 4
			if (row>1 & B0[row][col]==4){
				//checking 3 places if they are accessible
				if (A0[row-1][col+1]==0 & A0[row+1][col+1]==0 & A0[row+1][col+0]==0){
					//rotate it
					if (reallyRotate) {
						//deleting old shape
						A0[row+0][col+0]=0;
						// J types cycle 4, 5, 6, 7, 4 and L types 8, 9, 10, 11, 8. Each turn keeps
						// the middle cell of the piece and moves the other three. Type 4 keeps
						// (row, col+1) and becomes type 5 anchored one row higher.
						C0[row+0][col+0]=0;
						A0[row+0][col+2]=0;
						C0[row+0][col+2]=0;
						A0[row+1][col+2]=0;
						C0[row+1][col+2]=0;
						//adding new shape
						A0[row-1][col+1]=color;
						C0[row-1][col+1]=this.NColor;
						A0[row+1][col+1]=color;
						C0[row+1][col+1]=this.NColor;
						A0[row+1][col+0]=color;
						C0[row+1][col+0]=this.NColor;
						//passing new shape
						B0[row][col]=0;
						B0[row-1][col]=5;
						//adjusting metrics
						if (IMet==row & this.JMet==col){
							this.IMet=(byte) (row-1);
							this.JMet=(byte) (col);
							this.LMet=5;
						}
					}
					return true;
				}
			}
			if (col<9 & B0[row][col]==5){
				if (A0[row+0][col+0]==0 & A0[row+1][col+0]==0 & A0[row+1][col+2]==0){
					if (reallyRotate) {
						//rotate it
						//deleting old shape
						A0[row+0][col+1]=0;
						C0[row+0][col+1]=0;
						A0[row+2][col+1]=0;
						C0[row+2][col+1]=0;
						A0[row+2][col+0]=0;
						C0[row+2][col+0]=0;
						//adding new shape
						A0[row+0][col+0]=color;
						C0[row+0][col+0]=this.NColor;
						A0[row+1][col+0]=color;
						C0[row+1][col+0]=this.NColor;
						A0[row+1][col+2]=color;
						C0[row+1][col+2]=this.NColor;
						//passing new shape
						B0[row][col]=0;
						B0[row][col]=6;
						//adjusting metrics
						if (IMet==row & this.JMet==col){
							this.IMet=(byte) (row);
							this.JMet=(byte) (col);
							this.LMet=6;
						}
					}
					return true;
				}
			}
			if (col<9 & B0[row][col]==6 & row<7){
				if (A0[row][col+1]==0 & A0[row][col+2]==0 & A0[row+2][col+1]==0){
					if (reallyRotate) {
						//rotate it
						//deleting old shape
						A0[row+0][col+0]=0;
						C0[row+0][col+0]=0;
						A0[row+1][col+0]=0;
						C0[row+1][col+0]=0;
						A0[row+1][col+2]=0;
						C0[row+1][col+2]=0;
						//adding new shape
						A0[row+0][col+1]=color;
						C0[row+0][col+1]=this.NColor;
						A0[row+0][col+2]=color;
						C0[row+0][col+2]=this.NColor;
						A0[row+2][col+1]=color;
						C0[row+2][col+1]=this.NColor;
						//passing new shape
						B0[row][col]=0;
						B0[row][col+1]=7;
						//adjusting metrics
						if (IMet==row & this.JMet==col){
							this.IMet=(byte) (row);
							this.JMet=(byte) (col+1);
							this.LMet=7;
						}
					}
					return true;
				}
			}
			if (col>1 & B0[row][col]==7){
				if (A0[row+1][col-1]==0 & A0[row+1][col+1]==0 & A0[row+2][col+1]==0){
					if (reallyRotate) {
						//rotate it
						//deleting old shape
						A0[row+0][col+1]=0;
						C0[row+0][col+1]=0;
						A0[row+0][col+0]=0;
						C0[row+0][col+0]=0;
						A0[row+2][col+0]=0;
						C0[row+2][col+0]=0;
						//adding new shape
						A0[row+1][col-1]=color;
						C0[row+1][col-1]=this.NColor;
						A0[row+1][col+1]=color;
						C0[row+1][col+1]=this.NColor;
						A0[row+2][col+1]=color;
						C0[row+2][col+1]=this.NColor;
						//passing new shape
						B0[row][col]=0;
						B0[row+1][col-1]=4;
						//adjusting metrics
						if (IMet==row & this.JMet==col){
							this.IMet=(byte) (row+1);
							this.JMet=(byte) (col-1);
							this.LMet=4;
						}
					}
					return true;
				}
			}				
			if (row>1 & B0[row][col]==8){
				if (A0[row-1][col+0]==0 & A0[row-1][col+1]==0 & A0[row+1][col+1]==0){
					if (reallyRotate) {
						//rotate it
						//deleting old shape
						A0[row+0][col+0]=0;
						C0[row+0][col+0]=0;
						A0[row+0][col+2]=0;
						C0[row+0][col+2]=0;
						A0[row+1][col+0]=0;
						C0[row+1][col+0]=0;
						//adding new shape
						A0[row-1][col+0]=color;
						C0[row-1][col+0]=this.NColor;
						A0[row-1][col+1]=color;
						C0[row-1][col+1]=this.NColor;
						A0[row+1][col+1]=color;
						C0[row+1][col+1]=this.NColor;
						//adjusting metrics
						B0[row][col]=0;
						B0[row-1][col]=9;
						if (IMet==row & this.JMet==col){
							this.IMet=(byte) (row-1);
							this.JMet=(byte) (col);
							this.LMet=9;
						}
					}
					return true;
				}
			}				
			if (col<9 & B0[row][col]==9){
				if (A0[row][col+2]==0 & A0[row+1][col+2]==0 & A0[row+1][col+0]==0){
					if (reallyRotate) {
						//rotate it
						//deleting old shape
						A0[row+0][col+0]=0;
						C0[row+0][col+0]=0;
						A0[row+0][col+1]=0;
						C0[row+0][col+1]=0;
						A0[row+2][col+1]=0;
						C0[row+2][col+1]=0;
						//adding new shape
						A0[row+0][col+2]=color;
						C0[row+0][col+2]=this.NColor;
						A0[row+1][col+2]=color;
						C0[row+1][col+2]=this.NColor;
						A0[row+1][col+0]=color;
						C0[row+1][col+0]=this.NColor;
						//adjusting metrics
						B0[row][col]=0;
						B0[row][col]=10;
						if (IMet==row & this.JMet==col){
							this.IMet=(byte) (row);
							this.JMet=(byte) (col);
							this.LMet=10;
						}
					}
					return true;
				}
			}				
			if (row<7 & B0[row][col]==10){
				if (A0[row][col+1]==0 & A0[row+2][col+1]==0 & A0[row+2][col+2]==0){
					if (reallyRotate) {
						//rotate it
						//deleting old shape
						A0[row+1][col+0]=0;
						C0[row+1][col+0]=0;
						A0[row+1][col+2]=0;
						C0[row+1][col+2]=0;
						A0[row+0][col+2]=0;
						C0[row+0][col+2]=0;
						//adding new shape
						A0[row+0][col+1]=color;
						C0[row+0][col+1]=this.NColor;
						A0[row+2][col+1]=color;
						C0[row+2][col+1]=this.NColor;
						A0[row+2][col+2]=color;
						C0[row+2][col+2]=this.NColor;
						//adjusting metrics
						B0[row][col]=0;
						B0[row][col+1]=11;
						if (IMet==row & this.JMet==col){
							this.IMet=(byte) (row);
							this.JMet=(byte) (col+1);
							this.LMet=11;
						}
					}
					return true;
				}
			}				
			if (col>1 & B0[row][col]==11){
				if (A0[row+1][col-1]==0 & A0[row+2][col-1]==0 & A0[row+1][col+1]==0){
					if (reallyRotate) {
						//rotate it
						//deleting old shape
						A0[row+0][col+0]=0;
						C0[row+0][col+0]=0;
						A0[row+2][col+0]=0;
						C0[row+2][col+0]=0;
						A0[row+2][col+1]=0;
						C0[row+2][col+1]=0;
						//adding new shape
						A0[row+1][col-1]=color;
						C0[row+1][col-1]=this.NColor;
						A0[row+2][col-1]=color;
						C0[row+2][col-1]=this.NColor;
						A0[row+1][col+1]=color;
						C0[row+1][col+1]=this.NColor;
						//adjusting metrics
						B0[row][col]=0;
						B0[row+1][col-1]=8;
						if (IMet==row & this.JMet==col){
							this.IMet=(byte) (row+1);
							this.JMet=(byte) (col-1);
							this.LMet=8;
						}
					}
					return true;
				}
			}				
			if (row<7 & B0[row][col]==12){
				// T types cycle 12, 13, 14, 15, 12. Each turn moves only one cell, so the three
				// tests all name that one cell.
				if (A0[row+2][col+1]==0 & A0[row+2][col+1]==0 & A0[row+2][col+1]==0){
					if (reallyRotate) {
						//rotate it
						//deleting old shape
						A0[row+1][col+0]=0;
						C0[row+1][col+0]=0;
						//adding new shape
						A0[row+2][col+1]=color;
						C0[row+2][col+1]=this.NColor;
						//adjusting metrics
						B0[row][col]=0;
						B0[row][col+1]=13;
						if (IMet==row & this.JMet==col){
							this.IMet=(byte) (row);
							this.JMet=(byte) (col+1);
							this.LMet=13;
						}
					}
					return true;
				}
			}				
			if (col>1 & B0[row][col]==13){
				if (A0[row+1][col-1]==0 & A0[row+1][col-1]==0 & A0[row+1][col-1]==0){
					if (reallyRotate) {
						//rotate it
						//deleting old shape
						A0[row+0][col+0]=0;
						C0[row+0][col+0]=0;
						//adding new shape
						A0[row+1][col-1]=color;
						C0[row+1][col-1]=this.NColor;
						//adjusting metrics
						B0[row][col]=0;
						B0[row+1][col-1]=14;
						if (IMet==row & this.JMet==col){
							this.IMet=(byte) (row+1);
							this.JMet=(byte) (col-1);
							this.LMet=14;
						}
					}
					return true;
				}
			}				
			if (row>1 & B0[row][col]==14){
				if (A0[row-1][col+1]==0 & A0[row-1][col+1]==0 & A0[row-1][col+1]==0){
					if (reallyRotate) {
						//rotate it
						//deleting old shape
						A0[row+0][col+2]=0;
						C0[row+0][col+2]=0;
						//adding new shape
						A0[row-1][col+1]=color;
						C0[row-1][col+1]=this.NColor;
						//adjusting metrics
						B0[row][col]=0;
						B0[row-1][col]=15;
						if (IMet==row & this.JMet==col){
							this.IMet=(byte) (row-1);
							this.JMet=(byte) (col);
							this.LMet=15;
						}
					}
					return true;
				}
			}				
			if (col<9 & B0[row][col]==15){
				if (A0[row+1][col+2]==0 & A0[row+1][col+2]==0 & A0[row+1][col+2]==0){
					if (reallyRotate) {
						//rotate it
						//deleting old shape
						A0[row+2][col+1]=0;
						C0[row+2][col+1]=0;
						//adding new shape
						A0[row+1][col+2]=color;
						C0[row+1][col+2]=this.NColor;
						//adjusting metrics
						B0[row][col]=0;
						B0[row][col]=12;
						if (IMet==row & this.JMet==col){
							this.IMet=(byte) (row);
							this.JMet=(byte) (col);
							this.LMet=12;
						}
					}
					return true;
				}
			}				
			if (row>1 & B0[row][col]==16){
				if (A0[row-1][col+1]==0 & A0[row+1][col+0]==0 & A0[row+1][col+0]==0){
					if (reallyRotate) {
						//rotate it
						//deleting old shape
						A0[row+1][col+1]=0;
						// Z types alternate between 16 and 17 and S types between 18 and 19. Each
						// turn moves two cells, so the check names only two distinct cells.
						C0[row+1][col+1]=0;
						A0[row+1][col+2]=0;
						C0[row+1][col+2]=0;
						//adding new shape
						A0[row-1][col+1]=color;
						C0[row-1][col+1]=this.NColor;
						A0[row+1][col+0]=color;
						C0[row+1][col+0]=this.NColor;
						//adjusting metrics
						B0[row][col]=0;
						B0[row-1][col]=17;
						if (IMet==row & this.JMet==col){
							this.IMet=(byte) (row-1);
							this.JMet=(byte) (col);
							this.LMet=17;
						}
					}
					return true;
				}
			}				
			if (col<9 & B0[row][col]==17){
				if (A0[row+0][col+0]==0 & A0[row+1][col+2]==0 & A0[row+1][col+2]==0){
					if (reallyRotate) {
						//rotate it
						//deleting old shape
						A0[row+1][col+0]=0;
						C0[row+1][col+0]=0;
						A0[row+2][col+0]=0;
						C0[row+2][col+0]=0;
						//adding new shape
						A0[row+0][col+0]=color;
						C0[row+0][col+0]=this.NColor;
						A0[row+1][col+2]=color;
						C0[row+1][col+2]=this.NColor;
						//adjusting metrics
						B0[row][col]=0;
						B0[row][col]=16;
						if (IMet==row & this.JMet==col){
							this.IMet=(byte) (row);
							this.JMet=(byte) (col);
							this.LMet=16;
						}
					}
					return true;
				}
			}				
			if (row>1 & B0[row][col]==18){
				if (A0[row+0][col+0]==0 & A0[row-1][col+0]==0 & A0[row-1][col+0]==0){
					if (reallyRotate) {
						//rotate it
						//deleting old shape
						A0[row+1][col+0]=0;
						C0[row+1][col+0]=0;
						A0[row+0][col+2]=0;
						C0[row+0][col+2]=0;
						//adding new shape
						A0[row+0][col+0]=color;
						C0[row+0][col+0]=this.NColor;
						A0[row-1][col+0]=color;
						C0[row-1][col+0]=this.NColor;
						//adjusting metrics
						B0[row][col]=0;
						B0[row-1][col]=19;
						if (IMet==row & this.JMet==col){
							this.IMet=(byte) (row-1);
							this.JMet=(byte) (col);
							this.LMet=19;
						}
					}
					return true;
				}
			}				
			if (col<9 & B0[row][col]==19){
				if (A0[row][col+1]==0 & A0[row][col+2]==0 & A0[row][col+2]==0){
					if (reallyRotate) {
						//rotate it
						//deleting old shape
						A0[row+0][col+0]=0;
						C0[row+0][col+0]=0;
						A0[row+2][col+1]=0;
						C0[row+2][col+1]=0;
						//adding new shape
						A0[row+0][col+1]=color;
						C0[row+0][col+1]=this.NColor;
						A0[row+0][col+2]=color;
						C0[row+0][col+2]=this.NColor;
						//adjusting metrics
						B0[row][col]=0;
						B0[row][col]=18;
						if (IMet==row & this.JMet==col){
							this.IMet=(byte) (row);
							this.JMet=(byte) (col);
							this.LMet=18;
						}
					}
					return true;
				}
			}				
			// Reached when no rule applied or the rule's cells were blocked. Result is false
			// except for a real call on the square.
			return Result;
		}

		/**
		 * True when color equals either of the other two values. The board tests call it as
		 * Eq(cell, 0, id) to accept a cell that is empty or already belongs to the moving piece,
		 * so a piece may move to a place that overlaps its current one.
		 */
		public boolean Eq(byte color, int color1, byte color2) {
			return (color==color2 | color==color1);
		}

        /**
         * Paints page N into BMIn and returns it; N is the current Mode. Several branches leave
         * work for the next frame by calling invalidate and returning early, so multi-step tasks
         * run one frame at a time: clock then network call, clock then layout build, and the piece
         * flight. Numbers without a branch return BMIn unchanged.
         */
        public Bitmap DrawPage(Bitmap BMIn, byte N) {

            Bitmap BM = null;

            Paint paint = new Paint();
            Canvas c = new Canvas(BMIn);

            paint.setAntiAlias(true); // Сглаживание!
            paint.setDither(true); // Плавные цвета
            paint.setFilterBitmap(true);

            // ress[c] is the next free slot in Par row c while the layout is split into lists per
            // colour.
            byte[] ress = new byte[11];

            // Background only, with a short pause before another frame is requested.
            if (N == 1) {
                c.drawBitmap(BMBG, 0, 0, null);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                }
                invalidate();
                return BMIn;
            }

            if (N == 2) {

                // Ranking runs once per finished game. KONEZ 3 comes from the name entry and is
                // moved on to 4 here, and demo games are not ranked. A score equal to a listed
                // score ranks above it.
                if ((KONEZ == 3) & !GAMES.Demo) {
                    // Вычисляем место
                    NewMesto = 0;
                    // The place is the first slot whose score the result reaches. With 9000, 8500
                    // and 8000 listed, a result of 8600 gives place 2. Below the third score it
                    // stays 0 and the table is left alone.
                    if ((Lines >= Scores[1]) & (NewMesto == 0)) {
                        NewMesto = 1;
                    }
                    if ((Lines >= Scores[2]) & (Lines < Scores[1])
                            & (NewMesto == 0)) {
                        NewMesto = 2;
                    }
                    if ((Lines >= Scores[3]) & (Lines < Scores[2])
                            & (NewMesto == 0)) {
                        NewMesto = 3;
                    }

                    // Запись чемпионов
                    if (NewMesto == 1) {
                        // Entries below the new place move down one slot and the old third place
                        // drops out. Names, score text and numbers are shifted together so they
                        // stay paired.
                        Cham[3][1] = Cham[2][1];
                        Cham[3][2] = Cham[2][2];
                        Scores[3] = Scores[2];
                        Cham[2][1] = Cham[1][1];
                        Cham[2][2] = Cham[1][2];
                        Scores[2] = Scores[1];
                        Cham[1][1] = NewName;
                        Cham[1][2] = "" + Lines;
                        Scores[1] = Lines;
                    }
                    if (NewMesto == 2) {
                        Cham[3][1] = Cham[2][1];
                        Cham[3][2] = Cham[2][2];
                        Scores[3] = Scores[2];
                        Cham[2][1] = NewName;
                        Cham[2][2] = "" + Lines;
                        Scores[2] = Lines;
                    }
                    if (NewMesto == 3) {
                        Cham[3][1] = NewName;
                        Cham[3][2] = "" + Lines;
                        Scores[3] = Lines;
                    }
                    SaveChampions();
                    KONEZ = 4;
                }

                // Рисуем фон
                c.drawBitmap(BMBG, 0, 0, null);

                // Рисуем свиток
                c.drawBitmap(BMPole3, aSvitok1, bSvitok1, null);

                // Рисуем Таблицу чемпионов
                BMIn = MyWrite3D(
                        BMIn,
                        GetStr("L_Top3_", W_L),
                        P(40),
                        Color.BLUE,
                        0,
                        Wi,
                        KKTops(190, 40), (byte) 4);

                // TOP3
                for (byte i = 1; i <= 3; i++) {
                    // Table rows are 40 design units apart, with the name left-aligned and the
                    // score right-aligned inside the scroll.
                    BMIn = MyWrite3D(BMIn, Cham[i][1],
                            P(30),
                            Color.RED,
                            aSvitok1 + P(120),
                            0,
                            KKTops(i * 40 + 195, 30), (byte) 5);
                    BMIn = MyWrite3D(BMIn, Cham[i][2],
                            P(30),
                            Color.RED,
                            0,
                            cSvitok1 - P(120),
                            KKTops(i * 40 + 195, 30), (byte) 6);
                }
            }

            if (N == 3) {
                // The game screen starts from the prepared menu background, then runs one of the
                // steps below.
                c.drawBitmap(BMBGAll, 0, 0, null);

                // ShowClock makes this frame draw only the board with a clock on top and request a
                // redraw. The clock is then visible while the next frame builds the new layout.
                if (ShowClock) {
                    ShowClock = false;
                    BMIn = DrawTable(BMIn);

                    c.drawBitmap(
                            BMPole3,
                            null,
                            new Rect(Wi / 2 - P(120),
                                    Hi / 2 - P(66),
                                    Wi / 2 + P(120),
                                    Hi / 2 + P(66)), paint);

                    c.drawBitmap(BMClock, Wi / 2 - 24,
                            Hi / 2 - 24 + 10, null);

                    invalidate();
                    return BMIn;
                }


                // Начало игры ----------------------------------------
                if (Nachalo1) {
                    // Starting a level resets the selection, the colour counter and the pause.
                    // Score and moves reset only on level 1, so later levels continue the earlier
                    // score.
                    Nachalo1 = false;
                    Move = false;
                    WasTaDa = false;

                    if (Level == 1) {
                        Moves = 0;
                        Lines = 10000;
                        Win = false;
                    }
                    IMet = 0;
                    JMet = 0;

                    NColor = 1;
                    KMet = 0;
                    LMet = 0;
                    Pause = 0;

                    byte x = 0;
                    byte y = 0;

                    byte i = 1;
                    byte j = 1;
                    byte k = 0;
                    byte NN = 0;
                    boolean Q = false;
                    boolean B1 = false;

                    // Случайная раскладка 20 фигур по полю 8x10
                    while (!B1) {
                        // The layout is built by random packing: 20 pieces of 4 cells fill the 8
                        // by 10 board exactly. Each piece goes at the first free cell in reading
                        // order, and up to 60 random types are tried there, each with its own
                        // bounds and emptiness test. If none fits, the attempt is dropped and the
                        // while loop starts over on an empty board, until one attempt places all
                        // 20.
                        for (x = 1; x <= 8; x++) {
                            for (y = 1; y <= 10; y++) {
                                AA[x][y] = 0;
                                BB[x][y] = 0;
                            }
                        }
                        x = 1;
                        y = 1;
                        for (k = 1; k <= 20; k++) {
                            B1 = false;
                            for (i = 1; i <= 60; i++) {

                                // NN is a random type from 1 to 19, each equally likely.
                                NN = (byte) ((Math.random() * (19 - 1 + 1)) + 1);
                                // Here x is the row and y the column. Each test keeps the piece
                                // inside rows 1 to 8 and columns 1 to 10. For example, a lying
                                // line needs y <= 7 so columns y to y+3 fit, and a standing line
                                // needs x <= 5.
                                if ((y <= 7) & (NN == 1)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x][y + 1] == 0)
                                            & (AA[x][y + 2] == 0)
                                            & (AA[x][y + 3] == 0)) {
                                        AA[x][y] = k;
                                        AA[x][y + 1] = k;
                                        AA[x][y + 2] = k;
                                        AA[x][y + 3] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((x <= 5) & (NN == 2)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x + 2][y] == 0)
                                            & (AA[x + 3][y] == 0)) {
                                        AA[x][y] = k;
                                        AA[x + 1][y] = k;
                                        AA[x + 2][y] = k;
                                        AA[x + 3][y] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 9) & (NN == 3) & (x <= 7)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x][y + 1] == 0)
                                            & (AA[x + 1][y + 1] == 0)) {
                                        AA[x][y] = k;
                                        AA[x + 1][y] = k;
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y + 1] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 8) & (NN == 4) & (x <= 7)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x][y + 1] == 0)
                                            & (AA[x][y + 2] == 0)
                                            & (AA[x + 1][y + 2] == 0)) {
                                        AA[x][y] = k;
                                        AA[x][y + 1] = k;
                                        AA[x][y + 2] = k;
                                        AA[x + 1][y + 2] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }
                                // Some types do not cover their anchor cell (x, y) itself. The
                                // anchor in BB is still the top-left corner of the bounding box,
                                // the same convention A0 and B0 use later.
                                if ((y <= 9) & (NN == 5) & (x <= 6)) {
                                    if ((AA[x][y + 1] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 2][y + 1] == 0)
                                            & (AA[x + 2][y] == 0)) {
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 2][y + 1] = k;
                                        AA[x + 2][y] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 8) & (NN == 6) & (x <= 7)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 1][y + 2] == 0)) {
                                        AA[x][y] = k;
                                        AA[x + 1][y] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 1][y + 2] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 9) & (NN == 7) & (x <= 6)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x][y + 1] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x + 2][y] == 0)) {
                                        AA[x][y] = k;
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y] = k;
                                        AA[x + 2][y] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 8) & (NN == 8) & (x <= 7)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x][y + 1] == 0)
                                            & (AA[x][y + 2] == 0)) {
                                        AA[x][y] = k;
                                        AA[x + 1][y] = k;
                                        AA[x][y + 1] = k;
                                        AA[x][y + 2] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 9) & (NN == 9) & (x <= 6)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x][y + 1] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 2][y + 1] == 0)) {
                                        AA[x][y] = k;
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 2][y + 1] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 8) & (NN == 10) & (x <= 7)) {
                                    if ((AA[x + 1][y] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 1][y + 2] == 0)
                                            & (AA[x][y + 2] == 0)) {
                                        AA[x + 1][y] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 1][y + 2] = k;
                                        AA[x][y + 2] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 9) & (NN == 11) & (x <= 6)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x + 2][y] == 0)
                                            & (AA[x + 2][y + 1] == 0)) {
                                        AA[x][y] = k;
                                        AA[x + 1][y] = k;
                                        AA[x + 2][y] = k;
                                        AA[x + 2][y + 1] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }
                                if ((y <= 8) & (NN == 12) & (x <= 7)) {
                                    if ((AA[x][y + 1] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 1][y + 2] == 0)) {
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 1][y + 2] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }
                                if ((y <= 9) & (NN == 13) & (x <= 6)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 2][y] == 0)) {
                                        AA[x][y] = k;
                                        AA[x + 1][y] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 2][y] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }
                                if ((y <= 8) & (NN == 14) & (x <= 7)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x][y + 1] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x][y + 2] == 0)) {
                                        AA[x][y] = k;
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x][y + 2] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 9) & (NN == 15) & (x <= 6)) {
                                    if ((AA[x + 1][y] == 0)
                                            & (AA[x][y + 1] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 2][y + 1] == 0)) {
                                        AA[x + 1][y] = k;
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 2][y + 1] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 8) & (NN == 16) & (x <= 7)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x][y + 1] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 1][y + 2] == 0)) {
                                        AA[x][y] = k;
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 1][y + 2] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 9) & (NN == 17) & (x <= 6)) {
                                    if ((AA[x][y + 1] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 2][y] == 0)) {
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 2][y] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 8) & (NN == 18) & (x <= 7)) {
                                    if ((AA[x][y + 1] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x][y + 2] == 0)) {
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x][y + 2] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 9) & (NN == 19) & (x <= 6)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 2][y + 1] == 0)) {
                                        AA[x][y] = k;
                                        AA[x + 1][y] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 2][y + 1] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                            }
                            // A piece that could not be placed leaves B1 false. That ends the k
                            // loop and makes the while loop try again from scratch.
                            if (!B1)
                                break;
                            // Ищем первую свободную клетку
                            Q = false;
                            // Finds the next free cell row by row. After the 20th piece none is
                            // left, so Q stays false and x and y keep values that are no longer
                            // used.
                            for (i = 1; i <= 8; i++) {
                                for (j = 1; j <= 10; j++) {
                                    if (AA[i][j] == 0) {
                                        x = i;
                                        y = j;
                                        Q = true;
                                        break;
                                    }
                                }
                                if (Q)
                                    break;
                            }
                        }

                    }

                    // Pieces are grouped into colour regions by their placement number k, which
                    // follows reading order. Level 1 makes six regions (five of three pieces and
                    // one of five), level 2 five regions of four, level 3 four of five, level 4
                    // three regions (6, 7 and 7 pieces), and level 5 two of ten.
                    for (x = 1; x <= 8; x++) {
                        for (y = 1; y <= 10; y++) {
                            // Для первого уровня
                            if (Level == 1) {
                                if ((AA[x][y] >= 1) & (AA[x][y] <= 3)) {
                                    CC[x][y] = 1;
                                }
                                if ((AA[x][y] >= 4) & (AA[x][y] <= 6)) {
                                    CC[x][y] = 2;
                                }
                                if ((AA[x][y] >= 7) & (AA[x][y] <= 9)) {
                                    CC[x][y] = 3;
                                }
                                if ((AA[x][y] >= 10) & (AA[x][y] <= 12)) {
                                    CC[x][y] = 4;
                                }
                                if ((AA[x][y] >= 13) & (AA[x][y] <= 15)) {
                                    CC[x][y] = 5;
                                }
                                if ((AA[x][y] >= 16) & (AA[x][y] <= 20)) {
                                    CC[x][y] = 6;
                                }

                            }

                            // Для второго уровня
                            if (Level == 2) {
                                if ((AA[x][y] >= 1) & (AA[x][y] <= 4)) {
                                    CC[x][y] = 1;
                                }
                                if ((AA[x][y] >= 5) & (AA[x][y] <= 8)) {
                                    CC[x][y] = 2;
                                }
                                if ((AA[x][y] >= 9) & (AA[x][y] <= 12)) {
                                    CC[x][y] = 3;
                                }
                                if ((AA[x][y] >= 13) & (AA[x][y] <= 16)) {
                                    CC[x][y] = 4;
                                }
                                if ((AA[x][y] >= 17) & (AA[x][y] <= 20)) {
                                    CC[x][y] = 5;
                                }
                            }

                            // Для третьего уровня
                            if (Level == 3) {
                                if ((AA[x][y] >= 1) & (AA[x][y] <= 5)) {
                                    CC[x][y] = 1;
                                }
                                if ((AA[x][y] >= 6) & (AA[x][y] <= 10)) {
                                    CC[x][y] = 2;
                                }
                                if ((AA[x][y] >= 11) & (AA[x][y] <= 15)) {
                                    CC[x][y] = 3;
                                }
                                if ((AA[x][y] >= 16) & (AA[x][y] <= 20)) {
                                    CC[x][y] = 4;
                                }
                            }

                            // Для четвертого уровня
                            if (Level == 4) {
                                if ((AA[x][y] >= 1) & (AA[x][y] <= 6)) {
                                    CC[x][y] = 1;
                                }
                                if ((AA[x][y] >= 7) & (AA[x][y] <= 13)) {
                                    CC[x][y] = 2;
                                }
                                if ((AA[x][y] >= 14) & (AA[x][y] <= 20)) {
                                    CC[x][y] = 3;
                                }
                            }

                            // Для пятого уровня
                            if (Level == 5) {
                                if ((AA[x][y] >= 1) & (AA[x][y] <= 10)) {
                                    CC[x][y] = 1;
                                }
                                if ((AA[x][y] >= 11) & (AA[x][y] <= 20)) {
                                    CC[x][y] = 2;
                                }
                            }

                        }
                    }

                    // Par is rebuilt from the layout. The board is scanned in reading order, and
                    // each anchor in BB adds its kind to the list of the region at its anchor
                    // cell. ress starts at slot 1 for every colour.
                    for (i = 1; i <= 7; i++) {
                        ress[i] = 1;
                    }
                    for (x = 1; x <= 7; x++) {
                        for (y = 1; y <= 10; y++) {
                            Par[x][y] = 0;
                        }
                    }
                    // Types map to kinds: 1-2 line, 3 square, 4-7 J, 8-11 L, 12-15 T, 16-17 Z and
                    // 18-19 S. The rotation is dropped, because Generate chooses a fresh
                    // orientation.
                    for (x = 1; x <= 8; x++) {
                        for (y = 1; y <= 10; y++) {
                            if ((BB[x][y] == 1)
                                    | (BB[x][y] == 2)) {
                                Par[CC[x][y]][ress[CC[x][y]]] = 1;
                                ress[CC[x][y]]++;
                            }

                            if (BB[x][y] == 3) {
                                Par[CC[x][y]][ress[CC[x][y]]] = 2;
                                ress[CC[x][y]]++;
                            }

                            if ((BB[x][y] == 4)
                                    | (BB[x][y] == 5)
                                    | (BB[x][y] == 6)
                                    | (BB[x][y] == 7)) {
                                Par[CC[x][y]][ress[CC[x][y]]] = 3;
                                ress[CC[x][y]]++;
                            }

                            if ((BB[x][y] == 8)
                                    | (BB[x][y] == 9)
                                    | (BB[x][y] == 10)
                                    | (BB[x][y] == 11)) {
                                Par[CC[x][y]][ress[CC[x][y]]] = 4;
                                ress[CC[x][y]]++;
                            }

                            if ((BB[x][y] == 12)
                                    | (BB[x][y] == 13)
                                    | (BB[x][y] == 14)
                                    | (BB[x][y] == 15)) {
                                Par[CC[x][y]][ress[CC[x][y]]] = 5;
                                ress[CC[x][y]]++;
                            }

                            if ((BB[x][y] == 16)
                                    | (BB[x][y] == 17)) {
                                Par[CC[x][y]][ress[CC[x][y]]] = 6;
                                ress[CC[x][y]]++;
                            }

                            if ((BB[x][y] == 18)
                                    | (BB[x][y] == 19)) {
                                Par[CC[x][y]][ress[CC[x][y]]] = 7;
                                ress[CC[x][y]]++;
                            }

                        }
                    }

                    // The first colour's pieces are laid out at their start spots right away.
                    Generate(NColor);

                    Move = false;
                    Pause = 0;
                    Konez = 0;
                    KONEZ = 0;

                    // Each ModeX from 1 to 3 and Level from 1 to 5 has its own picture. It is
                    // scaled into BMPict and the decoded copy is then recycled.
                    if ((ModeX == 1) & (Level == 1)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic11);
                    }
                    if ((ModeX == 1) & (Level == 2)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic12);
                    }
                    if ((ModeX == 1) & (Level == 3)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic13);
                    }
                    if ((ModeX == 1) & (Level == 4)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic14);
                    }
                    if ((ModeX == 1) & (Level == 5)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic15);
                    }

                    if ((ModeX == 2) & (Level == 1)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic21);
                    }
                    if ((ModeX == 2) & (Level == 2)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic22);
                    }
                    if ((ModeX == 2) & (Level == 3)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic23);
                    }
                    if ((ModeX == 2) & (Level == 4)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic24);
                    }
                    if ((ModeX == 2) & (Level == 5)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic25);
                    }

                    if ((ModeX == 3) & (Level == 1)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic31);
                    }
                    if ((ModeX == 3) & (Level == 2)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic32);
                    }
                    if ((ModeX == 3) & (Level == 3)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic33);
                    }
                    if ((ModeX == 3) & (Level == 4)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic34);
                    }
                    if ((ModeX == 3) & (Level == 5)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic35);
                    }
                    c = new Canvas(BMPict);
                    c.drawBitmap(BM, null, new Rect(0, 0, KV * 10,
                            KV * 8), paint);
                    BM.recycle();

                    // DrawTable draws onto BMIn directly, so its return value is not needed here.
                    DrawTable(BMIn);

                    return BMIn;
                } // if -- Начало игры

                // Each frame moves the flying piece by up to (O_Speed-1)*10+1 one-pixel steps
                // along the longer axis and interpolates the other axis from the start. From
                // (100,200) to (170,235) it moves along x: after 41 steps x is 141 and y is
                // 200+35*41/70 = 220 in integer division. The next frame reaches the target after
                // 29 more steps. Move is only set when the target cell differs from the anchor, so
                // the divisor is not zero.
                if (Move) {
                    for (byte i = 1; i <= ((O_Speed - 1)) * 10 + 1; i++) {

                        if ((Math.abs(x_FlyTo1 - x_FlyFrom1) >= Math.abs(y_FlyTo1
                                - y_FlyFrom1))
                                & (x_FlyTo1 >= x_FlyFrom1)) {
                            x_Fly1 = x_Fly1 + 1;
                            y_Fly1 = y_FlyFrom1 + (y_FlyTo1 - y_FlyFrom1)
                                    * (x_Fly1 - x_FlyFrom1) / (x_FlyTo1 - x_FlyFrom1);
                        }
                        if ((Math.abs(x_FlyTo1 - x_FlyFrom1) >= Math.abs(y_FlyTo1
                                - y_FlyFrom1))
                                & (x_FlyTo1 < x_FlyFrom1)) {
                            x_Fly1 = x_Fly1 - 1;
                            y_Fly1 = y_FlyFrom1 + (y_FlyTo1 - y_FlyFrom1)
                                    * (x_Fly1 - x_FlyFrom1) / (x_FlyTo1 - x_FlyFrom1);
                        }

                        if ((Math.abs(x_FlyTo1 - x_FlyFrom1) < Math.abs(y_FlyTo1
                                - y_FlyFrom1))
                                & (y_FlyTo1 >= y_FlyFrom1)) {
                            y_Fly1 = y_Fly1 + 1;
                            x_Fly1 = x_FlyFrom1 + (x_FlyTo1 - x_FlyFrom1)
                                    * (y_Fly1 - y_FlyFrom1) / (y_FlyTo1 - y_FlyFrom1);
                        }
                        if ((Math.abs(x_FlyTo1 - x_FlyFrom1) < Math.abs(y_FlyTo1
                                - y_FlyFrom1))
                                & (y_FlyTo1 < y_FlyFrom1)) {
                            y_Fly1 = y_Fly1 - 1;
                            x_Fly1 = x_FlyFrom1 + (x_FlyTo1 - x_FlyFrom1)
                                    * (y_Fly1 - y_FlyFrom1) / (y_FlyTo1 - y_FlyFrom1);
                        }

                        if ((x_Fly1 == x_FlyTo1) & (y_Fly1 == y_FlyTo1)) {
                            break;
                        }
                    }

                    // Очистка поля
                    BMIn = DrawTable(BMIn);

                    // Рисуем тетрамино
                    BMIn = DrawTet(BMIn, NColor, NTo1(LMet),
                            NTo2(LMet), x_Fly1, y_Fly1, true, true);

                    // Not there yet: this position is shown, and after a short sleep the next
                    // frame is requested.
                    if (!((x_Fly1 == x_FlyTo1) & (y_Fly1 == y_FlyTo1))) {
                        try

                        {
                            Thread.sleep(3);
                        } catch (

                                InterruptedException e)

                        {
                        }
                        invalidate();
                        return BMIn;
                    }

                    // Landing counts a move, costs one point of score, and writes the piece back
                    // at ITo, JTo: its id into A0, its colour into C0 and its type into B0. The
                    // cell patterns are the same as in the layout build and in DrawTet.
                    if ((x_Fly1 == x_FlyTo1) & (y_Fly1 == y_FlyTo1)) {
                        Move = false;
                        Zv_Sound(S_Click2);
                        Moves = Moves + 1;

                        if (Lines > 0) {
                            Lines = Lines - 1;
                        }

                        // Фиксация фигуры на поле
                        byte i = ITo;
                        byte j = JTo;

                        // Types 1 and 2 are the lying and standing line, and type 3 is the square.
                        // Every other type sets the same four cells that its DrawTet rotation
                        // draws.
                        if (LMet == 1) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (0)][j + (2)] = KMet;
                            A0[i + (0)][j + (3)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (0)][j + (2)] = NColor;
                            C0[i + (0)][j + (3)] = NColor;
                        }

                        if (LMet == 2) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (2)][j + (0)] = KMet;
                            A0[i + (3)][j + (0)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (2)][j + (0)] = NColor;
                            C0[i + (3)][j + (0)] = NColor;
                        }

                        if (LMet == 3) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                        }

                        if (LMet == 4) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (0)][j + (2)] = KMet;
                            A0[i + (1)][j + (2)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (0)][j + (2)] = NColor;
                            C0[i + (1)][j + (2)] = NColor;
                        }

                        if (LMet == 5) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (2)][j + (1)] = KMet;
                            A0[i + (2)][j + (0)] = KMet;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (2)][j + (1)] = NColor;
                            C0[i + (2)][j + (0)] = NColor;
                        }

                        if (LMet == 6) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (1)][j + (2)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (1)][j + (2)] = NColor;
                        }

                        if (LMet == 7) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (2)][j + (0)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (2)][j + (0)] = NColor;

                        }

                        if (LMet == 8) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (0)][j + (2)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (0)][j + (2)] = NColor;
                        }

                        if (LMet == 9) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (2)][j + (1)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (2)][j + (1)] = NColor;
                        }

                        if (LMet == 10) {
                            B0[i][j] = LMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (1)][j + (2)] = KMet;
                            A0[i + (0)][j + (2)] = KMet;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (1)][j + (2)] = NColor;
                            C0[i + (0)][j + (2)] = NColor;
                        }

                        if (LMet == 11) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (2)][j + (0)] = KMet;
                            A0[i + (2)][j + (1)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (2)][j + (0)] = NColor;
                            C0[i + (2)][j + (1)] = NColor;
                        }

                        if (LMet == 12) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (1)][j + (2)] = KMet;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (1)][j + (2)] = NColor;
                        }

                        if (LMet == 13) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (2)][j + (0)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (2)][j + (0)] = NColor;
                        }

                        if (LMet == 14) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (0)][j + (2)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (0)][j + (2)] = NColor;
                        }

                        if (LMet == 15) {
                            B0[i][j] = LMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (2)][j + (1)] = KMet;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (2)][j + (1)] = NColor;
                        }

                        if (LMet == 16) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (1)][j + (2)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (1)][j + (2)] = NColor;
                        }

                        if (LMet == 17) {
                            B0[i][j] = LMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (2)][j + (0)] = KMet;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (2)][j + (0)] = NColor;
                        }

                        if (LMet == 18) {
                            B0[i][j] = LMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (0)][j + (2)] = KMet;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (0)][j + (2)] = NColor;
                        }

                        if (LMet == 19) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (2)][j + (1)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (2)][j + (1)] = NColor;
                        }

                        // The piece stays selected at its new place, so it can be turned or moved
                        // again at once.
                        IMet = ITo;
                        JMet = JTo;

                    } // — if ((x_Fly1 == x_FlyTo1) & (y_Fly1 == y_FlyTo1)

                    if ((x_Fly1 == x_FlyTo1) & (y_Fly1 == y_FlyTo1)) {
                        invalidate();
                        return BMIn;
                    }

                }

                // Концовочка Проверка чемпиона
                if (Konez >= 1) {
                    // End of the game after level 5. The first such frame records the mode in the
                    // statistics, closes a running account game with the score, plays the tune
                    // and, outside demo mode, switches to the XML name entry (Mode 5, KONEZ 1).
                    // Win makes later frames skip all of this.
                    BMIn = DrawTable(BMIn);
                    if (!Win) {
                        GAMES.NullStat();
                        if (ModeX == 1) {
                            GAMES.Stat[1] = 1;
                        }
                        if (ModeX == 2) {
                            GAMES.Stat[2] = 1;
                        }
                        if (ModeX == 3) {
                            GAMES.Stat[3] = 1;
                        }
                        GAMES.ServerWriteStat3(GAMES.Stat);

                        GAMES.WTAccount = false;
                        // WTAccount remembers whether END_AC saved the result, which decides the
                        // bonus on the result page. && keeps END_AC from being called when no
                        // account game is running.
                        if (GAMES.AcGameOn && END_AC(Lines)) {
                            GAMES.WTAccount = true;
                        }

                        KONEZ = 1;
                        if (O_SoundW) {
                            mediaPlayer.start();
                        }
                        Win = true;

                        if (!GAMES.Demo) {
                            setContentView(R.layout.main);
                            Mode = 5;
                        }
                        invalidate();
                        return BMIn;
                    } else {
                        return BMIn;
                    }
                }

                // Проверка на смену цвета - AUTO
                byte i, j;
                boolean B5;

                // A colour is finished when every occupied cell lies on a region of the current
                // colour. A square placed half over colour 2 while colour 1 is being assembled
                // keeps B5 true.
                B5 = false;
                for (i = 1; i <= 8; i++) {
                    for (j = 1; j <= 10; j++) {
                        if ((A0[i][j] != 0) & (NColor != CC[i][j])) {
                            B5 = true;
                        }
                    }
                }
                // All pieces are removed and the region's cells are cleared, which uncovers the
                // picture there. Pause then waits for a tap before the next colour, or completes
                // the level when no region is left.
                if (!B5) {
                    // Текущий цвет собран: очищаем его клетки и поле
                    for (i = 1; i <= 8; i++) {
                        for (j = 1; j <= 10; j++) {
                            if (CC[i][j] == NColor) {
                                AA[i][j] = 0;
                                CC[i][j] = 0;
                            }
                            A0[i][j] = 0;
                            B0[i][j] = 0;
                            C0[i][j] = 0;
                        }
                    }
                    // Проверка на конец игры
                    // Конец - нет больше кубиков.
                    B5 = false;
                    for (i = 1; i <= 8; i++) {
                        for (j = 1; j <= 10; j++) {
                            if ((CC[i][j] != 0)) {
                                B5 = true;
                            }
                        }
                    }
                    // Pause makes each sound and state change happen once: 1 when regions are
                    // left, 2 when the level is complete. On level 5, an empty board also sets
                    // Konez, which the next frame handles.
                    if (((Pause == 0) & (B5))) {
                        Zv_Sound(S_Chpok);
                        Pause = 1;
                    }

                    // Все цвета собраны
                    if (!B5 & (Level <= 4) & (Pause == 0)) {
                        // Звук
                        Zv_Sound(S_Tada);
                        Pause = 2;
                    }

                    // Все цвета собраны на последнем уровне - конец игры
                    if (!B5 & (Level == 5) & (Pause == 0)) {
                        Konez = 1;
                        Pause = 2;
                        invalidate();
                    }

                }

                BMIn = DrawTable(BMIn);
            }

            // О программе ----------------------------------------
            if (N == 4) {

                // About page: version (with " Demo" in demo mode), date and author line in the
                // current language, one of two links, the icons and the account star. The icon
                // rectangles drawn here are the ones onTouchEvent tests.
                String LinkA = L_Link12;

                if (N_Link == 2) {
                    LinkA = L_Link22;
                }

                String VG = Version_G;
                if (GAMES.Demo) {
                    VG = Version_G + " Demo";
                }

                c.drawBitmap(BMBG, 0, 0, null);

                c.drawBitmap(BMPole3, aSvitok1, bSvitok1, null);

                c.drawBitmap(BMCaption, null, new Rect(aAbCap, bAbCap, cAbCap,
                        dAbCap), paint);

                BMIn = MyWrite3D(BMIn, VG, P(28),
                        Color.RED, 0,
                        Wi, bAbVer, (byte) 1);
                BMIn = MyWrite3D(BMIn, L_Date[W_L], P(28), Color.BLUE, 0,
                        Wi, bAbDate, (byte) 1);

                BMIn = MyWrite3D(BMIn, L_Me[W_L], P(28), Color.RED, 0,
                                Wi, bAbMe, (byte) 1);

                MyWriteUL(BMIn, LinkA, P(16), Color.BLUE, 0,
                        Wi, bAbLink1, (byte) 1);

                c.drawBitmap(BMFirma, null, new Rect(aAbFirma, bAbFirma, cAbFirma,
                        dAbFirma), paint);

                c.drawBitmap(BMIcon, null, new Rect(aAbIcon, bAbIcon, cAbIcon,
                        dAbIcon), paint);

                // Thank

                c.drawBitmap(BMThank, null, new Rect(aThank, bThank, cThank,
                        dThank), paint);
                // Help
                c.drawBitmap(BMHelp, null, new Rect(aHelp, bHelp, cHelp, dHelp),
                        paint);

                // Stat

                c.drawBitmap(BMStat, null, new Rect(aStat, bStat, cStat, dStat),
                        paint);

                // KeyL

                c.drawBitmap(BMKeyL, null, new Rect(aKeyL, bKeyL, cKeyL, dKeyL),
                        paint);

                // ShowAcc draws on BMDraw, which is the bitmap onDraw passes in as BMIn, so the
                // same bitmap comes back.
                BMIn = ShowAcc(BMDraw, GAMES.AcOpen);

                return BMIn;
            }

            // Result page after a ranked game: the name, the score and the world place. Its upload
            // steps follow KONEZ.
            if (N == 6) {

                c.drawBitmap(BMBG, 0, 0, null);

                c.drawBitmap(BMPole3, aSvitok1, bSvitok1, null);

                c.drawBitmap(BMEarth, null, new Rect(
                        cSvitok1 - (int) (150 * KKG), bSvitok1
                        + (int) (100 * KKV), cSvitok1
                        - (int) (150 * KKG) + P(50),
                        bSvitok1 + (int) (100 * KKV) + P(50)), paint);

                BMIn = MyWrite(BMIn, GetStr("L_Player_", W_L), P(30), Color.BLUE,
                        aSvitok1, cSvitok1, bSvitok1 + P(170), (byte) 4);

                BMIn = MyWrite(BMIn, NewName, P(30), Color.RED, aSvitok1,
                        cSvitok1, bSvitok1 + P(200), (byte) 4);

                BMIn = MyWrite(BMIn, GetStr("L_Score_", W_L), P(30), Color.BLUE,
                        aSvitok1, cSvitok1, bSvitok1 + P(240), (byte) 4);

                BMIn = MyWrite(BMIn, "" + Lines,
                        P(30), Color.RED, aSvitok1, cSvitok1,
                        bSvitok1 + P(270), (byte) 4);

                // KONEZ 4 means the score is not yet sent. This frame draws only the clock, sets
                // KONEZ to 5 and returns, so the clock shows before the server call on the next
                // frame. That frame sends the result once and sets KONEZ to 6, so later frames of
                // this page only show the place: WTGood stays cleared and no bonus is paid again.
                if (KONEZ == 4) {
                    c.drawBitmap(
                            BMClock,
                            null,
                            new Rect(Wi / 2 - P(15), bSvitok1 + P(310),
                                    Wi / 2 + P(15), bSvitok1
                                    + P(310) + P(30)), paint);
                    KONEZ = 5;
                    invalidate();
                    return BMIn;
                }

                // Ранг
                if (KONEZ == 5) {
                    // Sends the name, the fixed country and city, "M" and the score. The returned
                    // text is shown as the place.
                    GAMES.WTPlaceX = GAMES.ServerWriteRes(NewName, COUNTRY0, CITY0,
                            "M", Lines, "#", "#");

                    if (GAMES.WTGood == false) {
                        GAMES.WTPlaceX = NOCONNECT0;
                    }
                    KONEZ = 6;
                }

                BMIn = MyWrite(BMIn, GetStr("L_Place_", W_L), P(30),
                        Color.BLUE, aSvitok1, cSvitok1, bSvitok1
                                + P(310), (byte) 4);

                BMIn = MyWrite(BMIn, GAMES.WTPlaceX, P(30), Color.RED,
                        aSvitok1, cSvitok1, bSvitok1 + P(340), (byte) 4);

                // m stays 0 unless the last call succeeded, so the text is parsed as a number only
                // when it holds a place.
                int m = 0;
                if (GAMES.WTGood == true) {
                    m = Integer.parseInt(GAMES.WTPlaceX);
                }

                // A bonus is paid only for places 1 to 10 of an account game whose end was saved,
                // outside demo mode: Bonus1 for first place and Bonus2 for second to tenth. The
                // toast and the rereading of the balance follow only when the payment call
                // succeeded.
                if ((m <= 10) & GAMES.WTAccount & !GAMES.Demo & (m >= 1)) {
                    int U1 = 0;

                    if (m == 1) {
                        U1 = XXX0.Bonus1;
                    }
                    if ((m <= 10) & (m >= 2)) {
                        U1 = XXX0.Bonus2;
                    }

                    GAMES.UsersSaveDiDs(U1);

                    boolean WT = GAMES.WTGood;
                    Toast toast = Toast.makeText(getApplicationContext(), GetStr("L_AcDiDsWin_", W_L) + " " + U1 + " DiDs!!!",
                            Toast.LENGTH_LONG);
                    if (WT) {
                        toast.show();
                        // Считаем Кошелек обновленный
                        GAMES.UsersReadDiDs();
                        if (GAMES.WTGood) {
                            GAMES.AcUser.R04 = Integer.parseInt(GAMES.ResultPOST);
                        }

                    }
                }

                GAMES.WTGood = false;

            }

            // Read WWW
            if (N == 7) {
                // World top ten: the State 1 frame shows the clock and asks for another frame at
                // State 2, which performs the reads.
                BMIn = DrawReadWT(BMDraw, GAMES.WTState);
                if ((GAMES.WTState == 1)) {
                    GAMES.WTState = 2;
                    invalidate();
                }
            }


            // Options
            if (N == 8) {
                // Options page: the flag of the current language and a sound icon for the on or
                // off state. Taps on them are handled in onTouchEvent.
                c.drawBitmap(BMBG, 0, 0, null);

                c.drawBitmap(BMPole3, aSvitok1, bSvitok1, null);

                c.drawBitmap(BMFlag, null, new Rect(aFlag, bFlag, cFlag,
                        dFlag), paint);

                if (O_SoundW) {
                    c.drawBitmap(BMSoundY, null, new Rect(aSound, bSound, cSound, dSound), paint);
                }

                if (!O_SoundW) {
                    c.drawBitmap(BMSoundN, null, new Rect(aSound, bSound, cSound, dSound), paint);
                }
            }

            return BMIn;
        }

		// **********************************************************************************************************************

		public boolean BEGIN_AC() {
			// Starts an account game when the games box is on (AcOpen 3). It reads the game
			// record, counts one more game, lowers the rating with AcRatingDown and saves. If the
			// save fails, the in-memory record is put back. AcGameOn holds the outcome, and a
			// toast reports success or the lack of a connection.
			boolean Bo = false;
			// Начало игры на Сервере
			if (GAMES.AcOpen == 3) {

				// Чтение
				XXX0.UsersReadGameXXX(GAMES.AcUser.Nick,
						GAMES.AcUser.Pw, GAMES.AcGameID);
				// Запись
				if (XXX0.WTGood) {
					int SaveK = XXX0.AcGame.Kon;
					double SaveR = XXX0.AcGame.Rating;

					XXX0.AcGame.Kon = XXX0.AcGame.Kon + 1;
					XXX0.AcGame.Rating = GAMES.AcRatingDown(
							XXX0.AcGame.Rating,
							XXX0.AcGame.Kon, 1, 0, 1);

					XXX0.UsersSaveGameXXX(GAMES.AcUser.Nick,
							GAMES.AcUser.Pw, GAMES.AcGameID,
							XXX0.AcGame);
					Bo = XXX0.WTGood;

					if (!Bo) {
						XXX0.AcGame.Kon = SaveK;
						XXX0.AcGame.Rating = SaveR;
					}

				}

				GAMES.AcGameOn = Bo;
				if (GAMES.AcGameOn) {
					Toast toast = Toast.makeText(getApplicationContext(),
							GetStr("L_AcMes3_", W_L), Toast.LENGTH_LONG);
					toast.show();
				}

				if (!Bo) {
					Toast toast = Toast.makeText(getApplicationContext(),
							"No Connect!", Toast.LENGTH_LONG);
					toast.show();
				}
			}
			return Bo;
		}

		// **********************************************************************************************************************

		public boolean END_AC(int Ress) {
			// Closes a running account game. It reads the record, raises the rating with
			// AcRatingUp for the score, updates the best score and saves, restoring the local
			// record if the save fails. AcGameOn is cleared whatever the outcome, so a game is
			// closed once.
			boolean Bo = false;
			// Конец игры на Сервере
			if (GAMES.AcGameOn) {

				// Чтение
				XXX0.UsersReadGameXXX(GAMES.AcUser.Nick,
						GAMES.AcUser.Pw, GAMES.AcGameID);
				// Запись
				if (XXX0.WTGood) {
					int SaveB = XXX0.AcGame.Best;
					double SaveR = XXX0.AcGame.Rating;

					XXX0.AcGame.Rating = GAMES.AcRatingUp(
							XXX0.AcGame.Rating,
							XXX0.AcGame.Kon, Ress, 0, 1);
					if (Ress > XXX0.AcGame.Best) {
						XXX0.AcGame.Best = Ress;
					}

					XXX0.UsersSaveGameXXX(GAMES.AcUser.Nick,
							GAMES.AcUser.Pw, GAMES.AcGameID,
							XXX0.AcGame);
					Bo = XXX0.WTGood;
					if (!Bo) {
						XXX0.AcGame.Best = SaveB;
						XXX0.AcGame.Rating = SaveR;
					}

				}

				if (!Bo) {
					Toast toast = Toast.makeText(getApplicationContext(),
							GetStr("L_AcMes1_", W_L), Toast.LENGTH_LONG);
					toast.show();
				}

				GAMES.AcGameOn = false;
			}
			return Bo;
		}

		// **********************************************************************************************************************

		public Bitmap DrawAccount(Bitmap BMIn, int N) {

			// Draws account page N: 22 game info, 23 top ten, 24 DiDs. It adds a back arrow from
			// page 22 on, a next arrow up to page 23 and an Ok bar at the bottom, the rectangles
			// onTouchEvent tests. Pages 22 and 23 read data while drawing, so each redraw repeats
			// those reads.
			Canvas c = new Canvas(BMIn);

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			int[] W = new int[10];
			int x, y;
			int i, j;
			Bitmap BG0;

			BG0 = BitmapFactory.decodeResource(getResources(),
					R.drawable.bga);
			c.drawBitmap(BG0, null, new Rect(0, 0, Wi, Hi),
					paint);
			// The title is drawn on BMIn. MyWrite3D returns its input, so BM is the same bitmap as
			// BMIn from here on.
			Bitmap BM = MyWrite3D(BMIn, GetStr("L_AcClub1_", W_L),
					P(30), Color.YELLOW, 0, Wi,
					P(30),
					(byte) 4);

			if (N >= 22) {
				Bitmap ArL = BitmapFactory.decodeResource(
						getResources(), R.drawable.accl);
				c.drawBitmap(ArL, null, new Rect(aBtnPr, bBtnPr, cBtnPr,
						dBtnPr), paint);
			}
			if (N <= 23) {
				Bitmap ArL = BitmapFactory.decodeResource(
						getResources(), R.drawable.accr);
				c.drawBitmap(ArL, null, new Rect(aBtnNe, bBtnNe, cBtnNe,
						dBtnNe), paint);
			}

			boolean InfoGGood1 = false;

			if (N == 22) {

				W[0] = P(10);
				W[1] = Wi / 2;
				W[2] = Wi - P(10);

				// The info table has six rows, 44 units high, starting 70 units down, with two
				// columns split at the view centre. Labels sit 20 units in from the left edge, and
				// values end 20 units from the right.
				x = P(70); // Top
				y = P(44); // Линия
				j = P(28); // Надпись
				int j1 = P(20);

				// Чтение
				XXX0.UsersReadGameXXX(GAMES.AcUser.Nick,
						GAMES.AcUser.Pw, GAMES.AcGameID);
				InfoGGood1 = false;
				if (XXX0.WTGood) {
					InfoGGood1 = true;
				}
				// Чтение
				String Place = "-";
				boolean InfoGGood2 = false;
				if (InfoGGood1) {
					// The place is only asked for when the game record was read, since it is
					// looked up from the record's rating.
					Place = GAMES.UsersReadPlace(XXX0.AcGame.Rating,
							GAMES.AcGameID);
					if (GAMES.WTGood) {
						XXX0.AcGame.Place = Integer.parseInt(Place);
						InfoGGood2 = true;
					}
				}

				BM = MyWrite3D(BM, GetStr("L_AcInfoG_", W_L),
						P(24), Color.YELLOW, 0, Wi,
						P(55),
						(byte) 4);

				// Rows alternate between two gradient fills, and each row gets a dark red border
				// around both of its cells.
				for (i = 0; i <= 5; i++) {
					if (i % 2 == 1) {
						GAMES.Gradient(BM, 255, 100, 100, 255, 255, 255,
								W[0], x + y * i, W[2], x + y * (i + 1));
					}
					if (i % 2 == 0) {
						GAMES.Gradient(BM, 255, 255, 100, 255, 255, 255,
								W[0], x + y * i, W[2], x + y * (i + 1));
					}

					// Obod
					paint.setColor(Color.argb(255, 128, 0, 0));
					paint.setStyle(Paint.Style.STROKE);

					for (int i1 = 0; i1 <= 1; i1++) {
						c.drawRect(W[i1], y * i + x, W[i1 + 1] + 1,
								y * (i + 1) + x + 1, paint);
					}

					paint.setStyle(Paint.Style.FILL);

					if (i == 0) {
						BM = MyWrite3D(BM, GetStr("L_AcGame_", W_L)
								+ ":", P(24), Color.RED, W[0] + j1, W[1],
								y * i + x + j, (byte) 5);
					}
					if (i == 0) {
						BM = MyWrite3D(BM, L_Game[W_L],
								P(24), Color.RED, W[1], W[2] - j1, y * i
										+ x + j, (byte) 6);
					}
					if (i == 1) {
						BM = MyWrite3D(BM, GetStr("L_AcPlayer_",
								W_L)
								+ ":", P(24), Color.RED, W[0] + j1, W[1],
								y * i + x + j, (byte) 5);
					}
					if (i == 2) {
						BM = MyWrite3D(BM, GetStr("L_AcRating_", W_L)
								+ ":", P(24), Color.RED, W[0] + j1, W[1],
								y * i + x + j, (byte) 5);
					}
					if (i == 3) {
						BM = MyWrite3D(BM, GetStr("L_AcPlace_", W_L)
								+ ":", P(24), Color.RED, W[0] + j1, W[1],
								y * i + x + j, (byte) 5);
					}
					if (i == 4) {
						BM = MyWrite3D(BM, GetStr("L_AcKons_", W_L)
								+ ":", P(24), Color.RED, W[0] + j1, W[1],
								y * i + x + j, (byte) 5);
					}
					if (i == 5) {
						BM = MyWrite3D(BM, GetStr("L_AcBest_", W_L)
								+ ":", P(24), Color.RED, W[0] + j1, W[1],
								y * i + x + j, (byte) 5);
					}
					// Values need an open account (AcOpen 2 or 3), a stored nick and a successful
					// read of the record. When the place could not be read, rows 1 to 5 get "No
					// Connect" drawn on them.
					boolean B1 = !GAMES.AcUser.Nick.equals("");
					boolean B2 = InfoGGood1 & B1;
					if (GAMES.AcOpen >= 2) {
						if (B2) {
							if (i == 1) {
								BM = MyWrite3D(BM, GAMES.AcUser.Nick,
										P(24), Color.RED, W[1],
										W[2] - j1, y * i + x + j,
										(byte) 6);
							}
							if (i == 2) {
								BM = MyWrite3D(BM, GAMES.PlusZero2(XXX0.AcGame.Rating),
										P(24), Color.RED, W[1],
										W[2] - j1, y * i + x + j,
										(byte) 6);
							}
							if (i == 3) {
								BM = MyWrite3D(BM,
										Place,
										P(24), Color.RED, W[1], W[2] - j1,
										y * i + x + j, (byte) 6);
							}
							if (i == 4) {
								BM = MyWrite3D(BM, XXX0.AcGame.Kon + "",
										P(24), Color.RED, W[1],
										W[2] - j1, y * i + x + j,
										(byte) 6);
							}
							if (i == 5) {
								BM = MyWrite3D(BM, XXX0.AcGame.Best + "",
										P(24), Color.RED, W[1],
										W[2] - j1, y * i + x + j,
										(byte) 6);
							}
						}
					}
					if (i > 0 & !InfoGGood2) {
						BM = MyWrite3D(BM, "No Connect",
								P(24), Color.RED, W[1], W[2] - j1, y * i
										+ x + j, (byte) 6);
					}

				}
			}

			// Show Top10
			// **********************************************************************************************************************

			if (N == 23) {

				// Top-ten columns are number, nick, country code, sex, city and rating, bounded by
				// W[0] to W[6]. Row 0 is the title, and rows 1 to 10 are players, 28 units apart.
				W[0] = P(10);
				W[1] = P(50);
				W[2] = P(220);
				W[3] = P(400);
				W[4] = P(440);
				W[5] = P(620);
				W[6] = Wi - P(10);

				x = P(70);
				y = P(28);
				j = P(20);
				int j1 = P(8);

				// Чтение и/или Проверка!
				GAMES.UsersReadTop10(GAMES.AcGameID);

				InfoGGood1 = false;
				if (GAMES.WTGood) {
					InfoGGood1 = true;
				}

				BM = MyWrite3D(BM, GetStr("L_AcTop10R_", W_L),
						P(24), Color.YELLOW, 0, Wi,
						P(55),
						(byte) 4);

				int ntop;
				for (ntop = 0; ntop <= 10; ntop++) {
					if (ntop == 0) {
						GAMES.Gradient(BM, 255, 100, 100, 255, 255, 255,
								W[0], x + y * ntop, W[6], x + y * (ntop + 1));
					}
					if (ntop > 0 & ntop % 2 == 1) {
						GAMES.Gradient(BM, 100, 255, 100, 255, 255, 255,
								W[0], x + y * ntop, W[6], x + y * (ntop + 1));
					}
					if (ntop > 0 & ntop % 2 == 0) {
						GAMES.Gradient(BM, 255, 255, 100, 255, 255, 255,
								W[0], x + y * ntop, W[6], x + y * (ntop + 1));
					}

					int i1 = 0;
					paint.setColor(Color.argb(255, 128, 0, 0));
					paint.setStyle(Paint.Style.STROKE);
					for (i1 = 0; i1 <= 5; i1++) {
						c.drawRect(W[i1], y * ntop + x, W[i1 + 1] + 1, y
								* (ntop + 1) + x + 1, paint);
					}
					paint.setStyle(Paint.Style.FILL);

					if (ntop == 0) { // Title
						BM = MyWrite(BM, "№", P(20),
								Color.argb(255, 128, 0, 0), W[0], W[1], y * ntop + x
										+ j, (byte) 4);
						BM = MyWrite(BM, GetStr("L_Ac1Nick_", W_L),
								P(20), Color.argb(255, 128, 0, 0), W[1],
								W[2], y * ntop + x + j, (byte) 4);
						BM = MyWrite(BM, "C", P(20),
								Color.argb(255, 128, 0, 0), W[2], W[3], y * ntop + x
										+ j, (byte) 4);
						BM = MyWrite(BM, GetStr("L_Ac1Sex_", W_L),
								P(20), Color.argb(255, 128, 0, 0), W[3],
								W[4], y * ntop + x + j, (byte) 4);
						BM = MyWrite(BM, GetStr("L_Ac1City_", W_L),
								P(20), Color.argb(255, 128, 0, 0), W[4],
								W[5], y * ntop + x + j, (byte) 4);
						BM = MyWrite(BM, GetStr("L_AcRating_", W_L),
								P(20), Color.argb(255, 128, 0, 0), W[5],
								W[6], y * ntop + x + j, (byte) 4);
					}

					// Номер Игрока
					if (ntop >= 1 && !GAMES.AcTop10[ntop].Nick.equals("")
							& InfoGGood1) {
						BM = MyWrite(BM, ntop + ".",
								P(20), Color.RED, W[0], W[1], y * ntop
										+ x + j, (byte) 4);
						BM = MyWrite(BM, GAMES.AcTop10[ntop].Nick,
								P(20), Color.RED, W[1] + j1, W[2], y
										* ntop + x + j, (byte) 5);
						BM = MyWrite(BM, GAMES.AcTop10[ntop].Country,
								P(20), Color.RED, W[2] + j1, W[3], y
										* ntop + x + j, (byte) 5);
						BM = MyWrite(BM, GAMES.AcTop10[ntop].Sex,
								P(20), Color.RED, W[3], W[4], y * ntop
										+ x + j, (byte) 4);
						BM = MyWrite(BM, GAMES.AcTop10[ntop].City,
								P(20), Color.RED, W[4] + j1, W[5], y
										* ntop + x + j, (byte) 5);
						BM = MyWrite(BM, GAMES.PlusZero2(GAMES.AcTop10[ntop].Rating),
								P(20), Color.RED, W[5], W[6] - P(10),
								y * ntop + x + j, (byte) 6);
					}

					if (ntop >= 1 & !InfoGGood1) {
						BM = MyWrite(BM, "No Connect",
								P(20), Color.RED, W[1], W[2], y * ntop
										+ x + j, (byte) 6);
					}

				}
			}

			// **********************************************************************************************************************

			if (N == 24) {

				// Shows the balance R04 and two buttons. Top-up is enabled when logged in.
				// Buy-license is enabled when logged in, with no online license yet, a non-zero
				// price and enough balance. The line below says which of those cases applies.
				int Ly = P(85);
				int Lr = P(160);
				int Ll = P(64);

				int LLx = 0;
				int LLy = P(370);

				BM = MyWrite3D(BM, "DiDs", P(24),
						Color.YELLOW, 0, Wi, P(55),
						(byte) 4);

				Bitmap DiDs1 = BitmapFactory.decodeResource(
						getResources(), R.drawable.dids1);
				c.drawBitmap(DiDs1, null, new Rect(P(30),
						Ly, P(30) + Ll, Ly + Ll),
						paint);

				Bitmap DiDs2 = BitmapFactory.decodeResource(
						getResources(), R.drawable.dids2);
				c.drawBitmap(DiDs2, null, new Rect(Wi / 2 - P(80),
						Ly, Wi / 2 + P(80), Ly + Lr), paint);

				BM = MyWrite3D(BM, GAMES.AcUser.R04 + "",
						P(44), Color.YELLOW, 0, Wi,
						P(170), (byte) 4);

				// Kнoпкu
				// ########################################
				InfoGGood1 = !(GAMES.AcUser.R04 < GAMES.Price);
				// ДеньГи Лицензия
				boolean B1 = !GAMES.LicOnLine & (GAMES.Price != 0) & InfoGGood1 & (GAMES.AcOpen >= 2);
				// DeньГи Пополнить
				boolean B2 = GAMES.AcOpen >= 2;
				// Col receives "", so DrawButton falls back to its red pieces. S2 receives "red",
				// but Flag 0 draws only S1.
				BM = DrawButton(BM, aAcDiDs1, bAcDiDs1, cAcDiDs1,
						dAcDiDs1, GetStr("L_AcPopol_", W_L), "red",
						"", "", 0, B2);
				BM = DrawButton(BM, aAcDiDs2, bAcDiDs2, cAcDiDs2,
						dAcDiDs2, GetStr("L_AcBuyLic_", W_L), "red",
						"", "", 0, B1);

				// Info
				// ######################################
				if (GAMES.LicOnLine) {
					BM = MyWrite(BM,
							GetStr("L_AcDiDsBuyLic2_", W_L),
							P(24), Color.YELLOW, LLx, Wi,
							LLy, (byte) 4);
				}
				if (!(GAMES.LicOnLine) & GAMES.Price > 0) {
					BM = MyWrite(BM,
							GetStr("L_AcDiDsLicSt_", W_L) + " "
									+ GAMES.Price + " DiDs",
							P(24), Color.YELLOW, LLx, Wi,
							LLy, (byte) 4);
				}
				if (!(GAMES.LicOnLine) & GAMES.Price == 0) {
					BM = MyWrite(BM,
							GetStr("L_AcDiDsLicRd_", W_L),
							P(24), Color.YELLOW, LLx, Wi,
							LLy, (byte) 4);
				}

			}

			BM = DrawButton(BM, aBtnAc, bBtnAc, cBtnAc, dBtnAc, "Ok", "red",
					"", "", 0, true);

			return BM;
		};
		
		// ------------------------------------------------------------------------------------------
		public GraphicsView(Context context)
		{
			// First and PleaseWait make the first frames show the wait screen and then the start
			// screen before LoadBitmaps runs.
			super(context);
			First=true;
			PleaseWait=true;
		}
		
		@Override
		protected void onDraw(Canvas canvas) 
		{	
			// onDraw runs each frame in one of three ways. PleaseWait shows a wait screen for one
			// frame. Mode -1 shows the start screen and does the start-up and license work.
			// Otherwise the first such frame loads the bitmaps and starts a level-1 game in mode
			// 1, and every frame draws the page for Mode into BMDraw and copies it to the screen.
			if (PleaseWait)
			{
				// Mode -1 marks the start screen both for the next frame and for onTouchEvent.
				MainActivity.this.Mode=-1;
				int W = this.getMeasuredWidth();
				int H = this.getMeasuredHeight();
				String S="Please Wait...";
				
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setDither(true);
				paint.setFilterBitmap(true);
				
				paint.setColor(Color.argb(255,200,255,200)); 
			    canvas.drawRect(0, 0,W,H, paint);
				
			    paint.setColor(Color.RED);			    			   
				paint.setTextSize(30);
				Rect bounds = new Rect(0, 0, 0, 0);
			    paint.getTextBounds(S, 0, S.length(), bounds);
			    
			    BMClock=BitmapFactory.decodeResource(getResources(), R.drawable.clock);
			    canvas.drawBitmap(BMClock, W/2-24,H/2-50, null);	    			    
			    canvas.drawText(S, W/2-bounds.width()/2, H/2-bounds.height()/2+50, paint);
			    
			    // The wait screen is drawn once, and invalidate asks for the start-screen frame
			    // straight away.
			    PleaseWait=false;
			    this.invalidate();
			}else if (MainActivity.this.Mode==-1) 
			{
				  int W = this.getMeasuredWidth();
				  int H = this.getMeasuredHeight();
				  Paint paint = new Paint(); 				  
              	  paint.setAntiAlias(true); // Включим Anti-Alias
	              paint.setDither(true); // Включим дизеринг
	              paint.setFilterBitmap(true);
				  
				  paint.setColor(Color.argb(255,200,255,200)); 
			      canvas.drawRect(0, 0,W,H, paint);
				   
				  //Рисуем прямоугольник красный
			      paint.setColor(Color.argb(255,255,100,100)); 
			      // The red box in the middle is the Ok button. onTouchEvent tests the same
			      // fractions of the view, W/4 to 3W/4 across and 2H/5 to 3H/5 down.
			      canvas.drawRect(W/4, (H*2)/5,(W*3)/4,(H*3)/5, paint);
		  			  
			      //Кнопка OK
			      String S="Ok";
			      paint.setColor(Color.WHITE);
			      paint.setTextSize(W*30/900);
				  Rect bounds = new Rect(0, 0, 0, 0);
			      paint.getTextBounds(S, 0, S.length(), bounds);
			      canvas.drawText(S, W/2-bounds.width()/2, H*5/10+bounds.height()/2, paint);
			        
			      /*ПРОВЕРКА ЛИЦЕНЗИИ*/	      
			      String L;
			      // GAMES.imei is set from getDeviceName before any key check. The code shown in
			      // the key form derives from the same value.
			      GAMES.imei=GAMES.getDeviceName();
			      
			      GAMES.LicKeyY=LicKeyYYY;
			      GAMES.LicKeyN=LicKeyNNN;
			      
			      //Если открыто первый раз на этапе авторизации, то зачем будем 2 раза это делать 
			      if(First)
				  {
			    		// GAMES receives the version fields, then the stored scores and options
			    		// are loaded and the link reads run. First stays true until the first
			    		// frame after this screen, so these steps repeat on each redraw of the
			    		// start screen.
			    		GAMES.N_G = N_G;
			    		GAMES.V_G = V_G;
			    		GAMES.L_G = L_G;
			    		GAMES.VGT = VGT;					  
						  
			    		GAMES.X_G=77;
			    	  
			    		LoadChampions();
		      		GAMES.ReadLinkWT();
		      		GAMES.ReadLinkStat();
				  }
			      
			      // Start statistic: the second argument is 0 when the game has run before
			      // (OWasRun) and 1 on the first run. The name "Tester-One" sends nothing.
			      if(First && !MainActivity.this.NewName.equals("Tester-One")){
			    	  if (OWasRun) {
				    	  GAMES.ServerWriteStat1(1, 0);
					  }else{
						  GAMES.ServerWriteStat1(1, 1);
					  }
			      }
			      // OWasRun is saved right away, so later launches count as repeats.
			      OWasRun=true;
			      SaveChampions();		
			      if(First){
		    		GAMES.AcOpen=1; /*Просто зашли впервые */
		    		GAMES.AcIsOnDisk=false; //По умолчанию на диске не лежит
		    		GAMES.AcGameID="xxxpa";
		    		GAMES.Index=XXX0.Index;
		    		GAMES.AcGameOn=false;//По умолчанию не играем
		    		GAMES.ShowAdvKey=ShowAdvKeyL;
		    		
		    		GAMES.ReadShowAdv();
		    		
			    	//Уже был авторизован?
			        if(LoadAcc())
			        {
			          //Есть Аккаунт на диске, читаем с сервера
			          GAMES.AcIsOnDisk=true;
			          

			       	   // A stored login is tried. A successful read opens the account (AcOpen 2),
			       	   // and its license string then sets LicOnLine when the string has at least
			       	   // 80 characters and the read worked.
			       	   GAMES.UsersReadAc(GAMES.AcUser.Nick,GAMES.AcUser.Pw);
			       	   if(GAMES.ResultPOST.equals("0")){GAMES.AcOpen=2;}	//Просто авторизовался
			       	   
			           if (GAMES.ResultPOST.equals("0"))
			           {
			           		L =GAMES.UsersReadLics((N_G<=80));
			   				boolean F = GAMES.WTGood;
			   				
							if (L.length()>=80&F) 
							{
								// substring(N_G-1, N_G) is the single character at 1-based
								// position N_G.
								GAMES.LicOnLine=L.substring(N_G-1,N_G).equals("Y");
							}
						
					}
			        }
		    	  
		    	  // Top-ten slots 1 to 10 get fresh objects so the account page can read their
		    	  // fields.
		    	  for (int q=1;q<=10;q++)
		    	  {
		    		 GAMES.AcTop10[q]=new GAMES.TDiDTop10();
		    	  }
			      
			      GAMES.KeyNews=KeyNews;
		    	  GAMES.ReadPay();
			      }
			      
			      // Demo is assumed first. It is cleared by a valid key (LicStat 0), by LicStat 1,
			      // or by an online license. ReadDemo is only called when the key did not match.
			      GAMES.Demo=true;
			      if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey))
			      {
			    	  GAMES.LicStat=0; 
			      }
			      
			      //Иначе читать не надо будет
			      if (GAMES.LicStat!=0) GAMES.ReadDemo();
			      
			      if (GAMES.LicStat==0)	GAMES.Demo=false;
			      if (GAMES.LicStat==1)	GAMES.Demo=false;
			      
			      if (GAMES.LicOnLine) 	GAMES.Demo=false;
			      
			      // With any license the status line is drawn at the top. An open account (AcOpen
			      // 2) moves to 3 and reads its game record, so AcOpen 3 is reached here only when
			      // the game is licensed.
			      if ((GAMES.LicStat<=1)|GAMES.LicOnLine)
			      {
			    	  /*Пишем состояние лицензии*/
			          String S3="";
			          
			          /*Если он залогинился то читаем игры*/
			          if(GAMES.AcOpen==2)
			          {
			        	  GAMES.AcOpen=3; //Вы открыли все свои игры и лицензии.
			        	  XXX0.UsersReadGameXXX(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
			          }
			          
			          if (GAMES.LicStat==0&GAMES.LicOnLine) {S3="License: Online+Full";}
			          if (GAMES.LicStat==1&GAMES.LicOnLine) {S3="License: Online+FreeWare";}
			          if((GAMES.LicStat>=2)&GAMES.LicOnLine){S3="License: Online";}
			          
			          if ((GAMES.LicStat==0)&(!GAMES.LicOnLine)) {S3="License: Full";}
			          if ((GAMES.LicStat==1)&(!GAMES.LicOnLine)) {S3="License: FreeWare";}
			          
				      paint.setColor(Color.RED);
					  paint.setTextSize(W*25/900);
					  paint.getTextBounds(S3, 0, S3.length(), bounds);
					  canvas.drawText(S3, W/2-bounds.width()/2, H*9/100+bounds.height()/2, paint);
			      }	 
			      
			      // Without a license, a sound plays and a red bar with a message is drawn;
			      // LicStat 2 and 3 choose the text. onTouchEvent opens the pay link when the bar
			      // is tapped. The sound plays again on every redraw of this screen.
			      if (GAMES.LicStat>=2&!GAMES.LicOnLine) 
			      {
			    		Zv_Sound(S_DemoLi);
				        String S3="";
				        if (GAMES.LicStat==2) {S3="I can not license the game! No Internet? Click me!";}
				        if (GAMES.LicStat==3) {S3="The game is no longer freeware! Click me!";}
				        paint.setColor(Color.argb(255,255,100,100));
				        canvas.drawRect(10, H*1/20,W-10,H*3/20, paint);
				        paint.setColor(Color.WHITE); 
					    paint.setTextSize(W*25/900);
					    paint.getTextBounds(S3, 0, S3.length(), bounds);
					    canvas.drawText(S3, W/2-bounds.width()/2, H*9/100+bounds.height()/2, paint);
			      }
			      
			}
			else	
			{
			
			// First normal frame: the view size is now known, so the bitmaps are loaded and a
			// level-1 game in mode 1 is prepared together with the menu background.
			if (First)
			{
				LoadBitmaps();
				First=false;
				FirstInMenu=true;
				MainActivity.this.Mode=3;
				CreateBGAll();
				MainActivity.this.Nachalo1=true;
				MainActivity.this.Level=1;
				MainActivity.this.ModeX=1;
				Lines=0;
			}
			
			// Same two-frame pattern as the top ten: after the clock frame, WTState becomes 2 and
			// the next frame reads the figures.
			if (MainActivity.this.Mode==15)
			{
				 BMDraw=DrawStat(BMDraw,GAMES.WTState);
				 canvas.drawBitmap(BMDraw,0, 0, null);	
				 
				 if (GAMES.WTState==1)
				 {
					 GAMES.WTState=2;
					 this.invalidate();
				 }
			}
			
			//Проверяем загруженный ключ
			if (MainActivity.this.Mode==17) 
			{
				// Mode 17 runs once after the key form closes. A matching key makes the game full
				// (LicStat 0, Demo off, with a sound if it was not full before), and a wrong key
				// is cleared. In both cases the key state is saved, and the about page is drawn in
				// the same frame.
				if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey))
				{
					if (GAMES.LicStat!=0) 
					{
						Zv_Sound(S_Tada);
					}
					GAMES.LicStat=0;
					GAMES.Demo=false;
				}else
				{
					GAMES.DiDKey="";
					if (GAMES.LicStat>=2) 
					{
					   Zv_Sound(S_DemoLi);
					}
				}
				SaveChampions();
				MainActivity.this.Mode=4;
			}
			
			// The account pages are drawn here. DrawPage below has no branch for 22 to 26 and
			// leaves the bitmap unchanged, so the account page stays on screen.
			if(MainActivity.this.Mode>=22 & MainActivity.this.Mode<=26)
			{
				  BMDraw=DrawAccount(BMDraw,MainActivity.this.Mode);
				  canvas.drawBitmap(BMDraw,0, 0, null);
			}
			
			// Mode 15 is left out because its page was drawn above. Every other mode goes through
			// DrawPage, including 0, whose error text is painted afterwards.
			if(MainActivity.this.Mode!=15)
			{
			  BMDraw=DrawPage(BMDraw,MainActivity.this.Mode);
			  canvas.drawBitmap(BMDraw,0, 0, null);
			  
			  // The menu tune plays once, on the first drawn frame, if sound is on.
			  if(FirstInMenu)
			  {
					FirstInMenu=false;
					/*Если звук включен*/
					if(O_SoundW)
					{
						mediaPlayer2.start();
					}
			  }
			}
			
			if(MainActivity.this.Mode==0)//Ошибка
			{
			  BMDraw=DrawError(BMDraw);
			  canvas.drawBitmap(BMDraw,0, 0, null);
			}
			
		  }
		}//OnDraw	

       @Override
       public boolean onTouchEvent(MotionEvent event) {
    	   // Only presses (ACTION_DOWN) are handled. DoIt allows one action per press: each
    	   // handler checks it and clears it. The order below therefore decides priority, and a
    	   // handler that changes Mode cannot trigger a second handler for the new Mode in the
    	   // same press.
    	   if(event.getAction() == MotionEvent.ACTION_DOWN) {
        	   touchX = event.getX();
        	   touchY = event.getY();
               boolean DoIt = true;
               MyStop = 0;
               int W=getMeasuredWidth();
               // Sizes are read at the time of the press. The start screen uses fractions of them
               // because the layout fields are not converted before LoadBitmaps runs.
               int H=getMeasuredHeight();

         	   // On the start screen the centre box enters the game, and Mode 6 becomes 3 when the
         	   // first normal frame runs. An open account without a running account game shows a
         	   // reminder.
         	   boolean onCenter=DoIt & (Mode==-1) & (touchX>W/4) & (touchX<W*3/4) & (touchY>H*2/5) & (touchY<H*3/5);
               if(onCenter) {
            	   DoIt=false;
                   Zv_Sound(S_Click2);
                   Mode=6;
                   if(GAMES.AcOpen>=2 & !GAMES.AcGameOn) {
                   	Toast toast = Toast.makeText( getApplicationContext(), GetStr("L_AcMes5_",W_L), Toast.LENGTH_LONG);
                   	toast.show(); 
                   }
               }                  
               
               // The pay bar reacts only while the game is unlicensed: LicStat 2 or more and no
               // online license.
               boolean onPayLine=DoIt & (Mode==-1) & (touchX>10) & (touchX<W-10) & (touchY>H*1/20) & (touchY<H*3/20) & (GAMES.LicStat>=2);
               if(!GAMES.LicOnLine & onPayLine) {
            	   DoIt=false;
   	               Zv_Sound(S_Click2);
   	               String url = GAMES.LinkPay;
   	               Intent i = new Intent(Intent.ACTION_VIEW);
   	               i.setData(Uri.parse(url));
   	               startActivity(i);   	               
               }

               //--------------------------------------------------------------   
               
               if(Mode==-1) {invalidate();}  else {
            	   
            	   // Leaving the top-three page goes to the result page if the result is still to
            	   // be sent (KONEZ 4), otherwise to the menu.
            	   if(Mode==2 & DoIt ) { DoIt=false;
                   Mode=3;
                   Zv_Sound(S_Click2);
                   if(KONEZ==4) {Mode=6;}
                   }

            	   //Первая игра
            	   boolean onBut1=DoIt & (Mode==3) & (touchX>aBut1) & (touchX<cBut1) & (touchY>bBut1) & (touchY<dBut1);
                   // Menu button 1 starts mode 1 at level 1: the next frames show the clock and
                   // then build the layout. With the games box on, an account game is opened
                   // first, and a toast tells the player when that failed.
                   if(!Move & onBut1 ) {
                   DoIt=false;
                   Nachalo1=true;
	               Level=1;
	               ModeX=1;
	               Zv_Sound(S_Click2);
	               ShowClock=true;
	               if(GAMES.AcOpen==3 && !BEGIN_AC()) {
	             	  Toast toast = Toast.makeText( getApplicationContext(), GetStr("L_AcMes5_",W_L), Toast.LENGTH_LONG);
	             	  	toast.show(); 
	             	  	}
	               				}	
                   
             	   // With Legal false, buttons 2 and 3 switch to the XML password prompt, and Mode
             	   // 12 or 13 records which button was used. With Legal true they start mode 2 or
             	   // 3 directly, as button 1 does for mode 1.
             	   boolean onBut2Old=DoIt & (Mode==3) & (touchX>aBut2) & (touchX<cBut2) & (touchY>bBut2) & (touchY<dBut2) & !Move;
                   if(!Legal & onBut2Old ) {   //Старая игра
                   DoIt=false;
	               Zv_Sound(S_Click2);
	               setContentView(R.layout.main);
	               Mode=12;
	               MakePw=1;
	               KONEZ=0;
	               if(GAMES.AcOpen==3 && !BEGIN_AC()) {
	            	  Toast toast = Toast.makeText( getApplicationContext(), GetStr("L_AcMes5_",W_L), Toast.LENGTH_LONG);
	   		          	toast.show(); 
	   		          	}
                   }

             	   boolean onBut2=DoIt & (Mode==3) & (touchX>aBut2) & (touchX<cBut2) & (touchY>bBut2) & (touchY<dBut2) ;
                   if(!Move & onBut2 & Legal ) {   //Вторая игра
                   DoIt=false;
                   Nachalo1=true;
	               Level=1;
	               ModeX=2;
	               Zv_Sound(S_Click2);
	               ShowClock=true;
	               if(GAMES.AcOpen==3 && !BEGIN_AC()) {
	             	  Toast toast = Toast.makeText( getApplicationContext(), GetStr("L_AcMes5_",W_L), Toast.LENGTH_LONG);
	   		          	toast.show(); 
	   		          	}
                   }
            	   
                   boolean onBut3Old=DoIt & (Mode==3) & (touchX>aBut3) & (touchX<cBut3) & (touchY>bBut3) & (touchY<dBut3) & !Move ;
                   if(!Legal & onBut3Old) {   //Старая игра
                   DoIt=false;
	               Zv_Sound(S_Click2);
	               setContentView(R.layout.main);
	               Mode=13;
	               MakePw=1;
	               KONEZ=0;
	               if(GAMES.AcOpen==3 && !BEGIN_AC()) {
	            	  Toast toast = Toast.makeText( getApplicationContext(), GetStr("L_AcMes5_",W_L), Toast.LENGTH_LONG);
	   		          	toast.show(); 
	   		          	}
                   }
            	   
                   boolean onBut3=DoIt & (Mode==3) & (touchX>aBut3) & (touchX<cBut3) & (touchY>bBut3) & (touchY<dBut3) ;
                   if(!Move & onBut3 & Legal) {   //Третья игра
                   DoIt=false;
                   Nachalo1=true;
	               Level=1;
	               ModeX=3;
	               Zv_Sound(S_Click2);
	               ShowClock=true;
	               if(GAMES.AcOpen==3 && !BEGIN_AC()) {
	   		          	Toast toast = Toast.makeText( getApplicationContext(), GetStr("L_AcMes5_",W_L), Toast.LENGTH_LONG);
	   		          	toast.show(); 
	   		          	}
                   }
                   
            	   //--------------Start . . Stop-----------------                  

                   boolean onPoleStart=DoIt & (Mode==3) & (touchX>aPole) & (touchX<cPole) & (touchY>bPole) & (touchY<dPole) & !Move & Konez==0 ;
                   // After a colour is finished (Pause 1), a tap on the board brings in the next
                   // colour's pieces. NColor moves to the next Par row, and the selection is
                   // cleared first.
                   if((Pause==1) & onPoleStart) {Pause=0;
	                   NColor++;
	                   IMet = 0; 
	                   JMet = 0; 
	                   KMet = 0; 
	                   LMet = 0; 
                	   Generate(NColor); 	               
                   	DoIt=false;} 
            	   
                   //**************Next Level**********************
                   boolean onPoleNext=DoIt & (Mode==3) & (touchX>aPole) & (touchX<cPole) & (touchY>bPole) & (touchY<dPole) & !Move & Konez==0 & Pause==2 ;
                   // After a level (Pause 2), a tap starts the next level with a new layout, up to
                   // level 5. The step from level 1 to 2 shows an ad when one is ready, the ad
                   // flag from GAMES is on, LicStat is 1 or more, there is no online license and
                   // the name is not the test name.
                   if((Level<=4) & onPoleNext) {Level++; Nachalo1=true; ShowClock=true;
                   DoIt=false;
                   if(Level==2) {
                       boolean ShowAdv = UnityAds.isReady();
                   	ShowAdv=!NewName.equals("Test-Player") & ShowAdv;
                   	ShowAdv=GAMES.ShowAdv & ShowAdv & GAMES.LicStat>=1;
                   	if(!GAMES.LicOnLine & ShowAdv) {UnityAds.show(MainActivity.this);} 
                   }
                   }
                   
            	   //Rotate
                   boolean onRotate=DoIt & (Mode==3) & (touchX>aRotate) & (touchX<cRotate) & (touchY>bRotate) & (touchY<dRotate) & !Move & Konez==0 & IMet!=0 ;
                   // A successful turn counts as a move and costs one point of score, just like a
                   // landing.
                   if((Pause==0) & onRotate) {
                	   if(Rotate(IMet,JMet,KMet,true)) {
	                       Zv_Sound(S_Click2);
	                	   DoIt=false;
	                	   Moves++;                	   
			                   if(Lines>0) {Lines--;}
                	   }
                   }
                   
               	   //Выбор фигуры на поле и перенос её в другую клетку
                   boolean onPole=DoIt & (Mode==3) & (touchX>aPole) & (touchX<cPole) & (touchY>bPole) & (touchY<dPole) & !Move & Konez==0 ;
                   // Board taps find the cell under the touch and then do one thing: select a
                   // piece, deselect it, or move the selected piece so that its anchor lands on
                   // the tapped cell. B1 turns false as soon as one of these happens, so the
                   // remaining cells are skipped.
                   if((Pause==0) & onPole) {
                	   
                   boolean B1=true;                   
	               for(byte I=1; I<=8; I++) {
		               for(byte J=1; J<=10; J++) {
	                   if(touchX>=aPole+LL+(J-1)*KV & touchX<=aPole+LL+J*KV &
		            		   touchY>=bPole+LL+(I-1)*KV & touchY<=bPole+LL+I*KV & B1) {
		                   			// When selecting, the anchor is the smallest row and smallest
		                   			// column among the cells with this piece's id, which is where
		                   			// B0 keeps its type. An L of type 10 covering (3,4), (3,5),
		                   			// (3,6) and (2,6) gives (2,4), a cell the piece does not
		                   			// cover.
		                   			if(IMet==0 & A0[I][J]!=0) {
		                   				    byte minI=20, minJ=20;
		                   				    //Пройтись по клеткам, найти минимальный Row и минимальный Col
		                                    for(byte I1=1; I1<=8; I1++) {
		                                        for(byte J1=1; J1<=10; J1++) {
		                                            if(A0[I1][J1] == A0[I][J]) {
		                                                if(minI > I1) {minI = I1;}
		                                                if(minJ > J1) {minJ = J1;}
		                                            }
		                                        }
		                                    }
		                                    IMet = minI; 
		                                    JMet = minJ; 
		                                    KMet = A0[I][J]; 
		                                    LMet = B0[minI][minJ];
		                                    B1=false; DoIt=false;
		                        			Zv_Sound(S_Click1);
		                   					  }
		                   			
		                   			// Tapping any cell of the selected piece again deselects it. A
		                   			// cell of another piece falls through to the move test below.
		                   			if(IMet!=0 & A0[I][J]!=0 & B1) {
		                   				    byte minI=20, minJ=20;
		                   				    //Пройтись по клеткам, найти минимальный Row и минимальный Col
		                                    for(byte I1=1; I1<=8; I1++) {
		                                        for(byte J1=1; J1<=10; J1++) {
		                                            if(A0[I1][J1] == A0[I][J]) {
		                                                if(minI > I1) {minI = I1;}
		                                                if(minJ > J1) {minJ = J1;}
		                                            }
		                                        }
		                                    }
		                   			
			                   			if(IMet == minI & JMet == minJ) {
			                   				IMet = 0; 
			                   				JMet = 0; 
			                   				KMet = 0; 
			                   				LMet = 0; 
			                   				B1=false; DoIt=false; 
			                				Zv_Sound(S_Click1);
				               }}
		                   			
		                   	// Перенос отмеченной фигуры в другую клетку
		                   	if( IMet != 0 & B1 & (IMet != I | JMet != J)) {
		                   		// When moving, the target anchor is the tapped cell. Each of the
		                   		// four cells the type covers from there must be empty or belong to
		                   		// the piece itself. The bounds keep those cells on the board; for
		                   		// example, a lying line needs J2 <= 7.
		                   		byte I2=I, J2=J;
		                        byte selC = KMet;

									           //Горизонталь
									           if((J2 <= 7) & (LMet == 1) & (I2 <= 8)
									           && ( Eq(A0[I2+0][J2+0],0,selC) &
									                    Eq(A0[I2+0][J2+1],0,selC) &
									                    Eq(A0[I2+0][J2+2],0,selC) &
									                    Eq(A0[I2+0][J2+3],0,selC) ))
									           {Move=true; B1=false; DoIt=false;}
									                   
									           //Вертикаль
									           if((J2 <= 10) & (LMet == 2) & (I2 <= 5)
									           && ( Eq(A0[I2+0][J2+0],0,selC) &
									                    Eq(A0[I2+1][J2+0],0,selC) &
									                    Eq(A0[I2+2][J2+0],0,selC) &
									                    Eq(A0[I2+3][J2+0],0,selC) ))
									           {Move=true; B1=false; DoIt=false;}

									           //Квадратик
									           if((J2 <= 9) & (LMet == 3) & (I2 <= 7)
									           && ( Eq(A0[I2+0][J2+0],0,selC) &
									                    Eq(A0[I2+1][J2+0],0,selC) &
									                    Eq(A0[I2+0][J2+1],0,selC) &
									                    Eq(A0[I2+1][J2+1],0,selC) ))
									           {Move=true; B1=false; DoIt=false;}

									           if((J2 <= 8) & (LMet == 4) & (I2 <= 7)
									           && ( Eq(A0[I2+0][J2+0],0,selC) &
									                    Eq(A0[I2+0][J2+1],0,selC) &
									                    Eq(A0[I2+0][J2+2],0,selC) &
									                    Eq(A0[I2+1][J2+2],0,selC) ))
									           {Move=true; B1=false; DoIt=false;}
									                  
									           if((J2 <= 9) & (LMet == 5) & (I2 <= 6)
									           && ( Eq(A0[I2+0][J2+1],0,selC) &
									                    Eq(A0[I2+1][J2+1],0,selC) &
									                    Eq(A0[I2+2][J2+1],0,selC) &
									                    Eq(A0[I2+2][J2+0],0,selC) ))
									           {Move=true; B1=false; DoIt=false;}
									           
									           if((J2 <= 8) & (LMet == 6) & (I2 <= 7)
									           && ( Eq(A0[I2+0][J2+0],0,selC) &
									                    Eq(A0[I2+1][J2+0],0,selC) &
									                    Eq(A0[I2+1][J2+1],0,selC) &
									                    Eq(A0[I2+1][J2+2],0,selC) ))
									            {Move=true; B1=false; DoIt=false;}
									            
									           if((J2 <= 9) & (LMet == 7) & (I2 <= 6)
									           && ( Eq(A0[I2+0][J2+0],0,selC) &
									                    Eq(A0[I2+1][J2+0],0,selC) &
									                    Eq(A0[I2+0][J2+1],0,selC) &
									                    Eq(A0[I2+2][J2+0],0,selC) ))
									            {Move=true; B1=false; DoIt=false;}
									                  
									           if((J2 <= 8) & (LMet == 8) & (I2 <= 7)
									           && ( Eq(A0[I2+0][J2+0],0,selC) &
									                    Eq(A0[I2+1][J2+0],0,selC) &
									                    Eq(A0[I2+0][J2+1],0,selC) &
									                    Eq(A0[I2+0][J2+2],0,selC) ))
									            {Move=true; B1=false; DoIt=false;}
									                   
									           if((J2 <= 9) & (LMet == 9) & (I2 <= 6)
									           && ( Eq(A0[I2+0][J2+0],0,selC) &
									                    Eq(A0[I2+0][J2+1],0,selC) &
									                    Eq(A0[I2+1][J2+1],0,selC) &
									                    Eq(A0[I2+2][J2+1],0,selC) ))
									            {Move=true; B1=false; DoIt=false;}
									            
									           if((J2 <= 8) & (LMet == 10) & (I2 <= 7)
									           && ( Eq(A0[I2+1][J2+0],0,selC) &
									                    Eq(A0[I2+1][J2+1],0,selC) &
									                    Eq(A0[I2+1][J2+2],0,selC) &
									                    Eq(A0[I2+0][J2+2],0,selC) ))
									            {Move=true; B1=false; DoIt=false;}
									                   
									           if((J2 <= 9) & (LMet == 11) & (I2 <= 6)
									           && ( Eq(A0[I2+0][J2+0],0,selC) &
									                    Eq(A0[I2+1][J2+0],0,selC) &
									                    Eq(A0[I2+2][J2+0],0,selC) &
									                    Eq(A0[I2+2][J2+1],0,selC) ))
									            {Move=true; B1=false; DoIt=false;}

									           if((J2 <= 8) & (LMet == 12) & (I2 <= 7)
									           && ( Eq(A0[I2+0][J2+1],0,selC) &
									                    Eq(A0[I2+1][J2+0],0,selC) &
									                    Eq(A0[I2+1][J2+1],0,selC) &
									                    Eq(A0[I2+1][J2+2],0,selC) ))
	                                {Move=true; B1=false; DoIt=false;}
		                   		
									           if((J2 <= 9) & (LMet == 13) & (I2 <= 6)
	     		               			   && ( Eq(A0[I2+0][J2+0],0,selC) &
	                                        Eq(A0[I2+1][J2+0],0,selC) &
	                                        Eq(A0[I2+1][J2+1],0,selC) &
	                                        Eq(A0[I2+2][J2+0],0,selC) ))
	                                {Move=true; B1=false; DoIt=false;}
		                   		
									           if((J2 <= 8) & (LMet == 14) & (I2 <= 7)
	     		               			   && ( Eq(A0[I2+0][J2+0],0,selC) &
	                                        Eq(A0[I2+0][J2+1],0,selC) &
	                                        Eq(A0[I2+1][J2+1],0,selC) &
	                                        Eq(A0[I2+0][J2+2],0,selC) ))
	                                {Move=true; B1=false; DoIt=false;}
		                   		
									           if((J2 <= 9) & (LMet == 15) & (I2 <= 6)
	     		               			   && ( Eq(A0[I2+1][J2+0],0,selC) &
	                                        Eq(A0[I2+0][J2+1],0,selC) &
	                                        Eq(A0[I2+1][J2+1],0,selC) &
	     		               			   Eq(A0[I2+2][J2+1],0,selC) ))
	                                {Move=true; B1=false; DoIt=false;}
	                                   
									            if((J2 <= 8) & (LMet == 16) & (I2 <= 7)
	     		               			   && ( Eq(A0[I2+0][J2+0],0,selC) &
	                                        Eq(A0[I2+0][J2+1],0,selC) &
	                                        Eq(A0[I2+1][J2+1],0,selC) &
	                                        Eq(A0[I2+1][J2+2],0,selC) ))
	                                {Move=true; B1=false; DoIt=false;}
	     		                   		
									            if((J2 <= 9) & (LMet == 17) & (I2 <= 6)
	     		               			   && ( Eq(A0[I2+1][J2+0],0,selC) &
	                                        Eq(A0[I2+0][J2+1],0,selC) &
	                                        Eq(A0[I2+1][J2+1],0,selC) &
	     		               			   Eq(A0[I2+2][J2+0],0,selC) ))
	                                {Move=true; B1=false; DoIt=false;}
	                                   
									            if((J2 <= 8) & (LMet == 18) & (I2 <= 7)
	     		               			   && ( Eq(A0[I2+1][J2+0],0,selC) &
	                                        Eq(A0[I2+0][J2+1],0,selC) &
	                                        Eq(A0[I2+1][J2+1],0,selC) &
	                                        Eq(A0[I2+0][J2+2],0,selC) ))
	                                {Move=true; B1=false; DoIt=false;}
	     		                   		
									            if((J2 <= 9) & (LMet == 19) & (I2 <= 6)
	     		               			   && ( Eq(A0[I2+0][J2+0],0,selC) &
	                                        Eq(A0[I2+1][J2+0],0,selC) &
	                                        Eq(A0[I2+1][J2+1],0,selC) &
	     		               			   Eq(A0[I2+2][J2+1],0,selC) ))
	                                {Move=true; B1=false; DoIt=false;}  
		                   		
		                   //Подготовка к движению
		                   if(!B1) {
		                	   // Once a move is accepted, the piece is lifted off the board: its
		                	   // id is cleared from A0 and C0 and its anchor from B0. The flight
		                	   // runs from the old anchor's pixel to the tapped cell's pixel, and
		                	   // DrawPage puts the piece back at ITo, JTo when it lands.
		                	   for(byte I1=1; I1<=8; I1++) {
				                   for(byte J1=1; J1<=10; J1++) {
		                           if(A0[I1][J1] == KMet) {
		                               A0[I1][J1] = 0; C0[I1][J1] = 0; }}}

		                       B0[IMet][JMet] = 0;   ITo = I2; JTo = J2;
		                       x_FlyFrom1 = aPole+LL+(JMet-1)*KV;
		                       y_FlyFrom1 = bPole+LL+(IMet-1)*KV;
		                       x_FlyTo1=aPole+LL+(J-1)*KV;
		                       y_FlyTo1=bPole+LL+(I-1)*KV;
		                       x_Fly1 = x_FlyFrom1; y_Fly1 = y_FlyFrom1; 		                	   
		                   }
		                   // A tap on a cell that led to no action, such as a blocked target,
		                   // plays S_Down.
		                   if(DoIt) {
		                	   Zv_Sound(S_Down); 
		                   }
		                   		}
	                   }}}
                   }

            	   // Menu buttons 5 to 8 open the top three (Mode 2), the world top ten (Mode 7),
            	   // the options (Mode 8) and the about page (Mode 4), and button 4 ends the
            	   // process. All of them are blocked while a piece is flying.
            	   boolean onBut5=DoIt & (Mode==3) & (touchX>aBut5) & (touchX<cBut5) & (touchY>bBut5) & (touchY<dBut5);
                   if(!Move & onBut5 ) {
                   DoIt=false;
                   Mode=2;
                   Zv_Sound(S_Click2);
                   }            	   
                   
             	   boolean onBut6=DoIt & (Mode==3) & (touchX>aBut6) & (touchX<cBut6) & (touchY>bBut6) & (touchY<dBut6);
                   if(!Move & onBut6 ) {
                   DoIt=false;
                   Zv_Sound(S_Click2);
                   Mode=7;
                   GAMES.WTState=1;
                   }            	   
                   
                   //Exit
             	   boolean onBut4=DoIt & (Mode==3) & (touchX>aBut4) & (touchX<cBut4) & (touchY>bBut4) & (touchY<dBut4);
                   if(!Move & onBut4 ) { DoIt=false;
                   System.exit(Res); }
                   
             	   boolean onBut7=DoIt & (Mode==3) & (touchX>aBut7) & (touchX<cBut7) & (touchY>bBut7) & (touchY<dBut7);
                   if(!Move & onBut7 ) { DoIt=false;
                   Zv_Sound(S_Click2); 
                   Mode=8; }

             	   boolean onBut8=DoIt & (Mode==3) & (touchX>aBut8) & (touchX<cBut8) & (touchY>bBut8) & (touchY<dBut8);
                   if(!Move & onBut8 ) { DoIt=false; Zv_Sound(S_Click2); 
                   Mode=4;
                   // N_Link is 1 or 2 with equal chance, so the about page alternates between its
                   // two links at random.
                   N_Link=(byte) (1 + (int) (Math.random()*2) );
                   } 

                   // The result page can only be left once the result has been sent (KONEZ 5 or
                   // more).
                   boolean inMode6=DoIt & (Mode==6);
                   if((KONEZ>=5) & inMode6) {DoIt=false;                   
                   Mode=3;
                   Zv_Sound(S_Click2);
                   }  
                   
                   if((Mode==7) & DoIt) {DoIt=false;                   
                   Mode=3;
                   Zv_Sound(S_Click2);
                   }

                   //Устанавливаем следующий язык
                   boolean onFlag=DoIt & (Mode==8) & (touchX>aFlag) & (touchX<cFlag) & (touchY>bFlag);
                   // The flag cycles the language from 0 to 9 and back to 0, rebuilds the caption
                   // and flag, and saves at once. The menu labels follow when the options page is
                   // left.
                   if((touchY<dFlag) & onFlag) {DoIt=false;
                   W_L=(byte) (W_L+1);
                   if(W_L>=10) {W_L=0;}
                   LoadCaption();
                   SaveChampions();
	               Zv_Sound(S_Click2);
                   }
                   
                   boolean onSound=DoIt & (Mode==8) & (touchX>aSound) & (touchX<cSound) & (touchY>bSound);
                   // The sound icon switches effects and tunes on or off and saves the choice at
                   // once. The click sound plays with the new setting.
                   if((touchY<dSound) & onSound) {DoIt=false;
                       O_SoundW=!O_SoundW; SaveChampions();
                       Zv_Sound(S_Click2);
                       }
                   
                   // Any other tap on the options page returns to the menu and rebuilds its
                   // background in the current language.
                   if((Mode==8) & DoIt) {DoIt=false;                   
                   Mode=3;
                   Zv_Sound(S_Click2);   CreateBGAll();  }

                   boolean onAcc=DoIt & (Mode==4) & (touchX>aAcc) & (touchX<cAcc) & (touchY>bAcc);
                   // The account star opens the last account page. For 21 this is the XML form,
                   // whose first button press shows the fields.
                   if((touchY<dAcc) & onAcc ) {DoIt=false;
                   Zv_Sound(S_Click2);
                   Mode=ModeAcc;
                   if(Mode==21) {Ok12=1; setContentView(R.layout.macc);}
	               }
                   
                   boolean onLink3=DoIt & (Mode==4) & (touchX>aAbLink3) & (touchX<cAbLink3) & (touchY>bAbLink3);
                   // The link under the about text opens in a browser, using the same choice of
                   // N_Link as the printed link.
                   if((touchY<dAbLink3) & onLink3 ) {
                   DoIt=false;
                   String url = L_Link11;
                   if(N_Link==2) {url = L_Link21;}
   	               Intent i = new Intent(Intent.ACTION_VIEW);
   	               i.setData(Uri.parse(url));
   	               startActivity(i);
                   }   
                   
                   boolean onThank=DoIt & (Mode==4) & (touchX>aThank) & (touchX<cThank) & (touchY>bThank);
                   // The thanks and help icons each open a fixed link in a browser.
                   if((touchY<dThank) & onThank ) {DoIt=false;
                   Zv_Sound(S_Click2);
               	   String url = LinkYandex;
   	               Intent i = new Intent(Intent.ACTION_VIEW);
   	               i.setData(Uri.parse(url));
   	               startActivity(i);                   
                   }
                   
                   boolean onHelp=DoIt & (Mode==4) & (touchX>aHelp) & (touchX<cHelp) & (touchY>bHelp);
                   if((touchY<dHelp) & onHelp ) {DoIt=false;
                   Zv_Sound(S_Click2);
               	   String url = LinkHelp;
               	   Intent i = new Intent(Intent.ACTION_VIEW);
               	   i.setData(Uri.parse(url));
               	   startActivity(i);                   
                   }   

                   boolean onStat=DoIt & (Mode==4) & (touchX>aStat) & (touchX<cStat) & (touchY>bStat);
                   // The statistics icon starts the clock-then-read sequence of the statistics
                   // page.
                   if((touchY<dStat) & onStat ) {
                   DoIt=false;
                   Mode=15;
                   GAMES.WTState=1;
                   Zv_Sound(S_Click2);
                   }   

                   boolean onLike=DoIt & (Mode==15) & (touchX>aBtnLike) & (touchX<cBtnLike) & (touchY>bBtnLike) & (touchY<dBtnLike);
                   // The like cleans the name more strictly than ranking does: only Latin letters,
                   // digits and punctuation are kept, so a name of Cyrillic letters only ends up
                   // as NAME0, as does a name of one character or less. OWasLike is set and saved
                   // only when the send succeeds, so a failed like can be tried again.
                   if(!OWasLike & onLike) {DoIt=false;
             	   String T1="";
	               boolean B1=true;
             	   for(byte I=1; I<=NewName.length(); I++) {T1=T1+" ";}
             	   //Недопустимые символы имени заменяем на '_'
             	   StringBuffer S1= new StringBuffer(T1);
             	   
     	        if(NewName.length()<=1) {NewName=NAME0;}
     	        else
             	   for(byte I=1; I<=NewName.length(); I++) {
     	        if((GoodSymbol2(NewName.substring(I-1,I))==0) | (GoodSymbol2(NewName.substring(I-1,I))==2) )
     	        	{S1.setCharAt(I-1, '_');
     	        	} else {S1.setCharAt(I-1, NewName.charAt(I-1)); B1=false;}}     	        
	               NewName=S1.substring(0,S1.length());
	               if(B1) {NewName=NAME0;}
	               
	               GAMES.ServerWriteStat2(1,NewName);                   
	               if(GAMES.WTGood) {                
	            	   OWasLike=true;
	            	   SaveChampions(); 
		               Zv_Sound(S_Chpok);
		               invalidate();}
	               else {Zv_Sound(S_Down);}                   
             		}
                   
                   boolean inMode15=DoIt & (Mode==15);
                   // Any tap outside the like button leaves the statistics page.
                   if (!( (touchX>aBtnLike) & (touchX<cBtnLike) & (touchY>bBtnLike) & (touchY<dBtnLike)) & inMode15 ) {DoIt=false;
                   Mode=4;
                   Zv_Sound(S_Click2);
                   }   

                   boolean onKeyL=DoIt & (Mode==4) & (touchX>aKeyL) & (touchX<cKeyL) & (touchY>bKeyL);
                   // The key icon opens the XML key form with the toggle at its first step.
                   if((touchY<dKeyL) & onKeyL ) {DoIt=false;
                   Mode=16; Ok12=1;
                   setContentView(R.layout.mkey);                   
                   Zv_Sound(S_Click2);
                   }   

                   //20 нажатий на заголовок переводят игру в демо-режим
                   boolean onAbCap=DoIt & (Mode==4) & (touchX>aAbCap) & (touchX<cAbCap) & (touchY>bAbCap);
                   if((touchY<dAbCap) & onAbCap) {DoIt=false;
    	            DeleteKey++;
    	            if(DeleteKey==20) {GAMES.LicStat=3; GAMES.Demo=true; 
    	            DeleteKey=0;
    	            Zv_Sound(S_DemoLi);
    	            GAMES.DiDKey="";
    	            NewName="Test-Player";
    	            SaveChampions();
	                   } }
                   // A tap anywhere else on the about page resets the count, so the 20 taps must
                   // come in a row.
                   boolean inMode4=DoIt & (Mode==4);
                   if (!( (touchX>aAbCap) & (touchX<cAbCap) & (touchY>bAbCap) & (touchY<dAbCap)) & inMode4 ) {
    	            DeleteKey=0;}
                   
                   // Any remaining tap on the about page returns to the menu. A tap on the company
                   // icon also steps Secret, so two such visits turn on the type numbers on the
                   // board.
                   if(Mode==4 & DoIt ) {DoIt=false;
                   Mode=3;
                   Zv_Sound(S_Click2);                                    
                   
                   boolean onFirma=(touchX>aAbFirma) & (touchX<cAbFirma) & (touchY>bAbFirma) & (touchY<dAbFirma);
	               if(onFirma) {
                   Secret=(byte)(Secret+1);
                   if(Secret>=3) {Secret=0;}
	               }
                   }
                   
                   // Account page arrows: back from page 22 reopens the XML form, and the other
                   // arrows step between pages 22, 23 and 24, keeping ModeAcc in step.
                   boolean onPr22=DoIt & (Mode==22) & (touchX>aBtnPr) & (touchX<cBtnPr) & (touchY>bBtnPr);
                   if((touchY<dBtnPr) & onPr22) {DoIt=false;
	               Mode=21; ModeAcc=21; Ok12=1;
                   Zv_Sound(S_Click2);
                   setContentView(R.layout.macc);
	               }

                   boolean onPr23=DoIt & (Mode==23) & (touchX>aBtnPr) & (touchX<cBtnPr) & (touchY>bBtnPr);
                   if((touchY<dBtnPr) & onPr23) {DoIt=false;
	               Mode=22; ModeAcc=22;
                   Zv_Sound(S_Click2);
	               }

                   boolean onPr24=DoIt & (Mode==24) & (touchX>aBtnPr) & (touchX<cBtnPr) & (touchY>bBtnPr);
                   if((touchY<dBtnPr) & onPr24) {DoIt=false;
	               Mode=23; ModeAcc=23;
                   Zv_Sound(S_Click2);
	               }
                   
                   boolean onNe22=DoIt & (Mode==22) & (touchX>aBtnNe) & (touchX<cBtnNe) & (touchY>bBtnNe);
                   if((touchY<dBtnNe) & onNe22) {DoIt=false;
	               Mode=23; ModeAcc=23;
                   Zv_Sound(S_Click2);
	               }
                   
                   boolean onNe23=DoIt & (Mode==23) & (touchX>aBtnNe) & (touchX<cBtnNe) & (touchY>bBtnNe);
                   if((touchY<dBtnNe) & onNe23) {DoIt=false;
	               Mode=24; ModeAcc=24;
                   Zv_Sound(S_Click2);
	               }                   
                   
                   boolean onDiDs1=DoIt & (Mode==24) & (touchX>aAcDiDs1) & (touchX<cAcDiDs1) & (touchY>bAcDiDs1) & (touchY<dAcDiDs1);
                   // Top-up copies the nick joined with '#' to a localized text to the clipboard,
                   // tells the player, and opens a payment link in a browser.
                   if((GAMES.AcOpen>=2) & onDiDs1) {DoIt=false;
               	   Zv_Sound(S_Click2);
                   	Toast.makeText( getApplicationContext(), GetStr("L_AcClip_",W_L), Toast.LENGTH_LONG).show();
                   	ClipboardManager clipboard = (ClipboardManager)
                   	        getSystemService(CLIPBOARD_SERVICE);
                   clipboard.setText(""+GAMES.AcUser.Nick+"#"+GetStr("L_AcDiDsAdd_",W_L));
                   
                   String url = GAMES.LinkYandex;
   	               Intent i = new Intent(Intent.ACTION_VIEW);
   	               i.setData(Uri.parse(url));
   	               startActivity(i);
                   }
                   
                   //Покупка лицензии за DiDs
                   boolean onDiDs2=DoIt & (Mode==24) & (touchX>aAcDiDs2) & (touchX<cAcDiDs2) & (touchY>bAcDiDs2);
                   // Buying the license with the balance rereads the balance and the license
                   // string first. The purchase goes ahead only when both reads worked, the fresh
                   // balance still covers Price and the character at N_G is not yet Y.
                   if((touchY<dAcDiDs2) & onDiDs2) {
                   boolean canBuy=(GAMES.AcUser.R04>=GAMES.Price) & (GAMES.Price!=0) & (GAMES.AcOpen>=2);
                   if(!GAMES.LicOnLine & canBuy) {
                   DoIt=false;
                   Zv_Sound(S_Click2);

                   GAMES.UsersReadDiDs();
                   boolean Good1=GAMES.WTGood;
                   int RRes=0; 
                   if(Good1) {RRes = Integer.parseInt(GAMES.ResultPOST);}
                   String AllLics2=GAMES.UsersReadLics(N_G<=80);
                   boolean Good2=GAMES.WTGood;
                   boolean Own2=false;
                   if((AllLics2.length()>=80) & Good2) {Own2=AllLics2.substring(N_G-1,N_G).equals("Y");}
                   if(Good1) {GAMES.AcUser.R04=RRes;}
                   if((GAMES.AcUser.R04>=GAMES.Price) & Good1 & Good2 & !Own2)  
                   {
                       GAMES.UsersSaveDiDs(-GAMES.Price);
                       boolean WasOn=GAMES.WTGood;
                	   // The character at 1-based position N_G becomes Y and the rest is kept. For
                	   // N_G 77 that keeps indices 0 to 75, puts Y at index 76 and appends the
                	   // rest from index 77.
                	   if(N_G==1)             {AllLics2="Y"+AllLics2.substring(1,AllLics2.length());}
                	   if(N_G==80 & AllLics2.length()==80) {AllLics2=AllLics2.substring(0,79)   +"Y"; }
                	   if(N_G==80 & AllLics2.length()>80 ) {AllLics2=AllLics2.substring(0, 79)
                         +"Y"+AllLics2.substring(80,AllLics2.length()); }
                       if(N_G>1 & N_G<80 )  {AllLics2=AllLics2.substring(0,N_G-1) 
                         +"Y"+AllLics2.substring(N_G,AllLics2.length());}
                  
                       GAMES.UsersSaveLics(AllLics2,N_G<=80);
                       boolean Saved=GAMES.WTGood;
                       // LicOnLine is set only when both the payment and the license save
                       // succeeded. The balance is read again after a successful payment.
                       if(WasOn & Saved) {GAMES.LicOnLine=true;}                       
                       //Прочитаем DiDs
                       boolean ReadAgain=false;
                       if(WasOn) {
                           GAMES.UsersReadDiDs();
                           if(GAMES.WTGood) {RRes=Integer.parseInt(GAMES.ResultPOST);
                           ReadAgain=GAMES.WTGood;}
                       }
                       if(ReadAgain) {GAMES.AcUser.R04=RRes;}
                   }
                   if(!Good2 | !Good1) {
        					Toast.makeText( getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();}
                   if(GAMES.LicOnLine) {GAMES.Demo=false;}
                   }
                   }
                   
               // The Ok bar on any account page returns to the about page.
               boolean onBtnAc=DoIt & (Mode>=22) & (Mode<=24) & (touchX>aBtnAc) & (touchX<cBtnAc) & (touchY>bBtnAc);
               if((touchY<dBtnAc) & onBtnAc) {DoIt=false;
               Mode=4;
               Zv_Sound(S_Click2);
               }   //Выходим из AC

               // Ok on the error page ends the process.
               boolean onBtnEr=DoIt & (Mode==0) & (touchX>xBtnEr) & (touchX<xBtnEr+190) & (touchY>yBtnEr);
               if((touchY<yBtnEr+29) & onBtnEr) {DoIt=false;         //Кнопка выхода при ошибке
               System.exit(Res); }

               // Every handled press redraws the view; a press that did nothing leaves the screen
               // as it is.
               if(!DoIt) {invalidate();}
                   
           } }
                   
           // Every event is reported as consumed, so the view keeps receiving touches.
           return true;
           }
	} //CLASS GraphicsView

} //CLASS MainActivity
