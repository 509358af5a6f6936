/*
 * RecyclerView that installs its own adapter for turning items on and off. Each item is wrapped in
 * a SuggarSelector that holds a selected flag. A click on a row flips that flag, copies it to the
 * row's selected state and reports the position, item and new state to the listener. setItems
 * rebuilds the wrapped list, and setSelectedItems marks entries that already exist.
 */
package com.braverix.suggar.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braverix.suggar.R

class SuggarMultiSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    internal var mListener : OnMultiSelectorEvent? = null
    private val mAdapter = SuggarMultiSelectorAdapter()

    init {
        adapter = mAdapter
    }

    fun setOnMultiSelectorEvent(l: OnMultiSelectorEvent?){
        mListener = l
    }

    fun setItems(items: List<Any>) = mAdapter.setData(items)

    fun setItems(items: List<Any>, selectedItems: List<Any>) = mAdapter.setData(items, selectedItems)

    fun setSelectedItems(items: List<Any>) = mAdapter.setSelectedItems(items)

    inner class SuggarMultiSelectorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val mData = mutableListOf<SuggarSelector>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
                = MultiSelectorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.suggar_multiselector_item, parent, false))


        override fun getItemCount() = mData.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? MultiSelectorViewHolder)?.bind(mData[position])
        }


        fun setData(items : List<Any>){
            mData.clear()
            for(i in items){
                mData.add(SuggarSelector(false, i))
            }
            notifyDataSetChanged()
        }

        // Each selected entry matches at most one item, because remove takes the first equal
        // element out of the copy. For example, items [a, a] with selected [a] select only the
        // first a.
        fun setData(items : List<Any>, selectedList : List<Any>){
            val selectedMutable = selectedList.toMutableList()
            mData.clear()
            for(data in items){
                mData.add(SuggarSelector(selectedMutable.remove(data), data))
            }
            notifyDataSetChanged()
        }
        fun getSelectedItems(): List<Any>{
            return mData.filter { it.isSelected }.map { it.data }
        }

        // Only sets flags to true and never clears others. It marks just the first equal entry and
        // calls no notify method, so rows that are already bound keep their look until they are
        // bound again.
        fun setSelectedItems(selectedList : List<Any>){
            for(data in selectedList){
                val item = mData.firstOrNull { it.data == data }
                item?.isSelected = true
            }
        }

        inner class MultiSelectorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
            lateinit var mItem : SuggarSelector

            init {
                itemView.setOnClickListener(object : View.OnClickListener{
                    // mItem is set in bind, which runs before a row is shown. The listener gets
                    // the flag's value after the toggle.
                    override fun onClick(p0: View?) {
                        mItem.isSelected = !mItem.isSelected
                        itemView.isSelected = mItem.isSelected
                        mListener?.onItemClicked(adapterPosition, mItem.data, mItem.isSelected)
                    }
                })
            }

            fun bind(item : SuggarSelector){
                mItem = item
                itemView.findViewById<TextView>(R.id.suggarSelectorText).text = item.data.toString()
                // Sets the row's selected drawable state to match the flag.
                itemView.isSelected = item.isSelected
            }
        }

    }

    /**
     * isSelected can change and is the same object the bound holder flips, so a click changes the
     * entry that getSelectedItems reads.
     */
    data class SuggarSelector(var isSelected : Boolean, val data: Any)

    interface OnMultiSelectorEvent{
        fun onItemClicked(position: Int, item: Any, isSelected : Boolean)
    }


}
