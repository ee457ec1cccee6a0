package ru.solberen.parquet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.GAMES;

/**
 * Activity hosting the game: a custom-drawn view that reads taps through screen modes held in
 * Mode, and a Unity Ads listener.
 */
public class MainActivity extends Activity {

   int Level;
   boolean Nachalo1;

   private int S_Chpok, S_Click1, S_Click2, S_DemoLi, S_Down;

   /**
    * Mode selects the screen that taps are routed to. ModeAcc remembers which account page (21 to
    * 24) the account button reopens.
    */
   byte Mode=1, ModeAcc=21;
   String NewName="";
   byte MyStop=0, Ok12=1, KONEZ=0, MakePw=0, ModeX=1;
   String NAME0="Newbie";
   byte W_L=0;

   /**
    * Single view whose touch handler does all the hit-testing. Each rectangle below is a through
    * d, meaning left, top, right, bottom, in view pixels.
    */
   public class GraphicsView extends View {

       int Lines;
       boolean Move;
       int Res;

       //Анимация
       int x_Fly1,x_FlyFrom1,x_FlyTo1,y_Fly1,y_FlyFrom1,y_FlyTo1;

       byte N_G=77;

       String L_Link11="http://www.parquet-author.example/progr/xxx.html";
       String L_Link21="http://www.parquet-studio.example/progr/xxx.php";
       byte N_Link=1;
       String LinkHelp="http://www.parquet-studio.example/progr/xxx.php#Label_Parquet";
       String LinkYandex=GAMES.LinkYandex;

       /**
        * When true, the second and third menu buttons start games in this view. When false, they
        * switch to the main layout instead (modes 12 and 13).
        */
       boolean Legal=true;

       int aPole=0;
       int bPole=50;
       int cPole=0;
       int dPole=0;

       int aRotate=360;
       int bRotate=340;
       int cRotate=aRotate+80;
       int dRotate=bRotate+80;

       /**
        * Left-column menu buttons are 155 by 40 pixels, spaced 55 pixels apart vertically, e.g.
        * button 2 spans y 65..105.
        */
       int aBut1 = 5;
       int bBut1 = 10;
       int cBut1 = aBut1+155;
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

       //---Правая колонка-----------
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
       //---------------------------

       int aAbCap=175;
       int bAbCap=140;
       int cAbCap=625;
       int dAbCap=215;

       int aAbLink3=240;
       int bAbLink3=330;
       int cAbLink3=560;
       int dAbLink3=351;

       int aAbFirma=0;
       int bAbFirma=0;
       int cAbFirma=0;
       int dAbFirma=0;

       int aHelp=0;
       int bHelp=0;
       int cHelp=0;
       int dHelp=0;

       int aThank=0;
       int bThank=0;
       int cThank=0;
       int dThank=0;

       int aStat=0;
       int bStat=0;
       int cStat=0;
       int dStat=0;

       int aKeyL=0;
       int bKeyL=0;
       int cKeyL=0;
       int dKeyL=0;

       int aAcc=740;
       int bAcc=10;
       int cAcc=790;
       int dAcc=60;

       int aBtnLike = 230;
       int bBtnLike = 380;
       int cBtnLike = 570;
       int dBtnLike = 430;

       int aFlag = 190;
       int bFlag = 150;
       int cFlag = aFlag+90;
       int dFlag = bFlag+180;

       int aSound = 470;
       int bSound = 165;
       int cSound = aSound+160;
       int dSound = bSound+160;

       /**
        * Rectangles initialised to zero cannot be hit until real bounds are assigned, because the
        * tests use strict greater-than and less-than.
        */
       int aBtnAc=0,bBtnAc=0,cBtnAc=0,dBtnAc=0;

       int aBtnPr = 20;
       int bBtnPr = 15;
       int cBtnPr = aBtnPr+65;
       int dBtnPr = bBtnPr+35;

       int aBtnNe=0,bBtnNe=0,cBtnNe=0,dBtnNe=0;

       int aAcDiDs1=0,bAcDiDs1=0,cAcDiDs1=0,dAcDiDs1=0;

       int aAcDiDs2=0,bAcDiDs2=0,cAcDiDs2=0,dAcDiDs2=0;

       float touchX = 0.0f;
       float touchY = 0.0f;

       int xBtnEr, yBtnEr, LL, KV;

       //Матрица и фигуры
       byte[][] A0, B0, C0;

       /**
        * IMet and JMet are the anchor of the selected piece (0 means no selection). KMet is its
        * id, LMet its shape type, and ITo and JTo the target anchor.
        */
       byte NColor, IMet, JMet, KMet, LMet, ITo, JTo;
       int Moves;

       public GraphicsView(Context context) {
           super(context);
       }

       @Override
       public boolean onTouchEvent(MotionEvent event) {
    	   // Only ACTION_DOWN is handled. DoIt is cleared by the first handler that takes the tap,
    	   // so each tap triggers at most one action. The order of the checks below matters,
    	   // because an earlier handler can change Mode before later ones test it.
    	   if(event.getAction() == MotionEvent.ACTION_DOWN) {
        	   touchX = event.getX();
        	   touchY = event.getY();
               boolean DoIt = true;
               MyStop = 0;
               int W=getMeasuredWidth();
               int H=getMeasuredHeight();

         	   // Central area for W = 800 and H = 1000: x between 200 and 600, y between 400 and
         	   // 600.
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
               
               // Strip near the top, from H/20 to 3H/20, 10 pixels in from each side. It is active
               // only when LicStat is at least 2 and the licence is not online.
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
            	   
            	   // Any tap on mode 2 returns to the menu. When KONEZ is 4 it goes to mode 6
            	   // instead.
            	   if(Mode==2 & DoIt ) { DoIt=false;
                   Mode=3;
                   Zv_Sound(S_Click2);
                   if(KONEZ==4) {Mode=6;}
                   }

            	   //Первая игра
            	   boolean onBut1=DoIt & (Mode==3) & (touchX>aBut1) & (touchX<cBut1) & (touchY>bBut1) & (touchY<dBut1);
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
                   
             	   // The "Old" variants of buttons 2 and 3 are tested before the regular ones.
             	   // They consume the tap only when Legal is false, so at most one variant of each
             	   // button fires.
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
                   // Pause 1 means the field is waiting to start. The tap advances NColor, clears
                   // any selection and generates a new field.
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
                   // Level stops advancing after 5. An ad is offered only on the step to level 2:
                   // it needs Unity Ads ready, a player name other than "Test-Player",
                   // GAMES.ShowAdv, LicStat of at least 1, and no online licence.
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
                   // Rotation needs a selected piece (IMet non-zero). Each successful rotation
                   // counts as a move and lowers Lines, but never below 0.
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
                   if((Pause==0) & onPole) {
                	   
                   boolean B1=true;                   
	               // Grid cell (I, J) spans KV pixels starting LL pixels inside the field. For
	               // example, with LL = 10 and KV = 40, column 3 covers aPole+90 to aPole+130. B1
	               // stops the scan once one cell has handled the tap.
	               for(byte I=1; I<=8; I++) {
		               for(byte J=1; J<=10; J++) {
	                   if(touchX>=aPole+LL+(J-1)*KV & touchX<=aPole+LL+J*KV &
		            		   touchY>=bPole+LL+(I-1)*KV & touchY<=bPole+LL+I*KV & B1) {
		                   			if(IMet==0 & A0[I][J]!=0) {
		                   				    // 20 is larger than any row or column index, so the
		                   				    // first matching cell always replaces it. The anchor
		                   				    // becomes the smallest row and smallest column among
		                   				    // the cells carrying the same piece id.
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
		                   			
		                   			// Tapping any cell of the already selected piece, identified
		                   			// by its anchor, clears the selection.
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

									           // Shapes two rows high and three columns wide need
									           // I2 <= 7 and J2 <= 8. Shapes three rows high and
									           // two columns wide need I2 <= 6 and J2 <= 9.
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
		                	   // The piece is removed from A0, C0 and its B0 anchor before the
		                	   // flight animation. Start and end pixels come from the old anchor
		                	   // and the tapped cell, using the same LL and KV offsets as the hit
		                	   // test.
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
		                   // If the tap reached here without being consumed, the target cell
		                   // cannot take the piece, and the rejection sound plays.
		                   if(DoIt) {
		                	   Zv_Sound(S_Down); 
		                   }
		                   		}
	                   }}}
                   }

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
                   // Picks 1 or 2 at random, which chooses which of the two links the About screen
                   // opens.
                   N_Link=(byte) (1 + (int) (Math.random()*2) );
                   } 

                   boolean inMode6=DoIt & (Mode==6);
                   if((KONEZ==5) & inMode6) {DoIt=false;                   
                   Mode=3;
                   Zv_Sound(S_Click2);
                   }  
                   
                   if((Mode==7) & DoIt) {DoIt=false;                   
                   Mode=3;
                   Zv_Sound(S_Click2);
                   }

                   //Устанавливаем следующий язык
                   boolean onFlag=DoIt & (Mode==8) & (touchX>aFlag) & (touchX<cFlag) & (touchY>bFlag);
                   if((touchY<dFlag) & onFlag) {DoIt=false;
                   // The language index cycles through 0 to 9. Captions are reloaded and the
                   // choice is saved immediately.
                   W_L=(byte) (W_L+1);
                   if(W_L>=10) {W_L=0;}
                   LoadCaption();
                   SaveChampions();
	               Zv_Sound(S_Click2);
                   }
                   
                   boolean onSound=DoIt & (Mode==8) & (touchX>aSound) & (touchX<cSound) & (touchY>bSound);
                   if((touchY<dSound) & onSound) {DoIt=false;
                       O_SoundW=!O_SoundW; SaveChampions();
                       Zv_Sound(S_Click2);
                       }
                   
                   // Any other tap on the settings screen returns to the menu and rebuilds the
                   // backgrounds, so a language change takes effect.
                   if((Mode==8) & DoIt) {DoIt=false;                   
                   Mode=3;
                   Zv_Sound(S_Click2);   CreateBGAll();  }

                   boolean onAcc=DoIt & (Mode==4) & (touchX>aAcc) & (touchX<cAcc) & (touchY>bAcc);
                   if((touchY<dAcc) & onAcc ) {DoIt=false;
                   Zv_Sound(S_Click2);
                   Mode=ModeAcc;
                   // Only account page 21 needs a separate layout. Pages 22 to 24 are drawn by
                   // this view.
                   if(Mode==21) {Ok12=1; setContentView(R.layout.macc);}
	               }
                   
                   boolean onLink3=DoIt & (Mode==4) & (touchX>aAbLink3) & (touchX<cAbLink3) & (touchY>bAbLink3);
                   if((touchY<dAbLink3) & onLink3 ) {
                   DoIt=false;
                   String url = L_Link11;
                   if(N_Link==2) {url = L_Link21;}
   	               Intent i = new Intent(Intent.ACTION_VIEW);
   	               i.setData(Uri.parse(url));
   	               startActivity(i);
                   }   
                   
                   boolean onThank=DoIt & (Mode==4) & (touchX>aThank) & (touchX<cThank) & (touchY>bThank);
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
                   if((touchY<dStat) & onStat ) {
                   DoIt=false;
                   Mode=15;
                   GAMES.WTState=1;
                   Zv_Sound(S_Click2);
                   }   

                   boolean onLike=DoIt & (Mode==15) & (touchX>aBtnLike) & (touchX<cBtnLike) & (touchY>bBtnLike) & (touchY<dBtnLike);
                   // A like is sent once. OWasLike is set and saved only after the server write
                   // reports success. A failed write plays the rejection sound and can be retried.
                   if(!OWasLike & onLike) {DoIt=false;
             	   String T1="";
	               boolean B1=true;
             	   // T1 is a blank buffer the same length as NewName. Characters that GoodSymbol2
             	   // rates 0 or 2 become '_'. A name of at most one character, or one with no
             	   // acceptable character (B1 still true), is replaced by NAME0.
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
                   // Any tap outside the like button leaves mode 15 for the About screen.
                   if (!( (touchX>aBtnLike) & (touchX<cBtnLike) & (touchY>bBtnLike) & (touchY<dBtnLike)) & inMode15 ) {DoIt=false;
                   Mode=4;
                   Zv_Sound(S_Click2);
                   }   

                   boolean onKeyL=DoIt & (Mode==4) & (touchX>aKeyL) & (touchX<cKeyL) & (touchY>bKeyL);
                   if((touchY<dKeyL) & onKeyL ) {DoIt=false;
                   Mode=16; Ok12=1;
                   setContentView(R.layout.mkey);                   
                   Zv_Sound(S_Click2);
                   }   

                   //20 нажатий на заголовок переводят игру в демо-режим
                   boolean onAbCap=DoIt & (Mode==4) & (touchX>aAbCap) & (touchX<cAbCap) & (touchY>bAbCap);
                   // Twenty consecutive taps on the caption switch to demo mode. This clears
                   // DiDKey, renames the player to "Test-Player" and saves. A tap anywhere else in
                   // mode 4 resets the count below.
                   if((touchY<dAbCap) & onAbCap) {DoIt=false;
    	            DeleteKey++;
    	            if(DeleteKey==20) {GAMES.LicStat=3; GAMES.Demo=true; 
    	            DeleteKey=0;
    	            Zv_Sound(S_DemoLi);
    	            GAMES.DiDKey="";
    	            NewName="Test-Player";
    	            SaveChampions();
	                   } }
                   boolean inMode4=DoIt & (Mode==4);
                   if (!( (touchX>aAbCap) & (touchX<cAbCap) & (touchY>bAbCap) & (touchY<dAbCap)) & inMode4 ) {
    	            DeleteKey=0;}
                   
                   // Leaving the About screen also counts taps on the company area. Secret cycles
                   // 0, 1, 2.
                   if(Mode==4 & DoIt ) {DoIt=false;
                   Mode=3;
                   Zv_Sound(S_Click2);                                    
                   
                   boolean onFirma=(touchX>aAbFirma) & (touchX<cAbFirma) & (touchY>bAbFirma) & (touchY<dAbFirma);
	               if(onFirma) {
                   Secret=(byte)(Secret+1);
                   if(Secret>=3) {Secret=0;}
	               }
                   }
                   
                   // Back and next buttons step through account pages 22 to 24. ModeAcc follows,
                   // so the account button reopens the same page.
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
                   
                   // Copies the account nick plus a localized suffix to the clipboard, then opens
                   // the Yandex link.
                   boolean onDiDs1=DoIt & (Mode==24) & (touchX>aAcDiDs1) & (touchX<cAcDiDs1) & (touchY>bAcDiDs1) & (touchY<dAcDiDs1);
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
                   if((touchY<dAcDiDs2) & onDiDs2) {
                   // A purchase is attempted only with a non-zero price, enough DiDs cached
                   // locally, AcOpen of at least 2, and no online licence. The balance is re-read
                   // from the server before anything is spent.
                   boolean canBuy=(GAMES.AcUser.R04>=GAMES.Price) & (GAMES.Price!=0) & (GAMES.AcOpen>=2);
                   if(!GAMES.LicOnLine & canBuy) {
                   DoIt=false;
                   Zv_Sound(S_Click2);

                   GAMES.UsersReadDiDs();
                   boolean Good1=GAMES.WTGood;
                   int RRes=0; 
                   // parseInt throws NumberFormatException if the server reply is not an integer.
                   if(Good1) {RRes = Integer.parseInt(GAMES.ResultPOST);}
                   String AllLics2=GAMES.UsersReadLics(N_G<=80);
                   boolean Good2=GAMES.WTGood;
                   boolean Own2=false;
                   // The licence string holds one character per game, and 'Y' at position N_G
                   // marks ownership. For example, N_G = 77 reads index 76. Strings shorter than
                   // 80 are treated as not owned.
                   if((AllLics2.length()>=80) & Good2) {Own2=AllLics2.substring(N_G-1,N_G).equals("Y");}
                   if(Good1) {GAMES.AcUser.R04=RRes;}
                   if((GAMES.AcUser.R04>=GAMES.Price) & Good1 & Good2 & !Own2)  
                   {
                       GAMES.UsersSaveDiDs(-GAMES.Price);
                       boolean WasOn=GAMES.WTGood;
                	   // Sets the character for N_G to 'Y' while keeping the rest. For example,
                	   // N_G = 77 gives substring(0,76) + "Y" + substring(77). The first and 80th
                	   // positions are handled apart because they have no text on one side.
                	   if(N_G==1)             {AllLics2="Y"+AllLics2.substring(1,AllLics2.length());}
                	   if(N_G==80 & AllLics2.length()==80) {AllLics2=AllLics2.substring(0,79)   +"Y"; }
                	   if(N_G==80 & AllLics2.length()>80 ) {AllLics2=AllLics2.substring(0, 79)
                         +"Y"+AllLics2.substring(80,AllLics2.length()); }
                       if(N_G>1 & N_G<80 )  {AllLics2=AllLics2.substring(0,N_G-1) 
                         +"Y"+AllLics2.substring(N_G,AllLics2.length());}
                  
                       GAMES.UsersSaveLics(AllLics2,N_G<=80);
                       boolean Saved=GAMES.WTGood;
                       // The licence counts as online only if both the DiDs debit and the licence
                       // save reported success.
                       if(WasOn & Saved) {GAMES.LicOnLine=true;}                       
                       //Прочитаем DiDs
                       boolean ReadAgain=false;
                       if(WasOn) {
                           GAMES.UsersReadDiDs();
                           if(GAMES.WTGood) {RRes=Integer.parseInt(GAMES.ResultPOST);
                           ReadAgain=GAMES.WTGood;}
                       }
                       // The cached balance is updated only if the second read also succeeded.
                       // Otherwise it keeps the value read before the debit.
                       if(ReadAgain) {GAMES.AcUser.R04=RRes;}
                   }
                   if(!Good2 | !Good1) {
        					Toast.makeText( getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();}
                   // An online licence always ends demo mode, whether it was bought now or
                   // earlier.
                   if(GAMES.LicOnLine) {GAMES.Demo=false;}
                   }
                   }
                   
               // From any of account pages 22 to 24, this button returns to the About screen.
               boolean onBtnAc=DoIt & (Mode>=22) & (Mode<=24) & (touchX>aBtnAc) & (touchX<cBtnAc) & (touchY>bBtnAc);
               if((touchY<dBtnAc) & onBtnAc) {DoIt=false;
               Mode=4;
               Zv_Sound(S_Click2);
               }   //Выходим из AC

               // Exit button of the error screen (mode 0): 190 by 29 pixels starting at xBtnEr,
               // yBtnEr.
               boolean onBtnEr=DoIt & (Mode==0) & (touchX>xBtnEr) & (touchX<xBtnEr+190) & (touchY>yBtnEr);
               if((touchY<yBtnEr+29) & onBtnEr) {DoIt=false;         //Кнопка выхода при ошибке
               System.exit(Res); }

               if(!DoIt) {invalidate();}
                   
           } }
                   
           // Every event is reported as consumed, including moves and ups that are ignored.
           return true;
           }
   
   }

   /**
    * Listener whose callbacks are all empty, so ad start, finish and error do not change game
    * state.
    */
   private class UnityAdsListener implements IUnityAdsListener {

       @Override
       public void onUnityAdsReady(String s) {

       }

       @Override
       public void onUnityAdsStart(String s) {

       }

       @Override
       public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

       }

       @Override
       public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

       }
   }

}
