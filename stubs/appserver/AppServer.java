/*
 * Stand-in for the app's own server (rewards, steps, blind boxes, cash-out, reports, login and
 * config), which cannot be had here. A small HTTP server on 127.0.0.1 with a free port that keeps
 * one user's state in memory and computes every answer from the request and that state; the JSON
 * has the shape of the app's response classes.
 *
 * Settings: audit (system property "appserver.audit", default 1) is the is_audit value of
 * the config answer, which picks the market variant (1) or the money variant (0); userType
 * (property "appserver.usertype", default 1) is the login's user type (1 blind box, 2 drink water).
 * start() points the app's clients at the server through the "garlalix.server" property.
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class AppServer {

    public static final String SERVER_PROPERTY = "garlalix.server";

    /** 10000 coins make one yuan. */
    static final int COINS_PER_YUAN = 10000;
    static final int MAX_WALK_STEPS = 60000;
    static final double[] TIER_AMOUNTS = {0.3, 0.4, 0.5};
    static final long SPEED_UP_SECONDS = 300;
    static final int TONGLAN_COINS = 300;
    /** The pictures the server serves under img/, one solid colour each. */
    static final Map<String, Integer> PICTURES = Map.of("box", 0x8D6E63, "box_open", 0xFFD54F,
            "fruit", 0x66BB6A, "banner", 0x42A5F5, "user", 0xAB47BC);

    public int audit = Integer.getInteger("appserver.audit", 1);
    public int userType = Integer.getInteger("appserver.usertype", 1);

    final HttpServer server;
    final Gson gson = new Gson();

    // ---- the one user's state ----
    final int userId = 10001;
    String openId = "";
    public int goldCoins;
    final int[] bubbleValue = {0, 88, 66, 50, 120};
    final long[] bubbleReadyAt = new long[5];
    final int[] bubblePending = new int[5];
    public int signDay;
    long lastSignDay = -1;
    final List<Fruit> fruits = new ArrayList<>();
    int fruitDraws;
    int pendingFruitId;
    final List<Box> boxes = new ArrayList<>();
    final Set<Integer> newUserRules = new HashSet<>();
    /** Counts that start again each day, by name and day. */
    final Map<String, Integer> daily = new HashMap<>();
    final Set<String> attributedDevices = new HashSet<>();
    public int keepLoginDay = 1;
    long lastLoginDay = -1;
    // market variant
    public int stepsTotal;
    boolean walking;
    long walkCountedAt;
    public int walkingSteps;
    final SpeedUp[] speedUps = {new SpeedUp(1, 2), new SpeedUp(2, 3), new SpeedUp(3, 5)};
    int watchAdTimes;
    final int[] cupSteps = {100, 200, 300, 400, 500, 600, 1000};
    int cupsSigned;
    long lastCupDay = -1;
    final Set<Integer> unlockedArticles = new HashSet<>();
    // personal page and cash-out
    final Tier[] tiers = {new Tier(1), new Tier(2), new Tier(3)};
    final Set<Integer> cashedBigTiers = new HashSet<>();
    int boxAdTimes;
    int boxCash;
    final List<TaskItem> taskItems = new ArrayList<>();
    // what was reported
    public final List<String> events = new ArrayList<>();
    public final List<Integer> clicks = new ArrayList<>();
    public final List<Integer> pageViews = new ArrayList<>();
    public final List<Map<String, String>> suggestions = new ArrayList<>();
    public final List<JsonObject> adReports = new java.util.concurrent.CopyOnWriteArrayList<>();

    public AppServer() throws IOException {
        String[] fruitNames = {"苹果", "香蕉", "橙子", "葡萄", "西瓜", "草莓", "桃子", "樱桃"};
        for (int i = 0; i < fruitNames.length; i++) {
            fruits.add(new Fruit(i + 1, fruitNames[i]));
        }
        for (int i = 1; i <= 9; i++) {
            boxes.add(new Box(i, i == 5, i == 9));
        }
        double[] amounts = {0.3, 0.5, 1, 2, 5};
        for (int i = 0; i < amounts.length; i++) {
            taskItems.add(new TaskItem(i + 1, amounts[i]));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "appserver");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
    }

    /** Starts a server and points the app at it. */
    public static AppServer start() throws IOException {
        AppServer appServer = new AppServer();
        appServer.server.start();
        System.setProperty(SERVER_PROPERTY, appServer.url());
        return appServer;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (url().equals(System.getProperty(SERVER_PROPERTY))) {
            System.clearProperty(SERVER_PROPERTY);
        }
        server.stop(0);
    }

    // ---- HTTP ----

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        String body = read(exchange.getRequestBody());
        Integer colour = path.startsWith("img/") ? PICTURES.get(path.substring(4).replace(".png", "")) : null;
        if (colour != null) {
            picture(exchange, colour);
            return;
        }
        if (path.startsWith("h5/")) {
            // The web pages the tasks and the lucky wheel link to.
            respond(exchange, 200, "text/html;charset=utf-8", "<html><body><h1>" + path.substring(3) + "</h1></body></html>");
            return;
        }
        Map<String, String> form = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.contains("x-www-form-urlencoded")) {
            form = decode(body);
        } else if (!body.isEmpty()) {
            JsonElement parsed = JsonParser.parseString(body);
            if (parsed.isJsonObject()) {
                json = parsed.getAsJsonObject();
            }
        }
        if (exchange.getRequestURI().getRawQuery() != null) {
            form.putAll(decode(exchange.getRequestURI().getRawQuery()));
        }
        Object answer;
        int status = 200;
        synchronized (this) {
            if (json.has("sign") && !signOf(json).equals(json.get("sign").getAsString())) {
                answer = fail(401, "签名错误");
            } else {
                answer = route(path, json, form);
            }
        }
        if (answer == null) {
            status = 404;
            answer = fail(404, "no such endpoint: " + path);
        }
        respond(exchange, status, "application/json;charset=utf-8", gson.toJson(answer));
    }

    static void respond(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    Object route(String path, JsonObject req, Map<String, String> form) {
        switch (path) {
            case "adr/login": return login();
            case "wf/all.do": return config();
            case "adr/attribution": return attribution(form.get("android"));
            case "adr/event":
                events.add(form.get("event_name"));
                return ok(null);
            case "adr/adReport":
                adReports.add(req);
                return ok(null);
            case "api/click":
                clicks.add(integer(req, "click_id"));
                return ok(null);
            case "api/pv":
                pageViews.add(integer(req, "pv_id"));
                return ok(null);
            case "api/interface": return ok(null);
            case "api/usersuggest": return suggest(req);
            case "adr/home": return home();
            case "adr/homeDialogInfo": return homeDialogInfo();
            case "adr/bubbleClick": return bubbleClick(integer(req, "bubbleId"));
            case "adr/addGoldCoin": return addGoldCoin(req);
            case "adr/sign": return sign();
            case "adr/getFruit": return getFruit();
            case "adr/addFruit": return addFruit(integer(req, "fruitId"));
            case "adr/tongLanAd": return ok(map("redBagAdvert", countToday("tonglan") < 5 ? ad("tonglan_reward", TONGLAN_COINS) : null,
                    "bannerAd", ad("tonglan_banner", 0)));
            case "adr/box": return boxList();
            case "adr/boxDetail": return boxDetail(integer(req, "boxId"));
            case "adr/personal": return personal();
            case "adr/addPersonalBoxAdTimes": return addBoxAdTimes();
            case "adr/addPersonalCashAdTimes": return addCashAdTimes(integer(req, "amount_id"));
            case "adr/wxExchange": return wxExchange(req);
            case "adr/taskRewardList": return taskRewardList();
            case "adr/randRedbagReward": return randRedbagReward(string(req, "ecpm"));
            case "adr/getRandRedbagCash":
            case "adr/exchangeRandRedbag": return cashOutTask(integer(req, "id"), string(req, "openid"));
            case "adr/marketHome": return marketHome();
            case "adr/startWalk": return startWalk();
            case "adr/marketGetStep": return collectSteps(integer(req, "getStepTotal"));
            case "adr/marketSpeedUp": return speedUp(integer(req, "btnId"));
            case "adr/marketWatchAdTime": return watchAdForSteps();
            case "adr/marketDrinkWater": return ok(map("signInfos", cups(), "signBottomAd", ad("sign_bottom", 0),
                    "signRewardAd", ad("sign_reward", 0), "ManualBottomAd", ad("manual_bottom", 0)));
            case "adr/marketDrinkWaterSign": return signCup(integer(req, "id"));
            case "adr/marketLookTreasureSteps": return lookTreasure(integer(req, "needStep"));
            case "adr/personalMarket": return ok(map("userIcon", picture("user"), "userName", userName(), "stepTotal", stepsTotal,
                    "bannerAdUrl", ""));
            case "adr/turnTable": return turnTable();
            default: return null;
        }
    }

    // ---- start-up ----

    Object login() {
        long today = today();
        if (lastLoginDay != today) {
            keepLoginDay = lastLoginDay == today - 1 ? keepLoginDay + 1 : 1;
            lastLoginDay = today;
        }
        return ok(map("user_id", userId, "type", userType, "isBlackProvince", false, "place", "",
                "dialogShowTimes", 1, "advertShowSdkId", 1, "advertShowLogic", 1));
    }

    Object config() {
        return ok(map("ab_test", 1,
                "config", map("is_audit", audit, "agreement_show", 1, "s1_show", 0, "recall", 30, "is_permissonshow", 1),
                "ad_base", map("pop_ws", "", "outer_ad", 0)));
    }

    /** A device's first attribution reports the install; a user under review is shielded. */
    Object attribution(String device) {
        return ok(map("report", attributedDevices.add(String.valueOf(device)) ? 1 : 0, "token", String.valueOf(userId),
                "is_shield", audit));
    }

    /** Each opening of the lucky wheel uses one of the day's 3 spins. */
    Object turnTable() {
        if (countToday("turntable") < 3) {
            countUp("turntable");
        }
        return ok(map("leftTimes", 3 - countToday("turntable"), "goldCoins", goldCoins));
    }

    Object suggest(JsonObject req) {
        String question = string(req, "question");
        String content = string(req, "content");
        if (question.isEmpty() || content.isEmpty()) {
            return fail(400, "请选择问题并填写描述");
        }
        Map<String, String> suggestion = new LinkedHashMap<>();
        suggestion.put("question", question);
        suggestion.put("content", content);
        suggestion.put("contact", string(req, "contact"));
        suggestions.add(suggestion);
        return ok(null);
    }

    // ---- money variant: home ----

    Object home() {
        long now = System.currentTimeMillis();
        Map<String, Object> data = map("cash", cash(), "goldCoins", goldCoins, "open_id", openId,
                "isGotCash", taskItems.get(0).cashedOut, "cashOutShow", !taskItems.get(0).cashedOut,
                "signDay", signDay, "signRemainingNum", 7 - signDay % 7,
                "signCountDown", signedToday() ? secondsToMidnight() : 0,
                "floatRedBagJumpUrl", "", "redBagAdvert", ad("home_redbag", 500),
                "lotteryTurnable", map("jumpUrl", url() + "h5/turntable", "picUrl", ""));
        for (int i = 1; i <= 4; i++) {
            boolean ready = bubbleReadyAt[i] <= now;
            // A bubble is named by its id while it can be collected, 0 while it refreshes.
            data.put("bubble" + i, ready ? i : 0);
            if (i > 1) {
                data.put("bubble" + i + "CountDown", ready ? 0 : (bubbleReadyAt[i] - now + 999) / 1000);
            }
        }
        data.put("dailyTasks", List.of(task(1, "+8888", url() + "h5/turntable", "幸运大转盘", "每天3次机会"),
                task(2, "+1000", "", "开盲盒", "连续登录开更多盲盒"),
                task(3, "+300", url() + "h5/news", "看资讯", "浏览1分钟")));
        data.put("awards", List.of(task(4, "+500", url() + "h5/game", "玩游戏", "试玩3分钟")));
        List<Object> fruitList = new ArrayList<>();
        for (Fruit fruit : fruits) {
            fruitList.add(map("fruitId", fruit.id, "fruitName", fruit.name, "gettedFruitTotal", Fruit.TARGET,
                    "thumbUrl", picture("fruit"), "isToast", false, "currentTotal", fruit.count));
        }
        data.put("fruitList", fruitList);
        return ok(data);
    }

    /**
     * The sign icon's info: the seconds until the next sign, the days signed in the current 7-day
     * strip (a missed day starts it over) and the signs left to its next red packet (days 3 and 7).
     */
    Object homeDialogInfo() {
        long countDown = signedToday() ? secondsToMidnight() : 0;
        int keep = lastSignDay >= today() - 1 ? (signDay - 1) % 7 + 1 : 0;
        int left = keep % 7 < 3 ? 3 - keep % 7 : 7 - keep;
        return ok(map("signCountDownTime", countDown, "signDialogInfo", map("keepSignDay", keep,
                "leftSignTime", countDown, "leftSignDay", left, "bannerAd", ad("sign_banner", 0))));
    }

    Object bubbleClick(int bubbleId) {
        if (bubbleId < 1 || bubbleId > 4) {
            return fail(400, "没有这个气泡");
        }
        long now = System.currentTimeMillis();
        if (bubbleReadyAt[bubbleId] > now) {
            return fail(400, "气泡还没有刷新");
        }
        int coins = bubbleValue[bubbleId];
        bubblePending[bubbleId] = coins;
        long countDown = bubbleId == 1 ? 0 : 60;
        bubbleReadyAt[bubbleId] = now + countDown * 1000;
        return ok(map("totalGoldCoins", goldCoins, "advertShowLogic", 1, "advertShowSdkId", 1,
                "countDown", countDown, "nextAction", 1, "rewardAd", ad("bubble_reward", coins),
                "mkMoreMoneyAd", ad("mk_more", 0), "mkMoreMoneyBottomAd", ad("mk_more_bottom", 0),
                "ylhMkMoreMoneyAd", ad("ylh_mk_more", 0), "ylhRewardAd", ad("ylh_reward", 0),
                "lotteryTurntableUrl", url() + "h5/turntable"));
    }

    /**
     * Credits a reward: a bubble's or a box's own value when the request names one, a new user's
     * red packet once for each of rules 1 to 3 (5.88, 5.88 and 11.76 yuan), the sign-in reward for
     * rule 4, a tong-lan red bag for rule 5 (5 a day), else the coins the request carries.
     */
    Object addGoldCoin(JsonObject req) {
        int bubbleId = integer(req, "bubbleId");
        int boxId = integer(req, "boxId");
        int ruleId = integer(req, "RuleId");
        int coins = integer(req, "getGoldCoins");
        if (bubbleId >= 1 && bubbleId <= 4 && bubblePending[bubbleId] > 0) {
            coins = bubblePending[bubbleId];
            bubblePending[bubbleId] = 0;
        } else if (boxId > 0) {
            Box box = box(boxId);
            if (box == null || box.open) {
                return fail(400, "盲盒已打开");
            }
            box.open = true;
            coins = box.reward();
        } else if (ruleId >= 1 && ruleId <= 3) {
            if (!newUserRules.add(ruleId)) {
                return fail(400, "新人红包已领取");
            }
            coins = (int) Math.round((ruleId == 3 ? 11.76 : 5.88) * COINS_PER_YUAN);
        } else if (ruleId == 4) {
            coins = "senior".equals(string(req, "type")) ? 600 : 200;
        } else if (ruleId == 5) {
            if (countToday("tonglan") >= 5) {
                return fail(400, "今天的红包已领完");
            }
            countUp("tonglan");
            coins = TONGLAN_COINS;
        }
        coins = Math.max(0, coins);
        goldCoins += coins;
        return ok(map("goldCoins", goldCoins, "cash", cash(), "userGetGold", coins));
    }

    Object sign() {
        if (signedToday()) {
            return fail(400, "今天已经签到过了");
        }
        long today = today();
        signDay = lastSignDay == today - 1 ? signDay + 1 : 1;
        lastSignDay = today;
        int coins = 100 * Math.min(signDay, 7);
        goldCoins += coins;
        return ok(map("goldCoins", coins, "totalGoldCoins", goldCoins, "leftCashOut", cash(),
                "keepMakeMoney", ad("sign_more", 0), "nextAction", 1, "lotteryTurntableUrl", url() + "h5/turntable"));
    }

    /**
     * Every fifth draw is a bad fruit; the others go round the fruits in order and answer the
     * fruit's total once this one is collected.
     */
    Object getFruit() {
        Fruit fruit = fruits.get(fruitDraws % fruits.size());
        boolean bad = fruitDraws % 5 == 4;
        fruitDraws++;
        pendingFruitId = bad ? 0 : fruit.id;
        return ok(map("fruitId", fruit.id, "picUrl", picture("fruit"), "gettedFruitTotal", bad ? fruit.count : fruit.count + 1,
                "dialogShowContent", bad ? "这个" + fruit.name + "坏掉了，换一个吧" : "恭喜获得" + fruit.name,
                "alertDialog", bad ? 2 : 1, "careRewardAdfru", false,
                "fruitRewardAd", ad("fruit_reward", 0), "fruitBannerAd", ad("fruit_banner", 0)));
    }

    Object addFruit(int fruitId) {
        if (fruitId == 0 || fruitId != pendingFruitId) {
            return fail(400, "没有可收取的水果");
        }
        pendingFruitId = 0;
        Fruit fruit = fruits.get(fruitId - 1);
        fruit.count++;
        return ok(map("gettedFruitTotal", Fruit.TARGET, "userFruitTotal", fruit.count));
    }

    // ---- money variant: blind boxes ----

    Object boxList() {
        login();
        List<Object> list = new ArrayList<>();
        for (Box box : boxes) {
            list.add(map("boxId", box.id, "boxPic", picture("box"), "boxOpendPic", picture("box_open"), "isOpen", box.open,
                    "threeDayUnlock", box.threeDay, "tenDayUnlock", box.tenDay));
        }
        return ok(map("blindBoxes", list, "keepLoginDay", keepLoginDay, "goldCoins", goldCoins, "cashs", cash(),
                "countDown", secondsToMidnight()));
    }

    Object boxDetail(int boxId) {
        Box box = box(boxId);
        if (box == null || box.open) {
            return fail(400, "盲盒已打开");
        }
        return ok(map("getGoldCoins", box.reward(), "goldCoins", goldCoins, "rewardAd", ad("box_reward", box.reward()),
                "getMoreAd", ad("box_more", 0), "getMoreBottomAd", ad("box_more_bottom", 0)));
    }

    // ---- money variant: personal page and cash-out ----

    Object personal() {
        Map<String, Object> data = map("userIcon", picture("user"), "userName", userName(), "cashs", cash(), "goldCoins", goldCoins,
                "open_id", openId, "isGetCached", !cashedBigTiers.isEmpty(),
                "isGot30", cashedBigTiers.contains(30), "isGot30Access", cash() >= 30,
                "isGot3000", cashedBigTiers.contains(50), "isGot5000", cashedBigTiers.contains(100),
                "isGot10000", cashedBigTiers.contains(200), "isGot20000", cashedBigTiers.contains(250),
                "isGot25000", cashedBigTiers.contains(500), "isGot50000", false,
                "smallBox", smallBox(), "adSpace", map("adPicUrl", picture("banner"), "jumpUrl", url() + "h5/adspace"), "bannerAd", ad("personal_banner", 0));
        data.put("zeroPointThree", tiers[0].json());
        data.put("zeroPointFour", tiers[1].json());
        data.put("zeroPointFive", tiers[2].json());
        return ok(data);
    }

    Map<String, Object> smallBox() {
        return map("boxTotal", boxAdTimes, "tenBoxTotal", boxAdTimes % 11, "cash", boxCash, "rewardAd", ad("small_box", 0));
    }

    /** Each video puts 3 yuan in the small box, up to 30. */
    Object addBoxAdTimes() {
        if (boxCash >= 30) {
            return fail(400, "宝箱已满，请先提现");
        }
        boxAdTimes++;
        boxCash = Math.min(30, boxCash + 3);
        return ok(smallBox());
    }

    Object addCashAdTimes(int amountId) {
        if (amountId < 1 || amountId > 3) {
            return fail(400, "没有这个档位");
        }
        Tier tier = tiers[amountId - 1];
        tier.watchAdTimes++;
        return ok(tier.json());
    }

    /**
     * Withdraws to WeChat: a small tier (amountId 1 to 3) needs its videos watched and a cash-out
     * left; every amount needs the balance, which it then takes.
     */
    Object wxExchange(JsonObject req) {
        int amountId = integer(req, "amountId");
        String openid = string(req, "openid");
        if (openid.isEmpty()) {
            return fail(400, "请先绑定微信");
        }
        double amount;
        Tier tier = null;
        if (amountId >= 1 && amountId <= 3) {
            tier = tiers[amountId - 1];
            amount = TIER_AMOUNTS[amountId - 1];
            if (!tier.canCashOut()) {
                return fail(400, "再看" + (Tier.VIDEOS - tier.watchAdTimes) + "个视频才能提现");
            }
            if (tier.left == 0) {
                return fail(400, "该档位提现次数已用完");
            }
        } else if (boxCash >= 30 && integer(req, "amount") == boxCash) {
            // The personal page's cash box pays out its own cash and starts again.
            openId = openid;
            boxCash = 0;
            boxAdTimes = 0;
            return ok(map("goldCoins", goldCoins, "cash", cash(), "userGetGold", 0));
        } else {
            amount = integer(req, "amount");
            if (cashedBigTiers.contains((int) amount)) {
                return fail(400, "该档位已提现");
            }
        }
        int price = (int) Math.round(amount * COINS_PER_YUAN);
        if (amount <= 0 || goldCoins < price) {
            return fail(400, "余额不足");
        }
        openId = openid;
        goldCoins -= price;
        if (tier != null) {
            tier.left--;
            tier.watchAdTimes = 0;
        } else {
            cashedBigTiers.add((int) amount);
        }
        return ok(map("goldCoins", goldCoins, "cash", cash(), "userGetGold", 0));
    }

    /** The treasure box's red bag after its video: a tenth of the video's ecpm in coins, at least 100. */
    Object randRedbagReward(String ecpm) {
        int coins = Math.max(100, (int) (Double.parseDouble(ecpm.isEmpty() ? "0" : ecpm) / 10));
        goldCoins += coins;
        return ok(map("cash", cash(), "goldCoins", goldCoins, "getGold", coins));
    }

    Object taskRewardList() {
        List<Object> items = new ArrayList<>();
        for (TaskItem item : taskItems) {
            int progress = (int) Math.min(10000, (long) goldCoins * 10000 / Math.round(item.amount * COINS_PER_YUAN));
            items.add(map("id", item.id, "amount", item.amount, "progressPercent", progress, "isCashOut", item.cashedOut));
        }
        return ok(map("gold", goldCoins, "cash", cash(), "items", items));
    }

    /** The new-user red bag (the first item) is free; the others need their amount in coins. */
    Object cashOutTask(int id, String openid) {
        TaskItem item = null;
        for (TaskItem t : taskItems) {
            if (t.id == id) {
                item = t;
            }
        }
        if (item == null) {
            return fail(400, "没有这个红包");
        }
        if (item.cashedOut) {
            return fail(400, "已提现");
        }
        if (openid.isEmpty()) {
            return fail(400, "请先绑定微信");
        }
        int price = item.id == 1 ? 0 : (int) Math.round(item.amount * COINS_PER_YUAN);
        if (goldCoins < price) {
            return fail(400, "余额不足");
        }
        goldCoins -= price;
        item.cashedOut = true;
        openId = openid;
        if (item.amount == TIER_AMOUNTS[0]) {
            // The new user's 0.3 red bag is the 0.3 tier's one cash-out; the 0.4 tier opens next.
            tiers[0].left = 0;
        }
        return ok(null);
    }

    // ---- market variant ----

    Object marketHome() {
        updateWalk();
        List<Object> speed = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (SpeedUp s : speedUps) {
            boolean active = s.until > now;
            speed.add(map("id", s.id, "speedBuff", s.buff, "isClick", active,
                    "countDown", active ? (s.until - now + 999) / 1000 : SPEED_UP_SECONDS));
        }
        return ok(map("stepsTotal", stepsTotal, "userName", userName(), "userIcon", picture("user"), "bannerAd", ad("market_banner", 0),
                "watchAdvert", ad("market_watch", 0), "stepChangeGoldNum", 0.0,
                "walkingBtnStep", walkingSteps, "walkingBtnStatus", walking ? 1 : 2, "speedBtnInfo", speed,
                "advertGetStepTimes", watchAdTimes, "advertGetStepTimeRemaining", 30 - watchAdTimes));
    }

    Object startWalk() {
        updateWalk();
        if (!walking) {
            walking = true;
            walkCountedAt = System.currentTimeMillis();
        }
        return ok(map("walkingBtnStep", walkingSteps));
    }

    /**
     * Each second of walking, from its start, counts one step plus the buff of every speed-up
     * running in it, up to the cap.
     */
    void updateWalk() {
        if (!walking) {
            return;
        }
        for (long now = System.currentTimeMillis(); walkCountedAt <= now; walkCountedAt += 1000) {
            int steps = 1;
            for (SpeedUp s : speedUps) {
                if (s.until > walkCountedAt && s.until - SPEED_UP_SECONDS * 1000 <= walkCountedAt) {
                    steps += s.buff;
                }
            }
            walkingSteps = Math.min(MAX_WALK_STEPS, walkingSteps + steps);
        }
    }

    /** Moves the walked steps to the account: at most what was walked since the last collect. */
    Object collectSteps(int steps) {
        updateWalk();
        if (steps <= 0) {
            return fail(400, "请先开始行走");
        }
        int credited = Math.min(steps, Math.max(walkingSteps, 0));
        if (!walking) {
            credited = 0;
        }
        stepsTotal += credited;
        walkingSteps = 0;
        return ok(map("stepsTotal", stepsTotal, "bottomAd", ad("get_step_bottom", 0), "isVip", false));
    }

    Object speedUp(int btnId) {
        for (SpeedUp s : speedUps) {
            if (s.id == btnId) {
                long now = System.currentTimeMillis();
                updateWalk();
                if (s.until > now) {
                    return fail(400, "加速中");
                }
                s.until = now + SPEED_UP_SECONDS * 1000;
                return ok(null);
            }
        }
        return fail(400, "没有这个加速");
    }

    /** Each of the 30 daily videos gives 200 steps. */
    Object watchAdForSteps() {
        if (watchAdTimes >= 30) {
            return fail(400, "今天的视频已看完");
        }
        watchAdTimes++;
        stepsTotal += 200;
        return ok(map("watchTimes", watchAdTimes, "userWalkTotal", stepsTotal));
    }

    /** The 7-day cup strip: one cup a day, in order; a missed day or a full week starts it over. */
    void rollCups() {
        long today = today();
        if (lastCupDay != today && (lastCupDay < today - 1 || cupsSigned == cupSteps.length)) {
            cupsSigned = 0;
        }
    }

    List<Object> cups() {
        rollCups();
        int todayIndex = lastCupDay == today() ? cupsSigned - 1 : cupsSigned;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < cupSteps.length; i++) {
            list.add(map("id", i + 1, "whatDay", i + 1, "steps", cupSteps[i],
                    "signStatus", i < cupsSigned ? 1 : 0, "isToday", i == todayIndex));
        }
        return list;
    }

    Object signCup(int id) {
        rollCups();
        if (lastCupDay == today()) {
            return fail(400, "今天已经打卡了");
        }
        if (id != cupsSigned + 1) {
            return fail(400, "还没到这一天");
        }
        cupsSigned++;
        lastCupDay = today();
        stepsTotal += cupSteps[id - 1];
        return ok(map("signInfos", cups(), "stepsTotal", stepsTotal));
    }

    /** An article costs its steps once; once unlocked it opens for free. */
    Object lookTreasure(int needStep) {
        boolean show;
        if (unlockedArticles.contains(needStep)) {
            show = true;
        } else if (stepsTotal >= needStep) {
            stepsTotal -= needStep;
            unlockedArticles.add(needStep);
            show = true;
        } else {
            show = false;
        }
        return ok(map("leftStep", stepsTotal, "isShow", show));
    }

    // ---- state ----

    static final class Fruit {
        static final int TARGET = 10;
        final int id;
        final String name;
        int count;

        Fruit(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class Box {
        final int id;
        final boolean threeDay;
        final boolean tenDay;
        boolean open;

        Box(int id, boolean threeDay, boolean tenDay) {
            this.id = id;
            this.threeDay = threeDay;
            this.tenDay = tenDay;
        }

        int reward() {
            return tenDay ? 2000 : threeDay ? 800 : 100 + 20 * id;
        }
    }

    static final class SpeedUp {
        final int id;
        final int buff;
        long until;

        SpeedUp(int id, int buff) {
            this.id = id;
            this.buff = buff;
        }
    }

    /** A small cash tier: three videos unlock each of its ten cash-outs. */
    final class Tier {
        static final int VIDEOS = 3;
        static final int CASH_OUTS = 10;
        final int id;
        int watchAdTimes;
        int left = CASH_OUTS;

        Tier(int id) {
            this.id = id;
        }

        boolean canCashOut() {
            return watchAdTimes >= VIDEOS;
        }

        Map<String, Object> json() {
            return map("id", id, "canCashOut", canCashOut(), "watchAdTimes", watchAdTimes,
                    "bottomText", "再看" + Math.max(0, VIDEOS - watchAdTimes) + "个视频即可提现",
                    "cash_out_content", "可提现" + TIER_AMOUNTS[id - 1] + "元", "cashOutTimes", CASH_OUTS, "leftCashOutTimes", left);
        }
    }

    static final class TaskItem {
        final int id;
        final double amount;
        boolean cashedOut;

        TaskItem(int id, double amount) {
            this.id = id;
            this.amount = amount;
        }
    }

    // ---- helpers ----

    Box box(int boxId) {
        for (Box box : boxes) {
            if (box.id == boxId) {
                return box;
            }
        }
        return null;
    }

    int countToday(String what) {
        return daily.getOrDefault(what + today(), 0);
    }

    void countUp(String what) {
        daily.merge(what + today(), 1, Integer::sum);
    }

    String picture(String kind) {
        return url() + "img/" + kind + ".png";
    }

    static void picture(HttpExchange exchange, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 96 * 96; i++) {
            image.setRGB(i % 96, i / 96, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    String userName() {
        return "用户" + userId;
    }

    public double cash() {
        return BigDecimal.valueOf(goldCoins).divide(BigDecimal.valueOf(COINS_PER_YUAN), 2, RoundingMode.DOWN).doubleValue();
    }

    boolean signedToday() {
        return lastSignDay == today();
    }

    static long today() {
        Calendar c = Calendar.getInstance();
        return (c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / 86_400_000L;
    }

    static long secondsToMidnight() {
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return (c.getTimeInMillis() - now) / 1000;
    }

    static Map<String, Object> ad(String codeId, int coins) {
        return map("codeId", codeId, "adPlatform", 1, "userId", "", "getGoldCoin", coins, "ad_price", "0");
    }

    Map<String, Object> task(int id, String btnStr, String jumpUrl, String title, String subTitle) {
        return map("id", id, "btnStr", btnStr, "jumpUrl", jumpUrl, "taskIcon", picture("banner"), "title", title, "subTitle", subTitle);
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = map("statusCode", 0, "errMsg", "");
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    static Map<String, Object> fail(int code, String message) {
        return map("statusCode", code, "errMsg", message);
    }

    static int integer(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String string(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The app's signature: MD5 of the request's JSON without its sign field. */
    static String signOf(JsonObject json) {
        JsonObject copy = json.deepCopy();
        copy.remove("sign");
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(copy.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> decode(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
