package unnamed;

import com.garlalix.base.network.addgoldcoin.bean.AddGoldCoinRequest;
import com.garlalix.base.network.addgoldcoin.bean.AddGoldCoinResponse;
import com.garlalix.base.network.request.AddPersonalAdTimesRequest;
import com.garlalix.base.network.request.LoginRequest;
import com.garlalix.base.network.request.MarketDrinkWaterRequest;
import com.garlalix.base.network.request.MarketDrinkWaterSignRequest;
import com.garlalix.base.network.request.MarketGetStepRequest;
import com.garlalix.base.network.request.MarketHomeRequest;
import com.garlalix.base.network.request.MarketLookTreasureStepsRequest;
import com.garlalix.base.network.request.MarketSpeedUpRequest;
import com.garlalix.base.network.request.MarketWatchAdTimeRequest;
import com.garlalix.base.network.request.PersonalDetailRequest;
import com.garlalix.base.network.request.RandRedbagExchangeRequest;
import com.garlalix.base.network.request.RandRedbagRewardRequest;
import com.garlalix.base.network.request.WXExchangeRequest;
import com.garlalix.base.network.response.AddPersonalBoxAdTimesResponse;
import com.garlalix.base.network.response.AddPersonalCashAdTimesResponse;
import com.garlalix.base.network.response.LoginResponse;
import com.garlalix.base.network.response.MarketDrinkWaterResponse;
import com.garlalix.base.network.response.MarketDrinkWaterSignResponse;
import com.garlalix.base.network.response.MarketGetStepResponse;
import com.garlalix.base.network.response.MarketHomeResponse;
import com.garlalix.base.network.response.MarketLookTreasureStepsResponse;
import com.garlalix.base.network.response.MarketSpeedUpResponse;
import com.garlalix.base.network.response.MarketWatchAdTimeResponse;
import com.garlalix.base.network.response.PersonalMarketResponse;
import com.garlalix.base.network.response.PersonalResponse;
import com.garlalix.base.network.response.RandRedbagGetCashReponse;
import com.garlalix.base.network.response.RandRedbagRewardReponse;
import com.garlalix.base.network.response.TaskRewardListResponse;
import com.garlalix.home.request.BubbleClickRequest;
import com.garlalix.home.request.HomeAddFruitRequest;
import com.garlalix.home.request.HomeGetFruitRequest;
import com.garlalix.home.request.HomeRequest;
import com.garlalix.home.request.HomeTongLanAdRequest;
import com.garlalix.home.request.SignMoreRequest;
import com.garlalix.home.response.BubbleClickResponse;
import com.garlalix.home.response.HomeAddFruitResponse;
import com.garlalix.home.response.HomeDialogInfoResponse;
import com.garlalix.home.response.HomeGetFruitResponse;
import com.garlalix.home.response.HomeResponse;
import com.garlalix.home.response.HomeTongLanAdResponse;
import com.garlalix.home.response.SignResponse;

import okhttp3.ResponseBody;

/**
 * Client of the app server. Every request is signed before it is sent: the sign is computed over
 * the request's JSON without its sign field. Calls without a request of their own send a signed
 * {@link MarketHomeRequest} (a timestamp and its sign).
 */
public class ApiClient extends BaseRetrofitClient {

    public final ApiService api;

    public ApiClient(String baseUrl) {
        super(baseUrl, "app apiservice");
        api = retrofit.create(ApiService.class);
    }

    public static ApiClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Created on first use; class initialization makes that thread-safe.
     */
    public static class InstanceHolder {
        public static final ApiClient INSTANCE = new ApiClient("http://api.service.example/");
    }

    private static MarketHomeRequest signed(MarketHomeRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return req;
    }

    public ApiCall<HomeResponse> home(HomeRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.home(req);
    }

    public ApiCall<HomeDialogInfoResponse> homeDialogInfo(HomeRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.homeDialogInfo(req);
    }

    public ApiCall<BubbleClickResponse> bubbleClick(BubbleClickRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.bubbleClick(req);
    }

    public ApiCall<HomeAddFruitResponse> addFruit(HomeAddFruitRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.addFruit(req);
    }

    public ApiCall<HomeGetFruitResponse> getFruit(HomeGetFruitRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.getFruit(req);
    }

    public ApiCall<HomeTongLanAdResponse> tongLanAd(HomeTongLanAdRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.tongLanAd(req);
    }

    public ApiCall<SignResponse> sign(SignMoreRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.sign(req);
    }

    public ApiCall<AddGoldCoinResponse> addGoldCoin(AddGoldCoinRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.addGoldCoin(req);
    }

    public ApiCall<MarketHomeResponse> marketHome() {
        return api.marketHome(signed(new MarketHomeRequest()));
    }

    public ApiCall<ResponseBody> getRawBody() {
        return api.startWalk(signed(new MarketHomeRequest()));
    }

    public ApiCall<MarketDrinkWaterResponse> marketDrinkWater(MarketDrinkWaterRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.marketDrinkWater(req);
    }

    public ApiCall<MarketDrinkWaterSignResponse> marketDrinkWaterSign(MarketDrinkWaterSignRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.marketDrinkWaterSign(req);
    }

    public ApiCall<MarketGetStepResponse> marketGetStep(MarketGetStepRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.marketGetStep(req);
    }

    public ApiCall<MarketSpeedUpResponse> marketSpeedUp(MarketSpeedUpRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.marketSpeedUp(req);
    }

    public ApiCall<MarketWatchAdTimeResponse> marketWatchAdTime(MarketWatchAdTimeRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.marketWatchAdTime(req);
    }

    public ApiCall<MarketLookTreasureStepsResponse> marketLookTreasureSteps(MarketLookTreasureStepsRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.marketLookTreasureSteps(req);
    }

    public ApiCall<PersonalResponse> personal(PersonalDetailRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.personal(req);
    }

    public ApiCall<PersonalMarketResponse> personalMarket(PersonalDetailRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.personalMarket(req);
    }

    public ApiCall<AddPersonalBoxAdTimesResponse> addPersonalBoxAdTimes(AddPersonalAdTimesRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.addPersonalBoxAdTimes(req);
    }

    public ApiCall<AddPersonalCashAdTimesResponse> addPersonalCashAdTimes(AddPersonalAdTimesRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.addPersonalCashAdTimes(req);
    }

    public ApiCall<TaskRewardListResponse> taskRewardList() {
        return api.taskRewardList(signed(new MarketHomeRequest()));
    }

    public ApiCall<LoginResponse> login(LoginRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.login(req);
    }

    public ApiCall<AddGoldCoinResponse> wxExchange(WXExchangeRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.wxExchange(req);
    }

    public ApiCall<RandRedbagGetCashReponse> getRandRedbagCash(RandRedbagExchangeRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.getRandRedbagCash(req);
    }

    public ApiCall<RandRedbagRewardReponse> randRedbagReward(RandRedbagRewardRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.randRedbagReward(req);
    }

    public ApiCall<RandRedbagGetCashReponse> exchangeRandRedbag(RandRedbagExchangeRequest req) {
        req.setSign(RequestIdUtils.sign(GsonUtils.toJsonExcludingSign(req)));
        return api.exchangeRandRedbag(req);
    }
}
