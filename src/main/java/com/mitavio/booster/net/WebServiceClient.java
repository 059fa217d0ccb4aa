/*
 * Retrofit interface whose single method fetches a SessionConfiguration with a GET request.
 */
package com.mitavio.booster.net;

import retrofit.http.GET;

public interface WebServiceClient {
    @GET("/tb/tb_getconfig")
    SessionConfiguration getSessionConfiguration();
}
