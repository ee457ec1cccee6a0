package ru.solberen.parquet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class MainActivity extends Activity {

	public class GraphicsView extends View {
		Bitmap GKvR, GKvO, GKvY, GKvG, GKvA, GKvN, GKvV,

		BMSellectR, BMSellectO, BMSellectY, BMSellectG, BMSellectA, BMSellectN, BMSellectV;	

		int KV;

		/**
		 * Draws one tetromino into BMIn and returns that same bitmap, changed in place rather than
		 * copied. tet picks the shape (1 I, 2 O, 3 J, 4 L, 5 T, 6 Z, 7 S), rotate picks the
		 * orientation (1 to 4), and color (1 to 7) picks both the tile bitmaps and the outline
		 * colour. offsetCol and offsetString are the pixel x and y of the top-left corner of the
		 * shape's bounding box. If tet is outside 1 to 7, or rotate does not match any branch,
		 * nothing is drawn and BMIn comes back unchanged.
		 */
		public Bitmap DrawTet(Bitmap BMIn,byte color, byte tet, byte rotate, int offsetCol, int offsetString,boolean DrawLine,boolean sellect){		
			// Every cell is a square cS pixels wide, so cell (col, row) of the shape has its
			// top-left corner at (offsetCol + cS*col, offsetString + cS*row). For example, with KV
			// = 40 and offsetCol = 10, the cell in column 2 starts at x = 90.
			final int cS = KV;

			//графика тетромино
			Paint p = new Paint();
			p.setAntiAlias(true);   // включаем сглаживание
			p.setDither(true);      // гладкий градиент			
			p.setFilterBitmap(true);		
			// The canvas writes straight into the caller's bitmap, so BMIn must be mutable and
			// large enough for the shape's bounding box at the given offsets, or the parts outside
			// are clipped.
			Canvas canvas = new Canvas(BMIn);

			//рисуем тетрамино из плиток
			Bitmap bitmapRight = null;
			// bitmapRight is the base tile drawn under every cell. bitmapLeft is the overlay drawn
			// on top of it only when sellect is true.
			Bitmap bitmapLeft = null;
			// Both bitmaps are set only for color 1 to 7. Any other value leaves them null, and
			// the tile calls below are then handed a null bitmap.
			if(color==1) {bitmapRight = GKvR;bitmapLeft = BMSellectR;}
			if(color==2) {bitmapRight = GKvO;bitmapLeft = BMSellectO;}
			if(color==3) {bitmapRight = GKvY;bitmapLeft = BMSellectY;}
			if(color==4) {bitmapRight = GKvG;bitmapLeft = BMSellectG;}
			if(color==5) {bitmapRight = GKvA;bitmapLeft = BMSellectA;}
			if(color==6) {bitmapRight = GKvN;bitmapLeft = BMSellectN;}
			if(color==7) {bitmapRight = GKvV;bitmapLeft = BMSellectV;}
			//изменяем цвет контура
			if(color==1)p.setColor(Color.argb(255, 255, 0, 0));     
			if(color==2)p.setColor(Color.argb(255, 100, 50, 0));
			if(color==3)p.setColor(Color.argb(255, 255, 255, 0));     
			if(color==4)p.setColor(Color.argb(255, 0, 255, 0));
			if(color==5)p.setColor(Color.argb(255, 0, 255, 255));     
			if(color==6)p.setColor(Color.argb(255, 0, 100, 255));
			if(color==7)p.setColor(Color.argb(255, 255, 0, 255));

			p.setStyle(Paint.Style.STROKE);
			// A stroke is centred on the path, so half its width falls outside the cells' bounding
			// box and half falls inside over the tiles.
			p.setStrokeWidth(P(4));

			//рисуем фигуры

			//I
			if( ((rotate==3)|(rotate==1)) & (tet==1) ){
				// Within each shape, the order is fixed: base tiles first, then the selection
				// overlay, then the outline. This keeps the overlay over the tiles and the border
				// on top of both. Reordering would hide one layer under another.
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*2)), (offsetString), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*3)), (offsetString), null);
				if (sellect){    	       		
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*2)), (offsetString), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*3)), (offsetString), null);
				}
				// A straight piece's outline is just its bounding box: 4 cells by 1 cell here, so
				// with cS = 40 the box is 160 by 40 pixels.
				if (DrawLine) 
					canvas.drawRect(offsetCol, offsetString, offsetCol+cS*4, offsetString+cS*1, p);
			};
			// Upright I: one column, four rows, with a bounding box 1 cell wide and 4 cells tall.
			if( ((rotate==4)|(rotate==2)) & (tet==1) ){
				canvas.drawBitmap(bitmapRight, (offsetCol), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol), (offsetString+(cS*2)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol), (offsetString+(cS*3)), null);
				if (sellect){    	       		
					canvas.drawBitmap(bitmapLeft, (offsetCol), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol), (offsetString+(cS*2)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol), (offsetString+(cS*3)), null);
				}
				if (DrawLine) 
					canvas.drawRect(offsetCol, offsetString, offsetCol+cS*1, offsetString+cS*4, p);
			};	           


			//O
			if( ((rotate>=1)) & (tet==2) ){
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				if (sellect){    	       		
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				}
				// The 2 by 2 square's outline coincides with its bounding box, so a single
				// rectangle is enough.
				if (DrawLine) 
					canvas.drawRect(offsetCol, offsetString, offsetCol+cS*2, offsetString+cS*2, p);
			};  


			//J
			if( ((rotate==1)) & (tet==3) ){
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);
				if (sellect){    	       		
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);
				}
				// For non-rectangular shapes, the outline is traced as a closed polygon along the
				// outer cell edges, each segment starting where the previous one ended and the
				// last one returning to the first point. Inner edges between cells are never
				// stroked. The corner coordinates are in cell units, so (3, 2) means x = offsetCol
				// + 3*cS and y = offsetString + 2*cS.
				if (DrawLine) {
					// Rotate 1 of tet 3: three cells across the top row and one cell under the
					// right end, in a 3 by 2 box. The outline has six corners.
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(2)),(offsetCol+cS*(2)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(2)),(offsetCol+cS*(2)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(1)),(offsetCol+cS*(0)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(1)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);				
				}
			};

			// Rotate 2 of tet 3: a vertical bar in column 1 with an extra cell to its left on the
			// bottom row, in a 2 by 3 box.
			if( ((rotate==2) ) & (tet==3) ){
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);		
				if (sellect){    	       		
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(0)), p);
				}
			};

			// Rotate 3 of tet 3: one cell at the top left above a full bottom row of three, in a 3
			// by 2 box.
			if( ((rotate==3) ) & (tet==3) ){
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);			
				if (sellect){    	       		
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(1)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(0)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(3)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(1)),(offsetCol+cS*(3)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);
				}
			};

			// Rotate 4 of tet 3: a vertical bar in column 0 with an extra cell to its right on the
			// top row, in a 2 by 3 box.
			if( ((rotate==4) ) & (tet==3) ){
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);
				if (sellect){    	       		
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);
				}
			};

			//L
			if( ((rotate==1)) & (tet==4) ){
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
				if (sellect){    	       		
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);
				}
			};

			// Rotate 2 of tet 4: one cell at the top left beside a vertical bar in column 1, in a
			// 2 by 3 box.
			if( ((rotate==2)) & (tet==4) ){
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);
				if (sellect){    	       		
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(3)),(offsetCol+cS*(1)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(3)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(0)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(1)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);
				}
			};	

			// Rotate 3 of tet 4: a full bottom row of three with one cell above the right end, in
			// a 3 by 2 box.
			if( ((rotate==3)) & (tet==4) ){
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
				if (sellect){    	       		
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(0)), p);
				}
			};	

			// Rotate 4 of tet 4: a vertical bar in column 0 with an extra cell to its right on the
			// bottom row, in a 2 by 3 box.
			if( ((rotate==4)) & (tet==4) ){			
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);
				if (sellect){    	       		
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(1)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(0)),(offsetCol+cS*(1)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(2)),(offsetCol+cS*(2)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(2)),(offsetCol+cS*(2)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);
				}
			};

			//T
			if( ((rotate==1)) & (tet==5) ){
				// Rotate 1 of tet 5: the stem cell at the top middle above a row of three, in a 3
				// by 2 box.
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);				
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);
				if (sellect){
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(1)),(offsetCol+cS*(3)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(1)),(offsetCol+cS*(3)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(0)), p);
				}
			};
			// Rotate 2 of tet 5: a vertical bar in column 0 with the stem pointing right from the
			// middle row.
			if( ((rotate==2)) & (tet==5) ){
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);				
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				if (sellect){
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(1)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(0)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);
				}
			};
			// Rotate 3 of tet 5: a row of three on top with the stem below the middle cell.
			if( ((rotate==3)) & (tet==5) ){
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);				
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				if (sellect){
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(0)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(1)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);
				}
			};
			// Rotate 4 of tet 5: a vertical bar in column 1 with the stem pointing left from the
			// middle row.
			if( ((rotate==4)) & (tet==5) ){
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);				
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);

				if (sellect){
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);				
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(3)),(offsetCol+cS*(1)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(3)),(offsetCol+cS*(1)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(0)), p);
				}
			};   

			//Z
			if( ((rotate==3)|(rotate==1)) & (tet==6) ){				
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);
				if (sellect){
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*2)), (offsetString+(cS*1)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(1)),(offsetCol+cS*(3)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(1)),(offsetCol+cS*(3)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(0)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(1)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);
				}
			};    

			// Even rotate values give the upright Z: column 1 holds rows 0 and 1, and column 0
			// holds rows 1 and 2, in a 2 by 3 box.
			if( ((rotate==4)|(rotate==2)) & (tet==6) ){				
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);
				if (sellect){
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*2)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(0)),(offsetCol+cS*(2)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(2)),(offsetCol+cS*(1)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(3)),(offsetCol+cS*(0)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(0)), p);
				}
			};

			//S
			if( ((rotate==3)|(rotate==1)) & (tet==7) ){				
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
				if (sellect){
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*2)), (offsetString+(cS*0)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(0)),(offsetCol+cS*(3)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(3)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(1)), (offsetString+cS*(0)), p);
				}
			};    

			// Even rotate values give the upright S: column 0 holds rows 0 and 1, and column 1
			// holds rows 1 and 2.
			if( ((rotate==4)|(rotate==2)) & (tet==7) ){				
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
				canvas.drawBitmap(bitmapRight, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);
				if (sellect){
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*0)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*0)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*1)), null);
					canvas.drawBitmap(bitmapLeft, (offsetCol+(cS*1)), (offsetString+(cS*2)), null);
				}
				if (DrawLine) {
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(0)),(offsetCol+cS*(1)), (offsetString+cS*(0)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(0)),(offsetCol+cS*(1)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(1)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(1)),(offsetCol+cS*(2)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(2)), (offsetString+cS*(3)),(offsetCol+cS*(1)), (offsetString+cS*(3)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(3)),(offsetCol+cS*(1)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(1)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(2)), p);
					canvas.drawLine((offsetCol+cS*(0)), (offsetString+cS*(2)),(offsetCol+cS*(0)), (offsetString+cS*(0)), p);
				}
			};
			// The same bitmap that was passed in is returned, so callers may either chain the
			// result or ignore it.
			return BMIn;
		}

	}
}
