/*
 * Stand-in for the game's own servers, on loopback: the score and ranking server, the game list and
 * the IDTV ads with their pictures and click reports, the push registration server, the tools
 * library's config, device registration and messages, and the ad server of the AdBuddiz stand-in.
 * It listens on 127.0.0.1 at the ports the code's URLs name (8087, 8088, 8089; every path on each)
 * and keeps its state in memory. The code's host names reach it through stubs/hosts, given to the
 * JVM as -Djdk.net.hosts.file=stubs/hosts; ExitAds.adsUrl, a fixed IP, is set to
 * http://127.0.0.1:8088/tvs/ads?...&l=1 first. Its data are the tables below, which tests may
 * change; what clients send is recorded and read back with log(kind) and registrations(), or with
 * GET /log?kind=KIND.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class StandInServer {
	public static final int[] PORTS = {8087, 8088, 8089};
	static final String IMG = "http://ads.example:8088/img/";

	/** The game list of the exit screen: name, picture, link, the studio account that acc= picks. */
	public static final List<String[]> GAMES = new CopyOnWriteArrayList<String[]>(new String[][] {
			{"Fish Pond", IMG + "fishpond.png", "market://details?id=example.fishpond", "studio.example"},
			{"Bee Garden", IMG + "beegarden.png", "market://details?id=example.beegarden", "studio.example"},
			{"Pony Ride", IMG + "ponyride.png", "market://details?id=example.ponyride", "partner.example"}});
	/** The IDTV banner ads: picture, link. */
	public static final List<String[]> BANNERS = new CopyOnWriteArrayList<String[]>(new String[][] {
			{IMG + "banner1.png?w=320&h=50", "http://games.example/fishpond"},
			{IMG + "banner2.png?w=320&h=50", "http://games.example/beegarden"}});
	/** The AdBuddiz ads: id, orientation (PORT, LAND or BOTH), picture, link. */
	public static final List<String[]> ABZ_ADS = new CopyOnWriteArrayList<String[]>(new String[][] {
			{"1", "BOTH", IMG + "abz1.png", "market://details?id=example.ponyride&referrer=[PKG]"}});
	/** The AdBuddiz limits: ads stored ahead, shows per ad a day, shows per ad, tablet diagonal. */
	public static final String[] ABZ_LIMITS = {"2", "3", "20", "7"};
	/**
	 * The tools config of each app id, as MyScheRcv.loadConfig reads it, sections split by "#####":
	 * update version, the game's interstitial code, the ad network code (banner and exit screen),
	 * the link (mode#-#title#address), the message check (start#seconds#excluded hours).
	 */
	public static final Map<String, String> CONFIGS = new ConcurrentHashMap<String, String>();
	/** The tools messages: app id, "title#url" with an optional third field (R, C or RC). */
	public static final List<String[]> MESSAGES = new CopyOnWriteArrayList<String[]>(new String[][] {
			{"000", "Friendly Farm#http://games.example/friendlyfarm#RC"}});

	static {
		CONFIGS.put("000", "1#####4#####5#####0#####+3600#3600#23:00-24:00,00:00-06:00");
	}

	/** Game id, name, best score. */
	private static final Map<String, Map<String, Long>> scores = new HashMap<String, Map<String, Long>>();
	/** Push registration id, the fields posted with it. */
	private static final Map<String, Map<String, String>> devices = new LinkedHashMap<String, Map<String, String>>();
	/** Device id, the messages it has been given. */
	private static final Map<String, Set<String>> given = new HashMap<String, Set<String>>();
	/** Kind (adsclick, toolsreg, abzclick, abzshow), the requests' fields. */
	private static final Map<String, List<Map<String, String>>> log = new HashMap<String, List<Map<String, String>>>();
	private static final List<HttpServer> servers = new ArrayList<HttpServer>();

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("Stand-in server on 127.0.0.1 ports " + Arrays.toString(PORTS));
	}

	public static synchronized void start() throws IOException {
		if (!servers.isEmpty()) {
			return;
		}
		for (int port : PORTS) {
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			server.createContext("/", StandInServer::handle);
			server.start();
			servers.add(server);
		}
	}

	public static synchronized void stop() {
		for (HttpServer server : servers) {
			server.stop(0);
		}
		servers.clear();
	}

	/**
	 * Forgets the scores, registrations, given messages and recorded requests; the tables stay.
	 */
	public static synchronized void reset() {
		scores.clear();
		devices.clear();
		given.clear();
		log.clear();
	}

	public static synchronized List<Map<String, String>> log(String kind) {
		return new ArrayList<Map<String, String>>(log.getOrDefault(kind, new ArrayList<Map<String, String>>()));
	}

	/**
	 * The push registrations held: registration id, the fields posted with it.
	 */
	public static synchronized Map<String, Map<String, String>> registrations() {
		return new LinkedHashMap<String, Map<String, String>>(devices);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		int code = 200;
		Object answer;
		try {
			Map<String, String> p = params(exchange);
			synchronized (StandInServer.class) {
				answer = answer(exchange.getRequestURI().getPath(), p);
			}
			if (answer == null) {
				code = 404;
				answer = "Not found";
			}
		} catch (RuntimeException e) {
			code = 400;
			answer = "Bad request: " + e;
		}
		byte[] body = answer instanceof byte[] ? (byte[]) answer : answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "image/png"
				: answer.toString().startsWith("<") ? "text/xml; charset=UTF-8" : "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * The answer to a request, a String or the bytes of a picture; null when there is nothing there.
	 */
	private static Object answer(String path, Map<String, String> p) {
		switch (path) {
		case "/sc/score.jsp":
			long score = Long.parseLong(need(p, "score").trim());
			scores.computeIfAbsent(need(p, "game_id"), k -> new HashMap<String, Long>()).merge(need(p, "name"), score, Math::max);
			return "OK";
		case "/sc/rank.jsp":
			return rank(need(p, "game_id"), Math.max(0, number(p, "start", 0)), number(p, "count", 10));
		case "/tvs/ads":
			return "1".equals(p.get("l")) ? games(p.get("acc")) : banners();
		case "/gcma/reg.jsp":
			if ("1".equals(p.get("unreg"))) {
				devices.remove(need(p, "regid"));
			} else {
				devices.put(need(p, "regid"), p);
			}
			return "OK";
		case "/pull/GetInfo":
			return CONFIGS.get(need(p, "appid"));
		case "/pull/GetLink":
			return messages(need(p, "did"), need(p, "appid"));
		case "/abz/config":
			return abzConfig();
		case "/tvs/adsclick":
			return record("adsclick", p);
		case "/pull/reg.jsp":
			return record("toolsreg", p);
		case "/abz/click":
			return record("abzclick", p);
		case "/abz/show":
			return record("abzshow", p);
		case "/log":
			StringBuilder lines = new StringBuilder();
			for (Map<String, String> entry : log(need(p, "kind"))) {
				lines.append(entry).append('\n');
			}
			return lines.toString();
		default:
			return path.startsWith("/img/") && path.endsWith(".png") ? picture(path, number(p, "w", 96), number(p, "h", 96)) : null;
		}
	}

	private static String record(String kind, Map<String, String> p) {
		log.computeIfAbsent(kind, k -> new ArrayList<Map<String, String>>()).add(p);
		return "OK";
	}

	/**
	 * The page of the ranking from start (0 first), best score first, ties by name.
	 */
	private static String rank(String game, int start, int count) {
		List<Map.Entry<String, Long>> all = new ArrayList<Map.Entry<String, Long>>(
				scores.getOrDefault(game, new HashMap<String, Long>()).entrySet());
		all.sort(Map.Entry.<String, Long>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
		StringBuilder xml = new StringBuilder("<scores>");
		for (int i = start; i < Math.min(all.size(), start + Math.max(0, count)); i++) {
			xml.append("<item><pos>").append(i + 1).append("</pos><name>").append(escape(all.get(i).getKey()))
					.append("</name><score>").append(all.get(i).getValue()).append("</score></item>");
		}
		return xml.append("</scores>").toString();
	}

	/**
	 * The game list that GameListLoader reads; with acc, only that studio's games.
	 */
	private static String games(String acc) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListGame>");
		for (String[] game : GAMES) {
			if (acc == null || acc.equals(game[3])) {
				xml.append("<Game><Name>").append(escape(game[0])).append("</Name><Image>").append(escape(game[1]))
						.append("</Image><Link>").append(escape(game[2])).append("</Link></Game>");
			}
		}
		return xml.append("</ListGame>").toString();
	}

	/**
	 * The IDTV ads as IdtvAds reads them: the number of ads, then link#picture of each, '#' between.
	 */
	private static String banners() {
		StringBuilder text = new StringBuilder().append(BANNERS.size());
		for (String[] banner : BANNERS) {
			text.append('#').append(banner[1]).append('#').append(banner[0]);
		}
		return text.toString();
	}

	/**
	 * The app's messages that the device has not been given yet, "</br>" between.
	 */
	private static String messages(String device, String app) {
		Set<String> had = given.computeIfAbsent(device, k -> new HashSet<String>());
		StringBuilder text = new StringBuilder();
		for (String[] message : MESSAGES) {
			if (message[0].equals(app) && had.add(message[1])) {
				text.append(text.length() > 0 ? "</br>" : "").append(message[1]);
			}
		}
		return text.toString();
	}

	/**
	 * The AdBuddiz config in the lines that AdConfig reads.
	 */
	private static String abzConfig() {
		StringBuilder text = new StringBuilder("cache|" + ABZ_LIMITS[0] + "\nday|" + ABZ_LIMITS[1] + "\ntotal|" + ABZ_LIMITS[2]
				+ "\ntablet|" + ABZ_LIMITS[3] + "\n");
		for (String[] ad : ABZ_ADS) {
			text.append("ad|").append(String.join("|", ad)).append('\n');
		}
		return text.toString();
	}

	/**
	 * A PNG of the asked size in one colour that the name gives.
	 */
	private static byte[] picture(String path, int width, int height) {
		BufferedImage image = new BufferedImage(Math.max(1, Math.min(width, 1024)), Math.max(1, Math.min(height, 1024)),
				BufferedImage.TYPE_INT_RGB);
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		Arrays.fill(pixels, path.hashCode() & 0x7F7F7F | 0x404040);
		image.setRGB(0, 0, image.getWidth(), image.getHeight(), pixels, 0, image.getWidth());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	/**
	 * The fields of the query and of a form body.
	 */
	private static Map<String, String> params(HttpExchange exchange) throws IOException {
		Map<String, String> p = new LinkedHashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
			if (!pair.isEmpty()) {
				int eq = pair.indexOf('=');
				p.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return p;
	}

	private static String need(Map<String, String> p, String name) {
		String value = p.get(name);
		if (value == null) {
			throw new IllegalArgumentException("missing " + name);
		}
		return value;
	}

	private static int number(Map<String, String> p, String name, int otherwise) {
		return p.containsKey(name) ? Integer.parseInt(p.get(name).trim()) : otherwise;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
