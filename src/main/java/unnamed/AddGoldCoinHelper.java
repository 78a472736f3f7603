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

    /** The same callback under the name the blind-box screen uses. */
    public interface Callback extends AddGoldCoinCallback {
    }

    public final AddGoldCoinCallback callback;

    public AddGoldCoinHelper(AddGoldCoinCallback callback) {
        this.callback = callback;
    }

    public static AddGoldCoinHelper with(AddGoldCoinCallback callback) {
        return new AddGoldCoinHelper(callback);
    }

    public static AddGoldCoinHelper create(Callback callback) {
        return new AddGoldCoinHelper(callback);
    }

    /** Coins of a typed reward (the request's type says which). */
    public void requestWithType(AddGoldCoinRequest request) {
        request(request);
    }

    /** Coins of a bubble, box or rule reward. */
    public void requestAddCoin(AddGoldCoinRequest request) {
        request(request);
    }

    public void request(AddGoldCoinRequest request) {
        ApiClient.getInstance().addGoldCoin(request)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<AddGoldCoinResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AddGoldCoinResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
