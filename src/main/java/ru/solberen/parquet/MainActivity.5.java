package ru.solberen.parquet;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.GAMES;

/**
 * Holds the game view and the score and option data it loads from and saves to the "Champions"
 * preferences file.
 */
public class MainActivity extends Activity {
	
		SharedPreferences sPref;
		byte Mode=1;
		String NewName="";
		String NAME0="Newbie";
		byte W_L=0;
			
		/**
		 * Draws on a layout designed for 800x440 and scaled to the real view size.
		 */
		public class GraphicsView extends View {
		Bitmap BMIcon, BMKeyL, BMSoundY, BMSoundN, BMClock, BMEarth, BMFirma, BMDraw, BMStat, BMHelp, BMThank, BMPole, BMPole3, BMPole4, BMButtonRL, BMButtonRR, BMButtonRT, BMButtonGL, BMButtonGR, BMButtonGT, BMButtonYL, BMButtonYR, BMButtonYT, BMButtonVL, BMButtonVR, BMButtonVT;
		int Wi, Hi; 
		int aSvitok1=10, bSvitok1=10, cSvitok1=790, dSvitok1=430;
		int aPole=0, bPole=50, cPole=0, dPole=0;
		int aMode=5, bMode=250, cMode=aMode+155, dMode=bMode+85;
		int aRotate=360, bRotate=340, cRotate=aRotate+80, dRotate=bRotate+80;
		
		float KK = 1f;
		float KKG = 1f;
		float KKV = 1f;
		
		/**
		 * Rows 1 to 3 are used, with column 1 for the name and column 2 for the score, so both
		 * dimensions need a length of at least 4.
		 */
		String[][] Cham;//index: 1 or 2 or 3
		int[] Scores;
		int[] Top;//rekords
		
		int KV;
		int LL;
		Bitmap BMPict, BMRotate;
		Bitmap GKvR,GKvO, GKvY,GKvG,GKvA, GKvN, GKvV;
		Bitmap GBGR,GBGO, GBGY,GBGG,GBGA, GBGN, GBGV;
		Bitmap BMSellectR, BMSellectO, BMSellectY, BMSellectG, BMSellectA, BMSellectN, BMSellectV;
		Bitmap BMKrest;
		Bitmap BMBGAll;
		
		boolean O_SoundW;
		boolean OWasRun;
		boolean OWasLike;
		
		
		/**
		 * Reads the measured size, so it must run after the view has been measured. Otherwise Wi
		 * and Hi are 0 and Bitmap.createBitmap throws. It overwrites KV, LL and bPole with scaled
		 * values, so a second call would scale them again.
		 */
		public void LoadBitmaps() {
		
		Wi = getMeasuredWidth();
        Hi = getMeasuredHeight();
        
        BMDraw = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
		
        // Horizontal and vertical scale against the 800x440 design. For example, a 1600x880 view
        // gives KKG = 2 and KKV = 2.
        KKG=(float)Wi/800f;
        KKV=(float)Hi/440f;
                
        // The smaller factor is kept so the scaled layout fits both directions. A 1600x660 view
        // gives KK = 1.5.
        if (KKG > KKV) {
        	KK = KKV;
        } else {
        	KK = KKG;
        }
        
        // Runs before any of the frame bitmaps below are sized, because they take their sizes from
        // the a/b/c/d coordinates.
        RecountXY();
        
        
        BitmapFactory.Options ops = new BitmapFactory.Options(); 
        ops.inScaled = false;
        
        LoadCaption();
        LoadBG();
        
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);	
        
        // Frame bitmaps are pre-scaled once to their on-screen rectangles, so drawing later needs
        // no scaling.
        BMPole3 = Bitmap.createBitmap(cSvitok1-aSvitok1, dSvitok1-bSvitok1, Bitmap.Config.ARGB_8888);
        Canvas canvasPole3 = new Canvas(BMPole3);
        
        Bitmap ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.frame3);	
        canvasPole3.drawBitmap(ScrPole3, null, new Rect(0,0, cSvitok1-aSvitok1, dSvitok1-bSvitok1), paint);
                
        BMPole4 = Bitmap.createBitmap(cMode-aMode, dMode-bMode, Bitmap.Config.ARGB_8888);
        Canvas canvasPole4 = new Canvas(BMPole4);
             
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.frame3);	
        canvasPole4.drawBitmap(ScrPole3, null, new Rect(0,0, cMode-aMode, dMode-bMode), paint);
        
        BMRotate = Bitmap.createBitmap(cRotate-aRotate, dRotate-bRotate, Bitmap.Config.ARGB_8888);
        Canvas canvasRotate = new Canvas(BMRotate);
        
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.rotate);	
        canvasRotate.drawBitmap(ScrPole3, null, new Rect(0,0, cRotate-aRotate, dRotate-bRotate), paint);
        
        BMBGAll = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
        Canvas canvasBGAll = new Canvas(BMBGAll);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.bg);	
        canvasBGAll.drawBitmap(ScrPole3, null, new Rect(0,0, Wi, Hi), paint);
        
        
        // scale cell size and field margins to the screen
        KV = P(KV);
        int start_x = Wi / 2 - KV * 5;
        // Computed from bPole before bPole is overwritten two lines below. Swapping these lines
        // would shift the field by the margin.
        int start_y = P(bPole);
        
        LL = P(LL);
        // The frame extends LL pixels beyond the cell area on every side. For example, with KV =
        // 40 and LL = 10 on an 800-wide view: start_x = 200, aPole = 190, cPole = 610.
        aPole = start_x - LL;
        bPole = P(bPole) - LL;
        cPole = KV * 10 + start_x + LL;
        dPole = KV * 8 + start_y + LL;
          
        BMPole = Bitmap.createBitmap(cPole-aPole, dPole-bPole, Bitmap.Config.ARGB_8888);
        Canvas canvasPole = new Canvas(BMPole);
             
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.frame1);	
        canvasPole.drawBitmap(ScrPole3, null, new Rect(0,0, cPole-aPole, dPole-bPole), paint);
        
        // Exactly the size of the cell grid, without the frame margin.
        BMPict = Bitmap.createBitmap(KV*10, KV*8, Bitmap.Config.ARGB_8888);
        
        // Each cell image is decoded and redrawn into a KV x KV bitmap. Every piece, cell
        // background and selection image then shares the cell size.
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
        
        BMKrest = Bitmap.createBitmap(KV, KV, Bitmap.Config.ARGB_8888);
        Canvas canvasKrest = new Canvas(BMKrest);
        ScrPole3 = BitmapFactory.decodeResource(getResources(), R.drawable.krest);	
        canvasKrest.drawBitmap(ScrPole3, null, new Rect(0,0, KV, KV), paint);
        
        // The remaining images are kept at their decoded resource size and are not scaled to KV.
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
        
        // Screens narrower than 480 or shorter than 760 pixels switch to Mode 0. Otherwise Mode
        // keeps its current value (1 by default).
        if ((Wi < 480) | (Hi < 760) ) {
        	Mode = 0;
        }
        
        }
		
		/**
		 * Loads champions, options and records from preferences. Missing keys fall back to
		 * defaults.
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
			// An empty stored path keeps the current GAMES.PHPPath.
			if (!Opti.equals("")) {GAMES.PHPPath=Opti;}
			
			// Only "1" and "0" change the sound flag. A missing or other value leaves O_SoundW as
			// it was.
			Opti=sPref.getString("Sound", "");
			if (Opti.equals("1")) {O_SoundW=true;}
			if (Opti.equals("0")) {O_SoundW=false;}
			
			Opti = sPref.getString("Lang", "");	
			// Byte.parseByte throws NumberFormatException if the stored text is not a number from
			// -128 to 127.
			if (!Opti.equals("")) {W_L = Byte.parseByte(Opti);}
			
			// Records use indices 1 to 3, so Top needs a length of at least 4. A missing record
			// reads as 0, and a non-numeric one throws.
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
			// Unlike the sound flag, a missing value resets this flag to false. Other non-empty
			// values leave it unchanged.
			if (Opti.equals("1")) {OWasRun=true;}
			if (Opti.equals("0")) {OWasRun=false;}
			if (Opti.equals("")) {OWasRun=false;}
			
			Opti =sPref.getString("OWasLike", "");
			if (Opti.equals("1")) {OWasLike=true;}
			if (Opti.equals("0")) {OWasLike=false;}
			if (Opti.equals("")) {OWasLike=false;}
			
			GAMES.DiDKey =sPref.getString("DiDKey", "");
			
			if (Cham[1][1]=="") {
				Cham[1][1]="Unknown";
				Cham[1][2]= "0";
			}//END if
			if (Cham[2][1]=="") {
				Cham[2][1]= "Unknown";
				Cham[2][2]= "0";
			}//END if
			if (Cham[3][1]=="") {
				Cham[3][1]= "Unknown";
				Cham[3][2]= "0";
			}//END if
			
			// A missing or empty player name falls back to NAME0.
			if (NewName.equals("")) {NewName=NAME0;};	
			
			// Integer.parseInt throws if a stored score is empty or not numeric. Scores needs a
			// length of at least 4.
			Scores[1]=Integer.parseInt(Cham[1][2]);
			Scores[2]=Integer.parseInt(Cham[2][2]);
			Scores[3]=Integer.parseInt(Cham[3][2]);
		} //END LoadChampions
		
		/**
		 * Writes back every key that LoadChampions reads, so the two methods must keep the same
		 * key names.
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
			
			// Stores the path even when it is the default, so the next load always finds a
			// non-empty value if PHPPath is set.
			ed.putString("PHPPath", GAMES.PHPPath);
			
			// Booleans are stored as "1"/"0" strings, which are the only values the load side maps
			// explicitly.
			if (O_SoundW) {Opti="1";} else {Opti="0";}
			ed.putString("Sound", Opti);
			
			// Stored as decimal text so that Byte.parseByte on load can read it back.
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
			
			// commit writes synchronously on the calling thread. Its boolean result is not checked
			// here, so a failed write goes unnoticed.
			ed.commit();
		} //END SaveChampions
		
		
} //CLASS GraphicsView
	
} //CLASS MainActivity
