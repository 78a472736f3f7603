package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the HTTP clients: OkHttp with the device headers, Gson bodies, and calls returned as
 * {@link ApiCall} / {@link ReportCall}.
 * <p>
 * The system property {@value #SERVER_PROPERTY} (e.g. "http://127.0.0.1:8080/") points every request
 * of every client at that server, keeping its path; without it the hosts written in the code are used.
 */
public class BaseRetrofitClient {

    public static final String SERVER_PROPERTY = "garlalix.server";

    public final String serviceName;
    public final Retrofit retrofit;

    public BaseRetrofitClient(String baseUrl, final String serviceName) {
        this.serviceName = serviceName;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws java.io.IOException {
                        // Built per request, so the headers carry the user and network of now.
                        Request.Builder builder = chain.request().newBuilder()
                                .url(serverUrl(chain.request().url()));
                        for (Map.Entry<String, String> header : new RequestHeaderProvider(serviceName).getHeaders().entrySet()) {
                            builder.header(header.getKey(), header.getValue());
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .build();
    }

    /**
     * The URL with its scheme, host and port replaced by the configured server, if any.
     */
    public static HttpUrl serverUrl(HttpUrl url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
    }
}
