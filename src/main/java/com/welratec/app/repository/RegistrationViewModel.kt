/*
 * Holds a multi-step registration form's data and its current step (1 to 6) as state flows,
 * restoring both from SavedStateHandle at construction and copying every change back under the
 * same keys. Edits go through updateData, and a debounced collector then writes the data to the
 * phone-keyed cache on the IO dispatcher. Moving to the next step saves the data at once, while
 * advancing from the last step calls submitForm instead. onCleared writes both values one final
 * time.
 */
package com.welratec.app.repository

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welratec.app.repository.model.RegistrationData
import com.welratec.app.utils.RegisterUtils
import com.welratec.app.utils.UserCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce

class RegistrationViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    // 用 savedStateHandle 初始化数据状态，键名为 "reg_data"
    private val _data = MutableStateFlow(
        savedStateHandle.get<RegistrationData>("reg_data") ?: RegistrationData()
    )
    val data: StateFlow<RegistrationData> = _data.asStateFlow()

    // 用 savedStateHandle 初始化当前步骤，键名为 "current_step"
    private val _currentStep = MutableStateFlow(
        savedStateHandle.get<Int>("current_step") ?: 1
    )
    val currentStep: StateFlow<Int> = _currentStep.asStateFlow()

    val totalSteps = 6

    init {
        // 防抖后自动保存到缓存
        viewModelScope.launch {
            // Debounce waits until 800 ms pass with no new value, so edits at 0, 300 and 600 ms
            // give a single save of the 600 ms value at about 1400 ms.
            _data
                .debounce(800) // 800ms防抖
                .collect { newData ->
                    withContext(Dispatchers.IO) {
                        saveDataToCache(newData)
                        Log.d("RegVM", "Data auto-saved (debounced): ${newData.nickname}")
                    }
                }
        }

        // 监听 _data 变化，自动同步到 SavedStateHandle
        viewModelScope.launch {
            // These keys match the ones read at construction, so a recreated process restores the
            // same form data and step.
            _data.collect { newData ->
                savedStateHandle["reg_data"] = newData
            }
        }
        // 监听 _currentStep 变化，同步到 SavedStateHandle
        viewModelScope.launch {
            _currentStep.collect { step ->
                savedStateHandle["current_step"] = step
            }
        }
    }

    /**
     * Builds new data from the current value; if the result is equal, the flow is left unchanged,
     * so no save or sync follows.
     */
    fun updateData(update: (RegistrationData) -> RegistrationData) {
        val newData = update(_data.value)
        if (_data.value != newData) {
            _data.value = newData
        }
    }

    fun goToNextStep() {
        // Steps run from 1 to totalSteps: from step 5 this saves and moves to 6, and from step 6
        // it submits instead.
        if (_currentStep.value < totalSteps) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    saveDataToCache(_data.value)
                }
            }
            _currentStep.value++
        } else {
            submitForm()
        }
    }

    fun goToPrevStep() {
        if (_currentStep.value > 1) {
            _currentStep.value--
        }
    }

    internal fun saveDataToCache(data: RegistrationData) {
        // Nothing is cached when no phone is stored or the stored phone is empty.
        UserCache.getPhone()?.let { phone ->
            if (phone.isNotEmpty()) {
                RegisterUtils.saveRegisterInfo(phone, data)
            }
        }
    }

    private fun submitForm() {
    }

    // ViewModel销毁时再做一次最终保存
    override fun onCleared() {
        super.onCleared()
        // 兜底：确保最新数据已保存到SavedStateHandle
        savedStateHandle["reg_data"] = _data.value
        savedStateHandle["current_step"] = _currentStep.value
        // 子线程保存到原有缓存
        CoroutineScope(Dispatchers.IO).launch {
            saveDataToCache(_data.value)
        }
    }
}
