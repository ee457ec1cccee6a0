package ru.solberen.parquet;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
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

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	EditText Edit, Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;
	Button button1, button2,buttonA1,buttonA2,buttonA3,buttonA4;
	RadioButton Radio1,Radio2;
	GraphicsView myview2;
	ImageView ImageView1;
	TextView TextView1,TextView2,TextView3,TextView4,TextView5,TextView6,TextViewA,TextViewB;
	CheckBox CheckBox1;
	RadioGroup Radio;
	private MediaPlayer mediaPlayer,mediaPlayer2;
	byte Mode=1;
	byte ModeAcc=21;
	String NewName="";
	boolean Nachalo1;
	int Level;
	byte MyStop=0;
	byte Ok12=1;
	byte KONEZ=0;
	byte MakePw=0;
	String Pw="";
	byte ModeX=1;
	SharedPreferences sPref;

	private SoundPool Sounds;
	private int S_Chpok;
	private int S_Wall;
	private int S_Click2;
	private int S_Down;
	private int S_Click1;
	private int S_Tada;
	private int S_Ston;
	private int S_Timer;
	private int S_OYes;
	private int S_HaHa;
	private int S_DemoLi;

	String WTSymbols1="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	String WTSymbols2="\u0410\u0411\u0412\u0413\u0414\u0415\u0401\u0416\u0417\u0418\u0419\u041A\u041B\u041C\u041D\u041E\u041F\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042A\u042B\u042C\u042D\u042E\u042F\u0430\u0431\u0432\u0433\u0434\u0435\u0451\u0436\u0437\u0438\u0439\u043A\u043B\u043C\u043D\u043E\u043F\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044A\u044B\u044C\u044D\u044E\u044F";
	String WTSymbols3="0123456789_-().,?!@";
	String NAME0="Newbie";
	String COUNTRY0="Russia";
	String CITY0="Moscow";
	String NOCONNECT0="No Connect";
	byte W_L=0;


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
		
	    UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);
		
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		GraphicsView myview = new GraphicsView(this);
		setContentView(myview);
		myview2=myview;

		button1=(Button) findViewById(R.id.button1);
		button2=(Button) findViewById(R.id.button2);
		Edit=(EditText) findViewById(R.id.EditText);
		Edit1=(EditText) findViewById(R.id.EditText01);
		Edit2=(EditText) findViewById(R.id.EditText02);
		ImageView1=(ImageView) findViewById(R.id.imageView1);
		TextView1=(TextView) findViewById(R.id.textView1);
		TextView2=(TextView) findViewById(R.id.textView2);
		TextView3=(TextView) findViewById(R.id.textView3);
		
		mediaPlayer = new MediaPlayer();
		mediaPlayer = MediaPlayer.create (this, R.raw.zpaend);
		mediaPlayer2 = new MediaPlayer();
		mediaPlayer2 = MediaPlayer.create (this, R.raw.zpabegin);

	}

	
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
	public void onDestroy() {
		super.onDestroy();

	}

	public void onPause() {
		super.onPause();
		MyStop=1;
	}


	public void onResume() {
		super.onResume();
		if (Mode>=0) MyStop=2;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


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

	public void OnMyButtonClick(View v)
	{
		String ss;
		Edit=(EditText) findViewById(R.id.EditText);
		TextView2=(TextView) findViewById(R.id.textView2);

		if (KONEZ!=0)
		{

			if (KONEZ==1)
			{

				Edit.setVisibility(0);
				TextView2.setText("Enter Your Name:");
				TextView2.setVisibility(0);
				Edit.setText(NewName);
			}

			if (KONEZ==2)
			{

				NewName=Edit.getText().toString();
				Edit.setInputType(InputType.TYPE_CLASS_TEXT);
				InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(Edit.getWindowToken(), 0);

				Edit.setVisibility(4);
				TextView2.setVisibility(4);

				ss="";
				for (int i=1; i<=NewName.length();i++)
				ss=ss+" ";
				StringBuffer S1 = new StringBuffer(ss);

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

			if (KONEZ!=1) KONEZ=3;
			else KONEZ=2;
			if (KONEZ==3)
			{
				Mode=2;

				setContentView(myview2);
			}
		}





		if (MakePw!=0)
		{
			if (MakePw==1)
			{
				Edit.setVisibility(0);
				TextView2.setText("Enter Password:");
				TextView2.setVisibility(0);
				Edit.setText("");
			}
			if (MakePw==2)
			{
				Pw=Edit.getText().toString();
				Edit.setInputType(InputType.TYPE_CLASS_TEXT);
				InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(Edit.getWindowToken(), 0);
				Edit.setVisibility(4);
				TextView2.setVisibility(4);
			}
			if (MakePw!=1) MakePw=3;
			else MakePw=2;
			if (MakePw==3)
			{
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


	public void OnMyButtonClickK1(View v)
	{


		Edit1=(EditText) findViewById(R.id.EditText01);
		Edit2=(EditText) findViewById(R.id.EditText02);
		button2=(Button) findViewById(R.id.button2);
		TextView1=(TextView) findViewById(R.id.TextView01);
		TextView2=(TextView) findViewById(R.id.TextView02);
		TextView3=(TextView) findViewById(R.id.TextView03);


		if (Ok12==1)
		{

			TextView1.setVisibility(0);
			TextView2.setVisibility(0);
			TextView3.setVisibility(0);
			button2.setVisibility(0);
			Edit1.setVisibility(0);
			Edit2.setVisibility(0);
			
			Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));
			Edit2.setText(GAMES.DiDKey);
			Edit1.setEnabled(false);
			Edit1.setCursorVisible(false);
			Edit1.setKeyListener(null);
			Edit1.setFocusableInTouchMode(false);
			if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey))
			{
				Edit2.setEnabled(false);
				Edit2.setCursorVisible(false);
				Edit2.setKeyListener(null);
				Edit2.setFocusableInTouchMode(false);
			}
			
			
			if (GAMES.LicStat==0)
			{
				button2.setVisibility(4);
		}
				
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

			GAMES.DiDKey=Edit2.getText().toString();

			InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

			TextView1.setVisibility(4);
			TextView2.setVisibility(4);
			TextView3.setVisibility(4);
			button2.setVisibility(4);
			Edit1.setVisibility(4);
			Edit2.setVisibility(4);
			
		}


		if (Ok12==1) Ok12=2; else Ok12=1;

		if (Ok12==1)
		{Mode=17;
		setContentView(myview2);}
		MyStop=0;
	}

	
	public void OnMyButtonClickK2(View v)
	{

		ClipboardManager clipboard = (ClipboardManager) getSystemService(Service.CLIPBOARD_SERVICE);

		clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));
		
	}

	// 1 - invalid, 2 - contains Cyrillic letters, 3 - Latin letters, digits and punctuation only
		public byte CheckSA(String S, int Kak)
	{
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
			Res=3;
			for (int i=1; i<=S.length(); i++)
				if (GoodSymbol2(S.substring(i-1,i))==2) Res=2;
			
			for (int i=1; i<=S.length(); i++)
				if (GoodSymbol2(S.substring(i-1,i))==0) Res=1;
			
			if ((Kak==1)&(Res==2)) Res=1;
			if ((Kak<=4)&(Res==2)&(Kak>=3)) Res=1;
			
			
			if ((Kak==4)&(Res==3))
			{
				int l=S.indexOf("@");
				if (!((l>=1)&(l<=S.length()-2))) Res=1;
			}
			
		}
		return Res;
	}

	void SaveAcc()
	{
					sPref = getSharedPreferences("Account", MODE_PRIVATE);
					Editor ed = sPref.edit();
					ed.putString("Nick", GAMES.AcUser.Nick ); 
					ed.putString("Pw", GAMES.AcUser.Pw );
					ed.commit();
		
	}
	
	void DeleteAcc()
	{
					sPref = getSharedPreferences("Account", MODE_PRIVATE);
					Editor ed = sPref.edit();
					ed.putString("Nick", "" ); 
					ed.putString("Pw", "" );
					ed.commit();
		
	}
	
}
