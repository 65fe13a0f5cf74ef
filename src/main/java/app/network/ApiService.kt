/*
 * Declares the app's server calls as a Retrofit interface: each method maps to one GET or POST, a
 * @Body object is sent as the request body, and the reply is turned into the declared return type.
 * Most replies come wrapped in HttpResult with a typed payload. Four calls return their own types
 * instead: updateUser, purchaseCoins, postToUrl and getWeChatToken. postToUrl and getWeChatToken
 * take a full address per call, so they can reach hosts other than the base URL.
 */
package app.network

import com.meldetra.aiboxing.http.entity.CoinPackage
import com.meldetra.aiboxing.http.entity.EmailAuthRequest
import com.meldetra.aiboxing.http.entity.FeedbackRequest
import com.meldetra.aiboxing.http.entity.GooglePurchaseRequest
import com.meldetra.aiboxing.http.entity.HttpResult
import com.meldetra.aiboxing.http.entity.HttpStage
import com.meldetra.aiboxing.http.entity.JwtValidResult
import com.meldetra.aiboxing.http.entity.LogOutRequest
import com.meldetra.aiboxing.http.entity.PurchaseCoinsRequest
import com.meldetra.aiboxing.http.entity.PurchaseCoinsResult
import com.meldetra.aiboxing.http.entity.PurchaseItemRequest
import com.meldetra.aiboxing.http.entity.RankStage
import com.meldetra.aiboxing.http.entity.Ranks
import com.meldetra.aiboxing.http.entity.RecordsRequest
import com.meldetra.aiboxing.http.entity.SmsAuthRequest
import com.meldetra.aiboxing.http.entity.StatusResult
import com.meldetra.aiboxing.http.entity.StepProcessRequest
import com.meldetra.aiboxing.http.entity.StsTokenResult
import com.meldetra.aiboxing.http.entity.UpdateUserRequest
import com.meldetra.aiboxing.http.entity.UpdateUserResult
import com.meldetra.aiboxing.http.entity.User
import com.meldetra.aiboxing.http.entity.UserRequest
import com.meldetra.aiboxing.http.entity.WeChatToken

import okhttp3.RequestBody
import okhttp3.ResponseBody


import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Relative paths resolve against the Retrofit base URL. Every call is a suspend function that
 * returns the typed result.
 */
interface ApiService {
    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = defaultValue()

        @JvmStatic
        fun defaultValue(): Int {
            return 0
        }
    }

    @POST("google-purchase-coins")
    suspend fun verifyGooglePurchase(@Body req: GooglePurchaseRequest): HttpResult<String>

    @GET("stages")
    suspend fun getStages(): HttpResult<List<HttpStage>>

    @POST("playRecords")
    suspend fun uploadPlayRecords(@Body req: RecordsRequest): HttpResult<List<Ranks>>

    /**
     * Retrofit puts the argument, URL-encoded, in place of {stageName}. A null value makes
     * Retrofit throw when the request is built, because path parameters may not be null.
     */
    @GET("stages/{stageName}")
    suspend fun getStage(@Path("stageName") stageName: String?): HttpResult<HttpStage>

    /**
     * A null stageName leaves the query parameter out, so the request goes to plain ranking.
     */
    @GET("ranking")
    suspend fun getRanking(@Query("stageName") stageName: String?): HttpResult<List<RankStage>>

    @GET("user")
    suspend fun getUser(): HttpResult<User>

    @POST("update-user")
    suspend fun updateUser(@Body req: UpdateUserRequest): UpdateUserResult

    @GET("coin-packages")
    suspend fun getCoinPackages(): HttpResult<List<CoinPackage>>

    @POST("purchase-coins")
    suspend fun purchaseCoins(@Body req: PurchaseCoinsRequest): PurchaseCoinsResult

    @POST("purchase-item")
    suspend fun purchaseItem(@Body req: PurchaseItemRequest): HttpResult<StatusResult>

    @GET("sts-token")
    suspend fun getStsToken(): HttpResult<StsTokenResult>

    @POST("feedback")
    suspend fun submitFeedback(@Body req: FeedbackRequest): HttpResult<StatusResult>

    @POST
    suspend fun postToUrl(@Url url: String?, @Body body: RequestBody): ResponseBody

    @GET
    suspend fun getWeChatToken(@Url url: String?): WeChatToken

    @POST("email-auth")
    suspend fun authenticateEmail(@Body req: EmailAuthRequest): HttpResult<StatusResult>

    @POST("sms-auth")
    suspend fun authenticateSms(@Body req: SmsAuthRequest): HttpResult<StatusResult>

    @GET("validate-jwt-token")
    suspend fun validateJwtToken(): HttpResult<JwtValidResult>

    @POST("step-process")
    suspend fun submitStepProcess(@Body req: StepProcessRequest): HttpResult<List<List<String>>>

    @POST("users")
    suspend fun createUser(@Body userRequest: UserRequest): HttpResult<User>

    @POST("log-out")
    suspend fun logOut(@Body logOutRequest: LogOutRequest): HttpResult<Any>

}
