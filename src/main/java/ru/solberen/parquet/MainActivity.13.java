package ru.solberen.parquet;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;

import ru.solberen.units.GAMES;
import ru.solberen.units.XXX0;

public class MainActivity extends Activity 
{
	int Level;
	boolean Nachalo1;
	private int S_DemoLi;
	private int S_Tada;
	private MediaPlayer mediaPlayer2;
	byte Mode = 1;
	String NewName = "";
	String Pw = "";
	byte ModeX = 1;

	public class GraphicsView extends View 
	{		
		public GraphicsView(Context context)
		{
			super(context);
			First=true;
			PleaseWait=true;
		}
		
		Bitmap BMClock;
		Bitmap BMDraw;
		int Lines;
		private Paint paint;
		
		//Лицензия
		byte N_G = 77;	//Индекс чтения лицензии
		byte V_G = 6;	//Версия
		String VGT="1.6SL";
		int L_G = 100;	//Язык
		String KeyNews = "NewsParquet2.5";
		    
		String LicKeyYYY="LicxXx1.6SYes";
		String LicKeyNNN="LicxXx1.6SDemo";
		String ShowAdvKeyL="ShowAdvxXx1.6S";
		boolean PleaseWait=true;
		boolean First;
		boolean FirstInMenu;
		boolean O_SoundW;
		boolean OWasRun;
		
		@Override
		protected void onDraw(Canvas canvas) 
		{	
			if (PleaseWait)
			{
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
			      GAMES.imei=GAMES.getDeviceName();
			      
			      GAMES.LicKeyY=LicKeyYYY;
			      GAMES.LicKeyN=LicKeyNNN;
			      
			      //Если открыто первый раз на этапе авторизации, то зачем будем 2 раза это делать 
			      if(First)
				  {
			    		GAMES.N_G = N_G;
			    		GAMES.V_G = V_G;
			    		GAMES.L_G = L_G;
			    		GAMES.VGT = VGT;					  
						  
			    		GAMES.X_G=77;
			    	  
			    		LoadChampions();
		      		GAMES.ReadLinkWT();
		      		GAMES.ReadLinkStat();
				  }
			      
			      if(First && !MainActivity.this.NewName.equals("Tester-One")){
			    	  if (OWasRun) {
				    	  GAMES.ServerWriteStat1(1, 0);
					  }else{
						  GAMES.ServerWriteStat1(1, 1);
					  }
			      }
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
			          

			       	   GAMES.UsersReadAc(GAMES.AcUser.Nick,GAMES.AcUser.Pw);
			       	   if(GAMES.ResultPOST.equals("0")){GAMES.AcOpen=2;}	//Просто авторизовался
			       	   
			           if (GAMES.ResultPOST.equals("0"))
			           {
			           		L =GAMES.UsersReadLics((N_G<=80));
			   				boolean F = GAMES.WTGood;
			   				
							if (L.length()>=80&F) 
							{
								GAMES.LicOnLine=L.substring(N_G-1,N_G).equals("Y");
							}
						
					}
			        }
		    	  
		    	  for (int q=1;q<=10;q++)
		    	  {
		    		 GAMES.AcTop10[q]=new GAMES.TDiDTop10();
		    	  }
			      
			      GAMES.KeyNews=KeyNews;
		    	  GAMES.ReadPay();
			      }
			      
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
			
			if(MainActivity.this.Mode>=22 & MainActivity.this.Mode<=26)
			{
				  BMDraw=DrawAccount(BMDraw,MainActivity.this.Mode);
				  canvas.drawBitmap(BMDraw,0, 0, null);
			}
			
			if(MainActivity.this.Mode!=15)
			{
			  BMDraw=DrawPage(BMDraw,MainActivity.this.Mode);
			  canvas.drawBitmap(BMDraw,0, 0, null);
			  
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
	}//GraphicsView	
}
