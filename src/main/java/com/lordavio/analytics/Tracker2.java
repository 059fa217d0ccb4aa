/*
 * Sends event hits to the Google Analytics collect endpoint over HTTPS through a Retrofit GET
 * interface. A lazily created singleton owns the Retrofit service and a random generator.
 * sendEvent fills in the query parameters and enqueues the call asynchronously, ignoring both the
 * response and any failure.
 */
package com.lordavio.analytics;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;

public class Tracker2 {
	private interface GaService {

		/**
		 * Each parameter becomes a query-string value; z carries a random number so that repeated
		 * identical hits still produce distinct URLs.
		 */
		@GET("/collect")
		Call<String> sendHit
				(
						@retrofit2.http.Query("v") String version,
						@retrofit2.http.Query("tid") String trackingId,
						@retrofit2.http.Query("cid") String clientId,
						@retrofit2.http.Query("t") String type,
						@retrofit2.http.Query("ec") String category,
						@retrofit2.http.Query("ea") String action,
						@retrofit2.http.Query("el") String label,
						@retrofit2.http.Query("z") long cacheBuster
				);
	}

	private static Tracker2 instance = null;

	private final GaService service;
	private final Random random;

	/**
	 * Synchronized, so concurrent first calls create only one instance.
	 */
	public static synchronized Tracker2 getInstance() {
		if (instance == null) {
			instance = new Tracker2();
		}
		return instance;
	}

	private Tracker2() {
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl("https://ssl.google-analytics.com")
				.addConverterFactory(ScalarsConverterFactory.create())
				.build();

		service = retrofit.create(GaService.class);
		// Seeded with the current time and used only for the z value.
		random = new Random(System.currentTimeMillis());
	}

	public void sendEvent(String clientId, String category, String action, String label) {
		if (service != null) {
			// Version "1" and hit type "event" are fixed; enqueue runs the request off the calling
			// thread, and the empty callbacks discard the result.
			service.sendHit("1", "UA-XXXXXXXX-X",
					clientId, "event", category, action, label, random.nextLong())
					.enqueue(new Callback<String>() {
						@Override
						public void onResponse(Call<String> call, Response<String> response) {
						}

						@Override
						public void onFailure(Call<String> call, Throwable t) {
						}
					});
		}
	}
}
