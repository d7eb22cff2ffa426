/*
 * Stand-in for the mall's mobile server (/mobile/index.php), written for this project's tests. It
 * serves the endpoints the screens call from the state in seed.json, kept and changed in memory, over
 * http on 127.0.0.1:80 and https on 127.0.0.1:443 (key stubs/server/mall.p12). /img/... answers a
 * placeholder PNG, /page/... a small HTML page. Paths are relative to the project root (Maven's cwd).
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class MallServer implements HttpHandler {
	private static final String SEED = "stubs/server/stub/seed.json";
	private static final String KEY_STORE = "stubs/server/mall.p12";
	private static final char[] KEY_PASSWORD = "changeit".toCharArray();
	private static final String[] CREDIT_NAMES = { "store_desccredit", "store_deliverycredit", "store_servicecredit" };
	private static final String[] CREDIT_TEXTS = { "描述相符", "发货速度", "服务态度" };

	private static boolean started;
	private static JsonObject db;
	private static byte[] png;
	// Not reset, so a pay_sn stays unique for the whole run.
	private static long paySnCount;
	// Not reset either, so a member registered in one test never shares an id with one of the next.
	private static int lastMemberId;
	// act/op -> whether its last request came over https.
	private static final Map<String, Boolean> tls = new HashMap<String, Boolean>();

	public static synchronized void start() {
		if (started) {
			return;
		}
		try {
			reset();
			png = placeholderPng();
			MallServer handler = new MallServer();
			HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			http.createContext("/", handler);
			http.start();
			HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
			https.createContext("/", handler);
			https.start();
			ImServer.start();
		} catch (Exception e) {
			throw new IllegalStateException("mall stand-in did not start", e);
		}
		started = true;
	}

	public static synchronized void reset() {
		try {
			Reader reader = new InputStreamReader(new FileInputStream(SEED), StandardCharsets.UTF_8);
			db = JsonParser.parseReader(reader).getAsJsonObject();
			reader.close();
		} catch (IOException e) {
			throw new IllegalStateException("seed not readable: " + SEED, e);
		}
		// pay_sn -> recharge order; payment is a billing service, so none ever becomes paid.
		db.add("payments", new JsonObject());
		tls.clear();
		ImServer.clear();
	}

	public static synchronized boolean isRegistered(String phone) {
		return find(db.getAsJsonArray("members"), "phone", phone) != null;
	}

	public static synchronized boolean isFavorite(String key, String articleId) {
		JsonObject m = find(db.getAsJsonArray("members"), "key", key);
		return m != null && m.getAsJsonArray("favorites").contains(new JsonPrimitive(articleId));
	}

	public static synchronized boolean overTls(String act, String op) {
		return Boolean.TRUE.equals(tls.get(act + "/" + op));
	}

	public static synchronized List<String> cardNos(String key) {
		List<String> nos = new ArrayList<String>();
		JsonObject m = find(db.getAsJsonArray("members"), "key", key);
		if (m != null) {
			for (JsonElement c : m.getAsJsonArray("cards")) {
				nos.add(str(c.getAsJsonObject(), "card_no"));
			}
		}
		return nos;
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String type = "application/json; charset=utf-8";
		int status = 200;
		byte[] body;
		if (path.startsWith("/img/")) {
			type = "image/png";
			body = png;
		} else if (path.startsWith("/page/")) {
			type = "text/html; charset=utf-8";
			body = html("页面 " + path.substring(6), "测试用页面: " + path).getBytes(StandardCharsets.UTF_8);
		} else if (path.equals("/mobile/index.php")) {
			Map<String, String> p = params(ex);
			if ("member_payment".equals(p.get("act")) && "pay".equals(p.get("op"))) {
				type = "text/html; charset=utf-8";
			}
			String answer;
			synchronized (MallServer.class) {
				tls.put(p.get("act") + "/" + p.get("op"), ex instanceof HttpsExchange);
				answer = answer(p);
			}
			body = answer.getBytes(StandardCharsets.UTF_8);
		} else {
			status = 404;
			type = "text/plain; charset=utf-8";
			body = "not found".getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String answer(Map<String, String> p) {
		String act = value(p, "act");
		String op = value(p, "op");
		try {
			switch (act + "." + op) {
			case "store.store_list":
				return storeList(p);
			case "store.store_class_nonum":
				JsonObject classes = new JsonObject();
				classes.add("class_list", db.get("store_classes"));
				return ok(classes);
			case "store.store_info":
				return storeInfo(p);
			case "shangchang.detail":
				return mallDetail(p);
			case "shangchang.brand_page":
				JsonObject mall = find(db.getAsJsonArray("malls"), "id", value(p, "id"));
				return mall == null ? error("商场不存在") : ok(brandPage(mall, curpage(p)));
			case "groupbuy.":
				JsonObject groups = new JsonObject();
				groups.add("group_list", page(db.getAsJsonArray("groupbuys"), curpage(p), 10));
				return ok(groups);
			case "member_vr_order.groupbuy_list":
				return myGroupbuys(p);
			case "connect.sms_register":
				return register(p);
			case "login.":
				return login(p);
			case "member_chat.get_info":
				return chatInfo(p);
			case "article.detail":
				return article(p);
			case "member_favorites.fav_article":
				return favArticle(p);
			case "goods.goods_list":
				return goodsList(p);
			case "goods.goods_detail":
				JsonObject goods = find(db.getAsJsonArray("goods"), "goods_id", value(p, "goods_id"));
				if (goods == null) {
					return error("商品不存在");
				}
				JsonObject info = new JsonObject();
				info.add("goods_info", goods);
				return ok(info);
			case "index.special":
				return special(p);
			case "member_payment.pay":
				return payPage(p);
			}
			if ("member_jetong".equals(act)) {
				return card(op, p);
			}
			return error("未知请求");
		} catch (NumberFormatException e) {
			return error("参数错误");
		}
	}

	private static String storeList(Map<String, String> p) {
		String keyword = value(p, "keyword");
		String cate = value(p, "cate_id");
		String jcid = value(p, "jcid");
		boolean near = value(p, "lat").length() > 0 && value(p, "lng").length() > 0;
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : db.getAsJsonArray("stores")) {
			JsonObject s = e.getAsJsonObject().deepCopy();
			if (keyword.length() > 0 && !str(s, "store_name").contains(keyword)
					&& !str(s, "store_zy").contains(keyword)) {
				continue;
			}
			if ((cate.length() > 0 && !cate.equals(str(s, "sc_id")))
					|| (jcid.length() > 0 && !jcid.equals(str(s, "jcid")))) {
				continue;
			}
			JsonArray credits = s.remove("credits").getAsJsonArray();
			JsonObject credit = new JsonObject();
			double sum = 0;
			for (int i = 0; i < 3; i++) {
				JsonObject c = new JsonObject();
				c.addProperty("text", CREDIT_TEXTS[i]);
				c.add("credit", credits.get(i));
				credit.add(CREDIT_NAMES[i], c);
				sum += credits.get(i).getAsDouble();
			}
			s.add("store_credit", credit);
			s.addProperty("store_credit_average", Math.round(sum / 3 * 10) / 10.0);
			if (near) {
				s.addProperty("meters", meters(Double.parseDouble(value(p, "lat")), Double.parseDouble(value(p, "lng")),
						s.get("lat").getAsDouble(), s.get("lng").getAsDouble()));
			}
			list.add(s);
		}
		if (near) {
			sortBy(list, "meters", false);
		}
		String sort = value(p, "sort");
		if (sort.length() > 0) {
			sortBy(list, "store_sales".equals(sort) ? "num_sales_jq" : "store_credit_average",
					!"asc".equals(value(p, "order")));
		}
		JsonArray rows = page(list, curpage(p), 10);
		if (near) {
			for (JsonElement e : rows) {
				double m = e.getAsJsonObject().remove("meters").getAsDouble();
				e.getAsJsonObject().addProperty("distance",
						m < 1000 ? Math.round(m) + "m" : String.format(Locale.US, "%.1fkm", m / 1000));
			}
		}
		JsonObject d = new JsonObject();
		d.add("store_list", rows);
		return ok(d);
	}

	private static String storeInfo(Map<String, String> p) {
		JsonObject s = find(db.getAsJsonArray("stores"), "store_id", value(p, "store_id"));
		if (s == null) {
			return error("店铺不存在");
		}
		JsonObject info = new JsonObject();
		for (String f : new String[] { "store_id", "store_name", "store_logo", "seller_name", "store_zy" }) {
			info.add(f, s.get(f));
		}
		JsonObject d = new JsonObject();
		d.add("store_info", info);
		return ok(d);
	}

	private static String mallDetail(Map<String, String> p) {
		JsonObject mall = find(db.getAsJsonArray("malls"), "id", value(p, "id"));
		if (mall == null) {
			return error("商场不存在");
		}
		JsonObject d = new JsonObject();
		for (String f : new String[] { "ads", "logo", "name", "zuihui", "address", "zixun" }) {
			d.add(f, mall.get(f));
		}
		d.add("brand", brandPage(mall, 1));
		return ok(d);
	}

	// Brands 6 a page, with the numbers of all pages.
	private static JsonObject brandPage(JsonObject mall, int curpage) {
		JsonArray brands = mall.getAsJsonArray("brands");
		JsonArray pages = new JsonArray();
		for (int i = 1; i <= (brands.size() + 5) / 6; i++) {
			pages.add(i);
		}
		JsonObject b = new JsonObject();
		b.addProperty("curpage", curpage);
		b.add("pages", pages);
		b.add("brands_list", page(brands, curpage, 6));
		return b;
	}

	// Orders of the key's member, newest first, filled in from their group buys.
	private static String myGroupbuys(Map<String, String> p) {
		JsonObject m = member(p);
		if (m == null) {
			return error("请登录");
		}
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : m.getAsJsonArray("orders")) {
			JsonObject order = e.getAsJsonObject();
			JsonObject g = find(db.getAsJsonArray("groupbuys"), "groupbuy_id", str(order, "groupbuy_id"));
			JsonObject o = new JsonObject();
			o.add("vr_order_id", order.get("vr_order_id"));
			o.add("order_sn", order.get("order_sn"));
			o.add("store_name", g.get("store_name"));
			o.add("groupbuy_name", g.get("groupbuy_name"));
			o.add("goods_price", g.get("groupbuy_price"));
			o.add("goods_num", order.get("goods_num"));
			o.addProperty("order_amount", String.format(Locale.US, "%.2f",
					g.get("groupbuy_price").getAsDouble() * order.get("goods_num").getAsInt()));
			o.add("small_groupbuy_image", g.get("small_groupbuy_image"));
			o.add("add_time", order.get("add_time"));
			JsonArray codes = new JsonArray();
			for (JsonElement c : order.getAsJsonArray("codes")) {
				JsonObject code = new JsonObject();
				code.add("vr_code", c);
				codes.add(code);
			}
			o.add("code_list", codes);
			list.add(o);
		}
		sortBy(list, "add_time", true);
		JsonObject d = new JsonObject();
		d.add("groupbuy_list", page(list, curpage(p), 10));
		return ok(d);
	}

	private static String register(Map<String, String> p) {
		JsonArray members = db.getAsJsonArray("members");
		String phone = value(p, "phone");
		String password = value(p, "password");
		if (phone.length() == 0) {
			return error("请输入手机号");
		}
		if (find(members, "phone", phone) != null || find(members, "username", phone) != null) {
			return error("该手机号已注册");
		}
		// Any non-empty captcha passes here and no code is ever sent by SMS, whereas the shop's
		// SMS registration checks it against the code it sent.
		if (value(p, "captcha").length() == 0) {
			return error("请输入验证码");
		}
		if (password.length() < 6 || password.length() > 20) {
			return error("密码长度应为6到20位");
		}
		int id = lastMemberId;
		for (JsonElement e : members) {
			id = Math.max(id, e.getAsJsonObject().get("member_id").getAsInt());
		}
		lastMemberId = id + 1;
		JsonObject m = new JsonObject();
		m.addProperty("member_id", String.valueOf(lastMemberId));
		m.addProperty("username", phone);
		m.addProperty("phone", phone);
		m.addProperty("password", password);
		m.addProperty("key", UUID.randomUUID().toString().replace("-", ""));
		m.addProperty("avatar", "http://mall.example/img/avatar.png");
		m.add("favorites", new JsonArray());
		m.add("cards", new JsonArray());
		m.add("orders", new JsonArray());
		members.add(m);
		return ok(loginDatas(m));
	}

	private static String login(Map<String, String> p) {
		JsonObject m = find(db.getAsJsonArray("members"), "username", value(p, "username"));
		if (m == null || !str(m, "password").equals(value(p, "password"))) {
			return error("用户名或密码错误");
		}
		return ok(loginDatas(m));
	}

	private static JsonObject loginDatas(JsonObject m) {
		JsonObject d = new JsonObject();
		d.add("username", m.get("username"));
		d.add("userid", m.get("member_id"));
		d.add("key", m.get("key"));
		return d;
	}

	private static String chatInfo(Map<String, String> p) {
		if (member(p) == null) {
			return error("请登录");
		}
		JsonObject u = find(db.getAsJsonArray("members"), "member_id", value(p, "u_id"));
		if (u == null) {
			return error("用户不存在");
		}
		JsonObject info = new JsonObject();
		info.add("member_id", u.get("member_id"));
		info.add("member_name", u.get("username"));
		info.add("member_avatar", u.get("avatar"));
		JsonObject d = new JsonObject();
		d.add("member_info", info);
		return ok(d);
	}

	private static String article(Map<String, String> p) {
		JsonObject a = find(db.getAsJsonArray("articles"), "article_id", value(p, "article_id"));
		if (a == null) {
			return error("文章不存在");
		}
		JsonObject d = new JsonObject();
		d.add("article_title", a.get("article_title"));
		d.add("article_info_url", a.get("article_info_url"));
		return ok(d);
	}

	private static String favArticle(Map<String, String> p) {
		JsonObject m = member(p);
		if (m == null) {
			return error("请登录");
		}
		String id = value(p, "article_id");
		if (find(db.getAsJsonArray("articles"), "article_id", id) == null) {
			return error("文章不存在");
		}
		JsonArray favorites = m.getAsJsonArray("favorites");
		if (favorites.contains(new JsonPrimitive(id))) {
			return error("已经收藏过了");
		}
		favorites.add(id);
		return ok(new JsonPrimitive(1));
	}

	private static String goodsList(Map<String, String> p) {
		String keyword = value(p, "keyword");
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : db.getAsJsonArray("goods")) {
			if (str(e.getAsJsonObject(), "goods_name").contains(keyword)) {
				list.add(e.getAsJsonObject());
			}
		}
		JsonObject d = new JsonObject();
		d.add("goods_list", page(list, curpage(p), 10));
		return ok(d);
	}

	private static String special(Map<String, String> p) {
		JsonObject s = find(db.getAsJsonArray("specials"), "special_id", value(p, "special_id"));
		if (s == null) {
			return error("专题不存在");
		}
		JsonObject d = new JsonObject();
		d.add("special_title", s.get("special_title"));
		d.add("list", s.get("list"));
		return ok(d);
	}

	// act=member_jetong: the key's member's cards, their history and recharges.
	private static String card(String op, Map<String, String> p) {
		JsonObject m = member(p);
		if (m == null) {
			return error("请登录");
		}
		JsonArray cards = m.getAsJsonArray("cards");
		String id = value(p, "id");
		JsonObject card = find(cards, "card_id", id);
		JsonObject payments = db.getAsJsonObject("payments");
		switch (op) {
		case "list":
			JsonArray list = new JsonArray();
			for (JsonElement e : cards) {
				JsonObject c = e.getAsJsonObject().deepCopy();
				c.remove("history");
				list.add(c);
			}
			JsonObject d = new JsonObject();
			d.add("cardList", list);
			return ok(d);
		case "edit":
			String no = value(p, "card_no");
			if (!no.matches("\\d{16}")) {
				return error("卡号应为16位数字");
			}
			if ("0".equals(id)) {
				int max = 0;
				for (JsonElement e : db.getAsJsonArray("members")) {
					for (JsonElement c : e.getAsJsonObject().getAsJsonArray("cards")) {
						max = Math.max(max, c.getAsJsonObject().get("card_id").getAsInt());
					}
				}
				Date now = new Date();
				card = new JsonObject();
				card.addProperty("card_id", String.valueOf(max + 1));
				card.addProperty("cdBal", "0.00");
				card.addProperty("activeDay", new SimpleDateFormat("yyyy-MM-dd").format(now));
				card.addProperty("type_name", "津E通普通卡");
				card.addProperty("insert_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
				card.add("history", new JsonArray());
				cards.add(card);
			} else if (card == null) {
				return error("卡不存在");
			}
			card.addProperty("card_no", no);
			return ok(card.get("card_id"));
		case "drop":
			if (card == null) {
				return error("卡不存在");
			}
			cards.remove(card);
			return ok(new JsonPrimitive(1));
		case "history":
			return card == null ? error("卡不存在") : history(card, p);
		case "addBalance":
			if (card == null) {
				return error("卡不存在");
			}
			double amount;
			try {
				amount = Double.parseDouble(value(p, "addAmt"));
			} catch (NumberFormatException e) {
				amount = 0;
			}
			if (!(amount > 0)) {
				return error("充值金额应大于0");
			}
			String sn = String.valueOf(7100000000000000L + ++paySnCount);
			JsonObject pay = new JsonObject();
			pay.add("member_id", m.get("member_id"));
			pay.add("card_id", card.get("card_id"));
			pay.addProperty("amount", String.format(Locale.US, "%.2f", amount));
			pay.addProperty("state", "未支付");
			payments.add(sn, pay);
			JsonObject paySn = new JsonObject();
			paySn.addProperty("pay_sn", sn);
			return ok(paySn);
		case "addBalanceCheck":
			JsonObject checked = payments.getAsJsonObject(value(p, "pdr_sn"));
			if (checked == null || !checked.get("member_id").equals(m.get("member_id"))) {
				return error("充值单不存在");
			}
			return ok(checked.get("state"));
		}
		return error("未知请求");
	}

	/*
	 * The card's entries dated within stime..etime (yyyyMMdd, when given), newest first, 10 a page.
	 * With last_sysTime (and last_tranNo) the page starts after that entry; else curpage picks it.
	 */
	private static String history(JsonObject card, Map<String, String> p) {
		String stime = value(p, "stime");
		String etime = value(p, "etime");
		String cursor = value(p, "last_sysTime") + value(p, "last_tranNo");
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : card.getAsJsonArray("history")) {
			JsonObject h = e.getAsJsonObject().deepCopy();
			String sysTime = str(h, "tranTime").replaceAll("\\D", "");
			String date = sysTime.substring(0, 8);
			if ((stime.length() > 0 && date.compareTo(stime) < 0) || (etime.length() > 0 && date.compareTo(etime) > 0)) {
				continue;
			}
			if (cursor.length() > 0 && (sysTime + str(h, "tranNo")).compareTo(cursor) >= 0) {
				continue;
			}
			h.addProperty("sysTime", sysTime);
			h.addProperty("tranDate", date);
			list.add(h);
		}
		sortBy(list, "sysTime", true);
		JsonArray rows = page(list, cursor.length() > 0 ? 1 : curpage(p), 10);
		JsonObject last = rows.size() == 0 ? null : rows.get(rows.size() - 1).getAsJsonObject();
		JsonObject d = new JsonObject();
		d.add("history_list", rows);
		d.addProperty("last_sysTime", last == null ? "" : str(last, "sysTime"));
		d.addProperty("last_tranDate", last == null ? "" : str(last, "tranDate"));
		d.addProperty("last_tranNo", last == null ? "" : str(last, "tranNo"));
		return ok(d);
	}

	// The payment page: a billing service this stand-in does not provide, so every order stays unpaid.
	private static String payPage(Map<String, String> p) {
		JsonObject m = member(p);
		String sn = value(p, "pay_sn");
		JsonObject pay = db.getAsJsonObject("payments").getAsJsonObject(sn);
		if (m == null) {
			return html("支付", "请登录");
		}
		if (pay == null || !pay.get("member_id").equals(m.get("member_id"))) {
			return html("支付", "订单 " + sn + " 不存在");
		}
		return html("支付", "订单 " + sn + " 未支付 (" + value(p, "payment_code") + ", " + str(pay, "amount") + "元)");
	}

	private static JsonObject member(Map<String, String> p) {
		String key = value(p, "key");
		return key.length() == 0 ? null : find(db.getAsJsonArray("members"), "key", key);
	}

	private static JsonObject find(JsonArray items, String field, String value) {
		for (JsonElement e : items) {
			if (str(e.getAsJsonObject(), field).equals(value)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static String str(JsonObject o, String field) {
		JsonElement e = o.get(field);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static String value(Map<String, String> p, String name) {
		String v = p.get(name);
		return v == null ? "" : v;
	}

	private static int curpage(Map<String, String> p) {
		String v = value(p, "curpage");
		return v.length() == 0 ? 1 : Math.max(1, Integer.parseInt(v));
	}

	private static JsonArray page(Iterable<? extends JsonElement> items, int curpage, int size) {
		JsonArray out = new JsonArray();
		int i = 0;
		for (JsonElement e : items) {
			if (i >= (curpage - 1) * size && i < curpage * size) {
				out.add(e);
			}
			i++;
		}
		return out;
	}

	// Stable sort on a numeric (or numeric string) field.
	private static void sortBy(List<JsonObject> list, final String field, final boolean desc) {
		Collections.sort(list, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				int c = Double.compare(a.get(field).getAsDouble(), b.get(field).getAsDouble());
				return desc ? -c : c;
			}
		});
	}

	private static double meters(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 6371000 * 2 * Math.asin(Math.sqrt(a));
	}

	private static String ok(JsonElement datas) {
		JsonObject o = new JsonObject();
		o.addProperty("code", 200);
		o.add("datas", datas);
		return o.toString();
	}

	private static String error(String text) {
		JsonObject datas = new JsonObject();
		datas.addProperty("error", text);
		JsonObject o = new JsonObject();
		o.addProperty("code", 400);
		o.add("datas", datas);
		return o.toString();
	}

	private static String html(String title, String text) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
				+ title + "</h1><p>" + text + "</p></body></html>";
	}

	// The union of the query string and a url-encoded body (UTF-8); the body wins.
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<String, String>();
		decode(ex.getRequestURI().getRawQuery(), p);
		InputStream in = ex.getRequestBody();
		decode(new String(in.readAllBytes(), StandardCharsets.UTF_8), p);
		in.close();
		return p;
	}

	private static void decode(String s, Map<String, String> p) {
		if (s == null || s.length() == 0) {
			return;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			p.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private static byte[] placeholderPng() throws IOException {
		BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				img.setRGB(x, y, 0x3399CC);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/*
	 * TLS of the first security provider (Conscrypt once Robolectric has put it first). The engine
	 * made here has JSSE set up its static tables now: JSSE cannot do that after Conscrypt is first,
	 * so without it a server started before that point would fail every handshake.
	 */
	private static SSLContext sslContext() throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		InputStream in = new FileInputStream(KEY_STORE);
		ks.load(in, KEY_PASSWORD);
		in.close();
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, KEY_PASSWORD);
		// Robolectric puts Conscrypt first among the security providers, after which the JDK's own
		// TLS no longer starts: take the first provider's TLS and open one engine while starting.
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		ssl.createSSLEngine();
		return ssl;
	}
}
