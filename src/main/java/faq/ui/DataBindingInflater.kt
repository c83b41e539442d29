/*
 * Inflates a data-bound layout and hands it back typed as the binding class the caller expects.
 */
package faq.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object DataBindingInflater {
  @Suppress("UNCHECKED_CAST")
  fun <T : ViewDataBinding> inflate(
      inflater: LayoutInflater,
      layoutId: Int,
      parent: ViewGroup,
      attachToParent: Boolean
  ): T {
    val binding = DataBindingUtil.inflate<ViewDataBinding>(
        inflater,
        layoutId,
        parent,
        attachToParent
    )
    // The cast is unchecked, so a wrong T fails at the caller's use, not here; !! throws if no
    // binding returns.
    return binding!! as T
  }
}
