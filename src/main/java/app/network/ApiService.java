/*
 * Declares the backend's endpoints for Retrofit to implement; each method returns a Call that the
 * caller enqueues or executes. Paths have no leading slash, so they resolve against the client's
 * base URL. Every endpoint except the how-to-play one is a POST with a body: some bodies are maps
 * of string fields and others are model classes. The address, bank and payment-number endpoints
 * also send userId and token as headers.
 */
package app.network;

import com.games.rngames.model.CheckMobileResponseModel;
import com.games.rngames.model.requestModel.AddAddressRequestModel;
import com.games.rngames.model.requestModel.AddBankRequestModel;
import com.games.rngames.model.requestModel.AddNumberRequestModel;
import com.games.rngames.model.requestModel.BidHistoryRequestModel;
import com.games.rngames.model.requestModel.CommonRequestModel;
import com.games.rngames.model.requestModel.DateAndSelectRequestModel;
import com.games.rngames.model.requestModel.GameEntry.GameEntryRequestModel;
import com.games.rngames.model.requestModel.SignupRequestModel;
import com.games.rngames.model.responseModel.DateAndSelect.DateAndTimeResponseModel;
import com.games.rngames.model.responseModel.DateAndSelect.SelectTypeResponseModel;
import com.games.rngames.model.responseModel.GameEntryResponseModel;
import com.games.rngames.model.responseModel.GeneralResponseModel;
import com.games.rngames.model.responseModel.HowToPlayResponse;
import com.games.rngames.model.responseModel.InitPaymentResponseModel;
import com.games.rngames.model.responseModel.bidRecy.BidHistoryResponseModel;
import com.games.rngames.model.responseModel.fundRequest.FundRequestResponseModel;
import com.games.rngames.model.responseModel.gameProvideHome.GameProviderHomeResponseModel;
import com.games.rngames.model.responseModel.notification.NotificationResponseModel;
import com.games.rngames.model.responseModel.transactionHistory.TransactionHistoryResponseModel;
import com.games.rngames.model.responseModel.userDetails.UserDetailsResponseModel;
import com.games.rngames.model.responseModel.winningHistory.WinningHistoryResponseModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** Every endpoint of the backend. Requests are JSON bodies; a page or game id goes in the path. */
public interface ApiService {

    /**
     * The mobile number goes in a free-form map whose keys the caller chooses.
     */
    @POST("api/checkMobile")
    Call<CheckMobileResponseModel> checkMobileRequest(@Body HashMap<String, String> query);

    @POST("api/signup")
    Call<GeneralResponseModel> getSignup(@Body SignupRequestModel model);

    /**
     * Login answers with the full user details model, the same type that getUserDetails returns.
     */
    @POST("api/login")
    Call<UserDetailsResponseModel> getLogin(@Body HashMap<String, String> body);

    @POST("api/forgotPassword")
    Call<GeneralResponseModel> forgotPassword(@Body HashMap<String, String> body);

    @POST("api/forgotUserName")
    Call<GeneralResponseModel> forgotUserName(@Body HashMap<String, String> body);

    @POST("api/userDetails")
    Call<UserDetailsResponseModel> getUserDetails(@Body CommonRequestModel model);

    @POST("api/gameProviders")
    Call<GameProviderHomeResponseModel> getGameProviders(@Body CommonRequestModel model);

    /**
     * The page string becomes a path segment, so page "2" gives api/notifications/2; Retrofit
     * URL-encodes it by default.
     */
    @POST("api/notifications/{page}")
    Call<NotificationResponseModel> getNotificationHistory(@Path("page") String page, @Body CommonRequestModel model);

    /**
     * Cutoff times and select types share one request model but have different response types.
     */
    @POST("api/cutoffTime")
    Call<DateAndTimeResponseModel> getCutofTime(@Body DateAndSelectRequestModel model);

    @POST("api/selectType")
    Call<SelectTypeResponseModel> getSelectOPRequest(@Body DateAndSelectRequestModel model);

    /**
     * gameId fills the path segment while the entry itself travels in the body.
     */
    @POST("api/gameEntry/{gameId}")
    Call<GameEntryResponseModel> getGameEntryRequest(@Path("gameId") String gameId, @Body GameEntryRequestModel model);

    @POST("api/bidHistory")
    Call<BidHistoryResponseModel> getBidHistory(@Body BidHistoryRequestModel model);

    /**
     * Paged like notifications: page "3" requests api/transactions/3.
     */
    @POST("api/transactions/{page}")
    Call<TransactionHistoryResponseModel> getTransactionHistory(@Path("page") String page, @Body CommonRequestModel model);

    @POST("api/fundRequests")
    Call<FundRequestResponseModel> getAllAmountRequest(@Body CommonRequestModel model);

    @POST("api/winningHistory")
    Call<WinningHistoryResponseModel> getWinningHistoryData(@Body CommonRequestModel model);

    /**
     * Starting a payment sends a string map and returns its own init response model.
     */
    @POST("api/initPayment")
    Call<InitPaymentResponseModel> initPayment(@Body HashMap<String, String> body);

    /**
     * Reporting a finished payment returns updated user details rather than a general response.
     */
    @POST("api/paymentDone")
    Call<UserDetailsResponseModel> sendPaymentDone(@Body CommonRequestModel model);

    @POST("api/withdraw")
    Call<GeneralResponseModel> getWithdrawlAmountRequest(@Body CommonRequestModel model);

    /**
     * This endpoint and the four after it take the user id and token as headers, not in the body.
     */
    @POST("api/address")
    Call<GeneralResponseModel> getAddAddressRequest(@Header("userId") String userId, @Header("token") String token, @Body AddAddressRequestModel model);

    @POST("api/bank")
    Call<GeneralResponseModel> getAddBankRequest(@Header("userId") String userId, @Header("token") String token, @Body AddBankRequestModel model);

    @POST("api/paytmNumber")
    Call<GeneralResponseModel> addPaytmNumber(@Header("userId") String userId, @Header("token") String token, @Body AddNumberRequestModel model);

    @POST("api/googlePayNumber")
    Call<GeneralResponseModel> addGooglePayNumber(@Header("userId") String userId, @Header("token") String token, @Body AddNumberRequestModel model);

    @POST("api/phonePeNumber")
    Call<GeneralResponseModel> addPhonePeNumber(@Header("userId") String userId, @Header("token") String token, @Body AddNumberRequestModel model);

    @POST("api/changePassword")
    Call<GeneralResponseModel> changePassword(@Body HashMap<String, String> body);

    @POST("api/feedback")
    Call<GeneralResponseModel> sendFeedback(@Body HashMap<String, String> body);

    /**
     * The only GET, with no body and no parameters.
     */
    @GET("api/howToPlay")
    Call<HowToPlayResponse> getHowToPlay();
}
