package ru.solberen.parquet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import ru.solberen.units.GAMES;
import ru.solberen.units.XXX0;

//*******************************************************************************

public class MainActivity extends Activity {

	String Pw = "";
	byte W_L = 0;
	// -----------------------------------------------------------------------------------------------------------------

	// *******************************************************************************

	public class GraphicsView extends View {
		int Hi;
		int Wi;

		/**
		 * Game name per language, chosen by W_L; W_L must stay within 0 to 9.
		 */
		String[] L_Game = { "Parquet", "Паркет", "Parkett", "Parquet",
				"Parquet", "實木複合地板", "Parquet", "Parket", "Parquet",
				"파레트" };

		int aBtnAc = 0;
		int bBtnAc = 0;
		int cBtnAc = 0;
		int dBtnAc = 0;

		int aBtnPr = 20;
		int bBtnPr = 15;
		/**
		 * The arrow box is 65 wide and 35 high, measured from the top-left corner (20, 15).
		 */
		int cBtnPr = aBtnPr + 65;
		int dBtnPr = bBtnPr + 35;

		int aBtnNe = 0;
		int bBtnNe = 0;
		int cBtnNe = 0;
		int dBtnNe = 0;

		int aAcDiDs1 = 0;
		int bAcDiDs1 = 0;
		int cAcDiDs1 = 0;
		int dAcDiDs1 = 0;

		int aAcDiDs2 = 0;
		int bAcDiDs2 = 0;
		int cAcDiDs2 = 0;
		int dAcDiDs2 = 0;

		int[] Kon;

		// **********************************************************************************************************************

		public boolean BEGIN_AC() {
			// Stays false when AcOpen is not 3, so no server game is started and no toast is
			// shown.
			boolean Bo = false;
			// Начало игры на Сервере
			if (GAMES.AcOpen == 3) {

				// Чтение
				XXX0.UsersReadGameXXX(GAMES.AcUser.Nick,
						GAMES.AcUser.Pw, GAMES.AcGameID);
				Boolean InfoGGood1 = false;
				if (XXX0.WTGood) {
					InfoGGood1 = true;
				}
				// Запись
				if (InfoGGood1) {
					int SaveK = XXX0.AcGame.Kon;
					double SaveR = XXX0.AcGame.Rating;

					// The game is counted when it starts, so the rating is lowered against the new
					// game count first; END_AC later raises it with the real result.
					XXX0.AcGame.Kon = XXX0.AcGame.Kon + 1;
					XXX0.AcGame.Rating = GAMES.AcRatingDown(
							XXX0.AcGame.Rating,
							XXX0.AcGame.Kon, 1, 0, 1);

					// The save is sent only after a good read, so it writes onto the freshly read
					// record rather than onto a stale local copy.
					XXX0.UsersSaveGameXXX(GAMES.AcUser.Nick,
							GAMES.AcUser.Pw, GAMES.AcGameID,
							XXX0.AcGame);
					Bo = XXX0.WTGood;

					if (!Bo) {
						// The save failed, so the local copy is put back to the values read from
						// the server; otherwise the next read or redraw would show a counted game
						// that was never stored.
						XXX0.AcGame.Kon = SaveK;
						XXX0.AcGame.Rating = SaveR;
					}

				}

				// AcGameOn is what END_AC checks, so a game that failed to start is never ended on
				// the server.
				GAMES.AcGameOn = Bo;
				if (GAMES.AcGameOn) {
					Toast toast = Toast.makeText(getApplicationContext(),
							GetStr("L_AcMes3_", W_L), Toast.LENGTH_LONG);
					toast.show();
				}

				if (!Bo) {
					Toast toast = Toast.makeText(getApplicationContext(),
							"No Connect!", Toast.LENGTH_LONG);
					toast.show();
				}
			}
			return Bo;
		}

		// **********************************************************************************************************************

		public boolean END_AC(int Ress) {
			// Stays false when no game is open; the failure toast is then skipped as well.
			boolean Bo = false;
			// Конец игры на Сервере
			if (GAMES.AcGameOn) {

				// Чтение
				XXX0.UsersReadGameXXX(GAMES.AcUser.Nick,
						GAMES.AcUser.Pw, GAMES.AcGameID);
				Boolean InfoGGood1 = false;
				if (XXX0.WTGood) {
					InfoGGood1 = true;
				}
				// Запись
				if (InfoGGood1) {
					int SaveB = XXX0.AcGame.Best;
					double SaveR = XXX0.AcGame.Rating;

					XXX0.AcGame.Rating = GAMES.AcRatingUp(
							XXX0.AcGame.Rating,
							XXX0.AcGame.Kon, Ress, 0, 1);
					// Best only grows; a result equal to or below the stored best leaves it
					// unchanged.
					if (Ress > XXX0.AcGame.Best) {
						XXX0.AcGame.Best = Ress;
					}

					XXX0.UsersSaveGameXXX(GAMES.AcUser.Nick,
							GAMES.AcUser.Pw, GAMES.AcGameID,
							XXX0.AcGame);
					Bo = XXX0.WTGood;
					if (!Bo) {
						// The save failed, so Best and Rating go back to the values read before
						// the update, keeping the local copy equal to what the server holds.
						XXX0.AcGame.Best = SaveB;
						XXX0.AcGame.Rating = SaveR;
					}

				}

				if (!Bo) {
					Toast toast = Toast.makeText(getApplicationContext(),
							GetStr("L_AcMes1_", W_L), Toast.LENGTH_LONG);
					toast.show();
				}

				// The game is closed locally whether or not the save worked, so a second END_AC
				// for the same game does nothing.
				GAMES.AcGameOn = false;
			}
			return Bo;
		}

		// **********************************************************************************************************************

		public Bitmap DrawAccount(Bitmap BMIn, int N) {

			Canvas c = new Canvas(BMIn);

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			int[] W = new int[10];
			int x, y;
			int i, j;
			Bitmap BG0;

			int R1 = P(90);
			int H1 = P(55);
			int H2 = P(38);
			int R2 = P(55);

			Bitmap AckAcc = Bitmap.createBitmap(Wi, Hi,
					Bitmap.Config.ARGB_8888);
			BG0 = BitmapFactory.decodeResource(getResources(),
					R.drawable.bga);
			c.drawBitmap(BG0, null, new Rect(0, 0, Wi, Hi),
					paint);
			Bitmap BM = GAMES.MyWrite3D(BMIn, GetStr("L_AcClub1_", W_L),
					P(30), Color.YELLOW, 0, Wi,
					P(30),
					(byte) 4);

			if (N >= 22) {
				Bitmap AckAcc1 = Bitmap.createBitmap(cBtnPr - aBtnPr, dBtnPr
						- bBtnPr, Bitmap.Config.ARGB_8888);
				Bitmap ArL = BitmapFactory.decodeResource(
						getResources(), R.drawable.accl);
				c.drawBitmap(ArL, null, new Rect(aBtnPr, bBtnPr, cBtnPr,
						dBtnPr), paint);
			}
			if (N <= 23) {
				Bitmap AckAcc1 = Bitmap.createBitmap(cBtnNe - aBtnNe, dBtnNe
						- bBtnNe, Bitmap.Config.ARGB_8888);
				Bitmap ArL = BitmapFactory.decodeResource(
						getResources(), R.drawable.accr);
				c.drawBitmap(ArL, null, new Rect(aBtnNe, bBtnNe, cBtnNe,
						dBtnNe), paint);
			}

			Boolean InfoGGood1 = false;

			// Six rows, each y high, starting at x. With P(70) and P(44) row i spans x + y*i to x
			// + y*(i+1); the last row ends at x + 6y.
			if (N == 22) {

				W[0] = P(10);
				W[1] = Wi / 2;
				W[2] = Wi - P(10);

				x = P(70); // Top
				y = P(44); // Линия
				j = P(28); // Надпись
				int j1 = P(20);

				// Чтение
				XXX0.UsersReadGameXXX(GAMES.AcUser.Nick,
						GAMES.AcUser.Pw, GAMES.AcGameID);
				InfoGGood1 = false;
				if (XXX0.WTGood) {
					InfoGGood1 = true;
				}
				// Чтение
				String Place = "-";
				Boolean InfoGGood2 = false;
				if (InfoGGood1) {
					Place = GAMES.UsersReadPlace(XXX0.AcGame.Rating,
							GAMES.AcGameID);
					if (GAMES.WTGood) {
						// Place is parsed only after UsersReadPlace reports success; when it
						// fails, "-" stays in place and is not parsed.
						XXX0.AcGame.Place = Integer.parseInt(Place);
						InfoGGood2 = true;
					}
				}

				BM = GAMES.MyWrite3D(BM, GetStr("L_AcInfoG_", W_L),
						P(24), Color.YELLOW, 0, Wi,
						P(55),
						(byte) 4);

				// Even rows get a yellow gradient and odd rows a red one, so neighbouring rows
				// differ.
				for (i = 0; i <= 5; i++) {
					if (i % 2 == 1) {
						GAMES.Gradient(BM, 255, 100, 100, 255, 255, 255,
								W[0], x + y * i, W[2], x + y * (i + 1));
					}
					if (i % 2 == 0) {
						GAMES.Gradient(BM, 255, 255, 100, 255, 255, 255,
								W[0], x + y * i, W[2], x + y * (i + 1));
					}

					// Obod
					paint.setColor(Color.argb(255, 128, 0, 0));
					paint.setStyle(Paint.Style.STROKE);

					// Two boxes per row: label cell from W[0] to W[1], value cell from W[1] to
					// W[2]. The +1 on the far edges lets the strokes of neighbouring boxes
					// overlap.
					for (int i1 = 0; i1 <= 1; i1++) {
						c.drawRect(W[i1], y * i + x, W[i1 + 1] + 1,
								y * (i + 1) + x + 1, paint);
					}

					paint.setStyle(Paint.Style.FILL);

					if (i == 0) {
						BM = GAMES.MyWrite3D(BM, GetStr("L_AcGame_", W_L)
								+ ":", P(24), Color.RED, W[0] + j1, W[1],
								y * i + x + j, (byte) 5);
					}
					if (i == 0) {
						BM = GAMES.MyWrite3D(BM, L_Game[W_L],
								P(24), Color.RED, W[1], W[2] - j1, y * i
										+ x + j, (byte) 6);
					}
					if (i == 1) {
						BM = GAMES.MyWrite3D(BM, GetStr("L_AcPlayer_",
								W_L)
								+ ":", P(24), Color.RED, W[0] + j1, W[1],
								y * i + x + j, (byte) 5);
					}
					if (i == 2) {
						BM = GAMES.MyWrite3D(BM, GetStr("L_AcRating_", W_L)
								+ ":", P(24), Color.RED, W[0] + j1, W[1],
								y * i + x + j, (byte) 5);
					}
					if (i == 3) {
						BM = GAMES.MyWrite3D(BM, GetStr("L_AcPlace_", W_L)
								+ ":", P(24), Color.RED, W[0] + j1, W[1],
								y * i + x + j, (byte) 5);
					}
					if (i == 4) {
						BM = GAMES.MyWrite3D(BM, GetStr("L_AcKons_", W_L)
								+ ":", P(24), Color.RED, W[0] + j1, W[1],
								y * i + x + j, (byte) 5);
					}
					if (i == 5) {
						BM = GAMES.MyWrite3D(BM, GetStr("L_AcBest_", W_L)
								+ ":", P(24), Color.RED, W[0] + j1, W[1],
								y * i + x + j, (byte) 5);
					}
					// Values are written only for a non-empty nick with a good read and AcOpen of
					// 2 or more; otherwise the value cells stay blank.
					Boolean B1 = !GAMES.AcUser.Nick.equals("");
					Boolean B2 = InfoGGood1 & B1;
					if (GAMES.AcOpen >= 2) {
						if (B2) {
							if (i == 1) {
								BM = GAMES.MyWrite3D(BM, GAMES.AcUser.Nick,
										P(24), Color.RED, W[1],
										W[2] - j1, y * i + x + j,
										(byte) 6);
							}
							if (i == 2) {
								BM = GAMES.MyWrite3D(BM, GAMES.PlusZero2(XXX0.AcGame.Rating),
										P(24), Color.RED, W[1],
										W[2] - j1, y * i + x + j,
										(byte) 6);
							}
							if (i == 3) {
								BM = GAMES.MyWrite3D(BM,
										Place,
										P(24), Color.RED, W[1], W[2] - j1,
										y * i + x + j, (byte) 6);
							}
							if (i == 4) {
								BM = GAMES.MyWrite3D(BM, XXX0.AcGame.Kon + "",
										P(24), Color.RED, W[1],
										W[2] - j1, y * i + x + j,
										(byte) 6);
							}
							if (i == 5) {
								BM = GAMES.MyWrite3D(BM, XXX0.AcGame.Best + "",
										P(24), Color.RED, W[1],
										W[2] - j1, y * i + x + j,
										(byte) 6);
							}
						}
					}
					// Every row below the title shows "No Connect" when the place could not be
					// read, even if the game record itself was read.
					if (i > 0 & !InfoGGood2) {
						BM = GAMES.MyWrite3D(BM, "No Connect",
								P(24), Color.RED, W[1], W[2] - j1, y * i
										+ x + j, (byte) 6);
					}

				}
			}

			// Show Top10
			// **********************************************************************************************************************

			if (N == 23) {

				// Seven edges give six columns: number, nick, country, sex, city and rating.
				W[0] = P(10);
				W[1] = P(50);
				W[2] = P(220);
				W[3] = P(400);
				W[4] = P(440);
				W[5] = P(620);
				W[6] = Wi - P(10);

				x = P(70);
				y = P(28);
				j = P(20);
				int j1 = P(8);

				// Чтение и/или Проверка!
				GAMES.UsersReadTop10(GAMES.AcGameID);

				InfoGGood1 = false;
				if (GAMES.WTGood) {
					InfoGGood1 = true;
				}

				BM = GAMES.MyWrite3D(BM, GetStr("L_AcTop10R_", W_L),
						P(24), Color.YELLOW, 0, Wi,
						P(55),
						(byte) 4);

				int ntop;
				// Row 0 is the header; rows 1 to 10 hold players, so AcTop10 is read at indexes 1
				// to 10 and must hold at least 11 entries.
				for (ntop = 0; ntop <= 10; ntop++) {
					if (ntop == 0) {
						GAMES.Gradient(BM, 255, 100, 100, 255, 255, 255,
								W[0], x + y * ntop, W[6], x + y * (ntop + 1));
					}
					if (ntop > 0 & ntop % 2 == 1) {
						GAMES.Gradient(BM, 100, 255, 100, 255, 255, 255,
								W[0], x + y * ntop, W[6], x + y * (ntop + 1));
					}
					if (ntop > 0 & ntop % 2 == 0) {
						GAMES.Gradient(BM, 255, 255, 100, 255, 255, 255,
								W[0], x + y * ntop, W[6], x + y * (ntop + 1));
					}

					int i1 = 0;
					paint.setColor(Color.argb(255, 128, 0, 0));
					paint.setStyle(Paint.Style.STROKE);
					for (i1 = 0; i1 <= 5; i1++) {
						c.drawRect(W[i1], y * ntop + x, W[i1 + 1] + 1, y
								* (ntop + 1) + x + 1, paint);
					}
					paint.setStyle(Paint.Style.FILL);

					if (ntop == 0) { // Title
						BM = GAMES.MyWrite(BM, "№", P(20),
								Color.argb(255, 128, 0, 0), W[0], W[1], y * ntop + x
										+ j, (byte) 4);
						BM = GAMES.MyWrite(BM, GetStr("L_Ac1Nick_", W_L),
								P(20), Color.argb(255, 128, 0, 0), W[1],
								W[2], y * ntop + x + j, (byte) 4);
						BM = GAMES.MyWrite(BM, "C", P(20),
								Color.argb(255, 128, 0, 0), W[2], W[3], y * ntop + x
										+ j, (byte) 4);
						BM = GAMES.MyWrite(BM, GetStr("L_Ac1Sex_", W_L),
								P(20), Color.argb(255, 128, 0, 0), W[3],
								W[4], y * ntop + x + j, (byte) 4);
						BM = GAMES.MyWrite(BM, GetStr("L_Ac1City_", W_L),
								P(20), Color.argb(255, 128, 0, 0), W[4],
								W[5], y * ntop + x + j, (byte) 4);
						BM = GAMES.MyWrite(BM, GetStr("L_AcRating_", W_L),
								P(20), Color.argb(255, 128, 0, 0), W[5],
								W[6], y * ntop + x + j, (byte) 4);
					}

					// Номер Игрока
					if (ntop >= 1 && !GAMES.AcTop10[ntop].Nick.equals("")
							& InfoGGood1) {
						BM = GAMES.MyWrite(BM, ntop + ".",
								P(20), Color.RED, W[0], W[1], y * ntop
										+ x + j, (byte) 4);
						BM = GAMES.MyWrite(BM, GAMES.AcTop10[ntop].Nick,
								P(20), Color.RED, W[1] + j1, W[2], y
										* ntop + x + j, (byte) 5);
						BM = GAMES.MyWrite(BM, GAMES.AcTop10[ntop].Country,
								P(20), Color.RED, W[2] + j1, W[3], y
										* ntop + x + j, (byte) 5);
						BM = GAMES.MyWrite(BM, GAMES.AcTop10[ntop].Sex,
								P(20), Color.RED, W[3], W[4], y * ntop
										+ x + j, (byte) 4);
						BM = GAMES.MyWrite(BM, GAMES.AcTop10[ntop].City,
								P(20), Color.RED, W[4] + j1, W[5], y
										* ntop + x + j, (byte) 5);
						BM = GAMES.MyWrite(BM, GAMES.PlusZero2(GAMES.AcTop10[ntop].Rating),
								P(20), Color.RED, W[5], W[6] - P(10),
								y * ntop + x + j, (byte) 6);
					}

					// On a failed read every player row shows "No Connect" in the nick column.
					if (ntop >= 1 & !InfoGGood1) {
						BM = GAMES.MyWrite(BM, "No Connect",
								P(20), Color.RED, W[1], W[2], y * ntop
										+ x + j, (byte) 6);
					}

				}
			}

			// **********************************************************************************************************************

			if (N == 24) {

				int Ly = P(85);
				int Lr = P(160);
				int Ll = P(64);

				int LLx = 0;
				int LLy = P(370);

				BM = GAMES.MyWrite3D(BM, "DiDs", P(24),
						Color.YELLOW, 0, Wi, P(55),
						(byte) 4);

				Bitmap AckAcc1 = Bitmap.createBitmap(Ll, Ll,
						Bitmap.Config.ARGB_8888);
				Bitmap DiDs1 = BitmapFactory.decodeResource(
						getResources(), R.drawable.dids1);
				c.drawBitmap(DiDs1, null, new Rect(P(30),
						Ly, P(30) + Ll, Ly + Ll),
						paint);

				AckAcc1 = Bitmap.createBitmap(Lr, Lr, Bitmap.Config.ARGB_8888);
				Bitmap DiDs2 = BitmapFactory.decodeResource(
						getResources(), R.drawable.dids2);
				c.drawBitmap(DiDs2, null, new Rect(Wi / 2 - P(80),
						Ly, Wi / 2 + P(80), Ly + Lr), paint);

				BM = GAMES.MyWrite3D(BM, GAMES.AcUser.R04 + "",
						P(44), Color.YELLOW, 0, Wi,
						P(170), (byte) 4);

				// Kнoпкu
				// ########################################
				InfoGGood1 = !(GAMES.AcUser.R04 < GAMES.Price);
				// ДеньГи Лицензия
				Boolean B1 = !GAMES.LicOnLine & (GAMES.Price != 0) & InfoGGood1 & (GAMES.AcOpen >= 2);
				// DeньГи Пополнить
				Boolean B2 = GAMES.AcOpen >= 2;
				BM = DrawButton(BM, aAcDiDs1, bAcDiDs1, cAcDiDs1,
						dAcDiDs1, GetStr("L_AcPopol_", W_L), "red",
						"", "", 0, B2);
				BM = DrawButton(BM, aAcDiDs2, bAcDiDs2, cAcDiDs2,
						dAcDiDs2, GetStr("L_AcBuyLic_", W_L), "red",
						"", "", 0, B1);

				// Info
				// ######################################
				if (GAMES.LicOnLine) {
					BM = GAMES.MyWrite(BM,
							GetStr("L_AcDiDsBuyLic2_", W_L),
							P(24), Color.YELLOW, LLx, Wi,
							LLy, (byte) 4);
				}
				if (!(GAMES.LicOnLine) & GAMES.Price > 0) {
					BM = GAMES.MyWrite(BM,
							GetStr("L_AcDiDsLicSt_", W_L) + " "
									+ GAMES.Price + " DiDs",
							P(24), Color.YELLOW, LLx, Wi,
							LLy, (byte) 4);
				}
				if (!(GAMES.LicOnLine) & GAMES.Price == 0) {
					BM = GAMES.MyWrite(BM,
							GetStr("L_AcDiDsLicRd_", W_L),
							P(24), Color.YELLOW, LLx, Wi,
							LLy, (byte) 4);
				}

			}

			// The Ok button is drawn on every page, after the page content, so it lies on top.
			BM = DrawButton(BM, aBtnAc, bBtnAc, cBtnAc, dBtnAc, "Ok", "red",
					"", "", 0, true);

			return BM;
		};

		// **********************************************************************************************************************

	} // public class GraphicsView extends View {

}
