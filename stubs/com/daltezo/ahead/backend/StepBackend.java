/*
 * Stand-in for the app's backend (the server behind StepApi): a small HTTP server on a loopback
 * port. It answers every StepApi path with the BaseResponse envelope {code, message, data},
 * keeps users, coins, steps, sign-in days, tasks and withdrawals in memory, and computes each
 * answer from the request and that state. A login sets the session cookie SHAREJSESSIONID; the
 * other calls need it (code 401 without a known session, 702 when a newer login of the same user
 * replaced it); the paths the app also asks before any sign-in answer a call without a session
 * as for a new user and store nothing. Point the app at it with the system property
 * ahead.api.baseUrl = baseUrl().
 */
package com.daltezo.ahead.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class StepBackend {
    public static final String SUCCESS = "200";
    public static final String COOKIE = "SHAREJSESSIONID";
    /** Step levels of the walk page: steps, coins. */
    public static final int[][] STEP_LEVELS = {{1000, 10}, {3000, 30}, {5000, 50}, {8000, 80}};
    /** Coins of the seven sign-in days; days 3 and 7 can be doubled. */
    public static final int[] SIGN_COINS = {100, 150, 200, 250, 300, 400, 500};
    /** Withdrawal options: id, amount in fen, coins, new-user only (1). */
    public static final int[][] WITHDRAW_OPTIONS = {{1, 30, 3000, 1}, {2, 100, 10000, 0}, {3, 500, 50000, 0}, {4, 1000, 100000, 0}};
    /** Wheel: coins per spin in turn, chests (spins needed, coins), spins a day. */
    public static final int[] WHEEL_COINS = {10, 20, 50, 5, 100, 30};
    public static final int[][] WHEEL_CHESTS = {{10, 100}, {30, 300}, {60, 500}};
    public static final int WHEEL_SPINS = 100;
    public static final int PRIVILEGE_RATE = 50;
    public static final int VIDEO_LIMIT = 10;
    public static final int VIDEO_COINS = 100;
    /** Coin commits the coin-video module may make per token and day; past it the answer is code -1. */
    public static final int TOSDK_DAILY_LIMIT = 10;
    public static final long FLOAT_PACKET_MS = 30 * 60 * 1000L;
    public static final int FLOAT_PACKET_COINS = 50;

    public interface Endpoint {
        Object answer(Call call) throws ApiError;
    }

    /** A business error: answered with its code and message and no data. */
    public static class ApiError extends Exception {
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class User {
        public String userUuid;
        public String deviceCode;
        public String name;
        public String phone;
        public String weixinOpenid;
        public int roleId;
        public int goldcoinNumber;
        public int accumulated;
        public int targetStepNumber;
        public int invatitionCode;
        public String createTime;
        public int steps;
        public String stepsDay;
        public int signCount;
        public String lastSignDay;
        public boolean signDoubled;
        public boolean newUserRewarded;
        /** The new-user red bags opened: type 1 the new user's, type 2 the sign-in one. */
        public final List<Integer> newUserRedBagsOpened = new ArrayList<>();
        public boolean permissionRewarded;
        public boolean installRewarded;
        public long nextFloatPacket;
        public double debrisTotal;
        public int luckDraws;
        public int wheelSpins;
        public final List<Integer> wheelChestsOpened = new ArrayList<>();
        public final List<Map<String, Object>> coinRecords = new ArrayList<>();
        public final List<Map<String, Object>> withdrawals = new ArrayList<>();
        public final Map<String, Integer> daily = new HashMap<>();
        public final Map<String, Integer> lastAward = new HashMap<>();
        public String pendingPhone;
        public int pendingCode;
    }

    public static class Session {
        public final String token;
        public final User user;
        public boolean replaced;

        Session(String token, User user) {
            this.token = token;
            this.user = user;
        }
    }

    /** One request: its JSON body, its session (if any), and the cookie to set. */
    public class Call {
        public final JsonObject body;
        public final Session session;
        public String setCookie;

        Call(JsonObject body, Session session) {
            this.body = body;
            this.session = session;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int num(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        }

        public User user() {
            return session != null ? session.user : new User();
        }

        public User login(User user) {
            for (Session s : sessions.values()) {
                if (s.user == user) s.replaced = true;
            }
            Session s = new Session(UUID.randomUUID().toString().replace("-", ""), user);
            sessions.put(s.token, s);
            setCookie = COOKIE + "=" + s.token + "; Path=/; HttpOnly";
            return user;
        }
    }

    public final Gson gson = new Gson();
    public final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Paths that need no session. */
    public final List<String> open = new ArrayList<>();
    /**
     * Paths the app also asks before any sign-in: without a session they answer as for a new user with nothing
     * stored (the config: the same levels, no target yet). The step info is not one of them: the walk tab shows the new user's red bag at sign-in only while no
     * step info has come (its server count still -1), and nothing resets that count at sign-in.
     */
    public final List<String> tourist = java.util.Arrays.asList("/web-service/config/queryByVCode7",
            "/web-service/task/queryTask/v2ByVCode7", "/deal-service/goldcoinRecord/get/v2",
            "/web-service/userStep/uploadStepByVCode7");
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Random random = new Random();
    public HttpServer server;
    /** The coin-video module's ledger: coins per token, and the request ids already paid. */
    public final Map<String, Integer> toSdkCoins = new HashMap<>();
    public final Map<String, Integer> toSdkDaily = new HashMap<>();
    public final java.util.Set<String> toSdkPaid = new java.util.HashSet<>();

    public StepBackend() {
        routes();
    }

    public synchronized StepBackend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized User user(String userUuid) {
        return users.get(userUuid);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body;
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement parsed = JsonParser.parseReader(reader);
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        String setCookie = null;
        synchronized (this) {
            Endpoint endpoint = endpoints.get(path);
            Session session = sessions.get(cookieToken(exchange.getRequestHeaders().getFirst("Cookie")));
            try {
                if (endpoint == null) throw new ApiError("404", "接口不存在: " + path);
                if (!open.contains(path)) {
                    if (session == null && !tourist.contains(path)) throw new ApiError("401", "登录已过期，请重新登录");
                    if (session != null && session.replaced) throw new ApiError("702", "账号已在其他设备登录");
                }
                Call call = new Call(body, session);
                Object data = endpoint.answer(call);
                setCookie = call.setCookie;
                envelope.put("code", SUCCESS);
                envelope.put("message", "success");
                envelope.put("data", data);
            } catch (ApiError e) {
                envelope.put("code", e.code);
                envelope.put("message", e.getMessage());
            }
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        if (setCookie != null) exchange.getResponseHeaders().add("Set-Cookie", setCookie);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    public static String cookieToken(String header) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && COOKIE.equals(kv[0])) return kv[1];
        }
        return null;
    }

    // ---- state helpers ----

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String yesterday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static int daily(User u, String name) {
        Integer n = u.daily.get(today() + name);
        return n == null ? 0 : n;
    }

    public static int countDaily(User u, String name) {
        int n = daily(u, name) + 1;
        u.daily.put(today() + name, n);
        return n;
    }

    public static int steps(User u) {
        return today().equals(u.stepsDay) ? u.steps : 0;
    }

    /** Adds coins to the user's balance and records them. */
    public static int award(User u, String reason, int coins) {
        u.goldcoinNumber += coins;
        if (coins > 0) u.accumulated += coins;
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("createTime", now());
        record.put("goldcoinNumberChange", coins);
        record.put("reason", reason);
        u.coinRecords.add(record);
        u.lastAward.put(today() + reason, coins);
        return coins;
    }

    public static int todayCoins(User u) {
        int sum = 0;
        for (Map<String, Object> r : u.coinRecords) {
            int change = (Integer) r.get("goldcoinNumberChange");
            if (change > 0 && ((String) r.get("createTime")).startsWith(today())) sum += change;
        }
        return sum;
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static Map<String, Object> userInfo(User u) {
        return map("userUuid", u.userUuid, "name", u.name, "phone", u.phone, "weixinOpenid", u.weixinOpenid,
                "roleId", u.roleId, "goldcoinNumber", u.goldcoinNumber, "targetStepNumber", u.targetStepNumber,
                "invatitionCode", u.invatitionCode, "createTime", u.createTime);
    }

    public static Map<String, Object> reward(User u, int obtainCoin) {
        return map("obtainCoin", obtainCoin, "currentCoin", u.goldcoinNumber, "currentCoinNum", u.goldcoinNumber);
    }

    public User newUser(String deviceCode, int roleId) {
        User u = new User();
        u.userUuid = UUID.randomUUID().toString();
        u.deviceCode = deviceCode;
        u.roleId = roleId;
        u.name = "用户" + (users.size() + 1);
        u.invatitionCode = 100000 + users.size() + 1;
        u.createTime = today();
        users.put(u.userUuid, u);
        return u;
    }

    public List<Map<String, Object>> tasks(User u) {
        List<Map<String, Object>> daily = new ArrayList<>();
        daily.add(task(1, "看视频领金币", VIDEO_COINS, 1, daily(u, "video"), VIDEO_LIMIT, 5 * 60 * 1000L, ""));
        daily.add(task(6, "达成目标步数", u.targetStepNumber / 50, 0, daily(u, "target"), 1, 0, ""));
        daily.add(task(14, "幸运转盘", 0, 2, daily(u, "wheel"), WHEEL_SPINS, 0, ""));
        daily.add(task(16, "下载应用领金币", 300, 3, u.installRewarded ? 1 : 0, 1, 0, ""));
        daily.add(task(24, "刮刮卡", 0, 4, daily(u, "card"), 6, 0, ""));
        daily.add(task(27, "碎片收集", 0, 5, 0, 1, 0, ""));
        daily.add(task(15, "趣味答题", 0, 6, 0, 1, 0, ""));
        daily.add(task(17, "浏览活动页领金币", 100, 7, daily(u, "url17"), 1, 0, "about:blank"));
        daily.add(task(18, "浏览资讯领金币", 100, 8, daily(u, "url18"), 1, 0, "about:blank"));
        // Group 2: the permission tasks; on the phone brands the ROM guide knows (huawei, xiaomi, oppo, vivo)
        // the money page also appends task 26 (from the hidden group 0) to it.
        List<Map<String, Object>> permission = new ArrayList<>();
        permission.add(task(1001, "开启悬浮窗权限", 0, 1, 0, 1, 0, ""));
        permission.add(task(1002, "开启通知权限", 0, 2, 0, 1, 0, ""));
        permission.add(task(1003, "开启自启动权限", 0, 3, 0, 1, 0, ""));
        permission.add(task(1004, "开启签到提醒", 0, 4, 0, 1, 0, ""));
        // Group 0 is not shown: the app reads the coins of the app tasks (90001-90006) and task 26 from it.
        List<Map<String, Object>> hidden = new ArrayList<>();
        for (int id = 90001; id <= 90006; id++) hidden.add(task(id, "应用任务", id <= 90003 ? 300 : 50, 0, 0, 1, 0, ""));
        hidden.add(task(26, "开启权限领金币", 500, 0, u.permissionRewarded ? 1 : 0, 1, 0, ""));
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map("taskTypeId", 1, "taskTypeName", "日常任务", "taskItemList", daily));
        list.add(map("taskTypeId", 2, "taskTypeName", "权限任务", "taskItemList", permission));
        list.add(map("taskTypeId", 0, "taskTypeName", "", "taskItemList", hidden));
        return list;
    }

    public static Map<String, Object> task(int id, String name, int coin, int order, int current, int max, long period, String url) {
        return map("taskId", id, "taskName", name, "taskCoin", coin, "taskOrder", order, "currentCount", current,
                "taskMaxCount", max, "taskPeriod", period, "taskDelayIssuance", 0, "taskUrl", url);
    }

    public Map<String, Object> signState(User u, int obtainCoin) {
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 0; i < SIGN_COINS.length; i++) {
            days.add(map("days", i + 1, "coin", SIGN_COINS[i], "rewardDouble", i == 2 || i == 6));
        }
        boolean signedToday = today().equals(u.lastSignDay);
        int count = signedToday || yesterday().equals(u.lastSignDay) ? u.signCount : 0;
        return map("appname", "step", "userUuid", u.userUuid, "signCount", count, "maxCount", SIGN_COINS.length,
                "obtainCoin", obtainCoin, "currentCoin", u.goldcoinNumber, "signStartDate", new SimpleDateFormat("yyyy-MM-dd")
                        .format(new Date(System.currentTimeMillis() - (count - (signedToday ? 1 : 0)) * 24 * 3600 * 1000L)),
                "signCoinsInfo", days, "coinLayoutParam",
                map("activeCoin", obtainCoin, "activeCoinPage", 1, "multiple", 2, "displayIncentiveVideo", signedToday && !u.signDoubled));
    }

    public Map<String, Object> withdrawList(User u) {
        List<Map<String, Object>> options = new ArrayList<>();
        boolean newDone = false;
        for (Map<String, Object> w : u.withdrawals) {
            if (Integer.valueOf(30).equals(w.get("amount"))) newDone = true;
        }
        for (int[] o : WITHDRAW_OPTIONS) {
            boolean available = u.goldcoinNumber >= o[2] && !(o[3] == 1 && newDone);
            options.add(map("id", o[0], "amount", o[1], "price", o[2], "isNew", o[3], "status", available ? 1 : 0));
        }
        boolean pending = false;
        for (Map<String, Object> w : u.withdrawals) {
            if (((String) w.get("paymentTime")).startsWith(today())) pending = true;
        }
        return map("havaApplyWithDraw", pending, "withdrawLists", options);
    }

    public Map<String, Object> wheel(User u) {
        List<Map<String, Object>> chests = new ArrayList<>();
        for (int i = 0; i < WHEEL_CHESTS.length; i++) {
            chests.add(map("id", i, "count", WHEEL_CHESTS[i][0], "reward", WHEEL_CHESTS[i][1], "withDraw", u.wheelChestsOpened.contains(i)));
        }
        return map("currentCoin", u.goldcoinNumber, "currentCount", daily(u, "wheel"), "taskMaxCount", WHEEL_SPINS, "rewards", chests);
    }

    public List<Map<String, Object>> cards(User u) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (int id = 1; id <= 6; id++) {
            boolean used = daily(u, "card" + id) > 0;
            cards.add(map("id", id, "title", "刮刮卡" + id, "subTitle", "最高赢" + id * 100 + "金币", "subPageTitle", id * 100 + "金币",
                    "rewardType", 1, "rewardNum", id * 100, "scratchCardCount", 6, "winningCardCount", 3,
                    "winning", id % 2 == 1, "alreadyUsed", used, "refreshTime", "8,12,18"));
        }
        return cards;
    }

    // ---- the StepApi paths ----

    public void route(String path, boolean needsSession, Endpoint endpoint) {
        String p = path.startsWith("/") ? path : "/" + path;
        endpoints.put(p, endpoint);
        if (!needsSession) open.add(p);
    }

    public void routes() {
        route("/user-service/user/loginDevice", false, c -> {
            String device = c.str("deviceCode");
            User user = null;
            for (User u : users.values()) {
                if (device != null && device.equals(u.deviceCode) && u.weixinOpenid == null) user = u;
            }
            if (user == null) user = newUser(device, 2);
            return userInfo(c.login(user));
        });
        route("/user-service/user/loginUser", false, c -> {
            User user = users.get(c.str("userUuid"));
            if (user == null) throw new ApiError("1003", "用户不存在");
            return userInfo(c.login(user));
        });
        route("/user-service/wx/loginWx", false, c -> {
            String code = c.str("code");
            if (code == null || code.isEmpty()) throw new ApiError("1004", "微信授权失败");
            // As WeChat's server resolves it: the WeChat stand-in's code is "account:nonce".
            String openid = "wx_" + code.split(":")[0];
            User user = null;
            for (User u : users.values()) {
                if (openid.equals(u.weixinOpenid)) user = u;
            }
            if (user == null) {
                user = newUser(c.str("deviceCode"), 1);
                user.weixinOpenid = openid;
            }
            return userInfo(c.login(user));
        });
        route("/user-service/user/logout", true, c -> {
            sessions.remove(c.session.token);
            return "退出成功";
        });
        route("/user-service/user/update", true, c -> {
            User u = c.user();
            if (c.str("name") != null) u.name = c.str("name");
            if (c.body.has("targetStepNumber") && !c.body.get("targetStepNumber").isJsonNull()) u.targetStepNumber = c.num("targetStepNumber");
            return userInfo(u);
        });
        route("/web-service/config/queryByVCode7", true, c -> {
            User u = c.user();
            List<Map<String, Object>> levels = new ArrayList<>();
            for (int[] l : STEP_LEVELS) levels.add(map("stepNum", l[0], "rewardCoin", l[1]));
            return map("targetStepCfg", map("targetStepNumber", u.targetStepNumber), "stepRewardCfg", map("cfgList", levels));
        });
        route("/web-service/config/query/v2ByVCode7", false, c -> {
            List<Map<String, Object>> items = new ArrayList<>();
            items.add(map("item_id", 1001, "maxCont", 5, "playCount", 1, "addGameTime", 1));
            items.add(map("item_id", 1002, "maxCont", 3, "playCount", 5, "addGameTime", 1));
            items.add(map("item_id", 1003, "maxCont", 3, "playCount", 10, "addGameTime", 2));
            items.add(map("item_id", 1004, "maxCont", 3, "playCount", 5, "addGameTime", 1));
            return map("idiomDisplayAdPercent", 0.3, "privilegeRate", PRIVILEGE_RATE, "debrisCfg", map("cfgList", items));
        });
        route("/web-service/userStep/queryStepInfoByVCode7", true, c ->
                map("stepNumber", steps(c.user()), "targetStepNumber", c.user().targetStepNumber));
        route("/web-service/userStep/getNowStepRecordByVCode7", true, c -> map("stepNumber", steps(c.user())));
        route("/web-service/userStep/uploadStepByVCode7", true, c -> {
            User u = c.user();
            u.steps = Math.max(steps(u), c.num("stepNum"));
            u.stepsDay = today();
            return String.valueOf(u.steps);
        });
        // Bubbles 0-4, one per 1000 steps; the walk tab's result dialog closes with the bubble's id (0: next popup, 1: gift).
        route("/web-service/userStep/getBubbleByVCode7", true, c -> {
            User u = c.user();
            int reached = Math.min(5, Math.max(steps(u), c.num("stepNum")) / 1000);
            List<Map<String, Object>> bubbles = new ArrayList<>();
            for (int id = 0; id < reached; id++) {
                if (daily(u, "bubble" + id) == 0) bubbles.add(map("bubbleId", id, "bubbleTypeId", 1, "coin", 20));
            }
            return map("bubbleList", bubbles);
        });
        route("/web-service/userStep/bubbleToCoinByVCode7", true, c -> {
            User u = c.user();
            int id = c.num("bubbleId");
            if (id < 0 || id >= Math.min(5, steps(u) / 1000)) throw new ApiError("7001", "气泡还没生成");
            if (daily(u, "bubble" + id) > 0) throw new ApiError("7002", "气泡已领取");
            countDaily(u, "bubble" + id);
            return reward(u, award(u, "步数气泡", 20 * Math.max(1, c.num("multiple"))));
        });
        route("/deal-service/goldcoinRecord/get/v2", true, c -> {
            User u = c.user();
            return map("accumulatedGoldcoinNumber", u.accumulated, "currentGoldcoinNumber", u.goldcoinNumber,
                    "todayGoldcoinNumber", todayCoins(u), "record", u.coinRecords);
        });
        route("/deal-service/withdraw/list/v2", true, c -> withdrawList(c.user()));
        route("/deal-service/withdraw/pay/v3", true, c -> {
            User u = c.user();
            int amount = c.num("amount");
            for (int[] o : WITHDRAW_OPTIONS) {
                if (o[1] != amount) continue;
                for (Map<String, Object> w : u.withdrawals) {
                    if (o[3] == 1 && Integer.valueOf(amount).equals(w.get("amount"))) throw new ApiError("5002", "新人提现只能提一次");
                }
                if (u.goldcoinNumber < o[2]) throw new ApiError("5001", "金币不足");
                award(u, "金币提现", -o[2]);
                u.withdrawals.add(map("amount", amount, "paymentTime", now()));
                return u.goldcoinNumber;
            }
            throw new ApiError("5003", "提现金额不存在");
        });
        route("/deal-service/withdraw/get", true, c -> c.user().withdrawals);
        route("deal-service/walk/withdraw/get/withdraw/listTest", true, c -> {
            List<Map<String, Object>> accounts = new ArrayList<>();
            String[] amounts = {"0.3", "1", "5"};
            for (int i = 0; i < amounts.length; i++) {
                accounts.add(map("withdrawAmount", amounts[i], "grade", "" + (i + 1), "remainingCount", 1 - daily(c.user(), "goldPay" + (i + 1))));
            }
            return accounts;
        });
        route("deal-service/walk/withdraw/payTest", true, c -> {
            User u = c.user();
            String amount = c.str("amount");
            if (amount == null || amount.isEmpty()) throw new ApiError("4001", "请选择提现金额");
            int coins = (int) Math.round(Double.parseDouble(amount) * 10000);
            if (u.goldcoinNumber < coins) throw new ApiError("5001", "金币不足");
            if (daily(u, "goldPay" + c.str("grade")) > 0) throw new ApiError("5004", "今日已提现");
            countDaily(u, "goldPay" + c.str("grade"));
            award(u, "金币提现", -coins);
            u.withdrawals.add(map("amount", coins / 100, "paymentTime", now()));
            return map("grade", c.str("grade"), "currentCoin", u.goldcoinNumber);
        });
        route("/web-service/task/newUserRewardByVCode7", true, c -> {
            User u = c.user();
            if (u.newUserRewarded) throw new ApiError("3001", "新人奖励已领取");
            u.newUserRewarded = true;
            return reward(u, award(u, "新用户奖励", 2000));
        });
        route("/web-service/task/appTaskByVCode7", true, c -> {
            User u = c.user();
            int coins = 0;
            JsonArray list = c.body.has("taskList") ? c.body.getAsJsonArray("taskList") : new JsonArray();
            for (JsonElement e : list) {
                JsonObject t = e.getAsJsonObject();
                int id = t.get("taskId").getAsInt();
                if (t.get("status").getAsInt() != 1) continue;
                if (id >= 90001 && id <= 90003) {
                    if (countDaily(u, "app" + id) == 1) coins += 300;
                } else if (id >= 90004 && id <= 90006) {
                    if (countDaily(u, "app" + id) <= VIDEO_LIMIT) coins += 50;
                }
            }
            return reward(u, award(u, "应用任务奖励", coins));
        });
        route("/web-service/task/externalTaskRewardByVCode7", true, c -> {
            User u = c.user();
            String key = "url" + c.str("taskId");
            if (daily(u, key) > 0) throw new ApiError("3003", "今日已领取");
            countDaily(u, key);
            Map<String, Object> r = reward(u, award(u, "外链任务奖励", 100));
            r.put("detailParamList", tasks(u));
            return r;
        });
        route("/web-service/task/finishedTargetStepByVCode7", true, c -> {
            User u = c.user();
            int target = c.num("targetStepNum");
            if (target <= 0 || steps(u) < target) throw new ApiError("2002", "当前未达到目标步数");
            if (daily(u, "target") > 0) throw new ApiError("2003", "今日已领取");
            countDaily(u, "target");
            return reward(u, award(u, "步数达标奖励", target / 50));
        });
        route("/web-service/task/doubleCoinByVCode7", true, c -> {
            User u = c.user();
            String reason = c.str("reason");
            Integer last = u.lastAward.remove(today() + reason);
            if (last == null || last <= 0) throw new ApiError("3002", "没有可以翻倍的奖励");
            return reward(u, award(u, reason + "翻倍", last * (Math.max(2, c.num("multiple")) - 1)));
        });
        route("/web-service/task/watchVideoByVCode7", true, c -> {
            User u = c.user();
            if (daily(u, "video") >= VIDEO_LIMIT) throw new ApiError("801", "今日已达上限，请明日再来啦");
            countDaily(u, "video");
            Map<String, Object> r = reward(u, award(u, "看视频奖励", VIDEO_COINS));
            r.put("detailParamList", tasks(u));
            return r;
        });
        route("/web-service/userSign/signByVCode7", true, c -> {
            User u = c.user();
            if (today().equals(u.lastSignDay)) throw new ApiError("2001", "今日已签到");
            u.signCount = yesterday().equals(u.lastSignDay) && u.signCount < SIGN_COINS.length ? u.signCount + 1 : 1;
            u.lastSignDay = today();
            u.signDoubled = false;
            return signState(u, award(u, "签到", SIGN_COINS[u.signCount - 1]));
        });
        route("/web-service/userSign/querySignDetailByVCode7", true, c -> signState(c.user(), 0));
        route("/web-service/userSign/doubleRewardSignByVCode7", true, c -> {
            User u = c.user();
            if (!today().equals(u.lastSignDay)) throw new ApiError("2004", "今日还未签到");
            if (u.signDoubled) throw new ApiError("2005", "签到奖励已翻倍");
            u.signDoubled = true;
            return signState(u, award(u, "签到奖励翻倍", SIGN_COINS[u.signCount - 1]));
        });
        route("/web-service/floatLayer/queryFloatLayerCfgByVCode7", true, c -> {
            long left = Math.max(0, c.user().nextFloatPacket - System.currentTimeMillis());
            return map("show", left == 0, "remainingTime", left / 1000, "obtainCoin", FLOAT_PACKET_COINS, "currentCoin", c.user().goldcoinNumber);
        });
        route("/web-service/floatLayer/floatLayerToCoinByVCode7", true, c -> {
            User u = c.user();
            if (u.nextFloatPacket > System.currentTimeMillis()) throw new ApiError("4002", "红包还没准备好");
            u.nextFloatPacket = System.currentTimeMillis() + FLOAT_PACKET_MS;
            Map<String, Object> r = reward(u, award(u, "浮层奖励", FLOAT_PACKET_COINS));
            r.put("show", false);
            r.put("remainingTime", FLOAT_PACKET_MS / 1000);
            return r;
        });
        route("/user-service/phone/sendCode", true, c -> {
            User u = c.user();
            String phone = c.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError("6002", "手机号格式不正确");
            u.pendingPhone = phone;
            u.pendingCode = 1000 + random.nextInt(9000);
            return "验证码已发送";
        });
        route("/user-service/phone/boundPhone", true, c -> {
            User u = c.user();
            if (u.pendingPhone == null || c.num("code") != u.pendingCode) throw new ApiError("6001", "验证码错误");
            u.phone = u.pendingPhone;
            u.pendingPhone = null;
            return "绑定成功";
        });
        route("/tosdk/coin/commit", false, c -> {
            String token = String.valueOf(c.str("token"));
            int amount = c.num("amount");
            if (amount <= 0) throw new ApiError("400", "amount must be positive");
            String dayKey = today() + token;
            if (!toSdkPaid.contains(c.str("requestId"))) {
                int n = toSdkDaily.getOrDefault(dayKey, 0);
                if (n >= TOSDK_DAILY_LIMIT) throw new ApiError("-1", "今日已达上限");
                toSdkDaily.put(dayKey, n + 1);
                toSdkPaid.add(c.str("requestId"));
                toSdkCoins.merge(token, amount, Integer::sum);
            }
            return map("coins", toSdkCoins.get(token));
        });
        route("/web-service/walk/newUserReward", true, c -> {
            User u = c.user();
            if (u.newUserRedBagsOpened.contains(c.num("type"))) throw new ApiError("3001", "新人红包已领取");
            u.newUserRedBagsOpened.add(c.num("type"));
            return reward(u, award(u, "新人红包", 500 * Math.max(1, c.num("type"))));
        });
        route("/web-service/walk/add", true, c -> {
            User u = c.user();
            double sum = 0;
            if (c.body.has("units")) {
                for (JsonElement e : c.body.getAsJsonArray("units")) sum += e.getAsJsonObject().get("value").getAsDouble();
            }
            int coins = award(u, "红包奖励", (int) Math.round(sum));
            return map("no", coins, "currentCoin", u.goldcoinNumber);
        });
        route("/web-service/prize/findFragment", true, c -> map("endDate", new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date(System.currentTimeMillis() + 7 * 24 * 3600 * 1000L)), "total_size", String.valueOf(c.user().debrisTotal)));
        route("/web-service/luck/luckFragment", true, c -> {
            User u = c.user();
            int draw = u.luckDraws++ % 6;
            // A privileged draw (isPrerogative 1) gives a debris piece at the config's privilegeRate.
            if (c.num("isPrerogative") == 1 && random.nextInt(100) < PRIVILEGE_RATE) draw = 5;
            if (draw == 0 || draw == 3 || draw == 5) {
                double size = draw == 0 ? 0.2 : draw == 3 ? 0.5 : 1;
                u.debrisTotal = Math.min(100, u.debrisTotal + size);
                return map("type", 10000, "size", String.valueOf(size), "total_size", String.valueOf(u.debrisTotal));
            }
            if (draw == 2) return map("type", 10001, "size", "0", "total_size", String.valueOf(u.debrisTotal));
            int coins = award(u, "碎片抽奖", draw == 1 ? 50 : 100);
            return map("type", 10002, "size", String.valueOf(coins), "total_size", String.valueOf(u.debrisTotal));
        });
        route("/web-service/task/queryTask/v2ByVCode7", true, c -> tasks(c.user()));
        route("/web-service/task/installAppTaskByVCode7", true, c -> {
            User u = c.user();
            if (u.installRewarded) throw new ApiError("3003", "奖励已领取");
            u.installRewarded = true;
            Map<String, Object> r = reward(u, award(u, "安装任务奖励", 300));
            r.put("detailParamList", tasks(u));
            return r;
        });
        route("/web-service/permission/permissionToCoin", true, c -> {
            User u = c.user();
            if (u.permissionRewarded) throw new ApiError("3003", "奖励已领取");
            u.permissionRewarded = true;
            return reward(u, award(u, "权限奖励", 500));
        });
        route("/web-service/task/turntableGameVideo", true, c -> {
            User u = c.user();
            if (daily(u, "wheel") >= WHEEL_SPINS) throw new ApiError("801", "今日已达上限，请明日再来啦");
            int spin = countDaily(u, "wheel");
            Map<String, Object> r = reward(u, award(u, "幸运转盘", WHEEL_COINS[(spin - 1) % WHEEL_COINS.length]));
            r.put("taskCurrentCount", spin);
            return r;
        });
        route("/web-service/task/turntableToCoinByVCode7", true, c -> {
            User u = c.user();
            int id = c.num("id");
            if (id < 0 || id >= WHEEL_CHESTS.length || daily(u, "wheel") < WHEEL_CHESTS[id][0]) throw new ApiError("3004", "宝箱还不能打开");
            if (u.wheelChestsOpened.contains(id)) throw new ApiError("3003", "宝箱已打开");
            u.wheelChestsOpened.add(id);
            Map<String, Object> r = reward(u, award(u, "转盘宝箱", WHEEL_CHESTS[id][1]));
            r.put("turntableCfg", wheel(u));
            return r;
        });
        route("/web-service/task/queryScrapingCardCfgByVCode7", true, c ->
                map("currentCoin", c.user().goldcoinNumber, "scratchNumThreshold", 3, "cardList", cards(c.user())));
        route("/web-service/task/scrapingCardGameByVCode7", true, c -> {
            User u = c.user();
            int id = c.num("id");
            if (id < 1 || id > 6) throw new ApiError("3005", "卡片不存在");
            if (daily(u, "card" + id) > 0) throw new ApiError("3003", "卡片已刮过");
            countDaily(u, "card" + id);
            countDaily(u, "card");
            boolean winning = id % 2 == 1;
            int coins = award(u, "刮刮卡", winning ? id * 100 : 0);
            Map<String, Object> r = reward(u, coins);
            r.put("displayVideo", winning);
            r.put("coinLayoutParam", map("activeCoin", coins, "activeCoinPage", 1, "multiple", 2, "displayIncentiveVideo", winning));
            return r;
        });
        route("/web-service/task/queryIdiomDetailByVCode7", true, c -> {
            List<Map<String, Object>> rewards = new ArrayList<>();
            rewards.add(map("id", 1, "count", 10, "reward", 100, "withDraw", false));
            rewards.add(map("id", 2, "count", 20, "reward", 200, "withDraw", false));
            rewards.add(map("id", 3, "count", 30, "reward", 500, "withDraw", false));
            return map("currentCount", daily(c.user(), "idiom"), "taskMaxCount", 30, "rewardList", rewards);
        });
    }
}
