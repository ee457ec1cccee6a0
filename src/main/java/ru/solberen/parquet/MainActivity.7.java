package ru.solberen.parquet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity{


 String NOCONNECT0 = "No Connect";
 byte W_L=0;
 
 


 //********************************************   
 public class GraphicsView extends View {

  Bitmap BMBG;Bitmap BMEarth;Bitmap BMClock;
  Bitmap BMButtonGL;Bitmap BMButtonGR;Bitmap BMButtonGT;
  Bitmap BMButtonRL;Bitmap BMButtonRR;Bitmap BMButtonRT;
  Bitmap BMButtonYL;Bitmap BMButtonYR;Bitmap BMButtonYT;
  Bitmap BMButtonVL;Bitmap BMButtonVR;Bitmap BMButtonVT;

  
  Bitmap BMPole3;
  Bitmap BMStat;
  int aSvitok1=10,bSvitok1=10,//svitok, это левый верхний угол
      cSvitok1=790,dSvitok1=430,//правый нижний угол 
      aBtnLike=230,bBtnLike=380,
      cBtnLike=570,dBtnLike=430;//координаты кнопки LIKE

  int Wi;
  float KK=1,KKG=1,KKV=1;                


  int xBtnEr,yBtnEr;
  boolean OWasLike;
  
  //***************************************************************************
  public    Bitmap DrawButton(Bitmap BMIn,int x,int y,int W1, int H1,String S1,String S2,String S3,String Col,int Flag,boolean Enabled){
    int W=W1-x,H=H1-y;
    Canvas c = new Canvas(BMIn);
    Bitmap BMLL = BMButtonRL;
    Bitmap BMRR = BMButtonRR;
    Bitmap BMTT = BMButtonRT;
    // Any colour other than these four, including "aqua" and "navy", keeps the red pieces set
    // above.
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
     // F is 60% of the base size and is used only for vertical centring; the shrink steps below
     // change the drawn size but not F.
     float F=20*KK;paint.setTextSize(F); F=6*F/10;
     // Longer labels get smaller text. The checks run in ascending order, so the last one that
     // matches wins; e.g. a 21-character label ends at P(12).
     if(S1.length()>=14){paint.setTextSize(P(18));}
     if(S1.length()>=16){paint.setTextSize(P(16));}
     if(S1.length()>=18){paint.setTextSize(P(14));}
     if(S1.length()>=20){paint.setTextSize(P(12));}
     if(S1.length()>=22){paint.setTextSize(P(10));}
      // For W_L 8 and 9 a shorter length threshold forces size P(15). This overrides the length
      // steps above, including a smaller size they may have set.
      if((W_L==8) && S1.length()>=8){paint.setTextSize(P(15));} 
      if((W_L==9) && S1.length()>=7){paint.setTextSize(P(15));}
     // The like label is always drawn at P(20), whatever its length or language.
     if(S1.equals(GetStr("L_Like_",W_L))) {paint.setTextSize(P(20));}
     if(Enabled) paint.setColor(Color.WHITE);else paint.setColor(Color.LTGRAY);
	   Rect bounds = new Rect(0,0,0,0);
     if(Flag==0){
      paint.getTextBounds(S1,0,S1.length(),bounds);	
      c.drawText(S1,x+(W-bounds.width())/2,y+(H-F)/2+F,paint);
     }
     if(Flag==1){
       // In two-column mode the text is white even when Enabled is false.
       paint.setColor(Color.WHITE);
       paint.getTextBounds(S2,0,S2.length(),bounds);	
       // The left text starts 40*KK from the left edge, and the right text ends 40*KK from the
       // right edge, measured with the bounds of S2.
       c.drawText(S1,x+40*KK,y+(H-F)/2+F,paint);
       c.drawText(S2,x+W-40*KK-bounds.width(),y+(H-F)/2+F,paint);
     }
		if(Flag==2){
		 if(Col.equals("aqua")) paint.setColor(Color.WHITE);
     if(Col.equals("navy")) paint.setColor(Color.CYAN);
     paint.getTextBounds(S2,0,S2.length(),bounds);	
     c.drawText(S1,x+30*KK,y+(H-F)/2+F,paint); //нормальная считалка	 
     // S2 is right-aligned 90*KK from the edge and S3 30*KK from the edge, so S3 can overlap S2 if
     // S2 is wider than 60*KK.
     c.drawText(S2,x+W-90*KK-bounds.width(),y+(H-F)/2+F,paint);//распределение справа
     paint.getTextBounds(S3,0,S3.length(),bounds);	
     c.drawText(S3,x+W-30*KK-bounds.width(),y+(H-F)/2+F,paint); //сумма справа
		}

    return BMIn;
	}
  //***************************************************************************
   public    Bitmap DrawReadWT(Bitmap BMIn,byte State){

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
		
		// The total-count line uses the WTGood value from this read; the top-ten read below sets
		// the flag again.
		K=GAMES.ServerReadKols(2);
    if(GAMES.WTGood) BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_WTAll_"+W_L, "string", getPackageName())) + " " +K ,P(16),Color.BLUE,0 ,Wi ,dSvitok1-P(88),(byte)1);
    if(!GAMES.WTGood) BMIn = MyWrite(BMIn,NOCONNECT0 ,P(16),Color.BLUE,0 ,Wi ,dSvitok1-P(88),(byte)1);
	
  
    c.drawBitmap(BMEarth, null,new Rect(cSvitok1  -(int)(150*KKG),
                                          bSvitok1+(int)(100*KKV),
                                          cSvitok1  -(int)(150*KKG)+P(50),
	                                        bSvitok1+(int)(100*KKV)+P(50)),paint);
	                                 
       BMIn = MyWrite3D(BMIn,"WORLD TOP TEN",P(28),Color.BLUE   ,0 ,Wi ,bSvitok1+PV(165),(byte)4);
  
                    
         GAMES.ServerReadTop10(2);
  if(GAMES.WTGood){                    
       for(i=1;i<=10;i++){
        // Slots marked "#" are empty and are skipped. Indices 1..10 are read, so the GAMES arrays
        // need at least 11 elements.
        if(!GAMES.WTNick[i].equals("#")){
	 // Rows are 16 scaled units apart, and the first row is at P(173) below the scroll top.
	 BMIn = MyWrite(BMIn,GAMES.WTPlace[i]+"." ,P(16),Color.RED   ,aSvitok1+P(160),0                  ,bSvitok1+P((i-1)*16+189-16) ,(byte)5);
	 BMIn = MyWrite(BMIn,GAMES.WTNick[i]+" "  ,P(16),Color.RED   ,aSvitok1+P(190),0                  ,bSvitok1+P((i-1)*16+189-16) ,(byte)5);
         BMIn = MyWrite(BMIn,GAMES.WTScore[i]+" " ,P(16),Color.RED   ,0                  ,cSvitok1-P(160) ,bSvitok1+P((i-1)*16+189-16) ,(byte)6);
        }
   }   
       // Returning here skips the no-connect message below, which is drawn only when the top-ten
       // read fails.
       return BMIn;
    }  
    
           BMIn = MyWrite(BMIn,NOCONNECT0 ,P(16),Color.RED   ,0 ,Wi ,dSvitok1-P(88),(byte)1);
    
   } 

 return BMIn; //***************************************
}






  //***************************************************************************
   public    Bitmap DrawStat(Bitmap BMIn,byte State){

   Canvas c = new Canvas(BMIn);
   Paint paint = new Paint();
   paint.setAntiAlias(true);
   paint.setDither(true);
   paint.setFilterBitmap(true);
  //============================================
   //----------
   c.drawBitmap(BMBG, 0, 0,null);

    BMIn = GAMES.MyWrite3D(BMIn,"WORLD STATS",P(40),Color.RED,0 ,Wi ,P(55),(byte)4);
   c.drawBitmap(BMStat, null,new Rect(P(110),  P(20),P(110)+P(50),P(20)+P(50)),paint);

   if(State==1){
   c.drawBitmap(BMClock, null,new Rect(Wi/2-P(15),P(200),Wi/2+P(15),P(200)+P(30)),paint);
    }
   if(State==2){

           GAMES.ServerReadStat();
   if(GAMES.WTGood){
   
  BMIn = GAMES.MyWrite(BMIn,GetStr("L_Stat1_",W_L)  ,P(20),Color.YELLOW,P(80)              ,Wi       ,PV(125),(byte)5);
  BMIn = GAMES.MyWrite(BMIn,GetStr("L_Stat2_",W_L)  ,P(20),Color.YELLOW,P(80)              ,Wi       ,PV(155),(byte)5);
  BMIn = GAMES.MyWrite(BMIn,GetStr("L_Stat3_",W_L)  ,P(20),Color.rgb(0,255,0),P(80)        ,Wi       ,PV(185),(byte)5);
  BMIn = GAMES.MyWrite(BMIn,GetStr("L_Stat4_",W_L)  ,P(20),Color.rgb(0,255,0),P(80)        ,Wi       ,PV(215),(byte)5);
  BMIn = GAMES.MyWrite(BMIn,GetStr("L_Stat5_",W_L)+" Normal" ,P(20),Color.CYAN,P(80)        ,Wi       ,PV(245),(byte)5);
  BMIn = GAMES.MyWrite(BMIn,GetStr("L_Stat5_",W_L)+" Extra" ,P(20),Color.CYAN,P(80)        ,Wi       ,PV(275),(byte)5);
  BMIn = GAMES.MyWrite(BMIn,GetStr("L_Stat5_",W_L)+" Super" ,P(20),Color.CYAN,P(80)        ,Wi       ,PV(305),(byte)5);
  
  BMIn = GAMES.MyWrite(BMIn,GAMES.Stat1+"" ,P(20),Color.YELLOW,0               ,Wi-P(80)   ,PV(125),(byte)6);
  BMIn = GAMES.MyWrite(BMIn,GAMES.Stat2+"" ,P(20),Color.YELLOW,0               ,Wi-P(80)   ,PV(155),(byte)6);
  BMIn = GAMES.MyWrite(BMIn,GAMES.Stat3+"" ,P(20),Color.rgb(0,255,0),0          ,Wi-P(80)   ,PV(185),(byte)6);
  // Stat4 is passed as-is, with no +"" conversion, unlike the other values.
  BMIn = GAMES.MyWrite(BMIn,GAMES.Stat4    ,P(20),Color.rgb(0,255,0),0          ,Wi-P(80)   ,PV(215),(byte)6);
  BMIn = GAMES.MyWrite(BMIn,GAMES.Stat[1]+"" ,P(20),Color.CYAN,0               ,Wi-P(80)   ,PV(245),(byte)6);
  BMIn = GAMES.MyWrite(BMIn,GAMES.Stat[2]+"" ,P(20),Color.CYAN,0               ,Wi-P(80)   ,PV(275),(byte)6);
  BMIn = GAMES.MyWrite(BMIn,GAMES.Stat[3]+"" ,P(20),Color.CYAN,0               ,Wi-P(80)   ,PV(305),(byte)6);
  
 
 BMIn=DrawButton(BMIn,                                                                 
                  aBtnLike,bBtnLike,cBtnLike,dBtnLike,GetStr("L_Like_",W_L),"","","red",0,!OWasLike);
            }
 else BMIn = GAMES.MyWrite(BMIn,NOCONNECT0 ,P(20),Color.RED   ,0 ,Wi      ,PV(170),(byte)1);
    }
    
return BMIn;                                               

}



  //*************** ERROR ****************************************************

   public    Bitmap DrawError(Bitmap BMIn){
	  
    // The error button is 190 wide and is centred horizontally. Its position is kept in fields,
    // presumably so that touch handling can hit-test it.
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
   
   // These texts use fixed sizes and offsets, not P() scaling, unlike the other screens.
   BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("error1", "string", getPackageName())), 14, Color.YELLOW,0,Wi,30,(byte)1);  
   BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("error2", "string", getPackageName())), 14, Color.YELLOW,0,Wi,55,(byte)1); 
   BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("error3", "string", getPackageName())), 14, Color.YELLOW,0,Wi,80,(byte)1);
   
   BMIn=DrawButton(BMIn,                                                                 
                   xBtnEr,yBtnEr,xBtnEr+190,yBtnEr+29,"Ok","","","red",0,true);
 return BMIn;
 
  }




 //********************************************************************
  public byte NTo1(byte N) {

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

 /**
  * Position within the NTo1 group, counted from 1; e.g. N=10 is the third member of group 4
  * (8..11), so it gives 3. Values outside 1..19 give 1.
  */
 public byte NTo2(byte N) {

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
 }
}
