/*
 * Sends login requests through a lazily created singleton that wraps one Retrofit-generated
 * IAuthApi. The private constructor builds an OkHttp client with 30-second connect, read and write
 * timeouts and a logging interceptor, then points Retrofit at Configs.BASE_URL with a Gson
 * converter. Callers get the shared instance from getInstance and call loginUser, which queues the
 * request and returns at once. The caller's callback later receives the AuthResponse or the
 * failure.
 */
package com.rallara.vend.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.rallara.vend.retrofit.constants.Configs;
import com.rallara.vend.retrofit.interfaces.IAuthApi;
import com.rallara.vend.retrofit.models.auth.AuthRequest;
import com.rallara.vend.retrofit.models.auth.AuthResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AuthApiManager {

    /**
     * Filled on the first getInstance call and reused afterward, so every login shares one OkHttp
     * client.
     */
    private static AuthApiManager instance = null;

    private IAuthApi iAuthApi;

    private static final int WRITE_TIMEOUT = 30;
    private static final int CONNECT_TIMEOUT = 30;
    private static final int READ_TIMEOUT = 30;

    private AuthApiManager() {
        // Init retrofit
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // The interceptor is created before the client and its level is set after build; this
        // still works because the client holds a reference to that same interceptor.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        // Request bodies carry credentials, so only request/response lines are logged
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Configs.BASE_URL)
                // Callbacks run on the main thread, where they show toasts and dialogs.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        this.iAuthApi = retrofit.create(IAuthApi.class);
    }

    public static AuthApiManager getInstance() {
        if (instance == null) {
            instance = new AuthApiManager();
        }

        return instance;
    }


    /**
     * Returns immediately; enqueue runs the call off the caller's thread, and the main-thread
     * executor set in the constructor delivers onResponse or onFailure.
     */
    public void loginUser(AuthRequest authRequest, Callback<AuthResponse> callback) {
        Call<AuthResponse> authResponseCall = this.iAuthApi.loginUser(authRequest);

        authResponseCall.enqueue(callback);
    }

}
