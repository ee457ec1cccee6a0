package ru.solberen.parquet;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	 
	 	EditText Edit1;
	 	EditText Edit2;
	 	EditText Edit3;
	 	EditText Edit4;
	 	EditText Edit5;
	 	EditText Edit6;
	 	
	 	TextView TextView1;  TextView TextView2;  TextView TextView3;  TextView TextView4;
	 	TextView TextView5;  TextView TextView6;  TextView TextViewA;
	 	
	 	TextView TextViewB;
	 	 	
	 	RadioGroup Radio;
	 	RadioButton Radio1, Radio2;
	 	
	 	CheckBox CheckBox1;
	 	
	 	
	 	Button button2, buttonA1, buttonA2, buttonA3, buttonA4;
	 		 	
	    GraphicsView myview2;
		byte Mode=1, ModeAcc=21, Ok12=1;
		
		byte W_L=0;
		
		 /**
		  * Toggles the account panel, using Ok12 to remember the current state: 1 means the next
		  * press shows the panel, 2 means it hides it. The views are looked up again on every
		  * call, so the fields always refer to the current content view.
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
		    		
		        	// With AcOpen 1 the profile fields are reset before they are copied into the
		        	// edit boxes, so they start empty. Nick and Pw are left as they are.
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
	        	// Any Sex value other than "M" selects the second radio button.
	        	if(GAMES.AcUser.Sex.equals("M")) { Radio1.setChecked(true); } else
        		{ Radio2.setChecked(true);	}
	        	// Uses the non-short-circuit & and |, so every operand is always evaluated. The
	        	// box is enabled only for an open account (AcOpen 2 or 3) when LicStat is at most
	        	// 1 or LicOnLine is set.
	        	CheckBox1.setEnabled((GAMES.AcOpen>=2)&( (GAMES.LicStat<=1) | (GAMES.LicOnLine) ));
	        	CheckBox1.setChecked(GAMES.AcOpen==3);
	        	// member count, "?" when it could not be read
	        	String St="";
            	// Any text UsersReadKolAc returns is replaced by "?" whenever GAMES.WTGood is
            	// false afterwards, so the returned string is shown only when that flag is set.
            	St=GAMES.UsersReadKolAc();
            	if(!GAMES.WTGood) St="?";
		        TextViewA .setText("Members: "+St);
		        
		        // Create is enabled only when AcOpen is 1. Save needs an open account that is not
		        // yet on disk, and Delete needs one that is on disk.
		        buttonA1.setEnabled(GAMES.AcOpen==1);
		        buttonA2.setEnabled(true);
		        buttonA3.setEnabled((GAMES.AcOpen>=2)&(GAMES.AcIsOnDisk==false));
		        buttonA4.setEnabled((GAMES.AcIsOnDisk));
	        	if(GAMES.AcOpen==1) { buttonA2.setText("Log In"); } else
	    		{ buttonA2.setText("Log Out");	}
	        	// An open account (AcOpen 2 or 3) makes the profile read-only. Clearing the key
	        	// listener stops typing even if the view gets focus again.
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
	        	// Edit6 holds the registration date and is locked in every state, including AcOpen
	        	// 1, so the date can never be typed in.
	        	Edit6.setEnabled(false);
	    	    Edit6.setCursorVisible(false);
	    	    Edit6.setKeyListener(null);
	    	    Edit6.setFocusableInTouchMode(false);	    	    
		        	        	
		        }	        
		        // The soft keyboard is hidden before the panel goes invisible, so it does not stay
		        // open over the next screen.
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
	    		// Ok12 flips between 1 and 2 on every press, so the same button alternately shows
	    		// and hides the account panel. The flip happens after both branches above, so only
	    		// one branch runs per press.
	    		if(Ok12==1) Ok12=2; else Ok12=1;	    					    						    			
	    		
	    		// After flipping back to 1 the panel has just been hidden, so the screen is
	    		// switched to myview2 with Mode 4.
	    		if(Ok12==1) {
		    			Mode=4;
		    			setContentView(myview2);
	    		}	    				    		
		    					    				    									
		    }
		
		 /**
		  * Leaves the account panel at once, whatever Ok12 was. It resets Ok12 to 1 so the next A1
		  * press shows the panel again, then switches to myview2 with Mode and ModeAcc both set to
		  * 22.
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
		  * Checks the form and, if every field passes, sends a new account through UsersCreateAc.
		  * Edit5, Edit6, TextViewB and button2 are not looked up here, so they must still hold the
		  * views set by an earlier A1 press.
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
		        
		    	// Each CheckSA result is compared with fixed levels: nick, password and e-mail
		    	// must return exactly 3, while city and country pass from 2 upward.
		    	B1=CheckSA(Edit1.getText().toString(), 1);
		    	B2=CheckSA(Edit4.getText().toString(), 2);
		    	B3=CheckSA(Edit2.getText().toString(), 3);
		    	B4=CheckSA(Edit3.getText().toString(), 4);
		    	B5=CheckSA(Edit5.getText().toString(), 5);	
		    	// Uses the non-short-circuit &, so all five results are always combined. Any
		    	// failing field blocks the whole request.
		    	Bo=(B1==3)&(B2>=2)&(B3==3)&(B4==3)&(B5>=2);
		    	TextViewB .setText(""); 
		    	if(Bo) {
		    	    // The registration date is taken from the device clock in dd.MM.yyyy form, for
		    	    // example 05.03.2024.
		    	    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
		    	    String Date1 = sdf.format(new Date());
			        GAMES.AcUser.DateR = Date1;
			        // The R01..R06 fields are given fixed starting values for a new account before
			        // it is sent.
			        GAMES.AcUser.R01 = "xxx";  GAMES.AcUser.R02 = "xxx";  GAMES.AcUser.R03 = "xxx";
			        GAMES.AcUser.R04 = 0;  GAMES.AcUser.R05 = 0;  GAMES.AcUser.R06 = 0;
			        GAMES.AcUser.Nick = Edit1.getText().toString(); GAMES.AcUser.Pw = Edit2.getText().toString();
			        GAMES.AcUser.EMail = Edit3.getText().toString(); GAMES.AcUser.City = Edit4.getText().toString();
			        GAMES.AcUser.Country1 = Edit5.getText().toString(); 
			        GAMES.AcUser.Country2 = GAMES.CountryToN(GAMES.AcUser.Country1);
			        // Sex defaults to "M" and becomes "W" whenever the first radio button is not
			        // checked.
			        GAMES.AcUser.Sex = "M";	if(!Radio1.isChecked()) GAMES.AcUser.Sex = "W";
	        		GAMES.UsersCreateAc(GAMES.AcUser);
            		
	        		// ResultPOST "0" means the account was created, "1" and "2" mean it was
	        		// refused. The message resource name ends in W_L, so it picks the text variant
	        		// for that language index.
	        		if(GAMES.ResultPOST.equals("0")) TextViewB .setText(
	        				getString( getResources().getIdentifier("L_AcCreateY_"+W_L, "string", getPackageName())) ) ;
	        		if(GAMES.ResultPOST.equals("1")) TextViewB .setText(
	        				getString( getResources().getIdentifier("L_AcEstNick_"+W_L, "string", getPackageName())) ) ;
	        		if(GAMES.ResultPOST.equals("2")) TextViewB .setText(
	        				getString( getResources().getIdentifier("L_AcCreateN_"+W_L, "string", getPackageName())) ) ;
	        		
	        		// Once created, the account state becomes 3 if the box is ticked and 2 if not.
	        		// A refusal returns the state to 1 and resets the date placeholder.
	        		if( GAMES.ResultPOST.equals("0") & (CheckBox1.isChecked()) ) GAMES.AcOpen=3;
	        		if( (GAMES.ResultPOST.equals("0")) & (!CheckBox1.isChecked()) ) GAMES.AcOpen=2;
	        		if( (GAMES.ResultPOST.equals("1"))|(GAMES.ResultPOST.equals("2")) ) GAMES.AcOpen=1;	        		
            		
	        		if( (GAMES.ResultPOST.equals("1"))|(GAMES.ResultPOST.equals("2")) ) GAMES.AcUser.DateR = "00.00.0000";
	        		
			        if(GAMES.ResultPOST.equals("0")) buttonA2.setText("Log Out");
	        		
			        // A created account becomes read-only in the same way as on opening the panel.
			        // Only Save and Log Out stay available.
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
		        // Each test overwrites TextViewB, so when several fields fail only the last
		        // matching message is shown. The checks run in the order country, city, e-mail,
		        // password, nick, which means the nick error wins.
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
	    
	}
