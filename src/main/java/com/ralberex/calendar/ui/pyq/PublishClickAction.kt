/*
 * Handles a tap on the publish view. It reads the name, time, content and like count from the
 * activity's binding and validates them, stopping at the first failure with a toast: name first,
 * then avatar, then content-or-images. It then builds a Moment and either shows a rewarded ad or
 * opens PYQActivity directly.
 */
package com.ralberex.calendar.ui.pyq

import android.text.TextUtils
import com.hjq.shape.layout.ShapeLinearLayout
import com.umeng.analytics.MobclickAgent
import common.AppConfig
import moments.Moment
import toast.ToastUtil

class PublishClickAction(
    private val activity: PYQLikesActivity
) : (ShapeLinearLayout) -> Unit {
    override fun invoke(view: ShapeLinearLayout) {
        val name = activity.binding.secondInput.text.toString()
        val time = activity.binding.tvPyqTime.text.toString()
        val content = activity.binding.etPyqContent.text.toString()
        val likeCount = activity.binding.cvCount.value
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入微信名称~")
            return
        }
        // The avatar comes from activity.headImagePath rather than an input view, so it is checked
        // separately from the typed fields.
        if (TextUtils.isEmpty(activity.headImagePath)) {
            ToastUtil.show("请上传微信头像~")
            return
        }
        // Empty text is allowed when at least one image is selected; the moment is rejected only
        // when both are empty.
        if (TextUtils.isEmpty(content) && activity.selectedImages.isEmpty()) {
            ToastUtil.show("输入朋友圈内容~")
            return
        }
        val moment = Moment(
            name = name, headImg = activity.headImagePath, time = time, content = content,
            imgList = activity.selectedImages, count = likeCount.toInt()
        )
        // With ads on, the event is logged and PublishAction runs on reward while
        // PublishCopyAction runs on failure, both holding the same moment. With ads off,
        // PYQActivity starts immediately with the selected images and the moment.
        if (AppConfig.showAd) {
            MobclickAgent.onEvent(activity, "event_click_pyq_ad")
            activity.showRewardAd(
                onReward = PublishAction(activity, moment),
                onFail = PublishCopyAction(activity, moment)
            )
        } else {
            PYQActivity.Launcher.start(activity, activity.selectedImages, moment)
        }
    }
}
