package ru.solberen.parquet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import ru.solberen.units.GAMES;
import ru.solberen.units.XXX0;

public class MainActivity extends Activity {

    byte Mode = 1;
    int Level;
    boolean Nachalo1;
    String NewName = "";
    byte KONEZ = 0;

    byte ModeX = 1;

    //Music
    private int S_Click2;
    private int S_Chpok;
    private int S_Tada;
    private MediaPlayer mediaPlayer;

    //WWW
    String COUNTRY0 = "Russia";
    String CITY0 = "Moscow";
    String NOCONNECT0 = "No Connect";

    byte W_L = 0;

    public class GraphicsView extends View {
        Bitmap BMBG;
        Bitmap BMBGAll;
        Bitmap BMCaption;
        Bitmap BMClock;
        Bitmap BMDraw;
        Bitmap BMEarth;
        Bitmap BMFirma;
        Bitmap BMFlag;
        Bitmap BMHelp;
        Bitmap BMIcon;
        Bitmap BMKeyL;
        Bitmap BMPole3;
        Bitmap BMSoundN;
        Bitmap BMSoundY;
        Bitmap BMStat;
        Bitmap BMThank;
        int Hi;
        int Lines;
        boolean Move;
        int Wi;

        // FLY************************************************

        int x_Fly1; // Текущие координаты полета
        int x_FlyFrom1; // Координаты вылета
        int x_FlyTo1; // Координаты приземления
        int y_Fly1; // Текущие координаты полета
        int y_FlyFrom1; // Координаты вылета
        int y_FlyTo1; // Координаты приземления

        String Version_G = "V 1.6SL";
        String[] L_Me = {"J. Doe", "Дж. Доу", "J. Doe", "J. Doe",
                "J. Doe", "J. Doe", "J. Doe", "J. Doe", "J. Doe", "J. Doe"};
        String L_Link12 = "www.author-site.example/progr/xxx.html";
        String L_Link22 = "www.studio-site.example/progr/xxx.php";
        byte N_Link = 1;
        int aSvitok1 = 10;
        int bSvitok1 = 10;
        int cSvitok1 = 790;
        int aAbCap = 175;
        int bAbCap = 140;
        int cAbCap = 625;
        int dAbCap = 215;
        int bAbVer = 222;
        int bAbDate = 255;
        int bAbMe = 292;
        int bAbLink1 = 330;
        int aAbFirma = 0;
        int bAbFirma = 0;
        int cAbFirma = 0;
        int dAbFirma = 0;
        int aAbIcon = 0;
        int bAbIcon = 0;
        int cAbIcon = 0;
        int dAbIcon = 0;
        int aHelp = 0;
        int bHelp = 0;
        int cHelp = 0;
        int dHelp = 0;
        int aThank = 0;
        int bThank = 0;
        int cThank = 0;
        int dThank = 0;
        int aStat = 0;
        int bStat = 0;
        int cStat = 0;
        int dStat = 0;
        int aKeyL = 0;
        int bKeyL = 0;
        int cKeyL = 0;
        int dKeyL = 0;
        int aFlag = 190;
        int bFlag = 150;
        int cFlag = aFlag + 90;
        int dFlag = bFlag + 180;
        int aSound = 470;
        int bSound = 165;
        int cSound = aSound + 160;
        int dSound = bSound + 160;
        float KKG = 1.0F;
        float KKV = 1.0F;

        // GAME *****************************************
        String[][] Cham;
        int[] Scores;
        int NewMesto;
        int KV;
        byte[][] AA;
        byte[][] A0;
        byte[][] BB;
        byte[][] B0;
        byte[][] CC;
        byte[][] C0;
        byte[][] Par;
        byte NColor;
        byte IMet;
        byte JMet;
        byte KMet;
        byte LMet;
        byte ITo;
        byte JTo;

        // WWW
        boolean ShowClock;

        int Moves;
        byte Konez;
        boolean WasTaDa;
        boolean Win;
        byte Pause;
        byte O_Speed;
        boolean O_SoundW;
        Bitmap BMPict;

        /**
         * Renders one screen into BMIn, chosen by N: 1 plain background, 2 the top-three table, 3
         * the game field, 4 the about page, 6 the result page, 7 the network read state, 8 the
         * options. Any other N returns BMIn as it came in. Callers must use the returned bitmap,
         * because several branches replace BMIn with the result of a helper.
         */
        public Bitmap DrawPage(Bitmap BMIn, byte N) {

            // Holds the decoded level picture only at the start of a game; every other branch
            // leaves it null.
            Bitmap BM = null;

            Paint paint = new Paint();
            Canvas c = new Canvas(BMIn);

            paint.setAntiAlias(true); // Сглаживание!
            paint.setDither(true); // Плавные цвета
            paint.setFilterBitmap(true);

            // Free-slot counters for Par, one per colour, indexed 1..7. Eleven entries leave room
            // for index 0 and for a counter that reaches 11 after ten pieces of one colour are
            // stored.
            byte[] ress = new byte[11];

            // The background screen waits 10 ms and requests a redraw, so it keeps repainting
            // while this screen is shown.
            if (N == 1) {
                c.drawBitmap(BMBG, 0, 0, null);
                try {
                    Thread.sleep((long) (1 * 10));
                } catch (InterruptedException e) {
                }
                invalidate();
                return BMIn;
            }

            if (N == 2) {

                // KONEZ 3 marks a finished game whose score has not yet been entered. The block
                // sets KONEZ to 4, so the table is updated and saved only once per game. Demo
                // games never enter the table.
                if ((KONEZ == 3) & !GAMES.Demo) {
                    // Вычисляем место
                    NewMesto = 0;
                    if ((Lines >= Scores[1]) & (NewMesto == 0)) {
                        NewMesto = 1;
                    }
                    if ((Lines >= Scores[2]) & (Lines < Scores[1])
                            & (NewMesto == 0)) {
                        NewMesto = 2;
                    }
                    if ((Lines >= Scores[3]) & (Lines < Scores[2])
                            & (NewMesto == 0)) {
                        NewMesto = 3;
                    }

                    // Запись чемпионов
                    if (NewMesto == 1) {
                        Cham[3][1] = Cham[2][1];
                        Cham[3][2] = Cham[2][2];
                        Scores[3] = Scores[2];
                        Cham[2][1] = Cham[1][1];
                        Cham[2][2] = Cham[1][2];
                        Scores[2] = Scores[1];
                        Cham[1][1] = NewName;
                        Cham[1][2] = new StringBuilder().append(Lines)
                                .toString();
                        Scores[1] = Lines;
                    }
                    if (NewMesto == 2) {
                        Cham[3][1] = Cham[2][1];
                        Cham[3][2] = Cham[2][2];
                        Scores[3] = Scores[2];
                        Cham[2][1] = NewName;
                        Cham[2][2] = new StringBuilder().append(Lines)
                                .toString();
                        Scores[2] = Lines;
                    }
                    if (NewMesto == 3) {
                        Cham[3][1] = NewName;
                        Cham[3][2] = new StringBuilder().append(Lines)
                                .toString();
                        Scores[3] = Lines;
                    }
                    SaveChampions();
                    KONEZ = 4;
                }

                // Рисуем фон
                c.drawBitmap(BMBG, 0, 0, null);

                // Рисуем свиток
                c.drawBitmap(BMPole3, aSvitok1, bSvitok1, null);

                // Рисуем Таблицу чемпионов
                BMIn = MyWrite3D(
                        BMIn,
                        GetStr("L_Top3_", W_L),
                        P(40),
                        Color.BLUE,
                        0,
                        Wi,
                        KKTops(190, 40), (byte) 4);

                // TOP3
                for (byte i = 1; i <= 3; i++) {
                    BMIn = MyWrite3D(BMIn, Cham[i][1],
                            P(30),
                            Color.RED,
                            aSvitok1 + P(120),
                            0,
                            KKTops(i * 40 + 195, 30), (byte) 5);
                    BMIn = MyWrite3D(BMIn, Cham[i][2],
                            P(30),
                            Color.RED,
                            0,
                            cSvitok1 - P(120),
                            KKTops(i * 40 + 195, 30), (byte) 6);
                }
            }

            if (N == 3) {
                c.drawBitmap(BMBGAll, 0, 0, null);

                // One-shot flag. A single frame shows the field with a clock on top and then
                // returns, so the clock is visible before the next frame does its work. The next
                // frame skips this block.
                if (ShowClock) {
                    ShowClock = false;
                    BMIn = DrawTable(BMIn);

                    c.drawBitmap(
                            BMPole3,
                            null,
                            new Rect(Wi / 2 - P(120),
                                    Hi / 2 - P(66),
                                    Wi / 2 + P(120),
                                    Hi / 2 + P(66)), paint);

                    c.drawBitmap(BMClock, Wi / 2 - 24,
                            Hi / 2 - 24 + 10, null);

                    invalidate();
                    return BMIn;
                }


                // Начало игры ----------------------------------------
                if (Nachalo1) {
                    Nachalo1 = false;
                    Move = false;
                    WasTaDa = false;

                    if (Level == 1) {
                        Moves = 0;
                        // Lines is the score. It starts at 10000 and each placed piece takes off
                        // 1, down to 0 and no lower.
                        Lines = 10000;
                        Win = false;
                    }
                    IMet = 0;
                    JMet = 0;

                    NColor = 1;
                    KMet = 0;
                    LMet = 0;
                    Pause = 0;

                    byte x = 0;
                    byte y = 0;

                    byte i = 1;
                    byte j = 1;
                    byte k = 0;
                    byte NN = 0;
                    boolean Q = false;
                    boolean B1 = false;

                    // Случайная раскладка 20 фигур по полю 8x10
                    while (!B1) {
                        for (x = 1; x <= 8; x++) {
                            for (y = 1; y <= 10; y++) {
                                AA[x][y] = 0;
                                BB[x][y] = 0;
                            }
                        }
                        x = 1;
                        y = 1;
                        // Pieces are placed in number order. Each one is anchored at the first
                        // free cell, scanning x first and then y.
                        for (k = 1; k <= 20; k++) {
                            B1 = false;
                            // Up to 60 random shape picks per piece. If none fits, B1 stays false
                            // and breaks out, which forces a full restart of the field.
                            for (i = 1; i <= 60; i++) {

                                // Picks a shape number from 1 to 19 inclusive.
                                NN = (byte) ((Math.random() * (19 - 1 + 1)) + 1);
                                // Each shape test checks the bounds before the cells, so every
                                // offset stays inside 1..8 for x and 1..10 for y. Shape 1 is four
                                // cells down the column, so it needs y <= 7. Shape 2 is four cells
                                // along the row, so it needs x <= 5.
                                if ((y <= 7) & (NN == 1)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x][y + 1] == 0)
                                            & (AA[x][y + 2] == 0)
                                            & (AA[x][y + 3] == 0)) {
                                        AA[x][y] = k;
                                        AA[x][y + 1] = k;
                                        AA[x][y + 2] = k;
                                        AA[x][y + 3] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((x <= 5) & (NN == 2)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x + 2][y] == 0)
                                            & (AA[x + 3][y] == 0)) {
                                        AA[x][y] = k;
                                        AA[x + 1][y] = k;
                                        AA[x + 2][y] = k;
                                        AA[x + 3][y] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                // Shape 3 is a 2x2 block.
                                if ((y <= 9) & (NN == 3) & (x <= 7)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x][y + 1] == 0)
                                            & (AA[x + 1][y + 1] == 0)) {
                                        AA[x][y] = k;
                                        AA[x + 1][y] = k;
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y + 1] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 8) & (NN == 4) & (x <= 7)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x][y + 1] == 0)
                                            & (AA[x][y + 2] == 0)
                                            & (AA[x + 1][y + 2] == 0)) {
                                        AA[x][y] = k;
                                        AA[x][y + 1] = k;
                                        AA[x][y + 2] = k;
                                        AA[x + 1][y + 2] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }
                                // Some shapes leave the anchor cell itself empty and fill cells
                                // above or beside it, such as shapes 5, 10, 12, 15, 17 and 18.
                                // Their tests check only the four cells they fill.
                                if ((y <= 9) & (NN == 5) & (x <= 6)) {
                                    if ((AA[x][y + 1] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 2][y + 1] == 0)
                                            & (AA[x + 2][y] == 0)) {
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 2][y + 1] = k;
                                        AA[x + 2][y] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 8) & (NN == 6) & (x <= 7)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 1][y + 2] == 0)) {
                                        AA[x][y] = k;
                                        AA[x + 1][y] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 1][y + 2] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 9) & (NN == 7) & (x <= 6)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x][y + 1] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x + 2][y] == 0)) {
                                        AA[x][y] = k;
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y] = k;
                                        AA[x + 2][y] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 8) & (NN == 8) & (x <= 7)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x][y + 1] == 0)
                                            & (AA[x][y + 2] == 0)) {
                                        AA[x][y] = k;
                                        AA[x + 1][y] = k;
                                        AA[x][y + 1] = k;
                                        AA[x][y + 2] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 9) & (NN == 9) & (x <= 6)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x][y + 1] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 2][y + 1] == 0)) {
                                        AA[x][y] = k;
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 2][y + 1] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 8) & (NN == 10) & (x <= 7)) {
                                    if ((AA[x + 1][y] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 1][y + 2] == 0)
                                            & (AA[x][y + 2] == 0)) {
                                        AA[x + 1][y] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 1][y + 2] = k;
                                        AA[x][y + 2] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 9) & (NN == 11) & (x <= 6)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x + 2][y] == 0)
                                            & (AA[x + 2][y + 1] == 0)) {
                                        AA[x][y] = k;
                                        AA[x + 1][y] = k;
                                        AA[x + 2][y] = k;
                                        AA[x + 2][y + 1] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }
                                if ((y <= 8) & (NN == 12) & (x <= 7)) {
                                    if ((AA[x][y + 1] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 1][y + 2] == 0)) {
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 1][y + 2] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }
                                if ((y <= 9) & (NN == 13) & (x <= 6)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 2][y] == 0)) {
                                        AA[x][y] = k;
                                        AA[x + 1][y] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 2][y] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }
                                if ((y <= 8) & (NN == 14) & (x <= 7)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x][y + 1] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x][y + 2] == 0)) {
                                        AA[x][y] = k;
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x][y + 2] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 9) & (NN == 15) & (x <= 6)) {
                                    if ((AA[x + 1][y] == 0)
                                            & (AA[x][y + 1] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 2][y + 1] == 0)) {
                                        AA[x + 1][y] = k;
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 2][y + 1] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 8) & (NN == 16) & (x <= 7)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x][y + 1] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 1][y + 2] == 0)) {
                                        AA[x][y] = k;
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 1][y + 2] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 9) & (NN == 17) & (x <= 6)) {
                                    if ((AA[x][y + 1] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 2][y] == 0)) {
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 2][y] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 8) & (NN == 18) & (x <= 7)) {
                                    if ((AA[x][y + 1] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x][y + 2] == 0)) {
                                        AA[x][y + 1] = k;
                                        AA[x + 1][y] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x][y + 2] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                                if ((y <= 9) & (NN == 19) & (x <= 6)) {
                                    if ((AA[x][y] == 0)
                                            & (AA[x + 1][y] == 0)
                                            & (AA[x + 1][y + 1] == 0)
                                            & (AA[x + 2][y + 1] == 0)) {
                                        AA[x][y] = k;
                                        AA[x + 1][y] = k;
                                        AA[x + 1][y + 1] = k;
                                        AA[x + 2][y + 1] = k;
                                        BB[x][y] = NN;
                                        B1 = true;
                                        break;
                                    }
                                }

                            }
                            if (!B1)
                                break;
                            // Ищем первую свободную клетку
                            Q = false;
                            // Finds the next anchor: the first cell with AA equal to 0, scanning
                            // column by column. Q stops both loops at the first hit. If the field
                            // is full, x and y keep their last values.
                            for (i = 1; i <= 8; i++) {
                                for (j = 1; j <= 10; j++) {
                                    if (AA[i][j] == 0) {
                                        x = i;
                                        y = j;
                                        Q = true;
                                        break;
                                    }
                                }
                                if (Q)
                                    break;
                            }
                        }

                    }

                    // Gives each piece a colour by its number, in runs of consecutive numbers.
                    // Level 1 uses 6 colours: groups of 3 pieces, with the last group of 5 (pieces
                    // 16..20). Level 2 uses 5 colours of 4 pieces. Level 3 uses 4 colours of 5
                    // pieces. Level 4 uses 3 colours of 6, 7 and 7 pieces. Level 5 uses 2 colours
                    // of 10 pieces. CC is the colour of every cell, and 0 means none. The checks
                    // below treat a colour with no cells left as collected.
                    for (x = 1; x <= 8; x++) {
                        for (y = 1; y <= 10; y++) {
                            // Для первого уровня
                            if (Level == 1) {
                                if ((AA[x][y] >= 1) & (AA[x][y] <= 3)) {
                                    CC[x][y] = 1;
                                }
                                if ((AA[x][y] >= 4) & (AA[x][y] <= 6)) {
                                    CC[x][y] = 2;
                                }
                                if ((AA[x][y] >= 7) & (AA[x][y] <= 9)) {
                                    CC[x][y] = 3;
                                }
                                if ((AA[x][y] >= 10) & (AA[x][y] <= 12)) {
                                    CC[x][y] = 4;
                                }
                                if ((AA[x][y] >= 13) & (AA[x][y] <= 15)) {
                                    CC[x][y] = 5;
                                }
                                if ((AA[x][y] >= 16) & (AA[x][y] <= 20)) {
                                    CC[x][y] = 6;
                                }

                            }

                            // Для второго уровня
                            if (Level == 2) {
                                if ((AA[x][y] >= 1) & (AA[x][y] <= 4)) {
                                    CC[x][y] = 1;
                                }
                                if ((AA[x][y] >= 5) & (AA[x][y] <= 8)) {
                                    CC[x][y] = 2;
                                }
                                if ((AA[x][y] >= 9) & (AA[x][y] <= 12)) {
                                    CC[x][y] = 3;
                                }
                                if ((AA[x][y] >= 13) & (AA[x][y] <= 16)) {
                                    CC[x][y] = 4;
                                }
                                if ((AA[x][y] >= 17) & (AA[x][y] <= 20)) {
                                    CC[x][y] = 5;
                                }
                            }

                            // Для третьего уровня
                            if (Level == 3) {
                                if ((AA[x][y] >= 1) & (AA[x][y] <= 5)) {
                                    CC[x][y] = 1;
                                }
                                if ((AA[x][y] >= 6) & (AA[x][y] <= 10)) {
                                    CC[x][y] = 2;
                                }
                                if ((AA[x][y] >= 11) & (AA[x][y] <= 15)) {
                                    CC[x][y] = 3;
                                }
                                if ((AA[x][y] >= 16) & (AA[x][y] <= 20)) {
                                    CC[x][y] = 4;
                                }
                            }

                            // Для четвертого уровня
                            if (Level == 4) {
                                if ((AA[x][y] >= 1) & (AA[x][y] <= 6)) {
                                    CC[x][y] = 1;
                                }
                                if ((AA[x][y] >= 7) & (AA[x][y] <= 13)) {
                                    CC[x][y] = 2;
                                }
                                if ((AA[x][y] >= 14) & (AA[x][y] <= 20)) {
                                    CC[x][y] = 3;
                                }
                            }

                            // Для пятого уровня
                            if (Level == 5) {
                                if ((AA[x][y] >= 1) & (AA[x][y] <= 10)) {
                                    CC[x][y] = 1;
                                }
                                if ((AA[x][y] >= 11) & (AA[x][y] <= 20)) {
                                    CC[x][y] = 2;
                                }
                            }

                        }
                    }

                    // Each colour's list in Par starts at slot 1.
                    for (i = 1; i <= 7; i++) {
                        ress[i] = 1;
                    }
                    // Par is cleared only for colours 1..7. No level uses more than 6.
                    for (x = 1; x <= 7; x++) {
                        for (y = 1; y <= 10; y++) {
                            Par[x][y] = 0;
                        }
                    }
                    // For each colour, Par lists the shape families of its pieces, one entry per
                    // piece, in the order the scan meets each anchor. Families: 1 for shapes 1-2,
                    // 2 for shape 3, 3 for shapes 4-7, 4 for shapes 8-11, 5 for shapes 12-15, 6
                    // for shapes 16-17, and 7 for shapes 18-19. With level 5 a colour has 10
                    // pieces, so its counter goes up to 11.
                    for (x = 1; x <= 8; x++) {
                        for (y = 1; y <= 10; y++) {
                            if ((BB[x][y] == 1)
                                    | (BB[x][y] == 2)) {
                                Par[CC[x][y]][ress[CC[x][y]]] = 1;
                                ress[CC[x][y]]++;
                            }

                            if (BB[x][y] == 3) {
                                Par[CC[x][y]][ress[CC[x][y]]] = 2;
                                ress[CC[x][y]]++;
                            }

                            if ((BB[x][y] == 4)
                                    | (BB[x][y] == 5)
                                    | (BB[x][y] == 6)
                                    | (BB[x][y] == 7)) {
                                Par[CC[x][y]][ress[CC[x][y]]] = 3;
                                ress[CC[x][y]]++;
                            }

                            if ((BB[x][y] == 8)
                                    | (BB[x][y] == 9)
                                    | (BB[x][y] == 10)
                                    | (BB[x][y] == 11)) {
                                Par[CC[x][y]][ress[CC[x][y]]] = 4;
                                ress[CC[x][y]]++;
                            }

                            if ((BB[x][y] == 12)
                                    | (BB[x][y] == 13)
                                    | (BB[x][y] == 14)
                                    | (BB[x][y] == 15)) {
                                Par[CC[x][y]][ress[CC[x][y]]] = 5;
                                ress[CC[x][y]]++;
                            }

                            if ((BB[x][y] == 16)
                                    | (BB[x][y] == 17)) {
                                Par[CC[x][y]][ress[CC[x][y]]] = 6;
                                ress[CC[x][y]]++;
                            }

                            if ((BB[x][y] == 18)
                                    | (BB[x][y] == 19)) {
                                Par[CC[x][y]][ress[CC[x][y]]] = 7;
                                ress[CC[x][y]]++;
                            }

                        }
                    }

                    // Generate runs after Par is complete, because it works from the first
                    // colour's list.
                    Generate(NColor);

                    Move = false;
                    Pause = 0;
                    Konez = 0;
                    KONEZ = 0;

                    // The level picture is chosen by the ModeX and Level pair. Fifteen pictures
                    // cover ModeX 1..3 and Level 1..5.
                    if ((ModeX == 1) & (Level == 1)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic11);
                    }
                    if ((ModeX == 1) & (Level == 2)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic12);
                    }
                    if ((ModeX == 1) & (Level == 3)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic13);
                    }
                    if ((ModeX == 1) & (Level == 4)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic14);
                    }
                    if ((ModeX == 1) & (Level == 5)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic15);
                    }

                    if ((ModeX == 2) & (Level == 1)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic21);
                    }
                    if ((ModeX == 2) & (Level == 2)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic22);
                    }
                    if ((ModeX == 2) & (Level == 3)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic23);
                    }
                    if ((ModeX == 2) & (Level == 4)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic24);
                    }
                    if ((ModeX == 2) & (Level == 5)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic25);
                    }

                    if ((ModeX == 3) & (Level == 1)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic31);
                    }
                    if ((ModeX == 3) & (Level == 2)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic32);
                    }
                    if ((ModeX == 3) & (Level == 3)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic33);
                    }
                    if ((ModeX == 3) & (Level == 4)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic34);
                    }
                    if ((ModeX == 3) & (Level == 5)) {
                        BM = BitmapFactory.decodeResource(getResources(),
                                R.drawable.pic35);
                    }
                    // The picture is scaled into BMPict at 10 x 8 cells of KV pixels each, so
                    // BMPict must be at least KV*10 by KV*8. The decoded source is recycled at
                    // once, since only the scaled copy is kept.
                    c = new Canvas(BMPict);
                    c.drawBitmap(BM, null, new Rect(0, 0, KV * 10,
                            KV * 8), paint);
                    BM.recycle();

                    DrawTable(BMIn);

                    return BMIn;
                } // if -- Начало игры

                // Flight animation of the current piece from (x_FlyFrom1, y_FlyFrom1) to
                // (x_FlyTo1, y_FlyTo1). Each frame moves several 1-pixel steps, then redraws.
                if (Move) {
                    // Steps per frame are (O_Speed - 1) * 10 + 1. For example, O_Speed 1 gives 1
                    // step and O_Speed 3 gives 21 steps. The loop stops early on arrival, so the
                    // piece never overshoots.
                    for (byte i = 1; i <= ((O_Speed - 1)) * 10 + 1; i++) {

                        // Steps along the longer axis and computes the other coordinate by linear
                        // interpolation with integer division. For example, from (0,0) to (10,4),
                        // after 5 steps y = 4 * 5 / 10 = 2. The chosen branch keeps the divisor
                        // non-zero, except when start equals target, which the arrival check
                        // catches first.
                        if ((Math.abs(x_FlyTo1 - x_FlyFrom1) >= Math.abs(y_FlyTo1
                                - y_FlyFrom1))
                                & (x_FlyTo1 >= x_FlyFrom1)) {
                            x_Fly1 = x_Fly1 + 1;
                            y_Fly1 = y_FlyFrom1 + (y_FlyTo1 - y_FlyFrom1)
                                    * (x_Fly1 - x_FlyFrom1) / (x_FlyTo1 - x_FlyFrom1);
                        }
                        if ((Math.abs(x_FlyTo1 - x_FlyFrom1) >= Math.abs(y_FlyTo1
                                - y_FlyFrom1))
                                & (x_FlyTo1 < x_FlyFrom1)) {
                            x_Fly1 = x_Fly1 - 1;
                            y_Fly1 = y_FlyFrom1 + (y_FlyTo1 - y_FlyFrom1)
                                    * (x_Fly1 - x_FlyFrom1) / (x_FlyTo1 - x_FlyFrom1);
                        }

                        if ((Math.abs(x_FlyTo1 - x_FlyFrom1) < Math.abs(y_FlyTo1
                                - y_FlyFrom1))
                                & (y_FlyTo1 >= y_FlyFrom1)) {
                            y_Fly1 = y_Fly1 + 1;
                            x_Fly1 = x_FlyFrom1 + (x_FlyTo1 - x_FlyFrom1)
                                    * (y_Fly1 - y_FlyFrom1) / (y_FlyTo1 - y_FlyFrom1);
                        }
                        if ((Math.abs(x_FlyTo1 - x_FlyFrom1) < Math.abs(y_FlyTo1
                                - y_FlyFrom1))
                                & (y_FlyTo1 < y_FlyFrom1)) {
                            y_Fly1 = y_Fly1 - 1;
                            x_Fly1 = x_FlyFrom1 + (x_FlyTo1 - x_FlyFrom1)
                                    * (y_Fly1 - y_FlyFrom1) / (y_FlyTo1 - y_FlyFrom1);
                        }

                        if ((x_Fly1 == x_FlyTo1) & (y_Fly1 == y_FlyTo1)) {
                            break;
                        }
                    }

                    // Очистка поля
                    BMIn = DrawTable(BMIn);

                    // Рисуем тетрамино
                    BMIn = DrawTet(BMIn, NColor, NTo1(LMet),
                            NTo2(LMet), x_Fly1, y_Fly1, true, true);

                    // Not yet arrived: waits 3 ms and asks for another frame. Nothing is fixed on
                    // the field until the piece lands.
                    if (!((x_Fly1 == x_FlyTo1) & (y_Fly1 == y_FlyTo1))) {
                        try

                        {
                            Thread.sleep((long) (3));
                        } catch (

                                InterruptedException e)

                        {
                        }
                        invalidate();
                        return BMIn;
                    }

                    // Landing runs once, because Move is cleared here.
                    if ((x_Fly1 == x_FlyTo1) & (y_Fly1 == y_FlyTo1)) {
                        Move = false;
                        Zv_Sound(S_Click2);
                        Moves = Moves + 1;

                        if (Lines > 0) {
                            Lines = Lines - 1;
                        }

                        // Фиксация фигуры на поле
                        byte i = ITo;
                        byte j = JTo;

                        if (LMet == 1) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (0)][j + (2)] = KMet;
                            A0[i + (0)][j + (3)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (0)][j + (2)] = NColor;
                            C0[i + (0)][j + (3)] = NColor;
                        }

                        if (LMet == 2) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (2)][j + (0)] = KMet;
                            A0[i + (3)][j + (0)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (2)][j + (0)] = NColor;
                            C0[i + (3)][j + (0)] = NColor;
                        }

                        if (LMet == 3) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                        }

                        if (LMet == 4) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (0)][j + (2)] = KMet;
                            A0[i + (1)][j + (2)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (0)][j + (2)] = NColor;
                            C0[i + (1)][j + (2)] = NColor;
                        }

                        if (LMet == 5) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (2)][j + (1)] = KMet;
                            A0[i + (2)][j + (0)] = KMet;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (2)][j + (1)] = NColor;
                            C0[i + (2)][j + (0)] = NColor;
                        }

                        if (LMet == 6) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (1)][j + (2)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (1)][j + (2)] = NColor;
                        }

                        if (LMet == 7) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (2)][j + (0)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (2)][j + (0)] = NColor;

                        }

                        if (LMet == 8) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (0)][j + (2)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (0)][j + (2)] = NColor;
                        }

                        if (LMet == 9) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (2)][j + (1)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (2)][j + (1)] = NColor;
                        }

                        if (LMet == 10) {
                            B0[i][j] = LMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (1)][j + (2)] = KMet;
                            A0[i + (0)][j + (2)] = KMet;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (1)][j + (2)] = NColor;
                            C0[i + (0)][j + (2)] = NColor;
                        }

                        if (LMet == 11) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (2)][j + (0)] = KMet;
                            A0[i + (2)][j + (1)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (2)][j + (0)] = NColor;
                            C0[i + (2)][j + (1)] = NColor;
                        }

                        if (LMet == 12) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (1)][j + (2)] = KMet;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (1)][j + (2)] = NColor;
                        }

                        if (LMet == 13) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (2)][j + (0)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (2)][j + (0)] = NColor;
                        }

                        if (LMet == 14) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (0)][j + (2)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (0)][j + (2)] = NColor;
                        }

                        if (LMet == 15) {
                            B0[i][j] = LMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (2)][j + (1)] = KMet;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (2)][j + (1)] = NColor;
                        }

                        if (LMet == 16) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (1)][j + (2)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (1)][j + (2)] = NColor;
                        }

                        if (LMet == 17) {
                            B0[i][j] = LMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (2)][j + (0)] = KMet;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (2)][j + (0)] = NColor;
                        }

                        if (LMet == 18) {
                            B0[i][j] = LMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (0)][j + (1)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (0)][j + (2)] = KMet;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (0)][j + (1)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (0)][j + (2)] = NColor;
                        }

                        if (LMet == 19) {
                            B0[i][j] = LMet;
                            A0[i + (0)][j + (0)] = KMet;
                            A0[i + (1)][j + (0)] = KMet;
                            A0[i + (1)][j + (1)] = KMet;
                            A0[i + (2)][j + (1)] = KMet;
                            C0[i + (0)][j + (0)] = NColor;
                            C0[i + (1)][j + (0)] = NColor;
                            C0[i + (1)][j + (1)] = NColor;
                            C0[i + (2)][j + (1)] = NColor;
                        }

                        // The landing cell becomes the current position for the next move.
                        IMet = ITo;
                        JMet = JTo;

                    } // — if ((x_Fly1 == x_FlyTo1) & (y_Fly1 == y_FlyTo1)

                    // The landing frame ends here, so the colour check below runs on the next
                    // frame with the piece already fixed.
                    if ((x_Fly1 == x_FlyTo1) & (y_Fly1 == y_FlyTo1)) {
                        invalidate();
                        return BMIn;
                    }

                }

                // Концовочка Проверка чемпиона
                if (Konez >= 1) {
                    BMIn = DrawTable(BMIn);
                    if (!Win) {
                        // Stat is cleared first, then only the entry for the current ModeX is set
                        // to 1 before it is sent.
                        GAMES.NullStat();
                        if (ModeX == 1) {
                            GAMES.Stat[1] = 1;
                        }
                        if (ModeX == 2) {
                            GAMES.Stat[2] = 1;
                        }
                        if (ModeX == 3) {
                            GAMES.Stat[3] = 1;
                        }
                        GAMES.ServerWriteStat3(GAMES.Stat);

                        // The account flag is set only when account play is on and END_AC accepts
                        // the final score. The result page reads it later to decide whether to pay
                        // a bonus.
                        GAMES.WTAccount = false;
                        if (GAMES.AcGameOn && END_AC(Lines)) {
                            GAMES.WTAccount = true;
                        }

                        KONEZ = 1;
                        if (O_SoundW) {
                            mediaPlayer.start();
                        }
                        Win = true;

                        // Demo games stay on this view. Other games switch layout and set Mode to
                        // 5.
                        if (!GAMES.Demo) {
                            setContentView(R.layout.main);
                            Mode = 5;
                        }
                        invalidate();
                        return BMIn;
                    } else {
                        return BMIn;
                    }
                }

                // Проверка на смену цвета - AUTO
                byte i, j;
                boolean B5;

                B5 = false;
                for (i = 1; i <= 8; i++) {
                    for (j = 1; j <= 10; j++) {
                        if ((A0[i][j] != 0) & (NColor != CC[i][j])) {
                            B5 = true;
                        }
                    }
                }
                // The field is emptied for the next colour. Cells of the collected colour lose
                // their piece and colour in AA and CC, and every fixed piece in A0, B0 and C0 is
                // removed.
                if (!B5) {
                    // Текущий цвет собран: очищаем его клетки и поле
                    for (i = 1; i <= 8; i++) {
                        for (j = 1; j <= 10; j++) {
                            if (CC[i][j] == NColor) {
                                AA[i][j] = 0;
                                CC[i][j] = 0;
                            }
                            A0[i][j] = 0;
                            B0[i][j] = 0;
                            C0[i][j] = 0;
                        }
                    }
                    // Проверка на конец игры
                    // Конец - нет больше кубиков.
                    B5 = false;
                    for (i = 1; i <= 8; i++) {
                        for (j = 1; j <= 10; j++) {
                            if ((CC[i][j] != 0)) {
                                B5 = true;
                            }
                        }
                    }
                    // Pause keeps each sound to one play. 0 means nothing has played yet. 1 means
                    // a colour was cleared and more remain. 2 means all colours are done. Pause is
                    // reset to 0 only when a new layout starts.
                    if (((Pause == 0) & (B5))) {
                        Zv_Sound(S_Chpok);
                        Pause = 1;
                    }

                    // Все цвета собраны
                    if (!B5 & (Level <= 4) & (Pause == 0)) {
                        // Звук
                        Zv_Sound(S_Tada);
                        Pause = 2;
                    }

                    // Все цвета собраны на последнем уровне - конец игры
                    if (!B5 & (Level == 5) & (Pause == 0)) {
                        Konez = 1;
                        Pause = 2;
                        invalidate();
                    }

                }

                // The field is drawn on every game frame that got this far.
                BMIn = DrawTable(BMIn);
            }

            // О программе ----------------------------------------
            if (N == 4) {

                // N_Link picks which of the two links is shown. Only the value 2 selects the
                // second one.
                String LinkA = L_Link12;

                if (N_Link == 2) {
                    LinkA = L_Link22;
                }

                String VG = Version_G;
                if (GAMES.Demo) {
                    VG = Version_G + " Demo";
                }

                c.drawBitmap(BMBG, 0, 0, null);

                c.drawBitmap(BMPole3, aSvitok1, bSvitok1, null);

                c.drawBitmap(BMCaption, null, new Rect(aAbCap, bAbCap, cAbCap,
                        dAbCap), paint);

                BMIn = GAMES.MyWrite3D(BMIn, VG, P(28),
                        Color.RED, 0,
                        Wi, bAbVer, (byte) 1);
                BMIn = GAMES.MyWrite3D(BMIn, L_Date[W_L], P(28), Color.BLUE, 0,
                        Wi, bAbDate, (byte) 1);

                BMIn = GAMES
                        .MyWrite3D(BMIn, L_Me[W_L], P(28), Color.RED, 0,
                                Wi, bAbMe, (byte) 1);

                GAMES.MyWriteUL(BMIn, LinkA, P(16), Color.BLUE, 0,
                        Wi, bAbLink1, (byte) 1);

                c.drawBitmap(BMFirma, null, new Rect(aAbFirma, bAbFirma, cAbFirma,
                        dAbFirma), paint);

                c.drawBitmap(BMIcon, null, new Rect(aAbIcon, bAbIcon, cAbIcon,
                        dAbIcon), paint);

                // Thank

                c.drawBitmap(BMThank, null, new Rect(aThank, bThank, cThank,
                        dThank), paint);
                // Help
                c.drawBitmap(BMHelp, null, new Rect(aHelp, bHelp, cHelp, dHelp),
                        paint);

                // Stat

                c.drawBitmap(BMStat, null, new Rect(aStat, bStat, cStat, dStat),
                        paint);

                // KeyL

                c.drawBitmap(BMKeyL, null, new Rect(aKeyL, bKeyL, cKeyL, dKeyL),
                        paint);

                // The final image comes from BMDraw, not from the BMIn drawn above, so callers get
                // whatever ShowAcc returns.
                BMIn = ShowAcc(BMDraw, GAMES.AcOpen);

                return BMIn;
            }

            if (N == 6) {

                c.drawBitmap(BMBG, 0, 0, null);

                c.drawBitmap(BMPole3, aSvitok1, bSvitok1, null);

                // The icon's position scales with KKG horizontally and KKV vertically. Its size is
                // P(50) on each side.
                c.drawBitmap(BMEarth, null, new Rect(
                        cSvitok1 - (int) (150 * KKG), bSvitok1
                        + (int) (100 * KKV), cSvitok1
                        - (int) (150 * KKG) + P(50),
                        bSvitok1 + (int) (100 * KKV) + P(50)), paint);

                BMIn = MyWrite(BMIn, GetStr("L_Player_", W_L), P(30), Color.BLUE,
                        aSvitok1, cSvitok1, bSvitok1 + P(170), (byte) 4);

                BMIn = MyWrite(BMIn, NewName, P(30), Color.RED, aSvitok1,
                        cSvitok1, bSvitok1 + P(200), (byte) 4);

                BMIn = MyWrite(BMIn, GetStr("L_Score_", W_L), P(30), Color.BLUE,
                        aSvitok1, cSvitok1, bSvitok1 + P(240), (byte) 4);

                BMIn = MyWrite(BMIn, new StringBuilder().append(Lines).toString(),
                        P(30), Color.RED, aSvitok1, cSvitok1,
                        bSvitok1 + P(270), (byte) 4);

                // KONEZ 4 means the score is not yet sent. This frame draws only the clock, sets
                // KONEZ to 5 and returns, so the clock shows before the server call on the next
                // frame. With KONEZ at 5, every later frame of this page sends the result again.
                if (KONEZ == 4) {
                    c.drawBitmap(
                            BMClock,
                            null,
                            new Rect(Wi / 2 - P(15), bSvitok1 + P(310),
                                    Wi / 2 + P(15), bSvitok1
                                    + P(310) + P(30)), paint);
                    KONEZ = 5;
                    invalidate();
                    return BMIn;
                }

                // Ранг
                GAMES.WTPlaceX = GAMES.ServerWriteRes(NewName, COUNTRY0, CITY0,
                        "M", Lines, "#", "#");

                if (GAMES.WTGood == false) {
                    GAMES.WTPlaceX = NOCONNECT0;
                }

                BMIn = MyWrite(BMIn, GetStr("L_Place_", W_L), P(30),
                        Color.BLUE, aSvitok1, cSvitok1, bSvitok1
                                + P(310), (byte) 4);

                BMIn = MyWrite(BMIn, GAMES.WTPlaceX, P(30), Color.RED,
                        aSvitok1, cSvitok1, bSvitok1 + P(340), (byte) 4);

                // The place is parsed as a number only after a good server reply. Otherwise m
                // stays 0, and 0 is outside the 1..10 range needed for a bonus.
                int m = 0;
                if (GAMES.WTGood == true) {
                    m = Integer.parseInt(GAMES.WTPlaceX);
                }

                if ((m <= 10) & GAMES.WTAccount & !GAMES.Demo & (m >= 1)) {
                    int U1 = 0;

                    // Place 1 gets Bonus1 and places 2 to 10 get Bonus2. Demo games and games
                    // without the account flag get nothing.
                    if (m == 1) {
                        U1 = XXX0.Bonus1;
                    }
                    if ((m <= 10) & (m >= 2)) {
                        U1 = XXX0.Bonus2;
                    }

                    GAMES.UsersSaveDiDs(U1);

                    // The message is shown and the balance is read back only when saving the bonus
                    // succeeded. R04 is updated only if that read also succeeds.
                    boolean WT = GAMES.WTGood;
                    Toast toast = Toast.makeText(getApplicationContext(), GetStr("L_AcDiDsWin_", W_L) + " " + U1 + " DiDs!!!",
                            Toast.LENGTH_LONG);
                    if (WT) {
                        toast.show();
                        // Считаем Кошелек обновленный
                        GAMES.UsersReadDiDs();
                        if (GAMES.WTGood) {
                            GAMES.AcUser.R04 = Integer.parseInt(GAMES.ResultPOST);
                        }

                    }
                }

                // WTGood is cleared at the end of every pass, so each server call must set it
                // again before its result is trusted.
                GAMES.WTGood = false;

            }

            // Read WWW
            if (N == 7) {
                BMIn = DrawReadWT(BMDraw, GAMES.WTState);
                // State 1 moves to 2 after one drawn frame, so the read-in-progress image is on
                // screen before the next frame continues.
                if ((GAMES.WTState == 1)) {
                    GAMES.WTState = 2;
                    invalidate();
                }
            }


            // Options
            if (N == 8) {
                c.drawBitmap(BMBG, 0, 0, null);

                c.drawBitmap(BMPole3, aSvitok1, bSvitok1, null);

                // The flag area spans 190..280 by 150..330. The sound icon spans 470..630 by
                // 165..325. Exactly one of the two sound images is drawn, depending on O_SoundW.
                c.drawBitmap(BMFlag, null, new Rect(aFlag, bFlag, cFlag,
                        dFlag), paint);

                if (O_SoundW) {
                    c.drawBitmap(BMSoundY, null, new Rect(aSound, bSound, cSound, dSound), paint);
                }

                if (!O_SoundW) {
                    c.drawBitmap(BMSoundN, null, new Rect(aSound, bSound, cSound, dSound), paint);
                }
            }

            return BMIn;
        }

    } // public class GraphicsView extends View {

}
