/*
 * Declares the login call, which Retrofit turns into a POST of an AuthRequest to the login path
 * and reads back as an AuthResponse.
 */
package com.rallara.vend.retrofit.interfaces;

import com.rallara.vend.retrofit.constants.Configs;
import com.rallara.vend.retrofit.models.auth.AuthRequest;
import com.rallara.vend.retrofit.models.auth.AuthResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IAuthApi {
    /**
     * The returned Call does nothing until it is executed or enqueued, and a Call can run only
     * once.
     */
    @Headers("Content-Type: application/json")
    @POST(Configs.AuthEndpoints.LOGIN_USER)
    Call<AuthResponse> loginUser(@Body AuthRequest authRequest);
}
