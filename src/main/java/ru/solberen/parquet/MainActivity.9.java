package ru.solberen.parquet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class MainActivity extends Activity {
    byte W_L = 0;
    byte ModeX = 1;
    int Level;

    public class GraphicsView extends View {

        byte Secret;
        int Moves;
        int Lines;

        int aPole = 0;
        int bPole = 50;
        int LL;
        int KV;
        byte A0[][];
        byte BB[][];
        byte B0[][];
        byte CC[][];
        byte C0[][];
        byte Par[][];

        byte NColor;
        byte IMet;
        byte JMet;
        byte KMet;

        Bitmap BMPict;
        Bitmap BMRotate;
        Bitmap GBGR;
        Bitmap GBGO;
        Bitmap GBGY;
        Bitmap GBGG;
        Bitmap GBGA;
        Bitmap GBGN;
        Bitmap GBGV;
        Bitmap BMKrest;


        int aMode = 5;
        int bMode = 250;
        /**
         * This is computed once from the initial aMode of 5, giving 160. Changing aMode later does
         * not move cMode.
         */
        int cMode = aMode + 155;
        int aLevel = 5;
        int bLevel = 340;
        int cLevel = aLevel + 155;
        int aScore = 640;
        int bScore = 250;
        int cScore = aScore + 155;
        int aMoves = 640;
        int bMoves = 340;
        int cMoves = aMoves + 155;

        int aRotate = 360;
        int bRotate = 340;

        /**
         * Paints onto BMIn in layers: the board image, then the background colours from CC, then
         * the figures from B0, then crosses, then the rotate button, then the text panels. Each
         * layer covers the one before it.
         */
        public Bitmap DrawTable(Bitmap BMIn){

            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);//vkl antialaizing
            paint.setDither(true);
            paint.setFilterBitmap(true);
            paint.setTextSize(P(12));

            c.drawBitmap(BMPict, aPole+LL,bPole+LL, null);    //pole/doska

            //krasim pole snachala fonom, a potom uge figurami

            //krasim po masivu CC
            for (int i=1;i<=8;i++){
                for (int j=1;j<=10;j++){
                    // The pixel offset is (j-1)*KV across and (i-1)*KV down from the board origin.
                    // For example, with KV=40, cell (2,3) lands at 80,40 past aPole+LL,bPole+LL. A
                    // CC value outside 1..7 leaves the board image showing.
                    if (CC[i][j]==1) c.drawBitmap(GBGR,aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV,null);
                    if (CC[i][j]==2) c.drawBitmap(GBGO,aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV,null);
                    if (CC[i][j]==3) c.drawBitmap(GBGY,aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV,null);
                    if (CC[i][j]==4) c.drawBitmap(GBGG,aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV,null);
                    if (CC[i][j]==5) c.drawBitmap(GBGA,aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV,null);
                    if (CC[i][j]==6) c.drawBitmap(GBGN,aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV,null);
                    if (CC[i][j]==7) c.drawBitmap(GBGV,aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV,null);
                    // When Secret is 2, the non-zero BB values are printed over the cells.
                    if (Secret ==2){
                        if (BB[i][j]!=0) {
                            String str = ""+BB[i][j];
                            c.drawText(str, aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV+P(12), paint);
                        }
                    }
                }
            }

            //krasim figuri na pole
            for (int i=1;i<=8;i++){
                for (int j=1;j<=10;j++){
                    if (B0[i][j] !=0 ){
                        // The last argument marks the figure whose anchor is the selected cell
                        // (IMet,JMet).
                        BMIn =  DrawTet(BMIn,NColor,NTo1(B0[i][j]),NTo2(B0[i][j]),aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV,true,(IMet==i)&(JMet==j));
                    }
                }//forj
            }//fori

            //ставим крестик на занятые клетки, цвет которых не совпадает с фоном
            for (int i=1;i<=8;i++){
                for (int j=1;j<=10;j++){
                    // A cross marks a cell that is covered by a figure whose colour, C0, differs
                    // from the background colour CC at that cell.
                    if ((A0[i][j]!=0)&(C0[i][j]!=CC[i][j])){
                        c.drawBitmap(BMKrest,aPole+LL+(j-1)*KV,bPole+LL+(i-1)*KV,null);
                    }//if
                }//forj
            }//fori

            //knopka povorota, esli vybrannuyu figuru mozhno povernut'
            if (IMet != 0) {
                if (Rotate(IMet, JMet, KMet, false)) {
                    c.drawBitmap(BMRotate, aRotate, bRotate, null);
                }
            }

            BMIn = MyWrite(BMIn, GetStr("L_Mode_",W_L), P(18), Color.BLUE, aMode, cMode,bMode+P(42),(byte)4);
            if (ModeX == 1) BMIn = MyWrite3D(BMIn, GetStr("L_Mode1_",W_L), P(18), Color.RED, aMode, cMode,bMode+P(62),(byte)4);
            if (ModeX == 2) BMIn = MyWrite3D(BMIn, GetStr("L_Mode2_",W_L), P(18), Color.RED, aMode, cMode,bMode+P(62),(byte)4);
            if (ModeX == 3) BMIn = MyWrite3D(BMIn, GetStr("L_Mode3_",W_L), P(18), Color.RED, aMode, cMode,bMode+P(62),(byte)4);


            BMIn = MyWrite(BMIn, GetStr("L_Level_",W_L), P(18), Color.BLUE, aLevel, cLevel,bLevel+P(42),(byte)4);
            BMIn = MyWrite3D(BMIn, ""+(Level), P(18), Color.RED, aLevel, cLevel,bLevel+P(62),(byte)4);

            BMIn = MyWrite(BMIn, GetStr("L_Score_",W_L), P(18), Color.BLUE, aScore, cScore,bScore+P(42),(byte)4);
            BMIn = MyWrite3D(BMIn, ""+(Lines), P(18), Color.RED, aScore, cScore,bScore+P(62),(byte)4);

            BMIn = MyWrite(BMIn, GetStr("L_Moves_",W_L), P(18), Color.BLUE, aMoves, cMoves,bMoves+P(42),(byte)4);
            BMIn = MyWrite3D(BMIn, ""+(Moves), P(18), Color.RED, aMoves, cMoves,bMoves+P(62),(byte)4);

            return BMIn;

        }//Draw


        /**
         * Builds one puzzle from row N of Par. Each of the ten entries Par[N][1..10] names a
         * figure type: 1 is a 1x4 line, 2 a square, 3 and 4 G-shapes, 5 a T, 6 a Z and 7 an S. Any
         * other value places nothing and uses up no slot. After this runs, A0 holds the figure
         * number of each covered cell, B0 holds a shape code only at each figure's anchor cell,
         * and C0 holds N on every covered cell.
         */
        public void Generate(byte N) // N - nomer stroki v Par
        {
            // The first index is Level, so Level must lie in 0..5. The second index is the slot
            // number k, and only slots 1..10 exist. A row that places more than ten figures runs
            // past the end of these arrays.
            int x[][] = new int[6][11];
            int y[][] = new int[6][11];
            int k = 0;
            byte i1 = 0;
            byte j1 = 0;
            int q = 0;
            // The boards use indices 1..8 for rows and 1..10 for columns; index 0 is never drawn.
            // All three boards are cleared so that nothing from the previous puzzle is left
            // behind.
            for (int i = 1; i <= 8; i++)
            {
                for (int j = 1; j <= 10; j++)
                {
                    A0[i][j] = 0;
                    B0[i][j] = 0;
                    C0[i][j] = 0;
                }
            }
            // Each slot gives the row (x) and column (y) of a figure's anchor cell. Slots 1-4 sit
            // in rows 1, 3, 5 and 7 at column 1. Slots 5-8 sit in the same rows at column 4. Slots
            // 9-10 sit in rows 1 and 3 at column 7.
            x[Level][1] = 1; y[Level][1] = 1;
            x[Level][2] = 3; y[Level][2] = 1;
            x[Level][3] = 5; y[Level][3] = 1;
            x[Level][4] = 7; y[Level][4] = 1;
            //------------------
            x[Level][5] = 1; y[Level][5] = 4;
            x[Level][6] = 3; y[Level][6] = 4;
            x[Level][7] = 5; y[Level][7] = 4;
            x[Level][8] = 7; y[Level][8] = 4;
            //------------------
            x[Level][9] = 1; y[Level][9] = 7;
            x[Level][10] = 3; y[Level][10] = 7;
            k = 1;

            // All non-line figures are placed first, in Par order. The lines are placed
            // afterwards, so they always receive the highest slot numbers.
            for (int i = 1; i <= 10; i++)
            {
                if (Par[N][i] == 2)  //kvadraty
                {
                    A0[x[Level][k]][y[Level][k]] = (byte)k;
                    A0[x[Level][k] + 1][y[Level][k]] = (byte)k;
                    A0[x[Level][k]][y[Level][k] + 1] = (byte)k;
                    A0[x[Level][k] + 1][y[Level][k] + 1] = (byte)k;
                    // The shape codes are 1 for a line, 3 for a square, 4/6 and 8/10 for the two
                    // G-types, 12/14 for a T, 16 for a Z and 18 for an S. DrawTable turns each
                    // code into a drawing through NTo1 and NTo2.
                    B0[x[Level][k]][y[Level][k]] = (byte)3;
                    k++;
                }//if

                if (Par[N][i] == 3)  //G figury
                {
                    // Math.random() returns a value in [0,1), so this expression is always 1 or 2
                    // and picks between two orientations.
                    q = (int)(Math.random() * 2 + 1);
                    if (q == 1)
                    {
                        A0[x[Level][k]][y[Level][k]] = (byte)k;
                        A0[x[Level][k]][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k]][y[Level][k] + 2] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 2] = (byte)k;
                        B0[x[Level][k]][y[Level][k]] = (byte)4;
                        k++;
                    }
                    if (q == 2)
                    {
                        A0[x[Level][k]][y[Level][k]] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k]] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 2] = (byte)k;
                        B0[x[Level][k]][y[Level][k]] = (byte)6;
                        k++;
                    }
                }//if

                if (Par[N][i] == 4)
                {
                    q = (int)(Math.random() * 2 + 1);
                    if (q == 1)
                    {
                        A0[x[Level][k]][y[Level][k]] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k]] = (byte)k;
                        A0[x[Level][k]][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k]][y[Level][k] + 2] = (byte)k;
                        B0[x[Level][k]][y[Level][k]] = (byte)8;
                        k++;
                    }
                    if (q == 2)
                    {
                        A0[x[Level][k] + 1][y[Level][k]] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 2] = (byte)k;
                        A0[x[Level][k]][y[Level][k] + 2] = (byte)k;
                        B0[x[Level][k]][y[Level][k]] = (byte)10;
                        k++;
                    }//if
                }//if

                if (Par[N][i] == 5)  //T figury
                {
                    q = (int)(Math.random() * 2 + 1);
                    if (q == 1)
                    {
                        A0[x[Level][k]][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k]] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 2] = (byte)k;
                        B0[x[Level][k]][y[Level][k]] = (byte)12;
                        k++;
                    }
                    if (q == 2)
                    {
                        A0[x[Level][k]][y[Level][k]] = (byte)k;
                        A0[x[Level][k]][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k]][y[Level][k] + 2] = (byte)k;
                        B0[x[Level][k]][y[Level][k]] = (byte)14;
                        k++;
                    }//if
                }//if

                if (Par[N][i] == 6)  //Z figuri
                {
                    // Math.random()*1+1 always truncates to 1, so a Z always gets the same
                    // orientation.
                    q = (int)(Math.random() * 1 + 1);
                    if (q == 1)
                    {
                        A0[x[Level][k]][y[Level][k]] = (byte)k;
                        A0[x[Level][k]][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 2] = (byte)k;
                        B0[x[Level][k]][y[Level][k]] = (byte)16;
                        k++;
                    }
                }//if
                if (Par[N][i] == 7)    //S figuri
                {
                    q = (int)(Math.random() * 1 + 1);
                    if (q == 1)
                    {
                        A0[x[Level][k]][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k]] = (byte)k;
                        A0[x[Level][k] + 1][y[Level][k] + 1] = (byte)k;
                        A0[x[Level][k]][y[Level][k] + 2] = (byte)k;
                        B0[x[Level][k]][y[Level][k]] = (byte)18;
                        k++;
                    }
                }//if
            }//fori


            //linii 1x4
            for (int i = 1; i <= 10; i++)
            {
                if (Par[N][i] == 1)
                {
                    // A line in slots 5-8 is moved down one row. Starting from column 4, it covers
                    // columns 4..7.
                    if ((k <= 8) & (k >= 5)
                      ) i1 = (byte)(x[Level][k] + 1);
                    else i1 = (byte)(x[Level][k]);
                    j1 = (byte)(y[Level][k]);
                    // The figure number k is stored as a byte. Every cell of one figure shares the
                    // same number.
                    A0[i1][j1] = (byte)k;
                    A0[i1][j1 + 1] = (byte)k;
                    A0[i1][j1 + 2] = (byte)k;
                    A0[i1][j1 + 3] = (byte)k;
                    B0[i1][j1] = 1;
                    k++;
                }//if
            }//fori

            for (int i = 1; i <= 8; i++)
            {
                for (int j = 1; j <= 10; j++)
                {
                    // N serves as both the Par row and the colour the figures are expected to
                    // have. DrawTable compares this value with CC.
                    if (A0[i][j] != 0) C0[i][j] = N;
                }//forj
            }//fori
        }//Gen
    }//GV
}
