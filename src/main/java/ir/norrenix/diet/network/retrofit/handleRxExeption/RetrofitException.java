/*
 * Runtime exception that carries a failed call's HTTP response, an integer error kind and the
 * Retrofit instance, and turns them into a BaseResponse. getErrorResponse checks its cases in
 * order. Kinds 4 and 1 give a fixed 500 with a preset message. A missing response or error body
 * gives 400 with this exception's message. Codes 401, 403 and 404 echo that code with the message.
 * Any other error body is parsed by Retrofit's converter.
 */
package ir.norrenix.diet.network.retrofit.handleRxExeption;

import ir.norrenix.diet.network.models.BaseResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitException extends RuntimeException {
    public static final int DEFAULT_KIND = 0;
    public final int errorKind;
    public final Retrofit retrofit;
    public final Response response;

    public RetrofitException(String message, String detail, Response response, int kind, Throwable cause, Retrofit retrofit) {
        super(message, cause);
        this.response = response;
        this.errorKind = kind;
        this.retrofit = retrofit;
    }

    public static RetrofitException fromThrowable(Throwable throwable) {
        // Uses kind 3 with no response and no Retrofit, so getErrorResponse stops at the
        // null-response check and returns 400 with the wrapped throwable's message.
        return new RetrofitException(throwable.getMessage(), null, null, 3, throwable, null);
    }

    public BaseResponse getErrorResponse(Class<BaseResponse> response) throws IOException {
        if (this.errorKind == 4 || this.errorKind == 1) {
            return new BaseResponse(500, false,
                    "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631 \u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f");
        }
        if (this.response == null || this.response.errorBody() == null) {
            return new BaseResponse(400, false, getMessage());
        }

        if (this.response.code() == 401 || this.response.code() == 403)
            return new BaseResponse(this.response.code(), false, getMessage());

        if (this.response.code() == 404)
            return new BaseResponse(this.response.code(), false, getMessage());

        // Here response is the Class parameter, not the field, and it picks the converter's target
        // type; a conversion failure surfaces as IOException.
        Converter<ResponseBody, BaseResponse> converter = this.retrofit.responseBodyConverter(response, new Annotation[0]);
        return converter.convert(this.response.errorBody());
    }
}
