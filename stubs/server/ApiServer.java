// Stands in for the app's API server (the host that app.api.ApiManager posts to, and the H5 base): a plain local HTTP server.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * The app's server, as far as its screens need one: every request is a form POST to a path of
 * app.api.ApiEndpoints2 and gets {"code":1,"msg":…,"data":…}, computed from the form and the catalogue
 * (catalogue.json beside this class): lists page by the page param the app sends and filter by keyword,
 * category, game or status; details look the item up by id. Users live in memory (register, password and SMS
 * code login, a token that later requests carry); a user path without a valid token answers the app's
 * token-error code. Actions change the state that later answers show. GET serves a game's download (with
 * Range), a tiny PNG for every image, and pay pages, which answer unpaid. An unserved path answers code 0
 * "not served" and is printed.
 */
public final class ApiServer {

    /** ApiManager.CODE_TOKEN_ERROR: the answer code of a token the server does not accept. */
    public static final int TOKEN_ERROR = -100;

    private static final int PAGE_SIZE = 10;
    /** A time as the screens that print the server's text show it. */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault());
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");

    /** One path's answer: returns the answer's data, or a Whole answer; throws Fail for code <= 0. */
    private interface Handler {
        Object answer(Req r);
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer with fields beside code, msg and data. */
    private static final class Whole {
        final JsonObject answer;

        Whole(JsonObject answer) {
            this.answer = answer;
        }
    }

    private static final class User {
        JsonObject info = new JsonObject();
        String password;
        String clockInDay;
        JsonObject infoEx = new JsonObject();
        final JsonArray gifts = new JsonArray();
        final JsonArray coupons = new JsonArray();
        final Set<String> favorites = new LinkedHashSet<>();
        final Set<String> collected = new LinkedHashSet<>();
        final JsonArray rebates = new JsonArray();
        final JsonArray feedback = new JsonArray();
        final JsonArray orders = new JsonArray();
        /** Sub-account nicknames the user changed, by xhId. */
        final Map<String, String> xhNames = new HashMap<>();
        final JsonArray recycled = new JsonArray();
        final JsonArray zhuanyou = new JsonArray();
        /** Transfer points (转游点) left, and the codes of the transfer cards taken, by card id. */
        int zyPoints = 100;
        final Map<String, String> zyCards = new HashMap<>();
        final JsonArray won = new JsonArray();
        final Map<String, Set<String>> signDays = new HashMap<>();
        final Map<String, Integer> supplies = new HashMap<>();
        final Set<String> prizesTaken = new LinkedHashSet<>();
        final Set<String> betas = new LinkedHashSet<>();
        /** Trial-play tasks taken, by id: 1 taken, 2 reward taken. */
        final Map<String, Integer> trials = new HashMap<>();
        /** The users this user follows; their posts make the followed feed. */
        final Set<String> follows = new LinkedHashSet<>();
        final Set<String> liked = new LinkedHashSet<>();
        /** The resources the user published as an UP (我要UP), oldest first. */
        final JsonArray upGames = new JsonArray();
        /** The game on each of the user's two cloud devices (the first holds the first cloud game until removed). */
        final String[] deviceGames = {"106", null};
        /** The cloud-play channel the user chose (0: the first of cloudPriorities). */
        int cloudPriority;
        int cloudTime = 3600;
    }

    /** A request: its path, form params and the token's user. */
    private final class Req {
        final String path;
        final Map<String, String> params;
        /** Empty unless an action says what it did: a list screen shows the msg as its empty text. */
        String msg = "";

        Req(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int num(String name, int def) {
            try {
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean has(String name) {
            return !str(name).isEmpty();
        }

        /** The signed-in user; the app's token-error answer when the token is missing or unknown. */
        User user() {
            User u = tokens.get(str("token"));
            if (u == null) throw new Fail(TOKEN_ERROR, "请先登录");
            return u;
        }

        User userOrNull() {
            return tokens.get(str("token"));
        }

        /** The bytes of the multipart file part of that name; null when there is none. */
        byte[] file(String name) {
            String v = params.get(name + ".filename") == null ? null : params.get(name);
            return v == null ? null : v.getBytes(StandardCharsets.ISO_8859_1);
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Handler> table = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files (images, APKs) by their path under the base; GET serves them back. */
    private final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private final Random random = new Random();
    private JsonObject data;
    private HttpServer http;
    private String base;
    private int nextId = 10000;

    /** Starts a server on this machine at a free port, answering from the catalogue. */
    public static ApiServer start() throws IOException {
        ApiServer server = new ApiServer();
        // The server is bound to the loopback address on port 0, so the system picks a free port,
        // the base URL differs on each start, and only this machine can reach it, unlike the app's
        // remote server.
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.base = "http://" + server.http.getAddress().getAddress().getHostAddress() + ":"
                + server.http.getAddress().getPort() + "/";
        server.load();
        server.http.createContext("/", server::exchange);
        server.http.setExecutor(Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "api-server");
            t.setDaemon(true);
            return t;
        }));
        server.http.start();
        System.out.println("[server] listening at " + server.base);
        return server;
    }

    /** The base URL (ends with "/") that the app's API and H5 bases point at. */
    public String url() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    private void load() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("catalogue.json")) {
            if (in == null) throw new IOException("server/catalogue.json is not on the classpath");
            // Each {base} in the catalogue becomes this server's own URL, so the image, download
            // and H5 links in every answer lead back here rather than to the real hosts.
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            data = JsonParser.parseString(text).getAsJsonObject();
        }
        routes();
    }

    // ---- the table: path -> handler ---------------------------------------------------------------------------

    private void routes() {
        // home, rankings, new games
        on("v2024/index/getTopTab", r -> arr("topTabs"));
        on("api/index/indexV2", r -> firstPage(r) ? expand(arr("home"), 3) : new JsonArray());
        on("cwb/index/index", r -> firstPage(r) ? jsonList(section("find1", "人气排行", ranked(games(r, null))),
                section("find2", "新游速递", page(r, games(r, null), 3))) : new JsonArray());
        on("api/game/upSpMore", r -> obj("gameList", page(r, sectionGames(r), 3)));
        on("api/game/speedUpList", r -> obj("list", page(r, games(r, null))));
        on("cwb/index/getSpIndexData", r -> firstPage(r) ? jsonList(section("sp" + r.str("id"), "专题推荐", page(r, games(r, null), 3))) : new JsonArray());
        on("cwb/index/getGameListByKey", r -> firstPage(r) ? jsonList(section("key" + r.str("type"), "在线玩",
                games(r, g -> !"26".equals(r.str("type")) || !s(g, "h5Url").isEmpty() || g.get("cloudStatus").getAsInt() == 1))) : new JsonArray());
        on("api/game/newList", r -> obj("title", "新游推荐", "list", games(r, null)));
        on("v2024/game/newGame", r -> obj("typeList", arr("newGameTypes"), "list", page(r, games(r, null))));
        on("cwb/index/newGameList", r -> {
            JsonArray list = page(r, games(r, null));
            for (JsonElement e : list) {
                JsonObject g = e.getAsJsonObject();
                g.add("game", g.deepCopy());
                g.addProperty("newsTimeStamp", Long.parseLong(s(g, "newstime")));
                g.addProperty("state", "今日首发");
            }
            return obj("list", list);
        });
        on("v2024/game/tabUpRanking", r -> obj("tabList", arr("rankTabs")));
        on("v2024/game/webRanking", r -> obj("list", page(r, ranked(games(r, null)))));
        on("cwb/bt_game/rankTab", r -> firstPage(r) ? jsonList(section("rank", "热门榜", ranked(games(r, null)))) : new JsonArray());
        on("v2024/index/getPopUp", r -> data.get("popup"));
        // The answer is fixed at version 0 with no URL, so this server never offers the app an
        // update.
        on("api/update/check", r -> obj("version_code", 0, "url", ""));
        on("v2025/Setting/init", r -> data.get("settings"));
        on("v2024/Feedback/problems", r -> {
            JsonObject answer = answer(1, "", obj("floatingQuestions", s(data, "feedbackProblems")));
            answer.addProperty("floatingQuestions", s(data, "feedbackProblems"));
            return new Whole(answer);
        });
        on("api/common/reportCate", r -> arr("reportCate"));
        // a report of a comment for one of the reasons above
        on("api/common/report", r -> {
            // Only the sign-in is checked; the report is stored nowhere, so nothing follows from
            // it.
            r.user();
            r.msg = "举报成功";
            return null;
        });

        // classify, game library, categories
        on("cwb/index/getCateClass", r -> firstPage(r) ? cateRows(r, null) : new JsonArray());
        on("cwb/index/gameLibrary", r -> {
            if (!firstPage(r)) return new JsonArray();
            JsonArray rows = cateRows(r, r.has("id") ? r.str("id") : null);
            rows.add(obj("viewType", 34, "id", "sandbox", "headerTitle", "沙盒游戏"));
            return rows;
        });
        on("cwb/index/getCateGame", r -> obj("list", page(r, sortAndSize(r, games(r, null)))));
        // the first group stands for all (the screen leaves it out); then the catalogue's groups of categories
        on("cwb/index/getAllCate", r -> {
            JsonArray groups = jsonList(obj("id", "0", "title", "全部分类", "list", cates()));
            for (JsonObject g : each("cateGroups", g -> true)) {
                groups.add(obj("id", s(g, "id"), "title", s(g, "title"), "list", cates(c -> g.getAsJsonArray("cates").contains(c.get("id")))));
            }
            return obj("list", groups, "size_list", arr("sizeList"), "sort_list", arr("sortList"));
        });
        on("v2024/cate/getCateList", r -> obj("list", cates()));

        // search
        on("v2024/search/hotList", r -> obj("hot_search_game", map(games(r, null), g -> obj("id", g.get("id").getAsInt(),
                "classid", s(g, "classid"), "title", s(g, "title"), "titlepic", s(g, "titlepic")))));
        on("v2024/search/index", r -> obj("game", page(r, games(r, null), 4), "type", cates(), "collect", map(arr("collections"), c -> collection(c, r))));
        on("v2024/search/youLike", r -> obj("guess", map(page(r, games(r, null), 4), g -> obj("type", 1, "title", s(g, "title"),
                "id", s(g, "id"), "classid", s(g, "classid"), "big_id", "", "img", s(g, "titlepic")))));
        on("cwb/index/search", r -> obj("list", page(r, sortAndSize(r, games(r, null))), "sizeList", arr("sizeList"), "sortList", arr("sortList")));
        on("api/xiaohao/gameList", this::suggestions);
        on("v2024/search/sug", this::suggestions);

        // game detail
        on("v2024/game/detail", this::detail);
        on("v2024/game/detailRecommendGame", r -> {
            String id = r.str("gameId");
            JsonArray others = games(r, g -> !s(g, "id").equals(id));
            return obj("recommendGame", obj("title", "猜你喜欢", "list", others),
                    "sameCpGame", obj("title", "同厂商游戏", "list", page(r, others, 2)),
                    "upOwnerGame", obj("title", "UP主的其他游戏", "list", page(r, others, 2)),
                    "sameNameGame", obj("title", "同名游戏", "list", new JsonArray()));
        });
        on("api/server/index", r -> {
            JsonArray list = new JsonArray();
            // Open times are counted from each request's own time, so a server whose hours is 2
            // always shows as opening 2 hours ahead (countdownSecond 7200) and never draws nearer;
            // a negative hours gives a past time with a countdown of 0.
            long now = System.currentTimeMillis() / 1000;
            for (JsonObject sv : each("servers", sv -> !r.has("gameId") || s(sv, "gameId").equals(r.str("gameId")))) {
                JsonObject o = obj("title", s(sv, "title"), "state", s(sv, "state"), "newstime", now + sv.get("hours").getAsLong() * 3600,
                        "countdownSecond", Math.max(0, sv.get("hours").getAsLong() * 3600), "game", game(s(sv, "gameId"), r));
                list.add(o);
            }
            JsonObject answer = answer(1, "", page(r, list));
            answer.addProperty("time", now);
            return new Whole(answer);
        });
        on("api/server/remind", r -> {
            // Only the sign-in is checked: no reminder is kept or ever sent.
            r.user();
            return null;
        });
        on("api/game/gameQaList", r -> {
            JsonArray all = map(each("qa", q -> s(q, "gameId").equals(r.str("gameId"))), q -> question(q, r));
            int answers = 0;
            for (JsonElement q : all) answers += q.getAsJsonObject().getAsJsonObject("answer").get("answerTotal").getAsInt();
            return obj("questionTotal", all.size(), "answerTotal", answers, "list", page(r, all));
        });
        on("api/game/myGameQa", r -> {
            String me = s(r.user().info, "userId");
            return obj("list", page(r, map(each("qa", q -> s(q, "askerId").equals(me)), q -> question(q, r))));
        });
        // extra "0" asks a question about the game (id); any other extra answers that question
        on("api/game/addGameQA", r -> {
            User u = r.user();
            if (!r.has("edit")) throw new Fail(0, "请填写内容");
            if (!r.has("extra") || "0".equals(r.str("extra"))) {
                game(r.str("id"), r);
                arr("qa").add(obj("id", String.valueOf(nextId++), "gameId", r.str("id"), "askerId", s(u.info, "userId"),
                        "content", r.str("edit"), "answers", new JsonArray()));
                r.msg = "提问成功";
            } else {
                find("qa", r.str("extra"), "问题不存在").getAsJsonArray("answers").add(obj("content", r.str("edit"),
                        "createTime", System.currentTimeMillis() / 1000, "userInfo", obj("userId", s(u.info, "userId"),
                                "nickname", s(u.info, "nickname"), "avatar", s(u.info, "avatar"),
                                "expLevelName", s(u.info, "expLevelName"))));
                r.msg = "回答成功";
            }
            return null;
        });
        // a question's answers; without a questionId, whether the user may answer (a signed-in user may)
        on("api/game/gameQaDetail", r -> {
            if (!r.has("questionId")) {
                r.user();
                return null;
            }
            JsonArray answers = find("qa", r.str("questionId"), "问题不存在").getAsJsonArray("answers");
            return obj("answerTotal", answers.size(), "answers", page(r, answers));
        });
        on("api/tool_box/toolBox4BoxFzkj", r -> arr("toolBox"));
        on("api/game/toolBox", r -> jsonList(each("toolBox", t -> s(t, "gameId").equals(r.str("gameId"))).toArray()));
        on("api/game/getRecommendList", r -> {
            List<JsonObject> all = each("recommends", c -> !c.has("draft") && (!r.has("gameId") || s(c, "gameId").equals(r.str("gameId"))));
            JsonArray list = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) list.add(recommend(all.get(i), r));
            return obj("list", page(r, list));
        });
        // no draftId: the user's draft (the latest) and, with a gameId, the draft for that game as info; a draftId: that recommendation
        on("api/game/getRecommendInfo", r -> {
            User u = r.userOrNull();
            String me = u == null ? "" : s(u.info, "userId");
            if (r.has("draftId")) {
                for (JsonObject c : each("recommends", c -> s(c, "id").equals(r.str("draftId")) && (!c.has("draft") || s(c, "userId").equals(me)))) {
                    return obj("info", obj("id", s(c, "id"), "content", s(c, "content"), "thumb", false));
                }
                throw new Fail(0, "推荐不存在");
            }
            List<JsonObject> drafts = each("recommends", c -> c.has("draft") && !me.isEmpty() && s(c, "userId").equals(me));
            JsonObject answer = new JsonObject();
            if (!drafts.isEmpty()) {
                JsonObject d = drafts.get(drafts.size() - 1);
                answer.add("draft", obj("id", s(d, "id"), "game", game(s(d, "gameId"), r)));
            }
            for (JsonObject d : drafts) {
                if (s(d, "gameId").equals(r.str("gameId"))) answer.add("info", obj("id", s(d, "id"), "content", s(d, "content"), "thumb", false));
            }
            return answer;
        });
        // type 0 saves (or updates) the user's draft for the game; type 1 publishes, taking the place of that draft
        on("api/game/addGameRecommend", r -> {
            User u = r.user();
            String me = s(u.info, "userId");
            game(r.str("gameId"), r);
            if (r.str("content").length() < 10) throw new Fail(0, "推荐内容不能少于10个字");
            JsonObject c = null;
            for (JsonObject d : each("recommends", d -> d.has("draft") && s(d, "userId").equals(me) && s(d, "gameId").equals(r.str("gameId")))) c = d;
            if (c == null) {
                c = obj("id", nextId++, "gameId", r.str("gameId"), "userId", me, "draft", true, "reason", "", "status", 1);
                arr("recommends").add(c);
            }
            c.addProperty("content", r.str("content"));
            c.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            c.add("user", obj("userId", me, "nickname", s(u.info, "nickname"), "avatar", s(u.info, "avatar")));
            if (r.num("type", 1) == 0) {
                r.msg = "已保存到草稿";
            } else {
                c.remove("draft");
                arr("recommends").remove(c);
                arr("recommends").add(c);
                r.msg = "发布成功";
            }
            return null;
        });
        on("api/user/favoriteGame", r -> {
            User u = r.user();
            String id = r.str("id");
            game(id, r);
            boolean now = !u.favorites.remove(id) && u.favorites.add(id);
            r.msg = now ? "收藏成功" : "已取消收藏";
            return now;
        });
        on("api/user/favoriteGameList", r -> obj("list", page(r, games(r.user().favorites, r))));

        // comments
        on("api/comment/commentsNew", r -> {
            String source = r.has("sourceId") && !"0".equals(r.str("sourceId")) ? r.str("sourceId") : r.str("classId");
            JsonArray all = comments(source);
            // the hot ones (5 likes or more) come on the first page beside the list, which leaves them out
            JsonArray hots = new JsonArray();
            JsonArray rest = new JsonArray();
            for (JsonElement c : all) (c.getAsJsonObject().get("supportCount").getAsInt() >= 5 ? hots : rest).add(c);
            return obj("cmtSum", all.size(), "comments", page(r, rest), "hots", firstPage(r) ? hots : new JsonArray(), "tops", new JsonArray(),
                    "myComments", new JsonArray());
        });
        // a game's comments, the most liked first
        on("api/comment/hots", r -> {
            List<JsonObject> all = new ArrayList<>();
            comments(r.str("gameId")).forEach(c -> all.add(c.getAsJsonObject()));
            all.sort((a, b) -> b.get("supportCount").getAsInt() - a.get("supportCount").getAsInt());
            return obj("cmtSum", all.size(), "comments", page(r, all), "hots", new JsonArray(), "myComments", new JsonArray());
        });
        on("api/comment/submit", r -> {
            User u = r.user();
            String content = r.str("content");
            try {
                content = new String(Base64.getDecoder().decode(content), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                // sent as plain text
            }
            JsonObject c = obj("commentId", String.valueOf(nextId++), "classId", r.num("classId", 103), "sourceId", r.str("sourceId"),
                    "user", obj("userId", s(u.info, "userId"), "nickname", s(u.info, "nickname"), "avatar", s(u.info, "avatar")),
                    "content", content, "createTime", String.valueOf(System.currentTimeMillis() / 1000),
                    "playTime", "刚刚", "supportCount", 0, "replyCount", 0, "replies", new JsonArray(), "images", new JsonArray());
            if (r.has("replyOuterId")) {
                JsonObject parent = null;
                for (JsonObject p : each("comments", p -> s(p, "commentId").equals(r.str("replyOuterId")))) parent = p;
                if (parent == null) throw new Fail(0, "评论不存在");
                parent.addProperty("replyCount", parent.get("replyCount").getAsInt() + 1);
                c.addProperty("replyOuterId", r.str("replyOuterId"));
                c.add("replyUser", parent.get("user"));
            } else if (r.num("classId", 0) == 102) {
                // a comment on a post (动态) counts among its replies
                JsonObject d = find("dynamics", r.str("sourceId"), "动态不存在");
                d.addProperty("replyCount", d.get("replyCount").getAsInt() + 1);
            }
            arr("comments").add(c);
            r.msg = "评论成功";
            return c;
        });
        on("api/comment/getUnreadCount", r -> {
            String me = s(r.user().info, "userId");
            int replies = each("comments", c -> c.has("replyUser") && s(c.getAsJsonObject("replyUser"), "userId").equals(me)).size();
            return obj("sum", replies, "read", replies == 0, "reply_read", replies == 0, "feedbackRead", true, "informRead", true,
                    "dailyTask", false, "newcomerTask", false, "achievementTask", false);
        });
        on("api/comment/repliesNew", r -> {
            JsonArray replies = new JsonArray();
            each("comments", c -> s(c, "replyOuterId").equals(r.str("commentId")) && !r.str("commentId").isEmpty()).forEach(replies::add);
            return obj("replies", page(r, replies));
        });
        // The same three tags come back for every game, and the request's params are not read.
        on("api/comment/clickComment", r -> jsonList(obj("title", "画面精美"), obj("title", "福利多"), obj("title", "耐玩")));
        on("api/comment/action", r -> {
            r.user();
            for (JsonObject c : each("comments", c -> s(c, "commentId").equals(r.str("commentId")))) {
                c.addProperty("supportCount", c.get("supportCount").getAsInt() + 1);
                return obj("count", c.get("supportCount").getAsInt());
            }
            throw new Fail(0, "评论不存在");
        });
        on("api/comment/mine", r -> {
            String me = s(r.user().info, "userId");
            JsonArray mine = new JsonArray();
            each("comments", c -> s(c.getAsJsonObject("user"), "userId").equals(me)).forEach(mine::add);
            return obj("cmtSum", mine.size(), "comments", page(r, mine));
        });
        on("api/comment/replyMe", r -> {
            String me = s(r.user().info, "userId");
            JsonArray replies = new JsonArray();
            each("comments", c -> c.has("replyUser") && s(c.getAsJsonObject("replyUser"), "userId").equals(me)).forEach(replies::add);
            return obj("cmtSum", replies.size(), "comments", page(r, replies));
        });

        // gifts
        on("api/card/index", r -> obj("list", page(r, map(games(r, g -> !gifts(s(g, "id")).isEmpty()), g -> {
            g.addProperty("cardContent", gifts(s(g, "id")).size() + "款礼包");
            return g;
        }))));
        on("api/game/getGameCardList", r -> obj("list", page(r, map(r.has("gameId") ? gifts(r.str("gameId")) : jsonList(each("gifts",
                c -> s(c, "title").contains(r.str("keyword")) || s(game(s(c, "gameId"), r), "title").contains(r.str("keyword"))).toArray()),
                c -> card(c, r.userOrNull())))));
        // a gift, or a transfer card with the code the user exchanged it for
        on("api/card/read", r -> {
            for (JsonObject z : each("zhuanyou", z -> s(z, "id").equals(r.str("id")))) {
                JsonObject c = card(z, null);
                c.addProperty("cardpass", r.userOrNull() == null ? "" : r.userOrNull().zyCards.getOrDefault(s(z, "id"), ""));
                return c;
            }
            return card(find("gifts", r.str("id"), "礼包不存在"), r.userOrNull());
        });
        on("api/card/cardList", r -> obj("list", page(r, map(gifts(r.str("gameId")), c -> card(c, r.userOrNull())))));
        on("api/card/get", this::takeGift);
        on("api/card/mine", r -> obj("list", page(r, r.user().gifts)));
        on("api/card/getMemGet648CardLog", r -> {
            JsonArray log = new JsonArray();
            for (User u : users) {
                for (JsonElement c : u.gifts) if (is648(c)) log.add(obj("nickname", s(u.info, "nickname"), "game_title", s(c.getAsJsonObject(), "titlegame")));
            }
            // One fixed sample entry always ends the log and is counted in num, so even when
            // nobody here has taken a 648 gift the log shows one line and num is "1".
            log.add(obj("nickname", "玩家小明", "game_title", "龙城霸业"));
            return obj("num", String.valueOf(log.size()), "rule_text", "每个账号每款游戏限领一次648礼包", "list", log,
                    "configs", obj("get_game_color", "#FF7A45", "get_time_color", "#999999", "titleimg", base + "img/banner.png", "bg_color", "#FFF7E6"));
        });
        on("v2024/game/getGame648List", r -> {
            User u = r.userOrNull();
            boolean taken = false;
            if (u != null) for (JsonElement c : u.gifts) taken |= is648(c);
            return obj("status_card", taken, "cate", cates(),
                    "list", page(r, games(r, g -> has648(s(g, "id")))));
        });
        on("v2024/game/getMy648GameList", r -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement c : r.user().gifts) if (is648(c)) ids.add(s(c.getAsJsonObject(), "gameId"));
            return obj("list", page(r, games(ids, r)));
        });
        on("api/game_sign_in/getSignInList", r -> obj("list", page(r, map(games(r, g -> !gifts(s(g, "id")).isEmpty()), g -> obj(
                "game_id", s(g, "id"), "game_title", s(g, "title"), "game_titlepic", s(g, "titlepic"), "game_subtitle", s(g, "subtitle"),
                "desc", "签到领礼包", "game_classid", s(g, "classid"))))));
        // with a game: takes its 648 gift for the chosen sub-account (the gift lands in 我的礼包)
        on("api/main_game/welfare", r -> {
            if (r.has("gameId")) {
                for (JsonElement c : gifts(r.str("gameId"))) {
                    if (!is648(c)) continue;
                    r.params.put("id", s(c.getAsJsonObject(), "id"));
                    r.params.put("xhId", r.str("xiaohaoId"));
                    takeGift(r);
                    return obj("status_card", true);
                }
                throw new Fail(0, "该游戏暂无648福利");
            }
            User u = r.userOrNull();
            boolean taken = false;
            if (u != null) for (JsonElement c : u.gifts) taken |= s(c.getAsJsonObject(), "gameId").equals(r.str("gameId"));
            return obj("status_card", taken, "gold", u == null ? "0" : s(u.info, "gold"), "list", new JsonArray());
        });

        // coupons
        on("api/coupon/gameCoupons", r -> obj("list", map(each("coupons", c -> s(c, "gameId").equals(r.str("gameId"))), c -> coupon(c, r))));
        on("api/coupon/couponList", r -> obj("list", page(r, map(each("coupons", c -> true), c -> coupon(c, r)))));
        on("api/coupon/take", r -> {
            User u = r.user();
            JsonObject c = find("coupons", r.str("id"), "优惠券不存在");
            for (JsonElement t : u.coupons) if (s(t.getAsJsonObject(), "id").equals(s(c, "id"))) throw new Fail(0, "已领取过该优惠券");
            JsonObject mine = c.deepCopy();
            mine.addProperty("xhName", r.has("xhId") ? "小号" + r.str("xhId") : "");
            mine.add("game", game(s(c, "gameId"), r));
            mine.addProperty("packageName", s(mine.getAsJsonObject("game"), "packageName"));
            u.coupons.add(mine);
            r.msg = "领取成功";
            return obj("couponList", jsonList(mine));
        });
        on("api/coupon/mine", r -> obj("couponList", r.num("status", 0) == 0 ? page(r, r.user().coupons) : new JsonArray()));
        // The answer is always status 0, for any coupon and any request.
        on("api/coupon/checkCoupon", r -> obj("status", 0));
        on("api/coupon/getSplitCouponLog", r -> {
            find("coupons", r.str("couponId"), "优惠券不存在");
            return obj("list", page(r, each("splitCouponLog", l -> s(l, "couponId").equals(r.str("couponId")))));
        });
        on("web/coupon/getFirstCouponAjax", r -> obj("coupon", new JsonArray()));

        // rebates, news, trial play
        on("api/news/gameNewsList", r -> obj("list", page(r, each("news", n -> !r.has("gameId") || s(n, "gameId").equals(r.str("gameId"))))));
        on("api/news/read", r -> {
            JsonObject n = find("news", r.str("newsId"), "资讯不存在").deepCopy();
            n.add("game", game(s(n, "gameId"), r));
            n.addProperty("newstext", "<h3>" + s(n, "title") + "</h3><p>" + s(n, "prizesInfo") + "</p>");
            n.addProperty("writer", "小编");
            n.addProperty("befrom", "本站");
            n.add("newstime", n.get("startTime"));
            return n;
        });
        on("api/rebate/obtainAward", r -> {
            User u = r.user();
            JsonObject n = find("news", r.str("id"), "活动不存在");
            // The application starts at status 0 (审核中) and stays there, because no path here
            // reviews a rebate, so it is never approved or rejected.
            u.rebates.add(rebate(s(n, "title"), s(n, "gameId"), "", "", r));
            r.msg = "申请已提交，请等待审核";
            return null;
        });
        on("api/rebate/submitRebate", r -> {
            User u = r.user();
            game(r.str("gameId"), r);
            u.rebates.add(rebate("返利申请 " + r.str("payDate"), r.str("gameId"), r.str("roleName"), r.str("serverName"), r));
            r.msg = "返利申请已提交";
            return null;
        });
        on("api/rebate/myDayPay", r -> {
            r.user();
            if (!r.has("payDate")) throw new Fail(0, "请选择日期");
            // the chosen account's pay, else all the game's accounts'
            int sum = 0;
            for (JsonObject a : each("recycleAccounts", a -> r.has("xhId") ? s(a, "id").equals(r.str("xhId"))
                    : s(a, "gameId").equals(r.str("gameId")))) sum += a.get("paySum").getAsInt();
            String content = "";
            for (JsonObject n : each("news", n -> s(n, "gameId").equals(r.str("gameId")) && "22".equals(s(n, "classid")))) {
                content = "<p>" + s(n, "prizesInfo") + "</p>";
            }
            return obj("sum", sum == 0 ? "" : String.valueOf(sum), "rebateContent", content);
        });
        on("api/rebate/mine", r -> page(r, r.user().rebates));
        on("api/rebate/gameList", r -> obj("list", page(r, games(r, g -> !each("news", n -> s(n, "gameId").equals(s(g, "id"))
                && "22".equals(s(n, "classid"))).isEmpty()))));
        on("api/trial_play/index", r -> obj("list", page(r, map(each("trial", t -> true),
                t -> obj("id", s(t, "id"), "desc", s(t, "desc"), "game", game(s(t, "gameId"), r), "trialInfo", trialInfo(t, r))))));
        on("api/trial_play/detail", r -> {
            JsonObject t = find("trial", r.str("trialPlayId"), "试玩活动不存在");
            return obj("game", game(s(t, "gameId"), r), "trialInfo", trialInfo(t, r), "taskNum", "1", "ruleDesc", s(t, "ruleDesc"));
        });
        on("api/trial_play/take", r -> {
            User u = r.user();
            JsonObject t = find("trial", r.str("id"), "试玩活动不存在");
            if (u.trials.containsKey(s(t, "id"))) throw new Fail(0, "已领取该任务");
            u.trials.put(s(t, "id"), 1);
            t.addProperty("takeTrialNum", t.get("takeTrialNum").getAsInt() + 1);
            r.msg = "领取成功，完成任务后领取奖励";
            return null;
        });
        on("api/trial_play/takeReward", r -> {
            User u = r.user();
            JsonObject t = find("trial", r.str("id"), "试玩活动不存在");
            if (trialInfo(t, r).get("trialStatus").getAsInt() != 4) throw new Fail(0, "任务尚未完成");
            u.trials.put(s(t, "id"), 2);
            u.info.addProperty("gold", u.info.get("gold").getAsInt() + t.get("rewardGold").getAsInt());
            r.msg = "领取成功，金币+" + t.get("rewardGold").getAsInt();
            return null;
        });

        // user
        on("api/user/register", r -> {
            if (r.str("username").length() < 6 || r.str("password").length() < 6) throw new Fail(0, "用户名和密码至少6位");
            if (byName(r.str("username")) != null) throw new Fail(0, "用户名已存在");
            User u = newUser(r.str("username"), "");
            u.password = r.str("password");
            r.msg = "注册成功";
            return signIn(u);
        });
        on("api/user/login", r -> {
            User u = byName(r.str("username"));
            if (u == null || u.password == null || !u.password.equals(r.str("password"))) throw new Fail(0, "用户名或密码错误");
            r.msg = "登录成功";
            return signIn(u);
        });
        on("api/sms/send", r -> {
            if (r.str("phone").isEmpty()) throw new Fail(0, "请输入手机号");
            // The code is six digits with leading zeros (42 gives "000042"). It is only printed
            // here and nothing goes out by SMS; a new send for the same phone replaces the
            // previous code.
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(r.str("phone"), code);
            System.out.println("[server] SMS code for " + r.str("phone") + ": " + code);
            r.msg = "验证码已发送";
            return null;
        });
        on("api/user/registerNew", this::codeLogin);
        on("api/user/wxLoginBindMob", this::codeLogin);
        on("api/user/resetPassword", r -> {
            checkCode(r);
            User u = byName(r.str("phone"));
            if (u == null) throw new Fail(0, "该手机号未注册");
            u.password = r.str("password");
            r.msg = "密码已重置";
            return null;
        });
        on("api/user/info", r -> r.user().info);
        on("api/user/infoEx", r -> r.user().infoEx);
        on("api/user/checkUserInfo", r -> {
            User u = byName(r.str("username"));
            if (u == null) throw new Fail(0, "账号不存在");
            return obj("userName", s(u.info, "username"), "avatar", s(u.info, "avatar"));
        });
        on("api/user/certification", r -> {
            User u = r.user();
            if (r.str("realName").isEmpty() || r.str("idCard").length() != 18) throw new Fail(0, "请填写正确的姓名和身份证号");
            // authStatus 1 (pending) is final here. Nothing checks the name or the id card beyond
            // its 18 characters, and no path moves the status on.
            u.infoEx.addProperty("authStatus", 1);
            u.infoEx.addProperty("realName", r.str("realName"));
            u.infoEx.addProperty("idCard", r.str("idCard"));
            r.msg = "已提交实名认证，请等待审核";
            return null;
        });
        on("api/user/bindPhone", r -> {
            User u = r.user();
            checkCode(r, "phone");
            if (byName(r.str("phone")) != null) throw new Fail(0, "该手机号已绑定其他账号");
            u.info.addProperty("mobile", r.str("phone"));
            r.msg = "绑定成功";
            return null;
        });
        on("api/user/bindEmail", r -> {
            User u = r.user();
            checkCode(r, "email");
            if (r.str("password").length() < 6) throw new Fail(0, "密码至少6位");
            u.info.addProperty("email", r.str("email"));
            u.password = r.str("password");
            r.msg = "绑定成功";
            return null;
        });
        on("api/user/cancelUser", r -> {
            User u = r.user();
            r.params.put("phone", s(u.info, "mobile"));
            checkCode(r, "phone");
            users.remove(u);
            tokens.values().removeIf(x -> x == u);
            r.msg = "账号已注销";
            return null;
        });
        on("api/user/myModularV3", r -> obj("list", arr("mineFunctions")));
        on("api/user/payRecord", r -> obj("list", page(r, map(r.user().orders, o -> obj("orderId", s(o, "orderId"),
                "title", s(o.getAsJsonObject("tradeSnapshot"), "title"), "money", s(o, "rmb"), "payWay", s(o, "payModeStr"),
                "status", s(o.getAsJsonObject("statusInfo"), "str"), "createTime", TIME.format(Instant.ofEpochSecond(o.get("createTime").getAsLong())))))));
        on("api/user/editUserInfo", r -> {
            User u = r.user();
            for (String k : new String[]{"nickname", "avatar"}) if (r.has(k)) u.info.addProperty(k, r.str(k));
            for (String k : new String[]{"qq", "realName", "idCard"}) if (r.has(k)) u.infoEx.addProperty(k, r.str(k));
            // sent as yyyy-MM-dd, kept as the epoch seconds that the profile reads
            if (r.has("birthday")) u.infoEx.addProperty("birthday", LocalDate.parse(r.str("birthday")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
            if (r.has("sex")) u.infoEx.addProperty("sex", r.num("sex", 0));
            r.msg = "修改成功";
            return null;
        });
        on("api/user/changeAvatar", r -> {
            User u = r.user();
            u.info.addProperty("avatar", r.str("avatar"));
            r.msg = "头像已更新";
            return u.info;
        });
        on("api/user/isRegressionV1", r -> {
            // The answer is fixed: the account is never treated as a returning user, whatever it
            // is.
            r.user();
            return obj("regression", false, "diffDay", "0", "content", "", "takeList", new JsonArray());
        });
        on("api/user/activeSign", r -> {
            // Only the sign-in is checked, and nothing is recorded.
            r.user();
            return null;
        });
        on("api/user/clockIn", r -> {
            User u = r.user();
            String today = LocalDate.now().toString();
            if (today.equals(u.clockInDay)) throw new Fail(0, "今天已经签到过了");
            u.clockInDay = today;
            // Each clock-in gives a fixed 10 gold; svip stays false and svipExtraGold stays 0 for
            // every user.
            u.info.addProperty("gold", u.info.get("gold").getAsInt() + 10);
            u.info.addProperty("clockedIn", true);
            u.info.addProperty("totalClockDays", u.info.get("totalClockDays").getAsInt() + 1);
            r.msg = "签到成功，金币+10";
            return obj("gold", u.info.get("gold").getAsInt(), "coupon", u.info.get("coupon").getAsInt(), "svip", false, "svipExtraGold", 0);
        });
        on("api/user/balance", r -> obj("gold", r.user().info.get("gold").getAsInt(), "coupon", r.user().info.get("coupon").getAsInt()));
        on("api/user/sdkUserLogin", r -> {
            // This path reads the token from tk, not token. Status 2 means the token is unknown;
            // status 1 carries the user's info as a JSON string.
            User u = tokens.get(r.str("tk"));
            return obj("status", u == null ? 2 : 1, "memInfo", u == null ? "" : gson.toJson(u.info));
        });
        on("web/feedback/feedbackRead", r -> obj("cmtSum", r.user().feedback.size(), "feedbackList", page(r, r.user().feedback)));
        on("v2024/Feedback/submit", r -> {
            User u = r.user();
            if (!r.has("content")) throw new Fail(0, "请填写反馈内容");
            // Feedback is only stored, and pushContent stays empty because nothing here replies to
            // it.
            u.feedback.add(obj("type", r.num("category", 0), "typeName", r.has("category") ? "问题" + r.str("category") : "其他",
                    "gameName", r.str("gameName"), "content", r.str("content"), "pushContent", ""));
            r.msg = "反馈已提交";
            return null;
        });
        on("api/resource/collStatus", r -> obj("collectionStatus", collected(r) ? 1 : 0));
        on("api/resource/collect", r -> {
            User u = r.user();
            String key = r.str("classId") + ":" + r.str("sourceId");
            boolean now = !u.collected.remove(key) && u.collected.add(key);
            r.msg = now ? "收藏成功" : "已取消收藏";
            return obj("status", now ? 1 : 0, "collectionStatus", now ? 1 : 0);
        });
        on("api/resource/collection", r -> {
            JsonArray list = new JsonArray();
            // the favourites of the asked type (classId): 5 sub-account trades, 1 articles
            for (String key : r.user().collected) {
                if (!key.startsWith(r.str("type") + ":")) continue;
                String id = key.substring(key.indexOf(':') + 1);
                for (JsonObject t : each("trades", t -> s(t, "id").equals(id))) list.add(trade(t, r));
                for (JsonObject n : each("news", n -> s(n, "id").equals(id))) {
                    JsonObject o = n.deepCopy();
                    o.add("newstime", n.get("startTime"));
                    list.add(o);
                }
            }
            return obj("list", page(r, list));
        });
        on("api/resource/gameRecordList", r -> obj("list", page(r, games(r.user().favorites, r))));

        on("api/game/getGameList", r -> obj("list", page(r, map(games(r, null), g -> {
            JsonObject up = arr("upUsers").get(0).getAsJsonObject();
            for (JsonObject c : each("collections", c -> c.getAsJsonArray("games").contains(g.get("id")))) up = c.getAsJsonObject("upInfo");
            g.add("upInfo", obj("userId", s(up, "userId"), "nickname", s(up, "nickname"), "avatar", s(up, "avatar")));
            return g;
        }))));
        on("api/user/indexInfo", r -> {
            User me = r.userOrNull();
            JsonObject up = null;
            for (JsonObject x : each("upUsers", x -> s(x, "userId").equals(r.str("userId")))) up = x;
            for (User u : users) if (s(u.info, "userId").equals(r.str("userId"))) up = obj("nickname", s(u.info, "nickname"), "avatar", s(u.info, "avatar"), "ip_region", "本地");
            if (up == null) throw new Fail(0, "用户不存在");
            return obj("is_focus", me != null && me.follows.contains(r.str("userId")) ? 1 : 0,
                    "is_self", me != null && s(me.info, "userId").equals(r.str("userId")), "up", up);
        });
        on("api/user/follow", r -> {
            User u = r.user();
            String id = r.str("userId");
            if (each("upUsers", x -> s(x, "userId").equals(id)).isEmpty()) throw new Fail(0, "用户不存在");
            boolean now = "1".equals(r.str("isFollow"));
            if (now) u.follows.add(id);
            else u.follows.remove(id);
            r.msg = now ? "关注成功" : "已取消关注";
            return obj("followed", now ? 1 : 0);
        });
        // uploads (我要UP): the APK and images are kept and served back; a published resource shows on the UP's published tab
        on("api/common/uploadImage", r -> obj("object", keep(r)));
        on("h5/apk/upAPk", this::keep);
        on("api/game/getUpCate", r -> obj("list", cates()));
        on("api/user/upGame", r -> {
            User u = r.user();
            for (String k : new String[]{"appUrl", "gameName", "content", "cateids", "tag"}) {
                if (!r.has(k)) throw new Fail(0, "请填写完整的资源信息");
            }
            if (!uploads.containsKey(r.str("appUrl").replace(base, ""))) throw new Fail(0, "资源文件不存在，请重新上传");
            JsonArray types = new JsonArray();
            for (String id : r.str("cateids").split(",")) types.add(s(find("cates", id, "分类不存在"), "title"));
            // The resource is published at once as 已发布, with no review step here.
            u.upGames.add(obj("id", String.valueOf(nextId++), "classid", "1", "cateId", r.str("cateids").split(",")[0],
                    "title", r.str("gameName"), "titlepic", r.has("iconUrl") ? r.str("iconUrl") : base + "img/icon.png",
                    "downA", r.str("appUrl"), "sizeA", uploads.get(r.str("appUrl").replace(base, "")).length / 1024 + "KB",
                    "newstext", r.str("content"), "type", types, "features", r.str("tag"), "statusStr", "已发布",
                    "images", JsonParser.parseString(r.has("uploadedUrls") ? r.str("uploadedUrls") : "[]"),
                    "newstime", String.valueOf(System.currentTimeMillis() / 1000),
                    "upInfo", obj("userId", s(u.info, "userId"), "nickname", s(u.info, "nickname"), "avatar", s(u.info, "avatar"))));
            r.msg = "发布成功";
            return null;
        });
        on("api/user/getSelfUpGame", r -> obj("list", map(r.user().upGames, g -> obj("id", s(g, "id"), "title", s(g, "title"),
                "titlepic", s(g, "titlepic"), "statusStr", s(g, "statusStr")))));
        on("api/user/getUpGameList", r -> {
            String id = r.str("mId");
            JsonArray list = new JsonArray();
            for (User u : users) {
                if (s(u.info, "userId").equals(id)) for (int i = u.upGames.size() - 1; i >= 0; i--) list.add(u.upGames.get(i));
            }
            for (JsonObject c : each("collections", c -> s(c.getAsJsonObject("upInfo"), "userId").equals(id))) {
                for (JsonElement g : c.getAsJsonArray("games")) list.add(game(g.getAsString(), r));
            }
            return obj("gameList", page(r, list));
        });
        on("api/user/followed", r -> {
            User me = r.userOrNull();
            Set<String> follows = me == null ? new LinkedHashSet<>() : me.follows;
            JsonArray recommend = map(each("upUsers", x -> !follows.contains(s(x, "userId"))), x -> obj("userId", s(x, "userId"),
                    "nickname", s(x, "nickname"), "avatar", s(x, "avatar"), "userFrom", 0));
            return obj("list", page(r, map(each("dynamics", d -> follows.contains(s(d.getAsJsonObject("user"), "userId"))),
                    d -> dynamic(d, r))), "recommendFollow", recommend);
        });
        on("api/dynamic/find", r -> obj("list", page(r, map(each("dynamics", d -> true), d -> dynamic(d, r)))));
        on("api/dynamic/detail", r -> {
            JsonObject d = dynamic(find("dynamics", r.str("id"), "动态不存在").deepCopy(), r);
            return obj("followed", d.get("followed"), "dynamic", d);
        });
        on("api/resource/support", r -> {
            User u = r.user();
            JsonObject d = "2".equals(r.str("classId")) ? find("dynamics", r.str("sourceId"), "动态不存在")
                    : each("comments", c -> s(c, "commentId").equals(r.str("sourceId"))).stream().findFirst()
                    .orElseThrow(() -> new Fail(0, "评论不存在"));
            if (!u.liked.add(r.str("classId") + ":" + r.str("sourceId"))) throw new Fail(0, "已经赞过了");
            d.addProperty("supportCount", d.get("supportCount").getAsInt() + 1);
            r.msg = "点赞成功";
            return obj("count", d.get("supportCount").getAsInt());
        });

        // playing, videos
        on("v2024/playing/tabList", r -> arr("playingTabs"));
        // first_id 1 (我的游戏): one viewType 75 section per second_id, 1 在玩 (the installed games), 4 预约 (the subscribed games)
        on("v2024/playing/myGame", r -> !firstPage(r) ? new JsonArray() : r.num("first_id", 0) != 1 ? jsonList(section("p1", "最近在玩", games(r, null)))
                : jsonList(obj("viewType", 75, "headerTitle", r.num("second_id", 0) == 4 ? "我的预约" : "最近在玩", "gameList", games(r, g -> r.num("second_id", 0) == 4
                        ? arr("subscribe").contains(g.get("id")) : r.num("second_id", 0) == 1 && !s(g, "packageName").isEmpty()))));
        on("v2024/playing/getRecommendedGames", r -> obj("list", page(r, games(r, null), 4)));
        // The played games here are the user's favourites, each with the same fixed play time,
        // because no play time is tracked.
        on("v2024/playing/gamePlayTime", r -> obj("list", page(r, map(games(r.user().favorites, r), g -> {
            g.addProperty("play_time", "1小时");
            return g;
        }))));
        on("api/game/videoList", r -> obj("gameList", page(r, map(games(r, g -> !s(g, "videoUrl").isEmpty()), g -> {
            g.addProperty("viewType", 1);
            return g;
        }))));
        // Nothing is recorded.
        on("api/game/videoViewRecord", r -> null);

        // sub-account trades
        on("api/xiaohao/tradeList", this::tradeList);
        on("api/xiaohao/tradeItem", r -> trade(find("trades", r.str("tradeId"), "商品不存在"), r));
        // listType 0: the offers on sale; 1 (交易动态): the trades sold, with the time of the sale;
        // dataType 1 (最新发布) the newest first, 2 (价格最低) the cheapest first, 3 (价格最高) the dearest first
        on("api/xiaohao/jianlouList", r -> {
            List<JsonObject> offers = each("trades", t -> s(t, "status").equals(r.num("listType", 0) == 1 ? "2" : "1")
                    && (!r.has("gameId") || "0".equals(r.str("gameId")) || s(t, "gameId").equals(r.str("gameId"))));
            if (r.num("dataType", 1) == 1) java.util.Collections.reverse(offers);
            else offers.sort(java.util.Comparator.comparingDouble(t -> (r.num("dataType", 1) == 3 ? -1 : 1) * t.get("price").getAsDouble()));
            return obj("list", page(r, map(offers, t -> obj(
                "id", t.get("id").getAsInt(), "rmb", s(t, "price"), "paySum", s(t, "paySum"), "gameArea", s(t, "gameArea"),
                "xhDays", s(t, "xhDays"), "updateTime", t.has("updateTime") ? t.get("updateTime").getAsLong() : System.currentTimeMillis() / 1000, "platforms", t.get("platforms"), "title", s(t, "title"),
                "game", game(s(t, "gameId"), r)))));
        });
        // show: the offer's appoint button, for the trade's seller (who makes no offer on it)
        on("api/xiaohao/bargainList", r -> {
            JsonObject t = find("trades", r.str("gameId"), "商品不存在");
            User u = r.userOrNull();
            boolean seller = u != null && s(u.info, "userId").equals(s(t, "sellerId"));
            return obj("list", page(r, map(each("bargains", b -> s(b, "tradeId").equals(r.str("gameId"))), b -> {
                b.addProperty("show", seller);
                return b;
            })));
        });
        on("api/xiaohao/checkBargain", r -> {
            checkBargain(r);
            return null;
        });
        on("api/xiaohao/submitBargain", r -> {
            User u = checkBargain(r);
            if (r.num("amount", 0) <= 0) throw new Fail(0, "请填写出价");
            // Offers stay at status 0 with appoint false. No path here lets a seller accept one,
            // so a bargain never turns into an order.
            arr("bargains").add(obj("id", String.valueOf(nextId++), "tradeId", r.str("gameId"), "amount", r.num("amount", 0), "status", 0,
                    "appoint", false, "user", obj("userId", s(u.info, "userId"), "nickname", s(u.info, "nickname"), "avatar", s(u.info, "avatar"))));
            r.msg = "出价成功，等待卖家回应";
            return null;
        });
        on("api/xiaohao/myBargain", r -> {
            String me = s(r.user().info, "userId");
            boolean selling = r.num("requestType", 1) == 1;
            JsonArray list = new JsonArray();
            for (JsonObject t : each("trades", t -> true)) {
                List<JsonObject> offers = each("bargains", b -> s(b, "tradeId").equals(s(t, "id"))
                        && (selling ? me.equals(s(t, "sellerId")) : s(b.getAsJsonObject("user"), "userId").equals(me)));
                if (offers.isEmpty()) continue;
                JsonObject g = game(s(t, "gameId"), r);
                list.add(obj("tradeId", s(t, "id"), "title", s(t, "title"), "mainTitle", s(g, "title"), "subtitle", s(g, "subtitle"),
                        "titlePic", s(g, "titlepic"), "gameArea", s(t, "gameArea"), "xhId", s(t, "xhId"), "tradeStatus", t.get("status").getAsInt(),
                        "order", obj("orderId", ""), "list", jsonList(offers.toArray())));
            }
            return obj("list", page(r, list));
        });
        on("api/xiaohao/tradeIndex", r -> obj("tradePayPercentage", 5, "tradePriceText", "最低售价6元，成交收取5%手续费"));
        on("api/xiaohao/createOrder", r -> {
            User u = r.user();
            JsonObject t = find("trades", r.str("tradeId"), "商品不存在");
            if (!"1".equals(s(t, "status"))) throw new Fail(0, "该商品已下架");
            String orderId = String.valueOf(nextId++);
            // The order never gets paid here. Status 0 changes only to 2, through
            // pay/api/cancelOrder, payTime stays 0, and the 900-second countdown is a fixed number
            // that nothing counts down.
            JsonObject order = obj("orderId", orderId, "rmb", s(t, "price"), "status", 0, "countdown", 900, "gameArea", s(t, "gameArea"),
                    "xhId", s(t, "xhId"), "createTime", System.currentTimeMillis() / 1000, "payTime", 0, "payModeStr", "",
                    "statusInfo", obj("str", "待支付", "color", "#FF7A45"), "game", game(s(t, "gameId"), r), "platforms", t.get("platforms"),
                    "tradeSnapshot", obj("tradeId", t.get("id").getAsInt(), "title", s(t, "title"), "price", s(t, "price"),
                            "gameArea", s(t, "gameArea"), "secret", ""));
            u.orders.add(order);
            r.msg = "下单成功，请在15分钟内支付";
            return order;
        });
        // pick-up (捡漏) orders: a pick-up is a trade on sale (jianlouList), its order an order of that trade carrying recycleId
        on("api/xiaohao/createOrderJL", r -> {
            User u = r.user();
            JsonObject t = find("trades", r.str("recycleId"), "商品不存在");
            if (s(u.info, "userId").equals(s(t, "sellerId"))) throw new Fail(0, "不能购买自己的商品");
            for (User o : users) {
                for (JsonElement e : o.orders) if (s(e.getAsJsonObject(), "recycleId").equals(s(t, "id"))) throw new Fail(0, "该小号已被下单");
            }
            r.params.put("tradeId", s(t, "id"));
            JsonObject order = (JsonObject) table.get("api/xiaohao/createOrder").answer(r);
            order.addProperty("recycleId", s(t, "id"));
            return order;
        });
        on("api/xiaohao/myOrderListJL", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement o : r.user().orders) if (o.getAsJsonObject().has("recycleId")) mine.add(o);
            return obj("list", page(r, byStatus(r, mine, 0, 1)));
        });
        on("api/xiaohao/myOrderList", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement o : r.user().orders) if (!o.getAsJsonObject().has("recycleId")) mine.add(o);
            return obj("list", page(r, byStatus(r, mine, 0, 1)));
        });
        on("api/xiaohao/myTradeList", r -> {
            String me = s(r.user().info, "userId");
            JsonArray mine = new JsonArray();
            for (JsonObject t : each("trades", t -> me.equals(s(t, "sellerId")))) mine.add(trade(t, r));
            return obj("list", page(r, byStatus(r, mine, 0, 1, 2, 3)));
        });
        on("pay/api/getPayUrl", this::payUrl);
        on("api/xiaohao/payUrl", this::payUrl);
        // deleteType 100 deletes the record of a paid or closed order; otherwise (the reason picked) an unpaid order is closed
        on("pay/api/cancelOrder", r -> {
            User u = r.user();
            for (JsonElement e : u.orders) {
                JsonObject o = e.getAsJsonObject();
                if (!s(o, "orderId").equals(r.str("orderId"))) continue;
                if ("100".equals(r.str("deleteType"))) {
                    u.orders.remove(e);
                    r.msg = "订单已删除";
                } else {
                    if (o.get("status").getAsInt() != 0) throw new Fail(0, "只有待支付的订单可以取消");
                    o.addProperty("status", 2);
                    o.add("statusInfo", obj("str", "已关闭", "color", "#999999"));
                    r.msg = "订单已取消";
                }
                return null;
            }
            throw new Fail(0, "订单不存在");
        });
        // act 100: the seller takes the trade off sale (status 3)
        on("api/xiaohao/changeTradeStatus", r -> {
            User u = r.user();
            JsonObject t = find("trades", r.str("tradeId"), "商品不存在");
            if (!s(u.info, "userId").equals(s(t, "sellerId"))) throw new Fail(0, "只能下架自己的商品");
            t.addProperty("status", 3);
            r.msg = "商品已下架";
            return null;
        });
        on("api/xiaohao/getGameList", r -> obj("list", page(r, map(games(r, gmList(r) ? g -> data.getAsJsonObject("gmGames").has(s(g, "id")) : null), g -> {
            if (data.getAsJsonObject("gmGames").has(s(g, "id"))) g.addProperty("gmUrl", data.getAsJsonObject("gmGames").get(s(g, "id")).getAsString());
            g.addProperty("gameId", s(g, "id"));
            g.addProperty("gameName", s(g, "title"));
            g.addProperty("gameIcon", s(g, "titlepic"));
            g.addProperty("xhCount", "1");
            g.addProperty("h5", !s(g, "h5Url").isEmpty());
            return g;
        })), "playFrom", arr("playFrom")));
        on("api/xiaohao/getXhList", r -> obj("list", page(r, jsonList(subAccount(r.user(), r.str("gameId"), r)))));
        on("api/xiaohao/myListByGameId", r -> obj("list", page(r, jsonList(subAccount(r.user(), r.str("gameId"), r))), "text", "礼包将发放到所选小号"));
        on("api/xiaohao/manage", r -> {
            User u = r.user();
            String me = s(u.info, "userId");
            return obj("list", page(r, map(games(r, null), g -> {
                JsonObject x = subAccount(u, s(g, "id"), r);
                boolean trading = !each("trades", t -> me.equals(s(t, "sellerId")) && s(t, "xhId").equals(s(x, "xhId"))
                        && "1".equals(s(t, "status"))).isEmpty();
                x.addProperty("title", s(g, "title"));
                x.addProperty("mainTitle", s(g, "mainTitle"));
                x.addProperty("subtitle", s(g, "subtitle"));
                x.addProperty("titlepic", s(g, "titlepic"));
                // Every sub-account shows as 30 days old at each request. Its status depends only
                // on whether the user has a trade of it on sale.
                x.addProperty("createTime", System.currentTimeMillis() / 1000 - 30 * 86400);
                x.addProperty("status", trading ? 2 : 1);
                x.addProperty("sellStatus", trading ? 1 : 0);
                x.addProperty("sellStatusStr", trading ? "否（交易中）" : "是");
                return x;
            })));
        });
        on("api/xiaohao/changeNickName", r -> {
            User u = r.user();
            String me = s(u.info, "userId");
            if (each("games", g -> (s(g, "id") + me).equals(r.str("xhId"))).isEmpty()) throw new Fail(0, "小号不存在");
            if (!r.has("nickname")) throw new Fail(0, "请输入小号昵称");
            u.xhNames.put(r.str("xhId"), r.str("nickname"));
            r.msg = "修改成功";
            return null;
        });
        // Outside type 2 the answer is fixed: a 5% fee, a minimum of 5 and a 500 total, whichever
        // sub-account is asked about.
        on("api/xiaohao/paySum", r -> "2".equals(r.str("type")) ? recyclePaySum(r)
                : obj("feeRate", 0.05, "minFeePtb", 5, "paySum", 500, "text1", "小号累计充值500元"));
        on("api/xiaohao/createTrade", r -> {
            User u = r.user();
            if (!r.has("xhId") || !r.has("price")) throw new Fail(0, "请选择小号并填写价格");
            // The game is read back from the first three characters of xhId, as subAccount builds
            // it: xhId 10610000 gives game 106.
            String gameId = r.str("xhId").length() > 3 ? r.str("xhId").substring(0, 3) : "";
            game(gameId, r);
            JsonArray images = new JsonArray();
            try {
                images = JsonParser.parseString(r.str("images")).getAsJsonArray();
            } catch (RuntimeException e) {
                // no images
            }
            JsonObject t = obj("id", nextId++, "xhId", r.num("xhId", 0), "gameId", gameId, "title", r.str("title"),
                    "price", Float.parseFloat(r.str("price")), "paySum", "500", "gameArea", r.str("gameArea"), "xhDays", "1",
                    "goldNum", 0, "goldNumNormal", 0, "goldNumVip", 0, "specifyMemId", 0, "platforms", jsonList(obj("icon", base + "img/icon.png")),
                    "images", images, "status", 1, "sellerId", s(u.info, "userId"));
            arr("trades").add(t);
            r.msg = "发布成功";
            return null;
        });

        // sub-account recycling: a recycled trumpet leaves the list, its record and gold appear
        // type 2 (recycling) lists the accounts still to recycle with their gold, type 1 (the rebate's chooser) the
        // player's paying accounts with what they paid; the request names no game, so all games' accounts come
        on("api/xiaohao/allPayerList", r -> {
            User u = r.user();
            String kw = r.str("keyword");
            boolean recycling = "2".equals(r.str("type"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : each("recycleAccounts", a -> recycleRecord(u, s(a, "id")) == null)) {
                JsonObject g = game(s(a, "gameId"), r);
                if (!s(g, "title").contains(kw) && !s(a, "nickname").contains(kw)) continue;
                String status = recycling ? "充值" + s(a, "paySum") + "元 可得" + recycleGold(a) + "金币" : "累计充值" + s(a, "paySum") + "元";
                list.add(obj("id", a.get("id").getAsInt(), "gameName", s(g, "title"), "gameIcon", s(g, "titlepic"),
                        "nickname", s(a, "nickname"), "needGameArea", a.get("needGameArea").getAsBoolean(), "viewType", 0,
                        "statusInfo", obj("str", status, "color", "#FE6600")));
            }
            return obj("list", page(r, list), "text2", "共" + list.size() + "个小号可回收",
                    "text3", s(data.getAsJsonObject("recycleRule"), "text1"));
        });
        on("api/xiaohao/recycle", r -> {
            User u = r.user();
            JsonObject a = find("recycleAccounts", r.str("xhId"), "小号不存在");
            if (recycleRecord(u, s(a, "id")) != null) throw new Fail(0, "该小号已回收");
            if (a.get("needGameArea").getAsBoolean() && !r.has("gameArea")) throw new Fail(0, "请填写区服");
            r.params.put("phone", s(u.info, "mobile"));
            checkCode(r, "phone");
            int gold = recycleGold(a);
            double redeemRate = data.getAsJsonObject("recycleRule").get("redeemRate").getAsDouble();
            u.recycled.add(obj("id", nextId++, "xhId", s(a, "id"), "nickname", s(a, "nickname"), "paySum", a.get("paySum").getAsFloat(),
                    "recycleGold", gold, "redeemPrice", Math.round(gold * redeemRate), "redeemPriceGold", Math.round(gold * redeemRate),
                    "status", 1, "updateTime", System.currentTimeMillis() / 1000, "game", game(s(a, "gameId"), r)));
            u.info.addProperty("gold", u.info.get("gold").getAsInt() + gold);
            r.msg = "回收成功，获得" + gold + "金币";
            return null;
        });
        on("api/xiaohao/myRecycleList", r -> {
            JsonArray list = new JsonArray();
            int goldSum = 0;
            for (JsonElement e : r.user().recycled) {
                if (e.getAsJsonObject().get("status").getAsInt() == 100) continue;
                list.add(e);
                goldSum += e.getAsJsonObject().get("recycleGold").getAsInt();
            }
            return obj("list", page(r, list), "recycleCount", list.size(), "recycleGoldSum", goldSum,
                    "text1", s(data.getAsJsonObject("recycleRule"), "text1"));
        });
        on("api/xiaohao/redeem", r -> {
            User u = r.user();
            JsonObject rec = recycled(u, r.str("id"));
            if (rec.get("status").getAsInt() != 1) throw new Fail(0, "该小号不可赎回");
            int cost = rec.get("redeemPriceGold").getAsInt();
            int gold = u.info.get("gold").getAsInt();
            if (gold < cost) throw new Fail(0, "金币不足");
            u.info.addProperty("gold", gold - cost);
            rec.addProperty("status", 2);
            r.msg = "";
            return null;
        });
        on("api/xiaohao/changeRecycleStatus", r -> {
            JsonObject rec = recycled(r.user(), r.str("id"));
            if (rec.get("status").getAsInt() != 2) throw new Fail(0, "只有已赎回的记录可删除");
            rec.addProperty("status", r.num("status", 2));
            return null;
        });

        // welfare and gold
        on("cwb/index/welfareCenter", r -> {
            if (r.has("page")) return firstPage(r) ? jsonList(section("w1", "福利游戏", games(r, g -> !gifts(s(g, "id")).isEmpty()))) : new JsonArray();
            return welfare();
        });
        on("api/gold_exchange/exchangeList", r -> welfare());
        on("api/gold_exchange/raffle", r -> {
            User u = r.user();
            JsonObject w = find("welfare", r.str("welfareId"), "兑换项不存在");
            int gold = u.info.get("gold").getAsInt();
            if (w.get("restNum").getAsInt() <= 0) throw new Fail(0, "已兑完");
            if (gold < w.get("useGoldNum").getAsInt()) throw new Fail(0, "金币不足");
            u.info.addProperty("gold", gold - w.get("useGoldNum").getAsInt());
            w.addProperty("restNum", w.get("restNum").getAsInt() - 1);
            r.msg = "兑换成功";
            return obj("goodsName", s(w, "goodsName"), "type", s(w, "type"));
        });

        on("api/user/goldTask", r -> obj("list", page(r, map(each("goldTask", x -> true), x -> {
            JsonObject g = game(s(x, "gameId"), r);
            g.addProperty("addGold", x.get("addGold").getAsInt());
            return g;
        }))));
        on("api/game/subscribeGames", r -> obj("list", page(r, games(r, g -> arr("subscribe").contains(g.get("id"))))));
        on("api/gold_dial/goldDialList", r -> {
            JsonObject d = data.getAsJsonObject("goldDial");
            JsonArray best = d.getAsJsonArray("maxReward").deepCopy();
            for (User u : users) for (JsonElement w : u.won) best.add(obj("nickname", s(u.info, "nickname"), "num", s(w.getAsJsonObject(), "showGoodsName")));
            return obj("oneGold", s(d, "oneGold"), "tenGold", s(d, "tenGold"), "maxReward", best, "list", dialPrizes());
        });
        on("api/gold_dial/raffle", r -> {
            User u = r.user();
            JsonObject d = data.getAsJsonObject("goldDial");
            int times = r.num("type", 1) == 2 ? 10 : 1;
            int cost = d.get(times == 10 ? "tenGold" : "oneGold").getAsInt();
            int gold = u.info.get("gold").getAsInt();
            if (gold < cost) throw new Fail(0, "金币不足");
            gold -= cost;
            JsonArray prizes = d.getAsJsonArray("prizes");
            JsonArray drawn = new JsonArray();
            for (int i = 0; i < times; i++) {
                JsonObject p = prizes.get(random.nextInt(prizes.size())).getAsJsonObject();
                drawn.add(obj("id", p.get("id").getAsInt(), "goodsName", s(p, "goodsName"), "goodsIconUrl", s(p, "goodsIconUrl")));
                if (p.get("id").getAsInt() == d.get("thanksId").getAsInt()) continue;
                gold += p.get("gold").getAsInt();
                u.won.add(obj("createTime", String.valueOf(System.currentTimeMillis() / 1000), "icon", s(p, "goodsIconUrl"),
                        "showGoodsName", s(p, "goodsName")));
            }
            u.info.addProperty("gold", gold);
            r.msg = "抽奖成功";
            return obj("list", drawn);
        });
        on("api/gold_dial/myWonList", r -> {
            JsonArray won = new JsonArray();
            for (int i = r.user().won.size() - 1; i >= 0; i--) won.add(r.user().won.get(i));
            return obj("list", page(r, won));
        });

        // game sign-in, closed beta
        on("api/game_sign_in/index", r -> {
            JsonObject g = game(r.str("gameId"), r);
            User u = r.userOrNull();
            Set<String> days = new LinkedHashSet<>();
            if (u != null) {
                days = u.signDays.computeIfAbsent(s(g, "id"), k -> new LinkedHashSet<>());
                // Opening this page is itself the day's sign-in for a signed-in user. Today's date
                // joins the set, so viewing twice in one day still counts as one day, and nothing
                // checks that the game was played.
                days.add(LocalDate.now().toString());
            }
            int signed = days.size();
            JsonArray prizes = new JsonArray();
            for (JsonObject p : each("signInPrizes", p -> true)) {
                boolean reached = p.get("day").getAsInt() <= signed;
                boolean taken = u != null && u.prizesTaken.contains(s(g, "id") + ":" + s(p, "id") + ":0");
                boolean vipTaken = u != null && u.prizesTaken.contains(s(g, "id") + ":" + s(p, "id") + ":1");
                JsonObject o = p.deepCopy();
                o.addProperty("status", taken ? 1 : reached ? 2 : 0);
                o.addProperty("button_text", taken ? "已领取" : reached ? "领取" : "未达成");
                o.addProperty("vip_status", vipTaken ? 1 : reached ? 2 : 0);
                o.addProperty("vip_button_text", vipTaken ? "已领取" : reached ? "SVIP领取" : "未达成");
                prizes.add(o);
            }
            return obj("game", g, "sign_days", signed, "supply_num", u == null ? 0 : u.supplies.getOrDefault(s(g, "id"), 2),
                    "desc", "每天打开游戏签到，累计天数领奖励", "rule", "1. 每天可签到一次\n2. 补签卡可补签漏掉的一天", "prize_list", prizes);
        });
        on("api/game_sign_in/supplySign", r -> {
            User u = r.user();
            String id = s(game(r.str("gameId"), r), "id");
            int left = u.supplies.getOrDefault(id, 2);
            if (left <= 0) throw new Fail(0, "补签卡已用完");
            Set<String> days = u.signDays.computeIfAbsent(id, k -> new LinkedHashSet<>());
            // No missed day is picked. A marker joins the set instead, supply2 and then supply1,
            // so each of the two cards adds one to the day count.
            days.add("supply" + left);
            u.supplies.put(id, left - 1);
            r.msg = "补签成功";
            return null;
        });
        on("api/game_sign_in/getSignInPrize", r -> {
            User u = r.user();
            JsonObject p = find("signInPrizes", r.str("id"), "奖励不存在");
            int type = r.num("type", 0) == 0 ? 0 : 1;
            String gameId = "";
            // The request names no game, so the prize is booked against a game whose day count
            // reaches the prize's day. When several games qualify, the last one the HashMap yields
            // wins.
            for (Map.Entry<String, Set<String>> e : u.signDays.entrySet()) if (e.getValue().size() >= p.get("day").getAsInt()) gameId = e.getKey();
            if (gameId.isEmpty()) throw new Fail(0, "签到天数不足");
            if (!u.prizesTaken.add(gameId + ":" + s(p, "id") + ":" + type)) throw new Fail(0, "已领取过该奖励");
            r.msg = "领取成功";
            // The code is made up from the prize id and a running number (SIGN-3-10020 for prize
            // 3, say). It is not taken from a stock of codes the way takeGift takes gift codes.
            return obj("id", s(p, "id"), "title", type == 0 ? s(p, "info") : "SVIP额外奖励x" + s(p, "vip_other_prize"), "cardpass", "SIGN-" + s(p, "id") + "-" + nextId++);
        });
        on("api/internal_test/getList", r -> {
            User u = r.userOrNull();
            return obj("list", page(r, map(each("closedBeta", b -> true), b -> obj("id", s(b, "id"), "title", s(b, "title"), "desc", s(b, "desc"),
                    "status", u != null && u.betas.contains(s(b, "id")) ? 1 : 0, "join_num", b.get("join_num").getAsInt(), "game", game(s(b, "gameId"), r)))));
        });
        on("api/internal_test/participateTest", r -> {
            User u = r.user();
            JsonObject b = find("closedBeta", r.str("id"), "内测活动不存在");
            if (!u.betas.add(s(b, "id"))) throw new Fail(0, "已报名该内测");
            b.addProperty("join_num", b.get("join_num").getAsInt() + 1);
            r.msg = "报名成功";
            return null;
        });

        // collections
        on("api/collect/getUpCollectList", r -> obj("list", page(r, map(each("collections", c -> !r.has("type") || s(c, "type").equals(r.str("type"))),
                c -> collection(c, r)))));
        on("api/collect/getUpCollectInfo", r -> obj("info", collection(find("collections", r.str("collectionId"), "合集不存在"), r)));
        on("api/game/getGameCollect", r -> {
            JsonObject c = collection(find("gameCollects", r.str("collectId"), "合集不存在"), r);
            return obj("homeCollect", c, "games", page(r, c.getAsJsonArray("game_list")));
        });

        // sandbox, installed apps
        on("api/integral/installedApps", r -> {
            Map<String, String> installed = apks(r, "apkInfos");
            return obj("list", games(r, g -> installed.containsKey(s(g, "packageName"))));
        });
        // the installed games whose version is not the catalogue's
        on("api/game/upgrade", r -> {
            Map<String, String> installed = apks(r, "apks");
            return obj("list", games(r, g -> installed.containsKey(s(g, "packageName")) && !s(g, "version").equals(installed.get(s(g, "packageName")))));
        });
        on("api/game/h5Games", r -> obj("list", page(r, games(r, g -> !s(g, "h5Url").isEmpty()))));
        // by gameId: the game; by package (a sandbox launch): its floating info, none for an app the catalogue doesn't hold
        on("v2024/game/getGameInfo", r -> {
            if (r.has("gameId")) return obj("game", game(r.str("gameId"), r));
            List<JsonObject> found = each("games", g -> s(g, "packageName").equals(r.str("mPackageName")));
            JsonObject answer = answer(1, "", null);
            if (!found.isEmpty()) answer.add("floatingGameInfo", obj("classId", s(found.get(0), "classid"), "id", s(found.get(0), "id"), "title", s(found.get(0), "title")));
            return new Whole(answer);
        });
        on("api/Sandbox/getLastSdk", r -> obj("info", data.get("sandboxSdk")));

        // game transfer
        on("api/zhuanyou/gameListNew", r -> obj("bal", bal(r), "cate", cates(),
                "list", page(r, map(games(r, g -> !each("zhuanyou", z -> s(z, "gameId").equals(s(g, "id"))).isEmpty()), g -> {
                    List<JsonObject> cards = each("zhuanyou", z -> s(z, "gameId").equals(s(g, "id")));
                    int worth = 0;
                    for (JsonObject z : cards) worth += Integer.parseInt(s(z, "zyWorth"));
                    g.addProperty("zhuanyouType", 1);
                    g.addProperty("cardCount", cards.size());
                    g.addProperty("sumWorth", worth + "元");
                    return g;
                }))));
        on("api/zhuanyou/getBalance", r -> obj("bal", bal(r)));
        // a card the user exchanged carries its code (cardpass), which the list shows as 已兑换
        on("api/zhuanyou/index", r -> {
            game(r.str("gameId"), r);
            User u = r.userOrNull();
            return obj("text1", "转游后可领取以下礼包", "cardList", map(each("zhuanyou", z -> s(z, "gameId").equals(r.str("gameId"))), z -> {
                z.addProperty("cardpass", u == null ? "" : u.zyCards.getOrDefault(s(z, "id"), ""));
                return z;
            }));
        });
        on("api/zhuanyou/zydExchange", r -> {
            User u = r.user();
            JsonObject z = find("zhuanyou", r.str("recordId"), "转游记录不存在");
            if (u.zyCards.containsKey(s(z, "id"))) throw new Fail(0, "已兑换过该礼包");
            if (u.zyPoints < Integer.parseInt(s(z, "zyInt"))) throw new Fail(0, "转游点不足");
            u.zyPoints -= Integer.parseInt(s(z, "zyInt"));
            z.addProperty("remain", Math.max(0, z.get("remain").getAsInt() - 1));
            // The code is made up from the card id and a running number (card 7 might get
            // ZY-7-10031), not drawn from a stock of codes as in takeGift. remain falls by one but
            // stops at 0.
            String cardpass = "ZY-" + s(z, "id") + "-" + nextId++;
            u.zyCards.put(s(z, "id"), cardpass);
            u.zhuanyou.add(obj("id", nextId++, "contact", "", "editorRemark", "", "game", game(s(z, "gameId"), r), "gameArea", "",
                    "gameRoleId", "", "gameRoleName", "", "rule", obj("content", s(z, "cardbody"), "rmbStr", s(z, "zyWorth") + "元",
                            "zyd", Integer.parseInt(s(z, "zyInt"))), "status", obj("str", "已兑换", "color", "#52C41A"),
                    "username", s(u.info, "username")));
            r.msg = "兑换成功，礼包码：" + cardpass;
            return obj("cardpass", cardpass);
        });
        on("api/zhuanyou/record", r -> obj("list", page(r, r.user().zhuanyou)));

        // cloud play: a session queues on the user's channel (priority above 0), the first of cloudPriorities until changed
        on("cloud/sdk/init", r -> {
            JsonObject g = game(r.str("id"), r);
            if (g.get("cloudStatus").getAsInt() != 1) throw new Fail(0, "该游戏暂不支持云玩");
            User u = r.userOrNull();
            // bid and channel_id are fixed, and once_token is a fresh UUID that nothing here
            // checks later. cloud_user always shows 3600 seconds; the time used shows only through
            // reportPlay and cloud/user/info.
            return obj("bid", "demo", "channel_id", "1", "game_id", s(g, "id"), "game_name", s(g, "title"), "game_icon", s(g, "titlepic"),
                    "once_token", UUID.randomUUID().toString(), "report_play_time", 60, "portrait", 0,
                    "priority", u != null && u.cloudPriority > 0 ? u.cloudPriority : arr("cloudPriorities").get(0).getAsJsonObject().get("priority").getAsInt(),
                    "priority_list", arr("cloudPriorities"), "cloud_user", obj("play_time", 3600),
                    "extra_params", map(arr("cloudPriorities"), p -> obj("key", "queue" + s(p, "priority"), "value", s(p, "queue"))));
        });
        on("cloud/sdk/reportPlay", r -> {
            User u = r.userOrNull();
            // Each type-2 report takes 60 seconds off, down to 0: starting from 3600, the 60th
            // report leaves 0.
            if (u != null && r.num("reportType", 0) == 2) u.cloudTime = Math.max(0, u.cloudTime - 60);
            return obj("play_time", u == null ? 3600 : u.cloudTime);
        });
        on("cloud/sdk/getPriorityList", r -> {
            User u = r.user();
            if (each("cloudPriorities", p -> p.get("priority").getAsInt() == r.num("priority", 0)).isEmpty()) throw new Fail(0, "该通道不存在");
            u.cloudPriority = r.num("priority", 0);
            return obj("priority_list", arr("cloudPriorities"));
        });
        on("cloud/user/info", r -> {
            JsonObject answer = answer(1, "", obj("classid", "1", "end_time", 0, "id", s(r.user().info, "userId"), "play_time", r.user().cloudTime,
                    "favorite", false, "is_hmy_vip", false));
            answer.addProperty("time", System.currentTimeMillis() / 1000);
            return new Whole(answer);
        });
        // the user's two devices, each with its own game (1: a device holding one); an equipId asks for one and a game id puts that game on it
        on("api/cloud_mounted/equipList", r -> {
            User u = r.user();
            String me = s(u.info, "userId");
            String[] devices = {"E" + me, "E" + me + "-2"};
            JsonArray list = new JsonArray();
            for (int i = 0; i < devices.length; i++) {
                if (r.has("equipId") && !devices[i].equals(r.str("equipId"))) continue;
                if (r.has("equipId") && r.has("id") && !"0".equals(r.str("id"))) u.deviceGames[i] = s(game(r.str("id"), r), "id");
                JsonObject g = u.deviceGames[i] == null ? null : game(u.deviceGames[i], r);
                // a device's game: cloudStatus 1 would tell that it is being updated there (CloudMagic.startGame)
                if (g != null) g.addProperty("cloudStatus", 0);
                list.add(obj("id", devices[i], "expire_code", g == null ? 0 : 1, "game", g));
            }
            // pay_url leads to this server's pay page, which only ever answers unpaid, and
            // server_token is new on every call.
            return obj("pay_url", base + "pay/cloud", "available_devices", 1, "error_msg", "", "list", list,
                    "info", obj("uid", me, "server_token", (me + UUID.randomUUID().toString().replace("-", "")), "title", r.str("equipId").endsWith("-2") ? "云设备2" : "云设备1"),
                    "loading_config_list", new JsonArray(), "loading_end", "加载完成", "timeout_tip", "连接超时，请重试", "is_show_home_btn", true);
        });
        on("api/cloud_mounted/list", r -> table.get("api/cloud_mounted/equipList").answer(r));
        on("api/cloud_mounted/uninstallApp", r -> {
            User u = r.user();
            int i = r.str("equipId").endsWith("-2") ? 1 : 0;
            if (u.deviceGames[i] == null || !u.deviceGames[i].equals(r.str("gameId"))) throw new Fail(0, "设备上没有这个游戏");
            u.deviceGames[i] = null;
            return new JsonObject();
        });
        // the game installed on a device (equipId) from the cloud phone
        on("api/cloud_mounted/appOperate", r -> {
            r.user().deviceGames[r.str("equipId").endsWith("-2") ? 1 : 0] = s(game(r.str("gameId"), r), "id");
            r.msg = "已添加到云挂机";
            return null;
        });
        // 设备挂机中 → 确定: the device (id1) leaves its game, so that the new one can be put on it
        on("api/cloud_mounted/chooseGame", r -> {
            r.user().deviceGames[r.str("id1").endsWith("-2") ? 1 : 0] = null;
            return null;
        });
    }

    private void on(String path, Handler handler) {
        table.put(path, handler);
    }

    // ---- handlers too long for one line ------------------------------------------------------------------------

    /** Keeps the request's uploaded "file" and answers its URL. */
    private String keep(Req r) {
        r.user();
        byte[] file = r.file("file");
        if (file == null || file.length == 0) throw new Fail(0, "请选择要上传的文件");
        // Uploads live only in memory and are lost when the server stops. The stored name keeps
        // only letters, digits, dot, underscore and dash, so my game(1).apk becomes
        // upload/10003/my_game_1_.apk, the number being the next id.
        String path = "upload/" + (nextId++) + "/" + r.params.get("file.filename").replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(path, file);
        r.msg = "上传成功（" + file.length + "字节）";
        return base + path;
    }

    private Object detail(Req r) {
        List<JsonObject> found = each("games", x -> s(x, "id").equals(r.str("id"))
                || (!r.has("id") && r.has("packageName") && s(x, "packageName").equals(r.str("packageName"))));
        if (found.isEmpty()) throw new Fail(0, "游戏不存在或已下架");
        JsonObject g = game(s(found.get(0), "id"), r);
        String id = s(g, "id");
        JsonArray comments = comments(id);
        JsonArray cards = gifts(id);
        JsonObject c648 = null;
        for (JsonElement c : cards) if (is648(c)) c648 = c.getAsJsonObject();
        JsonArray servers = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject sv : each("servers", sv -> s(sv, "gameId").equals(id))) {
            servers.add(obj("title", s(sv, "title"), "state", s(sv, "state"), "newstime", now + sv.get("hours").getAsLong() * 3600));
        }
        // couponInfo: the money of the game's coupons (sum; sSum the SVIP coupons', none here), the cell shows their total in yuan
        int coupons = each("coupons", c -> s(c, "gameId").equals(id)).stream().mapToInt(c -> Integer.parseInt(s(c, "money"))).sum();
        // the 648 card: 2 to take, 1 taken (with the user's code); taken by api/card/get
        String pass648 = c648 == null ? "" : s(card(c648, r.userOrNull()), "cardpass");
        // companyName is the same text for every game, and privacyUrl leads to this server's
        // placeholder page rather than to the game's own terms.
        JsonObject extra = obj("score", String.format("%.1f", g.get("score10").getAsInt() / 10.0), "commentCount", String.valueOf(comments.size()),
                "cardCount", cards.size(), "fanLiCount", each("news", n -> s(n, "gameId").equals(id)).size(),
                "couponInfo", obj("sum", String.valueOf(coupons), "sSum", "0"),
                "card648Info", obj("status", c648 == null ? 0 : pass648.isEmpty() ? 2 : 1, "id", c648 == null ? "" : s(c648, "id"), "cardpass", pass648),
                "headText", obj("color", "#FF7A45", "text", s(g, "fuFeatures")),
                "bottomBtn", obj("type", 1),
                "specialTag", jsonList(obj("title", s(g, "subtitle"), "icon", base + "img/icon.png")),
                "cateInfo", cates(c -> s(c, "id").equals(s(g, "cateId"))),
                "exclusiveBenefits", s(g, "fuFeatures").isEmpty() ? new JsonArray() : jsonList(s(g, "fuFeatures")), "fuliNotice", new JsonArray(),
                "information", jsonList(obj("title", "版本", "content", s(g, "version")), obj("title", "大小", "content", s(g, "sizeA"))),
                "serverInfo", servers, "topComment", page(r, comments, 1), "companyName", "示例游戏工作室", "privacyUrl", base + "h5/privacy");
        JsonObject answer = g.deepCopy();
        answer.add("detail", g);
        answer.add("extraInfo", extra);
        g.add("extraInfo", extra);
        answer.add("tabControl", obj("info", true, "comment", true, "pay", true, "toolbox", !each("toolBox", t -> s(t, "gameId").equals(id)).isEmpty(),
                "saveFile", g.has("simulatorInfo"), "card", cards.size() > 0, "collect", true));
        answer.addProperty("cmtSum", comments.size());
        answer.add("commentList", page(r, comments, 3));
        answer.addProperty("fanLiCount", extra.get("fanLiCount").getAsInt());
        return answer;
    }

    private Object takeGift(Req r) {
        User u = r.user();
        for (JsonObject z : each("zhuanyou", z -> s(z, "id").equals(r.str("id")))) {
            if (!u.zyCards.containsKey(s(z, "id"))) throw new Fail(0, "请先用转游点兑换该礼包");
            r.msg = "已兑换，礼包码：" + u.zyCards.get(s(z, "id"));
            return obj("id", s(z, "id"), "cardpass", u.zyCards.get(s(z, "id")));
        }
        JsonObject gift = find("gifts", r.str("id"), "礼包不存在");
        for (JsonElement t : u.gifts) {
            if (s(t.getAsJsonObject(), "id").equals(s(gift, "id"))) {
                r.msg = "已领取过，礼包码：" + s(t.getAsJsonObject(), "cardpass");
                return t;
            }
        }
        JsonArray codes = gift.getAsJsonArray("codes");
        if (codes.size() == 0) throw new Fail(0, "礼包已领完");
        String code = codes.remove(0).getAsString();
        gift.addProperty("remain", Math.max(0, gift.get("remain").getAsInt() - 1));
        JsonObject g = game(s(gift, "gameId"), r);
        JsonObject mine = obj("id", s(gift, "id"), "gameId", s(gift, "gameId"), "title", s(gift, "title"), "cardbody", s(gift, "cardbody"),
                "cardpass", code, "titlegame", s(g, "title"), "titlepic", s(g, "titlepic"), "game", g, "belong_id", r.str("xhId"),
                "endtime", gift.get("endtime"), "classid", s(gift, "classid"), "className", s(gift, "className"));
        u.gifts.add(mine);
        r.msg = "领取成功，礼包码：" + code;
        return mine;
    }

    /** Search rows: the games themselves, row 0 carrying the top block (games and categories). */
    private Object suggestions(Req r) {
        JsonArray list = page(r, games(r, null));
        if (list.size() > 0) list.get(0).getAsJsonObject().add("topBean", obj("game", page(r, games(r, null), 3), "type", cates()));
        return obj("list", list);
    }

    /** Today's exchange slot, as the shop prints it (HH:mm); a sold-out item is 2, too late. */
    private JsonObject welfare() {
        return obj("text", "每日0点上新，金币兑换好礼", "list", jsonList(obj("startTime", "00:00", "endTime", "23:59", "viewType", 0, "info", map(each("welfare", w -> true), w -> {
                    w.addProperty("exStatus", w.get("restNum").getAsInt() > 0 ? 1 : 2);
                    return w;
                }))));
    }

    private JsonArray dialPrizes() {
        return map(data.getAsJsonObject("goldDial").getAsJsonArray("prizes"), p -> obj("id", p.get("id").getAsInt(),
                "goodsName", s(p, "goodsName"), "goodsIconUrl", s(p, "goodsIconUrl")));
    }

    /**
     * A trial task as the user sees it: 0 open, 1 taken, 4 done (taken, and the user has signed in to the game through
     * its game sign-in), 2 reward taken.
     */
    private JsonObject trialInfo(JsonObject t, Req r) {
        JsonObject info = t.deepCopy();
        info.remove("ruleDesc");
        User u = r.userOrNull();
        int taken = u == null ? 0 : u.trials.getOrDefault(s(t, "id"), 0);
        if (taken > 0) info.addProperty("trialStatus", taken == 2 ? 2 : u.signDays.containsKey(s(t, "gameId")) ? 4 : 1);
        return info;
    }

    private JsonObject question(JsonObject q, Req r) {
        JsonArray answers = q.getAsJsonArray("answers");
        User u = r.userOrNull();
        return obj("id", s(q, "id"), "gameId", s(q, "gameId"), "content", s(q, "content"), "game", game(s(q, "gameId"), r),
                "self", u != null && s(q, "askerId").equals(s(u.info, "userId")),
                "answer", obj("answerTotal", answers.size(), "answers", answers));
    }

    private JsonObject collection(JsonObject c, Req r) {
        JsonObject o = c.deepCopy();
        JsonArray games = new JsonArray();
        for (JsonElement id : o.remove("games").getAsJsonArray()) games.add(game(id.getAsString(), r));
        o.add("game_list", games);
        return o;
    }

    /** The installed apps that the request's param lists (BeanApkInfo as JSON): version name by package. */
    private static Map<String, String> apks(Req r, String name) {
        Map<String, String> installed = new HashMap<>();
        try {
            for (JsonElement a : JsonParser.parseString(r.str(name)).getAsJsonArray()) {
                installed.put(s(a.getAsJsonObject(), "packageName"), s(a.getAsJsonObject(), "versionName"));
            }
        } catch (RuntimeException e) {
            // no list sent
        }
        return installed;
    }

    /** The GM list (typeId 43) is no category: its typeId is dropped before the category filter. */
    private static boolean gmList(Req r) {
        if (!"43".equals(r.str("typeId"))) return false;
        r.params.remove("typeId");
        return true;
    }

    /** The signed-in user, who may bargain for a trade on sale that is not their own. */
    private User checkBargain(Req r) {
        User u = r.user();
        JsonObject t = find("trades", r.str("gameId"), "商品不存在");
        if (!"1".equals(s(t, "status"))) throw new Fail(0, "该商品已下架");
        if (s(u.info, "userId").equals(s(t, "sellerId"))) throw new Fail(0, "不能对自己的商品出价");
        return u;
    }

    private Object codeLogin(Req r) {
        checkCode(r);
        User u = byName(r.str("phone"));
        if (u == null) u = newUser("u" + r.str("phone"), r.str("phone"));
        r.msg = "登录成功";
        return signIn(u);
    }

    /** isMine 0: the trades on sale; 1 (交易动态): the trades sold, each with the time of the sale (payTime). */
    private Object tradeList(Req r) {
        JsonArray list = new JsonArray();
        String status = r.num("isMine", 0) == 1 ? "2" : "1";
        for (JsonObject t : each("trades", t -> status.equals(s(t, "status"))
                && (!r.has("gameId") || "0".equals(r.str("gameId")) || s(t, "gameId").equals(r.str("gameId")))
                && (!r.has("keyword") || s(t, "title").contains(r.str("keyword"))))) {
            JsonObject o = trade(t, r);
            if ("2".equals(status)) o.add("payTime", t.get("updateTime"));
            list.add(o);
        }
        return obj("list", page(r, list), "notice", "交易由平台担保，买到的小号可直接登录游戏");
    }

    private Object payUrl(Req r) {
        User u = r.user();
        for (JsonElement o : u.orders) {
            if (s(o.getAsJsonObject(), "orderId").equals(r.str("orderId"))) return obj("payUrl", base + "pay/" + r.str("orderId"));
        }
        throw new Fail(0, "订单不存在");
    }

    // ---- state and data helpers ---------------------------------------------------------------------------------

    private User newUser(String username, String mobile) {
        User u = new User();
        String id = String.valueOf(nextId++);
        // Every new user starts with 100 gold, no coins or coupons, level Lv1 and the same avatar
        // image. Nothing here raises the level or grants SVIP.
        u.info = obj("userId", id, "username", username, "nickname", "玩家" + id, "avatar", base + "img/avatar.png", "mobile", mobile,
                "gold", 100, "ptb", 0, "coupon", 0, "expLevelName", "Lv1", "isSvip", false, "avatarReview", false,
                "clockedIn", false, "totalClockDays", 0, "extraGetGold", 0);
        u.infoEx = obj("authStatus", 0, "realName", "", "idCard", "", "isAdult", 1, "qq", "", "birthday", 0, "sex", 0);
        users.add(u);
        System.out.println("[server] new user " + username + " (" + id + ")");
        return u;
    }

    private JsonObject signIn(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.values().removeIf(x -> x == u);
        tokens.put(token, u);
        u.info.addProperty("token", token);
        return u.info;
    }

    private User byName(String name) {
        for (User u : users) {
            if (!name.isEmpty() && (name.equals(s(u.info, "username")) || name.equals(s(u.info, "mobile")))) return u;
        }
        return null;
    }

    private void checkCode(Req r) {
        checkCode(r, "phone");
    }

    /** The SMS code (api/sms/send, whose phone may be an email) sent to the request's field. */
    private void checkCode(Req r, String field) {
        String code = smsCodes.get(r.str(field));
        if (code == null || !code.equals(r.str("code"))) throw new Fail(0, "验证码错误");
        smsCodes.remove(r.str(field));
    }

    private boolean collected(Req r) {
        User u = r.userOrNull();
        return u != null && u.collected.contains(r.str("classId") + ":" + r.str("sourceId"));
    }

    private int bal(Req r) {
        User u = r.userOrNull();
        return u == null ? 0 : u.zyPoints;
    }

    /** The user's live record of a recycled trumpet (recycled, not redeemed or deleted), or null. */
    private static JsonObject recycleRecord(User u, String xhId) {
        for (JsonElement e : u.recycled) {
            JsonObject rec = e.getAsJsonObject();
            int status = rec.get("status").getAsInt();
            if (s(rec, "xhId").equals(xhId) && (status == 1 || status == 13)) return rec;
        }
        return null;
    }

    private static JsonObject recycled(User u, String id) {
        for (JsonElement e : u.recycled) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new Fail(0, "记录不存在");
    }

    private int recycleGold(JsonObject a) {
        return (int) Math.round(a.get("paySum").getAsDouble() * data.getAsJsonObject("recycleRule").get("goldPerYuan").getAsDouble());
    }

    private Object recyclePaySum(Req r) {
        JsonObject a = find("recycleAccounts", r.str("xhId"), "小号不存在");
        if (recycleRecord(r.user(), s(a, "id")) != null) throw new Fail(0, "该小号已回收");
        JsonObject rule = data.getAsJsonObject("recycleRule");
        return obj("feeRate", rule.get("goldPerYuan").getAsDouble(), "minFeePtb", 0, "paySum", a.get("paySum").getAsDouble(),
                "text1", s(rule, "text1"));
    }

    private JsonObject subAccount(User u, String gameId, Req r) {
        game(gameId, r);
        // Every signed-in user has exactly one sub-account in each game, made up on each call
        // rather than stored. Its xhId is the game id followed by the user id (game 106 and user
        // 10000 give 10610000), and only a changed nickname is kept, in xhNames.
        String xhId = gameId + s(u.info, "userId");
        return obj("id", Integer.parseInt(xhId), "xhId", xhId, "nickname", u.xhNames.getOrDefault(xhId, "小号1"), "paySum", "500", "xhDays", "30",
                "platforms", jsonList(obj("icon", base + "img/icon.png")), "statusInfo", obj("str", "可出售", "color", "#52C41A"),
                "roleInfo", obj("roleAreaName", "双线1服", "roleLevel", "60", "roleName", "角色" + s(u.info, "userId")));
    }

    private JsonObject rebate(String title, String gameId, String role, String area, Req r) {
        JsonObject g = game(gameId, r);
        return obj("activityTitle", title, "status", 0, "statusStr", "审核中", "statusColor", "#FF9900",
                "thresholdText", "达到活动门槛", "roleId", r.str("roleId"), "roleInfo", obj("name", role, "roleAreaName", area),
                "gameInfo", obj("title", s(g, "title"), "titlepic", s(g, "titlepic")), "card", "", "rejection", "", "sendStr", "");
    }

    private JsonObject card(JsonObject gift, User u) {
        JsonObject c = gift.deepCopy();
        c.remove("codes");
        c.addProperty("cardpass", "");
        JsonObject g = null;
        for (JsonObject x : each("games", x -> s(x, "id").equals(s(gift, "gameId")))) g = x;
        if (g != null) {
            c.addProperty("titlegame", s(g, "title"));
            c.addProperty("titlepic", s(g, "titlepic"));
            c.addProperty("game_title", s(g, "title"));
            c.addProperty("game_subtitle", s(g, "subtitle"));
            c.addProperty("game_titlepic", s(g, "titlepic"));
            c.addProperty("qqQun", s(g, "qqQun"));
            c.add("game", obj("id", s(g, "id"), "title", s(g, "title"), "titlepic", s(g, "titlepic")));
        }
        if (u != null) {
            for (JsonElement t : u.gifts) if (s(t.getAsJsonObject(), "id").equals(s(gift, "id"))) c.addProperty("cardpass", s(t.getAsJsonObject(), "cardpass"));
        }
        return c;
    }

    private JsonObject coupon(JsonObject c, Req r) {
        JsonObject o = c.deepCopy();
        JsonObject g = game(s(c, "gameId"), r);
        boolean taken = false;
        User u = r.userOrNull();
        if (u != null) for (JsonElement t : u.coupons) taken |= s(t.getAsJsonObject(), "id").equals(s(c, "id"));
        o.addProperty("takeStatus", taken);
        o.addProperty("titlepic", s(g, "titlepic"));
        o.addProperty("packageName", s(g, "packageName"));
        o.add("game", g);
        return o;
    }

    private JsonObject trade(JsonObject t, Req r) {
        JsonObject o = t.deepCopy();
        o.addProperty("showTime", System.currentTimeMillis() / 1000);
        o.add("game", game(s(t, "gameId"), r));
        return o;
    }

    /** The items of the screen's status tab: tab 0 is all, tab n holds the items whose status is statusOfTab[n - 1]. */
    private JsonArray byStatus(Req r, JsonArray all, int... statusOfTab) {
        int tab = r.num("status", 0);
        if (tab <= 0 || tab > statusOfTab.length) return all;
        JsonArray list = new JsonArray();
        for (JsonElement e : all) if (e.getAsJsonObject().get("status").getAsInt() == statusOfTab[tab - 1]) list.add(e);
        return list;
    }

    private JsonArray gifts(String gameId) {
        JsonArray list = new JsonArray();
        each("gifts", c -> s(c, "gameId").equals(gameId)).forEach(list::add);
        return list;
    }

    private boolean has648(String gameId) {
        for (JsonElement c : gifts(gameId)) if (is648(c)) return true;
        return false;
    }

    private static boolean is648(JsonElement gift) {
        return s(gift.getAsJsonObject(), "className").contains("648");
    }

    private JsonArray comments(String sourceId) {
        JsonArray list = new JsonArray();
        List<JsonObject> all = each("comments", c -> (sourceId.isEmpty() || s(c, "sourceId").equals(sourceId)) && s(c, "replyOuterId").isEmpty());
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).deepCopy();
            c.add("replies", jsonList(each("comments", x -> s(x, "replyOuterId").equals(s(c, "commentId"))).toArray()));
            list.add(c);
        }
        return list;
    }

    /** A recommendation as the list shows it: its game looked up by id. */
    private JsonObject recommend(JsonObject c, Req r) {
        return obj("id", c.get("id").getAsInt(), "content", s(c, "content"), "create_time", s(c, "create_time"),
                "reason", s(c, "reason"), "status", c.get("status").getAsInt(), "user", c.get("user"), "game", game(s(c, "gameId"), r));
    }

    /** A copy of the game with this id, its favourite flag for the request's user; code 0 when there is none. */
    private JsonObject game(String id, Req r) {
        for (JsonObject g : each("games", g -> s(g, "id").equals(id))) {
            JsonObject copy = g.deepCopy();
            User u = r.userOrNull();
            copy.addProperty("favorite", u != null && u.favorites.contains(id));
            copy.add("tabList", arr("btTabs"));
            return copy;
        }
        throw new Fail(0, "游戏不存在或已下架");
    }

    private JsonArray games(Set<String> ids, Req r) {
        JsonArray list = new JsonArray();
        for (String id : ids) list.add(game(id, r));
        return list;
    }

    /** The games that the request's keyword and category params (and test) let through. */
    private JsonArray games(Req r, Predicate<JsonObject> test) {
        String keyword = r.str("keyword");
        String cate = "";
        for (String name : new String[]{"cateId", "_cateId", "ids", "typeId", "cate_id"}) {
            if (r.has(name) && !"0".equals(r.str(name))) cate = "," + r.str(name) + ",";
        }
        String cates = cate;
        JsonArray list = new JsonArray();
        for (JsonObject g : each("games", g -> (keyword.isEmpty() || s(g, "title").contains(keyword))
                && (cates.isEmpty() || cates.contains("," + s(g, "cateId") + ","))
                && (test == null || test.test(g)))) {
            list.add(game(s(g, "id"), r));
        }
        return list;
    }

    private JsonArray ranked(JsonArray games) {
        return ranked(games, "totaldown");
    }

    /** The games by the number under key, highest first. */
    private JsonArray ranked(JsonArray games, String key) {
        List<JsonElement> list = new ArrayList<>();
        games.forEach(list::add);
        list.sort((a, b) -> Long.compare(Long.parseLong(s(b.getAsJsonObject(), key)), Long.parseLong(s(a.getAsJsonObject(), key))));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** The classify grid (one action per category) and a section of games per category. */
    private JsonArray cateRows(Req r, String onlyCate) {
        JsonArray rows = new JsonArray();
        JsonArray actions = new JsonArray();
        for (JsonObject c : each("cates", c -> true)) {
            // basisId: the category's group in getAllCate, extraId: the category
            String group = s(each("cateGroups", g -> g.getAsJsonArray("cates").contains(c.get("id"))).get(0), "id");
            actions.add(obj("actionCode", 1041, "basisId", group, "extraId", s(c, "id"), "text1", s(c, "title"),
                    "iconUrl", base + "img/cate" + s(c, "id") + ".png", "isFilter", 1, "click_id", "cate" + s(c, "id")));
        }
        rows.add(obj("viewType", 24, "id", "grid", "tabActionList", actions, "cateList", cates()));
        for (JsonObject c : each("cates", c -> onlyCate == null || s(c, "id").equals(onlyCate))) {
            JsonArray games = games(r, g -> s(g, "cateId").equals(s(c, "id")));
            JsonObject row = section("cate" + s(c, "id"), s(c, "title"), games);
            row.add("cateList", cates(x -> x == c));
            rows.add(row);
        }
        return rows;
    }

    private JsonObject section(String id, String title, JsonArray games) {
        return obj("viewType", 18, "id", id, "headerTitle", title, "note", "", "actionCode", 0, "isShowBtn", true, "gameList", games);
    }

    /** The home rows with each "games" id list turned into the games themselves, the first most of them (a page of upSpMore's). */
    private JsonArray expand(JsonArray rows, int most) {
        JsonArray out = rows.deepCopy();
        for (JsonElement e : out) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("games")) {
                JsonArray games = new JsonArray();
                for (JsonElement id : row.remove("games").getAsJsonArray()) {
                    for (JsonObject g : each("games", g -> s(g, "id").equals(id.getAsString()))) if (games.size() < most) games.add(g.deepCopy());
                }
                row.add("gameList", games);
            }
        }
        return out;
    }

    private JsonArray cates() {
        return cates(c -> true);
    }

    private JsonArray cates(Predicate<JsonObject> test) {
        JsonArray list = new JsonArray();
        for (JsonObject c : each("cates", test)) list.add(obj("id", s(c, "id"), "title", s(c, "title"), "bgColor", s(c, "bgColor")));
        return list;
    }

    /** The games within the request's size (sizeId of sizeList, in MB), in its sort (sortId or order: 1 hottest, 2 newest). */
    private JsonArray sortAndSize(Req r, JsonArray games) {
        JsonObject size = each("sizeList", x -> s(x, "id").equals(r.str("sizeId"))).stream().findFirst().orElse(new JsonObject());
        JsonArray list = new JsonArray();
        for (JsonElement e : games) {
            int mb = Integer.parseInt(s(e.getAsJsonObject(), "sizeA").replaceAll("\\D", ""));
            if ((!size.has("max") || mb < size.get("max").getAsInt()) && (!size.has("min") || mb >= size.get("min").getAsInt())) list.add(e);
        }
        String sort = r.has("sortId") ? r.str("sortId") : r.str("order");
        return "1".equals(sort) ? ranked(list, "totaldown") : "2".equals(sort) ? ranked(list, "newstime") : list;
    }

    /** The games of the section with the request's id: a home section's, a category section's; all games for another. */
    private JsonArray sectionGames(Req r) {
        String id = r.str("id");
        for (JsonElement row : expand(arr("home"), Integer.MAX_VALUE)) {
            if (s(row.getAsJsonObject(), "id").equals(id) && row.getAsJsonObject().has("gameList")) return row.getAsJsonObject().getAsJsonArray("gameList");
        }
        return id.startsWith("cate") ? games(r, g -> id.equals("cate" + s(g, "cateId"))) : games(r, null);
    }

    private JsonObject find(String key, String id, String missing) {
        for (JsonObject o : each(key, o -> s(o, "id").equals(id))) return o;
        throw new Fail(0, missing);
    }

    /** A copy of a post with the asking user's followed flag for its author. */
    private JsonObject dynamic(JsonObject d, Req r) {
        User me = r.userOrNull();
        d.addProperty("followed", me != null && me.follows.contains(s(d.getAsJsonObject("user"), "userId")) ? 1 : 0);
        return d;
    }

    private List<JsonObject> each(String key, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(key)) if (test.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonArray arr(String key) {
        return data.getAsJsonArray(key);
    }

    private static JsonArray map(Iterable<?> items, java.util.function.Function<JsonObject, JsonElement> f) {
        JsonArray out = new JsonArray();
        for (Object e : items) out.add(f.apply(((JsonObject) e).deepCopy()));
        return out;
    }

    private static boolean firstPage(Req r) {
        return pageNo(r) <= 1;
    }

    private static int pageNo(Req r) {
        for (String name : new String[]{"page", "mPage", "pagePar", "pageNo", "guessLikePage"}) {
            if (r.has(name)) return r.num(name, 1);
        }
        return 1;
    }

    private static JsonArray page(Req r, List<JsonObject> all) {
        JsonArray list = new JsonArray();
        all.forEach(list::add);
        return page(r, list);
    }

    private static JsonArray page(Req r, JsonArray all) {
        int rows = r.num("listRows", 0);
        return page(r, all, rows > 0 ? rows : PAGE_SIZE);
    }

    /** The request's page of all (pages count from 1; 0 is the first too); past the end, an empty list. */
    private static JsonArray page(Req r, JsonArray all, int size) {
        int from = (Math.max(pageNo(r), 1) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) out.add(all.get(i));
        return out;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) o.add((String) pairs[i], tree(pairs[i + 1]));
        return o;
    }

    private JsonArray jsonList(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(tree(item));
        return a;
    }

    private JsonElement tree(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : gson.toJsonTree(value);
    }

    private JsonObject answer(int code, String msg, Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        if (data != null) answer.add("data", tree(data));
        return answer;
    }

    // ---- HTTP ---------------------------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            Map<String, String> params = form(ex);
            JsonObject answer;
            synchronized (this) {
                Handler handler = table.get(path);
                if (handler == null) {
                    System.out.println("[server] not served: " + path + " " + params.keySet());
                    answer = answer(0, "not served: " + path, null);
                } else {
                    Req r = new Req(path, params);
                    try {
                        Object result = handler.answer(r);
                        answer = result instanceof Whole ? ((Whole) result).answer : answer(1, r.msg, result);
                    } catch (Fail f) {
                        answer = answer(f.code, f.getMessage(), null);
                    } catch (RuntimeException e) {
                        System.out.println("[server] " + path + " failed: " + e);
                        answer = answer(0, "server error: " + e.getMessage(), null);
                    }
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Downloads (with Range), images (a tiny PNG) and pay pages (unpaid); any other page is a plain placeholder. */
    private void get(HttpExchange ex, String path) throws IOException {
        if (uploads.containsKey(path)) {
            send(ex, 200, "application/octet-stream", uploads.get(path));
        } else if (path.startsWith("download/")) {
            // The download is 65536 bytes computed from the path's length. It is the same on every
            // request for that path and is no game's real file, though it goes out typed as an
            // APK.
            byte[] file = new byte[64 * 1024];
            for (int i = 0; i < file.length; i++) file[i] = (byte) (i * 31 + path.length());
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = 0;
            if (range != null && range.startsWith("bytes=")) {
                try {
                    from = Integer.parseInt(range.substring(6, range.indexOf('-')));
                } catch (RuntimeException e) {
                    from = 0;
                }
            }
            if (from >= file.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + file.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            byte[] part = java.util.Arrays.copyOfRange(file, from, file.length);
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            if (range != null) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
            send(ex, range != null ? 206 : 200, "application/vnd.android.package-archive", part);
        } else if (path.startsWith("img/") || path.endsWith(".png")) {
            send(ex, 200, "image/png", PNG);
        } else if (path.startsWith("pay/")) {
            send(ex, 200, "text/html; charset=utf-8", "<html><body><p>订单未支付（本地替身不收款）</p></body></html>".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "text/html; charset=utf-8", ("<html><body><p>" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** The form's fields: url-encoded, or the text parts of a multipart body; plus the query string's. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) decode(query, params);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(buf);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        boolean multipart = type != null && type.startsWith("multipart/") && type.contains("boundary=");
        // a multipart body is split byte for byte (ISO-8859-1); its text fields are UTF-8, a file part keeps its bytes
        String body = buf.toString(multipart ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        if (multipart) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int name = part.indexOf("name=\"");
                int split = part.indexOf("\r\n\r\n");
                if (name < 0 || split < 0) continue;
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                String value = part.substring(split + 4);
                value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
                int file = part.substring(0, split).indexOf("filename=\"");
                if (file >= 0) params.put(key + ".filename", part.substring(file + 10, part.indexOf('"', file + 10)));
                params.put(key, file >= 0 ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else {
            decode(body, params);
        }
        return params;
    }

    private static void decode(String text, Map<String, String> params) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
