package ru.solberen.parquet;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.View;

public class MainActivity extends Activity {
	private SoundPool Sounds;
	/**
	 * It picks both the caption and the flag, and LoadCaption handles only 0..9.
	 */
	byte W_L = 0;	// Current interface language index

	/*
	 * Game view: keeps the board state and draws the menu, captions,
	 * flags, accounts and buttons onto bitmaps.
	 */
	public class GraphicsView extends View {

		public void Zv_Sound(int SoundIn) {	// --- Sound
			// Playing sound is skipped entirely when the sound option is off.
			if (O_SoundW == true) {
				final float volume = 1; final float rate = 1;	// Volume (1 = 100%)
				// Priority 1, loop 0 (play once), and rate 1 for normal speed; SoundIn must be an
				// id returned by the pool's load.
				Sounds.play(SoundIn, volume, volume, 1, 0, rate);
			}
		}
		// --- Accums
		public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen) {
			Canvas c = new Canvas(BMIn);	// - Draw On
			Paint paint=new Paint();	// --- Параметры отображения битмапов
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			Bitmap BM=BitmapFactory.decodeResource(getResources(),R.drawable.starac128);
			c.drawBitmap(BM,null,new Rect(aAcc,bAcc,cAcc,dAcc), paint);
			// LAcOpen outside 1..3 leaves BM as the star, so the star is drawn a second time into
			// the lamp quarter instead of a lamp.
			if (LAcOpen==1) BM=BitmapFactory.decodeResource(getResources(), R.drawable.lampr);
			if (LAcOpen==2) BM=BitmapFactory.decodeResource(getResources(), R.drawable.lampy);
			if (LAcOpen==3) BM=BitmapFactory.decodeResource(getResources(), R.drawable.lampg);
			// Lamp goes into the upper right quarter of the account area
			c.drawBitmap(BM,null,new Rect(aAcc+(cAcc-aAcc)/2,bAcc,cAcc,bAcc+(dAcc-bAcc)/2), paint);
			return BMIn;
		}

		public void LoadCaption() {
			Bitmap BM1 = null;
			BitmapFactory.Options ops = new BitmapFactory.Options();	// битмап загружается по канве
	        ops.inScaled = false;
	        Paint paint=new Paint();	// --- Параметры отображения битмапов
	        paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
			// Caption and flag bitmaps are sized from their rectangles, so each c value must stay
			// greater than its a value and each d greater than its b, or createBitmap throws.
			BMCaption=Bitmap.createBitmap(cCaption-aCaption, dCaption-bCaption, Bitmap.Config.ARGB_8888);
			// Indexes 3, 4, 6 and 8 reuse the English caption, while the flag below has its own
			// picture for every index.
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
			// W_L outside 0..9 leaves BM1 null, and drawing it then fails.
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
			// Two canvases are used because caption and flag go into separate bitmaps.
			Canvas flagCanvas = new Canvas(BMFlag);	// - Draw On
			flagCanvas.drawBitmap(BM1,null,new Rect(0,0,cFlag-aFlag, dFlag-bFlag), paint);	// - Draw
		}


		public void LoadBG() {
			BitmapFactory.Options ops = new BitmapFactory.Options();	// битмап загружается по канве
	        ops.inScaled = false;Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
			// BMBG takes the view's actual size Wi by Hi, so these must be set to positive values
			// before this call.
			BMBG=Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(BMBG);	// - Draw On
			Paint paint=new Paint();	// --- Параметры отображения битмапов
			paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);	// - Paint
			// The bg picture is stretched to fill the whole view whatever its own proportions are.
			c.drawBitmap(BM,null,new Rect(0,0, Wi, Hi), paint);	// - Draw
		}

		public void CreateBGAll() {
	        //  Размещение статично на BG
			BitmapFactory.Options ops = new BitmapFactory.Options();	// битмап загружается по канве
	        ops.inScaled = false;
	        Paint paint=new Paint();	// --- Параметры отображения битмапов
			paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);	// - Paint
			// BMBGAll, BMBG, BMPole and BMPole4 must already be created; this method only draws
			// into them.
			Canvas c = new Canvas(BMBGAll);	// - Draw On
			// Layer order matters: the background goes first, then the frames, then the field and
			// the buttons, each painted over what is already there.
			c.drawBitmap(BMBG, 0, 0, null);
			c.drawBitmap(BMPole4, aMode, bMode, null);
			c.drawBitmap(BMPole4, aLevel, bLevel, null);
			c.drawBitmap(BMPole4, aScore, bScore, null);
			c.drawBitmap(BMPole4, aMoves, bMoves, null);
			c.drawBitmap(BMPole, aPole, bPole, null);
			paint.setColor(Color.argb(255, 200, 255, 200));
			// The inner rectangle is the field frame inset by P(LL) on every side, so cPole and
			// dPole must be set past aPole and bPole before this runs; with both at 0 the
			// rectangle comes out inverted.
			c.drawRect(aPole + P(LL),bPole + P(LL),cPole - P(LL),dPole - P(LL),paint);
			// DrawButton returns the bitmap it drew on, and each result is stored back so the next
			// button is drawn over the same BMBGAll.
			BMBGAll = DrawButton(BMBGAll, aBut1, bBut1, cBut1, dBut1, GetStr("L_Mode1_", W_L), "", "", "red",0, true);
			BMBGAll = DrawButton(BMBGAll, aBut2, bBut2, cBut2, dBut2, GetStr("L_Mode2_", W_L), "", "", "yellow",0, true);
			BMBGAll = DrawButton(BMBGAll, aBut3, bBut3, cBut3, dBut3, GetStr("L_Mode3_", W_L), "", "", "green",0, true);
			BMBGAll = DrawButton(BMBGAll, aBut4, bBut4, cBut4, dBut4, GetStr("L_Exit_", W_L), "", "", "violet",0, true);
			BMBGAll = DrawButton(BMBGAll, aBut5, bBut5, cBut5, dBut5, GetStr("L_Top3_", W_L), "", "", "red",0, true);
			BMBGAll = DrawButton(BMBGAll, aBut6, bBut6, cBut6, dBut6, GetStr("L_WT_", W_L), "", "", "yellow",0, true);
			BMBGAll = DrawButton(BMBGAll, aBut7, bBut7, cBut7, dBut7, GetStr("L_Opt_", W_L), "", "", "green",0, true);
			BMBGAll = DrawButton(BMBGAll, aBut8, bBut8, cBut8, dBut8, GetStr("L_About_", W_L), "", "", "violet",0, true);
		}


		
		// -----------------------------------------View Object-----------------------------------------
		// - SytemValues
		int Hi,Wi;                          // Фактические размеры
	    // - Menu Values
		// - nRect BitMaps
		int aCaption=90; int bCaption= 140; int cCaption = 390; int dCaption=205; // Задание места
		int aPole=0; int bPole= 50; int cPole = 0; int dPole=0;                 // Рамка поля
		/**
		 * Frame tops are written as 15 plus an offset; the score and moves boards at x=640 share
		 * rows with the mode and level frames at x=5.
		 */
		int aMode=5;int bMode=15+ 235;                           // Рамка режима игры
		int aLevel=5;int bLevel=15+325;                          // Рамка уровне сложности
		int aScore=640;int bScore=15+ 235; 			  // Табло очки
		int aMoves=640;int bMoves=15+325;                       // Табло ходы
		// Buttons
		int aBut1=5;   	int bBut1=10;   	int cBut1=aBut1+155;   	int dBut1=bBut1+40;   //для 1 бат
		int aBut2=5;   	int bBut2=10+55;   	int cBut2=aBut2+155;   	int dBut2=bBut2+40;   //для 2 бат
		int aBut3=5;   	int bBut3=10+110;   	int cBut3=aBut3+155;   	int dBut3=bBut3+40;   //для 3 бат
		int aBut4=5;   	int bBut4=10+165;   	int cBut4=aBut4+155;   	int dBut4=bBut4+40;   //для 4 бат
		int aBut5=640;   int bBut5=10;   	int cBut5=aBut5+155;   	int dBut5=bBut5+40;   //для 5 бат
		int aBut6=640;   int bBut6=10+55;   	int cBut6=aBut6+155;   	int dBut6=bBut6+40;   //для 6 бат
		int aBut7=640;   int bBut7=10+110;   	int cBut7=aBut7+155;   	int dBut7=bBut7+40;   //для 7 бат
		int aBut8=640;	int bBut8=10+165;		int cBut8=aBut8+155;		int dBut8=bBut8+40;	// для доп кнопки
		// --- Account
		int aAcc=740; int bAcc=10; int cAcc=790; int dAcc=60;
		// Flag
		int aFlag=190; int bFlag= 150; int cFlag = aFlag+90; int dFlag=bFlag+180;

		Bitmap BMCaption; Bitmap BMFlag; Bitmap BMBGAll;	Bitmap BMBG; Bitmap BMPole;Bitmap BMPole4;
		String [][] Cham = new String[4][3];	//Array
		int [] Scores = new int[4];
		String [][] Players = new String[4][4];
		int [] Sco = new int[4];
		int [] Kon = new int[4];
		int NPlayer=0;
		// - Events
		int xBtnEr=0; int yBtnEr=0;
		boolean First = true; boolean FirstInMenu = true; boolean FlagBeginGame = false;
		int NewMesto=0;
		int [] Top = new int[4];
		// - Playground
		int LL=7; int KV=35;
		
		/**
		 * Each play grid is 9 by 11, while Par has one row fewer at 8 by 11.
		 */
		byte [][] AA=new byte[9][11];byte [][] A0=new byte[9][11];byte [][] BB=new byte[9][11];
		byte [][] B0=new byte[9][11];byte [][] CC=new byte[9][11];byte [][] C0=new byte[9][11];
		byte [][] Par=new byte[8][11];

		byte NColor=1;byte IMet=0;byte JMet=0;
		byte KMet=0;byte LMet=0;
		byte ITo=0;byte JTo=0;

		boolean ShowClock=false;
		int Moves=0;byte Konez=0;boolean WasTaDa=false;
		boolean Win=false;byte Pause=0;

		byte O_Speed=5;boolean O_SoundW=true;byte Secret=0;
		int DeleteKey=0;
		boolean OWasRun=false;boolean OWasLike=false;
		Bitmap BMPict; Bitmap BMRotate;
		Bitmap GKvR;Bitmap GKvO,GKvY,GKvG,GKvA,GKvN,GKvV; 
		Bitmap GBGR,GBGO,GBGY,GBGG,GBGA,GBGN,GBGV; 
		Bitmap BMSellectR,BMSellectO,BMSellectY,BMSellectG,BMSellectA,BMSellectN,BMSellectV;
		Bitmap BMKrest;
		// ------------------------------------------------------------------------------------------



		// ------------------------------------------------------------------------------------------
		public GraphicsView(Context context) {
			super(context);
		}
		// ------------------------------------------------------------------------------------------
		
	}

}
