/*
 * Unchecked exception built from a message and a cause, which are both handed to RuntimeException.
 * DEFAULT_CODE is 0.
 */
package com.example.karafslitycs.apiHelper.handleRxExeption;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitException extends RuntimeException {

  public static final int DEFAULT_CODE = 0;

  public RetrofitException(String message, String url, Response response, int archeryTrackingCode, Throwable cause, Retrofit retrofit) {
    super(message, cause);
  }
}
