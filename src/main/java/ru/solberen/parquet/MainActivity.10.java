package ru.solberen.parquet;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

	public class GraphicsView extends View {
		// board cells: 0 - empty, otherwise the value of the shape occupying the cell
		byte[][] A0;
		
		// shape type anchored at a cell, 0 where no shape is anchored
		byte[][] B0;
		
		// colour state of the cells, 0 - empty
		byte[][] C0;
		
		byte NColor;
		
		// anchor cell and type of the tracked shape
		byte IMet;
		byte JMet;
		byte LMet;
		
		// rotates the shape anchored at (row, col); with reallyRotate false only tells whether it can rotate
		public boolean Rotate(byte row, byte col, byte color, boolean reallyRotate){
			// Only the type 3 branch assigns Result. Every other branch returns true directly, or
			// falls through so that false is returned.
			boolean Result=false;
			//test figure 1
			if (row>1 & B0[row][col]==1 & row<7){
				//checking 3 places if they are accessible
				if (A0[row-1][col+1]==0 & A0[row+1][col+1]==0 & A0[row+2][col+1]==0){
					//rotate it
					if (reallyRotate) {
						//deleting old shape
						A0[row][col+0]=0;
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
				// Type 2 is the upright form of type 1. It turns back flat onto row row+1, over
				// columns col-2..col+1, with the anchor moving to (row+1, col-2).
				if (A0[row+1][col-1]==0 & A0[row+1][col-2]==0 & A0[row+1][col+1]==0){
					//rotate it
					if (reallyRotate) {
						//deleting old shape
						A0[row+0][col]=0;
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
						C0[row+0][col+0]=0;
						A0[row+0][col+2]=0;
						C0[row+1][col+2]=0;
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
				// The 5 to 6 turn keeps the anchor at (row, col), because the new shape's top-left
				// cell is the same cell. Only the type stored in B0 changes.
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
			// Types 8 to 11 cycle through four orientations of one shape. Three cells move on each
			// step, and the anchor shifts so that it stays on the new top-left cell.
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
			// Types 12 to 15 move only one cell per turn: one cell is removed and one is added.
			// All other cells of the shape stay in place.
			if (row<7 & B0[row][col]==12){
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
						// Type 15 turns back to type 12 without moving the anchor.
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
			// Types 16 and 17 swap by moving two cells each way. Type 16's anchor moves up one
			// row, and type 17 keeps its anchor when turning back.
			if (row>1 & B0[row][col]==16){
				if (A0[row-1][col+1]==0 & A0[row+1][col+0]==0 & A0[row+1][col+0]==0){
					if (reallyRotate) {
						//rotate it
						//deleting old shape
						A0[row+1][col+1]=0;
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
			// Types 18 and 19 swap by moving two cells each way. Type 18's anchor moves up one
			// row, and type 19 keeps its anchor when turning back.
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
			return Result;
		}

		/**
		 * Returns true when color equals either color1 or color2. The byte color is widened to int
		 * for the color1 comparison, so a color1 value outside the byte range never matches.
		 */
		public boolean Eq(byte color, int color1, byte color2) {
			return (color==color2 | color==color1);
		}
	}
}
