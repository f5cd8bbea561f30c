/*
 * Backs a three-page pager for picking a province, city and district, creating an
 * AddressSelectFragment for each level. The city and district pages are built with the province
 * and city codes selected at the time they are created. Selecting a province or city bumps a
 * version counter, which gives the later pages new item ids. FragmentStateAdapter then drops the
 * old fragments and calls createFragment again, so the new pages load lists for the new codes.
 */
package com.welratec.app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welratec.app.pages.mine.fragment.AddressSelectFragment
import com.welratec.app.repository.model.AddressEntity
import com.welratec.app.repository.model.CityEntity
import com.welratec.app.repository.model.ProvinceEntity

/**
 * 省市区选择页适配器
 */
class AddressPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val onAddressSelected: (AddressEntity) -> Unit
) : FragmentStateAdapter(fragmentActivity) {

    private var selectedProvince: ProvinceEntity? = null
    private var selectedCity: CityEntity? = null
    /**
     * Counters folded into the page ids; raising one makes the matching page count as a new item.
     */
    private var provinceVersion = 0L
    private var cityVersion = 0L

    override fun getItemCount(): Int = 3

    /**
     * Ids are position plus three times a version, so id modulo 3 is always the position: with
     * provinceVersion 2 the city page has id 7.
     */
    override fun getItemId(position: Int): Long = when (position) {
        1 -> 1L + 3L * provinceVersion
        2 -> 2L + 3L * cityVersion
        else -> position.toLong()
    }

    /**
     * An id is kept only if it matches the current id for its position. After a province change
     * the old city id 4 maps to position 1, which now has id 7, so the stale fragment is removed.
     */
    override fun containsItem(itemId: Long): Boolean =
        itemId >= 0 && itemId == getItemId((itemId % 3).toInt())

    /**
     * Selections are read only here, at creation time. A page created before anything is chosen
     * gets null codes.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> { // 省份Fragment
                AddressSelectFragment.newInstance(
                    type = 0,
                    onAddressSelected = onAddressSelected
                )
            }
            1 -> { // 城市Fragment
                AddressSelectFragment.newInstance(
                    type = 1,
                    provinceCode = selectedProvince?.code,
                    onAddressSelected = onAddressSelected
                )
            }
            2 -> { // 区县Fragment
                AddressSelectFragment.newInstance(
                    type = 2,
                    provinceCode = selectedProvince?.code,
                    cityCode = selectedCity?.code,
                    onAddressSelected = onAddressSelected
                )
            }
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

    /**
     * 设置选中的省份
     */
    fun setSelectedProvince(province: ProvinceEntity) {
        selectedProvince = province
        selectedCity = null
        // Both counters move because a new province invalidates the district page as well as the
        // city page.
        provinceVersion++
        cityVersion++
        // A new province affects both later levels, so both pages are notified. selectedCity is
        // cleared.
        notifyItemChanged(1) // 更新城市Fragment
        notifyItemChanged(2) // 更新区县Fragment
    }

    /**
     * 设置选中的城市
     */
    fun setSelectedCity(city: CityEntity) {
        selectedCity = city
        // Only the district page depends on the city, so the province counter stays unchanged.
        cityVersion++
        notifyItemChanged(2) // 更新区县Fragment
    }

    /**
     * 获取当前选中的省份
     */
    fun getSelectedProvince(): ProvinceEntity? = selectedProvince

    /**
     * 获取当前选中的城市
     */
    fun getSelectedCity(): CityEntity? = selectedCity
}
