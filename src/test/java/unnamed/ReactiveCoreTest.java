package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Recorder.awaitMain;

import android.os.Looper;

import com.garlalix.home.request.HomeRequest;
import com.garlalix.home.response.HomeResponse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

/**
 * ApiCall's scheduling, error routing, Retrofit calls and disposal, checked against a
 * MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactiveCoreTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /** Emits the given values, or fails with the given error, recording its own thread. */
    static final class Emitter<T> extends ApiCall<T> {
        final T value;
        final Throwable failure;
        volatile Thread thread;

        Emitter(T value, Throwable failure) {
            this.value = value;
            this.failure = failure;
        }

        @Override
        protected void subscribeActual(ResponseObserver<? super T> observer) {
            thread = Thread.currentThread();
            // onSubscribe comes before any other signal; Recorder keeps the disposable it gets
            // here.
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            if (failure != null) {
                observer.onError(failure);
            } else {
                observer.onNext(value);
                observer.onComplete();
            }
        }
    }

    @Test
    public void sourceRunsOnIoAndResultsArriveOnTheMainThread() {
        // With both null, the source emits a single null value and then completes.
        Emitter<String> source = new Emitter<>(null, null);
        Recorder<String> recorder = new Recorder<>();
        source.subscribeOn(IoScheduler.io()).observeOn(AndroidSchedulers.getMainScheduler()).subscribe(recorder);
        assertTrue(awaitMain(recorder::done));
        assertNotSame(Looper.getMainLooper().getThread(), source.thread);
        // An empty body arrives as null.
        assertEquals(1, recorder.values.size());
        assertNull(recorder.values.get(0));
        assertSame(Looper.getMainLooper().getThread(), recorder.threads.get(0));
        assertTrue(recorder.completed);
    }

    @Test
    public void errorsAndThrowingObserversEndInOnError() {
        Recorder<String> failed = new Recorder<>();
        IllegalStateException boom = new IllegalStateException("boom");
        new Emitter<String>(null, boom).subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler()).subscribe(failed);
        assertTrue(awaitMain(failed::done));
        assertSame(boom, failed.error);

        // An exception thrown by onNext must reach the same observer's onError, and onComplete
        // must not follow.
        Recorder<String> throwing = new Recorder<String>() {
            @Override
            public void onNext(String value) {
                throw new NullPointerException("no data");
            }
        };
        new Emitter<>("x", null).subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler()).subscribe(throwing);
        assertTrue(awaitMain(throwing::done));
        assertTrue(throwing.error instanceof NullPointerException);
        assertFalse(throwing.completed);
    }

    @Test
    public void retrofitCallsGiveTheBodyOrAnHttpError() throws Exception {
        // The first call gets a body with 1500 gold coins; the second gets an HTTP 500.
        server.enqueue(new MockResponse().setBody("{\"statusCode\":200,\"data\":{\"goldCoins\":1500}}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        // The base URL is the server's root, so the recorded path is the call's own path.
        ApiClient client = new ApiClient(server.url("/").toString());

        Recorder<HomeResponse> ok = new Recorder<>();
        client.home(new HomeRequest()).subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler()).subscribe(ok);
        assertTrue(awaitMain(ok::done));
        assertEquals(1500, ok.values.get(0).getData().getGoldCoins());
        RecordedRequest request = server.takeRequest();
        assertEquals("/adr/home", request.getPath());
        HomeRequest sent = GsonUtils.fromJson(request.getBody().readUtf8(), HomeRequest.class);
        // The sign is recomputed over the sent JSON without its sign field and must match the one
        // sent.
        assertEquals(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(sent)), sent.getSign());
        // The clientInfo header carries JSON that includes the userId key.
        assertTrue(request.getHeader("clientInfo").contains("\"userId\""));

        Recorder<HomeResponse> failed = new Recorder<>();
        client.home(new HomeRequest()).subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler()).subscribe(failed);
        assertTrue(awaitMain(failed::done));
        // A non-2xx answer arrives as an HttpException carrying the status code, not as a body.
        assertEquals(500, ((HttpException) failed.error).code());
    }

    @Test
    public void disposeCancelsTheCallAndStopsDelivery() throws Exception {
        // The server takes the request and never answers, so only a cancel ends the call.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        ApiClient client = new ApiClient(server.url("/").toString());
        Recorder<HomeResponse> recorder = new Recorder<>();
        client.home(new HomeRequest()).subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler()).subscribe(recorder);
        // The request is on the wire, waiting for an answer that never comes.
        server.takeRequest(5, TimeUnit.SECONDS);
        recorder.disposable.dispose();
        // A cancelled call ends at once instead of after the 15 s read timeout.
        long start = System.nanoTime();
        // The request count also fails the test when no request ever arrived, since takeRequest
        // above only waits up to 5 s.
        while (server.getRequestCount() < 1 || Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getName().startsWith("garlalix-io") && t.isAlive())) {
            assertTrue("call still running", System.nanoTime() - start < 5_000_000_000L);
            Thread.sleep(10);
        }
        // Anything a late delivery posted to the main thread runs now, before the checks.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recorder.values.isEmpty());
        // After dispose, neither onError nor onComplete may arrive.
        assertFalse(recorder.done());
    }
}
