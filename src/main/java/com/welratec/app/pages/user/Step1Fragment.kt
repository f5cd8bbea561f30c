/*
 * Collects the first registration step (nickname, birth year, month and day, sex and height) into
 * the shared view model, first seeding it from a cached registration record looked up by the
 * user's phone. Each field's InputFilter checks the text that would result from an edit. A text
 * watcher then writes the accepted value to the view model. A collector tied to the view lifecycle
 * pushes every view model emission back into the views through restoreData. The Next button builds
 * a zero-padded birthday string, then checks step completeness, strict date validity and age
 * before navigating.
 */
package com.welratec.app.pages.user

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.ToastUtils
import com.welratec.app.R
import com.welratec.app.databinding.FragmentStep1Binding
import com.welratec.app.repository.model.RegistrationData
import com.welratec.app.utils.RegisterUtils
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.click
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * 注册第一步：昵称、出生日期、性别、身高
 *
 * 数据保存在共享的 ViewModel 中，界面随数据流自动恢复
 */
class Step1Fragment : BaseStepFragment<FragmentStep1Binding>() {
    
    /**
     * True until restoreData has run once; it makes the focus clearing at the end of restoreData
     * happen only after the first restore.
     */
    private var isFirst = true
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Latest birth year the year filter accepts. It is computed once, when the fragment is
     * constructed, as the current calendar year minus 18.
     */
    val limitYear = currentYear - 18
    
    override fun initData() {
        // 数据恢复逻辑：从本地缓存读取
        val localData = RegisterUtils.getRegisterInfo(UserCache.getPhone())
        // A single update copies the cached step-1 fields and also the later-step fields (taste,
        // hobbies, mbti, question, avatar, photo wall). birthday is not copied; it is rebuilt from
        // the three date fields when Next is pressed.
        if (localData != null) {
            // 将本地数据更新到 ViewModel
            viewModel.updateData { data ->
                data.copy(
                    nickname = localData.nickname,
                    year = localData.year,
                    month = localData.month,
                    day = localData.day,
                    sex = localData.sex,
                    height = localData.height,
                    taste = localData.taste,
                    hobbies = localData.hobbies,
                    mbti = localData.mbti,
                    question = localData.question,
                    avatar = localData.avatar,
                    photoWallList = localData.photoWallList
                )
            }
        }
        
        // 监听数据流，自动恢复 UI（监听所有关键字段变化）
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below STARTED and restarts when it
            // starts again, so the views are refilled from the view model after each restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.data.collect { data ->
                    restoreData(
                        nickname = data.nickname,
                        year = data.year,
                        month = data.month,
                        day = data.day,
                        sex = data.sex,
                        height = data.height
                    )
                }
            }
        }
        
        // 昵称输入框监听
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateData { it.copy(nickname = s.toString()) }
                checkEnabled()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        
        // 年份输入框监听（带过滤器）
        initYear()
        
        // 月份输入框监听（带过滤器）
        initMonth()
        
        // 日期输入框监听（带过滤器）
        initDay()
        
        // 身高输入框监听（带过滤器）
        initHeight()
        
        // 性别选择 - 女
        binding.llWoMan.click {
            // Sex is stored as "FEMALE" or "MALE"; restoreData treats any non-empty value other
            // than "FEMALE" as male.
            viewModel.updateData { it.copy(sex = "FEMALE") }
            checkEnabled()
        }
        
        // 性别选择 - 男
        binding.llMan.click {
            viewModel.updateData { it.copy(sex = "MALE") }
            checkEnabled()
        }
        
        // 下一步按钮
        binding.layerBottom.btnNext.click {

            // This must run first because validateStep and both birthday checks below read
            // birthday from the view model. The checks then run in order: required fields, strict
            // date format, age. Only the last two show a toast here when they fail.
            initBirthday()
            if (validateStep()) {
                // The day filter only checks against the year and month typed at that moment.
                // Changing the month afterwards can leave a day such as "31" with month "04", and
                // this strict check rejects it.
                if(isValidBirthdayLegacy(viewModel.data.value.birthday)){
                    if (isEighteenOrOlder(viewModel.data.value.birthday)){
                        navigateNext()
                    }else{
                        ToastUtils.showShort("为保障您的使用安全，请确认您已满18周岁")
                    }
                }else{
                    ToastUtils.showShort("请输入正确的年月日")
                }
            }
        }
        
        // 设置进度条
        binding.layerBottom.tvProgress.setText("1/6")
    }
    
    /**
     * 恢复数据到 UI
     * 
     * 内容相同时不重复设置，避免触发监听器
     */
    private fun restoreData(
        nickname: String,
        year: String,
        month: String,
        day: String,
        sex: String,
        height: String
    ) {
        // 恢复昵称
        if (binding.etName.text.toString() != nickname) {
            // Text is set only when it differs, so an emission caused by the user's own typing
            // does not re-set the field and fire its watcher again. setText still passes through
            // the field's InputFilter, so a cached value the filter rejects leaves the field
            // empty.
            binding.etName.setText(nickname)
        }
        
        // 恢复年月日
        if (binding.etYear.text.toString() != year) {
            binding.etYear.setText(year)
        }
        if (binding.etMonth.text.toString() != month) {
            binding.etMonth.setText(month)
        }
        if (binding.etDay.text.toString() != day) {
            binding.etDay.setText(day)
        }
        
        // 恢复性别选择
        if (sex.isNotEmpty()) {
            // The chosen option's layout and label are selected. ivWomen is tinted color991B1B for
            // "FEMALE" and normalLightText otherwise, and ivWoMen takes the opposite tint.
            if (sex == "FEMALE") {
                binding.llMan.isSelected = false
                binding.llWoMan.isSelected = true
                binding.tvMan.isSelected = false
                binding.tvWomen.isSelected = true
                binding.ivWomen.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color991B1B
                    ),
                    
                    )
                binding.ivWoMen.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.normalLightText
                    ), 
                    
                    )
            } else {
                binding.llMan.isSelected = true
                binding.llWoMan.isSelected = false
                binding.tvMan.isSelected = true
                binding.tvWomen.isSelected = false
                binding.ivWomen.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.normalLightText
                    ), 
                    
                    )
                binding.ivWoMen.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color991B1B
                    ), 
                    
                    )
            }
        }
        
        // 恢复身高
        if (binding.etHeight.text.toString() != height) {
            binding.etHeight.setText(height)
        }
        
        // 刷新按钮状态，首次恢复时清除焦点
        checkEnabled()
        // The year and month watchers move focus forward when restored text reaches 4 or 2
        // characters. Clearing focus once, after the first restore, undoes that; later emissions
        // leave focus alone.
        if (isFirst) {
            binding.root.clearFocus()
        }
        isFirst = false
    }
    
    /**
     * 初始化年份输入框（带过滤器）
     * 
     * 首位只能为 1 或 2，最多 4 位，年份不能超过当前年 - 18
     */
    private fun initYear() {
        // The filter rebuilds the text as it would look after the edit (dest with [dstart, dend)
        // replaced by source). It returns null to accept the edit or "" to discard the incoming
        // change.
        val filter = InputFilter { source, _, _, dest, dstart, dend ->
            // 合并旧内容与新内容
            val sb = StringBuilder(dest)
            sb.replace(dstart, dend, source.toString())
            val input = sb.toString()

            // 1. 为空时接受；首位必须为 1 或 2
            if (input.isEmpty()) return@InputFilter null
            // This also applies to deletions. Deleting the leading "1" of "1990" would leave
            // "990", so that deletion is refused.
            if (input[0] !in '1'..'2') return@InputFilter ""

            // 2. 最多 4 位数字
            if (input.length > 4) return@InputFilter ""

            // 3. 不能晚于满 18 周岁的年份
            val year = input.toIntOrNull()
            // A partial year such as "20" passes because it is numerically small. The limit only
            // takes effect once four digits are typed, for example "2011" when limitYear is lower.
            if (year != null && year > limitYear) {
                ToastUtils.showShort("为保障您的使用安全，请确认您已满18周岁")
                return@InputFilter ""
            }

            // 4. 返回 null 表示接受输入
            null
        }
        binding.etYear.filters = arrayOf(filter)

        // 同时监听内容变化（用于更新 ViewModel）
        binding.etYear.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val yearStr = s?.toString()
                if (!yearStr.isNullOrBlank()) {
                    // 仅当输入为数字时更新 ViewModel
                    if (yearStr.toIntOrNull() != null) {
                        viewModel.updateData { it.copy(year = yearStr) }
                        checkEnabled()
                    }
                    // 当输入满4位时，自动跳到月份输入框并获取焦点
                    if (yearStr.length == 4) {
                        binding.etMonth.requestFocus()
                        binding.etMonth.setSelection(binding.etMonth.text.length)
                    }
                } else {
                    viewModel.updateData { it.copy(year = "") }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
    
    /**
     * 初始化月份输入框（带过滤器）
     * 
     * 最多 2 位数字，不超过 12，不允许 "00"
     */
    private fun initMonth() {
        // A single "0" is accepted so that values like "05" can be typed. "00" and anything above
        // 12 are refused; typing "3" after "1" would give "13" and is dropped.
        val filter = InputFilter { source, _, _, dest, dstart, dend ->
            // 合并旧内容与新内容
            val sb = StringBuilder(dest)
            sb.replace(dstart, dend, source.toString())
            val input = sb.toString()

            // 1. 为空时接受
            if (input.isEmpty()) return@InputFilter null

            // 2. 最多 2 位
            if (input.length > 2) return@InputFilter ""

            // 3. 检查整个字符串是否为数字
            val num = input.toIntOrNull()
            if (num != null) {
                // 整个字符串是数字，不能超过 12
                if (num > 12) return@InputFilter ""
                // 允许单个 "0"，但不允许 "00"
                if (input == "00") return@InputFilter ""
            } else {
                // 不是数字，检查是否包含字母等非数字字符
                if (!input.matches(Regex("^\\d*$"))) return@InputFilter ""
            }

            // 4. 返回 null 表示接受输入
            null
        }
        binding.etMonth.filters = arrayOf(filter)
        
        // 同时监听内容变化（用于更新 ViewModel）
        binding.etMonth.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val monthStr = s?.toString()
                if (!monthStr.isNullOrBlank()) {
                    val month = monthStr.toIntOrNull()
                    // 校验月份不超过 12
                    if (month != null && month <= 12) {
                        viewModel.updateData { it.copy(month = monthStr) }
                        checkEnabled()
                    } else {
                        ToastUtils.showShort("月份必须在 1-12 之间")
                        binding.etMonth.setText("")
                    }
                    // 当输入满2位时，自动跳到日期输入框并获取焦点
                    if (monthStr.length == 2) {
                        binding.etDay.requestFocus()
                        binding.etDay.setSelection(binding.etDay.text.length)
                    }
                } else {
                    viewModel.updateData { it.copy(month = "") }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
    
    /**
     * 初始化日期输入框（带过滤器）
     * 
     * 最多 2 位数字，不超过所填年月的天数，不允许 "00"
     */
    private fun initDay() {
        // The limit depends on the year and month text at the moment of typing. With year "2021"
        // and month "2", getMaxDays gives 28, so "29" is refused with a toast. If either field is
        // empty, the limit is 31.
        val filter = InputFilter { source, _, _, dest, dstart, dend ->
            // 合并旧内容与新内容
            val sb = StringBuilder(dest)
            sb.replace(dstart, dend, source.toString())
            val input = sb.toString()

            // 1. 为空时接受
            if (input.isEmpty()) return@InputFilter null

            // 2. 最多 2 位
            if (input.length > 2) return@InputFilter ""

            // 3. 检查整个字符串是否为数字
            val num = input.toIntOrNull()
            if (num != null) {
                // 整个字符串是数字，不能超过当月天数
                val day = num
                val maxDays=getMaxDays(binding.etYear.text.toString(), binding.etMonth.text.toString())
                if (day > maxDays) {
                    ToastUtils.showShort("日期必须在 1-${maxDays} 之间")
                    return@InputFilter ""
                }
                // 允许单个 "0"，但不允许 "00"
                if (input == "00") return@InputFilter ""
            } else {
                // 不是数字，检查是否包含字母等非数字字符
                if (!input.matches(Regex("^\\d*$"))) return@InputFilter ""
            }

            // 4. 返回 null 表示接受输入
            null
        }
        binding.etDay.filters = arrayOf(filter)
        
        // 同时监听内容变化（用于更新 ViewModel）
        binding.etDay.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val dayStr = s?.toString()
                if (!dayStr.isNullOrBlank()) {
                    val day = dayStr.toIntOrNull()
                    val yearStr = binding.etYear.text.toString()
                    val monthStr = binding.etMonth.text.toString()
                    
                    // 再次校验日期有效性
                    val maxDays=getMaxDays(yearStr, monthStr)
                    // On failure only a toast is shown; the view model keeps its previous day
                    // value.
                    if (day == null || day > maxDays) {
                        ToastUtils.showShort("日期必须在 1-${maxDays} 之间")
                    } else {
                        viewModel.updateData { it.copy(day = dayStr) }
                        checkEnabled()
                    }
                } else {
                    viewModel.updateData { it.copy(day = "") }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
    
    /**
     * 初始化身高输入框（带过滤器）
     * 
     * 只允许数字，最多 3 位，不能以 0 开头
     */
    private fun initHeight() {
        // The checks run in order: digits only, at most three characters, no leading zero, then
        // 1..999. For example "175" is accepted, while "1750" and "05" are refused.
        val filter = InputFilter { source, _, _, dest, dstart, dend ->
            // 合并旧内容与新内容
            val sb = StringBuilder(dest)
            sb.replace(dstart, dend, source.toString())
            val input = sb.toString()

            // 1. 为空时接受
            if (input.isEmpty()) return@InputFilter null

            // 2. 只允许数字输入
            if (!input.matches(Regex("^\\d*$"))) {
                return@InputFilter ""
            }

            // 3. 最多3位数字
            if (input.length > 3) {
                return@InputFilter ""
            }

            // 4. 第一位不能为0
            if (input.length > 1 && input.startsWith("0")) {
                return@InputFilter ""
            }
            
            // 单个 "0" 也不允许
            if (input == "0") {
                return@InputFilter ""
            }

            // 5. 范围校验：1-999
            val height = input.toIntOrNull()
            if (height == null || height !in 1..999) {
                return@InputFilter ""
            }

            // 6. 返回 null 表示接受输入
            null
        }
        binding.etHeight.filters = arrayOf(filter)
        // 设置输入类型为数字
        binding.etHeight.inputType = android.text.InputType.TYPE_CLASS_NUMBER
        
        // 监听内容变化（用于更新 ViewModel）
        binding.etHeight.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val height = s?.toString()
                if (!height.isNullOrBlank()) {
                    // Any non-blank text is stored as is, because the filter above has already
                    // restricted it to 1..999.
                    viewModel.updateData { it.copy(height = height) }
                    checkEnabled()
                } else {
                    viewModel.updateData { it.copy(height = "") }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
    
    /**
     * Falls back to 31 when the year or month is missing, not numeric, or the month is outside
     * 1..12. For example, "2024" and "2" give 29, and "" with "2" gives 31.
     */
    private fun getMaxDays(yearStr: String?, monthStr: String?): Int {
        val year = yearStr?.toIntOrNull()
        val month = monthStr?.toIntOrNull()

        // 如果年月无效，返回默认值 31
        if (year == null || month == null || month !in 1..12) {
            return 31
        }

        val calendar = Calendar.getInstance()
        // Clearing first keeps the current time and other fields from affecting the date that is
        // built, leaving only year, month and day 1.
        calendar.clear() // 清除所有字段
        calendar.set(year, month - 1,1) // Calendar 月份从 0 开始
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }


    /**
     * 设置生日
     * 
     * 从三个输入框组合生日字符串并保存到 ViewModel
     */
    private fun initBirthday() {
        // The year is used without padding. For example, "1995", "3" and "7" become "1995-03-07".
        // An empty month gives "1995--07", which the 10-character check in isValidBirthdayLegacy
        // then rejects.
        val year = binding.etYear.text.toString().trim()
        val month = binding.etMonth.text.toString().trim()
        val day = binding.etDay.text.toString().trim()
        
        // 拼接生日字符串
        val birthday = "$year-${month.padZero()}-${day.padZero()}"
        
        // 保存到 ViewModel（更新 birthday 字段）
        viewModel.updateData { it.copy(birthday = birthday) }
    }
    
    /**
     * 月份/日期补零
     * 例如：1 -> "01", 12 -> "12"
     */
    private fun String.padZero(): String {
        // Only single-character strings are padded. Empty and two-character strings come back
        // unchanged.
        return if (this.length == 1) "0$this" else this
    }
    
    private fun checkEnabled() {
        // Next is enabled and fully opaque only when isStep1Valid(false) holds for the current
        // view model data; otherwise it is disabled at 0.6 alpha. validateStep uses isStep1Valid
        // with its default argument instead.
        val isValid = viewModel.data.value.isStep1Valid(false)
        binding.layerBottom.btnNext.alpha = if (isValid) 1f else 0.6f
        binding.layerBottom.btnNext.isEnabled =isValid

    }
    
    /**
     * 校验生日字符串
     * 
     * 使用关闭宽松模式的 SimpleDateFormat 严格校验，不存在的日期会被拒绝
     * 
     * @return true 表示生日格式正确，false 表示格式错误
     */
    private fun isValidBirthdayLegacy(dateString: String): Boolean {
        // Exactly 10 characters are required, which rules out years that are not four digits and
        // any trailing text that parse would otherwise ignore.
        if (dateString.isBlank() || dateString.length != 10) {
            return false
        }
        
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // With lenient mode off, day-of-month overflow such as "2021-02-29" throws instead of
        // rolling over into March.
        simpleDateFormat.isLenient = false // 关键：关闭宽松模式，严格校验
        
        // The parsed date is formatted back and compared with the input, so a string is accepted
        // only if it is exactly the canonical yyyy-MM-dd form of a real date.
        return try {
            // 尝试解析，如果格式不合法会抛异常
            val parsed = simpleDateFormat.parse(dateString)
            // 再重新格式化一次，确保和原字符串一致
            simpleDateFormat.format(parsed) == dateString
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * The result is true when the birth date is on or before today minus 18 years, so a birth date
     * exactly 18 years ago passes. If parsing fails, the stack trace is printed and the result is
     * false, which leads to the age toast.
     */
    private fun isEighteenOrOlder(dateStr: String): Boolean {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return try {
            val birthDate = LocalDate.parse(dateStr, formatter)
            val eighteenYearsAgo = LocalDate.now().minusYears(18)
            !birthDate.isAfter(eighteenYearsAgo)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    
    override fun createContentView(): FragmentStep1Binding {
        // Inflates without a parent view, using the fragment's layoutInflater.
        return FragmentStep1Binding.inflate(layoutInflater)
    }
    
    
    /**
     * 校验当前步骤是否完成（必填）
     * 
     * 基于 ViewModel 中的数据校验
     */
    override fun validateStep(): Boolean {
        // Unlike checkEnabled, this calls isStep1Valid with its default argument. It runs after
        // initBirthday, so it sees the rebuilt birthday.
        return viewModel.data.value.isStep1Valid()
    }
    
    override fun onDestroyView() {
        // Only delegates to the base class; no extra cleanup happens here.
        super.onDestroyView()
    }
    
}
