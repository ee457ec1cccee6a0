package ru.solberen.units;

/**
 * This game's record in the account club: games played, best result, rating and place, read from
 * and saved to the game's server for the logged-in player.
 */
public class XXX0 {

	public static final int Index = 1;		// the game's number in the club
	public static final int Bonus1 = 50;	// DiDs for the first place of the world table
	public static final int Bonus2 = 10;	// DiDs for places 2 to 10

	/**
	 * Separate from GAMES.WTGood; it reflects only this class's last call.
	 */
	public static boolean WTGood = false;
	public static TAcGame AcGame = new TAcGame();

	public static class TAcGame {
		public int Kon, Best, Place;
		public double Rating;
	}

	/** Reads the player's record of game GameID; a player with no record yet gets an empty one. */
	public static void UsersReadGameXXX(String Nick, String Pw, String GameID) {
		String[] L = GAMES.Post(GAMES.PHPPath, "acgame.php", "Nick", Nick, "Pw", Pw, "GameID", GameID);
		// Five lines are needed: result, Kon, Best, Rating, Place.
		WTGood = GAMES.WTGood & GAMES.ResultPOST.equals("0") & L.length >= 5;
		if (!WTGood) return;
		try {
			AcGame.Kon = Integer.parseInt(L[1].trim());
			AcGame.Best = Integer.parseInt(L[2].trim());
			AcGame.Rating = Double.parseDouble(L[3].trim());
			AcGame.Place = Integer.parseInt(L[4].trim());
		} catch (NumberFormatException e) {
			WTGood = false;
		}
	}

	public static void UsersSaveGameXXX(String Nick, String Pw, String GameID, TAcGame G) {
		// Place is not sent; it is only read back.
		GAMES.Post(GAMES.PHPPath, "acgamesave.php", "Nick", Nick, "Pw", Pw, "GameID", GameID,
				"Kon", "" + G.Kon, "Best", "" + G.Best, "Rating", "" + G.Rating);
		// True only when the server answered exactly "0".
		WTGood = GAMES.WTGood & GAMES.ResultPOST.equals("0");
	}
}
