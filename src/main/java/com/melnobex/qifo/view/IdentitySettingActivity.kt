/*
 * Lets the user set a name, an introduction and one of three gender options for the role passed in
 * through route extras, pre-filled from an existing userInfo and scriptBean, then sends them
 * through ScriptTalkViewModel. The gender field is shared state: selectGender writes it, and both
 * updateSubmitStyle and submit read it. initListener registers the name watcher before
 * showExistingInfo runs, so the pre-filled name already updates the submit style. Success is
 * signalled only by the view model's scriptUserInfoBean emitting, which shows a toast and closes
 * the screen.
 */
package com.melnobex.qifo.view

import click.clickNoRepeat
import com.blankj.utilcode.util.LogUtils
import toast.toast

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.asjk.common.R
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.melnobex.qifo.BaseAppBVMActivity
import com.melnobex.qifo.databinding.ActivityIdentitySettingBinding
import com.melnobex.qifo.exts.filter
import com.melnobex.qifo.exts.loadUrl
import com.melnobex.qifo.model.ScriptBean
import com.melnobex.qifo.model.ScriptUserInfoBean
import com.melnobex.qifo.viewmodel.ScriptTalkViewModel

@Route(path = "/app/IdentitySettingActivity")
class IdentitySettingActivity :
    BaseAppBVMActivity<ActivityIdentitySettingBinding, ScriptTalkViewModel>(
        ActivityIdentitySettingBinding::inflate
    ) {

    @JvmField
    @Autowired(name = "scriptId")
    var roleId: String? = null// 角色id

    @JvmField
    @Autowired(name = "scriptUserInfo")
    var userInfo: ScriptUserInfoBean? = null

    @JvmField
    @Autowired(name = "scriptBean")
    var scriptBean: ScriptBean? = null

    override fun initData() {
    }

    /**
     * Stays null until an option is picked. While it is null or empty, the submit button is dimmed
     * and submit stops with a toast.
     */
    var gender: String? = null
    override fun initListener() {
        // Each emission counts as a success, whatever the emitted value holds.
        viewModel?.scriptUserInfoBean?.observe(this) {
            "身份设定已设置成功".toast()
            finish()
        }
        // The name has no counter view, while the intro filter below is given textIntroCount10.
        binding.etUserName.filter(null, maxLength = 20)
        binding.etUserIntro.filter(binding.textIntroCount10, maxLength = 1000)
        binding.etUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Re-checks the submit style after each edit, including the setText in
            // showExistingInfo.
            override fun afterTextChanged(s: Editable?) {
                updateSubmitStyle()
            }
        })
        showExistingInfo()
    }

    private fun updateSubmitStyle() {
        // Uses the raw text, not the trimmed text. A name of "  " therefore lights the button, but
        // submit still rejects it after trimming.
        val enable = !binding.etUserName.text.isNullOrEmpty() &&
            !gender.isNullOrEmpty()
        // An alpha of 0.2 only dims the button. The click still reaches submit, which does its own
        // checks.
        binding.layoutSubmit10.alpha = if (enable) 1f else 0.2f
        binding.textImgAi10.setTextColor(
            ContextCompat.getColor(
                this@IdentitySettingActivity,
                if (enable) R.color.common_color_000000 else R.color.common_color_9C9C9C
            )
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.actSubmitOpt10.clickNoRepeat { submit() }
        binding.layoutMan10.clickNoRepeat { selectGender(0) }
        binding.layoutWoman10.clickNoRepeat { selectGender(1) }
        binding.layoutOther10.clickNoRepeat { selectGender(2) }
        // Hides the submit button while the soft keyboard is visible. The insets are returned
        // unchanged, so other inset handling still sees them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.flContent10) { v, insets ->
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            binding.actSubmitOpt10.visibility = if (imeVisible) View.GONE else View.VISIBLE
            insets
        }
    }

    override fun createImmersionBar(): ImmersionBar {
        return ImmersionBar.with(this)
            .statusBarDarkFont(this.isStatusBarDarkFont())
            .navigationBarEnable(false)
            .navigationBarDarkIcon(true)
            .navigationBarColor(R.color.common_color_ffffff)
            .navigationBarDarkIcon(true)
            .autoDarkModeEnable(true, 0.2f)
            .keyboardEnable(true)
    }

    override fun createViewModel(): ScriptTalkViewModel {
        return ScriptTalkViewModel()
    }

    fun submit() {
        // The name is trimmed before the empty check. The same trimmed value is what gets sent.
        if (binding.etUserName.text.toString().trim().isEmpty()) {
            "请输入名字".toast()
            return
        }
        if (gender.isNullOrEmpty()) {
            "请选择性别".toast()
            return
        }
        // role_id comes from the "scriptId" extra. The name is trimmed, but the intro is sent
        // exactly as typed.
        val param = ScriptUserInfoBean().apply {
            this.role_id = roleId
            this.gender = this@IdentitySettingActivity.gender
            this.name = binding.etUserName.text.toString().trim()
            this.setting = binding.etUserIntro.text.toString()
        }
        // No result is handled here. Completion arrives through the observer registered in
        // initListener.
        viewModel?.updateScriptUserInfo(param)
        LogUtils.e("tag----------${com.google.gson.Gson().toJson(param)}")
    }

    /**
     * Callers pass 0, 1 or 2. All three check icons are first hidden and their layouts shown, then
     * the chosen one swaps, so at most one option shows a check.
     */
    fun selectGender(type: Int) {
        binding.ivCheckMan10.visibility = View.GONE
        binding.layoutMan10.visibility = View.VISIBLE
        binding.ivCheckWoman10.visibility = View.GONE
        binding.layoutWoman10.visibility = View.VISIBLE
        binding.ivCheckOther10.visibility = View.GONE
        binding.layoutOther10.visibility = View.VISIBLE
        when (type) {
            0 -> {
                gender = "男"
                binding.ivCheckMan10.visibility = View.VISIBLE
                binding.layoutMan10.visibility = View.GONE
            }

            1 -> {
                gender = "女"
                binding.ivCheckWoman10.visibility = View.VISIBLE
                binding.layoutWoman10.visibility = View.GONE
            }

            2 -> {
                gender = "其他"
                binding.ivCheckOther10.visibility = View.VISIBLE
                binding.layoutOther10.visibility = View.GONE
            }
        }
        updateSubmitStyle()

    }

    // -------- 展示已有信息 --------
    fun showExistingInfo() {
        // 头像
        val imgUrl = scriptBean?.img_url
        // img_url can be null when scriptBean is missing. It is handed to loadUrl as is.
        Glide.with(binding.ivUserImg10).loadUrl(imgUrl).into(binding.ivUserImg10)
        // 角色名
        binding.textRoleName10.text = scriptBean?.name
        // 已填写的信息
        binding.etUserName.setText(userInfo?.name)
        // The gender echo that follows maps any stored value other than the two explicit ones to
        // option 2, and a null or empty value leaves no option picked.
        binding.etUserIntro.setText(userInfo?.setting)

        // 性别回显
        userInfo?.gender?.takeIf { it.isNotEmpty() }?.let { genderStr ->
            when (genderStr) {
                "男" -> selectGender(0)
                "女" -> selectGender(1)
                else -> selectGender(2)
            }
        }
    }
}
