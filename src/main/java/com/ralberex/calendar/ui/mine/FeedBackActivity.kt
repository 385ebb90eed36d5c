/*
 * Collects a required feedback text and an optional contact value, then sends them with the
 * package name and app name through ReportViewModel.feedBack. onCreate sets up the status bar,
 * shows the binding root, wires the views and then subscribes to feedBackLiveData. A success
 * result closes the screen, and an error result shows its message in a toast.
 */
package com.ralberex.calendar.ui.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import util.click
import ext.colorSpan
import filter.ContentInputFilter
import span.ColorSpan
import state.ResponseState
import toast.ToastUtil

import com.ralberex.calendar.base.BaseActivity
import com.ralberex.calendar.bean.FeedBackParams
import com.ralberex.calendar.databinding.ActivityFeedbackBinding
import com.ralberex.calendar.http.viewmodel.ReportViewModel
import com.ralberex.luckcalendar.R
import com.gyf.immersionbar.ImmersionBar

class FeedBackActivity : BaseActivity() {

    private val viewModel: ReportViewModel by viewModels()
    private val binding: ActivityFeedbackBinding by lazy { ActivityFeedbackBinding.inflate(layoutInflater) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init()
        setContentView(binding.root)
        initUI()
        initLiveData()
    }

    private fun initUI() {
        binding.imageView.click { finish() }
        binding.hintText.text = "反馈内容".colorSpan(
            "(必填)",
            listOf(ColorSpan(ContextCompat.getColor(this, R.color.color_FF4949)))
        )
        // Assigning a new array replaces every filter already on the field, so ContentInputFilter
        // alone limits the input.
        binding.etContent.filters = arrayOf(ContentInputFilter())
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The count covers the untrimmed text, while submit trims it: "  ab " shows 5 here
                // but sends "ab".
                val length = s?.toString()?.length ?: DEFAULT_VALUE
                binding.countText.text = "$length/${ContentInputFilter.MAX_LENGTH}"
            }
        })
        binding.submitButton.click {
            val content = binding.etContent.text.toString().trim()
            // After trimming, input that is only whitespace becomes empty, so it gets a toast and
            // no request is sent.
            if (content.isEmpty()) {
                ToastUtil.show("请输入反馈内容")
                return@click
            }
            // The contact value is optional and is sent as an empty string when left blank.
            val contactWay = binding.titleInput.text.toString().trim()
            viewModel.feedBack(FeedBackParams(packageName, getString(R.string.app_name), contactWay, content))
        }
    }

    private fun initLiveData() {
        // Only Success and Error are handled; any other state emitted by the view model leaves the
        // screen unchanged.
        viewModel.feedBackLiveData.observe(this) { result ->
            if (result is ResponseState.Success<*>) {
                ToastUtil.show("提交成功")
                finish()
            }
            if (result is ResponseState.Error) {
                ToastUtil.show(result.throwable?.message.toString())
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
