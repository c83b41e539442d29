/*
 * Bottom sheet that offers two report reasons for one item and hands the chosen one to a
 * ReportListener host. reportType, reportId and reportTitle are held in fields, saved in
 * onSaveInstanceState and restored in onCreate. onViewCreated fills the title and both reason rows
 * from reportTitle and gives each row a ReportClickListener. The host is the parent fragment if
 * there is one, otherwise the context, and onDetach clears the listener and all three fields.
 */
package app.blog.report

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.norrenix.diet.R

class BlogReportSheet() : BottomSheetDialogFragment() {
    var listener: ReportListener? = null
    /**
     * These start as empty strings and are set by the secondary constructor; a restore sets them
     * to null when a key is missing from the bundle.
     */
    var reportType: String? = ""
    var reportId: String? = ""
    var reportTitle: String? = ""

    /**
     * These values are kept only in fields, not in arguments, so a sheet rebuilt through the
     * no-arg constructor starts with empty strings.
     * onSaveInstanceState saves them, and onCreate puts them back in a sheet the system rebuilds, as after a rotation.
     */
    constructor(reportType: String, reportId :String, reportTitle: String) : this() {
        this.reportType = reportType
        this.reportId = reportId
        this.reportTitle = reportTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on re-creation; a first creation keeps the constructor's values.
        savedInstanceState?.let {
            reportType = it.getString("reportType")
            reportId = it.getString("reportId")
            reportTitle = it.getString("reportTitle")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("reportType", reportType)
        outState.putString("reportId", reportId)
        outState.putString("reportTitle", reportTitle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = ReportDialog(requireContext(), R.style.BottomSheetDialogTheme)
        return bottomSheetDialog
    }

    class ReportDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        /**
         * A parent fragment takes precedence even if the activity is a listener, and whichever is
         * chosen must implement ReportListener or the cast throws.
         */
        listener = if (parentFragment != null) {
            parentFragment as ReportListener
        } else {
            context as ReportListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_blog_report, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        reportId = null
        reportTitle = null
        reportType = null
    }


    /**
     * containerReport_1 gets kind 0 and containerReport_2 gets kind 1; the title and both reason
     * strings are formatted with reportTitle, and the !! on resources throws if the sheet has no
     * context.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (requireView().findViewById<View>(R.id.containerReport_1) as RelativeLayout?)?.setOnClickListener(ReportClickListener(this, 0))
        (requireView().findViewById<View>(R.id.containerReport_2) as RelativeLayout?)?.setOnClickListener(ReportClickListener(this, 1))

        (requireView().findViewById<View>(R.id.titleTextView) as TextView?)?.text =
            String.format(context?.resources!!.getString(R.string.blog_report_title), reportTitle)
        (requireView().findViewById<View>(R.id.report_1) as TextView?)?.text =
            String.format(context?.resources!!.getString(R.string.blog_report_1), reportTitle)
        (requireView().findViewById<View>(R.id.report_2) as TextView?)?.text =
            String.format(context?.resources!!.getString(R.string.blog_report_2), reportTitle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ReportListener {
        fun onReportSubmitted(reportType: String, reportId: String, reportText: String)
    }

    /**
     * Returns the same style that is passed to ReportDialog.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    companion object {
        /**
         * Matches the kind that ReportClickListener treats as the first reason row.
         */
        const val DEFAULT_CODE = 0
    }
}
