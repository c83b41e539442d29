/*
 * Shows a home's members in a bottom sheet, using the HomeDetail given to its secondary
 * constructor. onViewCreated adds a show listener and fills the injected MembersAdapter with the
 * members, the owner id and the current user id from preferences. The close icon dismisses the
 * sheet. Any failure during setup, including a missing HomeDetail, ends in dismissal.
 */
package home.members

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.databinding.DataBindingUtil
import app.databinding.ImageListBinding2
import app.diet.members.MembersAdapter
import app.prefs.UserPreferences
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.home.data.remote.models.members.HomeDetail
import javax.inject.Inject

class MembersBottomSheet() : InjectedBottomSheetFragment() {
    class MembersBottomSheetDialog(context: Context, theme: Int) :
        BottomSheetDialog(context, theme)

    /**
     * homeDetail is kept only in a field, not in arguments. An instance the framework recreates
     * through the no-arg constructor therefore has none.
     */
    constructor(homeDetail: HomeDetail) : this() {
        this.homeDetail = homeDetail
    }

    @Inject
    lateinit var adapter: MembersAdapter

    @Inject
    lateinit var bentoMainPreferences: UserPreferences

    private var binding: ImageListBinding2? = null
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    private var homeDetail: HomeDetail? = null

    /**
     * Declares no members; onAttach only requires the parent fragment or the host to implement it.
     */
    interface Listener

    private var listener: Listener? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MembersBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = adapter
        with(homeDetail!!) {
            adapter.updateMembers(
                members,
                owner.id!!,
                bentoMainPreferences.prefs.getString("id", "") ?: "",
                true
            )
        }
        binding!!.icon.setOnClickListener(CloseClick(this))
    }

    private class CloseClick(val bottomSheetDialogFragment: BottomSheetDialogFragment) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            bottomSheetDialogFragment.dismiss()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if neither the parent fragment nor, when there is none, the
        // context implements Listener.
        listener = (parentFragment ?: context) as Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_home_members,
            container,
            false
        )
        binding?.lifecycleOwner = this

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view binding and the passed HomeDetail together with the fragment.
        binding = null
        homeDetail = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Exceptions from setup, including a null homeDetail reaching setupRecyclerView, are
        // printed and then lead to dismiss.
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(
                BottomSheetShowListener(this)
            )
            if (homeDetail == null) {
                dismiss()
            }
            setupRecyclerView()
        } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
        }

    }



}
