/*
 * Handles clicks from BlogReportSheet's two reason rows, told apart by kind.
 */
package app.blog.report

import android.view.View
import android.widget.TextView
import ir.norrenix.diet.R

// Passes the report reason shown in the chosen row to the sheet's listener.
internal class ReportClickListener(
    val sheet: BlogReportSheet,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            // DEFAULT_CODE reads report_1 and any other kind reads report_2; reportType, reportId
            // and the sheet's view must be non-null, or !! throws.
            BlogReportSheet.DEFAULT_CODE -> sheet.listener?.onReportSubmitted(
                sheet.reportType!!,
                sheet.reportId!!,
                (sheet.view?.findViewById<View>(R.id.report_1) as TextView?)!!.text.toString()
            )
            else -> sheet.listener?.onReportSubmitted(
                sheet.reportType!!,
                sheet.reportId!!,
                (sheet.view?.findViewById<View>(R.id.report_2) as TextView?)!!.text.toString()
            )
        }

    }
}
