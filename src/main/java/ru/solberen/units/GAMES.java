package ru.solberen.units;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Shared state of the game and its helpers: the licence code and key, the account club, the world
 * table and statistics. Every call to the game's server is an HTTP POST of form fields to
 * PHPPath (or the world-table and statistics links read from it) plus a script name. The answer
 * is text: its first line is the result ("0" = done, or the number that was asked for), the
 * following lines carry the data.
 */
public class GAMES {

	// --- The game (set by the view at start)
	public static byte N_G, V_G, X_G;
	public static int L_G;
	public static String VGT = "";
	public static int Index;
	public static String KeyNews = "";

	// --- Server
	public static String PHPPath = "http://www.game-studio.example/games/";
	static String LinkWT = "", LinkStat = "";
	public static boolean WTGood = false;
	public static String ResultPOST = "";
	public static byte WTState = 1;

	// --- Licence
	public static String imei = "";
	public static String DiDKey = "";
	public static String LicKeyY = "", LicKeyN = "";
	public static byte LicStat = 2;			// 0 - key, 1 - freeware, 2 - no answer, 3 - demo
	public static boolean Demo = true;
	public static boolean LicOnLine = false;
	public static String LinkPay = "http://www.game-studio.example/progr/pay.php";
	public static String LinkYandex = "http://www.game-studio.example/progr/thanks.php";
	public static int Price = 0;
	public static String ShowAdvKey = "";
	public static boolean ShowAdv = false;

	// --- World table and statistics
	public static String[] WTPlace = new String[11], WTNick = new String[11], WTScore = new String[11];
	public static String WTPlaceX = "";
	public static boolean WTAccount = false;
	public static int[] Stat = new int[4];
	public static int Stat1, Stat2, Stat3;
	public static String Stat4 = "";

	// --- Account club
	public static final int MaxNick = 16, MaxPw = 16, MinPw = 4, MaxMail = 40, MaxCity = 30, MaxCountry = 30;
	public static byte AcOpen = 1;			// 1 - closed, 2 - open, 3 - open, rated games
	public static boolean AcIsOnDisk = false, AcGameOn = false;
	public static String AcGameID = "";
	public static TDiDUser AcUser = new TDiDUser();
	public static TDiDTop10[] AcTop10 = new TDiDTop10[11];

	public static class TDiDUser {
		public String City = "", Country1 = "", Country2 = "1-000", DateR = "00.00.0000", EMail = "",
				Nick = "", Pw = "", Sex = "M", R01 = "", R02 = "", R03 = "";
		public int R04, R05, R06;
	}

	public static class TDiDTop10 {
		public String Nick = "", Country = "", Sex = "", City = "";
		public double Rating;
	}

	static {
		// Slot 0 is never used; places 1 to 10 start as "#", the same mark ServerReadTop10 writes
		// for a missing row.
		for (int i = 1; i <= 10; i++) {WTPlace[i] = "#"; WTNick[i] = "#"; WTScore[i] = "#";}
	}

	// ================================ HTTP ================================

	/** Posts the field pairs to Path+Script; sets WTGood and ResultPOST, returns the answer's lines. */
	static String[] Post(String Path, String Script, String... Fields) {
		// Both are cleared first, so a failed call never leaves the previous call's answer in
		// WTGood or ResultPOST.
		WTGood = false;
		ResultPOST = "";
		ArrayList<String> Lines = new ArrayList<String>();
		try {
			StringBuilder Body = new StringBuilder();
			// Fields are name, value pairs. A trailing name without a value is dropped. Only
			// values are URL-encoded; names go as they stand.
			for (int i = 0; i + 1 < Fields.length; i += 2) {
				if (Body.length() > 0) Body.append('&');
				Body.append(Fields[i]).append('=').append(URLEncoder.encode(Fields[i + 1], "UTF-8"));
			}
			HttpURLConnection Con = (HttpURLConnection) new URL(Path + Script).openConnection();
			// A connect longer than 5 s or a read longer than 10 s throws, and the catch leaves
			// WTGood false.
			Con.setConnectTimeout(5000);
			Con.setReadTimeout(10000);
			Con.setDoOutput(true);
			Con.setRequestMethod("POST");
			Con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream Out = Con.getOutputStream();
			Out.write(Body.toString().getBytes("UTF-8"));
			Out.close();
			// Any status other than 200 returns no lines and leaves WTGood false, without an
			// exception.
			if (Con.getResponseCode() == 200) {
				BufferedReader In = new BufferedReader(new InputStreamReader(Con.getInputStream(), "UTF-8"));
				for (String L = In.readLine(); L != null; L = In.readLine()) Lines.add(L);
				In.close();
				WTGood = true;
				// An empty 200 body gives WTGood true but ResultPOST "", which every caller that
				// compares with "0" treats as a failure.
				if (Lines.size() > 0) ResultPOST = Lines.get(0).trim();
			}
			Con.disconnect();
		} catch (Exception e) {
			// If readLine throws part way, the lines read so far are still returned, but WTGood is
			// false.
			WTGood = false;
		}
		return Lines.toArray(new String[0]);
	}

	/** The answer is good only if its result line is a whole number. */
	static int PostNumber(String Path, String Script, String... Fields) {
		// A result line that is not a whole number, "" included, returns 0 with WTGood false. A 0
		// therefore means something only while WTGood is true.
		Post(Path, Script, Fields);
		try {
			return Integer.parseInt(ResultPOST);
		} catch (NumberFormatException e) {
			WTGood = false;
			return 0;
		}
	}

	static String Line(String[] L, int i) {
		// An index past the end gives "" instead of throwing. Index 0 is the result line.
		return i < L.length ? L[i] : "";
	}

	static String Game() {
		return "" + N_G;
	}

	// ================================ Links, licence, adverts, price ================================

	/** The address of one kind of the server's scripts; PHPPath when the server gives none. */
	static String ReadLink(String Kind) {
		String[] L = Post(PHPPath, "links.php", "Game", Game(), "Kind", Kind);
		return (WTGood & ResultPOST.equals("0") & !Line(L, 1).equals("")) ? Line(L, 1) : PHPPath;
	}

	public static void ReadLinkWT() {
		LinkWT = ReadLink("WT");
	}

	public static void ReadLinkStat() {
		LinkStat = ReadLink("Stat");
	}

	/** The link, or PHPPath while it has not been read. */
	static String Path(String Link) {
		return Link.equals("") ? PHPPath : Link;
	}

	/** The server answers LicKeyY while the game is freeware and LicKeyN when it is not. */
	public static void ReadDemo() {
		Post(PHPPath, "demo.php", "Game", Game(), "Version", VGT, "Yes", LicKeyY, "No", LicKeyN);
		// 2 unless a check below matches. If LicKeyY equals LicKeyN, the second check wins and
		// gives 3.
		LicStat = 2;
		if (WTGood & ResultPOST.equals(LicKeyY)) LicStat = 1;
		if (WTGood & ResultPOST.equals(LicKeyN)) LicStat = 3;
	}

	/** The server gives the key back while it allows adverts in this game. */
	public static void ReadShowAdv() {
		Post(PHPPath, "adv.php", "Game", Game(), "Key", ShowAdvKey);
		ShowAdv = WTGood & ResultPOST.equals(ShowAdvKey);
	}

	/** The licence price in DiDs, and the page where the licence is bought. */
	public static void ReadPay() {
		String[] L = Post(PHPPath, "pay.php", "Game", Game(), "News", KeyNews);
		if (WTGood & ResultPOST.equals("0")) {
			try {
				Price = Integer.parseInt(Line(L, 1).trim());
			} catch (NumberFormatException e) {
				Price = 0;
			}
			if (!Line(L, 2).equals("")) LinkPay = Line(L, 2);
		}
	}

	/** The device: its maker and model. */
	public static String getDeviceName() {
		String Maker = Build.MANUFACTURER, Model = Build.MODEL;
		// The comparison is case-blind in Locale.US. Maker "samsung" with model "Samsung X" gives
		// "Samsung X"; maker "Google" with model "Pixel 7" gives "Google Pixel 7".
		if (Model.toLowerCase(Locale.US).startsWith(Maker.toLowerCase(Locale.US))) return Model;
		return Maker + " " + Model;
	}

	/**
	 * Upper-case hex of SHA-256, with a '-' before every second byte after the first. Bytes are
	 * added until the length reaches Len: 14 gives "XXXX-XXXX-XXXX" (6 bytes), 19 gives
	 * "XXXX-XXXX-XXXX-XXXX" (8 bytes). A Len of 13 overshoots to 14.
	 */
	static String Hash(String S, int Len) {
		try {
			byte[] D = MessageDigest.getInstance("SHA-256").digest(S.getBytes("UTF-8"));
			StringBuilder R = new StringBuilder();
			for (int i = 0; R.length() < Len; i++) {
				if (i > 0 & i % 2 == 0) R.append('-');
				R.append(String.format(Locale.US, "%02X", D[i] & 0xFF));
			}
			return R.toString();
		} catch (Exception e) {
			// SHA-256 and UTF-8 are required on every Java platform, so this is not expected to be
			// reached.
			throw new IllegalStateException(e);
		}
	}

	/** The device code that the player sends to get a key. */
	public static String IMEIToCode1(String Imei) {
		// N_G is part of the hash, so one device gives a different code in each game.
		return Hash("C1|" + N_G + "|" + Imei, 14);
	}

	/** The key that belongs to a device code. */
	public static String Cod1ToCode2(String Code1) {
		// Upper-casing makes a code typed in lower case give the same key.
		return Hash("K2|" + Code1.toUpperCase(Locale.US), 19);
	}

	// ================================ World table and statistics ================================

	public static void NullStat() {
		// Only slots 1 to 3 are used; slot 0 stays untouched.
		for (int i = 1; i <= 3; i++) Stat[i] = 0;
	}

	/** A start of the game: Runs starts, New of them on a new device. */
	public static void ServerWriteStat1(int Runs, int New) {
		Post(Path(LinkStat), "stat1.php", "Game", Game(), "Runs", "" + Runs, "New", "" + New);
		// WTGood is true only when the server answered exactly "0".
		WTGood = WTGood & ResultPOST.equals("0");
	}

	/** A like from the player Name. */
	public static void ServerWriteStat2(int Likes, String Name) {
		Post(Path(LinkStat), "stat2.php", "Game", Game(), "Likes", "" + Likes, "Name", Name);
		WTGood = WTGood & ResultPOST.equals("0");
	}

	/** A finished game, counted in the picture set that S[1..3] marks. */
	public static void ServerWriteStat3(int[] S) {
		// S needs at least 4 elements; S[0] is not sent.
		Post(Path(LinkStat), "stat3.php", "Game", Game(), "S1", "" + S[1], "S2", "" + S[2], "S3", "" + S[3]);
		WTGood = WTGood & ResultPOST.equals("0");
	}

	public static void ServerReadStat() {
		String[] L = Post(Path(LinkStat), "statread.php", "Game", Game());
		// Eight lines: result, Stat1 to Stat4, then Stat[1] to Stat[3]. If a number fails to
		// parse, the fields before it are already overwritten.
		if (!(WTGood & ResultPOST.equals("0") & L.length >= 8)) {WTGood = false; return;}
		try {
			Stat1 = Integer.parseInt(L[1].trim());
			Stat2 = Integer.parseInt(L[2].trim());
			Stat3 = Integer.parseInt(L[3].trim());
			Stat4 = L[4];
			for (int i = 1; i <= 3; i++) Stat[i] = Integer.parseInt(L[4 + i].trim());
		} catch (NumberFormatException e) {
			WTGood = false;
		}
	}

	/** The number of results in the world table. */
	public static String ServerReadKols(int Table) {
		int K = PostNumber(Path(LinkWT), "wtkols.php", "Game", Game(), "Table", "" + Table);
		// "" on failure, so the caller shows nothing rather than a wrong 0.
		return WTGood ? "" + K : "";
	}

	/** The ten best results: place, name and score, "#" where there is none. */
	public static void ServerReadTop10(int Table) {
		String[] L = Post(Path(LinkWT), "wttop10.php", "Game", Game(), "Table", "" + Table);
		WTGood = WTGood & ResultPOST.equals("0");
		if (!WTGood) return;
		for (int i = 1; i <= 10; i++) {
			// Each row is place, name and score separated by tabs. Extra fields are ignored; a row
			// with fewer than three fields becomes "#".
			String[] F = Line(L, i).split("\t");
			boolean B = F.length >= 3;
			WTPlace[i] = B ? F[0] : "#";
			WTNick[i] = B ? F[1] : "#";
			WTScore[i] = B ? F[2] : "#";
		}
	}

	/** Sends a result to the world table; returns its place there. */
	public static String ServerWriteRes(String Name, String Country, String City, String Sex, int Score, String Nick, String EMail) {
		int P = PostNumber(Path(LinkWT), "wtwrite.php", "Game", Game(), "Name", Name, "Country", Country, "City", City,
				"Sex", Sex, "Score", "" + Score, "Nick", Nick, "EMail", EMail);
		return WTGood ? "" + P : "";
	}

	// ================================ Account club ================================

	static String[] Ac(String Script, String... Fields) {
		// Every club call starts with the logged-in AcUser's Nick and Pw, followed by the caller's
		// pairs.
		String[] F = new String[Fields.length + 4];
		F[0] = "Nick"; F[1] = AcUser.Nick; F[2] = "Pw"; F[3] = AcUser.Pw;
		System.arraycopy(Fields, 0, F, 4, Fields.length);
		return Post(PHPPath, Script, F);
	}

	/** Logs in: "0" and the account's fields, or "1" for an unknown nick or a wrong password. */
	public static void UsersReadAc(String Nick, String Pw) {
		String[] L = Post(PHPPath, "acread.php", "Nick", Nick, "Pw", Pw);
		// Thirteen lines are needed; Nick and Pw are stored only on such an answer.
		if (WTGood & ResultPOST.equals("0") & L.length >= 13) {
			AcUser.Nick = Nick; AcUser.Pw = Pw;
			AcUser.EMail = L[1]; AcUser.City = L[2]; AcUser.Country1 = L[3]; AcUser.Country2 = L[4];
			AcUser.Sex = L[5]; AcUser.DateR = L[6]; AcUser.R01 = L[7]; AcUser.R02 = L[8]; AcUser.R03 = L[9];
			try {
				AcUser.R04 = Integer.parseInt(L[10].trim());
				AcUser.R05 = Integer.parseInt(L[11].trim());
				AcUser.R06 = Integer.parseInt(L[12].trim());
			} catch (NumberFormatException e) {
				// The text fields are already overwritten here. Setting "1" makes callers treat
				// the login as failed.
				ResultPOST = "1";
			}
		}
	}

	/** "0" created, "1" the nick is taken, "2" refused. */
	public static void UsersCreateAc(TDiDUser U) {
		Post(PHPPath, "accreate.php", "Nick", U.Nick, "Pw", U.Pw, "EMail", U.EMail, "City", U.City,
				"Country1", U.Country1, "Country2", U.Country2, "Sex", U.Sex, "DateR", U.DateR,
				"R01", U.R01, "R02", U.R02, "R03", U.R03);
	}

	/** The number of members of the club. */
	public static String UsersReadKolAc() {
		int K = PostNumber(PHPPath, "ackol.php");
		return WTGood ? "" + K : "";
	}

	/** The licences of the account, one Y/N character per game. */
	public static String UsersReadLics(boolean First80) {
		String[] L = Ac("aclics.php", "Part", First80 ? "1" : "2");
		WTGood = WTGood & ResultPOST.equals("0");
		return WTGood ? Line(L, 1) : "";
	}

	public static void UsersSaveLics(String Lics, boolean First80) {
		Ac("aclicsave.php", "Part", First80 ? "1" : "2", "Lics", Lics);
		WTGood = WTGood & ResultPOST.equals("0");
	}

	/** Character NG (1-based) of the account's licences. */
	public static boolean IsOnLineLic(int NG, boolean First80) {
		String L = UsersReadLics(First80);
		// & binds tighter than &&, so substring runs only when WTGood holds and NG is within 1 to
		// L.length(). For example, "NYN" with NG 2 gives true.
		return WTGood & L.length() >= NG & NG >= 1 && L.substring(NG - 1, NG).equals("Y");
	}

	/** The DiDs balance: ResultPOST holds it when WTGood. */
	public static void UsersReadDiDs() {
		Ac("acdids.php");
		try {
			// The balance is parsed only as a check; it stays as text in ResultPOST, and a
			// negative one passes.
			Integer.parseInt(ResultPOST);
		} catch (NumberFormatException e) {
			WTGood = false;
		}
	}

	/** Adds Sum (less than 0 to spend) to the DiDs balance. */
	public static void UsersSaveDiDs(int Sum) {
		Ac("acdidsave.php", "Sum", "" + Sum);
		WTGood = WTGood & ResultPOST.equals("0");
	}

	/** The place that a rating takes among the players of a game. */
	public static String UsersReadPlace(double Rating, String GameID) {
		int P = PostNumber(PHPPath, "acplace.php", "GameID", GameID, "Rating", "" + Rating);
		// "-" rather than "" on failure.
		return WTGood ? "" + P : "-";
	}

	/** The ten players of a game with the best rating; Nick "" where there is none. */
	public static void UsersReadTop10(String GameID) {
		String[] L = Post(PHPPath, "actop10.php", "GameID", GameID);
		WTGood = WTGood & ResultPOST.equals("0");
		if (!WTGood) return;
		for (int i = 1; i <= 10; i++) {
			// Slots 1 to 10 are created on first use; slot 0 stays null.
			if (AcTop10[i] == null) AcTop10[i] = new TDiDTop10();
			String[] F = Line(L, i).split("\t");
			boolean B = F.length >= 5;
			AcTop10[i].Nick = B ? F[0] : "";
			AcTop10[i].Country = B ? F[1] : "";
			AcTop10[i].Sex = B ? F[2] : "";
			AcTop10[i].City = B ? F[3] : "";
			try {
				// Double.parseDouble accepts only '.' as the decimal mark.
				AcTop10[i].Rating = B ? Double.parseDouble(F[4]) : 0;
			} catch (NumberFormatException e) {
				AcTop10[i].Rating = 0;
			}
		}
	}

	// ================================ Helpers ================================

	/**
	 * Rating after the last Games of Kon counted games were counted with Res each: the mean
	 * result per game falls as games are added.
	 */
	public static double AcRatingDown(double Rating, int Kon, int Games, int Res, int K) {
		// Kon of 0 or less would divide by zero. Example: Rating 10000, Kon 2, Games 1, Res 0, K 1
		// gives (10000*1 + 0)/2 = 5000.
		if (Kon <= 0) return 0;
		return (Rating * (Kon - Games) + (double) Res * Games * K) / Kon;
	}

	/** Rating after the last of Kon games gets Res instead of the Was it was counted with. */
	public static double AcRatingUp(double Rating, int Kon, int Res, int Was, int K) {
		if (Kon <= 0) return Rating;
		// Example: Rating 0, Kon 1, Res 10000, Was 0, K 1 gives 0 + 10000*1/1 = 10000. The cast
		// makes the division floating point.
		return Rating + (double) (Res - Was) * K / Kon;
	}

	/** The number with two decimals. */
	public static String PlusZero2(double D) {
		// Locale.US keeps '.' as the decimal mark whatever the device locale: 1.5 gives "1.50".
		return String.format(Locale.US, "%.2f", D);
	}

	/** A code for the country name: "1-" and three digits; "1-000" for none. */
	public static String CountryToN(String Country) {
		String S = Country.trim().toLowerCase(Locale.US);
		if (S.equals("")) return "1-000";
		// The remainder lies in -998..998, so abs+1 gives 1..999, for example "1-001" to "1-999".
		// "1-000" is only for an empty name, and "Russia " and "russia" give the same code.
		return "1-" + String.format(Locale.US, "%03d", 1 + Math.abs(S.hashCode() % 999));
	}

	/** Fills the box x1,y1 - x2,y2 of BM with a gradient from the first colour down to the second. */
	public static void Gradient(Bitmap BM, int R1, int G1, int B1, int R2, int G2, int B2, int x1, int y1, int x2, int y2) {
		Paint P = new Paint();
		// The gradient runs from y1 to y2 at a fixed x, so colours change only vertically. CLAMP
		// keeps the end colours past the ends.
		P.setShader(new LinearGradient(x1, y1, x1, y2, Color.rgb(R1, G1, B1), Color.rgb(R2, G2, B2), Shader.TileMode.CLAMP));
		new Canvas(BM).drawRect(x1, y1, x2, y2, P);
	}
}
