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
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app server's endpoints; every request body is signed by {@link ApiClient}.
 */
public interface ApiService {

    @POST("adr/home")
    ApiCall<HomeResponse> home(@Body HomeRequest req);

    @POST("adr/homeDialogInfo")
    ApiCall<HomeDialogInfoResponse> homeDialogInfo(@Body HomeRequest req);

    @POST("adr/bubbleClick")
    ApiCall<BubbleClickResponse> bubbleClick(@Body BubbleClickRequest req);

    @POST("adr/addFruit")
    ApiCall<HomeAddFruitResponse> addFruit(@Body HomeAddFruitRequest req);

    @POST("adr/getFruit")
    ApiCall<HomeGetFruitResponse> getFruit(@Body HomeGetFruitRequest req);

    @POST("adr/tongLanAd")
    ApiCall<HomeTongLanAdResponse> tongLanAd(@Body HomeTongLanAdRequest req);

    @POST("adr/sign")
    ApiCall<SignResponse> sign(@Body SignMoreRequest req);

    @POST("adr/addGoldCoin")
    ApiCall<AddGoldCoinResponse> addGoldCoin(@Body AddGoldCoinRequest req);

    @POST("adr/marketHome")
    ApiCall<MarketHomeResponse> marketHome(@Body MarketHomeRequest req);

    @POST("adr/startWalk")
    ApiCall<ResponseBody> startWalk(@Body MarketHomeRequest req);

    @POST("adr/marketDrinkWater")
    ApiCall<MarketDrinkWaterResponse> marketDrinkWater(@Body MarketDrinkWaterRequest req);

    @POST("adr/marketDrinkWaterSign")
    ApiCall<MarketDrinkWaterSignResponse> marketDrinkWaterSign(@Body MarketDrinkWaterSignRequest req);

    @POST("adr/marketGetStep")
    ApiCall<MarketGetStepResponse> marketGetStep(@Body MarketGetStepRequest req);

    @POST("adr/marketSpeedUp")
    ApiCall<MarketSpeedUpResponse> marketSpeedUp(@Body MarketSpeedUpRequest req);

    @POST("adr/marketWatchAdTime")
    ApiCall<MarketWatchAdTimeResponse> marketWatchAdTime(@Body MarketWatchAdTimeRequest req);

    @POST("adr/marketLookTreasureSteps")
    ApiCall<MarketLookTreasureStepsResponse> marketLookTreasureSteps(@Body MarketLookTreasureStepsRequest req);

    @POST("adr/personal")
    ApiCall<PersonalResponse> personal(@Body PersonalDetailRequest req);

    @POST("adr/personalMarket")
    ApiCall<PersonalMarketResponse> personalMarket(@Body PersonalDetailRequest req);

    @POST("adr/addPersonalBoxAdTimes")
    ApiCall<AddPersonalBoxAdTimesResponse> addPersonalBoxAdTimes(@Body AddPersonalAdTimesRequest req);

    @POST("adr/addPersonalCashAdTimes")
    ApiCall<AddPersonalCashAdTimesResponse> addPersonalCashAdTimes(@Body AddPersonalAdTimesRequest req);

    @POST("adr/taskRewardList")
    ApiCall<TaskRewardListResponse> taskRewardList(@Body MarketHomeRequest req);

    @POST("adr/login")
    ApiCall<LoginResponse> login(@Body LoginRequest req);

    /** Cash-out to WeChat; the answer carries the balance left. */
    @POST("adr/wxExchange")
    ApiCall<AddGoldCoinResponse> wxExchange(@Body WXExchangeRequest req);

    @POST("adr/getRandRedbagCash")
    ApiCall<RandRedbagGetCashReponse> getRandRedbagCash(@Body RandRedbagExchangeRequest req);

    /** The treasure box's red bag, credited after its video. */
    @POST("adr/randRedbagReward")
    ApiCall<RandRedbagRewardReponse> randRedbagReward(@Body RandRedbagRewardRequest req);

    @POST("adr/exchangeRandRedbag")
    ApiCall<RandRedbagGetCashReponse> exchangeRandRedbag(@Body RandRedbagExchangeRequest req);
}
