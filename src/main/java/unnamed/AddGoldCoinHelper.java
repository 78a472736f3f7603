package unnamed;

import com.garlalix.base.network.addgoldcoin.bean.AddGoldCoinRequest;
import com.garlalix.base.network.addgoldcoin.bean.AddGoldCoinResponse;

/**
 * Credits coins on the server and reports the new totals on the main thread.
 */
public class AddGoldCoinHelper {

    public interface AddGoldCoinCallback {
        void onSuccess(AddGoldCoinResponse response);

        void onError();
    }

    /**
     * The callback must not be null, because onNext and onError call it without a check.
     */
    public final AddGoldCoinCallback callback;

    public AddGoldCoinHelper(AddGoldCoinCallback callback) {
        this.callback = callback;
    }

    public static AddGoldCoinHelper with(AddGoldCoinCallback callback) {
        return new AddGoldCoinHelper(callback);
    }

    /**
     * Every call sends a new request, so two calls send two requests; nothing deduplicates them.
     */
    public void request(AddGoldCoinRequest request) {
        ApiClient.getInstance().addGoldCoin(request)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<AddGoldCoinResponse>() {
                    // The Disposable is dropped, so the callback still fires after the caller's
                    // screen is gone. Callers that may be gone must check for themselves.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AddGoldCoinResponse response) {
                        // An empty 2xx body arrives as null, so onSuccess may receive null.
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The cause is discarded, so onError carries no details.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
