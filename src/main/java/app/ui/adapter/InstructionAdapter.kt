/*
 * Lists recipe Instruction steps in a RecyclerView. Each row shows the step text as title and a
 * step number as subtitle.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LabeledTextBinding2
import app.ui.listeners2.RowInflater
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.data.remote.models.detail.Instruction

class InstructionAdapter : RecyclerView.Adapter<InstructionAdapter.InstructionViewHolder>() {

    var items: List<Instruction> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(h: InstructionViewHolder, p: Int) {
        val item = items[p]
        // Every row except the last is highlighted, so only the final step gets false.
        h.binding.setHighlighted(h.adapterPosition < itemCount - 1)
        // The number comes from the adapter position, not from any Instruction field: position 0
        // shows "1" and the fifth step shows "5".
        h.binding.setSubtitle((h.adapterPosition + 1).toString())
        h.binding.setTitle(item.text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, p: Int): InstructionViewHolder {
        val binding = RowInflater.inflate(parent, "viewGroup", R.layout.item_instruction, parent, false) as LabeledTextBinding2
        return InstructionViewHolder(binding)
    }

    inner class InstructionViewHolder(val binding: LabeledTextBinding2) :
        RecyclerView.ViewHolder(binding.root)
}
