// From the first commit's src/main/java/app/network/ApiService.java: the blocks whose inlined library internals were replaced by
// public calls, with a line of context each ("// ..." between blocks). Reference only, not compiled.

package app.network;

import com.meldetra.aiboxing.http.entity.CoinPackage;
import com.meldetra.aiboxing.http.entity.EmailAuthRequest;
import com.meldetra.aiboxing.http.entity.FeedbackRequest;
import com.meldetra.aiboxing.http.entity.GooglePurchaseRequest;
import com.meldetra.aiboxing.http.entity.HttpResult;
import com.meldetra.aiboxing.http.entity.HttpStage;
import com.meldetra.aiboxing.http.entity.JwtValidResult;
import com.meldetra.aiboxing.http.entity.LogOutRequest;
import com.meldetra.aiboxing.http.entity.PurchaseCoinsRequest;
import com.meldetra.aiboxing.http.entity.PurchaseCoinsResult;
import com.meldetra.aiboxing.http.entity.PurchaseItemRequest;
import com.meldetra.aiboxing.http.entity.RankStage;
import com.meldetra.aiboxing.http.entity.Ranks;
import com.meldetra.aiboxing.http.entity.RecordsRequest;
import com.meldetra.aiboxing.http.entity.SmsAuthRequest;
import com.meldetra.aiboxing.http.entity.StatusResult;
import com.meldetra.aiboxing.http.entity.StepProcessRequest;
import com.meldetra.aiboxing.http.entity.StsTokenResult;
import com.meldetra.aiboxing.http.entity.UpdateUserRequest;
import com.meldetra.aiboxing.http.entity.UpdateUserResult;
import com.meldetra.aiboxing.http.entity.User;
import com.meldetra.aiboxing.http.entity.UserRequest;
import com.meldetra.aiboxing.http.entity.WeChatToken;

import h.k0;
import h.m0;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

// ...
 */
public interface ApiService {
    /**
// ...
     */
    int DEFAULT_VALUE = defaultValue();

    static int defaultValue() {
        return 0;
    }
// ...
    @POST("google-purchase-coins")
    Object verifyGooglePurchase(
            @Body GooglePurchaseRequest req,
            f.q.d_2<? super HttpResult<String>> cont);

    @GET("stages")
    Object getStages(f.q.d_2<? super HttpResult<List<HttpStage>>> cont);

    @POST("playRecords")
    Object uploadPlayRecords(
            @Body RecordsRequest req,
            f.q.d_2<? super HttpResult<List<Ranks>>> cont);

    @GET("stages/{stageName}")
    Object getStage(@Path("stageName") String stage, f.q.d_2<? super HttpResult<HttpStage>> cont);

// ...
    @GET("ranking")
    Object getRanking(@Query("stageName") String stage, f.q.d_2<? super HttpResult<List<RankStage>>> cont);

    @GET("user")
    Object getUser(f.q.d_2<? super HttpResult<User>> cont);

// ...
    @POST("update-user")
    Object updateUser(@Body UpdateUserRequest req, f.q.d_2<? super UpdateUserResult> cont);

    @GET("coin-packages")
    Object getCoinPackages(f.q.d_2<? super HttpResult<List<CoinPackage>>> cont);

    @POST("purchase-coins")
    Object purchaseCoins(@Body PurchaseCoinsRequest req, f.q.d_2<? super PurchaseCoinsResult> cont);

    @POST("purchase-item")
    Object purchaseItem(@Body PurchaseItemRequest req, f.q.d_2<? super HttpResult<StatusResult>> cont);

    @GET("sts-token")
    Object getStsToken(f.q.d_2<? super HttpResult<StsTokenResult>> cont);

    @POST("feedback")
    Object submitFeedback(@Body FeedbackRequest req, f.q.d_2<? super HttpResult<StatusResult>> cont);

    @POST
    Object postToUrl(@Url String url, @Body k0 body, f.q.d_2<? super m0> cont);

// ...
    @GET
    Object getWeChatToken(@Url String url, f.q.d_2<? super WeChatToken> cont);

    @POST("email-auth")
    Object authenticateEmail(@Body EmailAuthRequest req, f.q.d_2<? super HttpResult<StatusResult>> cont);

    @POST("sms-auth")
    Object authenticateSms(@Body SmsAuthRequest req, f.q.d_2<? super HttpResult<StatusResult>> cont);

    @GET("validate-jwt-token")
    Object validateJwtToken(f.q.d_2<? super HttpResult<JwtValidResult>> cont);

// ...
    @POST("step-process")
    Object submitStepProcess(@Body StepProcessRequest req, f.q.d_2<? super HttpResult<List<List<String>>>> cont);

    @POST("users")
    Object createUser(@Body UserRequest userRequest, f.q.d_2<? super HttpResult<User>> cont);

    @POST("log-out")
    Object logOut(@Body LogOutRequest logOutRequest, f.q.d_2<? super HttpResult<Object>> cont);

