package app.foodlog.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.FoodLogChartFragmentBinding
import app.diet.util.DateUtils
import app.foodlog3.MultiCallback
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.foodLog.view.chartFragment.FoodLogChartFragmentViewModel

class FoodLogChartFragment(segment:String):HiltFragment() {
    /** The fragment manager rebuilds the page with this, as after a rotation; the segment comes back with the arguments. */
    constructor() : this("")

    init {
        // The arguments outlive a rebuild; the fragment manager puts the saved ones back over these.
        arguments = Bundle().apply { putString("segment", segment) }
    }

    /** Read from the arguments, so a rebuilt page charts (and labels) the segment it was made for. */
    val segment: String get() = requireArguments().getString("segment")!!

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val viewModel: FoodLogChartFragmentViewModel by viewModels()

    var binding: FoodLogChartFragmentBinding? = null

    /**
     * Lazy, so both bounds are computed on first read, not when the fragment is built.
     */
    val startTimestamp by lazy { DateUtils.addDaysToStartOfDay(System.currentTimeMillis(),DEFAULT_INDEX)}
    val endTimestamp by lazy { DateUtils.addDaysToEndOfDay(System.currentTimeMillis(),-1)}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_food_log_chart,container,false)
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopped before the binding is dropped; after this, binding!! here would throw until the
        // view is recreated.
        binding?.placeHolderShimmer?.stopShimmer()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Display-only chart: touch, pinch zoom and scaling are off, and the legend and
        // description are hidden.
        binding!!.chart.legend.isEnabled = false
        binding!!.chart.description?.isEnabled = false
        binding!!.chart.xAxis.setDrawGridLines(false)
        binding!!.chart.description = null
        binding!!.chart.setPinchZoom(false)
        binding!!.chart.setScaleEnabled(false)
        binding!!.chart.setDrawBarShadow(false)
        binding!!.chart.setDrawGridBackground(false)
        binding!!.chart.setTouchEnabled(false)
        // Extra offsets are left, top, right, bottom in dp: 10 on the left, 16 at the bottom.
        binding!!.chart.setExtraOffsets(10f, 0f, 0f, 16f)
        // Tied to the view lifecycle, so results stop arriving once the view is destroyed.
        viewModel.chartData.observe(viewLifecycleOwner, MultiCallback(this))
        // The segment is set first, and shiftDateRange runs last to start the first range.
        viewModel.segment.value = segment
        // A view rebuilt over the kept model (as after a rotation) shows the range it showed; a shift would move it back.
        if (viewModel.toDate.value != null) return
        viewModel.shiftDateRange()
    }
}
