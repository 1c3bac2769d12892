/*
 * Client for the app's server. Each request method turns its arguments into name/value pairs and
 * calls post, which builds a form, appends the signed-in token and hands it to send. send resolves
 * the path against ApiEndpoints' base URL and enqueues it on one shared OkHttpClient. Network
 * callbacks run off the main thread, so every outcome is posted to a lazily created main-thread
 * Handler, where deliver parses the JSON answer into the callback's bean type and routes it to
 * onPoints and onOk, or through fail to a toast and onNg. A null callback makes a request
 * fire-and-forget.
 */
package app.api;

import static app.api.ApiEndpoints2.*;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import http.HttpCallback;
import manager.UserManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.a3733.gamebox.bean.BeanGameLibraryIndex;
import com.a3733.gamebox.bean.BeanGameLibraryMore;
import com.a3733.gamebox.bean.BeanGameList;
import com.a3733.gamebox.bean.BeanHomeCollectIndex;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanUpDynamic;
import com.a3733.gamebox.bean.BeanUpHomeTab;
import com.a3733.gamebox.bean.BeanUpLoader;
import com.a3733.gamebox.bean.BeanUpRankingTab;
import com.a3733.gamebox.bean.BeanUserIndexInfo;
import com.a3733.gamebox.bean.CommonDetailRecdData;
import com.a3733.gamebox.bean.FloatingQuestionData;
import com.a3733.gamebox.bean.JBeanAccountInfo;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseXiaohaoList;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanAttention;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanBargain;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanClosedBeta;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.bean.JBeanCardTaoList;
import com.a3733.gamebox.bean.JBeanCheckBirthday;
import com.a3733.gamebox.bean.JBeanClickCommentData;
import com.a3733.gamebox.bean.JBeanCoupon;
import com.a3733.gamebox.bean.JBeanCouponFisrtReceive;
import com.a3733.gamebox.bean.JBeanCouponStatus;
import com.a3733.gamebox.bean.JBeanDayPay;
import com.a3733.gamebox.bean.JBeanDynamicSupport;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.bean.JBeanFeedBackList;
import com.a3733.gamebox.bean.JBeanFirstCoupon;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.bean.JBeanGameCateSimple;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.JBeanGameInfo;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.bean.JBeanGitfCenter;
import com.a3733.gamebox.bean.JBeanGoldDial;
import com.a3733.gamebox.bean.JBeanGoldRaffle;
import com.a3733.gamebox.bean.JBeanGoldWon;
import com.a3733.gamebox.bean.JBeanLimitWelfare;
import com.a3733.gamebox.bean.JBeanMyBargain;
import com.a3733.gamebox.bean.JBeanMyFanli;
import com.a3733.gamebox.bean.JBeanMySelfFunction;
import com.a3733.gamebox.bean.JBeanPayRecord;
import com.a3733.gamebox.bean.JBeanNewsDetail;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.bean.JBeanOnline;
import com.a3733.gamebox.bean.JBeanPermissionList;
import com.a3733.gamebox.bean.JBeanPlayerRecommendInfo;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.bean.JBeanReadPointStatus;
import com.a3733.gamebox.bean.JBeanReceiveWelfare;
import com.a3733.gamebox.bean.JBeanReportCate;
import com.a3733.gamebox.bean.JBeanSelectStrategy;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.JBeanSquareDetail;
import com.a3733.gamebox.bean.JBeanStrategyCate;
import com.a3733.gamebox.bean.JBeanStrategyGame;
import com.a3733.gamebox.bean.JBeanStrategyList;
import com.a3733.gamebox.bean.JBeanTransForm;
import com.a3733.gamebox.bean.JBeanTransFormDetail;
import com.a3733.gamebox.bean.JBeanTransFormExChange;
import com.a3733.gamebox.bean.JBeanUpCate;
import com.a3733.gamebox.bean.JBeanUpMyResource;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanUserFollow;
import com.a3733.gamebox.bean.JBeanUserHomePage;
import com.a3733.gamebox.bean.JBeanUserRegression;
import com.a3733.gamebox.bean.JBeanVideoRecommend;
import com.a3733.gamebox.bean.JBeanWelfare;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.JBeanXiaoHaoManage;
import com.a3733.gamebox.bean.JBeanXiaoHaoMyRecycle;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.bean.JBeanXiaoHaoPayUrl;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeItem;
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeIndex;
import com.a3733.gamebox.bean.JBeanZhuantiContent;
import com.a3733.gamebox.bean.JBeanZhuantiIndex;
import com.a3733.gamebox.bean.JBeanPickUp;
import com.a3733.gamebox.bean.JBeanXiaoHaoOrder;
import com.a3733.gamebox.bean.JBeanZhuanyouRecord;
import com.a3733.gamebox.bean.JBeanZhuanyouRecordSum;
import com.a3733.gamebox.bean.JBeanZhuanyouRule;
import com.a3733.gamebox.bean.SGameInfo;
import com.a3733.gamebox.bean.UpGameMoreData;
import com.a3733.gamebox.bean.UpHomeSelectIndex;
import com.a3733.gamebox.bean.cy.JBeanComment;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.bean.homepage.JBeanGameCollect;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownActInfo;
import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealIndex;
import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealItem;
import com.a3733.gamebox.bean.question.JBeanGameQuestion;
import com.a3733.gamebox.bean.question.JBeanGameQuestionDetail;
import com.a3733.gamebox.bean.trial_play.JBeanTrialPlayDetail;
import com.a3733.gamebox.bean.trial_play.JBeanTrialPlayList;
import com.a3733.cwbgamebox.bean.BeaSearchGuessLike;
import com.a3733.cwbgamebox.bean.BeanClassifyCateGames;
import com.a3733.cwbgamebox.bean.BeanCloudEquipment;
import com.a3733.cwbgamebox.bean.BeanCloudOnHook;
import com.a3733.cwbgamebox.bean.BeanGift648Log;
import com.a3733.cwbgamebox.bean.BeanHmyPlayTime;
import com.a3733.cwbgamebox.bean.BeanHmyUserInfo;
import com.a3733.cwbgamebox.bean.BeanHotSearch;
import com.a3733.cwbgamebox.bean.BeanIndexAdPop;
import com.a3733.cwbgamebox.bean.BeanSandboxSdkInfo;
import com.a3733.cwbgamebox.bean.BeanSdkLoginCheck;
import com.a3733.cwbgamebox.bean.BeanSignIn;
import com.a3733.cwbgamebox.bean.JBeanGameSignIn;
import com.a3733.cwbgamebox.bean.JBeanSplitCouponLog;
import com.a3733.cwbgamebox.bean.BeanWelfare;
import com.a3733.cwbgamebox.bean.BeanWelfareDetails;
import com.a3733.cwbgamebox.bean.CloudTaskData;
import com.a3733.cwbgamebox.bean.HmyGameConfigBean;
import com.a3733.cwbgamebox.bean.JBeanGame;
import com.a3733.cwbgamebox.bean.OpenAccountClassicInfo;
import com.a3733.cwbgamebox.bean.OpenAccountInfo;
import com.a3733.cwbgamebox.bean.SearchBottomTabData;

/**
 * The requests to the app's server. Each method posts its parameters as a form to the
 * ApiEndpoints2 path it names, joined to ApiEndpoints' base URL, and hands the answer, parsed
 * into the bean type of the callback, to the callback on the main thread. An answer whose
 * "code" is 0 or less, and a request that fails, reach onNg.
 */
public class ApiManager {

    /** Code passed to onNg when no answer could be read. */
    public static final int CODE_FAILED = -1;
    /** Answer code of a login token that the server no longer accepts. */
    public static final int CODE_TOKEN_ERROR = -100;

    /**
     * getInstance, get and getApi all return this one object, so its client, Gson and handler are
     * shared by every request.
     */
    private static final ApiManager INSTANCE = new ApiManager();
    /**
     * TypeToken keeps the List<BeanPoints> element type, which List.class alone would lose, so
     * points parse into BeanPoints objects rather than generic maps.
     */
    private static final Type POINTS_TYPE = new TypeToken<List<BeanPoints>>() {}.getType();

    /**
     * One client serves all calls, so OkHttp's connection pool and dispatcher are shared across
     * requests.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    /**
     * Created by runOnMain on the first delivery, not at construction.
     */
    private Handler mainHandler;

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    /**
     * Alias of getInstance that returns the same object.
     */
    public static ApiManager get() {
        return INSTANCE;
    }

    /**
     * Alias of getInstance that returns the same object.
     */
    public static ApiManager getApi() {
        return INSTANCE;
    }

    /**
     * Posts name/value pairs to url (a path of ApiEndpoints2, or a full URL). Null values are
     * left out, booleans go as 1/0, maps as their entries, collections and beans as JSON.
     */
    public <T> void post(String url, Context context, ApiCallback<T> callback, Object... params) {
        FormBody.Builder form = new FormBody.Builder();
        // Reads params as key, value pairs; a trailing key without a value is ignored, so ("page",
        // 2, "x") sends only page=2. Keys are cast to String.
        for (int i = 0; i + 1 < params.length; i += 2) {
            Object value = params[i + 1];
            // For a Map, the pair's own key is not sent; each entry becomes a field under its own
            // key, and entries with null values are skipped.
            if (value instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    if (e.getValue() != null) form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            } else if (value != null) {
                // Primitive arguments such as int pages arrive boxed and are never null, so they
                // are always sent; boxed Integer or Object arguments may be null and then drop
                // out.
                form.add((String) params[i], toParam(value));
            }
        }
        // The token is added last, after the caller's fields; when a caller also passes its own
        // token pair, the form carries both.
        String token = token();
        if (token != null) form.add("token", token);
        send(url, form.build(), context, callback);
    }

    /** Posts body to url and delivers the answer as post does. */
    public <T> void send(String url, RequestBody body, Context context, ApiCallback<T> callback) {
        // Relative paths resolve against the base: with a base path ending in /api/, v1/a becomes
        // /api/v1/a, a path starting with / replaces the base path, and a full URL is kept as
        // given.
        HttpUrl base = HttpUrl.parse(ApiEndpoints.getInstance().getBaseUrl());
        // When the base is empty or cannot be parsed, url must be a full URL on its own; a null
        // url or text that cannot be resolved leaves target null.
        HttpUrl target = url == null ? null : base != null ? base.resolve(url.trim()) : HttpUrl.parse(url.trim());
        if (target == null) {
            // This early failure is also posted to the main thread, so a caller gets its callback
            // after post returns on this path as on the network paths.
            deliverFailure(context, callback, CODE_FAILED, "No server address for " + url);
            return;
        }
        // enqueue runs the call on OkHttp's threads; neither callback below touches the
        // ApiCallback directly, and both hand every result to the main thread.
        client.newCall(new Request.Builder().url(target).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(context, callback, CODE_FAILED, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    // The body is read fully into text before closing, because a response body can
                    // be read only once and must be closed to release the connection.
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliverFailure(context, callback, CODE_FAILED, e.getMessage());
                    return;
                } finally {
                    response.close();
                }
                // Any non-2xx status becomes CODE_FAILED with a message such as HTTP 500, even
                // when the body holds a JSON answer with its own code.
                if (!response.isSuccessful()) {
                    deliverFailure(context, callback, CODE_FAILED, "HTTP " + response.code());
                } else {
                    // Parsing and callbacks happen on the main thread, so onOk and onNg can update
                    // views directly.
                    runOnMain(() -> deliver(context, callback, text));
                }
            }
        });
    }

    /**
     * Runs on the main thread; a null callback means the answer is dropped unread.
     */
    private <T> void deliver(Context context, ApiCallback<T> callback, String text) {
        if (callback == null) return;
        // Only an Activity context is handed to onPoints and onTokenError; any other context, or
        // null, gives them null.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        Type type = beanType(callback);
        // An ApiCallback<String> gets the raw body with no code check, so even an error answer
        // arrives at onOk.
        if (type == String.class) {
            callback.onOk((T) text);
            return;
        }
        T bean = null;
        JsonObject answer;
        // code defaults to 1, so a JSON object without a code field counts as success.
        int code = 1;
        String msg = null;
        try {
            // Text that is not a JSON object, a code that is not a number, or a bean that does not
            // match the JSON throws a RuntimeException here and becomes CODE_FAILED.
            answer = JsonParser.parseString(text).getAsJsonObject();
            if (answer.has("code")) code = answer.get("code").getAsInt();
            JsonElement m = answer.get("msg");
            // msg is read only from a primitive field; an object or array under msg leaves it
            // null, which also suppresses the toast.
            if (m != null && m.isJsonPrimitive()) msg = m.getAsString();
            // The bean is parsed from the whole answer object rather than from a nested field, and
            // only when code is positive, so a failing answer never costs a bean parse.
            if (code > 0) bean = gson.fromJson(answer, type);
        } catch (RuntimeException e) {
            fail(context, callback, CODE_FAILED, "Unreadable answer: " + e.getMessage());
            return;
        }
        // Example: code 0 with msg x shows a toast x if the callback allows it, then calls onNg(0,
        // x); code -100 first runs onTokenError, which by default drops the stored login, then
        // takes the same path.
        if (code <= 0) {
            if (code == CODE_TOKEN_ERROR) callback.onTokenError(activity);
            fail(context, callback, code, msg);
            return;
        }
        // points is optional: an absent, non-array or empty value skips onPoints, which otherwise
        // runs before onOk with the parsed list.
        JsonElement points = answer.get("points");
        if (points != null && points.isJsonArray() && points.getAsJsonArray().size() > 0) {
            callback.onPoints(activity, gson.fromJson(points, POINTS_TYPE));
        }
        callback.onOk(bean);
    }

    /**
     * Called from OkHttp threads; it defers fail to the main thread because fail may show a Toast
     * and the callbacks expect the main thread.
     */
    private void deliverFailure(Context context, ApiCallback<?> callback, int code, String msg) {
        runOnMain(() -> fail(context, callback, code, msg));
    }

    /**
     * deliver calls this directly, since it already runs on the main thread.
     */
    private static void fail(Context context, ApiCallback<?> callback, int code, String msg) {
        if (callback == null) return;
        // The toast needs a context and a non-empty message, and the callback can turn it off for
        // all codes with isShowErrToast or per code with isSelfDealErr; onNg runs in every case.
        if (context != null && !TextUtils.isEmpty(msg) && callback.isShowErrToast() && !callback.isSelfDealErr(code)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        callback.onNg(code, msg);
    }

    private void runOnMain(Runnable r) {
        // The lock keeps two network threads that finish together from each creating a handler;
        // post itself can be called from any thread.
        synchronized (this) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }

    /** The type argument that the callback's class gives ApiCallback; Object when it gives none. */
    static Type beanType(ApiCallback<?> callback) {
        // Walks up from the callback's class until it reaches ApiCallback, looking for the class
        // that extends ApiCallback directly with a type argument. For new
        // ApiCallback<JBeanUser>(){} the anonymous class's superclass is ApiCallback<JBeanUser>,
        // which gives JBeanUser.
        for (Class<?> c = callback.getClass(); c != null && c != ApiCallback.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ApiCallback.class) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                // A type variable, as with class Base<T> extends ApiCallback<T> used as new
                // Base<X>(){}, gives Object, because the walk stops at Base's own parameter T
                // rather than X.
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
            }
        }
        // Also the result for a raw subclass of ApiCallback with no type argument.
        return Object.class;
    }

    /** The signed-in user's token, which every request carries; null when there is none. */
    static String token() {
        // Read again for each request, so a login or logout takes effect on the next call.
        String token = UserManager.getInstance().getToken();
        return TextUtils.isEmpty(token) ? null : token;
    }

    /**
     * Example: true becomes 1, 12L becomes 12, a String is sent as is, and a List of Strings
     * becomes JSON array text.
     */
    private String toParam(Object value) {
        if (value instanceof Boolean) return (Boolean) value ? "1" : "0";
        if (value instanceof CharSequence || value instanceof Number || value instanceof Character) {
            return value.toString();
        }
        return gson.toJson(value);
    }

    /**
     * Fire-and-forget: with no callback the answer and any failure are dropped without a toast.
     * recordGameView sends the same request.
     */
    public void addBrowseRecord(Object id, Context context) {
        post(videoViewRecord, context, null, "id", id);
    }

    /**
     * images goes as one JSON array field, isDirty and autoDownload as 1 or 0, and outerId is sent
     * under the name replyOuterId; null ids are left out.
     */
    public void addComment(String classId, int rate, String sourceId, String outerId, String replyCommentId,
            String content, List<?> images, boolean isDirty, boolean autoDownload, Context context,
            ApiCallback<JBeanBase> callback) {
        post(commentSubmit, context, callback, "classId", classId, "rate", rate, "sourceId", sourceId,
                "replyOuterId", outerId, "replyCommentId", replyCommentId, "content", content, "images", images,
                "isDirty", isDirty, "autoDownload", autoDownload);
    }

    /**
     * id may be any type: numbers and text are sent as text, other objects as JSON.
     */
    public void applyRebate(Context context, Object id, ApiCallback<JBeanBase> callback) {
        post(rebateObtainAward, context, callback, "id", id);
    }

    /**
     * The token argument is sent as a token field in addition to the one post appends for a
     * signed-in user; a null argument is left out.
     */
    public void appointBargain(Context context, String token, Object id, String amount,
            ApiCallback<JBeanBase> callback) {
        post(appointUser, context, callback, "token", token, "id", id, "amount", amount);
    }

    /**
     * Sends only the id besides the token; the answer is checked for its code and parsed as
     * JBeanBase.
     */
    public void bannerClick(Context context, String id, ApiCallback<JBeanBase> callback) {
        post(statisticsBanner, context, callback, "id", id);
    }

    /**
     * Handles the token argument the same way as appointBargain.
     */
    public void cancelAppointBargain(Context context, String token, Object id, ApiCallback<JBeanBase> callback) {
        post(cancelBargain, context, callback, "token", token, "id", id);
    }

    /**
     * Takes orderId as any object; the other overload adds deleteType, and both post to the same
     * cancelOrder path.
     */
    public void cancelOrder(Context context, Object orderId, ApiCallback<JBeanBase> callback) {
        post(cancelOrder, context, callback, "orderId", orderId);
    }

    /**
     * A null deleteType is left out, making this the same request as the one-argument overload
     * with the same orderId.
     */
    public void cancelOrder(Context context, String orderId, String deleteType, ApiCallback<JBeanBase> callback) {
        post(cancelOrder, context, callback, "orderId", orderId, "deleteType", deleteType);
    }

    /**
     * Posts to gameQaDetail, the path getQuestionDetail also uses, but with an id field instead of
     * questionId and page.
     */
    public void checkAnswerPermission(Context context, Object id, ApiCallback<JBeanBase> callback) {
        post(gameQaDetail, context, callback, "id", id);
    }

    /**
     * The gameId is the only field besides the token; submitBargain posts to a different path with
     * an amount.
     */
    public void checkBargain(Context context, String gameId, ApiCallback<JBeanBase> callback) {
        post(checkBargain, context, callback, "gameId", gameId);
    }

    /**
     * amount is sent as the given text, with no number formatting here.
     */
    public void submitBargain(Context context, String gameId, String amount, ApiCallback<JBeanBase> callback) {
        post(submitBargain, context, callback, "gameId", gameId, "amount", amount);
    }

    /**
     * showLoading is sent to the server as a 1 or 0 field; nothing in this class shows loading.
     */
    public void checkBirthday(boolean showLoading, Context context, ApiCallback<JBeanCheckBirthday> callback) {
        post(checkBirthday, context, callback, "showLoading", showLoading);
    }

    /**
     * Same request as clickComment; getCommentPermission uses the same path but sends gameId
     * instead of id.
     */
    public void checkClickComment(Context context, Object id, ApiCallback<JBeanClickCommentData> callback) {
        post(commentClick, context, callback, "id", id);
    }

    /**
     * Sends tk besides the login token; sdkUserLogin posts to the same path without it.
     */
    public void checkSdkLogin(Context context, String tk, ApiCallback<BeanSdkLoginCheck> callback) {
        post(sdkUserLogin, context, callback, "tk", tk);
    }

    /**
     * Sends no fields besides the token, so a signed-out user posts an empty form.
     */
    public void claimCoupon(Context context, ApiCallback<JBeanCoupon> callback) {
        post(takeFirstCoupon, context, callback);
    }

    /**
     * Same request as checkClickComment.
     */
    public void clickComment(Context context, Object id, ApiCallback<JBeanClickCommentData> callback) {
        post(commentClick, context, callback, "id", id);
    }

    /**
     * The bean type comes from the callback's own type argument, so the caller chooses the bean
     * for this call.
     */
    public <T> void clockIn(Context context, ApiCallback<T> callback) {
        post(clockIn, context, callback);
    }

    /**
     * Posts to orderClose, a path apart from cancelOrder and delOrder.
     */
    public void closeOrder(Context context, Object orderId, ApiCallback<JBeanBase> callback) {
        post(orderClose, context, callback, "orderId", orderId);
    }

    /**
     * Same request as favoriteGame, requestFavorite, setFavorite and toggleFavorite; isFavorite as
     * a Boolean is sent as 1 or 0, as an Integer as its digits.
     */
    public void collectGame(Object classid, Object id, Object isFavorite, Context context,
            ApiCallback<JBeanBaseBoolean> callback) {
        post(favoriteGame, context, callback, "classid", classid, "id", id, "isFavorite", isFavorite);
    }

    /**
     * currentPage is an int and so always sent, while a null order or sizeId drops out.
     */
    public void commentReadStatus(Context context, int currentPage, String order, String sizeId,
            ApiCallback<JBeanGameList> callback) {
        post(commentReadStatus, context, callback, "currentPage", currentPage, "order", order, "sizeId", sizeId);
    }

    /**
     * A null commentId leaves that field out; supportComment with an action sends the same
     * request.
     */
    public void commentSupport(int classId, Integer commentId, int action, Context context,
            ApiCallback<JBeanDynamicSupport> callback) {
        post(commentAction, context, callback, "classId", classId, "commentId", commentId, "action", action);
    }

    /**
     * Fire-and-forget on the shareInfo path, which getShareInfo and requestShareInfo also post to
     * with other fields.
     */
    public void confirmShare(Context context, String shareKey) {
        post(shareInfo, context, null, "shareKey", shareKey);
    }

    /**
     * belongId is the only field; a null value sends just the token.
     */
    public void deleteCard(Context context, String belongId, ApiCallback<JBeanBase> callback) {
        post(cardLogToRecovery, context, callback, "belongId", belongId);
    }

    /**
     * ids goes as the single string given, with no splitting or joining here.
     */
    public void deleteGameFootprints(String ids, Context context, ApiCallback<JBeanGameStars> callback) {
        post(gameRecordDel, context, callback, "ids", ids);
    }

    /**
     * Posts to delOrder, a path apart from cancelOrder and orderClose.
     */
    public void deleteOrder(Context context, Object orderId, ApiCallback<JBeanBase> callback) {
        post(delOrder, context, callback, "orderId", orderId);
    }

    /**
     * Posts to changeRecycleStatus; status is passed through unchanged as text.
     */
    public void deleteRecycleRecord(Context context, String id, String status, ApiCallback<JBeanBase> callback) {
        post(changeRecycleStatus, context, callback, "id", id, "status", status);
    }

    /**
     * Same request as support and supportDynamic; classId and sourceId are sent as text or JSON
     * according to their runtime types.
     */
    public void dynamicSupport(Object classId, Object sourceId, Context context,
            ApiCallback<JBeanDynamicSupport> callback) {
        post(resourceSupport, context, callback, "classId", classId, "sourceId", sourceId);
    }

    /**
     * page is always sent since it is an int.
     */
    public void getDynamicFind(Context context, int page, ApiCallback<JBeandDynamic> callback) {
        post(dynamicFind, context, callback, "page", page);
    }

    /**
     * page is always sent since it is an int.
     */
    public void getFollowed(Context context, int page, ApiCallback<JBeanAttention> callback) {
        post(followed, context, callback, "page", page);
    }

    /**
     * id is an int, so it is always sent, zero included.
     */
    public void getDynamicDetail(Context context, int id, ApiCallback<JBeanSquareDetail> callback) {
        post(dynamicDetail, context, callback, "id", id);
    }

    /**
     * Posts to goldExchangeRaffle; the answer is parsed as JBeanReceiveWelfare.
     */
    public void exchangeWelfare(Context context, String welfareId, ApiCallback<JBeanReceiveWelfare> callback) {
        post(goldExchangeRaffle, context, callback, "welfareId", welfareId);
    }

    /**
     * Sends only the token.
     */
    public void getGoldExchangeList(Context context, ApiCallback<JBeanLimitWelfare> callback) {
        post(goldExchangeList, context, callback);
    }

    /**
     * Sends only the token.
     */
    public void getGoldDialList(Context context, ApiCallback<JBeanGoldDial> callback) {
        post(goldDialList, context, callback);
    }

    /**
     * type is always sent since it is an int.
     */
    public void goldDialRaffle(Context context, int type, ApiCallback<JBeanGoldRaffle> callback) {
        post(goldDialRaffle, context, callback, "type", type);
    }

    /**
     * Sends only the token.
     */
    public void getGoldDialWonList(Context context, ApiCallback<JBeanGoldWon> callback) {
        post(goldDialWonList, context, callback);
    }

    /**
     * Same request as collectGame, requestFavorite, setFavorite and toggleFavorite.
     */
    public void favoriteGame(Object classid, Object id, Object isFavorite, Context context,
            ApiCallback<JBeanBaseBoolean> callback) {
        post(favoriteGame, context, callback, "classid", classid, "id", id, "isFavorite", isFavorite);
    }

    /**
     * A null gameId leaves the form with only the token.
     */
    public void fetchPermissionList(Context context, String gameId, ApiCallback<JBeanPermissionList> callback) {
        post(permissionInfo, context, callback, "gameId", gameId);
    }

    /**
     * Same request as getServerList.
     */
    public void fetchServerList(String type, Object gameId, String keyword, int page, Context context,
            ApiCallback<JBeanServerList> callback) {
        post(serverIndex, context, callback, "type", type, "gameId", gameId, "keyword", keyword, "page", page);
    }

    /**
     * Same request as getUserEx without refresh; getUserEx with refresh and requestUserEx add a
     * refresh field.
     */
    public void fetchUserInfo(Context context, ApiCallback<JBeanUserEx> callback) {
        post(userInfoEx, context, callback);
    }

    /**
     * Same request as requestUserRegression.
     */
    public void fetchUserRegression(Context context, ApiCallback<JBeanUserRegression> callback) {
        post(isRegressionV1, context, callback);
    }

    /**
     * isFollow is sent as the given text; the int overload and userFollow send it as digits, along
     * with userFrom.
     */
    public void followUser(Context context, Object userId, String isFollow, ApiCallback<JBeanBase> callback) {
        post(follow, context, callback, "userId", userId, "isFollow", isFollow);
    }

    /**
     * Same fields as userFollow, which takes the user id as an int.
     */
    public void followUser(int isFollow, Object userId, int userFrom, Context context,
            ApiCallback<JBeanUserFollow> callback) {
        post(follow, context, callback, "isFollow", isFollow, "userId", userId, "userFrom", userFrom);
    }

    /**
     * A null type drops out while page is always sent.
     */
    public void getAllCouponList(Context context, String type, int page, ApiCallback<JBeanAllCoupon> callback) {
        post(couponList, context, callback, "type", type, "page", page);
    }

    /**
     * Sends only the token.
     */
    public void getBalance(Context context, ApiCallback<JBeanBalance> callback) {
        post(balance, context, callback);
    }

    /**
     * A null gameId drops out while page is always sent.
     */
    public void getBargainList(Context context, String gameId, int page, ApiCallback<JBeanBargain> callback) {
        post(bargainList, context, callback, "gameId", gameId, "page", page);
    }

    /**
     * Posts to myListByCard; getXiaoHaoAccounts posts to myListByGameId instead.
     */
    public void getCardAccounts(Context context, Object id, ApiCallback<JBeanXiaoHaoChooseAccount> callback) {
        post(myListByCard, context, callback, "id", id);
    }

    /**
     * A null categoryId or gameId drops out; page is always sent.
     */
    public void getCardList(String gameId, String categoryId, int page, Context context,
            ApiCallback<JBeanCardList> callback) {
        post(cardList, context, callback, "gameId", gameId, "categoryId", categoryId, "page", page);
    }

    /**
     * Same request as takeCard with a String id.
     */
    public void getCardNumber(String id, String xhId, Context context, ApiCallback<JBeanGetCardNumber> callback) {
        post(cardGet, context, callback, "id", id, "xhId", xhId);
    }

    /**
     * Same id and xhId fields as getCardNumber, but on the cardRead path.
     */
    public void getCardDetail(String id, String xhId, Context context, ApiCallback<JBeanGetCardNumber> callback) {
        post(cardRead, context, callback, "id", id, "xhId", xhId);
    }

    /**
     * Same request as takeCard with autoXh; autoXh is always sent since it is an int.
     */
    public void getCardNumber(Object id, String xhId, Context context, int autoXh,
            ApiCallback<JBeanGetCardNumber> callback) {
        post(cardGet, context, callback, "id", id, "xhId", xhId, "autoXh", autoXh);
    }

    /**
     * listId is sent as text, page as digits.
     */
    public void getCardTaoList(String listId, int page, Context context, ApiCallback<JBeanCardTaoList> callback) {
        post(cardTaohao, context, callback, "listId", listId, "page", page);
    }

    /**
     * mPage is an Object, so a null value drops out and a number is sent as digits.
     */
    public void getClassifyCateGames(Context context, String sortId, String sizeId, String ids, Object mPage,
            ApiCallback<BeanClassifyCateGames> callback) {
        post(cateGame, context, callback, "sortId", sortId, "sizeId", sizeId, "ids", ids, "mPage", mPage);
    }

    /**
     * page as an Object may be null, in which case the field is left out.
     */
    public void getClassifyIndex(Context context, Object page, ApiCallback<UpHomeSelectIndex> callback) {
        post(cateClass, context, callback, "page", page);
    }

    /**
     * Posts to cloudList with only the id.
     */
    public void getCloudOnHook(Context context, Object id, ApiCallback<BeanCloudOnHook> callback) {
        post(cloudList, context, callback, "id", id);
    }

    /**
     * Both page and type are ints and always sent.
     */
    public void getCloudTaskList(Context context, int page, int type, ApiCallback<CloudTaskData> callback) {
        post(cloudTaskIndex, context, callback, "page", page, "type", type);
    }

    /**
     * Same request as getGameStars.
     */
    public void getCollectionStatus(String classId, Object sourceId, Context context,
            ApiCallback<JBeanGameStars> callback) {
        post(collStatus, context, callback, "classId", classId, "sourceId", sourceId);
    }

    /**
     * This overload sends no classId; the others add classId, and the last one adds tab and
     * device.
     */
    public void getCommentList(Object sourceId, String order, int page, int listRows, Context context,
            ApiCallback<JBeanCommentList> callback) {
        post(commentsNew, context, callback, "sourceId", sourceId, "order", order, "page", page, "listRows", listRows);
    }

    /**
     * Adds classId to the fields of the four-field overload, with the same path and bean.
     */
    public void getCommentList(Object classId, String sourceId, String order, int page, int listRows, Context context,
            ApiCallback<JBeanCommentList> callback) {
        post(commentsNew, context, callback, "classId", classId, "sourceId", sourceId, "order", order, "page", page,
                "listRows", listRows);
    }

    /**
     * order is an int here, unlike the String order of the other overloads, and is sent as digits.
     */
    public void getCommentList(Context context, int classId, String sourceId, int order, int tab, String device,
            int page, ApiCallback<JBeanCommentList> callback) {
        post(commentsNew, context, callback, "classId", classId, "sourceId", sourceId, "order", order, "tab", tab,
                "device", device, "page", page);
    }

    /**
     * Same path as clickComment, but the field is gameId.
     */
    public void getCommentPermission(Context context, Object gameId, ApiCallback<JBeanClickCommentData> callback) {
        post(commentClick, context, callback, "gameId", gameId);
    }

    /**
     * listRows is text here, sent unchanged; getComments with a commentId posts the same fields
     * without it.
     */
    public void getCommentReplies(String classId, Object sourceId, Object commentId, int page, String listRows,
            String order, Context context, ApiCallback<JBeanComment> callback) {
        post(commentReplies, context, callback, "classId", classId, "sourceId", sourceId, "commentId", commentId,
                "page", page, "listRows", listRows, "order", order);
    }

    /**
     * Posts to commentMine; the answer is parsed as JBeanCommentList.
     */
    public void getComments(int page, Context context, ApiCallback<JBeanCommentList> callback) {
        post(commentMine, context, callback, "page", page);
    }

    /**
     * Same fields as getCommentReplies minus listRows, on the same path.
     */
    public void getComments(String classId, Object sourceId, Object commentId, int page, String order, Context context,
            ApiCallback<JBeanComment> callback) {
        post(commentReplies, context, callback, "classId", classId, "sourceId", sourceId, "commentId", commentId,
                "page", page, "order", order);
    }

    /**
     * Sends only the token.
     */
    public void getCouponFirstReceive(Context context, ApiCallback<JBeanCouponFisrtReceive> callback) {
        post(isReceiveFirstCoupon, context, callback);
    }

    /**
     * Same path as getFirstCoupon, but the answer is parsed as JBeanCoupon.
     */
    public void getCouponList(Context context, ApiCallback<JBeanCoupon> callback) {
        post(firstCouponAjax, context, callback);
    }

    /**
     * status and page are ints, always sent.
     */
    public void getMyCouponList(Context context, int status, int page, ApiCallback<JBeanCoupon> callback) {
        post(myCoupon, context, callback, "status", status, "page", page);
    }

    /**
     * Null ids drop out individually, so a partial form is still posted.
     */
    public void getCouponStatus(Context context, String xhId, String couponId, String gameId,
            ApiCallback<JBeanCouponStatus> callback) {
        post(checkCoupon, context, callback, "xhId", xhId, "couponId", couponId, "gameId", gameId);
    }

    /**
     * gameId and xhId are Objects, so their text form depends on their runtime type.
     */
    public void getDayPay(Context context, Object gameId, String appId, Object xhId, String payDate,
            ApiCallback<JBeanDayPay> callback) {
        post(myDayPay, context, callback, "gameId", gameId, "appId", appId, "xhId", xhId, "payDate", payDate);
    }

    /**
     * page is always sent since it is an int.
     */
    public void getFeedbacks(int page, Context context, ApiCallback<JBeanFeedBackList> callback) {
        post(feedbackRead, context, callback, "page", page);
    }

    /**
     * A null page leaves that field out.
     */
    public void getFindIndex(Context context, Object page, ApiCallback<UpHomeSelectIndex> callback) {
        post(cwbIndex, context, callback, "page", page);
    }

    /**
     * Same path as getCouponList, but the answer is parsed as JBeanFirstCoupon.
     */
    public void getFirstCoupon(Context context, ApiCallback<JBeanFirstCoupon> callback) {
        post(firstCouponAjax, context, callback);
    }

    /**
     * listRows is passed as text, page as digits.
     */
    public void getGameCardList(Object gameId, String keyword, String xhId, int page, String listRows, Context context,
            ApiCallback<JBeanCardList> callback) {
        post(getGameCardList, context, callback, "gameId", gameId, "keyword", keyword, "xhId", xhId, "page", page,
                "listRows", listRows);
    }

    /**
     * Sends only the token.
     */
    public void getGameCateNav(Context context, ApiCallback<JBeanGameCateNav> callback) {
        post(cateList, context, callback);
    }

    /**
     * Posts to gameCate; getVideoList parses into the same bean type from another path.
     */
    public void getGameCateSimple(Object id, Context context, ApiCallback<JBeanGameCateSimple> callback) {
        post(gameCate, context, callback, "id", id);
    }

    /**
     * collectId is text and page an Object that drops out when null.
     */
    public void getGameCollect(Context context, String collectId, Object page, ApiCallback<JBeanGameCollect> callback) {
        post(gameCollect, context, callback, "collectId", collectId, "page", page);
    }

    /**
     * Posts to cloudSdkInit; requestHmyGameConfig returns the same bean type from
     * cloudPriorityList.
     */
    public void getGameConfig(Context context, Object id, ApiCallback<HmyGameConfigBean> callback) {
        post(cloudSdkInit, context, callback, "id", id);
    }

    /**
     * tipXiaoHaoId drops out when null; receiveAllCoupons sends the same two fields to another
     * path.
     */
    public void getGameCoupons(Context context, String gameId, String tipXiaoHaoId,
            ApiCallback<JBeanAllCoupon> callback) {
        post(gameCoupons, context, callback, "gameId", gameId, "tipXiaoHaoId", tipXiaoHaoId);
    }

    /**
     * Same request as requestGameDetail with id and packageName.
     */
    public void getGameDetail(Object id, Object packageName, Context context, ApiCallback<JBeanGameDetail> callback) {
        post(gameDetailV2024, context, callback, "id", id, "packageName", packageName);
    }

    /**
     * page is always sent since it is an int.
     */
    public void getGameFootprints(int page, Context context, ApiCallback<JBeanGameList> callback) {
        post(gameRecordList, context, callback, "page", page);
    }

    /**
     * Same path as the other getGameInfo overload, which sends mPackageName and mVersionCode
     * instead and parses into SGameInfo.
     */
    public void getGameInfo(Context context, Object gameId, ApiCallback<JBeanGameInfo> callback) {
        post(gameInfoV2024, context, callback, "gameId", gameId);
    }

    /**
     * mVersionCode is always sent since it is an int.
     */
    public void getGameInfo(Context context, String mPackageName, int mVersionCode, ApiCallback<SGameInfo> callback) {
        post(gameInfoV2024, context, callback, "mPackageName", mPackageName, "mVersionCode", mVersionCode);
    }

    /**
     * Sends only the token; the other overload adds id, first and page and parses into
     * UpHomeSelectIndex.
     */
    public void getGameLibraryIndex(Context context, ApiCallback<BeanGameLibraryIndex> callback) {
        post(gameLibrary, context, callback);
    }

    /**
     * first and page are ints and always sent.
     */
    public void getGameLibraryIndex(Context context, String id, int first, int page,
            ApiCallback<UpHomeSelectIndex> callback) {
        post(gameLibrary, context, callback, "id", id, "first", first, "page", page);
    }

    /**
     * Same request as getGameList with context first.
     */
    public void getGameList(int page, Context context, ApiCallback<JBeanGameList> callback) {
        post(getGameList, context, callback, "page", page);
    }

    /**
     * Same request as getGameList with page first.
     */
    public void getGameList(Context context, int page, ApiCallback<JBeanGameList> callback) {
        post(getGameList, context, callback, "page", page);
    }

    /**
     * Adds keyword, which drops out when null, and parses into JBeanAccountSaleChooseGameList.
     */
    public void getGameList(Context context, int page, String keyword,
            ApiCallback<JBeanAccountSaleChooseGameList> callback) {
        post(getGameList, context, callback, "page", page, "keyword", keyword);
    }

    /**
     * listRows is sent as the given text.
     */
    public void getGameList(String classId, String listRows, int page, Context context,
            ApiCallback<JBeanGameList> callback) {
        post(getGameList, context, callback, "classId", classId, "listRows", listRows, "page", page);
    }

    /**
     * Null filter values each drop out, so only the given filters reach the server.
     */
    public void getGameList(String typeId, String order, String gameId, String sizeId, int page, Context context,
            ApiCallback<JBeanGameList> callback) {
        post(getGameList, context, callback, "typeId", typeId, "order", order, "gameId", gameId, "sizeId", sizeId,
                "page", page);
    }

    /**
     * Posts to speedUpList; page is always sent.
     */
    public void getSpeedUpList(Context context, int page, ApiCallback<JBeanGameList> callback) {
        post(speedUpList, context, callback, "page", page);
    }

    /**
     * type, page and rebate are ints and always sent; listRows is text.
     */
    public void getGameNewsList(Context context, Object gameId, int type, int page, String listRows, int rebate,
            ApiCallback<JBeanNewsList> callback) {
        post(gameNewsList, context, callback, "gameId", gameId, "type", type, "page", page, "listRows", listRows,
                "rebate", rebate);
    }

    /**
     * page is always sent since it is an int.
     */
    public void getGamePlayTimeList(Context context, int page, ApiCallback<JBeanGameList> callback) {
        post(gamePlayTime, context, callback, "page", page);
    }

    /**
     * page as an Object is left out when null.
     */
    public void getGameQuestions(Context context, String gameId, Object page, ApiCallback<JBeanGameQuestion> callback) {
        post(gameQaList, context, callback, "gameId", gameId, "page", page);
    }

    /**
     * A null page sends only the token.
     */
    public void myGameQa(Context context, Object page, ApiCallback<JBeanGameQuestion> callback) {
        post(myGameQa, context, callback, "page", page);
    }

    /**
     * Same request as getCollectionStatus.
     */
    public void getGameStars(String classId, Object sourceId, Context context, ApiCallback<JBeanGameStars> callback) {
        post(collStatus, context, callback, "classId", classId, "sourceId", sourceId);
    }

    /**
     * apks is sent as one JSON array field built by Gson from the list's elements.
     */
    public void getGameUpdates(List<?> apks, Context context, ApiCallback<JBeanGameList> callback) {
        post(upgradeGame, context, callback, "apks", apks);
    }

    /**
     * Sends only the token.
     */
    public void getGift648Log(Context context, ApiCallback<BeanGift648Log> callback) {
        post(memGet648CardLog, context, callback);
    }

    /**
     * page is always sent since it is an int.
     */
    public void getMy648GameList(Context context, int page, ApiCallback<JBeanGameList> callback) {
        post(my648GameList, context, callback, "page", page);
    }

    /**
     * Sends only the token.
     */
    public void getHmyUserInfo(Context context, ApiCallback<BeanHmyUserInfo> callback) {
        post(cloudUserInfo, context, callback);
    }

    /**
     * A null collectionId sends only the token.
     */
    public void getHomeCollectDetail(Context context, String collectionId, ApiCallback<BeanHomeCollectIndex> callback) {
        post(upCollectInfo, context, callback, "collectionId", collectionId);
    }

    /**
     * type drops out when null; page is always sent.
     */
    public void getHomeCollectIndex(Context context, int page, String type,
            ApiCallback<BeanHomeCollectIndex> callback) {
        post(upCollectList, context, callback, "page", page, "type", type);
    }

    /**
     * gameId is text while page and listRows are ints.
     */
    public void getHotCommentList(String gameId, int page, int listRows, Context context,
            ApiCallback<JBeanCommentList> callback) {
        post(commentHots, context, callback, "gameId", gameId, "page", page, "listRows", listRows);
    }

    /**
     * Sends only the token.
     */
    public void getHotSearch(Context context, ApiCallback<BeanHotSearch> callback) {
        post(searchHotList, context, callback);
    }

    /**
     * The map's entries become separate fields and the name params is never sent; a null map adds
     * nothing, and entries with null values are skipped.
     */
    public void getIndexAdPop(Context context, Map<String, String> params, ApiCallback<BeanIndexAdPop> callback) {
        post(getPopUp, context, callback, "params", params);
    }

    /**
     * A null page leaves that field out.
     */
    public void getIndexByType(Context context, String type, Object page, ApiCallback<UpHomeSelectIndex> callback) {
        post(gameListByKey, context, callback, "type", type, "page", page);
    }

    /**
     * id is text and page an Object that drops out when null.
     */
    public void getSpIndexData(Context context, String id, Object page, ApiCallback<UpHomeSelectIndex> callback) {
        post(spIndexData, context, callback, "id", id, "page", page);
    }

    /**
     * h5 and recommend are sent as 1 or 0, while a null keyword drops out.
     */
    public void getInstantPlayGameList(int page, Context context, boolean h5, String keyword, int listRows,
            boolean recommend, ApiCallback<JBeanGameList> callback) {
        post(h5Games, context, callback, "page", page, "h5", h5, "keyword", keyword, "listRows", listRows,
                "recommend", recommend);
    }

    /**
     * Same path as getWelfareIndex, which adds a page field and parses into UpHomeSelectIndex.
     */
    public void getLimitWelfare(Context context, ApiCallback<JBeanLimitWelfare> callback) {
        post(welfareCenter, context, callback);
    }

    /**
     * A null order or sizeId drops out of the form.
     */
    public void getModGameList(Context context, Object page, String order, String sizeId,
            ApiCallback<JBeanGameList> callback) {
        post(modGameList, context, callback, "page", page, "order", order, "sizeId", sizeId);
    }

    /**
     * page is always sent since it is an int.
     */
    public void getMoreGames(Context context, Object id, int page, ApiCallback<BeanGameList> callback) {
        post(upSpMore, context, callback, "id", id, "page", page);
    }

    /**
     * requestType is always sent since it is an int.
     */
    public void getMyBargainList(Context context, Object page, int requestType, ApiCallback<JBeanMyBargain> callback) {
        post(myBargain, context, callback, "page", page, "requestType", requestType);
    }

    /**
     * A null type or keyword drops out; page is always sent.
     */
    public void getMyCardList(Context context, int page, String type, String keyword,
            ApiCallback<JBeanCardList> callback) {
        post(cardMine, context, callback, "page", page, "type", type, "keyword", keyword);
    }

    /**
     * A null page sends only the token.
     */
    public void getMyRecycleRecords(Context context, Object page, ApiCallback<JBeanXiaoHaoMyRecycle> callback) {
        post(myRecycleList, context, callback, "page", page);
    }

    /**
     * Sends only the token.
     */
    public void getMyResources(Context context, ApiCallback<JBeanUpMyResource> callback) {
        post(selfUpGame, context, callback);
    }

    /**
     * The long timestamps are sent as decimal digits.
     */
    public void getNewGameList(Context context, Object pagePar, int type, long newTimestamp, long nowTime,
            ApiCallback<BeanGameList> callback) {
        post(cwbNewGameList, context, callback, "pagePar", pagePar, "type", type, "newTimestamp", newTimestamp,
                "nowTime", nowTime);
    }

    /**
     * All five ints are always sent.
     */
    public void getNewGameTypes(Context context, int type, int page, int listRows, int sort, int filter,
            ApiCallback<BeanGameList> callback) {
        post(newGameV2024, context, callback, "type", type, "page", page, "listRows", listRows, "sort", sort,
                "filter", filter);
    }

    /**
     * Posts to newsRead with only newsId.
     */
    public void getNewsDetail(String newsId, Context context, ApiCallback<JBeanNewsDetail> callback) {
        post(newsRead, context, callback, "newsId", newsId);
    }

    /**
     * Same path as the gameId overload, which parses into JBeanNewsList instead of
     * JBeanNewsMessage.
     */
    public void getNewsList(Context context, String classId, int page, ApiCallback<JBeanNewsMessage> callback) {
        post(newsIndex, context, callback, "classId", classId, "page", page);
    }

    /**
     * Adds gameId to the fields of the other overload.
     */
    public void getNewsList(String gameId, String classId, int page, Context context,
            ApiCallback<JBeanNewsList> callback) {
        post(newsIndex, context, callback, "gameId", gameId, "classId", classId, "page", page);
    }

    /**
     * The page field is named pageIndex here.
     */
    public void getOnlineGames(Context context, int pageIndex, ApiCallback<JBeanOnline> callback) {
        post(onlineGameIndex, context, callback, "pageIndex", pageIndex);
    }

    /**
     * Posts to openingAccountCate with only gameId.
     */
    public void getOpenAccountClassicInfo(Context context, String gameId,
            ApiCallback<OpenAccountClassicInfo> callback) {
        post(openingAccountCate, context, callback, "gameId", gameId);
    }

    /**
     * Optional filters drop out when null; page is always sent.
     */
    public void getOpenAccountList(Context context, int page, String gameId, String classicPid, String classicId,
            String serverName, ApiCallback<OpenAccountInfo> callback) {
        post(openingAccount, context, callback, "page", page, "gameId", gameId, "classicPid", classicPid,
                "classicId", classicId, "serverName", serverName);
    }

    /**
     * Posts to the getPayUrl path; getXiaoHaoPayUrl sends the same fields to xiaohaoPayUrl.
     */
    public void getPayUrl(Context context, String orderId, String payWay, ApiCallback<JBeanXiaoHaoPayUrl> callback) {
        post(getPayUrl, context, callback, "orderId", orderId, "payWay", payWay);
    }

    /**
     * first is sent as 1 or 0.
     */
    public void getPinnedGames(int type, Context context, boolean first, ApiCallback<JBeanGameList> callback) {
        post(tpList, context, callback, "type", type, "first", first);
    }

    /**
     * Sends only the token.
     */
    public void getPlayTabList(Context context, ApiCallback<BeanUpHomeTab> callback) {
        post(playingTabList, context, callback);
    }

    /**
     * Sends only the token; the other overload adds gameId and draftId.
     */
    public void getPlayerRecommendInfo(Context context, ApiCallback<JBeanPlayerRecommendInfo> callback) {
        post(recommendInfo, context, callback);
    }

    /**
     * Null gameId or draftId drops out, giving the same form as the one-argument overload.
     */
    public void getPlayerRecommendInfo(Context context, Object gameId, String draftId,
            ApiCallback<JBeanPlayerRecommendInfo> callback) {
        post(recommendInfo, context, callback, "gameId", gameId, "draftId", draftId);
    }

    /**
     * mPage is an Object and drops out when null.
     */
    public void getPlayerRecommendList(Context context, Object mPage, String gameId,
            ApiCallback<JBeanPlayerRecommendList> callback) {
        post(recommendList, context, callback, "mPage", mPage, "gameId", gameId);
    }

    /**
     * Same path as checkAnswerPermission, but with questionId and page.
     */
    public void getQuestionDetail(Context context, String questionId, int page,
            ApiCallback<JBeanGameQuestionDetail> callback) {
        post(gameQaDetail, context, callback, "questionId", questionId, "page", page);
    }

    /**
     * mOrder is text and mPage an Object that drops out when null.
     */
    public void getRankGameList(Context context, String mOrder, Object mPage, ApiCallback<BeanGameList> callback) {
        post(webRankingV2024, context, callback, "mOrder", mOrder, "mPage", mPage);
    }

    /**
     * A null page sends only the token.
     */
    public void getRankIndex(Context context, Object page, ApiCallback<UpHomeSelectIndex> callback) {
        post(btRankTab, context, callback, "page", page);
    }

    /**
     * order drops out when null; page is always sent.
     */
    public void getRankList(String order, int page, Context context, ApiCallback<JBeanGameList> callback) {
        post(gameRanking, context, callback, "order", order, "page", page);
    }

    /**
     * Same request as requestReadPointStatus.
     */
    public void getRedPointStatus(Context context, ApiCallback<JBeanReadPointStatus> callback) {
        post(unreadCount, context, callback);
    }

    /**
     * page is always sent since it is an int.
     */
    public void getReplies(int page, Context context, ApiCallback<JBeanCommentList> callback) {
        post(commentReplyMe, context, callback, "page", page);
    }

    /**
     * extPackageName drops out when null.
     */
    public void getSandboxSdkInfo(Context context, String extPackageName, ApiCallback<BeanSandboxSdkInfo> callback) {
        post(lastSdk, context, callback, "extPackageName", extPackageName);
    }

    /**
     * Sends only the token.
     */
    public void getSearchBottomTab(Context context, ApiCallback<SearchBottomTabData> callback) {
        post(searchIndex, context, callback);
    }

    /**
     * guessLikePage is always sent since it is an int.
     */
    public void getSearchGuessLike(Context context, int guessLikePage, ApiCallback<BeaSearchGuessLike> callback) {
        post(searchYouLike, context, callback, "guessLikePage", guessLikePage);
    }

    /**
     * A null keyword sends only the token.
     */
    public void getSearchSug(Context context, String keyword, ApiCallback<JBeanGameList> callback) {
        post(searchSug, context, callback, "keyword", keyword);
    }

    /**
     * Null filters drop out; page is always sent.
     */
    public void getSearchedUpGames(Context context, int page, String listRows, String keyword, String sizeId,
            String order, ApiCallback<UpGameMoreData> callback) {
        post(search, context, callback, "page", page, "listRows", listRows, "keyword", keyword, "sizeId", sizeId,
                "order", order);
    }

    /**
     * page and first are ints, always sent.
     */
    public void getSelectIndex(Context context, int page, int first, ApiCallback<UpHomeSelectIndex> callback) {
        post(indexV2, context, callback, "page", page, "first", first);
    }

    /**
     * Same request as fetchServerList.
     */
    public void getServerList(String type, Object gameId, String keyword, int page, Context context,
            ApiCallback<JBeanServerList> callback) {
        post(serverIndex, context, callback, "type", type, "gameId", gameId, "keyword", keyword, "page", page);
    }

    /**
     * Same path as confirmShare and requestShareInfo, each with different fields.
     */
    public void getShareInfo(Context context, String type, Object id, ApiCallback<JBeanShareInfo> callback) {
        post(shareInfo, context, callback, "type", type, "id", id);
    }

    /**
     * A null page sends only the token.
     */
    public void getSignInList(Context context, Object page, ApiCallback<BeanSignIn> callback) {
        post(signInList, context, callback, "page", page);
    }

    /**
     * couponId is text, page digits.
     */
    public void getSplitCouponLog(Context context, String couponId, int page, ApiCallback<JBeanSplitCouponLog> callback) {
        post(splitCouponLog, context, callback, "couponId", couponId, "page", page);
    }

    /**
     * Posts to signInIndex with only gameId.
     */
    public void getGameSignIn(Context context, String gameId, ApiCallback<JBeanGameSignIn> callback) {
        post(signInIndex, context, callback, "gameId", gameId);
    }

    /**
     * Posts to supplySign; the answer is checked for its code only.
     */
    public void supplySign(Context context, String gameId, ApiCallback<JBeanBase> callback) {
        post(supplySign, context, callback, "gameId", gameId);
    }

    /**
     * gameId is text; the other filters drop out when null.
     */
    public void getSimilarUpGames(Context context, String gameId, int page, String listRows, String sizeId,
            String order, ApiCallback<UpGameMoreData> callback) {
        post(sameNameGame, context, callback, "gameId", gameId, "page", page, "listRows", listRows, "sizeId", sizeId,
                "order", order);
    }

    /**
     * Same fields and path as getStarsRoleList, but parsed into JBeanNewsList.
     */
    public void getStarsNewsList(String type, int page, Context context, ApiCallback<JBeanNewsList> callback) {
        post(collection, context, callback, "type", type, "page", page);
    }

    /**
     * Same fields and path as getStarsNewsList, but parsed into JBeanXiaoHaoTrade.
     */
    public void getStarsRoleList(String type, int page, Context context, ApiCallback<JBeanXiaoHaoTrade> callback) {
        post(collection, context, callback, "type", type, "page", page);
    }

    /**
     * Sends only the token.
     */
    public void getStrategyCate(Context context, ApiCallback<JBeanStrategyCate> callback) {
        post(infoPackageCate, context, callback);
    }

    /**
     * Same path as infoListGet and selectStrategy, with currentPage and strategyId.
     */
    public void getStrategyGame(Context context, Object currentPage, String strategyId,
            ApiCallback<JBeanStrategyGame> callback) {
        post(infoPackageList, context, callback, "currentPage", currentPage, "strategyId", strategyId);
    }

    /**
     * Same fields as searchStrategyList; isStrategyInfo is sent as 1 or 0.
     */
    public void getStrategyList(Context context, boolean isStrategyInfo, Object cateId, String keyword, int page,
            int listRows, ApiCallback<JBeanStrategyList> callback) {
        post(infoPackageNewsList, context, callback, "isStrategyInfo", isStrategyInfo, "cateId", cateId,
                "keyword", keyword, "page", page, "listRows", listRows);
    }

    /**
     * Same path as getUpPublishGames, with different fields.
     */
    public void getTagUpGames(Context context, int page, String listRows, String tagId, String sizeId, String order,
            ApiCallback<UpGameMoreData> callback) {
        post(upGameList, context, callback, "page", page, "listRows", listRows, "tagId", tagId, "sizeId", sizeId,
                "order", order);
    }

    /**
     * Null filters each drop out; page is always sent.
     */
    public void getThemeGameList(String themeId, String typeId, String order, String gameId, String sizeId, int page,
            Context context, ApiCallback<JBeanGameList> callback) {
        post(cateTheme, context, callback, "themeId", themeId, "typeId", typeId, "order", order, "gameId", gameId,
                "sizeId", sizeId, "page", page);
    }

    /**
     * Sends only the token.
     */
    public void getTopGames(Context context, ApiCallback<BeanGameList> callback) {
        post(newGames, context, callback);
    }

    /**
     * Posts to zhuanyouIndex with only gameId.
     */
    public void getTransFormDetail(Context context, String gameId, ApiCallback<JBeanTransFormDetail> callback) {
        post(zhuanyouIndex, context, callback, "gameId", gameId);
    }

    /**
     * Sends only the token.
     */
    public void getTransformBalance(Context context, ApiCallback<JBeanTransForm> callback) {
        post(zhuanyouBalance, context, callback);
    }

    /**
     * The category field is named _cateId, exactly as given.
     */
    public void getTransformGames(Context context, Object page, String keyword, String _cateId,
            ApiCallback<JBeanTransForm> callback) {
        post(zhuanyouGameListNew, context, callback, "page", page, "keyword", keyword, "_cateId", _cateId);
    }

    /**
     * trialPlayId drops out when null.
     */
    public void getTrialPlayDetail(Context context, String trialPlayId, ApiCallback<JBeanTrialPlayDetail> callback) {
        post(trialPlayDetail, context, callback, "trialPlayId", trialPlayId);
    }

    /**
     * page is always sent since it is an int.
     */
    public void getTrialPlayList(Context context, int page, ApiCallback<JBeanTrialPlayList> callback) {
        post(trialPlayIndex, context, callback, "page", page);
    }

    /**
     * Posts to internalTestList; page is always sent.
     */
    public void getClosedBetaList(Context context, int page, ApiCallback<JBeanClosedBeta> callback) {
        post(internalTestList, context, callback, "page", page);
    }

    /**
     * Sends only id besides the token.
     */
    public void participateTest(Context context, String id, ApiCallback<JBeanBase> callback) {
        post(participateTest, context, callback, "id", id);
    }

    /**
     * Sends only the token.
     */
    public void getUpCategories(Context context, ApiCallback<JBeanUpCate> callback) {
        post(upCate, context, callback);
    }

    /**
     * mId is text and mPage an Object that drops out when null.
     */
    public void getUpDynamics(Context context, String mId, Object mPage, ApiCallback<BeanUpDynamic> callback) {
        post(upComment, context, callback, "mId", mId, "mPage", mPage);
    }

    /**
     * A null mPage sends only the token.
     */
    public void getUpLoaders(Context context, Object mPage, ApiCallback<BeanUpLoader> callback) {
        post(focusUpList, context, callback, "mPage", mPage);
    }

    /**
     * Same path as getTagUpGames, with mId and mPage.
     */
    public void getUpPublishGames(Context context, String mId, Object mPage, ApiCallback<BeanGameList> callback) {
        post(upGameList, context, callback, "mId", mId, "mPage", mPage);
    }

    /**
     * Same request as fetchUserInfo.
     */
    public void getUserEx(Context context, ApiCallback<JBeanUserEx> callback) {
        post(userInfoEx, context, callback);
    }

    /**
     * Same request as requestUserEx; refresh is sent as 1 or 0.
     */
    public void getUserEx(boolean refresh, Context context, ApiCallback<JBeanUserEx> callback) {
        post(userInfoEx, context, callback, "refresh", refresh);
    }

    /**
     * pageIndex is an Object and drops out when null.
     */
    public void getUserHomePage(String userId, String userFrom, Object pageIndex, Context context,
            ApiCallback<JBeanUserHomePage> callback) {
        post(userHomepage, context, callback, "userId", userId, "userFrom", userFrom, "pageIndex", pageIndex);
    }

    /**
     * Posts to userIndexInfo with only userId.
     */
    public void getUserIndex(Context context, String userId, ApiCallback<BeanUserIndexInfo> callback) {
        post(userIndexInfo, context, callback, "userId", userId);
    }

    /**
     * Same request as requestUserInfo; refresh is sent as 1 or 0.
     */
    public void getUserInfo(boolean refresh, Context context, ApiCallback<JBeanUser> callback) {
        post(userInfo, context, callback, "refresh", refresh);
    }

    /**
     * Posts to checkUserInfo, a path apart from the refresh overload's.
     */
    public void getUserInfo(Context context, String username, ApiCallback<JBeanAccountInfo> callback) {
        post(checkUserInfo, context, callback, "username", username);
    }

    /**
     * Sends only the token.
     */
    public void myModularV3(Context context, ApiCallback<JBeanMySelfFunction> callback) {
        post(myModularV3, context, callback);
    }

    /**
     * page is always sent since it is an int.
     */
    public void payRecord(Context context, int page, ApiCallback<JBeanPayRecord> callback) {
        post(payRecord, context, callback, "page", page);
    }

    /**
     * Parses into the same bean as getGameCateSimple, from the getVideoList path.
     */
    public void getVideoList(Object id, Context context, ApiCallback<JBeanGameCateSimple> callback) {
        post(getVideoList, context, callback, "id", id);
    }

    /**
     * pageNo is always sent since it is an int.
     */
    public void getVideoRecommend(int pageNo, Context context, ApiCallback<JBeanVideoRecommend> callback) {
        post(videoList, context, callback, "pageNo", pageNo);
    }

    /**
     * Same path as the overload with gameId and xiaohaoId, which parses into BeanWelfareDetails.
     */
    public void getWelfare(Context context, ApiCallback<JBeanWelfare> callback) {
        post(mainGameWelfare, context, callback);
    }

    /**
     * Null ids drop out, leaving only the token on the same path.
     */
    public void getWelfare(Context context, String gameId, String xiaohaoId, ApiCallback<BeanWelfareDetails> callback) {
        post(mainGameWelfare, context, callback, "gameId", gameId, "xiaohaoId", xiaohaoId);
    }

    /**
     * Same path as getLimitWelfare, plus page.
     */
    public void getWelfareIndex(Context context, Object page, ApiCallback<UpHomeSelectIndex> callback) {
        post(welfareCenter, context, callback, "page", page);
    }

    /**
     * cateId is text and page an Object that drops out when null.
     */
    public void getWelfareList(Context context, String cateId, Object page, ApiCallback<BeanWelfare> callback) {
        post(game648List, context, callback, "cateId", cateId, "page", page);
    }

    /**
     * Same request as getWinterUpGames.
     */
    public void getWelfareUpGames(Context context, int page, String listRows, String sizeId, String order,
            ApiCallback<UpGameMoreData> callback) {
        post(upGameIndex, context, callback, "page", page, "listRows", listRows, "sizeId", sizeId, "order", order);
    }

    /**
     * Same request as getWelfareUpGames.
     */
    public void getWinterUpGames(Context context, int page, String listRows, String sizeId, String order,
            ApiCallback<UpGameMoreData> callback) {
        post(upGameIndex, context, callback, "page", page, "listRows", listRows, "sizeId", sizeId, "order", order);
    }

    /**
     * Same fields as getWelfareUpGames on the upOwnerGame path.
     */
    public void getWorkerUpGames(Context context, int page, String listRows, String sizeId, String order,
            ApiCallback<UpGameMoreData> callback) {
        post(upOwnerGame, context, callback, "page", page, "listRows", listRows, "sizeId", sizeId, "order", order);
    }

    /**
     * Same path as getXiaohaoAccounts, which adds autoXh.
     */
    public void getXiaoHaoAccounts(Context context, Object gameId, ApiCallback<JBeanXiaoHaoChooseAccount> callback) {
        post(myListByGameId, context, callback, "gameId", gameId);
    }

    /**
     * Null type or keyword drops out; page is always sent.
     */
    public void getXiaoHaoAllPlayers(Context context, int page, String type, String keyword,
            ApiCallback<JBeanXiaoHaoAllPlayer> callback) {
        post(allPayerList, context, callback, "page", page, "type", type, "keyword", keyword);
    }

    /**
     * Same request as requestXiaoHaoPaySum.
     */
    public void getXiaoHaoPaySum(Context context, String xhId, String type, ApiCallback<JBeanXiaoHaoPaySum> callback) {
        post(paySum, context, callback, "xhId", xhId, "type", type);
    }

    /**
     * Same request as requestXiaoHaoPayUrl.
     */
    public void getXiaoHaoPayUrl(Context context, String orderId, String payWay,
            ApiCallback<JBeanXiaoHaoPayUrl> callback) {
        post(xiaohaoPayUrl, context, callback, "orderId", orderId, "payWay", payWay);
    }

    /**
     * Sends only the token.
     */
    public void getXiaoHaoTradeIndex(Context context, ApiCallback<JBeanXiaoHaoTradeIndex> callback) {
        post(xiaohaoTradeIndex, context, callback);
    }

    /**
     * Same request as requestXiaoHaoTrade; null filters drop out individually.
     */
    public void getXiaoHaoTradeList(Context context, int page, String isMine, String type, String platform,
            String sort, String gameId, String keyword, ApiCallback<JBeanXiaoHaoTrade> callback) {
        post(tradeList, context, callback, "page", page, "isMine", isMine, "type", type, "platform", platform,
                "sort", sort, "gameId", gameId, "keyword", keyword);
    }

    /**
     * tradeId is an int and always sent.
     */
    public void getTradeItem(Context context, int tradeId, ApiCallback<JBeanXiaoHaoTradeItem> callback) {
        post(tradeItem, context, callback, "tradeId", tradeId);
    }

    /**
     * autoXh is always sent since it is an int.
     */
    public void getXiaohaoAccounts(Context context, Object gameId, int autoXh,
            ApiCallback<JBeanXiaoHaoChooseAccount> callback) {
        post(myListByGameId, context, callback, "gameId", gameId, "autoXh", autoXh);
    }

    /**
     * Posts to getXhList; page is always sent.
     */
    public void getXiaohaoList(Context context, String gameId, int page,
            ApiCallback<JBeanAccountSaleChooseXiaohaoList> callback) {
        post(getXhList, context, callback, "gameId", gameId, "page", page);
    }

    /**
     * page is always sent since it is an int.
     */
    public void xiaohaoManage(int page, Context context, ApiCallback<JBeanXiaoHaoManage> callback) {
        post(xiaohaoManage, context, callback, "page", page);
    }

    /**
     * Null xhId or nickname drops out.
     */
    public void changeNickName(String xhId, String nickname, Context context, ApiCallback<JBeanBase> callback) {
        post(changeNickName, context, callback, "xhId", xhId, "nickname", nickname);
    }

    /**
     * A null page sends only the token.
     */
    public void getZeroGameCollect(Context context, Object page, ApiCallback<JBeanGameCollect> callback) {
        post(zeroGame, context, callback, "page", page);
    }

    /**
     * id is an Object and page an int that is always sent.
     */
    public void getZhuantiContent(Object id, int page, Context context, ApiCallback<JBeanZhuantiContent> callback) {
        post(subjectItems, context, callback, "id", id, "page", page);
    }

    /**
     * page is always sent since it is an int.
     */
    public void getZhuantiIndex(int page, Context context, ApiCallback<JBeanZhuantiIndex> callback) {
        post(subjectIndex, context, callback, "page", page);
    }

    /**
     * Posts to zhuanyouRecordRmb with only id.
     */
    public void getZhuanyouRecordSum(Context context, String id, ApiCallback<JBeanZhuanyouRecordSum> callback) {
        post(zhuanyouRecordRmb, context, callback, "id", id);
    }

    /**
     * Posts to zhuanyouRules with only id.
     */
    public void getZhuanyouRule(Context context, String id, ApiCallback<JBeanZhuanyouRule> callback) {
        post(zhuanyouRules, context, callback, "id", id);
    }

    /**
     * Posts to cardIndex; sort is always sent.
     */
    public void giftCenter(int sort, String keyword, Object page, Context context,
            ApiCallback<JBeanGitfCenter> callback) {
        post(cardIndex, context, callback, "sort", sort, "keyword", keyword, "page", page);
    }

    /**
     * Same path as getStrategyList, with classId and title fields.
     */
    public void infoListByTitleGet(Context context, String classId, String title, int page,
            ApiCallback<JBeanNewsMessage> callback) {
        post(infoPackageNewsList, context, callback, "classId", classId, "title", title, "page", page);
    }

    /**
     * Same path as getStrategyGame, with classId and page.
     */
    public void infoListGet(Context context, String classId, int page, ApiCallback<JBeanNewsMessage> callback) {
        post(infoPackageList, context, callback, "classId", classId, "page", page);
    }

    /**
     * apkInfo is sent as text when it is text, otherwise as JSON.
     */
    public void installApk(Context context, String equipId, Object gameId, Object apkInfo,
            ApiCallback<JBeanBase> callback) {
        post(cloudAppOperate, context, callback, "equipId", equipId, "gameId", gameId, "apkInfo", apkInfo);
    }

    /**
     * packageName is an Object, sent as text when it is text.
     */
    public void uninstallApk(Context context, String equipId, Object gameId, Object packageName,
            ApiCallback<JBeanBase> callback) {
        post(cloudUninstallApp, context, callback, "equipId", equipId, "gameId", gameId, "packageName", packageName);
    }

    /**
     * order is text and page an Object that drops out when null.
     */
    public void itemSp(Context context, String order, Object page, ApiCallback<BeanGameList> callback) {
        post(itemSp, context, callback, "order", order, "page", page);
    }

    /**
     * Posts to trialPlayTake with only id.
     */
    public void joinTrialTask(Context context, String id, ApiCallback<JBeanBase> callback) {
        post(trialPlayTake, context, callback, "id", id);
    }

    /**
     * tabType is always sent since it is an int.
     */
    public void loadMyFanli(Context context, int tabType, Object page, ApiCallback<JBeanMyFanli> callback) {
        post(rebateMine, context, callback, "tabType", tabType, "page", page);
    }

    /**
     * page is always sent since it is an int.
     */
    public void getRebateGameList(Context context, int page, ApiCallback<JBeanGameList> callback) {
        post(rebateGameList, context, callback, "page", page);
    }

    /**
     * username and password are sent as plain form fields; a signed-in user's token is appended
     * too.
     */
    public void login(Context context, String username, String password, ApiCallback<JBeanUser> callback) {
        post(login, context, callback, "username", username, "password", password);
    }

    /**
     * Sends the images under imageList, not images as the other comment methods do, and passes
     * content as given.
     */
    public void postClassComment(String classId, String sourceId, String encodedContent, String replyOuterId,
            String replyCommentId, int rate, List<?> imageList, Context context, ApiCallback<JBeanBase> callback) {
        post(commentSubmit, context, callback, "classId", classId, "sourceId", sourceId,
                "content", encodedContent, "replyOuterId", replyOuterId, "replyCommentId", replyCommentId,
                "rate", rate, "imageList", imageList);
    }

    /**
     * Same request as sendComment with an int classId.
     */
    public void postComment(int classId, String sourceId, String replyOuterId, String replyCommentId, String content,
            List<?> images, boolean isDirty, boolean autoDownload, Context context, ApiCallback<JBeanBase> callback) {
        post(commentSubmit, context, callback, "classId", classId, "sourceId", sourceId, "replyOuterId", replyOuterId,
                "replyCommentId", replyCommentId, "content", content, "images", images, "isDirty", isDirty,
                "autoDownload", autoDownload);
    }

    /**
     * Same field set as addComment and sendComment with a String classId.
     */
    public void postComment(String classId, int rate, String sourceId, String replyOuterId, String replyCommentId,
            String content, List<?> images, boolean isDirty, boolean autoDownload, Context context,
            ApiCallback<JBeanBase> callback) {
        post(commentSubmit, context, callback, "classId", classId, "rate", rate, "sourceId", sourceId,
                "replyOuterId", replyOuterId, "replyCommentId", replyCommentId, "content", content, "images", images,
                "isDirty", isDirty, "autoDownload", autoDownload);
    }

    /**
     * comment and extra are sent as text or JSON according to their runtime types; hideLogin is
     * sent as 1 or 0.
     */
    public void postComment(String classId, int rate, String sourceId, String replyOuterId, String replyCommentId,
            String content, List<?> images, boolean isDirty, boolean hideLogin, Context context,
            String strDuration, Object comment, Object extra, ApiCallback<JBeanBase> callback) {
        post(commentSubmit, context, callback, "classId", classId, "rate", rate, "sourceId", sourceId,
                "replyOuterId", replyOuterId, "replyCommentId", replyCommentId, "content", content,
                "images", images, "isDirty", isDirty, "hideLogin", hideLogin, "strDuration", strDuration,
                "comment", comment, "extra", extra);
    }

    /**
     * type is always sent; null draftId drops out.
     */
    public void publishPlayerRecommend(Context context, String gameId, int type, String draftId, String content,
            ApiCallback<JBeanBase> callback) {
        post(addGameRecommend, context, callback, "gameId", gameId, "type", type, "draftId", draftId,
                "content", content);
    }

    /**
     * uploadedUrls goes as one JSON array field.
     */
    public void publishUpResource(Context context, String appUrl, String gameName, String content, String iconUrl,
            List<?> uploadedUrls, String cateids, String tag, ApiCallback<JBeanBase> callback) {
        post(upGame, context, callback, "appUrl", appUrl, "gameName", gameName, "content", content, "iconUrl", iconUrl,
                "uploadedUrls", uploadedUrls, "cateids", cateids, "tag", tag);
    }

    /**
     * Same two fields as getGameCoupons, on the takeCouponByGameId path.
     */
    public void receiveAllCoupons(Context context, String gameId, String tipXiaoHaoId,
            ApiCallback<JBeanBase> callback) {
        post(takeCouponByGameId, context, callback, "gameId", gameId, "tipXiaoHaoId", tipXiaoHaoId);
    }

    /**
     * takeId may be any type, sent as text or JSON.
     */
    public void receiveRegressionTask(Context context, Object takeId, ApiCallback<JBeanBase> callback) {
        post(takeRegressionV1, context, callback, "takeId", takeId);
    }

    /**
     * Posts to trialPlayReward with only id.
     */
    public void receiveTrialReward(Context context, String id, ApiCallback<JBeanBase> callback) {
        post(trialPlayReward, context, callback, "id", id);
    }

    /**
     * Same fire-and-forget request as addBrowseRecord.
     */
    public void recordGameView(Object id, Context context) {
        post(videoViewRecord, context, null, "id", id);
    }

    /**
     * price is sent as the given text.
     */
    public void redeemRecycledXiaoHao(Context context, String id, String price, ApiCallback<JBeanBase> callback) {
        post(redeem, context, callback, "id", id, "price", price);
    }

    /**
     * A null field drops out, so the server receives only the values given.
     */
    public void recycleXiaoHao(Context context, String xhId, String gameArea, String roleName, String secret,
            String code, ApiCallback<JBeanBase> callback) {
        post(recycle, context, callback, "xhId", xhId, "gameArea", gameArea, "roleName", roleName, "secret", secret,
                "code", code);
    }

    /**
     * Posts to cloudEquipDetail; packageName may be any type.
     */
    public void refreshCloudEquipment(Context context, String equipId, Object packageName,
            ApiCallback<JBeanBase> callback) {
        post(cloudEquipDetail, context, callback, "equipId", equipId, "packageName", packageName);
    }

    /**
     * Sends username and password as plain form fields.
     */
    public void register(Context context, String username, String password, ApiCallback<JBeanUser> callback) {
        post(register, context, callback, "username", username, "password", password);
    }

    /**
     * A null inviteCode drops out.
     */
    public void registerNew(Context context, String phone, String code, String countryCode, String inviteCode,
            ApiCallback<JBeanUser> callback) {
        post(registerNew, context, callback, "phone", phone, "code", code, "countryCode", countryCode,
                "inviteCode", inviteCode);
    }

    /**
     * Fire-and-forget: no callback, so failures pass silently.
     */
    public void reportEvent(Context context, String type) {
        post(eventDebug, context, null, "type", type);
    }

    /**
     * reportType is always sent; the other Objects drop out when null.
     */
    public void reportPlayTime(Context context, Object id, Object once_token, Object game_name, int reportType,
            ApiCallback<BeanHmyPlayTime> callback) {
        post(cloudReportPlay, context, callback, "id", id, "once_token", once_token, "game_name", game_name,
                "reportType", reportType);
    }

    /**
     * Sends only the token.
     */
    public void reportUserActive(Context context, ApiCallback<JBeanBase> callback) {
        post(activeSign, context, callback);
    }

    /**
     * Both counts are ints and always sent.
     */
    public void requestCloudEquipment(Context context, String equipId, Object id, Object packageName, int currentCount,
            int currentSunCount, ApiCallback<BeanCloudEquipment> callback) {
        post(cloudEquipList, context, callback, "equipId", equipId, "id", id, "packageName", packageName,
                "currentCount", currentCount, "currentSunCount", currentSunCount);
    }

    /**
     * gameId drops out when null.
     */
    public void requestDetailRecommend(String gameId, Context context, ApiCallback<CommonDetailRecdData> callback) {
        post(gameDetailRecommend, context, callback, "gameId", gameId);
    }

    /**
     * Same request as favoriteGame.
     */
    public void requestFavorite(Object classid, Object id, Object isFavorite, Context context,
            ApiCallback<JBeanBaseBoolean> callback) {
        post(favoriteGame, context, callback, "classid", classid, "id", id, "isFavorite", isFavorite);
    }

    /**
     * Null fields each drop out of the form.
     */
    public void requestFeedback(String gameId, String gameName, String category, String content, String contact,
            Context context, ApiCallback<JBeanBase> callback) {
        post(feedbackSubmit, context, callback, "gameId", gameId, "gameName", gameName, "category", category,
                "content", content, "contact", contact);
    }

    /**
     * A null context means no error toast and a null activity for onPoints and onTokenError.
     */
    public void requestFilteredGameList(int page, String order, String sizeId, Object tag,
            ApiCallback<JBeanGameList> callback) {
        post(cateBySearch, null, callback, "page", page, "order", order, "sizeId", sizeId);
    }

    /**
     * Sends only the token.
     */
    public void requestFloatingQuestions(Context context, ApiCallback<FloatingQuestionData> callback) {
        post(feedbackProblems, context, callback);
    }

    /**
     * Sends the id under gameId and parses into JBeanGame, unlike the overload that sends id and
     * packageName.
     */
    public void requestGameDetail(Context context, String gameId, ApiCallback<JBeanGame> callback) {
        post(gameDetailV2024, context, callback, "gameId", gameId);
    }

    /**
     * Same request as getGameDetail.
     */
    public void requestGameDetail(Object id, Object packageName, Context context,
            ApiCallback<JBeanGameDetail> callback) {
        post(gameDetailV2024, context, callback, "id", id, "packageName", packageName);
    }

    /**
     * Posts to cwbGameListNew with only id.
     */
    public void requestGameLibraryMore(Context context, String id, ApiCallback<BeanGameLibraryMore> callback) {
        post(cwbGameListNew, context, callback, "id", id);
    }

    /**
     * A null context means no error toast and a null activity for onPoints and onTokenError.
     */
    public void requestGameList(int page, String order, Object tag, ApiCallback<JBeanGameList> callback) {
        post(gameClassList, null, callback, "page", page, "order", order);
    }

    /**
     * apkInfos goes as one JSON array field.
     */
    public void requestGamesByApks(List<?> apkInfos, Context context, ApiCallback<JBeanGameList> callback) {
        post(installedApps, context, callback, "apkInfos", apkInfos);
    }

    /**
     * Same path as setQueuePriority, but with the field names game_id and priority.
     */
    public void requestHmyGameConfig(Context context, Object game_id, Object priority,
            ApiCallback<HmyGameConfigBean> callback) {
        post(cloudPriorityList, context, callback, "game_id", game_id, "priority", priority);
    }

    /**
     * id may be any type.
     */
    public void requestHomeDownActInfo(Context context, Object id, ApiCallback<JBeanHomeDownActInfo> callback) {
        post(downActivityInfo, context, callback, "id", id);
    }

    /**
     * Same request as getRedPointStatus.
     */
    public void requestReadPointStatus(Context context, ApiCallback<JBeanReadPointStatus> callback) {
        post(unreadCount, context, callback);
    }

    /**
     * Posts to rebateSubmit; applyRebate posts to rebateObtainAward.
     */
    public void requestRebate(Context context, Object id, ApiCallback<JBeanBase> callback) {
        post(rebateSubmit, context, callback, "id", id);
    }

    /**
     * Sends only the token.
     */
    public void requestReportCates(Context context, ApiCallback<JBeanReportCate> callback) {
        post(reportCate, context, callback);
    }

    /**
     * Same path as serverMyList, with only currentPage.
     */
    public void requestServerRemindList(Object currentPage, Context context, ApiCallback<JBeanServerList> callback) {
        post(serverMyList, context, callback, "currentPage", currentPage);
    }

    /**
     * Same path as getShareInfo, with title and desc instead.
     */
    public void requestShareInfo(Context context, String title, String desc, ApiCallback<JBeanShareInfo> callback) {
        post(shareInfo, context, callback, "title", title, "desc", desc);
    }

    /**
     * online is sent as 1 or 0.
     */
    public void requestSubscribeGameList(int page, Context context, boolean online,
            ApiCallback<JBeanGameList> callback) {
        post(subscribeGames, context, callback, "page", page, "online", online);
    }

    /**
     * Posts to goldTask; page is always sent.
     */
    public void getGoldTaskGames(Context context, int page, ApiCallback<JBeanGameList> callback) {
        post(goldTask, context, callback, "page", page);
    }

    /**
     * A null mPage sends only the token.
     */
    public void requestUpGameList(Context context, Object mPage, ApiCallback<BeanGameList> callback) {
        post(focusUpGame, context, callback, "mPage", mPage);
    }

    /**
     * Posts to tabUpRankingV2024; requestUpRankingTabs uses tabUpRanking.
     */
    public void requestUpRankingTab(Context context, ApiCallback<BeanUpRankingTab> callback) {
        post(tabUpRankingV2024, context, callback);
    }

    /**
     * Same bean as requestUpRankingTab, but a different path.
     */
    public void requestUpRankingTabs(Context context, ApiCallback<BeanUpRankingTab> callback) {
        post(tabUpRanking, context, callback);
    }

    /**
     * page is always sent since it is an int.
     */
    public void requestUserComments(String userId, int page, Context context, ApiCallback<JBeanCommentList> callback) {
        post(commentSomeone, context, callback, "userId", userId, "page", page);
    }

    /**
     * Same request as getUserEx with refresh.
     */
    public void requestUserEx(boolean refresh, Context context, ApiCallback<JBeanUserEx> callback) {
        post(userInfoEx, context, callback, "refresh", refresh);
    }

    /**
     * Same request as getUserInfo with refresh.
     */
    public void requestUserInfo(boolean refresh, Context context, ApiCallback<JBeanUser> callback) {
        post(userInfo, context, callback, "refresh", refresh);
    }

    /**
     * Same request as fetchUserRegression.
     */
    public void requestUserRegression(Context context, ApiCallback<JBeanUserRegression> callback) {
        post(isRegressionV1, context, callback);
    }

    /**
     * Posts to cloudTaskTake with only id.
     */
    public void requestVideoTask(Context context, Object id, ApiCallback<JBeanBase> callback) {
        post(cloudTaskTake, context, callback, "id", id);
    }

    /**
     * Sends only the token.
     */
    public void requestWeekWealIndex(Context context, ApiCallback<JBeanHomeWeekWealIndex> callback) {
        post(weekWelfareIndex, context, callback);
    }

    /**
     * type may be any type, sent as text or JSON.
     */
    public void requestWeekWealItem(Context context, Object type, ApiCallback<JBeanHomeWeekWealItem> callback) {
        post(weekWelfareItem, context, callback, "type", type);
    }

    /**
     * Same request as getXiaoHaoPaySum.
     */
    public void requestXiaoHaoPaySum(Context context, String xhId, String type,
            ApiCallback<JBeanXiaoHaoPaySum> callback) {
        post(paySum, context, callback, "xhId", xhId, "type", type);
    }

    public void requestXiaoHaoPayUrl(Context context, String orderId, String payWay,
            ApiCallback<JBeanXiaoHaoPayUrl> callback) {
        post(xiaohaoPayUrl, context, callback, "orderId", orderId, "payWay", payWay);
    }

    /**
     * Same request as getXiaoHaoTradeList.
     */
    public void requestXiaoHaoTrade(Context context, int page, String isMine, String type, String platform,
            String sort, String gameId, String keyword, ApiCallback<JBeanXiaoHaoTrade> callback) {
        post(tradeList, context, callback, "page", page, "isMine", isMine, "type", type, "platform", platform,
                "sort", sort, "gameId", gameId, "keyword", keyword);
    }

    /**
     * A null ticket or randStr drops out, so the form then carries only the phone fields and
     * password.
     */
    public void resetPassword(String phone, String code, String countryCode, String password, Context context,
            String ticket, String randStr, ApiCallback<JBeanBase> callback) {
        post(resetPassword, context, callback, "phone", phone, "code", code, "countryCode", countryCode,
                "password", password, "ticket", ticket, "randStr", randStr);
    }

    /**
     * HttpCallback is passed where post takes an ApiCallback, so its bean type comes from its own
     * chain of type arguments.
     */
    public void sdkUserLogin(Context context, HttpCallback callback) {
        post(sdkUserLogin, context, callback);
    }

    /**
     * Posts to xiaohaoGameList; page drops out when null.
     */
    public void searchGames(String keyword, Context context, Object page, ApiCallback<JBeanGameList> callback) {
        post(xiaohaoGameList, context, callback, "keyword", keyword, "page", page);
    }

    /**
     * Same fields as getStrategyList, with cateId as text.
     */
    public void searchStrategyList(Context context, boolean isStrategyInfo, String cateId, String keyword, int page,
            int listRows, ApiCallback<JBeanStrategyList> callback) {
        post(infoPackageNewsList, context, callback, "isStrategyInfo", isStrategyInfo, "cateId", cateId,
                "keyword", keyword, "page", page, "listRows", listRows);
    }

    /**
     * Same path as infoListGet; isStrategyInfo is sent as 1 or 0.
     */
    public void selectStrategy(Context context, int page, String ids, boolean isStrategyInfo,
            ApiCallback<JBeanSelectStrategy> callback) {
        post(infoPackageList, context, callback, "page", page, "ids", ids, "isStrategyInfo", isStrategyInfo);
    }

    /**
     * Same request as postComment with an int classId.
     */
    public void sendComment(int classId, String sourceId, String replyOuterId, String replyCommentId, String content,
            List<?> images, boolean isDirty, boolean autoDownload, Context context, ApiCallback<JBeanBase> callback) {
        post(commentSubmit, context, callback, "classId", classId, "sourceId", sourceId, "replyOuterId", replyOuterId,
                "replyCommentId", replyCommentId, "content", content, "images", images, "isDirty", isDirty,
                "autoDownload", autoDownload);
    }

    /**
     * Same field set as addComment; the reply ids may be any type.
     */
    public void sendComment(String classId, int rate, Object sourceId, Object replyOuterId, Object replyCommentId,
            String content, List<?> images, boolean isDirty, boolean autoDownload, Context context,
            ApiCallback<JBeanBase> callback) {
        post(commentSubmit, context, callback, "classId", classId, "rate", rate, "sourceId", sourceId,
                "replyOuterId", replyOuterId, "replyCommentId", replyCommentId, "content", content, "images", images,
                "isDirty", isDirty, "autoDownload", autoDownload);
    }

    /**
     * Same as sendSmsCode plus isVoice, sent as 1 or 0.
     */
    public void sendPhoneCode(String phone, String smsType, String code, boolean isVoice, Object ticket, Object ranStr,
            Context context, ApiCallback<JBeanBase> callback) {
        post(smsSend, context, callback, "phone", phone, "smsType", smsType, "code", code, "isVoice", isVoice,
                "ticket", ticket, "ranStr", ranStr);
    }

    /**
     * Same fields as sendPhoneCode, without isVoice.
     */
    public void sendSmsCode(String phone, String smsType, String code, Object ticket, Object ranStr, Context context,
            ApiCallback<JBeanBase> callback) {
        post(smsSend, context, callback, "phone", phone, "smsType", smsType, "code", code, "ticket", ticket,
                "ranStr", ranStr);
    }

    /** The app's settings (v2025/Setting/init); the whole answer, whose data AppSettings.saveConfig keeps. */
    public void settingInit(Context context, ApiCallback<JsonObject> callback) {
        post(settingInit, context, callback);
    }

    /**
     * Same path as requestServerRemindList, with list filters instead of currentPage.
     */
    public void serverMyList(String classId, String type, String order, int page, String keyword, Context context,
            ApiCallback<JBeanGameList> callback) {
        post(serverMyList, context, callback, "classId", classId, "type", type, "order", order, "page", page,
                "keyword", keyword);
    }

    /**
     * Same request as setGameCollection and setGameStar; collected is sent as 1 or 0.
     */
    public void setCollection(String classId, Object sourceId, boolean collected, Context context,
            ApiCallback<JBeanGameStars> callback) {
        post(collect, context, callback, "classId", classId, "sourceId", sourceId, "collected", collected);
    }

    /**
     * Same request as favoriteGame.
     */
    public void setFavorite(Object classid, Object id, Object isFavorite, Context context,
            ApiCallback<JBeanBaseBoolean> callback) {
        post(favoriteGame, context, callback, "classid", classid, "id", id, "isFavorite", isFavorite);
    }

    /**
     * Same request as setCollection.
     */
    public void setGameCollection(String classId, Object sourceId, boolean collected, Context context,
            ApiCallback<JBeanGameStars> callback) {
        post(collect, context, callback, "classId", classId, "sourceId", sourceId, "collected", collected);
    }

    /**
     * Same request as setCollection.
     */
    public void setGameStar(String classId, Object sourceId, boolean collected, Context context,
            ApiCallback<JBeanGameStars> callback) {
        post(collect, context, callback, "classId", classId, "sourceId", sourceId, "collected", collected);
    }

    /**
     * Sends the password as a plain form field.
     */
    public void setPassword(Context context, String password, ApiCallback<JBeanBase> callback) {
        post(setPassword, context, callback, "password", password);
    }

    /**
     * A null countryCode drops out.
     */
    public void bindPhone(Context context, String phone, String code, String countryCode, ApiCallback<JBeanBase> callback) {
        post(bindPhone, context, callback, "phone", phone, "code", code, "countryCode", countryCode);
    }

    /**
     * A null password drops out.
     */
    public void bindEmail(Context context, String email, String code, String password, ApiCallback<JBeanBase> callback) {
        post(bindEmail, context, callback, "email", email, "code", code, "password", password);
    }

    /**
     * Sends realName and idCard as plain form fields.
     */
    public void certification(Context context, String realName, String idCard, ApiCallback<JBeanBase> callback) {
        post(certification, context, callback, "realName", realName, "idCard", idCard);
    }

    /**
     * Posts to cancelUser with only code.
     */
    public void cancelUser(Context context, String code, ApiCallback<JBeanBase> callback) {
        post(cancelUser, context, callback, "code", code);
    }

    /**
     * Same path as requestHmyGameConfig, but with the field name gameId instead of game_id.
     */
    public void setQueuePriority(Context context, String gameId, int priority,
            ApiCallback<HmyGameConfigBean> callback) {
        post(cloudPriorityList, context, callback, "gameId", gameId, "priority", priority);
    }

    /**
     * Same fields as setCollection, with sourceId as text.
     */
    public void setStars(String classId, String sourceId, boolean collected, Context context,
            ApiCallback<JBeanGameStars> callback) {
        post(collect, context, callback, "classId", classId, "sourceId", sourceId, "collected", collected);
    }

    /**
     * Null edit or extra drops out.
     */
    public void submitQuestion(Context context, String id, String edit, String extra, ApiCallback<JBeanBase> callback) {
        post(addGameQa, context, callback, "id", id, "edit", edit, "extra", extra);
    }

    /**
     * Null fields drop out individually; payDate and contact are sent as text or JSON.
     */
    public void submitRebate(Context context, Object gameId, String appId, Object xhId, Object payDate,
            String serverName, String roleName, String roleId, Object contact, String remark,
            ApiCallback<JBeanBase> callback) {
        post(submitRebate, context, callback, "gameId", gameId, "appId", appId, "xhId", xhId, "payDate", payDate,
                "serverName", serverName, "roleName", roleName, "roleId", roleId, "contact", contact, "remark", remark);
    }

    /**
     * act is passed through unchanged on changeOrderStatus.
     */
    public void submitXiaoHaoOrder(Context context, String orderId, String act, ApiCallback<JBeanBase> callback) {
        post(changeOrderStatus, context, callback, "orderId", orderId, "act", act);
    }

    /**
     * Null fields each drop out of the form.
     */
    public void submitZhuanyou(Context context, Object id, String server, String roleName, String roleId,
            String ruleId, String qq, ApiCallback<JBeanBase> callback) {
        post(zhuanyouSubmit, context, callback, "id", id, "server", server, "roleName", roleName, "roleId", roleId,
                "ruleId", ruleId, "qq", qq);
    }

    /**
     * Same request as dynamicSupport.
     */
    public void support(int classId, Object sourceId, Context context, ApiCallback<JBeanDynamicSupport> callback) {
        post(resourceSupport, context, callback, "classId", classId, "sourceId", sourceId);
    }

    /**
     * Same as the overload with an action, but no action field is sent.
     */
    public void supportComment(int classId, Integer commentId, Context context,
            ApiCallback<JBeanDynamicSupport> callback) {
        post(commentAction, context, callback, "classId", classId, "commentId", commentId);
    }

    /**
     * Same request as commentSupport.
     */
    public void supportComment(int classId, Integer commentId, int action, Context context,
            ApiCallback<JBeanDynamicSupport> callback) {
        post(commentAction, context, callback, "classId", classId, "commentId", commentId, "action", action);
    }

    /**
     * Same request as dynamicSupport.
     */
    public void supportDynamic(int classId, Object sourceId, Context context,
            ApiCallback<JBeanDynamicSupport> callback) {
        post(resourceSupport, context, callback, "classId", classId, "sourceId", sourceId);
    }

    /**
     * Both ids and packageName are sent as text or JSON.
     */
    public void switchCloudGame(Context context, Object id1, Object id, Object packageName,
            ApiCallback<JBeanBase> callback) {
        post(cloudChooseGame, context, callback, "id1", id1, "id", id, "packageName", packageName);
    }

    /**
     * Same request as getCardNumber with a String id.
     */
    public void takeCard(String id, String xhId, Context context, ApiCallback<JBeanGetCardNumber> callback) {
        post(cardGet, context, callback, "id", id, "xhId", xhId);
    }

    /**
     * Same request as getCardNumber with autoXh.
     */
    public void takeCard(Object id, String xhId, Context context, int autoXh,
            ApiCallback<JBeanGetCardNumber> callback) {
        post(cardGet, context, callback, "id", id, "xhId", xhId, "autoXh", autoXh);
    }

    /**
     * Posts to takeCoupon; the answer is parsed as JBeanCoupon.
     */
    public void takeCoupon(Context context, String id, String xhId, ApiCallback<JBeanCoupon> callback) {
        post(takeCoupon, context, callback, "id", id, "xhId", xhId);
    }

    /**
     * A null type drops out, while id is always sent.
     */
    public void takeSignInPrize(int id, Integer type, Context context, ApiCallback<JBeanGetCardNumber> callback) {
        post(signInPrize, context, callback, "id", id, "type", type);
    }

    /**
     * type is always sent since it is an int.
     */
    public void thumbPlayerRecommend(Context context, String recommendId, int type, ApiCallback<JBeanBase> callback) {
        post(recommendThumb, context, callback, "recommendId", recommendId, "type", type);
    }

    /**
     * Same request as favoriteGame.
     */
    public void toggleFavorite(Object classid, Object id, Object isFavorite, Context context,
            ApiCallback<JBeanBaseBoolean> callback) {
        post(favoriteGame, context, callback, "classid", classid, "id", id, "isFavorite", isFavorite);
    }

    /**
     * Posts to zydExchange with only recordId.
     */
    public void transFormExchange(Context context, String recordId, ApiCallback<JBeanTransFormExChange> callback) {
        post(zydExchange, context, callback, "recordId", recordId);
    }

    /**
     * avatar is sent as the given text.
     */
    public void updateAvatar(String avatar, Context context, ApiCallback<JBeanUser> callback) {
        post(changeAvatar, context, callback, "avatar", avatar);
    }

    /**
     * Same fields as followUser with an int isFollow; all three are always sent.
     */
    public void userFollow(int attentionAction, int targetUserId, int userFrom, Context context,
            ApiCallback<JBeanUserFollow> callback) {
        post(follow, context, callback, "isFollow", attentionAction, "userId", targetUserId, "userFrom", userFrom);
    }

    /**
     * A null wxInfoId drops out.
     */
    public void wxLoginBindMob(Context context, String phone, String code, String countryCode, String wxInfoId,
            ApiCallback<JBeanUser> callback) {
        post(wxLoginBindMob, context, callback, "phone", phone, "code", code, "countryCode", countryCode,
                "wxInfoId", wxInfoId);
    }

    /**
     * page is always sent since it is an int.
     */
    public void getFavoriteGameList(int page, Context context, ApiCallback<JBeanGameList> callback) {
        post(favoriteGameList, context, callback, "page", page);
    }

    /**
     * listType and page are ints; null dataType or gameId drops out.
     */
    public void getPickUpList(Context context, int page, int listType, String dataType, String gameId,
            ApiCallback<JBeanPickUp> callback) {
        post(jianlouList, context, callback, "page", page, "listType", listType, "dataType", dataType,
                "gameId", gameId);
    }

    /**
     * Posts to myOrderList; getMyPickUpOrderList uses myOrderListJl.
     */
    public void getMyOrderList(Context context, int status, int page, ApiCallback<JBeanXiaoHaoOrder> callback) {
        post(myOrderList, context, callback, "status", status, "page", page);
    }

    /**
     * recycleId is always sent since it is an int.
     */
    public void createOrderJl(Context context, int recycleId, ApiCallback<JBeanBase> callback) {
        post(createOrderJl, context, callback, "recycleId", recycleId);
    }

    /**
     * Same fields as getMyOrderList, on the myOrderListJl path.
     */
    public void getMyPickUpOrderList(Context context, int status, int page,
            ApiCallback<JBeanXiaoHaoOrder> callback) {
        post(myOrderListJl, context, callback, "status", status, "page", page);
    }

    /**
     * status and page are always sent.
     */
    public void getMyTradeList(Context context, int status, int page, ApiCallback<JBeanXiaoHaoTrade> callback) {
        post(myTradeList, context, callback, "status", status, "page", page);
    }

    /**
     * page is always sent since it is an int.
     */
    public void getZhuanyouRecordList(Context context, int page, ApiCallback<JBeanZhuanyouRecord> callback) {
        post(zhuanyouRecord, context, callback, "page", page);
    }

    /**
     * type is always sent since it is an int.
     */
    public void upGameEvaluate(Context context, String gameId, int type, ApiCallback<JBeanBase> callback) {
        post(upGameEvaluate, context, callback, "gameId", gameId, "type", type);
    }

    /**
     * Posts to the coupon path; page is always sent.
     */
    public void getCouponGameList(Context context, int page, ApiCallback<JBeanGameList> callback) {
        post(coupon, context, callback, "page", page);
    }
}
