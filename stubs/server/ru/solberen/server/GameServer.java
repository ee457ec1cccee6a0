/*
 * STAND-IN for the game's server (not rebuilt): a small in-memory server on the JDK's
 * com.sun.net.httpserver that answers every script the client in ru.solberen.units calls, on a
 * loopback port. It keeps what it is sent (accounts, DiDs, rated game records, the world table,
 * statistics) and answers from that. It sells no licence: every licence read or write is refused,
 * the demo answer goes to every licence check, and a new account's DiDs start at 0.
 * Answers are text: the result line ("0" = done, or the number asked for), then the data lines.
 */
package ru.solberen.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GameServer {
    /** Licence price in DiDs, and whether this server lets the game show adverts. */
    static final int PRICE = 100;
    static final boolean ADVERTS = true;

    static final class User {
        String pw, email, city, country1, country2, sex, date, r01, r02, r03;
        int dids, r05, r06;
    }

    static final class Record {
        String nick;
        int kon, best;
        double rating;
    }

    static final class Result {
        String name;
        int score;
    }

    private final HttpServer http;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Record> records = new LinkedHashMap<>();   // gameId + "\n" + nick
    private final Map<String, List<Result>> results = new HashMap<>();   // per game
    private final Map<String, int[]> stats = new HashMap<>();            // runs, new, likes, won 1..3
    private final Map<String, String> lastLike = new HashMap<>();

    private GameServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on 127.0.0.1 at a free port. */
    public static GameServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        GameServer server = new GameServer(http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /** The address that the game's "PHPPath" setting takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        try (InputStream in = ex.getRequestBody()) {
            for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) f.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String path = ex.getRequestURI().getPath();
        String answer = answer(path.substring(path.lastIndexOf('/') + 1), f);
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(answer.equals("") ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String get(Map<String, String> f, String k) {
        return f.getOrDefault(k, "");
    }

    private static int num(Map<String, String> f, String k) {
        try {
            return Integer.parseInt(get(f, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private User login(Map<String, String> f) {
        User u = users.get(get(f, "Nick"));
        return u != null && u.pw.equals(get(f, "Pw")) ? u : null;
    }

    private int[] stat(String game) {
        return stats.computeIfAbsent(game, g -> new int[6]);
    }

    private List<Record> ranking(String gameId) {
        List<Record> list = new ArrayList<>();
        for (Map.Entry<String, Record> e : records.entrySet())
            if (e.getKey().startsWith(gameId + "\n")) list.add(e.getValue());
        list.sort(Comparator.comparingDouble((Record r) -> r.rating).reversed());
        return list;
    }

    private int place(String gameId, double rating) {
        int p = 1;
        for (Record r : ranking(gameId)) if (r.rating > rating) p++;
        return p;
    }

    synchronized String answer(String script, Map<String, String> f) {
        String game = get(f, "Game");
        User u;
        switch (script) {
            case "links.php":
                return "0\n" + url();
            case "demo.php":
                return get(f, "No");
            case "adv.php":
                return ADVERTS ? get(f, "Key") : "0";
            case "pay.php":
                return "0\n" + PRICE;
            case "stat1.php":
                stat(game)[0] += num(f, "Runs");
                stat(game)[1] += num(f, "New");
                return "0";
            case "stat2.php":
                stat(game)[2] += num(f, "Likes");
                lastLike.put(game, get(f, "Name"));
                return "0";
            case "stat3.php":
                for (int i = 1; i <= 3; i++) stat(game)[2 + i] += num(f, "S" + i);
                return "0";
            case "statread.php": {
                int[] s = stat(game);
                return "0\n" + s[0] + "\n" + s[1] + "\n" + s[2] + "\n" + lastLike.getOrDefault(game, "-")
                        + "\n" + s[3] + "\n" + s[4] + "\n" + s[5];
            }
            case "wtkols.php":
                return "" + results.getOrDefault(game, new ArrayList<>()).size();
            case "wttop10.php": {
                List<Result> list = new ArrayList<>(results.getOrDefault(game, new ArrayList<>()));
                list.sort(Comparator.comparingInt((Result r) -> r.score).reversed());
                StringBuilder sb = new StringBuilder("0");
                for (int i = 0; i < Math.min(10, list.size()); i++)
                    sb.append('\n').append(i + 1).append('\t').append(list.get(i).name).append('\t').append(list.get(i).score);
                return sb.toString();
            }
            case "wtwrite.php": {
                Result r = new Result();
                r.name = get(f, "Name");
                r.score = num(f, "Score");
                List<Result> list = results.computeIfAbsent(game, g -> new ArrayList<>());
                int p = 1;
                for (Result o : list) if (o.score > r.score) p++;
                list.add(r);
                return "" + p;
            }
            case "accreate.php": {
                String nick = get(f, "Nick");
                if (nick.equals("") || get(f, "Pw").equals("") || get(f, "EMail").equals("")) return "2";
                if (users.containsKey(nick)) return "1";
                u = new User();
                u.pw = get(f, "Pw"); u.email = get(f, "EMail"); u.city = get(f, "City");
                u.country1 = get(f, "Country1"); u.country2 = get(f, "Country2"); u.sex = get(f, "Sex");
                u.date = get(f, "DateR"); u.r01 = get(f, "R01"); u.r02 = get(f, "R02"); u.r03 = get(f, "R03");
                users.put(nick, u);
                return "0";
            }
            case "acread.php":
                u = login(f);
                if (u == null) return "1";
                return String.join("\n", "0", u.email, u.city, u.country1, u.country2, u.sex, u.date,
                        u.r01, u.r02, u.r03, "" + u.dids, "" + u.r05, "" + u.r06);
            case "ackol.php":
                return "" + users.size();
            case "aclics.php":
            case "aclicsave.php":
                return "2";
            case "acdids.php":
                u = login(f);
                return u == null ? "-" : "" + u.dids;
            case "acdidsave.php":
                u = login(f);
                if (u == null || u.dids + num(f, "Sum") < 0) return "2";
                u.dids += num(f, "Sum");
                return "0";
            case "acplace.php":
                return "" + place(get(f, "GameID"), Double.parseDouble(get(f, "Rating")));
            case "actop10.php": {
                StringBuilder sb = new StringBuilder("0");
                List<Record> list = ranking(get(f, "GameID"));
                for (int i = 0; i < Math.min(10, list.size()); i++) {
                    Record r = list.get(i);
                    User o = users.get(r.nick);
                    sb.append('\n').append(String.join("\t", r.nick, o.country1, o.sex, o.city, "" + r.rating));
                }
                return sb.toString();
            }
            case "acgame.php": {
                if (login(f) == null) return "1";
                Record r = records.get(get(f, "GameID") + "\n" + get(f, "Nick"));
                if (r == null) return "0\n0\n0\n0\n" + (ranking(get(f, "GameID")).size() + 1);
                return "0\n" + r.kon + "\n" + r.best + "\n" + r.rating + "\n" + place(get(f, "GameID"), r.rating);
            }
            case "acgamesave.php": {
                if (login(f) == null) return "1";
                Record r = records.computeIfAbsent(get(f, "GameID") + "\n" + get(f, "Nick"), k -> new Record());
                r.nick = get(f, "Nick");
                r.kon = num(f, "Kon");
                r.best = num(f, "Best");
                r.rating = Double.parseDouble(get(f, "Rating"));
                return "0";
            }
            default:
                return "";
        }
    }
}
