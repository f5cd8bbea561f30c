/*
 * Shows one level of the address picker as a RecyclerView: provinces, one province's cities, or
 * one city's counties, chosen by the type argument. newInstance puts the level and parent codes in
 * the arguments bundle and keeps the click callback in a field. onViewCreated builds the adapter
 * first, then loadData fetches the list from AddressDataManager and passes it with the type to the
 * adapter. Row taps go straight to the callback.
 */
package com.welratec.app.pages.mine.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welratec.app.adapter.AddressAdapter
import com.welratec.app.databinding.FragmentAddressSelectBinding
import com.welratec.app.repository.model.AddressEntity
import com.welratec.app.repository.model.CityEntity
import com.welratec.app.repository.model.ProvinceEntity
import com.welratec.app.utils.AddressDataManager

class AddressSelectFragment : Fragment() {
    private var _binding: FragmentAddressSelectBinding? = null
    private val binding get() = _binding!!
    private lateinit var adapter: AddressAdapter
    /**
     * Kept in a field rather than in the bundle, so a fragment the system recreates has null here
     * and taps are dropped by the safe call.
     */
    private var onAddressSelected: ((AddressEntity) -> Unit)? = null

    companion object {
        const val TYPE_PROVINCE = 0
        const val TYPE_CITY = 1
        const val TYPE_COUNTY = 2
        private const val ARG_TYPE = "type"
        private const val ARG_PROVINCE_CODE = "province_code"
        private const val ARG_CITY_CODE = "city_code"

        fun newInstance(
            type: Int,
            provinceCode: String? = null,
            cityCode: String? = null,
            onAddressSelected: (AddressEntity) -> Unit
        ) = AddressSelectFragment().apply {
            this.onAddressSelected = onAddressSelected
            arguments = Bundle().apply {
                putInt(ARG_TYPE, type)
                // A null code is left out of the bundle, so getString later returns null for it.
                provinceCode?.let { putString(ARG_PROVINCE_CODE, it) }
                cityCode?.let { putString(ARG_CITY_CODE, it) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddressSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit adapter must exist before loadData calls updateData on it.
        initRecyclerView()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = AddressAdapter { onAddressSelected?.invoke(it) }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AddressSelectFragment.adapter
        }
    }

    private fun loadData() {
        // Missing arguments or a missing key both fall back to the province level.
        val type = arguments?.getInt(ARG_TYPE, TYPE_PROVINCE) ?: TYPE_PROVINCE
        val provinceCode = arguments?.getString(ARG_PROVINCE_CODE)
        val cityCode = arguments?.getString(ARG_CITY_CODE)

        val dataList = when (type) {
            TYPE_PROVINCE -> {
                AddressDataManager.getProvinceList(requireContext())
            }

            TYPE_CITY -> {
                // A missing code or failed lookup becomes a default-constructed ProvinceEntity, so
                // getCityList always gets a non-null argument.
                val province = AddressDataManager.findProvinceByCode(provinceCode ?: "")
                AddressDataManager.getCityList(province ?: ProvinceEntity())
            }

            TYPE_COUNTY -> {
                val city =
                    AddressDataManager.findCityByCode(provinceCode ?: "", cityCode ?: "")
                // Same fallback for the county level: an unresolved city becomes a
                // default-constructed CityEntity.
                val countyList = AddressDataManager.getCountyList(city ?: CityEntity())
                Log.d(
                    "AddressSelectFragment",
                    "County data: $countyList"
                )
                Log.d(
                    "AddressSelectFragment",
                    "City: $city, ProvinceCode: $provinceCode, CityCode: $cityCode"
                )
                countyList
            }

            else -> emptyList()
        }

        Log.d("AddressSelectFragment", "Type: $type, DataList size: ${dataList.size}")
        // The type goes with the list so the adapter knows which level it is showing.
        adapter.updateData(dataList, type)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding reference once the view is destroyed; the binding getter throws after
        // this.
        _binding = null
    }
}
