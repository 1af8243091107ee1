/*
 * Builds one shared OkHttp client and Retrofit instance and exposes the app's server calls as
 * static methods, each of which enqueues an asynchronous request and hands the result to a
 * caller-supplied Callback. init() must run first. It creates the disk cache, sets the logging
 * level from the app's debuggable flag, chains the interceptors, and creates the seven service
 * proxies stored in static fields that every other method reads. On the way out, requests pass
 * through interceptors that log parameters, force cache use when offline, attach stored cookies
 * and client headers, and save cookies returned by the server in AccountPrefs for the next
 * request.
 */
package com.telnolin.erwang.network.services;

import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;

import com.telnolin.erwang.CytApplication;
import com.telnolin.erwang.model.SelfCarObj;
import com.telnolin.erwang.model.SelfFeedBackObj;
import com.telnolin.erwang.model.SelfSpottestDetailObj;
import com.telnolin.erwang.model.SelfSpottestPhoto;
import com.telnolin.erwang.model.SelfSpottestText;
import com.telnolin.erwang.model.SpotCheckPhotoObj;
import com.telnolin.erwang.network.Interceptor.TokenInterceptor;
import com.telnolin.erwang.network.Response.AutoShopInfoObj;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response10_AreaInfo;
import com.telnolin.erwang.network.Response.Response114_brandInfo;
import com.telnolin.erwang.network.Response.Response115_BlocInfo;
import com.telnolin.erwang.network.Response.Response117_SpotTimeConfirmList;
import com.telnolin.erwang.network.Response.Response11_CarInfo;
import com.telnolin.erwang.network.Response.Response121_dbsyEntryList;
import com.telnolin.erwang.network.Response.Response124_AppVersion;
import com.telnolin.erwang.network.Response.Response125_carDetail;
import com.telnolin.erwang.network.Response.Response125_dbsyNum;
import com.telnolin.erwang.network.Response.Response126_msgNum;
import com.telnolin.erwang.network.Response.Response127_userRemindList;
import com.telnolin.erwang.network.Response.Response12_EwRelationHandleList2;
import com.telnolin.erwang.network.Response.Response15_EwRetakeCarList;
import com.telnolin.erwang.network.Response.Response19_EwID;
import com.telnolin.erwang.network.Response.Response213_EwBankDetail;
import com.telnolin.erwang.network.Response.Response219_EwDistList;
import com.telnolin.erwang.network.Response.Response21_Version;
import com.telnolin.erwang.network.Response.Response220_EwBankList;
import com.telnolin.erwang.network.Response.Response223_EwIsAuditPass;
import com.telnolin.erwang.network.Response.Response226_ewInfo;
import com.telnolin.erwang.network.Response.Response232_ewBond;
import com.telnolin.erwang.network.Response.Response233_bondConfirm;
import com.telnolin.erwang.network.Response.Response236_HisEwSpotList;
import com.telnolin.erwang.network.Response.Response238_ExchangeApplyList;
import com.telnolin.erwang.network.Response.Response239_RelationEw;
import com.telnolin.erwang.network.Response.Response240_SureMoveCarInfo;
import com.telnolin.erwang.network.Response.Response247_MoveCarListHis;
import com.telnolin.erwang.network.Response.Response248_SureMoveEw;
import com.telnolin.erwang.network.Response.Response24_ContractDetail;
import com.telnolin.erwang.network.Response.Response252_CountInfo;
import com.telnolin.erwang.network.Response.Response28_EwBankDetail;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.Response.Response301_CountInfo;
import com.telnolin.erwang.network.Response.Response302_DistributorDetail;
import com.telnolin.erwang.network.Response.Response303_EkList;
import com.telnolin.erwang.network.Response.Response306_CooperateBankList;
import com.telnolin.erwang.network.Response.Response307_DistBankParamList;
import com.telnolin.erwang.network.Response.Response308_DistUnpassList;
import com.telnolin.erwang.network.Response.Response309_ExchangeApplyList;
import com.telnolin.erwang.network.Response.Response310_ExchangeApplyDetail;
import com.telnolin.erwang.network.Response.Response312_SpotReportList;
import com.telnolin.erwang.network.Response.Response313_SelledCarList;
import com.telnolin.erwang.network.Response.Response314_DistSpottestList;
import com.telnolin.erwang.network.Response.Response315_CommSpotCarList;
import com.telnolin.erwang.network.Response.Response315_DistSpotCarList;
import com.telnolin.erwang.network.Response.Response316_CommSpotCarDetail;
import com.telnolin.erwang.network.Response.Response316_DistSpotCarDetail;
import com.telnolin.erwang.network.Response.Response319_AuditSelfCartaskList;
import com.telnolin.erwang.network.Response.Response320_AuditSelfCarTaskDetail;
import com.telnolin.erwang.network.Response.Response321_AuditSelfCarDetail;
import com.telnolin.erwang.network.Response.Response323_UnusualTaskList;
import com.telnolin.erwang.network.Response.Response324_DistCarList;
import com.telnolin.erwang.network.Response.Response325_DistCarDetail;
import com.telnolin.erwang.network.Response.Response326_DistCarTail;
import com.telnolin.erwang.network.Response.Response328_BankDistMoveLimitInfo;
import com.telnolin.erwang.network.Response.Response329_DistCooperateEwList;
import com.telnolin.erwang.network.Response.Response32_SpottestList;
import com.telnolin.erwang.network.Response.Response331_MoveTaskList;
import com.telnolin.erwang.network.Response.Response332_MoveTaskDetail;
import com.telnolin.erwang.network.Response.Response333_ShowTaskList;
import com.telnolin.erwang.network.Response.Response334_ShowTaskDetail;
import com.telnolin.erwang.network.Response.Response335_getEwDetail;
import com.telnolin.erwang.network.Response.Response337_getAllEwList;
import com.telnolin.erwang.network.Response.Response341_BankDistCreditList;
import com.telnolin.erwang.network.Response.Response343_BankDistDepositList;
import com.telnolin.erwang.network.Response.Response344_EwBankDepositList;
import com.telnolin.erwang.network.Response.Response346_BondConfirm;
import com.telnolin.erwang.network.Response.Response348_hzBank;
import com.telnolin.erwang.network.Response.Response349_distIsAuditPass;
import com.telnolin.erwang.network.Response.Response352_EwBankTaskInfo;
import com.telnolin.erwang.network.Response.Response354_EwBankCreditList;
import com.telnolin.erwang.network.Response.Response35_UnnormalCarList;
import com.telnolin.erwang.network.Response.Response363_EWContract;
import com.telnolin.erwang.network.Response.Response3_DistributorSpottestList;
import com.telnolin.erwang.network.Response.Response400_EwAuditList;
import com.telnolin.erwang.network.Response.Response402_EwBankPic;
import com.telnolin.erwang.network.Response.Response408_ThreeAgreement;
import com.telnolin.erwang.network.Response.Response411_BondAudit;
import com.telnolin.erwang.network.Response.Response412_BondAuditHistory;
import com.telnolin.erwang.network.Response.Response414_StatementWaitConfirm;
import com.telnolin.erwang.network.Response.Response415_StatementDetail;
import com.telnolin.erwang.network.Response.Response418_ExceptionTrace;
import com.telnolin.erwang.network.Response.Response420_MoveWaitAudit;
import com.telnolin.erwang.network.Response.Response423_ShowWaitAudit;
import com.telnolin.erwang.network.Response.Response424_BankTaskCarDetail;
import com.telnolin.erwang.network.Response.Response428_SoldWaitAudit;
import com.telnolin.erwang.network.Response.Response432_MenuCount;
import com.telnolin.erwang.network.Response.Response436_threeAgreementDetail;
import com.telnolin.erwang.network.Response.Response44_getCarList;
import com.telnolin.erwang.network.Response.Response45_getAutoShopInfo;
import com.telnolin.erwang.network.Response.Response4_DistributorSpottestCarList;
import com.telnolin.erwang.network.Response.Response4_UserMobileLogin;
import com.telnolin.erwang.network.Response.Response500_hzBank;
import com.telnolin.erwang.network.Response.Response501_hzBankHzBrand;
import com.telnolin.erwang.network.Response.Response502_CarList;
import com.telnolin.erwang.network.Response.Response504_CarExhibitionList;
import com.telnolin.erwang.network.Response.Response510_CarExhibitionDetail;
import com.telnolin.erwang.network.Response.Response516_TaskCarDetail;
import com.telnolin.erwang.network.Response.Response517_GetEwOption;
import com.telnolin.erwang.network.Response.Response5_DistributorSpottestCarDetail;
import com.telnolin.erwang.network.Response.Response5_EwSpottestList;
import com.telnolin.erwang.network.Response.Response7_DistributorCarList;
import com.telnolin.erwang.network.Response.Response8_CarDetail;
import com.telnolin.erwang.network.Response.Response8_NoticeMsg;
import com.telnolin.erwang.network.Response.Response9_CarTrail;
import com.telnolin.erwang.network.Response.Response9_EwCarList;
import com.telnolin.erwang.network.Response.Response_CarIsCheck;
import com.telnolin.erwang.network.Response.Response_QuotaReadNum;
import com.telnolin.erwang.network.Response.Response_getContractAddress;
import com.telnolin.erwang.network.Result.BaseResponse;
import com.telnolin.erwang.network.Result.JsonResponse;
import com.telnolin.erwang.network.Result.Result01_getSelfCarList;
import com.telnolin.erwang.network.Result.Result02_getSelfSpottest;
import com.telnolin.erwang.network.Result.Result03_getSelfSpottest;
import com.telnolin.erwang.network.Result.Result04_getSelfCarList;
import com.telnolin.erwang.network.Result.Result05_refreshViewTime;
import com.telnolin.erwang.network.Result.Result06_getSelfFeedBackType;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.NetUtil;
import com.telnolin.erwang.utils.Utils;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit提供URL的IP地址管理，接口管理即网络请求提供。
 */
public class RetrofitService {
    /**
     * Base URL for every service proxy. It is read only once, in init(), so assigning a new value
     * afterwards does not redirect proxies that already exist. Retrofit requires a base URL whose
     * path ends in a slash, which this value has.
     */
    public static String NEWS_HOST = "https://www.carfinance.example/";
    private static final String HEAD_LINE_NEWS = "T1348647909107";

    /**
     * Service proxies, all created from the same Retrofit instance in init(). They stay null until
     * init() runs, so any wrapper below that is called earlier fails with a NullPointerException
     * on its first dereference.
     */
    private static IUserService sUserService;
    private static IErwangService erwangService;
    private static IDistributorService distributorService;
    private static IBankService bankService;
    private static ISmsService smsService;
    private static ICommontoolService commonToolService;
    private static IOtherService otherService;

    /**
     * Evaluates to "only-if-cached, max-stale=86400" even though CACHE_STALE_SEC is declared
     * further down. Both are compile-time constants, so the value is inlined rather than read from
     * a field that is not yet initialized. It is written, prefixed with "public, ", into the
     * Cache-Control header of responses handled while offline.
     */
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + RetrofitService.CACHE_STALE_SEC;//无网络时，设置超时为1天
    static final String CACHE_CONTROL_NETWORK = "Cache-Control: public, max-age=3600";
    /**
     * 60 * 60 * 24 = 86400 seconds, one day. The int product is widened to long.
     */
    static final long CACHE_STALE_SEC = 60 * 60 * 24;

    /**
     * Throws instead of only being private, so even a reflective instantiation fails. Every member
     * of the class is static.
     */
    private RetrofitService() {
        throw new AssertionError();
    }


    static final String AVOID_HTTP403_FORBIDDEN = "User-Agent: Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.11 (KHTML, like Gecko) Chrome/23.0.1271.95 Safari/537.11";
    /**
     * Attaches the cookies saved by sReceiveCookiesInterceptor to each request. A URL containing
     * LoginAction_login is sent on at once without cookies, so a normal login starts without the
     * old session. A URL containing HiddenAccount_login is rewritten to the LoginAction_login path
     * and then does get the stored cookies, because the login check ran on the original URL. For
     * example, .../HiddenAccount_login?x=1 goes out as .../LoginAction_login?x=1 with a Cookie
     * header for each saved value.
     */
    private static final Interceptor sAddCookiesInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            final Request.Builder builder = chain.request().newBuilder();
            try {
                // Any exception while reading or matching the URL is swallowed, so the request
                // falls through to the cookie step instead of failing.
                if (chain.request().url().toString().contains("LoginAction_login")) {
                    return chain.proceed(builder.build());
                }
            } catch (Exception e) {
            }
            try {
                // Only the URL string is replaced. Method, headers and body stay as built by the
                // original request.
                if (chain.request().url().toString().contains("HiddenAccount_login")) {
                    builder.url(chain.request().url().toString().replace("HiddenAccount_login", "LoginAction_login"));
                }
            } catch (Exception e) {
            }
            // Reads the set saved under CYT_cookies. HashSet iteration order is unspecified, so
            // the Cookie headers can go out in any order. Each stored string becomes its own
            // header, not one joined header.
            HashSet<String> preferences = (HashSet) AccountPrefs.getSet("CYT_cookies");
            for (String cookie : preferences) {
                builder.addHeader("Cookie", cookie);
                Logger.v("OkHttp", "Adding Header: Cookie");
            }

            return chain.proceed(builder.build());
        }
    };
    private static final Interceptor sAddUserInfoInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            final Request.Builder builder = chain.request().newBuilder();
            builder.addHeader("User-Agent", Utils.getUserAgent());
            builder.addHeader("Yck-UserInfo", Utils.getYckUsrInfo());
            return chain.proceed(builder.build());
        }
    };
    /**
     * Saves the server's cookies after each response. When a response carries at least one
     * Set-Cookie header, the stored set is replaced wholesale by those values, so earlier cookies
     * that are not repeated are dropped. A response with none leaves the stored set as it is. The
     * whole header value, attributes included, is stored and later sent back verbatim by
     * sAddCookiesInterceptor.
     */
    private static final Interceptor sReceiveCookiesInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            // This check is what keeps responses without cookies from wiping the saved session.
            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                // A set is used, so identical Set-Cookie lines in one response are stored once.
                HashSet<String> cookies = new HashSet<>();
                for (String header : originalResponse.headers("Set-Cookie")) {
                    cookies.add(header);
                }
                AccountPrefs.saveSet("CYT_cookies", cookies);

            }
            return originalResponse;
        }
    };
    /**
     * Registered twice in init(). As an application interceptor it switches offline requests to
     * the cache. As a network interceptor it rewrites the headers of responses that come from the
     * network, before OkHttp's cache layer decides whether to store them. Connectivity is checked
     * before and again after proceeding, so a connection lost during the call takes the offline
     * branch on the way back.
     */
    private static final Interceptor sRewriteCacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Offline, FORCE_CACHE makes OkHttp answer only from the disk cache and accept any
            // staleness. If nothing is cached, OkHttp returns a 504 response without touching the
            // network.
            if (!NetUtil.isNetworkAvailable(CytApplication.getContext())) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                Logger.e("no network");
            }
            Response originalResponse = chain.proceed(request);
            if (NetUtil.isNetworkAvailable(CytApplication.getContext())) {
                //有网的时候读接口上的@Headers里的配置，你可以在这里进行统一的设置

                String cacheControl = request.cacheControl().toString();
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // Offline, the returned response is marked public plus the only-if-cached, one-day
                // max-stale directives from CACHE_CONTROL_CACHE.
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, " + CACHE_CONTROL_CACHE)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };
    /**
     * Logs each request's URL together with its decoded form parameters, separately from the
     * HttpLoggingInterceptor output. It reads the shared logging level, so once init() has set
     * NONE in a non-debuggable build it passes requests straight through.
     */
    private static final Interceptor sLoggingInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Returning before the body is copied means builds with logging off do no extra
            // serialization.
            if (logging.getLevel() == HttpLoggingInterceptor.Level.NONE) {
                return chain.proceed(request);
            }
            // The body is written into a separate Buffer and read from there, so logging does not
            // consume what chain.proceed later sends. As a result the body is serialized twice,
            // once here and once for the network.
            Buffer requestBuffer = new Buffer();
            if (request.body() != null) {
                request.body().writeTo(requestBuffer);
            } else {
                Logger.d("LogTAG", "request.body() == null");
            }
            // For example, a form body a=1&b=x%20y sent to .../path logs as .../path?a=1&b=x y. A
            // multipart body logs as .../path?null, and a request without a body logs only the
            // URL.
            Logger.i(request.url() + (request.body() != null ? "?" + _parseParams(request.body(), requestBuffer) : ""));
            return chain.proceed(request);
        }
    };
    /**
     * Shared by init(), which sets its level, and sLoggingInterceptor, which reads it. It is
     * created in the static block so the level check never sees null, even before init() runs. A
     * new HttpLoggingInterceptor starts at level NONE.
     */
    private static HttpLoggingInterceptor logging;

    static {
        logging = new HttpLoggingInterceptor();
    }

    /**
     * Must be called before any request method. Calling it again builds a new client and Retrofit
     * instance and replaces all seven proxies; proxies obtained earlier keep the old client.
     */
    public static void init() {
        final File httpCacheDirectory = new File(CytApplication.getContext().getCacheDir(), "HttpCache");
        // Disk cache of 100 * 1024 * 1024 = 104,857,600 bytes (100 MiB) in a HttpCache folder
        // under the app's cache directory. OkHttp evicts older entries once this size is exceeded.
        final Cache cache = new Cache(httpCacheDirectory, 100 * 1024 * 1024);
        // FLAG_DEBUGGABLE is one bit of ApplicationInfo.flags. Masking it and comparing with zero
        // tells whether the build is debuggable, which selects full body logging or none on the
        // next line.
        boolean debuggable = (CytApplication.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        logging.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Application interceptors run in the order added: sLoggingInterceptor,
        // sRewriteCacheControlInterceptor, sAddCookiesInterceptor, sAddUserInfoInterceptor,
        // sReceiveCookiesInterceptor, logging, then TokenInterceptor. TokenInterceptor is still an
        // application interceptor even though it is added after the network one. Because logging
        // comes after the cookie and user-info interceptors, its output shows the headers they
        // add. Responses travel back through the same chain in reverse order. The network
        // interceptor runs only when a request really goes to the network, after OkHttp's cache
        // layer. Each of the three timeouts is 60 * 1 = 60 seconds.
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .retryOnConnectionFailure(true)
                .addInterceptor(sLoggingInterceptor)
                .addInterceptor(sRewriteCacheControlInterceptor)
                .addInterceptor(sAddCookiesInterceptor)
                .addInterceptor(sAddUserInfoInterceptor)
                .addInterceptor(sReceiveCookiesInterceptor)
                .addInterceptor(logging)
                .addNetworkInterceptor(sRewriteCacheControlInterceptor)
                .addInterceptor(new TokenInterceptor())
                .connectTimeout(60 * 1, TimeUnit.SECONDS)
                .readTimeout(60 * 1, TimeUnit.SECONDS)
                .writeTimeout(60 * 1, TimeUnit.SECONDS)
                .build();

        // One Retrofit instance with Gson conversion serves all seven interfaces, so they share
        // the client, cache, interceptors and base URL.
        final Retrofit RETROFIT = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(NEWS_HOST)
                .build();

        sUserService = RETROFIT.create(IUserService.class);
        erwangService = RETROFIT.create(IErwangService.class);
        distributorService = RETROFIT.create(IDistributorService.class);
        bankService = RETROFIT.create(IBankService.class);
        smsService = RETROFIT.create(ISmsService.class);
        commonToolService = RETROFIT.create(ICommontoolService.class);
        otherService = RETROFIT.create(IOtherService.class);
    }

    /**
     * Returns the buffered body as URL-decoded UTF-8 text for logging. It returns the literal
     * string "null" when the body has no content type or is multipart, since file parts are not
     * readable text. URLDecoder also turns + into a space, so a+b logs as a b. readUtf8 drains the
     * buffer, so each buffer can be read only once.
     */
    @NonNull
    private static String _parseParams(RequestBody body, Buffer requestBuffer) throws UnsupportedEncodingException {
        if (body.contentType() != null && !body.contentType().toString().contains("multipart")) {
            return URLDecoder.decode(requestBuffer.readUtf8(), "UTF-8");
        }
        return "null";
    }

    /**
     * Every wrapper below follows the same pattern. It enqueues the call and returns at once, and
     * Retrofit reports the outcome to the callback, on the Android main thread by default. An HTTP
     * error status still arrives in onResponse; onFailure is reserved for network, I/O or
     * conversion errors.
     */
    public static void getVersion(Map<String, String> map, Callback<Response21_Version> callback) {
        commonToolService.getVersion(map).enqueue(callback);
    }

    /**
     * Account and verification-code calls go through smsService. None of these wrappers check
     * their arguments; null or empty values reach the interface method unchanged.
     */
    public static void getVerificationCode(String mobile, Callback<CYTResponse> callback) {
        smsService.getVerificationCode(mobile).enqueue(callback);
    }

    /**
     * The wrapper name differs from the interface method it calls, confirmVerificationCode.
     */
    public static void checkVerificationCode(String mobile, String code, Callback<CYTResponse> callback) {

        smsService.confirmVerificationCode(mobile, code).enqueue(callback);
    }

    /**
     * Same parameters as ewResetPwdGetCode further down, but that one goes through erwangService
     * and this one through smsService.
     */
    public static void ewResetPasswordGetCode(String accountName, String mobile, Callback<CYTResponse> callback) {
        smsService.ewResetPasswordGetCode(accountName, mobile).enqueue(callback);
    }

    public static void resetPasswordSendEmailCode(String accountId, String mobile, Callback<CYTResponse> callback) {
        smsService.resetPasswordSendEmailCode(accountId).enqueue(callback);
    }

    public static void updatePassword(String oldPassword, String newPassword, Callback<CYTResponse> callback) {
        smsService.updatePassword(oldPassword, newPassword).enqueue(callback);
    }

    /**
     * Overload of the Map-based updateMobileOrEmail further down. The two call methods on
     * different interfaces, smsService here and commonToolService there.
     */
    public static void updateMobileOrEmail(String mobile, String email, Callback<CYTResponse> callback) {
        smsService.updateMobileOrEmail(mobile, email).enqueue(callback);
    }

    /**
     * Delivers the raw ResponseBody with no Gson conversion. The callback must read or close it,
     * as OkHttp requires for every response body.
     */
    public static void getUser(int userId, Callback<ResponseBody> callback) {
        sUserService.getUser(userId).enqueue(callback);
    }

    /**
     * 查询系统公告信息
     */
    public static void getNoticeMsg(String sysSource, int currentPage, int pageSize, String beginTime, String endTime, Callback<Response8_NoticeMsg> callback) {
        // Paging values and the time range are passed through unchanged; any range or format rules
        // are left to the server.
        commonToolService.getNoticeMsg(sysSource,currentPage,pageSize,beginTime,endTime).enqueue(callback);
    }

    /**
     * 图片显示
     * @param docId
     * @param callback
     */
    public static void getFindFile(String docId, Callback<Response2_6_7_UploadPicWithoutPosition> callback) {
        commonToolService.getFindFile(docId).enqueue(callback);
    }

    /**
     * Sends device identification fields in a single call. The callback gets only the common
     * CYTResponse wrapper.
     */
    public static void getUploadMobileBasicInfo(String uniqueMark, String imeiMarkType, String system, String pkgName, Callback<CYTResponse> callback) {
        commonToolService.getUploadMobileBasicInfo(uniqueMark, imeiMarkType, system, pkgName).enqueue(callback);
    }

    /**
     * acctype "2" selects the hidden-account login. Any other value, including a missing key
     * (which yields null from a HashMap), uses the normal login. Calling equals on the literal
     * keeps a null value from throwing. If the hidden-account call's URL contains
     * HiddenAccount_login, sAddCookiesInterceptor sends it as LoginAction_login with the saved
     * cookies.
     */
    public static void getUserMobileLogin(Map<String, String> params, Callback<Response4_UserMobileLogin> callback) {
        if ("2".equals(params.get("acctype"))) {
            commonToolService.hiddenAccountLogin(params).enqueue(callback);
        } else {
            commonToolService.getUserMobileLogin(params).enqueue(callback);
        }
    }

    public static void getUserLoginInfoMaintain(Map<String, String> params, Callback<CYTResponse> callback) {
        commonToolService.getUserLoginInfoMaintain(params).enqueue(callback);
    }


    /**
     * The caller builds the multipart file part. The coordinates, location text and file name
     * travel as separate parameters of the same call. Because the body is multipart,
     * sLoggingInterceptor logs it as null.
     */
    public static void uploadFileAndLocations(MultipartBody.Part file, double latitude, double longitude, String location, String fileName, Callback<Response2_6_7_UploadPicWithoutPosition> callback) {
        commonToolService.postUploadFileAndLocations(file, latitude, longitude, location, fileName).enqueue(callback);
    }

    /**
     * Uses the same Response2_6_7 result type as uploadFileAndLocations, but sends only the file
     * part.
     */
    public static void uploadFileNotLocations(MultipartBody.Part file, Callback<Response2_6_7_UploadPicWithoutPosition> callback) {
        commonToolService.postUploadFileNotLocations(file).enqueue(callback);
    }

    /**
     * Map-based wrappers pass the map as is. Its keys and value types are whatever the interface
     * method declares for them.
     */
    public static void getEwCarList(Map<String, Object> params, Callback<Response9_EwCarList> callback) {
        commonToolService.getEwCarList(params).enqueue(callback);
    }

    public static void getAreaInfo(int areaId, Callback<Response10_AreaInfo> callback) {
        commonToolService.getAreaInfo(areaId).enqueue(callback);
    }

    /**
     * getCarInfo with a flag and getCarInfoWithParams with a map share the Response11_CarInfo
     * result type but call separate interface methods.
     */
    public static void getCarInfo(int infoFlag, Callback<Response11_CarInfo> callback) {
        commonToolService.getCarInfo(infoFlag).enqueue(callback);
    }

    public static void getCarInfoWithParams(Map<String, Object> params, Callback<Response11_CarInfo> callback) {
        commonToolService.getCarInfoWithParams(params).enqueue(callback);
    }

    /**
     * getCarDetail takes a String id and yields Response8_CarDetail, while carDetails below takes
     * an int id and yields Response125_carDetail. These are separate interface methods.
     */
    public static void getCarDetail(String carId, Callback<Response8_CarDetail> callback) {
        commonToolService.getCarDetail(carId).enqueue(callback);
    }

    public static void getCarTrail(String carId, Callback<Response9_CarTrail> callback) {
        commonToolService.getCarTrail(carId).enqueue(callback);
    }

    public static void blocInfo(Callback<Response115_BlocInfo> callback) {
        commonToolService.blocInfo().enqueue(callback);
    }

    public static void getEwID(String ewName, Callback<Response19_EwID> callback) {
        commonToolService.getEwID(ewName).enqueue(callback);
    }

    public static void registerEwUser(Map<String, Object> params, Callback<CYTResponse> callback) {
        commonToolService.postRegisterEwUser(params).enqueue(callback);
    }

    public static void getSpotTimeConfirmList(Callback<Response117_SpotTimeConfirmList> callback) {
        commonToolService.getSpotTimeConfirmList().enqueue(callback);
    }

    public static void submitTimeConfirm(Map<String, Object> param, Callback<CYTResponse> callback) {
        commonToolService.submitTimeConfirm(param).enqueue(callback);
    }

    public static void updateMobileOrEmail(Map<String, Object> params, Callback<CYTResponse> callback) {
        commonToolService.updateMobileOrEmail(params).enqueue(callback);
    }

    public static void getAppVersion(Callback<Response124_AppVersion> callback) {
        commonToolService.getAppVersion().enqueue(callback);
    }

    public static void getBrandInfo(Callback<Response114_brandInfo> callback) {
        commonToolService.getBrandInfo().enqueue(callback);
    }

    public static void carDetails(int carId, Callback<Response125_carDetail> callback) {
        commonToolService.carDetails(carId).enqueue(callback);
    }

    /**
     * Parameter-map upload, unlike the multipart uploads above, so sLoggingInterceptor can log its
     * fields when the body is not multipart.
     */
    public static void uploadFile(Map<String, Object> params, Callback<Response2_6_7_UploadPicWithoutPosition> callback) {
        commonToolService.uploadFile(params).enqueue(callback);
    }

    //二网车辆信息上传接口
    public static void eWSpottestFileUpload(Map<String, Object> params, Callback<CYTResponse> callback) {
        erwangService.eWSpottestFileUpload(params).enqueue(callback);
    }

    public static void registerEw(Map<String, Object> params, Callback<CYTResponse> callback) {
        erwangService.postRegisterEw(params).enqueue(callback);
    }

    public static void ewIsAuditPass(Callback<Response223_EwIsAuditPass> callback) {
        erwangService.ewIsAuditPass().enqueue(callback);
    }

    /**
     * Unlike most erwangService calls here, the map values are typed String.
     */
    public static void registerEwModify(Map<String, String> params, Callback<CYTResponse> callback) {
        erwangService.registerEwModify(params).enqueue(callback);
    }

    /**
     * The three ids are forwarded in the order given; nothing here checks them.
     */
    public static void filmStore(String storePhotoId, String storeVideoId, String auditId, Callback<CYTResponse> callback) {
        erwangService.filmStore(storePhotoId, storeVideoId, auditId).enqueue(callback);
    }

    public static void getEwInfo(Callback<Response226_ewInfo> callback) {
        erwangService.getEwInfo().enqueue(callback);
    }

    public static void updateEwOtherInfo(Map<String, Object> params, Callback<CYTResponse> callback) {
        erwangService.updateEwOtherInfo(params).enqueue(callback);
    }

    /**
     * The erwangService counterpart of ewResetPasswordGetCode above, with the same parameters.
     */
    public static void ewResetPwdGetCode(String accountName, String mobile, Callback<CYTResponse> callback) {
        erwangService.ewResetPwdGetCode(accountName, mobile).enqueue(callback);
    }

    public static void getUserEmail(String accountId, Callback<CYTResponse> callback) {
        erwangService.getUserEmail(accountId).enqueue(callback);
    }

    /**
     * The interface method name resetPwdSendDEmailCode is used as it stands.
     */
    public static void resetPwdSendDEmailCode(String accountId, Callback<CYTResponse> callback) {
        erwangService.resetPwdSendDEmailCode(accountId).enqueue(callback);
    }

    public static void resetPwd(String accountId, String password, String code, String mobile, Callback<CYTResponse> callback) {
        erwangService.resetPwd(accountId, password, code, mobile).enqueue(callback);
    }

    public static void getEwDistributorList(Callback<Response219_EwDistList> callback) {
        erwangService.getEwDistributorList().enqueue(callback);
    }

    //二王个人中心银行地址
    public static void getBankList(String distributorId, Callback<Response220_EwBankList> callback) {
        // The wrapper name getBankList forwards to getEwBankList.
        erwangService.getEwBankList(distributorId).enqueue(callback);
    }

    public static void getEwBondList(Callback<Response232_ewBond> callback) {
        erwangService.getEwBondList().enqueue(callback);
    }

    /**
     * EWBondConfirm and DistBondConfirm further down both call a method named bondConfirm, but on
     * erwangService and distributorService, with different response types.
     */
    public static void EWBondConfirm(Callback<Response233_bondConfirm> callback) {
        erwangService.bondConfirm().enqueue(callback);
    }

    public static void updBondApply(Map<String, Object> params, Callback<CYTResponse> callback) {
        erwangService.updBondApply(params).enqueue(callback);
    }

    public static void updReturnBondApply(Map<String, Object> params, Callback<CYTResponse> callback) {
        erwangService.updReturnBondApply(params).enqueue(callback);
    }

    /**
     * Not the same as getEwBankDetails further down, which uses bankService and returns
     * Response28_EwBankDetail.
     */
    public static void getEwBankDetail(String ewBankId, Callback<Response213_EwBankDetail> callback) {
        erwangService.getEwBankDetail(ewBankId).enqueue(callback);
    }


    //二网车辆信息提交接口
    public static void submitSpottest(Map<String, Object> params, Callback<CYTResponse> callback) {
        erwangService.submitSpottest(params).enqueue(callback);
    }

    public static void getEwRetakeCarList(Map<String, Object> params, Callback<Response15_EwRetakeCarList> callback) {
        erwangService.getEwRetakeCarList().enqueue(callback);
    }

    public static void confirmEwBankInfo(Map<String, Object> params, Callback<CYTResponse> callback) {
        erwangService.confirmEwBankInfo(params).enqueue(callback);
    }

    //获取车辆回款信息(二网)
    public static void getEWSpottestList(Map<String, Object> params, Callback<Response5_EwSpottestList> callback) {
        erwangService.getEwSpottestList(params).enqueue(callback);
    }

    //获取盘证记录
    public static void getHisEwSpotList(Callback<Response236_HisEwSpotList> callback) {
        erwangService.getHisEwSpotList().enqueue(callback);
    }

    //提交交易申请
    public static void submitExchangeApply(Map<String, Object> params, Callback<CYTResponse> callback) {
        erwangService.submitExchangeApply(params).enqueue(callback);
    }

    //获取交易申请的车辆列表
    public static void getExchangeApplyList(Callback<Response238_ExchangeApplyList> callback) {
        // No-argument overload on erwangService. The overload with a type string further down uses
        // distributorService and returns Response309 instead of Response238.
        erwangService.getExchangeApplyList().enqueue(callback);
    }

    //获取本次盘证任务中待照相列表
    public static void getEwSpottestCarList(int spottestId, Callback<Response315_CommSpotCarList> callback) {
        // getEwSpottestCarList and getEwSpottestCarType take int ids, while the distributor-side
        // equivalents further down take String ids.
        erwangService.getEwSpottestCarList(spottestId).enqueue(callback);
    }

    //获取指定照片类型
    public static void getEwSpottestCarType(int spotDetailId, Callback<Response316_CommSpotCarDetail> callback) {
        erwangService.getEwSpottestCarType(spotDetailId).enqueue(callback);
    }

    //查询车商
    public static void getCarList(Map<String, Object> params, Callback<Response44_getCarList> callback) {
        erwangService.getCarList(params).enqueue(callback);
    }

    //二网卖车
    public static void sellCar(String id, Callback<CYTResponse> callback) {
        erwangService.sellCar(id).enqueue(callback);
    }

    /**
     * Shares the Response316_CommSpotCarDetail result type with getEwSpottestCarType but calls a
     * separate endpoint method.
     */
    public static void getEwRetakeCarDetail(int spottestId, Callback<Response316_CommSpotCarDetail> callback) {
        erwangService.getEwRetakeCarDetail(spottestId).enqueue(callback);
    }

    //快递单号
    public static void courierNumber(String id, String courierNumber, Callback<CYTResponse> callback) {
        erwangService.courierNumber(id, courierNumber).enqueue(callback);
    }

    //用户线下收到回款，没有接到短信时，可以点击确认收款
    public static void directConfirmEwBankInfo(String bankDepositId, Callback<CYTResponse> callback) {
        erwangService.directConfirmEwBankInfo(bankDepositId).enqueue(callback);
    }

    public static void getContractAddress(String bankId, Callback<Response_getContractAddress> callback) {
        erwangService.getContractAddress(bankId).enqueue(callback);
    }

    /**
     * isOk is an int flag passed through unchanged.
     */
    public static void handleRelationCancel(String id, int isOk, Callback<CYTResponse> callback) {
        erwangService.handleRelationCancel(id, isOk).enqueue(callback);
    }

    //查询二网列表
    public static void getEwDetail(String ewName, Callback<Response335_getEwDetail> callback) {
        // From here on, most calls go through distributorService.
        distributorService.getEwDetail(ewName).enqueue(callback);
    }

    //车商提交申请邀请二网
    public static void submitEwDistributorApply(String id, Callback<CYTResponse> callback) {
        distributorService.submitEwDistributorApply(id).enqueue(callback);
    }

    public static void getAllEwList(Callback<Response337_getAllEwList> callback) {
        distributorService.getAllEwList().enqueue(callback);
    }

    public static void submitEwBankApply(Map<String, Object> params, Callback<CYTResponse> callback) {
        distributorService.submitEwBankApply(params).enqueue(callback);
    }

    public static void getHZBankList(String ewId, Callback<Response348_hzBank> callback) {
        distributorService.getHZBankList(ewId).enqueue(callback);
    }

    //查询车商的信息
    public static void getDistributorDetail(Callback<Response302_DistributorDetail> callback) {
        distributorService.getDistributorDetail().enqueue(callback);
    }

    //获取联络人列表
    public static void getEKList(Callback<Response303_EkList> callback) {
        distributorService.getEKList().enqueue(callback);
    }

    public static void applyDistModify(Map<String, Object> params, Callback<CYTResponse> callback) {
        // The wrapper name applyDistModify forwards to the interface method applyDistMofidy, whose
        // name is used as it stands.
        distributorService.applyDistMofidy(params).enqueue(callback);
    }

    public static void applyEkModify(String id, String realName, String mobileNum, Callback<CYTResponse> callback) {
        distributorService.applyEkModify(id, realName, mobileNum).enqueue(callback);
    }

    /**
     * No-argument form. Two more methods further down take a distributorId and call
     * getCooperaBankList and getCooperaBankList2.
     */
    public static void getCooperateBankList(Callback<Response306_CooperateBankList> callback) {
        distributorService.getCooperateBankList().enqueue(callback);
    }

    public static void getDistBankParamList(String id, Callback<Response307_DistBankParamList> callback) {
        distributorService.getDistBankParamList(id).enqueue(callback);
    }

    public static void getBankDistDepositList(Callback<Response343_BankDistDepositList> callback) {
        distributorService.getBankDistDepositList().enqueue(callback);
    }

    public static void getEwBankDepositList(String bankId, Callback<Response344_EwBankDepositList> callback) {
        distributorService.getEwBankDepositList(bankId).enqueue(callback);
    }

    /**
     * getContractPhoto and getEwBankPhoto further down both yield Response24_ContractDetail, keyed
     * by different ids.
     */
    public static void getContractPhoto(String contractId, Callback<Response24_ContractDetail> callback) {
        distributorService.getContractPhoto(contractId).enqueue(callback);
    }

    public static void DistBondConfirm(Callback<Response346_BondConfirm> callback) {
        distributorService.bondConfirm().enqueue(callback);
    }

    public static void updDistributorConfirm(String id, String distributorConfirm, Callback<CYTResponse> callback) {
        distributorService.updDistributorConfirm(id, distributorConfirm).enqueue(callback);
    }

    public static void distIsAuditPass(Callback<Response349_distIsAuditPass> callback) {
        distributorService.distIsAuditPass().enqueue(callback);
    }

    public static void uploadInfo(Map<String, Object> params, Callback<CYTResponse> callback) {
        distributorService.uploadInfo(params).enqueue(callback);
    }

    public static void applyEk(Map<String, Object> params, Callback<CYTResponse> callback) {
        distributorService.applyEk(params).enqueue(callback);
    }

    public static void updEwBankTaskInfo(String taskId, Callback<Response352_EwBankTaskInfo> callback) {
        distributorService.updEwBankTaskInfo(taskId).enqueue(callback);
    }

    /**
     * Both ids are forwarded as given, in the order bankId then brandId.
     */
    public static void getEwBankCreditList(String bankId, String brandId, Callback<Response354_EwBankCreditList> callback) {
        distributorService.getEwBankCreditList(bankId, brandId).enqueue(callback);
    }


    public static void getEwBankPhoto(String ewBankId, Callback<Response24_ContractDetail> callback) {
        distributorService.getEwBankPhoto(ewBankId).enqueue(callback);
    }

    /**
     * Unlike most submissions, which yield CYTResponse, this one returns a typed
     * Response363_EWContract.
     */
    public static void ewRelationContract(Map<String, Object> params, Callback<Response363_EWContract> callback) {
        distributorService.ewRelationContract(params).enqueue(callback);
    }


    public static void getDistUnpassList(Map<String, Object> params, Callback<Response308_DistUnpassList> callback) {
        distributorService.getDistUnpassList(params).enqueue(callback);
    }

    /**
     * Overload taking a type filter. It calls distributorService and returns Response309, unlike
     * the no-argument erwangService version.
     */
    public static void getExchangeApplyList(String type, Callback<Response309_ExchangeApplyList> callback) {
        distributorService.getExchangeApplyList(type).enqueue(callback);
    }

    public static void getExchangeApplyDetail(String id, Callback<Response310_ExchangeApplyDetail> callback) {
        distributorService.getExchangeApplyDetail(id).enqueue(callback);
    }

    public static void handleExchangeApply(String applyId, Callback<CYTResponse> callback) {
        distributorService.handleExchangeApply(applyId).enqueue(callback);
    }

    //盘证报告列表
    public static void getSpotReportList(Callback<Response312_SpotReportList> callback) {
        distributorService.getSpotReportList().enqueue(callback);
    }

    public static void getSelledCarList(String type, Callback<Response313_SelledCarList> callback) {
        distributorService.getSelledCarList(type).enqueue(callback);
    }

    /**
     * The type-filtered overload on distributorService. The no-argument overload near the end
     * calls commonToolService instead.
     */
    public static void getDistSpottestList(String type, Callback<Response314_DistSpottestList> callback) {
        distributorService.getDistSpottestList(type).enqueue(callback);
    }

    /**
     * getDistSpotCarList and getDistSpotCarDetail take int ids, unlike most distributor calls,
     * which take Strings.
     */
    public static void getDistSpotCarList(int id, Callback<Response315_DistSpotCarList> callback) {
        distributorService.getDistSpotCarList(id).enqueue(callback);
    }

    public static void getDistSpotCarDetail(int id, Callback<Response316_DistSpotCarDetail> callback) {
        distributorService.getDistSpotCarDetail(id).enqueue(callback);
    }

    public static void submitDistSpotCar(Map<String, Object> params, Callback<CYTResponse> callback) {
        distributorService.submitDistSpotCar(params).enqueue(callback);
    }

    public static void submitDistSpotPhoto(Map<String, Object> params, Callback<CYTResponse> callback) {
        distributorService.submitDistSpotPhoto(params).enqueue(callback);
    }

    public static void getAuditSelfCarTaskList(Callback<Response319_AuditSelfCartaskList> callback) {
        distributorService.getAuditSelfCarTaskList().enqueue(callback);
    }

    public static void getAuditSelfCarTaskDetail(String id, Callback<Response320_AuditSelfCarTaskDetail> callback) {
        distributorService.getAuditSelfCarTaskDetail(id).enqueue(callback);
    }

    public static void getAuditSelfCarDetail(String spottestId, Callback<Response321_AuditSelfCarDetail> callback) {
        distributorService.getAuditSelfCarDetail(spottestId).enqueue(callback);
    }

    public static void reviewAuditSelfCar(Map<String, Object> params, Callback<CYTResponse> callback) {
        distributorService.reviewAuditSelfCar(params).enqueue(callback);
    }

    public static void getUnusualTaskList(Callback<Response323_UnusualTaskList> callback) {
        distributorService.getUnusualTaskList().enqueue(callback);
    }

    public static void getDistCarList(Map<String, Object> params, Callback<Response324_DistCarList> callback) {
        distributorService.getDistCarList(params).enqueue(callback);
    }

    public static void getDistCarDetail(String id, Callback<Response325_DistCarDetail> callback) {
        distributorService.getDistCarDetail(id).enqueue(callback);
    }

    public static void getDistCarTail(String id, Callback<Response326_DistCarTail> callback) {
        distributorService.getDistCarTail(id).enqueue(callback);
    }

    public static void buybackCarApply(Map<String, Object> params, Callback<CYTResponse> callback) {
        distributorService.buybackCarApply(params).enqueue(callback);
    }

    /**
     * getBankDistMoveLimitInfo and getCooperateEwList take the same three ids in the same order.
     */
    public static void getBankDistMoveLimitInfo(String bankId, String distributorId, String brandId, Callback<Response328_BankDistMoveLimitInfo> callback) {
        distributorService.getBankDistMoveLimitInfo(bankId, distributorId, brandId).enqueue(callback);
    }

    public static void getCooperateEwList(String bankId, String distributorId, String brandId, Callback<Response329_DistCooperateEwList> callback) {
        // The wrapper name getCooperateEwList calls getDistCooperateEwList.
        distributorService.getDistCooperateEwList(bankId, distributorId, brandId).enqueue(callback);
    }

    /**
     * carIds is one String; any joining of several ids must be done by the caller.
     */
    public static void moveCarApply(String carIds, String moveInEw, Callback<CYTResponse> callback) {
        distributorService.moveCarApply(carIds, moveInEw).enqueue(callback);
    }

    public static void getMoveTaskList(String status, Callback<Response331_MoveTaskList> callback) {
        distributorService.getMoveTaskList(status).enqueue(callback);
    }

    public static void getMoveTaskDetail(String moveTaskId, Callback<Response332_MoveTaskDetail> callback) {
        distributorService.getMoveTaskDetail(moveTaskId).enqueue(callback);
    }

    public static void getShowTaskList(String status, Callback<Response333_ShowTaskList> callback) {
        // The wrapper's getShowTaskList maps to the interface's getShowtaskList.
        distributorService.getShowtaskList(status).enqueue(callback);
    }

    public static void getShowTaskDetail(String showTaskId, Callback<Response334_ShowTaskDetail> callback) {

        distributorService.getShowTaskDetail(showTaskId).enqueue(callback);
    }

    public static void getBankDistCreditList(Callback<Response341_BankDistCreditList> callback) {
        distributorService.getBankDistCreditList().enqueue(callback);
    }

    public static void submitEwBankCreditModify(Map<String, Object> params, Callback<CYTResponse> callback) {
        distributorService.submitEwBankCreditModify(params).enqueue(callback);
    }

    public static void sureMoveEw(Map<String, Object> params, Callback<Response248_SureMoveEw> callback) {
        distributorService.sureMoveEw(params).enqueue(callback);
    }

    //判断车辆在途
    public static void carIsCheck(String id, Callback<Response_CarIsCheck> callback) {
        distributorService.carIsCheck(id).enqueue(callback);
    }

    //移事情情况，弹框取消原因
    public static void carIsCheckOut(String carId, String ewId, Callback<CYTResponse> callback) {
        distributorService.carIsCheckOut(carId, ewId).enqueue(callback);
    }

    //在途车辆确认提交二网
    public static void addAndSubmitApply(String id, String ewId, Callback<CYTResponse> callback) {
        distributorService.addAndSubmitApply(id, ewId).enqueue(callback);
    }

    //可移动列表(车商)  1.获取移动任务数据 2.移事记录
    public static void moveCarList(Map<String, Object> map, Callback<Response247_MoveCarListHis> callback) {
        // moveCarList and moveCaeListHistory both yield Response247_MoveCarListHis but call
        // separate interface methods.
        distributorService.moveCarList(map).enqueue(callback);
    }

    //移事记录
    public static void moveCaeListHistory(Map<String, ?> map, Callback<Response247_MoveCarListHis> callback) {
        // The cast is unchecked. Generics are erased, so no entry is inspected at run time and the
        // map reaches the interface method as it is.
        distributorService.moveCaeListHistory((Map<String, Object>) map).enqueue(callback);
    }

    //移事列表   车商
    public static void relationEw(Map<String, Object> map, Callback<Response239_RelationEw> callback) {
        distributorService.relationEw(map).enqueue(callback);
    }

    //跳转待确定车辆列表页面
    public static void sureMoveCarInfo(Map<String, Object> map, Callback<Response240_SureMoveCarInfo> callback) {
        distributorService.sureMoveCarInfo(map).enqueue(callback);
    }

    //移事单撤回
    public static void moveTaskRecall(String id, Callback<CYTResponse> callback) {
        distributorService.moveTaskRecall(id).enqueue(callback);
    }

    //移事单移除
    public static void moveTaskRemove(String id, Callback<CYTResponse> callback) {
        distributorService.moveTaskRemove(id).enqueue(callback);
    }

    //移事单重新提交
    public static void submitApply(String id, Callback<CYTResponse> callback) {
        distributorService.submitApply(id).enqueue(callback);
    }

    //车辆设置为A单 Wait subBill
    public static void moveMainStore(String carId, Callback<CYTResponse> callback) {
        distributorService.moveMainStore(carId).enqueue(callback);
    }
//盘证任务

    /**
     * 盘证任务列表(车商)
     */
    public static void getDistributorSpottestList(String distributorId, String type, Callback<Response3_DistributorSpottestList> callback) {
        // distributorId and type are passed as Strings, in that order.
        distributorService.getDistributorSpottestList(distributorId, type).enqueue(callback);
    }

    public static void getDistributorSpottestCarList(String spottestId, String distributorId, Callback<Response4_DistributorSpottestCarList> callback) {
        distributorService.getDistributorSpottestCarList(spottestId, distributorId).enqueue(callback);
    }

    public static void getDistributorSpotttestCarDetail(String id, Callback<Response5_DistributorSpottestCarDetail> callback) {
        // The wrapper's getDistributorSpotttestCarDetail calls getDistributorSpottestCarDetail;
        // both names are used as they stand.
        distributorService.getDistributorSpottestCarDetail(id).enqueue(callback);
    }


    /**
     * 盘证任务
     */
    public static void getExamineSelecarSpottest(Map<String, String> params, Callback<CYTResponse> callback) {
        distributorService.getExamineSelecarSpottest(params).enqueue(callback);
    }


    public static void getBuybackCar(String id, String reason, Callback<CYTResponse> callback) {
        distributorService.getBuybackCar(id, reason).enqueue(callback);
    }

    public static void getAddCar(Map<String, Object> params, Callback<CYTResponse> callback) {
        distributorService.getAddCar(params).enqueue(callback);
    }

    public static void getMoveCar(String id, Callback<CYTResponse> callback) {
        distributorService.getMoveCar(id).enqueue(callback);
    }

    public static void getAddCarToShow(String carIds, String showId, Callback<CYTResponse> callback) {
        distributorService.getAddCarToShow(carIds, showId).enqueue(callback);
    }

    /**
     * String-valued map, unlike submitEwBankApply above, which takes Object values and calls a
     * separate interface method.
     */
    public static void getSubmitEwBankApply(Map<String, String> params, Callback<CYTResponse> callback) {
        distributorService.getSubmitEwBankApply(params).enqueue(callback);
    }

    public static void getSubmitEwDistributorApply(String ewId, String distributorId, Callback<CYTResponse> callback) {
        distributorService.getSubmitEwDistributorApply(ewId, distributorId).enqueue(callback);
    }

    /**
     * Calls getCooperaBankList with a distributorId. It shares the Response306 type with the
     * no-argument getCooperateBankList.
     */
    public static void getCooperateBankList(String distributorId, Callback<Response306_CooperateBankList> callback) {
        distributorService.getCooperaBankList(distributorId).enqueue(callback);
    }

    /**
     * Same signature and result type as the overload above, but it calls getCooperaBankList2.
     */
    public static void getCooperateBankList2(String distributorId, Callback<Response306_CooperateBankList> callback) {
        distributorService.getCooperaBankList2(distributorId).enqueue(callback);
    }

    public static void distCoutierNumber(String ewBankId, String courierNumber, Callback<CYTResponse> callback) {
        distributorService.distCoutierNumber(ewBankId, courierNumber).enqueue(callback);
    }

    public static void relieveEw(Map<String, String> params, Callback<CYTResponse> callback) {
        distributorService.relieveEw(params).enqueue(callback);
    }
    //二网银行地址
    public static void getEwBankDetails(String id, Callback<Response28_EwBankDetail> callback) {
        // From here, calls on bankService. This one is a different method from erwangService's
        // getEwBankDetail, with a different result type.
        bankService.getEwBankDetail(id).enqueue(callback);
    }

    //修改二网基本信息
    public static void getExamineEwBank(Map<String, Object> params, Callback<CYTResponse> callback) {
        bankService.getExamineEwBank(params).enqueue(callback);
    }

    //审查交易申请
    public static void getExamineMoveTask(Map<String, String> params, Callback<CYTResponse> callback) {
        bankService.getExamineMoveTask(params).enqueue(callback);
    }

    public static void getSpottestList(String carId, Callback<Response32_SpottestList> callback) {
        bankService.getSpottestList(carId).enqueue(callback);
    }

    public static void getExamineCarSpottest(Map<String, String> params, Callback<CYTResponse> callback) {
        bankService.getExamineCarSpottest(params).enqueue(callback);
    }

    public static void getUnnormalCarList(String spottestId, Callback<Response35_UnnormalCarList> callback) {
        bankService.getUnnormalCarList(spottestId).enqueue(callback);
    }

    public static void getHandleUnnormalCar(Map<String, String> params, Callback<CYTResponse> callback) {
        bankService.getHandleUnnormalCar(params).enqueue(callback);
    }

    //拟确认是否回款
    public static void getConfirmRepayCar(String carId, Callback<CYTResponse> callback) {
        bankService.getConfirmRepayCar(carId).enqueue(callback);
    }

    /**
     * The wrapper getHomeCountInfo calls otherService.getDistCountInfo.
     */
    public static void getHomeCountInfo(String typeId, Callback<Response301_CountInfo> callback) {
        otherService.getDistCountInfo(typeId).enqueue(callback);
    }

    /**
     * Goes through erwangService even though it sits among the bank and distributor calls.
     */
    public static void getEwRelationHandleList(Callback<Response12_EwRelationHandleList2> callback) {
        erwangService.getEwRelationHandleList().enqueue(callback);
    }
    public static void getDistributorCarList(String page,String rows,  Callback<Response7_DistributorCarList> callback) {
        distributorService.getDistributorCarList(page).enqueue(callback);
    }

    /**
     * 获取机构银行地址
     */
    public static void getAgencyHZBank(Callback<com.telnolin.erwang.network.Response.Response500_hzBank> callback) {
        distributorService.getAgencyHZBank().enqueue(callback);
    }

    /**
     * 获取机构银行品牌
     */
    public static void getHzBankHzBrand(String bankId, String distributorId, Callback<com.telnolin.erwang.network.Response.Response501_hzBankHzBrand> callback) {
        distributorService.getHzBankHzBrand(bankId, distributorId).enqueue(callback);
    }
    /**
     * 获取车辆列表车商待展销列表
     */
    public static void findCarList(Map map,Callback<Response502_CarList> callback) {
        distributorService.findCarList(map).enqueue(callback);
    }
    /**
     * 车商点击提交并提交申请到后台
     */
    public static void submitShowTask(Map<String, String> params, Callback<CYTResponse> callback) {
        distributorService.submitShowTask(params).enqueue(callback);
    }

    /**
     * 车商查看申请中
     * @param page
     * @param callback
     */
    public static void lookApplyList(int page,Callback<Response504_CarExhibitionList> callback) {
        // Page size is fixed at 10; only the page number comes from the caller. applyHistoryList
        // further down uses the same fixed size.
        distributorService.lookApplyList(page,10).enqueue(callback);
    }
    /**
     * 车商点击保存按钮，保存取车信息到后台
     */
    public static void saveShowCarTask(Map<String, String> params, Callback<CYTResponse> callback) {
        distributorService.saveShowCarTask(params).enqueue(callback);
    }

    /**
     * 待提交展销申请中点击提交按钮提交展销申请
     */
    public static void submitTask(String taskId,Callback<CYTResponse> callback) {
        distributorService.submitTask(taskId).enqueue(callback);
    }
    /**
     * 车商查看申请记录
     * @param page
     * @param callback
     */
    public static void applyHistoryList(int page,Callback<Response504_CarExhibitionList> callback) {
        distributorService.applyHistoryList(page,10).enqueue(callback);
    }
    /**
     * 车商点击重新申请调用接口
     */
    public static void returnTask(String taskId,Callback<CYTResponse> callback) {
        distributorService.returnTask(taskId).enqueue(callback);
    }
    /**
     * 车商删除申请任务
     * @param callback
     */
    public static void deleteTask(String taskId,Callback<CYTResponse> callback) {
        distributorService.deleteTask(taskId).enqueue(callback);
    }
    /**
     * 车商查看申请任务详情
     * @param callback
     */
    public static void lookTaskDetail(String taskId,Callback<Response510_CarExhibitionDetail> callback) {
        distributorService.lookTaskDetail(taskId).enqueue(callback);
    }
    /**
     * 车商待维护申请任务点击提交按钮调用接口编辑保存
     * @param callback
     */
    public static void updateSaveTask(Map<String, String> params,Callback<CYTResponse> callback) {
        distributorService.updateSaveTask(params).enqueue(callback);
    }
    /**
     * 车商待维护申请任务点击提交按钮调用接口编辑提交
     * @param callback
     */
    public static void updateAndSubmitTask(Map<String, Object> params,Callback<CYTResponse> callback) {
        distributorService.updateAndSubmitTask(params).enqueue(callback);
    }
    /**
     * 车商系统返回后点击展销车商点击更改车辆状态
     * @param callback
     */
    public static void updateTaskCar(String taskId,int carId,int status,Callback<CYTResponse> callback) {
        // taskId is a String while carId and status are ints. All three are forwarded in this
        // order.
        distributorService.updateTaskCar(taskId,carId,status).enqueue(callback);
    }
    /**
     * 车商查看任务详情中待补图展销车商点击待补图
     * @param callback
     */
    public static void waitingPicture(Map<String, ?> params,Callback<Response504_CarExhibitionList> callback) {
        // Unchecked cast to Map<String, String>. No value is converted or checked here, so
        // non-String values are still passed on as they are.
        distributorService.waitingPicture((Map<String, String>) params).enqueue(callback);
    }
    /**
     * 车商查看任务详情中待补图数据提交
     * @param callback
     */
    public static void submitCarShowPicture(String id,String photoId,String videoId,Callback<CYTResponse> callback) {
        // photoId and videoId are passed as given, so either may be null if the caller has none.
        distributorService.submitCarShowPicture(id, photoId, videoId).enqueue(callback);
    }
    /**
     * 查看任务详情中点击车辆详情
     * @param callback
     */
    public static void lookTaskCarDetail(String id,Callback<Response516_TaskCarDetail> callback) {
        distributorService.lookTaskCarDetail(id).enqueue(callback);
    }
    /**
     * 撤销
     * @param callback
     */
    public static void cancelMove(String id,Callback<CYTResponse> callback) {
        distributorService.cancelMove(id).enqueue(callback);
    }
    /**
     * 待办事项入口
     * @param callback
     */
    public static void dbsyEntry(Callback<Response121_dbsyEntryList> callback) {
        // dbsyEntry, getDbsyNum, getMsgCount and the remind calls further down all go through
        // smsService.
        smsService.dbsyEntry().enqueue(callback);
    }

    /**
     * 获取待处理任务数量
     * @param callback
     */
    public static void getDbsyNum(Callback<Response125_dbsyNum> callback) {
        smsService.getDbsyNum().enqueue(callback);
    }
    /**
     * 获取消息数量
     * @param callback
     */
    public static void getMsgCount(Callback<Response126_msgNum> callback) {
        smsService.getMsgCount().enqueue(callback);
    }

    /**
     * 首页数量
     * @param callback
     */
    public static void homePageCount(Callback<Response252_CountInfo> callback) {
        // Uses otherService, like getHomeCountInfo, but a separate endpoint with a different
        // result type.
        otherService.homePageCount().enqueue(callback);
    }
    //是否可以查看额度
    public static void getQuotaReadNum(Callback<Response_QuotaReadNum> callback) {
        // getQuotaReadNum reads the flag and updateQuotaReadFlag below sets it; neither takes
        // parameters.
        distributorService.getQuotaReadNum().enqueue(callback);
    }
    //查看额度
    public static void updateQuotaReadFlag(Callback<CYTResponse> callback) {
        distributorService.updateQuotaReadFlag().enqueue(callback);
    }
    //二网待审核列表
    public static void getEwFirstAuditList(int currentPage, int pageSize, String ewName, Callback<Response400_EwAuditList> callback) {
        // The paged bank lists all take currentPage, pageSize and an ewName filter, passed through
        // unchanged. No bounds are checked here.
        bankService.getEwFirstAuditList(currentPage, pageSize, ewName).enqueue(callback);
    }

    //银行二网待终审列表
    public static void getEwLastAuditList(int currentPage, int pageSize, String ewName, Callback<Response400_EwAuditList> callback) {
        bankService.getEwLastAuditList(currentPage, pageSize, ewName).enqueue(callback);
    }

    //二网历史审核列表
    public static void getEwAuditListHistory(int currentPage, int pageSize, String ewName, Callback<Response400_EwAuditList> callback) {
        bankService.getEwAuditListHistory(currentPage, pageSize, ewName).enqueue(callback);
    }

    //查询二网资料影像
    public static void getEwBankPic(String ewId, Callback<Response402_EwBankPic> callback) {
        bankService.getEwBankPic(ewId).enqueue(callback);
    }

    //1.银行提交交易额度
    public static void updMoveQuota(Map<String, Object> params, Callback<CYTResponse> callback) {
        bankService.updMoveQuota(params).enqueue(callback);
    }

    //初审通过
    public static void ewFirstAuditPass(String ewId, String remark, Callback<CYTResponse> callback) {
        // Pass and not-pass for the first audit are separate endpoints. The not-pass form also
        // carries notPassItem.
        bankService.ewFirstAuditPass(ewId, remark).enqueue(callback);
    }

    //初审不通过
    public static void ewFirstAuditNotPass(String ewId, String notPassItem, String remark, Callback<CYTResponse> callback) {
        bankService.ewFirstAuditNotPass(ewId, notPassItem, remark).enqueue(callback);
    }

    //终审通过
    public static void ewLastAuditPass(String ewId, Callback<CYTResponse> callback) {
        // The final-audit pass sends only the id, while the not-pass form adds a remark.
        bankService.ewLastAuditPass(ewId).enqueue(callback);
    }

    //终审不通过
    public static void ewLastAuditNotPass(String ewId, String remark, Callback<CYTResponse> callback) {
        bankService.ewLastAuditNotPass(ewId, remark).enqueue(callback);
    }

    //银行查询三方协议列表
    public static void getThreeAgreement(int currentPage, int pageSize, String ewName, Callback<Response408_ThreeAgreement> callback) {
        bankService.getThreeAgreement(currentPage, pageSize, ewName).enqueue(callback);
    }

    //银行查询历史三方协议列表
    public static void getThreeAgreementHistory(int currentPage, int pageSize, String ewName, Callback<Response408_ThreeAgreement> callback) {
        bankService.getThreeAgreementHistory(currentPage, pageSize, ewName).enqueue(callback);
    }
    //银行确认车商回寄单号
    public static void confirmDistriNum(String id, Callback<CYTResponse> callback) {
        bankService.confirmDistriNum(id).enqueue(callback);
    }
    //银行确认银行回寄单号。
    public static void confirmPlatformNum(String id, Callback<CYTResponse> callback) {
        bankService.confirmPlatformNum(id).enqueue(callback);
    }
    //银行填写给车商邮寄单号，
    public static void sendBankNum(String id, String num, Callback<CYTResponse> callback) {
        bankService.sendBankNum(id, num).enqueue(callback);
    }
    //银行三方协议回寄详情
    public static void threeAgreementDetail(String id, Callback<Response436_threeAgreementDetail> callback) {
        bankService.threeAgreementDetail(id).enqueue(callback);
    }
    //银行保证金退回待审核, 银行待审核保证金
    public static void bondAudit(int currentPage, int pageSize, String ewName, Callback<Response411_BondAudit> callback) {
        bankService.bondAudit(currentPage, pageSize, ewName).enqueue(callback);
    }
    //银行保证金退回历史，银行历史保证金退回审核
    public static void bondAuditHistory(int currentPage, int pageSize, String ewName, Callback<Response412_BondAuditHistory> callback) {
        bankService.bondAuditHistory(currentPage, pageSize, ewName).enqueue(callback);
    }
    //保证金退回审核接口
    public static void returnBond(String id ,int auditResult,String remark, Callback<CYTResponse> callback) {
        // auditResult is an int passed through unchanged, with no check on its range here.
        bankService.returnBond(id,auditResult,remark).enqueue(callback);
    }
    //对账单代已确认(银行)
    public static void statementWaitConfirm(int currentPage, int pageSize, String ewName, Callback<Response414_StatementWaitConfirm> callback) {
        bankService.statementWaitConfirm(currentPage, pageSize, ewName).enqueue(callback);
    }

    //对账单详情(银行)
    public static void statementDetail(String ewReportId, Callback<Response415_StatementDetail> callback) {
        bankService.statementDetail(ewReportId).enqueue(callback);
    }
    //对账单确认
    public static void statementConfirm(String ewReportId, Callback<CYTResponse> callback) {
        bankService.statementConfirm(ewReportId).enqueue(callback);
    }
    //银行确认已关注异常账件
    public static void statementConfirmHistory(int currentPage, int pageSize, String ewName, Callback<Response414_StatementWaitConfirm> callback) {
        bankService.statementConfirmHistory(currentPage, pageSize, ewName).enqueue(callback);
    }
    //异常账件追踪
    public static void exceptionTrace(int currentPage, int pageSize, String ewName, Callback<Response418_ExceptionTrace> callback) {
        // The wrapper's exceptionTrace calls the interface's getExceptionTrace.
        bankService.getExceptionTrace(currentPage, pageSize, ewName).enqueue(callback);
    }
    //异常账件解除
    public static void exceptionResolved(int id,String  illegalRemark, Callback<CYTResponse> callback) {
        // The id is an int here, unlike most ids in this class, which are Strings.
        bankService.exceptionResolved(id,illegalRemark).enqueue(callback);
    }

    /**
     *移事待审核列表
     * @param callback
     */
    public static void moveWaitAudit(Map<String, Object> params,Callback<Response420_MoveWaitAudit> callback) {
        // moveWaitAudit and moveAuditHistory take a params map and share the Response420 type, but
        // call separate endpoints.
        bankService.moveWaitAudit(params).enqueue(callback);
    }
    /**
     *移事历史
     * @param callback
     */
    public static void moveAuditHistory(Map<String, Object> params,Callback<Response420_MoveWaitAudit> callback) {
        bankService.moveAuditHistory(params).enqueue(callback);
    }
    /**
     *移事通过
     * @param callback
     */
    public static void moveAuditPass(String id,String remark,Callback<CYTResponse> callback) {
        bankService.moveAuditPass(id,remark).enqueue(callback);
    }
    /**
     *移事不通过
     * @param callback
     */
    public static void moveAuditNotPass(String id,String remark,Callback<CYTResponse> callback) {
        bankService.moveAuditNotPass(id,remark).enqueue(callback);
    }
    /**
     * 银行展销待审核
     * @param callback
     */
    public static void showWaitAudit(int currentPage, int pageSize, String ewName,Callback<Response423_ShowWaitAudit> callback) {
        bankService.showWaitAudit(currentPage,pageSize,ewName).enqueue(callback);
    }
    /**
     * 银行点击查看详情
     * @param callback
     */
    public static void bankTaskCarDetail(int currentPage, int pageSize, String id,Callback<Response424_BankTaskCarDetail> callback) {
        // The third argument is a task id, not the ewName filter that the other paged bank calls
        // take.
        bankService.bankTaskCarDetail(currentPage,pageSize,id).enqueue(callback);
    }
    /**
     * 展销已处理
     *
     * @param callback
     */
    public static void taskAlreadyDispoae(int currentPage, int pageSize, String ewName,Callback<Response423_ShowWaitAudit> callback) {
        bankService.taskAlreadyDispoae(currentPage,pageSize,ewName).enqueue(callback);
    }
    /**
     * 展销任务审核通过不通过
     * @param callback
     */
    public static void disponsePass(String id,String remark,int result,Callback<CYTResponse> callback) {
        // Carries an int result together with the remark. disponseNotPass below is a separate
        // endpoint that takes only an id and a remark.
        bankService.disponsePass(id,remark,result).enqueue(callback);
    }

    /**
     * 展销任务审核通过不通过
     * @param callback
     */
    public static void disponseNotPass(String id,String auitRemark,Callback<CYTResponse> callback) {
        bankService.disponseNotPass(id,auitRemark).enqueue(callback);
    }

    /**
     * 银行卖车待审核
     * @param callback
     */
    public static void soldWaitAudit(int currentPage, int pageSize, String ewName,Callback<Response428_SoldWaitAudit> callback) {
        bankService.soldWaitAudit(currentPage,pageSize,ewName).enqueue(callback);
    }

    /**
     * 银行卖车审核历史
     * @param callback
     */
    public static void soldAuditHistory(int currentPage, int pageSize, String ewName,Callback<Response428_SoldWaitAudit> callback) {
        bankService.soldAuditHistory(currentPage,pageSize,ewName).enqueue(callback);
    }
    /**
     * 卖车审核通过
     * @param callback
     */
    public static void soldAuditPass(String id,Callback<CYTResponse> callback) {
        bankService.soldAuditPass(id).enqueue(callback);
    }
    /**
     * 卖车审核拒绝
     * @param callback
     */
    public static void soldAuditNotPass(String id,Callback<CYTResponse> callback) {
        bankService.soldAuditNotPass(id).enqueue(callback);
    }

    /**
     * 银行待办事项
     * @param callback
     */
    public static void bankMenuCount(Callback<Response432_MenuCount> callback) {
        // The wrapper's bankMenuCount calls bankService.menuCount.
        bankService.menuCount().enqueue(callback);
    }
    /**
     * 页面消息
     * @param callback
     */
    public static void userRemindList(int currentPage ,int row,Callback<Response127_userRemindList> callback) {
        // Paging through currentPage and row.
        smsService.userRemindList(currentPage,row).enqueue(callback);
    }
    /**
     * 查看完消息签收
     * @param callback
     */
    public static void signRemindRead(String id,Callback<CYTResponse> callback) {
        smsService.signRemindRead(id).enqueue(callback);
    }

    /**
     * 删除消息
     * @param callback
     */
    public static void delRemind(String id,Callback<CYTResponse> callback) {
        smsService.delRemind(id).enqueue(callback);
    }
    /**
     * 获取二网选项
     * @param callback
     */
    public static void getEwOption(String bankId,String brandId,Callback<Response517_GetEwOption> callback) {
       // The indentation differs, but it is the same enqueue pattern on distributorService.
       distributorService.getEwOption(bankId,brandId).enqueue(callback);
    }
    //二网待处理照片
    public static void getCarPhotoWaitHandlerList(Callback<Response5_EwSpottestList> callback) {
       commonToolService.getCarPhotoWaitHandlerList().enqueue(callback);
    }
    /**
     * No-argument overload on commonToolService. The type-filtered getDistSpottestList above uses
     * distributorService.
     */
    public static void getDistSpottestList(Callback<Response314_DistSpottestList> callback) {
       commonToolService.getDistSpottestList().enqueue(callback);
    }
//自有车

    /**
     * 自有车列表查询
     */
    public static void getOwnedCarList(ImmutableMap<String, Object> params, SelfCarObj object,Callback<Result01_getSelfCarList> callback) {
       // Accepts only a Guava ImmutableMap, so the parameters cannot be changed after they are
       // handed over. The map and the SelfCarObj are both passed to getSelfCarInList.
       erwangService.getSelfCarInList(params,object).enqueue(callback);
    }
    /**
     * 自有车列表查询(已售)
     */
    public static void getOwnedCarSoldList(Map<String, ?> params, SelfCarObj object,Callback<Result01_getSelfCarList> callback) {
       // Accepts any value type and casts without a check. Unlike getOwnedCarList, it does not
       // require an ImmutableMap.
       erwangService.getSelfCarSoldList((Map<String, Object>) params,object).enqueue(callback);
    }

    /**
     * 自有车卖车
     * @param id
     */
    public static void selfCarSell(String id,Callback<BaseResponse> callback) {

        // Uses the BaseResponse result type from the Result package rather than CYTResponse.
        erwangService.selfCarSell(id).enqueue(callback);
    }
    /**
     * 二网照查查询
     */
    public static void photoTaskList(Callback<Result02_getSelfSpottest> callback) {
        // The request object is built here with spottesttype 20. moveTaskList below calls the same
        // endpoint with 50, and panZhengTaskList uses a different endpoint with 30. For the first
        // two, that value is the only difference between the requests.
        SelfSpottestDetailObj object = new SelfSpottestDetailObj();
        object.setSpottesttype(20);
        erwangService.photoTaskList(object).enqueue(callback);
    }

    /**
     * 移事任务查询
     */
    public static void moveTaskList(Callback<Result02_getSelfSpottest> callback) {
        // Same endpoint and Result02 response type as photoTaskList; only the spottesttype value
        // differs.
        SelfSpottestDetailObj object = new SelfSpottestDetailObj();
        object.setSpottesttype(50);
        erwangService.photoTaskList(object).enqueue(callback);
    }
    /**
     * 盘证任务查询
     */
    public static void panZhengTaskList(Callback<Result03_getSelfSpottest> callback) {
        // Separate endpoint, and Result03 instead of Result02 as the result type.
        SelfSpottestDetailObj object = new SelfSpottestDetailObj();
        object.setSpottesttype(30);
        erwangService.panZhengTaskList(object).enqueue(callback);
    }

    /**
     * 盘证任务中车辆查询
     */
    public static void panZhengTaskphotoTaskList(Map<String, Object> params, Integer spottestId,Callback<Result04_getSelfCarList> callback) {

        // spottestId is an Integer set as given, so a null id goes into the object instead of
        // being rejected here.
        SelfSpottestDetailObj object = new SelfSpottestDetailObj();
        object.setSpottestId(spottestId);
        erwangService.panZhengTaskphotoTaskList(params,object).enqueue(callback);
    }


    /**
     * 二网照查重拍列表查询
     */
    public static void photoTaskRetakeList(Callback<Result02_getSelfSpottest> callback) {

        // Sends an object with no field set, so the body holds whatever defaults
        // SelfSpottestDetailObj has.
        SelfSpottestDetailObj object = new SelfSpottestDetailObj();
        erwangService.photoTaskRetakeList(object).enqueue(callback);
    }


    /**
     * 二网照查截止时间刷新
     */
    public static void updatePhotoTaskDeadLine(Integer id,Callback<Result05_refreshViewTime> callback) {
        // Both deadline calls send an object with only id set. They differ in endpoint and in
        // result type: Result05 here, BaseResponse below.
        SelfSpottestDetailObj object = new SelfSpottestDetailObj();
        object.setId(id);
        erwangService.updatePhotoTaskDeadLine(object).enqueue(callback);
    }
    /**
     * 任务刷新时间
     */
    public static void updateTaskDeadLine(Integer id,Callback<BaseResponse> callback) {
        SelfSpottestDetailObj object = new SelfSpottestDetailObj();
        object.setId(id);
        erwangService.updateTaskDeadLine(object).enqueue(callback);
    }


    /**
     * 二网照查详情查询
     */
    public static void photoTaskDetail(Integer id,Callback<JsonResponse> callback) {

        // Answers with JsonResponse rather than a typed result. photoTaskRetakeDetail below
        // follows the same pattern.
        SelfSpottestDetailObj object = new SelfSpottestDetailObj();
        object.setId(id);
        erwangService.photoTaskDetail(object).enqueue(callback);
    }

    /**
     * 二网照查重拍照片详情查询
     */
    public static void photoTaskRetakeDetail(Integer id,Callback<JsonResponse> callback) {

        SelfSpottestDetailObj object = new SelfSpottestDetailObj();
        object.setId(id);
        erwangService.photoTaskRetakeDetail(object).enqueue(callback);
    }

    /**
     * 上传二网照查照片
     */
    public static void submitPhoto(SelfSpottestPhoto object,Callback<BaseResponse> callback) {
        // The caller's object is sent as it is; nothing is copied or filled in here.
        erwangService.submitPhoto(object).enqueue(callback);
    }

    /**
     * 上传二网照查文字
     */
    public static void submitText(SelfSpottestText object,Callback<BaseResponse> callback) {
        erwangService.submitText(object).enqueue(callback);
    }

    /**
     * 上传二网照查文字多个
     */
    public static void submitTextList(List<SelfSpottestText> object,Callback<BaseResponse> callback) {
        // The whole list goes out in a single request, not one call per item.
        erwangService.submitTextList(object).enqueue(callback);
    }

    /**
     * 二网照查提交任务
     */
    public static void submitSelfTask(SpotCheckPhotoObj object,Callback<BaseResponse> callback) {
        // Copies only the id into a fresh object, so other fields the caller filled in are left
        // out of the request.
        SpotCheckPhotoObj obj = new SpotCheckPhotoObj();
        obj.setId(object.getId());
        erwangService.submitSelfTask(obj).enqueue(callback);
    }
    /**
     * 二网查询反馈类型
     */
    public static void findSelfFeedbackType(Callback<Result06_getSelfFeedBackType> callback) {
        // Every field is given a zero or empty value instead of being left at the object's
        // defaults, so the body carries an explicit value for each one.
        SelfFeedBackObj obj = new SelfFeedBackObj();obj.setDelFlag(0);
        obj.setFeedbackCode(0);
        obj.setFeedbackName("");
        obj.setId(0);
        obj.setRemark("");
        erwangService.findSelfFeedbackType(obj).enqueue(callback);
    }
    /**
     * 二网更新卖车反馈
     */
    public static void updateFeedBack( SpotCheckPhotoObj object,Callback<BaseResponse> callback) {
        // Unlike submitSelfTask, this sends the caller's object unchanged, with all of its fields.
        erwangService.updateFeedBack(object).enqueue(callback);
    }
    public static void getAutoShopInfo(Callback<Response45_getAutoShopInfo> callback) {
        // The interface method's getAutoSHopInfo spelling is used as it stands.
        otherService.getAutoSHopInfo().enqueue(callback);
    }
    /**
     * Sends the AutoShopInfoObj as given and answers with a JsonResponse.
     */
    public static void getShopShareImg( AutoShopInfoObj object,Callback<JsonResponse> callback) {
        otherService.getShopShareImg(object).enqueue(callback);
    }
}
