package ir.norrenix.diet.network.retrofit.handleRxExeption

import android.app.Application
import api.client.ObjectMapperModule
import ir.norrenix.diet.network.models.BaseResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.io.IOException

/** The message a failed request shows: what every screen's error observer reads from getErrorResponse. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetrofitExceptionTest {

    // the converter the app's Retrofit factories use
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/")
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapperModule().provideObjectMapper())).build()

    // an HTTP error as ErrorHandlingCallAdapterFactory wraps it (kind 2)
    private fun httpError(code: Int, body: String) = RetrofitException(
        "$code Error", "http://127.0.0.1/v1/users",
        Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())), 2, null, retrofit
    )

    private fun read(e: RetrofitException): Pair<Int?, String?> =
        e.getErrorResponse(BaseResponse::class.java).let { it.statusCode to it.message }

    @Test
    fun theServersOwnMessageIsShownForAnHttpError() {
        val body = """{"statusCode":422,"success":false,"message":"نام کاربری تکراری است","extra":1}"""
        assertEquals(422 to "نام کاربری تکراری است", read(httpError(422, body)))
        // auth and missing-resource errors keep their code; the body is not read
        assertEquals(401 to "401 Error", read(httpError(401, body)))
        assertEquals(403 to "403 Error", read(httpError(403, body)))
        assertEquals(404 to "404 Error", read(httpError(404, body)))
    }

    @Test
    fun failuresWithoutAServerAnswerGetAMessageOfTheirOwn() {
        // no connection (kind 1): the fixed retry message
        val offline = RetrofitException("timeout", null, null, 1, IOException("timeout"), null)
        assertEquals(500 to "خطا در بر قراری ارتباط لطفا دوباره تلاش کنید", read(offline))
        // anything else: its own message, as a 400
        assertEquals(400 to "boom", read(RetrofitException.fromThrowable(IllegalStateException("boom"))))
    }
}
