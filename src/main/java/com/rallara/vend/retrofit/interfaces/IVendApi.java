/*
 * Declares every vend, report, password and commission call as a Retrofit POST to one shared
 * relative path, each with its own request and response model. The path and header are the same
 * for every method, so only the body tells the calls apart; each request model shown here carries
 * u, key and action strings. Each method returns an unstarted Call that the caller must execute or
 * enqueue. A Call runs once, so repeating a request needs clone() or a new call.
 */
package com.rallara.vend.retrofit.interfaces;

import com.rallara.vend.retrofit.constants.Configs;
import com.rallara.vend.retrofit.models.auth.ChangePasswordReq;
import com.rallara.vend.retrofit.models.auth.ChangePasswordRes;
import com.rallara.vend.retrofit.models.equityRFN.EquityRFNReq;
import com.rallara.vend.retrofit.models.equityRFN.EquityRFNRes;
import com.rallara.vend.retrofit.models.moveCommission.MoveCommissionMpesaReq;
import com.rallara.vend.retrofit.models.moveCommission.MoveCommissionReq;
import com.rallara.vend.retrofit.models.moveCommission.MoveCommissionRes;
import com.rallara.vend.retrofit.models.reports.EndOfDayReq;
import com.rallara.vend.retrofit.models.reports.EndOfDayRes;
import com.rallara.vend.retrofit.models.reports.EndOfMonthReq;
import com.rallara.vend.retrofit.models.reports.EndOfMonthRes;
import com.rallara.vend.retrofit.models.reports.ResetZReportReq;
import com.rallara.vend.retrofit.models.reports.ResetZReportRes;
import com.rallara.vend.retrofit.models.reports.ZReportReq;
import com.rallara.vend.retrofit.models.reports.ZReportRes;
import com.rallara.vend.retrofit.models.vend.airtime.AirtimeTransactionsReq;
import com.rallara.vend.retrofit.models.vend.airtime.AirtimeTransactionsRes;
import com.rallara.vend.retrofit.models.vend.airtime.PinAirtimeReq;
import com.rallara.vend.retrofit.models.vend.airtime.PinAirtimeRes;
import com.rallara.vend.retrofit.models.vend.balance.BalanceRequest;
import com.rallara.vend.retrofit.models.vend.balance.BalanceResponse;
import com.rallara.vend.retrofit.models.vend.electricity.postpaid.PayBillReq;
import com.rallara.vend.retrofit.models.vend.electricity.postpaid.PayBillRes;
import com.rallara.vend.retrofit.models.vend.electricity.postpaid.PostpaidTransactionsReq;
import com.rallara.vend.retrofit.models.vend.electricity.postpaid.PostpaidTransactionsRes;
import com.rallara.vend.retrofit.models.vend.electricity.postpaid.VerifyAccountReq;
import com.rallara.vend.retrofit.models.vend.electricity.postpaid.VerifyAccountRes;
import com.rallara.vend.retrofit.models.vend.electricity.prepaid.ElecPrepaidVendReq;
import com.rallara.vend.retrofit.models.vend.electricity.prepaid.ElecPrepaidVendRes;
import com.rallara.vend.retrofit.models.vend.electricity.prepaid.PrepaidTransactionReq;
import com.rallara.vend.retrofit.models.vend.electricity.prepaid.PrepaidTransactionsRes;
import com.rallara.vend.retrofit.models.vend.electricity.prepaid.VerifyMeterDetailsReq;
import com.rallara.vend.retrofit.models.vend.electricity.prepaid.VerifyMeterDetailsRes;
import com.rallara.vend.retrofit.models.vend.nhif.NhifConfirmPayReq;
import com.rallara.vend.retrofit.models.vend.nhif.NhifPrepareReq;
import com.rallara.vend.retrofit.models.vend.nhif.NhifPrepareRes;
import com.rallara.vend.retrofit.models.vend.nhif.NhifTransactionsReq;
import com.rallara.vend.retrofit.models.vend.nhif.NhifTransactionsRes;
import com.rallara.vend.retrofit.models.vend.tv.GetTVBillTransactionsReq;
import com.rallara.vend.retrofit.models.vend.tv.GetTVTransactionsRes;
import com.rallara.vend.retrofit.models.vend.tv.PayTVBillReq;
import com.rallara.vend.retrofit.models.vend.tv.PayTVBillRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * VEND has no leading slash, so Retrofit resolves it relative to the base URL. With BASE_URL, the
 * request lands under that URL's last path segment, not at the host root.
 */
public interface IVendApi {

    /**
     * The header only labels the body as JSON; the converter registered on the Retrofit instance
     * decides how the request object is written.
     */
    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<BalanceResponse> getUserBalance(@Body BalanceRequest request);

    /**
     * Nothing here ties this lookup to a later payPostpaidBill call, so any verify-then-pay order
     * is up to the caller.
     */
    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<VerifyAccountRes> verifyAccountDetails(@Body VerifyAccountReq request);

    /**
     * This uses the same path as the verification call; only the PayBillReq body separates a
     * payment from a lookup.
     */
    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<PayBillRes> payPostpaidBill(@Body PayBillReq request);

    /**
     * Postpaid history uses its own request and response pair on the shared path.
     */
    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<PostpaidTransactionsRes> postpaidTransactions(@Body PostpaidTransactionsReq request);

    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<VerifyMeterDetailsRes> getUserMeterDetails(@Body VerifyMeterDetailsReq request);

    /**
     * The prepaid vend and the meter lookup above differ only in the body type they post.
     */
    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<ElecPrepaidVendRes> vendPrepaidElec(@Body ElecPrepaidVendReq request);

    /**
     * The request type is PrepaidTransactionReq and the response is PrepaidTransactionsRes; the
     * method's declared types are the only link between them.
     */
    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<PrepaidTransactionsRes> prepaidTransactions(@Body PrepaidTransactionReq request);

    /**
     * EquityRFNRes exposes only status and msg, so this call yields no data beyond an outcome.
     */
    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<EquityRFNRes> equityRFN(@Body EquityRFNReq request);

    /**
     * The EndOfDayRes int status reads as 0 when the server omits it.
     */
    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<EndOfDayRes> endOfDayReport(@Body EndOfDayReq endOfDayReq);

    /**
     * EndOfMonthRes keeps status as an Integer, so an absent status reaches the caller as null,
     * not 0.
     */
    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<EndOfMonthRes> endOfMonthReport(@Body EndOfMonthReq endOfMonthReq);

    /**
     * The password change is posted to the vend path, not the auth path.
     */
    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<ChangePasswordRes> changePassword(@Body ChangePasswordReq changePasswordReq);

    /**
     * ZReportRes has the same fields as the end-of-day model, with an int status.
     */
    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<ZReportRes> zReport(@Body ZReportReq zReportReq);

    /**
     * The reset returns only status and msg, so no report figures can be read from it.
     */
    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<ResetZReportRes> resetZReport(@Body ResetZReportReq resetZReportReq);

    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<PayTVBillRes> payTVBill(@Body PayTVBillReq request);

    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<GetTVTransactionsRes> getTVTransactions(@Body GetTVBillTransactionsReq request);

    /**
     * Prepare and confirm both deserialize into NhifPrepareRes, so code reading either response
     * uses the same getters.
     */
    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<NhifPrepareRes> nhifPreparePayment(@Body NhifPrepareReq request);

    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<NhifPrepareRes> nhifConfirmPay(@Body NhifConfirmPayReq request);

    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<NhifTransactionsRes> nhifTransactions(@Body NhifTransactionsReq request);

    /**
     * Both commission moves, with and without an int amount, return MoveCommissionRes.
     */
    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<MoveCommissionRes> moveCommission(@Body MoveCommissionReq request);

    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<MoveCommissionRes> moveCommissionMpesa(@Body MoveCommissionMpesaReq moveCommissionMpesaReq);

    /**
     * Airtime vend and airtime history each use their own request type on the same path.
     */
    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<PinAirtimeRes> pinAirtimeVend(@Body PinAirtimeReq reqAirtime);

    @Headers("Content-Type: application/json")
    @POST(Configs.VendEndpoints.VEND)
    Call<AirtimeTransactionsRes> airtimeTransactions(@Body AirtimeTransactionsReq reqAirtime);
}
