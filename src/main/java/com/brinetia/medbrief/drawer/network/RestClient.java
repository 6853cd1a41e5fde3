package com.brinetia.medbrief.drawer.network;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit implementation of the given service interface on ApiBuilder.getBaseUrl().
 * Every request carries Basic authentication, and bodies are converted with Gson.
 *
 * @param <T> the Retrofit service interface, e.g. ApiService
 */
public class RestClient<T> {

    private final T apiService;

    public RestClient(Class<T> service) {
        final String credentials = Credentials.basic(ApiBuilder.getAuthUsername(), ApiBuilder.getAuthPassword());

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request().newBuilder()
                                .header("Authorization", credentials)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiBuilder.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(service);
    }

    public T getApiService() {
        return apiService;
    }
}
