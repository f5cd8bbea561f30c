/*
 * Drives a three-step province, city and county picker inside the hosting
 * SelectInformationActivity. A ViewPager2 with swiping turned off shows pages from
 * AddressPagerAdapter, and each page's pick arrives in onAddressSelected. That method records the
 * choice for the current page, hands it to the adapter and moves one page forward. Going back,
 * through ivBack or a page change, runs updateTitleForCurrentPage, which clears the selections
 * below the level now shown. The skip button writes a "province-city-county" string into the
 * activity's mInfoParams only when all three levels are set, then asks the activity to finish.
 */
package com.welratec.app.pages.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.welratec.app.adapter.AddressPagerAdapter
import com.welratec.app.databinding.FragmentAddressBinding
import com.welratec.app.pages.mine.SelectInformationActivity
import com.welratec.app.repository.model.AddressEntity
import com.welratec.app.repository.model.CityEntity
import com.welratec.app.repository.model.ProvinceEntity
import com.welratec.app.utils.AddressTitleTest
import com.welratec.app.utils.click

class AddressFragment : Fragment() {
    private var _binding: FragmentAddressBinding? = null
    private val binding get() = _binding!!
    /**
     * The field is set only by newInstance, so a fragment built any other way falls back to the
     * host activity, cast safely, or to null if the host is another type.
     */
    private var activity: SelectInformationActivity? = null
        get() = field ?: super.getActivity() as? SelectInformationActivity
    private lateinit var pagerAdapter: AddressPagerAdapter
    private var selectedProvince: ProvinceEntity? = null
    private var selectedCity: CityEntity? = null
    private var selectedCounty: AddressEntity? = null
    /**
     * Shown as the heading on page 0, and compared with a fixed literal in setDefaultAddress to
     * choose between hometown and currentResidence.
     */
    private var title: String = ""

    companion object {
        fun newInstance(activity: SelectInformationActivity, title: String) =
            AddressFragment().apply {
                this.activity = activity
                this.title = title
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AddressTitleTest.testTitleUpdate()
        initViewPager()
        initListeners()
        // Runs after initViewPager so that a stored address replaces the page-0 title that
        // updateTitleForCurrentPage just set.
        setDefaultAddress()
    }

    /**
     * Only changes the heading and preselects nothing in the pager; "A-B-C" splits into 3 parts
     * and is shown as is, while "A-B" gives 2 parts and is ignored.
     */
    private fun setDefaultAddress() {
        val defaultAddress = if (title == "家乡") {
            activity?.mInfoParams?.hometown
        } else {
            activity?.mInfoParams?.currentResidence
        }

        defaultAddress?.let { address ->
            val parts = address.split("-")
            if (parts.size >= 3) {
                binding.tvTitle.text = address
            }
        }
    }

    private fun initViewPager() {
        pagerAdapter = AddressPagerAdapter(requireActivity()) { address ->
            onAddressSelected(address)
        }
        binding.viewPager.adapter = pagerAdapter
        // With swiping off, pages change only through a pick or the back button, which keeps
        // currentItem in step with the selected fields.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.ivBack.visibility = if (position == 0) View.GONE else View.VISIBLE
                // Page 0 is not handled here; the back handler refreshes the title itself after
                // moving.
                if (position > 0) updateTitleForCurrentPage()
            }
        })
        // currentItem is still 0 here, so this shows title and clears any city or county.
        updateTitleForCurrentPage()
    }

    private fun initListeners() {
        binding.tvSkip.click {
            saveAddressSelection()
        }

        binding.ivBack.click {
            if (binding.viewPager.currentItem > 0) {
                binding.viewPager.currentItem = binding.viewPager.currentItem - 1
                updateTitleForCurrentPage()
            }
        }
    }

    /**
     * The casts assume the adapter delivers a ProvinceEntity on page 0 and a CityEntity on page 1;
     * any other type throws ClassCastException. Page 2 does not advance, and the result is
     * committed only by tvSkip.
     */
    private fun onAddressSelected(address: AddressEntity) {
        when (binding.viewPager.currentItem) {
            0 -> {
                selectedProvince = address as ProvinceEntity
                binding.tvTitle.text = selectedProvince?.name.toString()
                // The adapter gets the province before the page changes, so page 1 can list that
                // province's cities.
                pagerAdapter.setSelectedProvince(selectedProvince!!)
                binding.viewPager.currentItem = 1
            }

            1 -> {
                selectedCity = address as CityEntity
                binding.tvTitle.text = "${selectedProvince?.name} ${selectedCity?.name}"
                pagerAdapter.setSelectedCity(selectedCity!!)
                binding.viewPager.currentItem = 2
            }

            2 -> {
                selectedCounty = address
                binding.tvTitle.text =
                    "${selectedProvince?.name} ${selectedCity?.name} ${selectedCounty?.name}"
            }
        }
    }

    /**
     * Drops selections deeper than the current page: going back from 2 to 1 clears the county, and
     * from 1 to 0 clears city and county. The province is kept until the next pick replaces it.
     */
    private fun updateTitleForCurrentPage() {
        when (binding.viewPager.currentItem) {
            0 -> {
                binding.tvTitle.text = title
                selectedCity = null
                selectedCounty = null
            }

            1 -> {
                binding.tvTitle.text = selectedProvince?.name.toString()
                selectedCounty = null
            }

            2 -> {
                binding.tvTitle.text = "${selectedProvince?.name} ${selectedCity?.name}"
            }
        }
    }

    private fun saveAddressSelection() {
        // All three levels must be set; otherwise only a short toast is shown and nothing is
        // saved.
        if (selectedProvince != null && selectedCity != null && selectedCounty != null) {
            val addressString = "${selectedProvince?.name}-${selectedCity?.name}-${selectedCounty?.name}"

            activity?.apply {
                // When the activity reports item 8 the string goes to currentResidence; any other
                // value writes hometown.
                if (getCurrentItem() == 8) {
                    mInfoParams.currentResidence = addressString
                } else {
                    mInfoParams.hometown = addressString
                }
            }
            activity?.setResultAndFinish()
        } else {
            ToastUtils.showShort("请选择地址")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, so no view work may run once the view is gone.
        _binding = null
    }
}
