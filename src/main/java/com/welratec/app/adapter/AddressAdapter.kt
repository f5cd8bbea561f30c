/*
 * Shows a list of address names and reports the tapped entity through onItemClick. updateData
 * swaps in a new list together with an address type and then redraws every row. During binding,
 * AddressTypeHelper uses that type and each row's name to decide whether the row shows an arrow.
 */
package com.welratec.app.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welratec.app.databinding.ItemAddressBinding
import com.welratec.app.repository.model.AddressEntity
import com.welratec.app.utils.AddressTypeHelper

/**
 * 地址列表适配器
 */
class AddressAdapter(
    private val onItemClick: (AddressEntity) -> Unit
) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {
    
    private var dataList: List<AddressEntity> = emptyList()
    /**
     * Applies to every row at once; the inner holder reads it at bind time.
     */
    private var addressType: Int = 0

    /**
     * 更新数据
     */
    fun updateData(newData: List<AddressEntity>, type: Int = 0) {
        Log.d("AddressAdapter", "Updating data with ${newData.size} items, type: $type")
        dataList = newData
        addressType = type
        // A full refresh is used because a change of type alone can change the arrow on every row,
        // even when the list is the same.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = ItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Declared inner so bind can read the adapter's addressType and onItemClick.
     */
    inner class AddressViewHolder(private val binding: ItemAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AddressEntity) {
            binding.tvAddressName.text = item.name
            
            // 使用辅助函数判断是否显示箭头
            val shouldShowArrow = AddressTypeHelper.shouldShowArrow(addressType, item.name)
            binding.ivArrow.visibility = if (shouldShowArrow) View.VISIBLE else View.GONE
            
            // The listener is replaced on each bind, so a reused holder reports its current item.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
