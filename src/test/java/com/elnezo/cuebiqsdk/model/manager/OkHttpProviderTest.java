package com.elnezo.cuebiqsdk.model.manager;

import static org.junit.Assert.assertEquals;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.GzipSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OkHttpProviderTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void clientAddsTheAuthHeaderAndGzipsTheBody() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        OkHttpProvider.initOkHttpClient("app-42");

        Request request = new Request.Builder()
                .url(server.url("/events"))
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"event\":\"open\"}"))
                .build();
        OkHttpProvider.get().newCall(request).execute().close();

        RecordedRequest recorded = server.takeRequest();
        assertEquals("app-42", recorded.getHeader("Authorization"));
        assertEquals("gzip", recorded.getHeader("Content-Encoding"));
        Buffer unzipped = new Buffer();
        GzipSource gzip = new GzipSource(recorded.getBody());
        while (gzip.read(unzipped, 8192) != -1) {
        }
        assertEquals("{\"event\":\"open\"}", unzipped.readUtf8());
    }
}
