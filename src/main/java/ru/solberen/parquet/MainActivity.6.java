package ru.solberen.parquet;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity
{
	SharedPreferences sPref; String Pw = "";

	public class GraphicsView extends View 
	{
		public boolean LoadAcc()
		{
			// Returns true only when a non-empty nick is stored. The saved password is copied even
			// when it is empty. When false, GAMES.AcUser is left untouched.
			boolean Login = false;
			// Also stores the preferences object in the outer sPref field for later use.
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
		
		int Hi; int Wi;
		private Paint paint;
		int aCaption = 90; int bCaption = 140; int cCaption = 390; int dCaption = 205;
		int aSvitok1 = 10; int bSvitok1 = 10; int cSvitok1 = 790; int dSvitok1 = 430;
		int aMode = 5; int bMode = 250; int cMode = aMode + 155; int dMode = bMode + 85;
		int aLevel = 5; int bLevel = 340; int cLevel = aLevel + 155; int dLevel = bLevel + 85;
		int aScore = 640; int bScore = 250; int cScore = aScore + 155; int dScore = bScore + 85;
		int aMoves = 640; int bMoves = 340; int cMoves = aMoves + 155; int dMoves = bMoves + 85;
		int aRotate = 360; int bRotate = 340; int cRotate = aRotate + 80; int dRotate = bRotate + 80;
		int aBut1 = 5; int bBut1 = 10; int cBut1 = aBut1 + 155; int dBut1 = bBut1 + 40;
		int aBut2 = 5; int bBut2 = 65; int cBut2 = aBut2 + 155; int dBut2 = bBut2 + 40;
		int aBut3 = 5; int bBut3 = 120; int cBut3 = aBut3 + 155; int dBut3 = bBut3 + 40;
		int aBut4 = 5; int bBut4 = 175; int cBut4 = aBut4 + 155; int dBut4 = bBut4 + 40;
		int aBut5 = 640; int bBut5 = 10; int cBut5 = aBut5 + 155; int dBut5 = bBut5 + 40;
		int aBut6 = 640; int bBut6 = 65; int cBut6 = aBut6 + 155; int dBut6 = bBut6 + 40;
		int aBut7 = 640; int bBut7 = 120; int cBut7 = aBut7 + 155; int dBut7 = bBut7 + 40;
		int aBut8 = 640; int bBut8 = 175; int cBut8 = aBut8 + 155; int dBut8 = bBut8 + 40;
		int aRamkaX = 10; int bRamkaX = 10; int cRamkaX = 470; int dRamkaX = 750;
		int aAbCap = 175; int bAbCap = 140; int cAbCap = 625; int dAbCap = 215;
		int bAbVer = 222;
		int bAbDate = 255;
		int bAbMe = 292;
		int bAbLink1 = 330;
		int aAbLink3 = 240; int bAbLink3 = 330; int cAbLink3 = 560; int dAbLink3 = 351;
		int aAbFirma = 0; int bAbFirma = 0; int cAbFirma = 0; int dAbFirma = 0;
		int aAbIcon = 0; int bAbIcon = 0; int cAbIcon = 0; int dAbIcon = 0;
		int aHelp = 0; int bHelp = 0; int cHelp = 0; int dHelp = 0;
		int aThank = 0; int bThank = 0; int cThank = 0; int dThank = 0;
		int aStat = 0; int bStat = 0; int cStat = 0; int dStat = 0;
		int aKeyL = 0; int bKeyL = 0; int cKeyL = 0; int dKeyL = 0;
		int aAcc = 740; int bAcc = 10; int cAcc = 790; int dAcc = 60;
		int aBtnLike = 230; int bBtnLike = 380; int cBtnLike = 570; int dBtnLike = 430;
		int aFlag = 190; int bFlag = 150; int cFlag = aFlag + 90; int dFlag = bFlag + 180;
		int aSound = 470; int bSound = 165; int cSound = aSound + 160; int dSound = bSound + 160;
		int aBtnAc = 0; int bBtnAc = 0; int cBtnAc = 0; int dBtnAc = 0;
		int aBtnPr = 20; int bBtnPr = 15; int cBtnPr = aBtnPr + 65; int dBtnPr = bBtnPr + 35;
		int aBtnNe = 0; int bBtnNe = 0; int cBtnNe = 0; int dBtnNe = 0;
		int aAcDiDs1 = 0; int bAcDiDs1 = 0; int cAcDiDs1 = 0; int dAcDiDs1 = 0;
		int aAcDiDs2 = 0; int bAcDiDs2 = 0; int cAcDiDs2 = 0; int dAcDiDs2 = 0;
		float KK = 1.0F;
		float KKG = KK; float KKV = KK;
		
		// Scales a left edge horizontally and centers the element scaled by KK
		public int KKLeft(int LLeft, int LWidth)
		{
			// KKG - KK is the extra horizontal room per unit of width; half of it goes to each
			// side. Example: KKG 1.5, KK 1.2, left 100, width 200 gives 150 + 30 = 180.
			return (int) (LLeft * KKG + (LWidth * (KKG - KK)) / 2);
		}
		// Scales a top edge vertically and centers the element scaled by KK
		public int KKTops(int LTop, int LHeight)
		{
			// Same centering as KKLeft along the vertical axis. With KKV equal to KK the result is
			// just LTop * KKV.
			return (int) (LTop * KKV + (LHeight * (KKV - KK)) / 2);
		}
		public int P(int x)
		{
			// Math.round on a float returns an int, so P(10) with KK 1.5 gives 15.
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

		public String GetStr(String SRes, byte WL)
		{
			// The resource name is SRes followed by the decimal digits of WL, for example "Title"
			// and 2 give "Title2". If no such string exists, getIdentifier returns 0 and getString
			// throws.
			return getString(getResources().getIdentifier(SRes + WL, "string", getPackageName()));
		}
		void RecountXY()
		{
			// Each block reads all four original edges into x1..y2 before overwriting any field,
			// because the new right and bottom edges need the old width and height. RecountXY
			// changes the fields in place, so a second call scales the already scaled values
			// again.
			int x1 = aCaption; int y1 = bCaption; int x2 = cCaption; int y2 = dCaption;
			aCaption = KKLeft(x1, x2 - x1);
			bCaption = KKTops(y1, y2 - y1);
			// The right and bottom edges are the scaled left and top plus the original size times
			// KK, so every element keeps its aspect ratio even when KKG and KKV differ.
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
					
			// These single values only get a vertical recount. The second argument is the element
			// height used for centering.
			bAbVer = KKTops(bAbVer, 30);
			bAbDate = KKTops(bAbDate, 40);
			bAbMe = KKTops(bAbMe, 40);
			bAbLink1 = KKTops(bAbLink1, 18);
			x1 = aAbLink3; y1 = bAbLink3; x2 = cAbLink3; y2 = dAbLink3;			
			aAbLink3 = KKLeft(x1, x2 - x1);
			bAbLink3 = KKTops(y1, y2 - y1);
			cAbLink3 = (int) (aAbLink3 + (x2 - x1) * KK);
			dAbLink3 = (int) (bAbLink3 + (y2 - y1) * KK);
			// These boxes are placed relative to the already recounted aSvitok1, bSvitok1 and
			// cSvitok1, so they must stay after that block. Offsets go through P, so they grow
			// with KK and not with KKG or KKV.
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
			aBtnAc = P(10);
			// Pinned to the bottom of the view: a gap of P(10) under a box P(40) tall, stretched
			// to P(10) from each side. Hi and Wi must hold the view size before this runs.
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

			// Centered horizontally on Wi with a half-width of P(150). The vertical positions use
			// P alone, with no KKTops offset.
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
			Canvas c = new Canvas(BMIn);
			// A new Paint is made on every call, and it replaces the shared paint field.
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			paint.setTextSize(Size);
			paint.setColor(MyColor);	
			Rect bounds = new Rect(0, 0, 0, 0);
			// The bounds are the tight ink bounds of S, not its advance width, so centering is by
			// visible pixels. Leading and trailing spaces are not counted.
			paint.getTextBounds(S, 0, S.length(), bounds);
			// Modes 1 to 3 add the measured text height to y, so y acts as the top of the text
			// rather than the baseline. Descenders can therefore reach below y + height.
			if (Kak == 1) {c.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y + bounds.height(), paint);}
			if (Kak == 2) {c.drawText(S, x1, y + bounds.height(), paint);}
			if (Kak == 3) {c.drawText(S, x2 - bounds.width(), y + bounds.height(), paint);}
			if (Kak == 4) {c.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y, paint);}
			if (Kak == 5) {c.drawText(S, x1, y, paint);}
			if (Kak == 6) {c.drawText(S, x2 - bounds.width(), y, paint);}
			// Any Kak outside 1 to 6 draws nothing, and the bitmap comes back unchanged. The
			// bitmap must be mutable, because Canvas draws into it directly.
			return BMIn;
		}		
		// Draws a darker shadow offset by 2 pixels, then the text itself
		public Bitmap MyWrite3D(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak)
		{
			// Colors not in the list get the dark red shadow by default. The checks compare exact
			// ARGB values, so a semi-transparent red does not match.
			int Col = Color.argb(255, 128, 0, 0);
			if (MyColor == Color.RED) {Col = Color.argb(255, 128, 0, 0);}
			if (MyColor == Color.GREEN) {Col = Color.argb(255, 0, 128, 0);}
			if (MyColor == Color.YELLOW) {Col = Color.argb(255, 128, 128, 0);}
			if (MyColor == Color.CYAN) {Col = Color.argb(255, 0, 128, 128);}
			if (MyColor == Color.BLUE) {Col = Color.argb(255, 0, 64, 128);}
			// The shadow is drawn first so that the main text ends up on top. The 2-pixel offset
			// is not scaled by KK.
			MyWrite(BMIn, S, Size, Col, x1 + 2, x2 + 2, y + 2, Kak);
			MyWrite(BMIn, S, Size, MyColor, x1, x2, y, Kak);
			return BMIn;
		}
	}
	
}
