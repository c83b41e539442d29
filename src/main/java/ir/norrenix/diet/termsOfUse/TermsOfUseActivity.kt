/*
 * Shows a fixed Persian terms-of-use text in a justified text view, with a back button. Views are
 * inflated through a context wrapped for ViewPump. In onCreate the layout is set first, then the
 * two views are looked up, and the text view is styled before its text is assigned. Text colour
 * follows the system night mode at creation time.
 */
package ir.norrenix.diet.termsOfUse

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import ir.norrenix.diet.R
import ir.norrenix.diet.utils.view.JustifiedTextView
import app.ui.listeners.DispatchingClickListener
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Holds no state between calls; everything is built in onCreate from the layout and constants.
 */
class TermsOfUseActivity : AppCompatActivity() {

  companion object {
    @JvmField
    val DEFAULT_VALUE = 0
  }

  /**
   * Wrapping here lets ViewPump see every view inflated later by setContentView. It must happen in
   * attachBaseContext, because by onCreate the base context is already fixed.
   */
  public override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_terms_of_use)

    // Both lookups use unchecked casts. If the layout lacks either id, or uses a different view
    // type, the cast throws and the activity fails to start.
    val mTermsOfUse = findViewById<View>(R.id.description_part1) as JustifiedTextView
    val mTermsOfUseBack = findViewById<View>(R.id.back) as ImageView

    // The listener gets this activity, so its click handling can reach the activity. What it does
    // on a click is decided inside DispatchingClickListener.
    mTermsOfUseBack.setOnClickListener(DispatchingClickListener(this))
    // The font is loaded from the APK assets on every creation. The file must exist at exactly
    // this path under assets.
    mTermsOfUse.setTypeFace(Typeface.createFromAsset(assets, "fonts/Vazir.ttf"))
    mTermsOfUse.setLineSpacing(15)
    // Masking keeps only the night bits of uiMode. For example, uiMode 0x21 (normal type, night
    // on) masked with 0x30 gives 0x20, which equals UI_MODE_NIGHT_YES, so the text turns white.
    // Both NIGHT_NO and UNDEFINED fall to the black branch. The check runs only in onCreate, so
    // the colour updates only if a mode change recreates the activity.
    if((resources.configuration.uiMode and  Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES){
      mTermsOfUse.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
    }else{
      mTermsOfUse.setTextColor(ContextCompat.getColor(applicationContext, R.color.black))
    }
    // The unit code 2 and size 14 are passed as given to JustifiedTextView's own setTextSize.
    mTermsOfUse.setTextSize(2, 14f)
    // The text is one hard-coded string of numbered articles joined by newlines. Bullet lines
    // start with a bullet character and a tab, and two trailing newlines end it. It is not read
    // from resources, so changing or translating it means editing this literal.
    mTermsOfUse.setText(
      "ماده ۱. این سیاست‌نامه حفظ حریم خصوصی برای تمامی محصولات و خدمات ارائه شده توسط شرکت نمونه‌پرداز سبز با نام تجاری سیبک شامل وب‌سایت، اپلیکیشن‌های کالری‌شمار سیبک، رژیم سیبک (یا بنتو)، و جیم می‌باشد. سیبک یک اپلیکیشن کالری‌شمار و رژیم سیبک یک اپلیکیشن برای رژیم‌های متنوع غذایی می‌باشد. جیم یک اپلیکیشن برای ارائه برنامه‌های تمرین و ورزش است.\n" +
          "این اپلیکیشن‌ها با هدف بهبود وضعیت تغذیه‌ای، برنامه ورزشی، کاهش، افزایش و به طور کلی ثبات وزن در جامعه توسعه یافته‌اند و به کاربران اجازه می‌دهند تا با ثبت‌نام در برنامه و وارد کردن مشخصات فردی خود و میزان فعالیت‌ها، در مسیر حرکت به سمت وزن ایده‌آل گام بردارند و با استفاده از روش کالری‌شماری‌ (کالری‌شمار سیبک) به همراه ارائه دستورهای غذایی متنوع (رژیم سیبک یا بنتو) زندگی سالم‌تری را تجربه کنند.\n" +
          "ماده ۲. قبل از استفاده از اپلیکیشن‌ها کاربران ملزم به ثبت‌نام می‌باشند. ثبت نام در تمامی اپلیکیشن‌ها رایگان است. در قسمت ثبت‌نام بعضی مشخصات شخصی از قبیل نام و نام خانوادگی، شماره تلفن، سن و وزن از کاربر پرسیده می‌شود. جمع‌آوری این اطلاعات به سیبک اجازه می‌دهد تا دید دقیق‌تری نسبت به کاربران خود داشته باشد تا علاوه بر تعامل راحت‌تر، امکانات مناسب‌تری را برای‌ آن‌ها فراهم کند. سیبک این اطلاعات را بدون اجازه‌ی کاربر با هیچ شخص ثالثی در میان نخواهد گذاشت.\n" +
          "ماده ۳. کاربر، مسئول حفظ و نگهداری سخت‌افزار کامپیوتر، تلفن‌ها و سایر ابزار ضروری برای دسترسی و استفاده از این سایت و تمام هزینه‌های مرتبط به آن بوده و سیبک مسئول صدمات ناشی از ابزار کاربر نمی‌باشد.\n" +
          "ماده ۴. سیبک اقدامات امنیتی لازم و مناسبِ سخت‌افزاری و نرم‌افزاری را برای جلوگیری از دسترسی‌های غیرمجاز و افشاء یا تخریب اطلاعات شخصی کاربر انجام می‌دهد. سیبک اجازه دسترسی به اطلاعات شخصی کاربران را به کارکنان این شرکت می‌دهد اما این افراد با تعهدات محرمانه مواجه هستند و در صورت تخطی از این تعهدات با پیگرد قانونی مواجه خواهند شد. همچنین مطالعات آماری در مورد جامعه‌ی کاربران سیبک بدون استفاده از هویت‌ شخصی آنها و کاملاً ناشناس انجام می‌شود.\n" +
          "ماده ۵. سیبک ممکن است با شرکت‌ها، وبسایت‌ها یا اپلیکیشن‌های دیگر همکاری کند. اما سیبک هیچ‌گونه مسئولیتی در برابر سیاست‌های حفظ حریم شخصی و کاربری آنها ندارد. در صورتی که تمایل دارید از طریق اپلیکیشن‌های سیبک به سایت‌ها یا اپلیکیشن‌های دیگر وارد شوید، برای اطلاع از سیاست‌های حفظ حریم خصوصی این مجموعه‌ها به وب‌سایت آنها مراجعه کنید.\n" +
          "ماده ۶. کاربران سیبک می‌توانند با هر بار ورود به برنامه نسبت به تغییر و یا حذف اطلاعات شخصی خود مانند نام کاربری یا رمز عبور اقدام نمایند.\n" +
          "ماده ۷. تنها افراد بالای ۱۸ سال حق انجام معامله (خرید) در سایت سیبک را دارند.\n" +
          "ماده ۸. محصول‌های خریدنی در سایت و اپلیکیشن سیبک اشتراک‌های مدت‌دار در سیبک است که با خریداری آن‌ها کاربر به قسمت «هدف»، «نمودارها»، «ویدیوهای تمرین‌های خانگی» و همچنین قسمت «دستور پخت غذاهای رژیمی» دسترسی خواهد داشت. محصول‌های خریدنی در اپلیکیشن رژیم سیبک (بنتو) رژیم‌های ۲۸ روزه است که بعد از اتمام مدت آن غیرفعال می‌گردد. همچینین محصول‌های خریدنی در اپلیکیشن جیم اشتراک مدت‌دار است که با خرید آن امکان استفاده از برنامه‌های ورزشی و ساختن برنامه در دسترس خواهد شد.\n" +
          "ماده ۹. فرایند خرید در سایت سیبک به شرح زیر است:\n" +
          "●\tانتخاب بسته‌ی اشتراکی مورد نظر\n" +
          "●\tمشاهده‌ی پیش‌فاکتور\n" +
          "●\tپرداخت از طریق درگاه اینترنتی\n" +
          "●\tدریافت بسته‌ی اشتراکی\n" +
          "ماده ۱۰. اختلال در سرویس اینترنت یا هر دلیلی که باعث شود فرایند خرید به انجام نرسد باعث از بین رفتن حق کاربر نمي‌شود و در صورتی که مبلغی از حساب کاربر کسر شده باشد از طریق بانک به وی بازپرداخته خواهد شد.\n" +
          "ماده ۱۱. اطلاعات شخصی کاربران سیبک شامل نام، شماره‌ی تلفن و رمز عبور آنها نزد سیبک محفوظ است و سیبک آن را به شخص یا شرکت دیگری واگذار نخواهد کرد.\n" +
          "ماده ۱۲. حفاظت از رمز عبور به عهده‌ی کاربر است و سیبک مسئولیتی از قبال آن ندارد. کاربران می‌توانند برای بازیابی رمز عبور خود به قسمت «فراموشی رمز عبور» مراجعه کنند.\n" +
          "ماده ۱۳. سیبک بر مبنای قوانین جرايم رایانه‌ای متعهد می‌شود با استفاده از تمامی امکانات و منابع خود در جهت حفظ و حراست از اطلاعات شخصی کاربران اقدام نماید. بدیهی است که استفاده‌ی مداوم از برنامه به منزله‌ی تایید شرایط سیاست‌نامه‌ی حفظ حریم خصوصی سیبک می‌باشد.\n" +
          "ماده ۱۴. در صورت باردار و شیرده و همینطور داشتن بیماری قبل از استفاده از کالری‌شمار سیبک و رژیم سیبک، حتما با پزشک و متخصص تغذیه مشورت نمایید.\n" +
          "ماده ۱۵. در صورت داشتن هرگونه ابهام، سوالات خود را به یکی از روش‌های زیر با سیبک در میان بگذارید:\n" +
          "شماره پشتیبانی: 02100000000\n" +
          "ایمیل سیبک:‌ info@company.example\n" +
          "آدرس: تهران، خیابان نمونه، پلاک ۱\n\n"
    )

  }
}
