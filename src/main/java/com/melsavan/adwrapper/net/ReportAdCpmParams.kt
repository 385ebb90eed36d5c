package com.melsavan.adwrapper.net

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportAdCpmParams(
//            通道编号
        val channelCode: String,
//            包名
        val packageName: String?,
//            设备 oaid
        val oaid: String,
//            设备厂商
        val deviceManufacturer: String?,
//            设备型号
        val deviceModel: String?,
//            sdk 名称
        val sdkName: String,
//            广告类型
        val adType: Int,
//            单次金额
        val cpm: Int,
//            总价值
        val totalCpm: Int,
)
