/*
 * Exposes the vending, reporting and account endpoints through a lazily created singleton that
 * wraps one Retrofit-generated IVendApi. The private constructor configures OkHttp exactly as
 * AuthApiManager does, with 30-second timeouts, basic logging and the same Configs.BASE_URL. Every
 * public method follows one path: it gets a fresh Call from the matching IVendApi method using the
 * caller's request object, then enqueues it. The caller's Callback receives the Gson-parsed
 * response or the failure on the main thread. No method waits for or inspects the result, so all
 * success and error handling lives in the callbacks.
 */
package com.rallara.vend.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.rallara.vend.retrofit.constants.Configs;
import com.rallara.vend.retrofit.interfaces.IVendApi;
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

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VendApiManager {
    /**
     * Set on the first getInstance call and kept for the life of the process, so every request
     * shares one Retrofit client and its connection pool.
     */
    private static VendApiManager instance = null;

    /**
     * Assigned once in the constructor and shared by every wrapper method below.
     */
    private IVendApi iVendApi;

    /**
     * Units are seconds, per the TimeUnit used in the constructor; a server that takes longer than
     * 30 seconds to answer makes the callback's onFailure fire instead of onResponse.
     */
    private static final int WRITE_TIMEOUT = 30;
    private static final int CONNECT_TIMEOUT = 30;
    private static final int READ_TIMEOUT = 30;

    private VendApiManager() {
        // Init retrofit
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // The level is set only after build, which still takes effect because the client keeps a
        // reference to this same interceptor object.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        // Request bodies carry credentials, so only request/response lines are logged
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Configs.BASE_URL)
                // Callbacks run on the main thread, where they show toasts and dialogs.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        this.iVendApi = retrofit.create(IVendApi.class);
    }

    /**
     * Returns the shared manager, building it and its Retrofit client on the first call.
     */
    public static VendApiManager getInstance() {
        if (instance == null) {
            instance = new VendApiManager();
        }
        return instance;
    }


    /**
     * Sends the BalanceRequest as given; the BalanceResponse arrives later on the main thread
     * through the callback.
     */
    public void getUserBalance(BalanceRequest balanceRequest, Callback<BalanceResponse> callback) {
        Call<BalanceResponse> balanceResponseCall = this.iVendApi.getUserBalance(balanceRequest);

        balanceResponseCall.enqueue(callback);
    }

    /**
     * Queues the meter lookup and returns at once; the callback decides what to do with the
     * returned details.
     */
    public void getUserMeterDetails(VerifyMeterDetailsReq verifyMeterDetailsReq, Callback<VerifyMeterDetailsRes> callback) {
        Call<VerifyMeterDetailsRes> verifyMeterDetailsResCall = this.iVendApi.getUserMeterDetails(verifyMeterDetailsReq);

        verifyMeterDetailsResCall.enqueue(callback);
    }


    /**
     * Each call builds and enqueues a new Call, so invoking this twice for one sale sends two
     * separate vend requests.
     */
    public void vendPrepaidElec(ElecPrepaidVendReq elecPrepaidVendReq, Callback<ElecPrepaidVendRes> callback) {
        Call<ElecPrepaidVendRes> elecPrepaidVendResCall = this.iVendApi.vendPrepaidElec(elecPrepaidVendReq);

        elecPrepaidVendResCall.enqueue(callback);
    }

    /**
     * Queues the account lookup and hands VerifyAccountRes to the callback.
     */
    public void verifyAccountDetails(VerifyAccountReq verifyAccountReq, Callback<VerifyAccountRes> callback) {
        Call<VerifyAccountRes> verifyAccountResCall = this.iVendApi.verifyAccountDetails(verifyAccountReq);

        verifyAccountResCall.enqueue(callback);
    }

    /**
     * Uses its own response type, PayBillRes, so a callback written for the account lookup above
     * cannot be reused here.
     */
    public void payPostpaidBill(PayBillReq payBillReq, Callback<PayBillRes> callback) {
        Call<PayBillRes> payBillResCall = this.iVendApi.payPostpaidBill(payBillReq);

        payBillResCall.enqueue(callback);
    }


    /**
     * The public name differs from the interface method it calls, pinAirtimeVend, which matters
     * when tracing a request to its endpoint.
     */
    public void vendAirtime(PinAirtimeReq pinAirtimeReq, Callback<PinAirtimeRes> callback) {
        Call<PinAirtimeRes> pinAirtimeResCall = this.iVendApi.pinAirtimeVend(pinAirtimeReq);

        pinAirtimeResCall.enqueue(callback);
    }

    /**
     * Pairs with nhifConfirmPayment below; both deliver NhifPrepareRes, so one handler type can
     * serve both steps.
     */
    public void nhifPreparePayment(NhifPrepareReq nhifPrepareReq, Callback<NhifPrepareRes> callback) {
        Call<NhifPrepareRes> nhifPrepareResCall = this.iVendApi.nhifPreparePayment(nhifPrepareReq);

        nhifPrepareResCall.enqueue(callback);
    }

    /**
     * Calls the interface's nhifConfirmPay but reuses NhifPrepareRes as its response type, so the
     * callback parses the same fields as the prepare step.
     */
    public void nhifConfirmPayment(NhifConfirmPayReq nhifConfirmPayReq, Callback<NhifPrepareRes> callback) {
        Call<NhifPrepareRes> nhifPrepareResCall = this.iVendApi.nhifConfirmPay(nhifConfirmPayReq);

        nhifPrepareResCall.enqueue(callback);
    }

    /**
     * Forwards the history query as given; no paging or caching happens in this class.
     */
    public void airtimeTransactions(AirtimeTransactionsReq airtimeTransactionsReq, Callback<AirtimeTransactionsRes> callback) {
        Call<AirtimeTransactionsRes> airtimeTransactionsResCall = this.iVendApi.airtimeTransactions(airtimeTransactionsReq);

        airtimeTransactionsResCall.enqueue(callback);
    }


    /**
     * The request model is PrepaidTransactionReq, singular, while the response is
     * PrepaidTransactionsRes; both must match the IVendApi signature.
     */
    public void prepaidTransactions(PrepaidTransactionReq prepaidTransactionReq, Callback<PrepaidTransactionsRes> callback) {
        Call<PrepaidTransactionsRes> prepaidTransactionsResCall = this.iVendApi.prepaidTransactions(prepaidTransactionReq);

        prepaidTransactionsResCall.enqueue(callback);
    }

    /**
     * Fetches postpaid history through its own request and response pair.
     */
    public void postpaidTransactions(PostpaidTransactionsReq postpaidTransactionsReq, Callback<PostpaidTransactionsRes> callback) {
        Call<PostpaidTransactionsRes> postpaidTransactionsResCall = this.iVendApi.postpaidTransactions(postpaidTransactionsReq);

        postpaidTransactionsResCall.enqueue(callback);
    }

    public void nhifTransactions(NhifTransactionsReq nhifTransactionsReq, Callback<NhifTransactionsRes> callback) {
        Call<NhifTransactionsRes> nhifTransactionsResCall = this.iVendApi.nhifTransactions(nhifTransactionsReq);

        nhifTransactionsResCall.enqueue(callback);
    }

    /**
     * Nothing is computed or filtered on the client; the callback gets EndOfDayRes exactly as
     * parsed.
     */
    public void endOfDayReport(EndOfDayReq endOfDayReq, Callback<EndOfDayRes> callback) {
        Call<EndOfDayRes> endOfDayResCall = this.iVendApi.endOfDayReport(endOfDayReq);

        endOfDayResCall.enqueue(callback);
    }

    /**
     * Monthly counterpart of endOfDayReport, with its own request and response models.
     */
    public void endOfMonthReport(EndOfMonthReq endOfMonthReq, Callback<EndOfMonthRes> callback) {
        Call<EndOfMonthRes> endOfMonthResCall = this.iVendApi.endOfMonthReport(endOfMonthReq);

        endOfMonthResCall.enqueue(callback);
    }

    /**
     * Only fetches the Z report; resetting it is the separate resetZReport request further down.
     */
    public void zReport(ZReportReq zReportReq, Callback<ZReportRes> callback) {
        Call<ZReportRes> zReportResCall = this.iVendApi.zReport(zReportReq);

        zReportResCall.enqueue(callback);
    }


    /**
     * Shares MoveCommissionRes with moveCommissionMpesa, so one callback implementation can handle
     * either transfer.
     */
    public void moveCommission(MoveCommissionReq moveCommissionReq, Callback<MoveCommissionRes> callback) {
        Call<MoveCommissionRes> moveCommissionResCall = this.iVendApi.moveCommission(moveCommissionReq);

        moveCommissionResCall.enqueue(callback);
    }

    /**
     * Same response model as moveCommission, but it uses a different request model and the
     * interface method moveCommissionMpesa.
     */
    public void moveCommissionMpesa(MoveCommissionMpesaReq moveCommissionMpesaReq, Callback<MoveCommissionRes> callback) {
        Call<MoveCommissionRes> moveCommissionResCall = this.iVendApi.moveCommissionMpesa(moveCommissionMpesaReq);

        moveCommissionResCall.enqueue(callback);
    }

    /**
     * Goes through this client rather than AuthApiManager, so it uses these timeouts and the BASIC
     * logging level, which leaves request bodies out of the logs.
     */
    public void changePassword(ChangePasswordReq changePasswordReq, Callback<ChangePasswordRes> callback) {
        Call<ChangePasswordRes> changePasswordResCall = this.iVendApi.changePassword(changePasswordReq);

        changePasswordResCall.enqueue(callback);
    }

    /**
     * Passes EquityRFNReq to the interface's equityRFN and queues it.
     */
    public void equityRFN(EquityRFNReq equityRFNReq, Callback<EquityRFNRes> callback) {
        Call<EquityRFNRes> equityRFNResCall = this.iVendApi.equityRFN(equityRFNReq);

        equityRFNResCall.enqueue(callback);
    }

    /**
     * Both this and zReport are asynchronous, so calling zReport right after gives no ordering
     * guarantee; call it from this callback if fresh figures are needed.
     */
    public void resetZReport(ResetZReportReq resetZReportReq, Callback<ResetZReportRes> callback) {
        Call<ResetZReportRes> resetZReportResCall = this.iVendApi.resetZReport(resetZReportReq);

        resetZReportResCall.enqueue(callback);
    }


    /**
     * Delegates to the interface's payTVBill; the public name is spelled differently, tvPaybill.
     */
    public void tvPaybill(PayTVBillReq payTVBillReq, Callback<PayTVBillRes> callback) {
        Call<PayTVBillRes> payTVBillResCall = this.iVendApi.payTVBill(payTVBillReq);

        payTVBillResCall.enqueue(callback);
    }

    /**
     * The request is GetTVBillTransactionsReq, while the response and interface method are
     * GetTVTransactionsRes and getTVTransactions.
     */
    public void getTVPaybillTransactions(GetTVBillTransactionsReq getTVBillTransactionsReq, Callback<GetTVTransactionsRes> callback) {
        Call<GetTVTransactionsRes> getTVTransactionsResCall = this.iVendApi.getTVTransactions(getTVBillTransactionsReq);

        getTVTransactionsResCall.enqueue(callback);
    }
}
