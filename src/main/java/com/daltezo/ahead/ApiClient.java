/*
 * Builds one shared OkHttp client and the Retrofit instances behind StepApi, and hands out lazily
 * created, wrapped StepApi proxies through static getters. init must run before getActiApi or
 * getServerApi, because those dereference actiRetrofit and serverRetrofit, which only init
 * assigns. Every call passes through one interceptor chain: debug logging, a Cookie header from
 * the user session, capture of a new session cookie from responses, and a network-level timer that
 * reports each exchange's duration to EventTracker.
 */
package com.daltezo.ahead;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {
    public OkHttpClient client;

    public static ApiClient instance;
    public static String serverBaseUrl = "http://203.0.113.61";
    public static String actiBaseUrl = "http://events.example";
    public static volatile StepApi actiApi;
    public static Retrofit actiRetrofit;
    public static volatile StepApi serverApi;
    public static Retrofit serverRetrofit;

    /**
     * Creates the proxy from actiRetrofit on first use, wraps it with ServiceWrapper and caches
     * the wrapped result, so later calls return that same object.
     */
    public static StepApi getActiApi() {
        if (actiApi == null) {
            synchronized (StepApi.class) {
                actiApi = actiRetrofit.create(StepApi.class);
                actiApi = new ServiceWrapper().wrap(actiApi, StepApi.class);
            }
        }
        return actiApi;
    }


    /**
     * Double-checked locking on ApiClient.class: the inner null check stops two threads that both
     * passed the outer check from each creating an instance.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public static StepApi getServerApi() {
        if (serverApi == null) {
            synchronized (StepApi.class) {
                serverApi = serverRetrofit.create(StepApi.class);
                serverApi = new ServerServiceWrapper().wrap(serverApi, StepApi.class);
            }
        }
        return serverApi;
    }

    /**
     * Logs request and response lines, headers and bodies, but only while DebugConfig reports
     * debug mode, and each message is URL-decoded before it is printed.
     */
    public final okhttp3.Interceptor createLoggingInterceptor(){
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if(DebugConfig.isDebug()){
                    try {
                        //修改URLDecoder带来的 bug
                        String decoded = message.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                        // The previous line turns every '%' not followed by two hex digits into
                        // "%25", so URLDecoder does not reject a bare percent sign. This line
                        // turns '+' into "%2B", so plus signs survive instead of decoding to
                        // spaces. Example: "a+b%zz" becomes "a%2Bb%25zz" and decodes back to
                        // "a+b%zz".
                        decoded = decoded.replaceAll("\\+", "%2B");
                        decoded = URLDecoder.decode(decoded, "utf-8");
                        Logger2.log("OKHttp-----", decoded);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        Logger2.log("OKHttp-----", message);
                    }
                }
            }
        });
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logInterceptor;
    }


    public OkHttpClient getClient() {
        return client;
    }

    /**
     * This runs after the logging interceptor in the chain, so the logged request does not show
     * the Cookie header added here.
     */
    public final okhttp3.Interceptor createCookieInjector(){
        return new  okhttp3.Interceptor(){
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("Cookie", UserSession.getPrefs().getCookie());
                return chain.proceed(builder.build());
            }
        };
    }


    /**
     * 计算 Server 请求每次请求的时间
     */
    public final okhttp3.Interceptor createTimingInterceptor() {
        // As a network interceptor it times every exchange that reaches the network, including
        // redirects and retries, using the send and receive timestamps OkHttp records on the
        // response.
        return new okhttp3.Interceptor(){

            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                List<String> paths = request.url().pathSegments();
                if(paths != null){
                    // Buckets: (0, 1000] ms is fast, (1000, 2000] is medium and above 2000 is
                    // slow. For example, 1500 ms is tracked as medium with timeValue "1500", while
                    // a difference of 0 or less sends no event.
                    long spendTime = response.receivedResponseAtMillis() - response.sentRequestAtMillis();
                    if(0 < spendTime && spendTime <= 1000L){
                        EventTracker.track("apiTimeCoast", new String[]{"timeRange", "fast", "timeValue", String.valueOf(spendTime)});
                    }else if(1000L < spendTime && spendTime <= 2000L){
                        EventTracker.track("apiTimeCoast", new String[]{"timeRange", "medium", "timeValue", String.valueOf(spendTime)});
                    }else if(2000L < spendTime){
                        EventTracker.track("apiTimeCoast", new String[]{"timeRange", "slow", "timeValue", String.valueOf(spendTime)});
                    }
                }
                return response;
            }
        };
    }

    public void init() {
        // A run or test points every client at another server (the backend stand-in) with this property.
        String serverBaseUrl = System.getProperty("ahead.api.baseUrl", ApiClient.serverBaseUrl);
        // One property overrides both local base URLs, so when it is set every Retrofit instance
        // targets the same host. The static URL fields are left unchanged.
        String actiBaseUrl = System.getProperty("ahead.api.baseUrl", ApiClient.actiBaseUrl);
        // Application interceptors run in the order they are added. Connection attempts time out
        // after 10 s and socket reads after 20 s.
        client = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(createLoggingInterceptor())
                .addInterceptor(createCookieInjector())
                .addInterceptor(createCookieSaver())
                .addNetworkInterceptor(createTimingInterceptor())
                .build();

        //access server
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(client);
        builder.baseUrl(serverBaseUrl);
        builder.addConverterFactory(ServerConverters.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // getActiApi uses this instance, which targets serverBaseUrl and tries ServerConverters
        // before Gson. Retrofit uses the first converter factory that accepts a type.
        actiRetrofit = builder.build();

        //access acti
        Retrofit.Builder builderActi = new Retrofit.Builder();
        builderActi.client(client);
        builderActi.baseUrl(actiBaseUrl);
        builderActi.addConverterFactory(ScalarsConverterFactory.create());
        builderActi.addConverterFactory(GsonConverterFactory.create());
        builderActi.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builderActi.build();


        //access server
        Retrofit.Builder builderS = new Retrofit.Builder();
        builderS.client(client);
        builderS.baseUrl(serverBaseUrl);
        builderS.addConverterFactory(ActiConverters.create());
        builderS.addConverterFactory(GsonConverterFactory.create());
        builderS.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // getServerApi uses this instance, also on serverBaseUrl, with ActiConverters tried before
        // Gson.
        serverRetrofit = builderS.build();
    }

    /**
     * Keeps the name=value part of each Set-Cookie header and joins them with ';'. It stores the
     * result only when it contains SHAREJSESSIONID and differs from the cookie already stored.
     */
    public final okhttp3.Interceptor createCookieSaver(){
        return new okhttp3.Interceptor(){
            @Override
            public Response intercept(final Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                // Get Cookie
                if(!response.headers("Set-Cookie").isEmpty()){
                    StringBuffer cookieBuffer = new StringBuffer();
                    HashSet<String> cookies = new HashSet<>();
                    for(String header :response.headers("Set-Cookie")){
                        String[] splitS = header.split(";");
                        cookieBuffer.append(splitS[0]);
                        cookieBuffer.append(";");

                    }
                    // Drops the trailing ';'. Example: "SHAREJSESSIONID=abc; Path=/" and "uid=7;
                    // HttpOnly" give "SHAREJSESSIONID=abc;uid=7". The isEmpty check above
                    // guarantees at least one header, so the buffer is never empty here.
                    String cookie = cookieBuffer.toString().substring(0, cookieBuffer.toString().length() - 1);
                    if (cookie.contains("SHAREJSESSIONID")){
                        cookies.add(cookieBuffer.toString().substring(0, cookieBuffer.toString().length() - 1));
                        if (!cookie.equals(UserSession.getPrefs().getCookie())) {
                            UserSession.getPrefs().setCookie(cookie);
                            AppPreferences.setCookies(cookies);
                        }
                    }

                }
                return response;
            }
        };
    }

}
