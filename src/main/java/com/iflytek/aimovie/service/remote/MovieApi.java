/*
 * Acts as the app's static gateway to a remote service. Each public method wraps its arguments in
 * a ServiceRequest subtype, pairs it with a fresh BaseResponse subtype, and passes both to the
 * private sendRequest. sendRequest turns the request into XML, signs it with RequestSigner, sends
 * it through ApiClient and lets the parser read the reply. The client key and user credentials
 * live in static fields that configure sets and every send reads, so configure has to run before
 * the first request. Some lookups check a per-request cache with getCached and only go to the
 * network on a miss. When a send reports failure, callers get a new parser marked as parsed;
 * exceptions instead surface as RuntimeException.
 */
package com.iflytek.aimovie.service.remote;

import android.content.Context;

import com.iflytek.aimovie.net.client.ApiClient;
import com.iflytek.aimovie.service.domain.info.ActivityInfo;
import com.iflytek.aimovie.service.domain.info.BroadcastInfo;
import com.iflytek.aimovie.service.domain.info.SeatRequestParams;
import com.iflytek.aimovie.service.domain.info.ClientLogInfo;
import com.iflytek.aimovie.service.domain.info.CommentInfo;
import com.iflytek.aimovie.service.domain.info.FilmInfo;
import com.iflytek.aimovie.service.domain.info.FilmPassInfo;
import com.iflytek.aimovie.service.domain.info.OrderInfo;
import com.iflytek.aimovie.service.domain.info.PayRecordInfo;
import com.iflytek.aimovie.service.domain.parser.ActivityChannelResponse;
import com.iflytek.aimovie.service.domain.parser.ActivityListResponse;
import com.iflytek.aimovie.service.domain.parser.AlipayResponse;
import com.iflytek.aimovie.service.domain.parser.BaseResponse;
import com.iflytek.aimovie.service.domain.parser.BalanceResponse;
import com.iflytek.aimovie.service.domain.parser.BeanConsumeListParser;
import com.iflytek.aimovie.service.domain.parser.BirthdateResponse;
import com.iflytek.aimovie.service.domain.parser.BroadcastResponse;
import com.iflytek.aimovie.service.domain.parser.CinemaDetailParser;
import com.iflytek.aimovie.service.domain.parser.CinemaListParser;
import com.iflytek.aimovie.service.domain.parser.CityListParser;
import com.iflytek.aimovie.service.domain.parser.ClientRecordResponse;
import com.iflytek.aimovie.service.domain.parser.ClubUserInfoResponse;
import com.iflytek.aimovie.service.domain.parser.ClubUserStatusResponse;
import com.iflytek.aimovie.service.domain.parser.CommentApproveResponse;
import com.iflytek.aimovie.service.domain.parser.CommentListParser;
import com.iflytek.aimovie.service.domain.parser.CommentResponse;
import com.iflytek.aimovie.service.domain.parser.CouponExchangeParser;
import com.iflytek.aimovie.service.domain.parser.CouponListResponse;
import com.iflytek.aimovie.service.domain.parser.FeedbackResponse;
import com.iflytek.aimovie.service.domain.parser.FilmDetailParser;
import com.iflytek.aimovie.service.domain.parser.FilmListParser;
import com.iflytek.aimovie.service.domain.parser.FilmListResponse;
import com.iflytek.aimovie.service.domain.parser.FilmPassListParser;
import com.iflytek.aimovie.service.domain.parser.FilmPassParser;
import com.iflytek.aimovie.service.domain.parser.FilmPassTicketListResponse;
import com.iflytek.aimovie.service.domain.parser.FilmTicketListResponse;
import com.iflytek.aimovie.service.domain.parser.FilmTicketParser;
import com.iflytek.aimovie.service.domain.parser.InformationListParser;
import com.iflytek.aimovie.service.domain.parser.LoginResponse;
import com.iflytek.aimovie.service.domain.parser.LotteryListParser;
import com.iflytek.aimovie.service.domain.parser.MemberPhoneResponse;
import com.iflytek.aimovie.service.domain.parser.MobileIidResponse;
import com.iflytek.aimovie.service.domain.parser.MobileLookupResponse;
import com.iflytek.aimovie.service.domain.parser.MobileOrderIdResponse;
import com.iflytek.aimovie.service.domain.parser.MobileRecordResponse;
import com.iflytek.aimovie.service.domain.parser.MobileResponse;
import com.iflytek.aimovie.service.domain.parser.MovieCoinParser;
import com.iflytek.aimovie.service.domain.parser.NoOpParser;
import com.iflytek.aimovie.service.domain.parser.OrderIdResponse;
import com.iflytek.aimovie.service.domain.parser.OrderIidResponse;
import com.iflytek.aimovie.service.domain.parser.PayCompletionResponse;
import com.iflytek.aimovie.service.domain.parser.PinLoginResponse;
import com.iflytek.aimovie.service.domain.parser.RegisterPinResponse;
import com.iflytek.aimovie.service.domain.parser.RewardCategoryListParser;
import com.iflytek.aimovie.service.domain.parser.RewardInviteAltResponse;
import com.iflytek.aimovie.service.domain.parser.RewardInviteListParser;
import com.iflytek.aimovie.service.domain.parser.RewardInviteResponse;
import com.iflytek.aimovie.service.domain.parser.SeatPlanParser;
import com.iflytek.aimovie.service.domain.parser.ShareParser;
import com.iflytek.aimovie.service.domain.parser.ShowSeatsParser;
import com.iflytek.aimovie.service.domain.parser.ShowingListParser;
import com.iflytek.aimovie.service.domain.parser.SmsContentResponse;
import com.iflytek.aimovie.service.domain.parser.SortedShowingListParser;
import com.iflytek.aimovie.service.domain.parser.SubmitResultResponse;
import com.iflytek.aimovie.service.domain.parser.UnionPayInfoResponse;
import com.iflytek.aimovie.service.domain.parser.UserBalanceParser;
import com.iflytek.aimovie.service.domain.parser.UserInfoParser;
import com.iflytek.aimovie.service.domain.parser.UserPinResponse;
import com.iflytek.aimovie.service.domain.request.BirthdateRequest;
import com.iflytek.aimovie.service.domain.request.BaseOrderRequest;
import com.iflytek.aimovie.service.domain.request.BroadcastInfoRequest;
import com.iflytek.aimovie.service.domain.request.CinemaInfoRequest;
import com.iflytek.aimovie.service.domain.request.ClientRecordRequest;
import com.iflytek.aimovie.service.domain.request.CouponBalanceRequest;
import com.iflytek.aimovie.service.domain.request.FeedbackRequest;
import com.iflytek.aimovie.service.domain.request.InfoTypeRequest;
import com.iflytek.aimovie.service.domain.request.OrderIdRequest;
import com.iflytek.aimovie.service.domain.request.UnionPayRequest;
import com.iflytek.aimovie.service.domain.request.PagedObjectRequest;
import com.iflytek.aimovie.service.domain.request.PinOrderRequest;
import com.iflytek.aimovie.service.domain.request.PlainRequest;
import com.iflytek.aimovie.service.domain.request.RecordQueryRequest;
import com.iflytek.aimovie.service.domain.request.RegionListRequest;
import com.iflytek.aimovie.service.domain.request.RegionFilmInfoRequest;
import com.iflytek.aimovie.service.domain.request.RegionRequest;
import com.iflytek.aimovie.service.domain.request.RewardCategoryRequest;
import com.iflytek.aimovie.service.domain.request.RewardMobileRequest;
import com.iflytek.aimovie.service.domain.request.RewardValidateRequest;
import com.iflytek.aimovie.service.domain.request.ShareRequest;
import com.iflytek.aimovie.service.domain.request.ShowingRequest;
import com.iflytek.aimovie.service.domain.request.ShowingSeatDetailRequest;
import com.iflytek.aimovie.service.domain.request.ShowingSeatRequest;
import com.iflytek.aimovie.service.domain.request.ServiceRequest;
import com.iflytek.aimovie.service.domain.request.TicketOrderRequest;
import com.iflytek.aimovie.service.domain.request.TicketPayRequest;
import com.iflytek.aimovie.service.domain.request.ActivityFilmRequest;
import com.iflytek.aimovie.service.domain.request.LoginRequest;
import com.iflytek.aimovie.service.domain.request.MobileBindRequest;
import com.iflytek.aimovie.service.domain.request.MobileIidRequest;
import com.iflytek.aimovie.service.domain.request.ActivityRequest;
import com.iflytek.aimovie.service.domain.request.CashRequest;
import com.iflytek.aimovie.service.domain.request.RegionActivityIdRequest;
import com.iflytek.aimovie.service.domain.request.CinemaRequest;
import com.iflytek.aimovie.service.domain.request.CommentApproveRequest;
import com.iflytek.aimovie.service.domain.request.ActivityChannelRequest;
import com.iflytek.aimovie.service.domain.request.MobileRecordRequest;
import com.iflytek.aimovie.service.domain.request.RegisterPinRequest;
import com.iflytek.aimovie.service.domain.request.MobileQueryRequest;
import com.iflytek.aimovie.service.domain.request.MobileRequest;
import com.iflytek.aimovie.service.domain.request.RegionCinemaRequest;
import com.iflytek.aimovie.service.domain.request.RegionShowRequest;
import com.iflytek.aimovie.service.domain.request.RegionActivityRequest;
import com.iflytek.aimovie.service.domain.request.MobileDateRequest;
import com.iflytek.aimovie.service.domain.request.MobileNumberRequest;
import com.iflytek.aimovie.service.domain.request.MobileLookupRequest;
import com.iflytek.aimovie.service.domain.request.MobileOrderIdRequest;
import com.iflytek.aimovie.service.domain.request.MobilePageRequest;
import com.iflytek.aimovie.service.domain.request.TicketCountRequest;
import com.iflytek.aimovie.service.domain.request.BroadRegisterRequest;
import com.iflytek.aimovie.service.domain.request.CommentRequest;
import com.iflytek.aimovie.service.domain.request.OrderRequest;
import com.iflytek.aimovie.service.domain.request.PinRegisterRequest;
import com.iflytek.aimovie.service.domain.request.CinemaFilmRequest;
import com.iflytek.aimovie.service.domain.request.UserPinRequest;
import com.iflytek.aimovie.service.domain.request.MobileAccountRequest;
import com.iflytek.aimovie.service.domain.request.RegionCityRequest;
import com.iflytek.aimovie.service.domain.request.RegionFilmListRequest;
import com.iflytek.aimovie.service.domain.request.RegionFilmRequest;
import com.iflytek.aimovie.service.domain.request.CinemaFilmDetailRequest;
import com.iflytek.aimovie.service.domain.request.FilmDetailRequest;
import com.iflytek.aimovie.service.domain.request.FilmPassRequest;
import com.iflytek.aimovie.service.domain.request.CinemaDetailRequest;
import com.iflytek.aimovie.service.domain.request.CinemaActivityRequest;
import com.iflytek.aimovie.service.domain.request.MemberRequest;
import com.iflytek.aimovie.service.domain.request.SignedContentRequest;
import com.iflytek.aimovie.service.domain.request.RelationRequest;
import com.iflytek.aimovie.service.domain.request.PinLoginRequest;
import com.iflytek.aimovie.service.domain.request.ExchangeCouponRequest;
import com.iflytek.aimovie.service.domain.request.RewardInviteRequest;
import com.iflytek.aimovie.util.Logger;
import com.iflytek.aimovie.util.RequestSigner;
import com.iflytek.aimovie.util.SignedParams;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Has only static members and no instance state. Every method shares the three static credential
 * fields below, so a second configure call changes the credentials used by every later request.
 */
public final class MovieApi {

    /**
     * Client key passed to each new ApiClient in sendRequest. It starts as an empty string and
     * only configure replaces it. Inside orderFilmPass a parameter also named key hides this
     * field.
     */
    private static String key = "";
    /**
     * User id passed to every ApiClient.execute call and written into the signing log line in
     * sendRequest. Only configure sets it.
     */
    private static String userId = "";
    /**
     * Password passed to ApiClient.execute on each request. Only configure sets it, and
     * sendRequest masks it in its log line.
     */
    private static String userPass = "";

    public static InformationListParser loadInformationList(Context context, String regionId, String bizType, String infoType) {
        // The request gets the context together with the three ids. getCached on this same object
        // then decides whether the network is needed at all.
        InfoTypeRequest infoTypeRequest = new InfoTypeRequest(context, regionId, bizType, infoType);
        // getCached returns a plain Object, and any non-null value is cast and returned without
        // sending anything. An entry of another type would throw ClassCastException here instead
        // of falling back to the server.
        Object parserObj = infoTypeRequest.getCached();
        InformationListParser parser;
        if (parserObj != null) {
            parser = (InformationListParser) parserObj;
        } else {
            // A fresh parser for the send. On success, sendRequest has already passed it to
            // saveResponse before it is returned here.
            parser = new InformationListParser();
            // sendRequest returns false only for a null or empty reply or a parse that parseXml
            // rejects. Network and parsing exceptions are rethrown rather than turned into false,
            // so this branch covers just those two cases.
            if (!MovieApi.sendRequest(infoTypeRequest, parser)) {
                // The parser the rejected reply may have partly filled is dropped, and a new one
                // is marked parsed. The caller gets an empty result instead of a half-filled one.
                // This fallback is never cached, because sendRequest saves only after a successful
                // parse.
                parser = new InformationListParser();
                parser.markParsed();
            }
        }
        return parser;
    }

    public static MovieCoinParser queryMovieCoins(String account, boolean include, int month) {
        MovieCoinParser parser = new MovieCoinParser();
        // No getCached call here, so each call reaches the server. The account, the include flag
        // and the month are forwarded to RecordQueryRequest unchanged.
        RecordQueryRequest request = new RecordQueryRequest(account, include, month);
        if (!MovieApi.sendRequest(request, parser)) {
            // Same fallback as loadInformationList: an empty MovieCoinParser marked parsed
            // replaces the one a rejected reply touched.
            parser = new MovieCoinParser();
            parser.markParsed();
        }
        return parser;
    }

    /**
     * Uses the same SeatRequestParams and ShowSeatsParser as querySeatStatus but a different
     * request class, ShowingSeatDetailRequest instead of ShowingSeatRequest.
     */
    public static ShowSeatsParser querySeatDetails(SeatRequestParams params) {
        // The params object is handed to the request as is. The seat answer is never cached, so
        // every call reaches the server.
        ShowingSeatDetailRequest request = new ShowingSeatDetailRequest(params);
        ShowSeatsParser parser = new ShowSeatsParser();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new ShowSeatsParser();
            parser.markParsed();
        }
        return parser;
    }

    public static NoOpParser submitTicketOrder(FilmPassInfo info) {
        // Builds a bare ServiceRequest from a function code instead of a dedicated subclass. The
        // addParam values below are the only payload this method supplies to the XML that
        // sendRequest later produces with toXml.
        ServiceRequest r = new ServiceRequest("1513");
        r.addParam("mobileNumber", info.mobileNumber);
        // The StringBuilder around String.valueOf only yields the decimal text of ticketNumber, so
        // 3 tickets are sent as "3". The "" + concatenation used for payPrice on the next line
        // gives the same text as String.valueOf would.
        r.addParam("ticketNumber", new StringBuilder(String.valueOf(info.ticketNumber)).toString());
        r.addParam("payPrice", "" + info.payPrice);
        r.addParam("passName", info.passName);
        // The order id goes under the key orderIID, the same key that submitProductOrder and
        // submitRefund use.
        r.addParam("orderIID", info.orderIid);
        NoOpParser parser = new NoOpParser();
        if (!MovieApi.sendRequest(r, parser)) {
            parser = new NoOpParser();
            parser.markParsed();
        }
        return parser;
    }

    public static NoOpParser submitOfflineOrder(OrderInfo info, String methodCode) {
        // Unlike submitTicketOrder, the payload comes from TicketOrderRequest's constructor. That
        // constructor receives the order and the methodCode string unchanged.
        TicketOrderRequest request = new TicketOrderRequest(info, methodCode);
        NoOpParser parser = new NoOpParser();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new NoOpParser();
            parser.markParsed();
        }
        return parser;
    }

    public static NoOpParser submitProductOrder(PayRecordInfo info) {
        // Same bare ServiceRequest shape as submitTicketOrder, but with its own function code and
        // product fields taken from a PayRecordInfo. submitRefund sends these fields plus
        // payIntegralPrice.
        ServiceRequest r = new ServiceRequest("2006");
        r.addParam("mobileNumber", info.loginNum);
        // totalFee goes out in the text form String.valueOf gives for its type. No rounding or
        // number formatting is applied here.
        r.addParam("payPrice", new StringBuilder(String.valueOf(info.totalFee)).toString());
        r.addParam("productName", info.title);
        r.addParam("orderIID", info.orderId);
        NoOpParser parser = new NoOpParser();
        if (!MovieApi.sendRequest(r, parser)) {
            parser = new NoOpParser();
            parser.markParsed();
        }
        return parser;
    }

    public static ShareParser submitShare(ShareRequest request) {
        ShareParser parser = new ShareParser();
        if (MovieApi.sendRequest(request, parser)) {
            // Only after a successful parse is the placeholder filled with the request's
            // mobileNumber. By then sendRequest has already handed the parser to saveResponse. The
            // fallback branch never gets this step, so a failed share carries no number.
            parser.fillPlaceholder(request.mobileNumber);
        } else {
            parser = new ShareParser();
            parser.markParsed();
        }
        return parser;
    }

    /**
     * Sends a BirthdateRequest built from the account and birthdate
     * and returns a BirthdateResponse.
     */
    public static BirthdateResponse submitBirthdate(String account, String birthdate) {
        BirthdateRequest request = new BirthdateRequest(account, birthdate);
        BirthdateResponse parser = new BirthdateResponse();
        // A BirthdateResponse built in the failure branch is never stored. Saving happens inside
        // sendRequest, and only after parseXml succeeds.
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new BirthdateResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static ClientRecordResponse submitClientLog(ClientLogInfo info) {
        // The whole ClientLogInfo is passed to the request. Nothing here checks its fields, so the
        // request constructor receives whatever the caller built.
        ClientRecordRequest request = new ClientRecordRequest(info);
        ClientRecordResponse parser = new ClientRecordResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new ClientRecordResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static FeedbackResponse submitFeedback(FeedbackRequest request) {
        // Takes a ready-made FeedbackRequest, so the caller builds the payload. This method adds
        // only the send and the failure fallback.
        FeedbackResponse parser = new FeedbackResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new FeedbackResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static OrderIidResponse bookTickets(OrderInfo info, boolean params) {
        // The boolean named params is forwarded to TicketPayRequest untouched, together with the
        // order.
        TicketPayRequest request = new TicketPayRequest(info, params);
        OrderIidResponse parser = new OrderIidResponse();
        // After a failed send the caller holds an OrderIidResponse with only default-constructed
        // contents. Any order id it exposes comes only from a successful parse.
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new OrderIidResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static PayCompletionResponse confirmCouponBalance(CouponBalanceRequest request) {
        // confirmCouponBalance and queryRedeemInfo both answer with PayCompletionResponse. They
        // differ only in the request type the caller supplies.
        PayCompletionResponse parser = new PayCompletionResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new PayCompletionResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static PayCompletionResponse queryRedeemInfo(PinOrderRequest request) {
        PayCompletionResponse parser = new PayCompletionResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new PayCompletionResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static UnionPayInfoResponse submitUnionPayOrder(UnionPayRequest request) {
        // The caller supplies the finished UnionPayRequest, and the reply is read as
        // UnionPayInfoResponse with the usual fallback.
        UnionPayInfoResponse parser = new UnionPayInfoResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new UnionPayInfoResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static RewardInviteAltResponse validateRewardCode(String memberUniqueNumber, String cardNo, String oldPassword) {
        // The three Strings go to RewardValidateRequest in the order given. Swapping cardNo and
        // oldPassword would still compile but send the wrong fields, since all three share a type.
        RewardValidateRequest request = new RewardValidateRequest(memberUniqueNumber, cardNo, oldPassword);
        RewardInviteAltResponse parser = new RewardInviteAltResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new RewardInviteAltResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static CommentResponse submitComment(CommentInfo commentInfo) {
        // The comment data travels inside CommentRequest. No cache is consulted or updated apart
        // from the saveResponse call inside sendRequest.
        CommentRequest request = new CommentRequest(commentInfo);
        CommentResponse parser = new CommentResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new CommentResponse();
            parser.markParsed();
        }
        return parser;
    }

    /**
     * Uses the same AlipayResponse as checkAlipayPayment. Only
     * the request type differs.
     */
    public static AlipayResponse submitAlipayOrder(BaseOrderRequest request) {
        AlipayResponse parser = new AlipayResponse();
        // On a failed send, a new AlipayResponse marked parsed replaces the one the reply may have
        // touched.
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new AlipayResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static AlipayResponse checkAlipayPayment(SignedContentRequest request) {
        // The request is passed straight through. RequestSigner.sign in sendRequest still signs
        // its XML like every other request.
        AlipayResponse parser = new AlipayResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new AlipayResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static MemberPhoneResponse queryMemberPhone(String memberUniqueNumber) {
        // Only the member number is sent. The phone data comes back through MemberPhoneResponse.
        MemberRequest request = new MemberRequest(memberUniqueNumber);
        MemberPhoneResponse parser = new MemberPhoneResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new MemberPhoneResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static SmsContentResponse querySmsContent() {
        // The only request in this class built with no arguments, so this method takes no caller
        // input at all.
        PlainRequest request = new PlainRequest();
        SmsContentResponse parser = new SmsContentResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new SmsContentResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static BroadcastResponse submitBroadcastInfo(BroadcastInfo info) {
        // submitBroadcastInfo and registerBroadcast both read their reply as BroadcastResponse,
        // but they build different request classes.
        BroadcastInfoRequest request = new BroadcastInfoRequest(info);
        BroadcastResponse parser = new BroadcastResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new BroadcastResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static ClubUserInfoResponse submitRelation(String memberUniqueNumber, String cardNo, String strUserFileRightCode, String cardTypeCode, String password) {
        // Five Strings are passed positionally to RelationRequest. As with validateRewardCode, the
        // compiler cannot catch a swapped pair.
        RelationRequest request = new RelationRequest(memberUniqueNumber, cardNo, strUserFileRightCode, cardTypeCode, password);
        ClubUserInfoResponse parser = new ClubUserInfoResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new ClubUserInfoResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static CommentApproveResponse approveComment(String userFilmIID, Boolean result, String itemId, String url) {
        // result is a boxed Boolean, so a null can be passed in, and this method forwards it
        // unchanged to CommentApproveRequest.
        CommentApproveRequest request = new CommentApproveRequest(userFilmIID, result, itemId, url);
        CommentApproveResponse parser = new CommentApproveResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new CommentApproveResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static SubmitResultResponse orderFilmPass(String over, int select, String key) {
        // Here key is the method parameter, which hides the static client key. The static field is
        // untouched and still goes to ApiClient inside sendRequest.
        TicketCountRequest request = new TicketCountRequest(over, select, key);
        SubmitResultResponse parser = new SubmitResultResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new SubmitResultResponse();
            parser.markParsed();
        }
        return parser;
    }

    /**
     * This is one of three CashRequest constructors used in this class; queryCashForOrder, queryWeekly
     * and queryCash all parse the answer with CouponListResponse.
     */
    public static CouponListResponse queryCashForOrder(String titleId, float strRegionIIDId, String type, int memberUniqueNumber) {
        // The float and int arguments keep their numeric types, which selects the four-argument
        // CashRequest constructor. queryWeekly and queryCash use shorter ones.
        CashRequest request = new CashRequest(titleId, strRegionIIDId, type, memberUniqueNumber);
        CouponListResponse parser = new CouponListResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new CouponListResponse();
            parser.markParsed();
        }
        return parser;
    }

    /**
     * Cached lookup following the same pattern as loadInformationList: a cached CinemaListParser is
     * returned as stored, otherwise the server is asked and a successful answer is saved.
     */
    public static CinemaListParser loadCinemas(Context context, String id) {
        RegionRequest request = new RegionRequest(context, id);
        // A hit skips sendRequest completely. No log lines are written and no request goes out
        // with the credentials set by configure.
        Object object = request.getCached();
        CinemaListParser parser;
        if (object != null) {
            parser = (CinemaListParser) object;
        } else {
            parser = new CinemaListParser();
            if (!MovieApi.sendRequest(request, parser)) {
                parser = new CinemaListParser();
                parser.markParsed();
            }
        }
        return parser;
    }

    /**
     * Cached lookup following the same pattern as loadInformationList; the cache entry must hold a
     * CityListParser.
     */
    public static CityListParser loadCityList(Context context) {
        // RegionListRequest gets only the context; the caller passes no id for this lookup.
        RegionListRequest regionListRequest = new RegionListRequest(context);
        Object object = regionListRequest.getCached();
        CityListParser parser;
        if (object != null) {
            parser = (CityListParser) object;
        } else {
            parser = new CityListParser();
            if (!MovieApi.sendRequest(regionListRequest, parser)) {
                parser = new CityListParser();
                parser.markParsed();
            }
        }
        return parser;
    }

    public static CommentListParser queryComments(String memberUniqueNumber, int iStatus, int position) {
        // Not cached: each call, including every new position, reaches the server.
        PagedObjectRequest request = new PagedObjectRequest(memberUniqueNumber, iStatus, position);
        CommentListParser parser = new CommentListParser();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new CommentListParser();
            parser.markParsed();
        }
        return parser;
    }

    public static void configure(String clientId, String clientKey, String userId, String userPass) {
        // Signing settings are stored statically on RequestSigner, so they apply to every later
        // sendRequest. The suffix is the fixed string "01", and the secret is the clientId, not
        // the clientKey.
        RequestSigner.setSuffix("01");
        RequestSigner.setSecret(clientId);
        // No parameter hides key here, so the bare name writes the static field. The client key
        // for ApiClient is kept apart from the signer secret.
        key = clientKey;
        // The parameters userId and userPass hide the static fields of the same names, so the
        // class-qualified form is needed. A bare userId = userId would assign the parameter to
        // itself and leave the field unchanged.
        MovieApi.userId = userId;
        MovieApi.userPass = userPass;
    }

    /**
     * Shared transport for every public method. It returns true only when the reply is non-empty
     * and parser.parseXml accepts it, and in that case it also passes the parser to
     * request.saveResponse. It returns false for a null or empty reply or a rejected parse. Any
     * exception thrown inside the try is logged and wrapped in a RuntimeException, so no exception
     * path returns false or saves anything.
     */
    private static boolean sendRequest(ServiceRequest request, BaseResponse parser) {
        // Serialization runs before the try block. An exception from toXml reaches the caller
        // directly, without the exception log line or the RuntimeException wrapper.
        String code = request.toXml();
        // methodCode is read here and again below, so callers that change it (queryFilmPassOrders,
        // resendFilmPassSms) must do so before calling this method.
        String functionId = request.methodCode;
        try {
            // request and response bodies carry account credentials, so only their sizes are logged
            Logger.logInfo("interface", new StringBuilder(String.valueOf(functionId)).append("input:").append(code == null ? 0 : code.length()).append(" chars").toString());

            // Read into its own variable. It matches functionId, because nothing between the two
            // reads changes request.methodCode.
            String methodCode = request.methodCode;
            // Used as an out-parameter: RequestSigner.sign fills its nonce and signature from the
            // XML body, and the signer's static settings come from configure.
            SignedParams authResult = new SignedParams();
            RequestSigner.sign(code, authResult);
            // A new ApiClient is built for every request with the current static key. A later
            // configure call takes effect on the next send without any client to reset.
            ApiClient client = new ApiClient(key);
            // the password is masked so it does not end up in the log
            Logger.logInfo("interface", new StringBuilder(String.valueOf(methodCode)).append("key:userId[").append(userId).append("],userPass[").append("***").append("],original[").append(authResult.nonce).append("],ciphertext[").append(authResult.signature).append("]").toString());


            // Sends the user id, password, nonce, signature, function code and XML body in one
            // call. The reply comes back as a single String.
            String result = client.execute(userId, userPass, authResult.nonce, authResult.signature, methodCode, code);

            Logger.logInfo("interface", new StringBuilder(String.valueOf(functionId)).append("output:").append(result == null ? 0 : result.length()).append(" chars").toString());

            boolean successed = false;
            // A null reply and an empty string both count as failure and never reach parseXml. For
            // example, a reply of "" yields false without touching the parser.
            if ((result != null) && (result.length() > 0)) {
                successed = parser.parseXml(result);
                if (successed) {
                    // The response is saved only after a successful parse, so a rejected answer
                    // never reaches the cache. It is saved before the caller post-processes it,
                    // for example before the default statuses are filled in loadRegionFilms.
                    request.saveResponse(parser);
                }
            }
            return successed;
        } catch (Exception e) {
            // Only the exception message is logged, which may itself be null.
            Logger.logInfo("interface", new StringBuilder(String.valueOf(functionId)).append("exception:").append(e.getMessage()).toString());
            // The original exception is kept as the cause. No public method catches it, so it
            // escapes them too and their fallback branches never run for it.
            throw new RuntimeException(e);
        }
    }

    public static FilmPassListParser queryCinemaFilmPasses(String strRegionIIDId) {
        // No context is passed and no getCached is consulted, so each call goes to the server with
        // just the region id.
        CinemaInfoRequest request = new CinemaInfoRequest(strRegionIIDId);
        FilmPassListParser parser = new FilmPassListParser();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new FilmPassListParser();
            parser.markParsed();
        }
        return parser;
    }

    /**
     * Same parameters and parser as querySeatDetails, but sent as a ShowingSeatRequest.
     */
    public static ShowSeatsParser querySeatStatus(SeatRequestParams params) {
        // Not cached, like querySeatDetails; the params object is forwarded unchanged.
        ShowingSeatRequest request = new ShowingSeatRequest(params);
        ShowSeatsParser parser = new ShowSeatsParser();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new ShowSeatsParser();
            parser.markParsed();
        }
        return parser;
    }

    /**
     * Cached lookup following the same pattern as loadInformationList; the cache entry must hold a
     * CinemaDetailParser.
     */
    public static CinemaDetailParser loadCinemaDetail(Context context, String cinemaId) {
        CinemaRequest cinemaRequest = new CinemaRequest(context, cinemaId);
        // The cached entry is cast to CinemaDetailParser without a type check. An entry of another
        // type throws ClassCastException here instead of falling back to the network.
        Object object = cinemaRequest.getCached();
        CinemaDetailParser parser;
        if (object != null) {
            parser = (CinemaDetailParser) object;
        } else {
            parser = new CinemaDetailParser();
            if (!MovieApi.sendRequest(cinemaRequest, parser)) {
                parser = new CinemaDetailParser();
                parser.markParsed();
            }
        }
        return parser;
    }

    public static LoginResponse login(String mobile, String userPassword) {
        // The mobile number and password go into LoginRequest. The reply is not stored by this
        // class, so the static userId and userPass keep the values configure set.
        LoginRequest request = new LoginRequest(mobile, userPassword);
        LoginResponse parser = new LoginResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new LoginResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static SeatPlanParser querySeatPlan(String item, String dateIndex, String id) {
        // The three Strings map positionally onto ShowingRequest as item, dateIndex and id.
        ShowingRequest showingRequest = new ShowingRequest(item, dateIndex, id);
        SeatPlanParser parser = new SeatPlanParser();
        if (!MovieApi.sendRequest(showingRequest, parser)) {
            parser = new SeatPlanParser();
            parser.markParsed();
        }
        return parser;
    }


    public static PinLoginResponse registerWithPin(String date, String pinType, String pin, String userName) {
        // Forwards date, pinType, pin and userName to PinLoginRequest in that order, and reads the
        // reply as PinLoginResponse.
        PinLoginRequest request = new PinLoginRequest(date, pinType, pin, userName);
        PinLoginResponse parser = new PinLoginResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new PinLoginResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static NoOpParser submitRefund(PayRecordInfo info) {
        // Same bare ServiceRequest shape as submitProductOrder, with its own function code and one
        // extra field.
        ServiceRequest r = new ServiceRequest("2004");
        r.addParam("mobileNumber", info.loginNum);
        r.addParam("payPrice", new StringBuilder(String.valueOf(info.totalFee)).toString());
        // payIntegralPrice is converted with String.valueOf like totalFee, so both prices go out
        // in their default text form.
        r.addParam("payIntegralPrice", new StringBuilder(String.valueOf(info.payIntegralPrice)).toString());
        r.addParam("productName", info.title);
        r.addParam("orderIID", info.orderId);
        NoOpParser parser = new NoOpParser();
        if (!MovieApi.sendRequest(r, parser)) {
            parser = new NoOpParser();
            parser.markParsed();
        }
        return parser;
    }

    public static FilmPassParser queryFilmPass(String strRegionIIDId) {
        // Only the region id is sent. FilmPassParser reads a single pass, while
        // queryCinemaFilmPasses reads a list.
        FilmPassRequest request = new FilmPassRequest(strRegionIIDId);
        FilmPassParser parser = new FilmPassParser();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new FilmPassParser();
            parser.markParsed();
        }
        return parser;
    }

    public static RewardInviteListParser queryRewardInvites(String includeHistory, String strQueryIIDId) {
        // includeHistory is a String, not a boolean, and is passed unchanged to
        // RewardCategoryRequest along with strQueryIIDId.
        RewardCategoryRequest request = new RewardCategoryRequest(includeHistory, strQueryIIDId);
        RewardInviteListParser parser = new RewardInviteListParser();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new RewardInviteListParser();
            parser.markParsed();
        }
        return parser;
    }

    /**
     * Sends a MobilePageRequest under "1507" instead of its default code; queryTicketOrders sends
     * the same request class with the default. The override has to happen before sendRequest,
     * which reads methodCode both for the log and for execute.
     */
    public static FilmPassTicketListResponse queryFilmPassOrders(String technology, String screen, String printing) {
        MobilePageRequest request = new MobilePageRequest(technology, screen, printing);
        request.methodCode = "1507";
        FilmPassTicketListResponse parser = new FilmPassTicketListResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new FilmPassTicketListResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static FilmListResponse loadNowShowing(Context context, String title) {
        // Unlike the other load methods, this one never calls getCached. The defaulting loop below
        // runs on every successful call.
        RegionCityRequest request = new RegionCityRequest(context, title);
        FilmListResponse parser = new FilmListResponse();
        if (MovieApi.sendRequest(request, parser)) {
            // getFilms is cast to ArrayList before iterating. The loop edits the FilmInfo objects
            // in place, so the defaults show up in the returned parser.
            Iterator<FilmInfo> iterator = ((ArrayList<FilmInfo>) parser.getFilms()).iterator();
            while (iterator.hasNext()) {
                FilmInfo info = iterator.next();
                // Both null and "" count as missing. A status that is already set, even to a
                // single space, is kept. Example: statuses null, "" and " " become the literal,
                // the literal, and " ".
                if ((info.showingStatus == null) || (info.showingStatus.length() == 0)) {
                    info.showingStatus = "热映中";
                }
            }

        } else {
            parser = new FilmListResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static BroadcastResponse registerBroadcast(String sysId, String type, String capabilities, String id) {
        // The four Strings are forwarded positionally to BroadRegisterRequest. The reply type is
        // shared with submitBroadcastInfo.
        BroadRegisterRequest request = new BroadRegisterRequest(sysId, type, capabilities, id);
        BroadcastResponse parser = new BroadcastResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new BroadcastResponse();
            parser.markParsed();
        }
        return parser;
    }

    public static FilmListParser loadRegionFilms(Context context, String cinemaId) {
        RegionFilmInfoRequest regionFilmInfoRequest = new RegionFilmInfoRequest(context, cinemaId);
        Object object = regionFilmInfoRequest.getCached();
        FilmListParser parser;
        // A cache hit returns the stored FilmListParser as is and skips the defaulting loop below.
        if (object != null) {
            parser = (FilmListParser) object;
        } else {
            parser = new FilmListParser();
            if (MovieApi.sendRequest(regionFilmInfoRequest, parser)) {
                // Defaults are filled only after a successful parse, so the failure branch returns
                // a list that was never touched by this loop.
                Iterator<FilmInfo> iterator = ((ArrayList<FilmInfo>) parser.getFilms()).iterator();
                while (iterator.hasNext()) {
                    FilmInfo filmInfo = iterator.next();
                    if ((filmInfo.showingStatus == null) || (filmInfo.showingStatus.length() == 0)) {
                        // Uses the same fixed literal as loadNowShowing for films that arrive
                        // without a status.
                        filmInfo.showingStatus = "热映中";
                    }
                }

            } else {
                parser = new FilmListParser();
                parser.markParsed();
            }
        }
        return parser;
    }

    public static RewardCategoryListParser queryRewardCategories(String uid) {
        // The uid is the only input. The categories come back as RewardCategoryListParser with the
        // usual fallback.
        RewardMobileRequest request = new RewardMobileRequest(uid);
        RewardCategoryListParser parser = new RewardCategoryListParser();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new RewardCategoryListParser();
            parser.markParsed();
        }
        return parser;
    }

    public static MobileIidResponse exchangeKnowledge(String memberUniqueNumber, String cardNo) {
        // Both Strings are forwarded to MobileIidRequest in the given order, and the reply is read
        // as MobileIidResponse.
        MobileIidRequest request = new MobileIidRequest(memberUniqueNumber, cardNo);
        MobileIidResponse parser = new MobileIidResponse();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new MobileIidResponse();
            parser.markParsed();
        }
        return parser;
    }

    /**
     * Same MobilePageRequest as queryFilmPassOrders, sent with its own default methodCode and parsed as
     * FilmTicketListResponse.
     */
    public static FilmTicketListResponse queryTicketOrders(String technology, String screen, String printing) {
        MobilePageRequest request = new MobilePageRequest(technology, screen, printing);
        // The same request class as queryFilmPassOrders gives a differently typed list here,
        // because the parser type alone decides how the reply is read.
        FilmTicketListResponse response = new FilmTicketListResponse();
        if (!MovieApi.sendRequest(request, response)) {
            response = new FilmTicketListResponse();
            response.markParsed();
        }
        return response;
    }

    public static FilmListParser loadComingSoon(Context context, String city) {
        RegionCinemaRequest request = new RegionCinemaRequest(context, city);
        // A hit returns the stored parser, so neither the status default nor the comingSoon flag
        // below is applied again.
        Object object = request.getCached();
        FilmListParser parser;
        if (object != null) {
            parser = (FilmListParser) object;
        } else {
            parser = new FilmListParser();
            if (MovieApi.sendRequest(request, parser)) {
                Iterator<FilmInfo> iterator = ((ArrayList<FilmInfo>) parser.getFilms()).iterator();
                while (iterator.hasNext()) {
                    FilmInfo filmInfo = iterator.next();
                    if ((filmInfo.showingStatus == null) || (filmInfo.showingStatus.length() == 0)) {
                        // Unlike loadNowShowing and loadRegionFilms, a missing status gets a
                        // different fixed literal here.
                        filmInfo.showingStatus = "即将上映";
                    }
                    // Set outside the status check, so a film that arrives with its own status
                    // still ends up with comingSoon true.
                    filmInfo.comingSoon = true;
                }

            } else {
                parser = new FilmListParser();
                parser.markParsed();
            }
        }
        return parser;
    }

    public static ShowingListParser queryActivityShowings(String name, String pass, String distance) {
        // The three Strings go to ActivityFilmRequest unchanged, and the reply is read as
        // ShowingListParser.
        ActivityFilmRequest request = new ActivityFilmRequest(name, pass, distance);
        ShowingListParser parser = new ShowingListParser();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new ShowingListParser();
            parser.markParsed();
        }
        return parser;
    }

    public static RewardInviteResponse receiveRewardInvite(String memberUniqueNumber) {
        // Only the member number is sent, and the outcome is read as RewardInviteResponse.
        RewardInviteRequest request = new RewardInviteRequest(memberUniqueNumber);
        RewardInviteResponse response = new RewardInviteResponse();
        if (!MovieApi.sendRequest(request, response)) {
            response = new RewardInviteResponse();
            response.markParsed();
        }
        return response;
    }

    public static CinemaListParser querySmartFilmCinemas(String cardno, String title) {
        // Returns the same CinemaListParser type as loadCinemas, but from a different request and
        // without the cache.
        RegionFilmListRequest request = new RegionFilmListRequest(cardno, title);
        CinemaListParser response = new CinemaListParser();
        if (!MovieApi.sendRequest(request, response)) {
            response = new CinemaListParser();
            response.markParsed();
        }
        return response;
    }

    /**
     * Cached lookup following the same pattern as loadInformationList; the cache entry must hold a
     * FilmDetailParser.
     */
    public static FilmDetailParser loadFilmDetail(Context context, String userNum) {
        FilmDetailRequest request = new FilmDetailRequest(context, userNum);
        // Follows the cached pattern. A stored entry must be a FilmDetailParser or the cast below
        // throws.
        Object cache = request.getCached();
        FilmDetailParser parser;
        if (cache != null) {
            parser = (FilmDetailParser) cache;
        } else {
            parser = new FilmDetailParser();
            if (!MovieApi.sendRequest(request, parser)) {
                parser = new FilmDetailParser();
                parser.markParsed();
            }
        }
        return parser;
    }

    public static UserBalanceParser queryUserBalance(String memberNumber) {
        // The member number goes into MobileQueryRequest, and the balance is read as
        // UserBalanceParser.
        MobileQueryRequest request = new MobileQueryRequest(memberNumber);
        UserBalanceParser parser = new UserBalanceParser();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new UserBalanceParser();
            parser.markParsed();
        }
        return parser;
    }

    public static SortedShowingListParser querySmartShowings(String over, String select) {
        // Shares SortedShowingListParser with queryShowings; only the request class and its two
        // arguments differ.
        CinemaFilmDetailRequest request = new CinemaFilmDetailRequest(over, select);
        SortedShowingListParser parser = new SortedShowingListParser();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new SortedShowingListParser();
            parser.markParsed();
        }
        return parser;
    }

    public static CouponExchangeParser exchangeCoupon(String oldPassword, String phone, String cardNo) {
        // The arguments are passed as oldPassword, phone, cardNo, which is a different order from
        // the parameter lists of validateRewardCode and submitRelation.
        ExchangeCouponRequest request = new ExchangeCouponRequest(oldPassword, phone, cardNo);
        CouponExchangeParser parser = new CouponExchangeParser();
        if (!MovieApi.sendRequest(request, parser)) {
            parser = new CouponExchangeParser();
            parser.markParsed();
        }
        return parser;
    }

    public static ActivityListResponse loadFavoriteList(Context context, String term) {
        RegionActivityRequest request = new RegionActivityRequest(context, term);
        // A hit returns the stored ActivityListResponse, and the favorite flags below are not
        // reset.
        Object object = request.getCached();
        ActivityListResponse response;
        if (object != null) {
            response = (ActivityListResponse) object;
        } else {
            response = new ActivityListResponse();
            if (MovieApi.sendRequest(request, response)) {
                ArrayList<ActivityInfo> activities = response.getActivities();
                // getActivities may return null after a successful parse. The check skips the loop
                // in that case, and the response is returned with a null list.
                if (activities != null) {
                    for (Iterator iterator = activities.iterator(); iterator.hasNext(); ) {
                        ActivityInfo activityInfo = (ActivityInfo) iterator.next();
                        // Every activity from this lookup is marked not favorite, while
                        // loadFavoriteFilms marks its list true. The flag therefore records which
                        // of the two lookups produced an entry.
                        activityInfo.favorite = false;
                    }
                }

            } else {
                response = new ActivityListResponse();
                response.markParsed();
            }
        }
        return response;
    }

    public static BeanConsumeListParser queryBeanConsumes(String memberUniqueNumber) {
        // A single member number is sent, and the consumption list is read as
        // BeanConsumeListParser.
        MobileDateRequest request = new MobileDateRequest(memberUniqueNumber);
        BeanConsumeListParser response = new BeanConsumeListParser();
        if (!MovieApi.sendRequest(request, response)) {
            response = new BeanConsumeListParser();
            response.markParsed();
        }
        return response;
    }

    public static CinemaListParser queryFilmCinemas(String strRegionIIDId, String over) {
        // Not cached, unlike loadCinemas, though both return a CinemaListParser.
        RegionFilmRequest request = new RegionFilmRequest(strRegionIIDId, over);
        CinemaListParser response = new CinemaListParser();
        if (!MovieApi.sendRequest(request, response)) {
            response = new CinemaListParser();
            response.markParsed();
        }
        return response;
    }

    public static ActivityListResponse loadFavoriteFilms(Context context, String tittle) {
        RegionShowRequest request = new RegionShowRequest(context, tittle);
        Object object = request.getCached();
        ActivityListResponse response;
        if (object != null) {
            response = (ActivityListResponse) object;
        } else {
            response = new ActivityListResponse();
            // Same flow as loadFavoriteList, differing only in the request class and the flag
            // value written below.
            if (MovieApi.sendRequest(request, response)) {
                ArrayList<ActivityInfo> activities = response.getActivities();
                if (activities != null) {
                    for (Iterator iterator = activities.iterator(); iterator.hasNext(); ) {
                        ActivityInfo activityInfo = (ActivityInfo) iterator.next();
                        // Set to true for every returned activity, the opposite of
                        // loadFavoriteList.
                        activityInfo.favorite = true;
                    }
                }

            } else {
                response = new ActivityListResponse();
                response.markParsed();
            }
        }
        return response;
    }

    public static BalanceResponse queryCouponDetail(String data) {
        // A single data string goes into MobileBindRequest, and the reply is read as
        // BalanceResponse.
        MobileBindRequest request = new MobileBindRequest(data);
        BalanceResponse response = new BalanceResponse();
        if (!MovieApi.sendRequest(request, response)) {
            response = new BalanceResponse();
            response.markParsed();
        }
        return response;
    }

    public static SortedShowingListParser queryShowings(String cinemaId, String movieId) {
        // The cinema and movie ids are forwarded in that order to CinemaFilmRequest.
        CinemaFilmRequest request = new CinemaFilmRequest(cinemaId, movieId);
        SortedShowingListParser response = new SortedShowingListParser();
        if (!MovieApi.sendRequest(request, response)) {
            response = new SortedShowingListParser();
            response.markParsed();
        }
        return response;
    }

    public static UserInfoParser queryUserInfo(String memberUniqueNumber) {
        // Not cached. Every call fetches the account data again for the given member number.
        MobileAccountRequest request = new MobileAccountRequest(memberUniqueNumber);
        UserInfoParser response = new UserInfoParser();
        if (!MovieApi.sendRequest(request, response)) {
            response = new UserInfoParser();
            response.markParsed();
        }
        return response;
    }

    public static UserPinResponse pinLogin(String memberId, String psw) {
        // memberId and psw go to UserPinRequest. As with login, nothing here updates the static
        // credentials.
        UserPinRequest request = new UserPinRequest(memberId, psw);
        UserPinResponse response = new UserPinResponse();
        if (!MovieApi.sendRequest(request, response)) {
            response = new UserPinResponse();
            response.markParsed();
        }
        return response;
    }

    public static FilmListParser queryCinemaFilms(String userNum) {
        // Not cached, unlike loadRegionFilms, though both return a FilmListParser.
        CinemaDetailRequest request = new CinemaDetailRequest(userNum);
        FilmListParser response = new FilmListParser();
        if (!MovieApi.sendRequest(request, response)) {
            response = new FilmListParser();
            response.markParsed();
        }
        return response;
    }

    public static ClubUserStatusResponse queryClubUserStatus(String older, String userNum) {
        // The two Strings are forwarded to PinRegisterRequest, and the reply is read as
        // ClubUserStatusResponse.
        PinRegisterRequest request = new PinRegisterRequest(older, userNum);
        ClubUserStatusResponse response = new ClubUserStatusResponse();
        if (!MovieApi.sendRequest(request, response)) {
            response = new ClubUserStatusResponse();
            response.markParsed();
        }
        return response;
    }

    public static ActivityListResponse queryActivity(String strRegionIIDId) {
        ActivityRequest activityRequest = new ActivityRequest(strRegionIIDId);
        ActivityListResponse activityListResponse = new ActivityListResponse();
        // Calls sendRequest without the class prefix. Inside MovieApi both forms reach the same
        // static method.
        if (!sendRequest(activityRequest, activityListResponse)) {
            activityListResponse = new ActivityListResponse();
            activityListResponse.markParsed();
        }
        return activityListResponse;
    }

    public static CinemaListParser queryActivityCinemas(String strRegionIIDId, String city) {
        RegionActivityIdRequest regionActivityIdRequest = new RegionActivityIdRequest(strRegionIIDId, city);
        CinemaListParser cinemaListParser = new CinemaListParser();
        // Another uncached source of CinemaListParser, built from a region id and a city.
        if (!sendRequest(regionActivityIdRequest, cinemaListParser)) {
            cinemaListParser = new CinemaListParser();
            cinemaListParser.markParsed();
        }
        return cinemaListParser;
    }

    public static RegisterPinResponse sendRegisterPin(String userNum) {
        // Only the user number is sent. The PIN outcome is read as RegisterPinResponse.
        RegisterPinRequest request = new RegisterPinRequest(userNum);
        RegisterPinResponse response = new RegisterPinResponse();
        if (!MovieApi.sendRequest(request, response)) {
            response = new RegisterPinResponse();
            response.markParsed();
        }
        return response;
    }

    public static FilmListParser queryActivityFilms(String mobileNumber, String cardNo) {
        // The mobile number and card number are forwarded to CinemaActivityRequest, and the films
        // are read as FilmListParser.
        CinemaActivityRequest request = new CinemaActivityRequest(mobileNumber, cardNo);
        FilmListParser response = new FilmListParser();
        if (!MovieApi.sendRequest(request, response)) {
            response = new FilmListParser();
            response.markParsed();
        }
        return response;
    }

    public static FilmTicketParser queryFilmTicket(String data, String orderIID) {
        // The data string and the order id go to OrderRequest in that order, and the ticket is
        // read as FilmTicketParser.
        OrderRequest request = new OrderRequest(data, orderIID);
        FilmTicketParser response = new FilmTicketParser();
        if (!MovieApi.sendRequest(request, response)) {
            response = new FilmTicketParser();
            response.markParsed();
        }
        return response;
    }

    /**
     * revertTicketOrder and revertFilmPassOrder share OrderIdRequest and OrderIdResponse; only the
     * function code ("1233" here, "1505" there) and the value sent differ.
     */
    public static OrderIdResponse revertTicketOrder(String iid) {
        OrderIdRequest request = new OrderIdRequest("1233", iid);
        OrderIdResponse response = new OrderIdResponse();
        if (!MovieApi.sendRequest(request, response)) {
            response = new OrderIdResponse();
            response.markParsed();
        }
        return response;
    }

    public static OrderIdResponse revertFilmPassOrder(String data) {
        // Here the function code goes into the OrderIdRequest constructor, whereas
        // resendFilmPassSms assigns methodCode after construction.
        OrderIdRequest request = new OrderIdRequest("1505", data);
        OrderIdResponse response = new OrderIdResponse();
        if (!MovieApi.sendRequest(request, response)) {
            response = new OrderIdResponse();
            response.markParsed();
        }
        return response;
    }

    public static BaseResponse resendFilmPassSms(String mobileNumber, String pfs) {
        MobileOrderIdRequest request = new MobileOrderIdRequest(mobileNumber, pfs);
        request.methodCode = "1508";
        // Declared as BaseResponse. A successful call returns a MobileOrderIdResponse, but the
        // failure branch returns a plain BaseResponse. A caller that casts the result must check
        // its type first.
        BaseResponse response = new MobileOrderIdResponse();
        if (!MovieApi.sendRequest(request, response)) {
            response = new BaseResponse();
            response.markParsed();
        }
        return response;
    }

    public static CouponListResponse queryWeekly(String mobileNumber) {
        // Two-argument CashRequest: the mobile number plus a fixed string literal as the second
        // argument.
        CashRequest request = new CashRequest(mobileNumber, "1606");
        CouponListResponse response = new CouponListResponse();
        if (!MovieApi.sendRequest(request, response)) {
            response = new CouponListResponse();
            response.markParsed();
        }
        return response;
    }

    /**
     * Same request class as resendFilmPassSms but with its default methodCode, and with a fallback
     * of the typed MobileOrderIdResponse.
     */
    public static MobileOrderIdResponse resendTicketSms(String filename, String fileType) {
        MobileOrderIdRequest request = new MobileOrderIdRequest(filename, fileType);
        MobileOrderIdResponse response = new MobileOrderIdResponse();
        if (!MovieApi.sendRequest(request, response)) {
            response = new MobileOrderIdResponse();
            response.markParsed();
        }
        return response;
    }


    public static ActivityChannelResponse reportActivityChannel(String above, String popular) {
        // Both Strings are forwarded to ActivityChannelRequest in the given order, and the reply
        // is read as ActivityChannelResponse.
        ActivityChannelRequest request = new ActivityChannelRequest(above, popular);
        ActivityChannelResponse response = new ActivityChannelResponse();
        if (!MovieApi.sendRequest(request, response)) {
            response = new ActivityChannelResponse();
            response.markParsed();
        }
        return response;
    }

    /**
     * The one-argument CashRequest constructor; the answer is parsed with CouponListResponse, as
     * in queryCashForOrder and queryWeekly.
     */
    public static CouponListResponse queryCash(String memberUniqueNumber) {
        CashRequest request = new CashRequest(memberUniqueNumber);
        CouponListResponse response = new CouponListResponse();
        if (!MovieApi.sendRequest(request, response)) {
            response = new CouponListResponse();
            response.markParsed();
        }
        return response;
    }

    public static MobileRecordResponse clearMobileRecords(String date) {
        // MobileRecordRequest receives only a single date string.
        MobileRecordRequest request = new MobileRecordRequest(date);
        MobileRecordResponse response = new MobileRecordResponse();
        if (!MovieApi.sendRequest(request, response)) {
            response = new MobileRecordResponse();
            response.markParsed();
        }
        return response;
    }

    public static MobileResponse queryStyle(String technology) {
        // The one String goes into MobileRequest, and the reply is read as MobileResponse.
        MobileRequest request = new MobileRequest(technology);
        MobileResponse response = new MobileResponse();
        if (!MovieApi.sendRequest(request, response)) {
            response = new MobileResponse();
            response.markParsed();
        }
        return response;
    }

    public static MobileLookupResponse queryTag(String mobileNumber) {
        // Only the mobile number is sent, and the result is read as MobileLookupResponse.
        MobileLookupRequest request = new MobileLookupRequest(mobileNumber);
        MobileLookupResponse response = new MobileLookupResponse();
        if (!MovieApi.sendRequest(request, response)) {
            response = new MobileLookupResponse();
            response.markParsed();
        }
        return response;
    }

    public static LotteryListParser queryLotteries(String mobileNumber) {
        // The mobile number goes into MobileNumberRequest, and the reply is read as a
        // LotteryListParser with the usual empty fallback.
        MobileNumberRequest request = new MobileNumberRequest(mobileNumber);
        LotteryListParser response = new LotteryListParser();
        if (!MovieApi.sendRequest(request, response)) {
            response = new LotteryListParser();
            response.markParsed();
        }
        return response;
    }
}
