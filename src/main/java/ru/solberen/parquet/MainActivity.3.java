package ru.solberen.parquet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity 
{
    CheckBox CheckBox1;
    RadioButton Radio1, Radio2;
    EditText Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;
    Button buttonA1, buttonA2, buttonA3, buttonA4;
    byte W_L = 0;
    TextView TextViewA, TextViewB;

    /**
     * Holds the drawing and game state for the screen. Layout boxes are kept as four ints per
     * element, named a, b, c and d.
     */
    public class GraphicsView extends View
	{
        /**
         * "phone" is the Context.TELEPHONY_SERVICE name. The lookup runs when the view is built,
         * so the enclosing activity must already have a context.
         */
        TelephonyManager telephonyManager = (TelephonyManager) MainActivity.this.getSystemService("phone");
        
        byte N_G = 77;
        byte V_G = 6;
        String VGT = "1.6SL";
        String Version_G = "V 1.6SL";
        
        int L_G = 100;
        /**
         * L_Me, L_Date and L_Game each hold ten entries in the same language order; adding a
         * language means extending all three.
         */
        String[] L_Me = {"P. Ivanov", "П.П. Иванов", "P. Ivanov", "P. Ivanov", "P. Ivanov", "P. Ivanov",
                         "P. Ivanov", "P. Ivanov", "P. Ivanov", "P. Ivanov" };
        String[] L_Date = {"December 12, 2022", "12 Декабря, 2022", "12. Dezember 2022", "12 Décembre 2022", "12 Diciembre 2022",
                           "2022 年 12 月 12 日", "12 Dicembre 2022", "12. Prosince 2022", "2022 年 12 月 12 日", "2022년 12월 12일"};
        String[] L_Game = {"Parquet", "Паркет", "Parkett", "Parquet", "Parquet",
                           "實木複合地板", "Parquet", "Parket", "Parquet", "파레트" };
        String L_Link11 = "http://www.parquet-author.example/progr/xxx.html";
        String L_Link12 = "www.parquet-author.example/progr/xxx.html";
        String L_Link21 = "http://www.game-studio.example/progr/xxx.php";
        String L_Link22 = "www.game-studio.example/progr/xxx.php";
        byte N_Link = 1;
        String KeyNews = "NewsParquet2.5";
        
        String LicKeyYYY = "LicxXx1.6SYes";
        String LicKeyNNN = "LicxXx1.6SDemo";

        String ShowAdvKeyL = "ShowAdvxXx1.6S";
        String LinkHelp = "http://www.game-studio.example/progr/xxx.php#Label_Parquet";
        String LinkYandex = GAMES.LinkYandex;
        boolean Slow = true;
        
        String[][] Cham;
        
        int[] Scores;
        String[][] Players;
        int[] Sco;
        int[] Kon;
        int NPlayer;
        int xBtnEr;
        int yBtnEr;
        boolean First;
        boolean FirstInMenu;
        boolean FlagBeginGame;
        int NewMesto;
        int[] Top;
        int LL;
        int KV;
        byte[][] AA;
        byte[][] A0;
        byte[][] BB;
        byte[][] B0;
        byte[][] CC;
        byte[][] C0;
        byte[][] Par;
        byte NColor;
        byte IMet;
        byte JMet;
        byte KMet;
        byte LMet;
        byte ITo;
        byte JTo;
        boolean ShowClock;
        int Moves;
        byte Konez;
        boolean WasTaDa;
        boolean Win;
        byte Pause;

        private Paint paint;
	    int Wi, Hi;
	    int Lines;
	    boolean Legal = true;
        boolean Move;
        int Res;

        int x_Fly1;
        int x_FlyFrom1;
        int x_FlyTo1;
        int y_Fly1;
        int y_FlyFrom1;
        int y_FlyTo1;

        int aCaption = 90;
        int bCaption = 140;
        int cCaption = 390;
        int dCaption = 205;
        int aSvitok1 = 10;
        int bSvitok1 = 10;
        int cSvitok1 = 790;
        int dSvitok1 = 430;
        int aPole = 0;
        int bPole = 50;
        int cPole = 0;
        int dPole = 0;
        int aMode = 5;
        int bMode = 250;
        /**
         * c and d are set from a and b plus a fixed size, so moving a box only needs a and b. For
         * example, aMode 5 and bMode 250 give cMode 160 and dMode 335.
         */
        int cMode = aMode+155;
        int dMode = bMode+85;
        int aLevel = 5;
        int bLevel = 340;
        int cLevel = aLevel+155;
        int dLevel = bLevel+85;
        int aScore = 640;
        int bScore = 250;
        int cScore = aScore+155;
        int dScore = bScore+85;
        int aMoves = 640;
        int bMoves = 340;
        int cMoves = aMoves+155;
        int dMoves = bMoves+85;
        int aRotate = 360;
        int bRotate = 340;
        /**
         * The rotate box is square: 80 by 80, from 360,340 to 440,420.
         */
        int cRotate = aRotate+80;
        int dRotate = bRotate+80;
        int aBut1 = 5;
        int bBut1 = 10;
        int cBut1 = aBut1+155;
        /**
         * Side buttons are 155 wide and 40 high with a 55 step between tops (10, 65, 120, 175),
         * which leaves a 15 gap between buttons.
         */
        int dBut1 = bBut1+40;
        int aBut2 = 5;
        int bBut2 = 65;
        int cBut2 = aBut2+155;
        int dBut2 = bBut2+40;
        int aBut3 = 5;
        int bBut3 = 120;
        int cBut3 = aBut3+155;
        int dBut3 = bBut3+40;
        int aBut4 = 5;
        int bBut4 = 175;
        int cBut4 = aBut4+155;
        int dBut4 = bBut4+40;
        int aBut5 = 640;
        int bBut5 = 10;
        int cBut5 = aBut5+155;
        int dBut5 = bBut5+40;
        int aBut6 = 640;
        int bBut6 = 65;
        int cBut6 = aBut6+155;
        int dBut6 = bBut6+40;
        int aBut7 = 640;
        int bBut7 = 120;
        int cBut7 = aBut7+155;
        int dBut7 = bBut7+40;
        int aBut8 = 640;
        int bBut8 = 175;
        int cBut8 = aBut8+155;
        int dBut8 = bBut8+40;
	    
        int aRamkaX = 10;
        int bRamkaX = 10;
        int cRamkaX = 470;
        int dRamkaX = 750;

        int aAbCap = 175;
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
        int aAcc = 740;
        int bAcc = 10;
        int cAcc = 790;
        int dAcc = 60;
        int aBtnLike = 230;
        int bBtnLike = 380;
        int cBtnLike = 570;
        int dBtnLike = 430;
        int aFlag = 190;
        int bFlag = 150;
        /**
         * The flag box is 90 wide and 180 high, from 190,150 to 280,330.
         */
        int cFlag = aFlag+90;
        int dFlag = bFlag+180;
        int aSound = 470;
        int bSound = 165;
        int cSound = aSound+160;
        int dSound = bSound+160;
        int aBtnAc = 0;
        int bBtnAc = 0;
        int cBtnAc = 0;
        int dBtnAc = 0;
        int aBtnPr = 20;
        int bBtnPr = 15;
        /**
         * This box is 65 by 35, from 20,15 to 85,50.
         */
        int cBtnPr = aBtnPr+65;
        int dBtnPr = bBtnPr+35;
        int aBtnNe = 0;
        int bBtnNe = 0;
        int cBtnNe = 0;
        int dBtnNe = 0;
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

        byte O_Speed;
        boolean O_SoundW;

        byte Secret;
        int DeleteKey;

        boolean OWasRun;
        boolean OWasLike;

	    Bitmap BMFlag, BMBG, BMCaption, BMEarth, BMButtonVT, BMButtonVL, BMButtonVR, BMButtonYT, BMButtonYL, BMButtonYR,
               BMButtonRL, BMButtonRR,BMButtonRT, BMButtonGL, BMButtonGR, BMButtonGT, BMStat, BMKeyL,
               BMFirma, BMIcon, BMHelp, BMThank, BMSound, BMSoundY, BMSoundN, BMDraw, BMClock, BMPole, BMPole3, BMPole4, BMBGAll, BMPict;
	    Bitmap GKvR, GKvO, GKvY, GKvG, GKvA, GKvN, GKvV, GBGR, GBGO, GBGY,
               GBGG, GBGA, GBGN, GBGV, BMRotate;
	    Bitmap BMSellectR, BMSellectO, BMSellectY, BMSellectG, BMSellectA, BMSellectN, BMSellectV;
	    float touchX = 0, touchY = 0;
        boolean PleaseWait = true;
        float KK = 1.0F;
        float KKG = 1.0F;
        float KKV = 1.0F;
    }
	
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
		  // AcOpen 1 means no account is open, so the button logs in; any other value (2 or 3)
		  // makes the same button log out.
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

		 	// The typed nick and password go into the shared account before the read. The copy
		 	// above is what lets a failed read leave the previous account untouched.
		 	GAMES.AcUser.Nick = Edit1.getText().toString();
		 	GAMES.AcUser.Pw = Edit2.getText().toString();
		 	
		 	GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
		 	
		 	// "0" is the only result treated as a successful read; any other reply restores the
		 	// saved copy below.
		 	if(GAMES.ResultPOST.equals("0"))
		 	{
		 		// 2 marks the account as open; CheckBoxClick can raise it to 3 and lower it back
		 		// to 2.
		 		GAMES.AcOpen = 2;
		 		Edit3.setText(GAMES.AcUser.EMail);
		 		Edit4.setText(GAMES.AcUser.City);
		 		Edit5.setText(GAMES.AcUser.Country1);
		 		Edit6.setText(GAMES.AcUser.DateR);
		 		// Any Sex value other than "M", including an empty one, selects the second radio
		 		// button.
		 		if (GAMES.AcUser.Sex.equals("M")) {Radio1.setChecked(true);}
		 		else {Radio2.setChecked(true);}
		 		
		 		// Clearing the key listener is what actually blocks typing; disabling alone still
		 		// leaves the field's look and focus to handle separately. The logout branch undoes
		 		// all four calls per field.
		 		Edit1.setEnabled(false); Edit1.setCursorVisible(false); Edit1.setKeyListener(null); Edit1.setFocusableInTouchMode(false);
		 		Edit2.setEnabled(false); Edit2.setCursorVisible(false); Edit2.setKeyListener(null); Edit2.setFocusableInTouchMode(false);
		 		Edit3.setEnabled(false); Edit3.setCursorVisible(false); Edit3.setKeyListener(null); Edit3.setFocusableInTouchMode(false);
		 		Edit4.setEnabled(false); Edit4.setCursorVisible(false); Edit4.setKeyListener(null); Edit4.setFocusableInTouchMode(false);
		 		Edit5.setEnabled(false); Edit5.setCursorVisible(false); Edit5.setKeyListener(null); Edit5.setFocusableInTouchMode(false);
		 		Radio1.setEnabled(false); Radio2.setEnabled(false);

                // The online licence is checked only after a successful read, so it runs for the
                // account that is now open.
                GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, GAMES.N_G <= 80);
                // Demo is true only when there is no online licence and LicStat is at least 2. The
                // same rule is repeated at logout with LicOnLine forced false.
                GAMES.Demo = (!GAMES.LicOnLine) & (GAMES.LicStat >= 2);
				// In demo mode the checkbox stays disabled, so AcOpen cannot reach 3 from this
				// screen.
				CheckBox1.setEnabled(!GAMES.Demo);
                        
		 		// While logged in, Create and Delete are off; the exit button turns into Log Out.
		 		buttonA1.setEnabled(false); buttonA2.setEnabled(true); buttonA3.setEnabled(true); buttonA4.setEnabled(false);
		 		buttonA2.setText("Log Out");
		 	}
		 	else
		 	{
		 		// The message resource is picked by name with W_L as a suffix. For example, W_L =
		 		// 0 looks up "L_AcEnterErr_0", so every language index needs its own string.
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
			 // Logging out returns to state 1, so the next press of this button tries to log in
			 // again.
			 GAMES.AcOpen = 1;
			 // A fresh EditText supplies a default key listener to put back the one removed at
			 // login.
			 Edit1.setEnabled(true); Edit1.setCursorVisible(true); Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit1.setFocusableInTouchMode(true);
			 Edit2.setEnabled(true); Edit2.setCursorVisible(true); Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit2.setFocusableInTouchMode(true);
		 	 Edit3.setEnabled(true); Edit3.setCursorVisible(true); Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit3.setFocusableInTouchMode(true);
		 	 Edit4.setEnabled(true); Edit4.setCursorVisible(true); Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit4.setFocusableInTouchMode(true);
		 	 Edit5.setEnabled(true); Edit5.setCursorVisible(true); Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit5.setFocusableInTouchMode(true);
		 	 Radio1.setEnabled(true); Radio2.setEnabled(true);

              // Unchecking here keeps state 3 from surviving a logout.
              CheckBox1.setEnabled(false);
              CheckBox1.setChecked(false);
                
		 		buttonA1.setEnabled(true); buttonA2.setEnabled(true); buttonA3.setEnabled(true); buttonA4.setEnabled(false);
		 	buttonA2.setText("Log In");

              GAMES.LicOnLine = false;
              GAMES.Demo = (!GAMES.LicOnLine) & (GAMES.LicStat >= 2);

              // R04 is reset on every logout, whether or not a game was running.
              GAMES.AcUser.R04 = 0;
              // An active account game is ended on logout, and the player is told why.
              if (GAMES.AcGameOn)
              {
                  TextViewB.setText(getResources().getIdentifier("L_ReiDown_"+W_L, "string", getPackageName()));
                  GAMES.AcGameOn = false;
              }
		  }
		}
		else
		{
			// The same message covers a bad nick, a bad password or both, because the two checks
			// are combined.
			TextViewB.setText(getResources().getIdentifier("L_AcWr6_"+W_L, "string", getPackageName()));
		}
    }
	
    public void OnMyButtonClickSave(View v)
	{
    	  // Views are looked up again here so this handler does not depend on another handler
    	  // having filled the fields first.
    	  buttonA3 = (Button) findViewById(R.id.buttonsave);
    	  buttonA4 = (Button) findViewById(R.id.buttondelete);
    	  
    	  SaveAcc();
    	  // AcIsOnDisk follows the Save/Delete buttons: after saving, only Delete is enabled, and
    	  // after deleting, only Save is.
    	  GAMES.AcIsOnDisk = true;
          buttonA3.setEnabled(false); buttonA4.setEnabled(true);
	}
	
    public void OnMyButtonClickDelete(View v)
	{
    	  buttonA3 = (Button) findViewById(R.id.buttonsave);
    	  buttonA4 = (Button) findViewById(R.id.buttondelete);

    	  DeleteAcc();
    	  GAMES.AcIsOnDisk = false;
          buttonA3.setEnabled(true); buttonA4.setEnabled(false);
	}
	
    /**
     * Toggles between states 2 and 3, and only while an account is open; state 1 is left as it is.
     */
    public void CheckBoxClick (View v) 
    {
      boolean CC;

      CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

	  CC = CheckBox1.isChecked();
	  if ((GAMES.AcOpen == 2) & CC) {GAMES.AcOpen = 3;}
      // This reads the checkbox again instead of using CC. The outcome is the same because nothing
      // between the two lines changes the box.
      if ((!CheckBox1.isChecked()) & (GAMES.AcOpen == 3)) {GAMES.AcOpen = 2;}
      
      // Unchecking while an account game is running ends that game, since state 2 no longer allows
      // it.
      if (GAMES.AcGameOn & (GAMES.AcOpen == 2))
      {
          TextViewB.setText(getResources().
    		             getIdentifier("L_ReiDown_"+W_L, "string", getPackageName()));
          GAMES.AcGameOn = false;
      }
    }

}
