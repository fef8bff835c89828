/*
 * Holds one task or activity plan record as a data class, with enums for the coded values its
 * fields carry. Status fields stay raw Int codes, and the Int-valued enums only mirror those
 * codes: no code here converts between them. isStableSale is the only behaviour, and readStatus is
 * the only field that can be reassigned after construction.
 */
package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.Keep

@Keep
data class TaskDetailModel(
    val id: Int = 0,
    val activityPlanButtonName: String? = "",//计划按钮名称
    val activityPlanButtonUrl: String? = "",//计划按钮链接
    val activityPlanCardUrl: String? = "",//计划卡片链接
    val activityPlanCoreTarget: String? = "",//活动目标值
    val activityPlanCoreTargetUnit: String? = "",//活动目标单位
    val activityPlanDetailUrl: String? = "",//计划详情链接
    val activityPlanEndDate: String? = "",//计划结束时间
    val activityPlanId: String = "",//计划id
    val activityPlanName: String? = "",//计划名称
    val activityPlanStartDate: String? = "",//计划开始时间
    val activityPlanType: ActivityPlanType?  = null,
    val activityStatus: Int? = null,//活动状态 0-待开始，1-已开始（进行中），2-预热中，3-已结束，4-关闭
    val calMetric: String? = "",//计算指标
    val finishActivityStatus: Int? = null,//完成任务状态 0-计算中，1-未完成，2-完成
    val finishValue: Number? = 0,//完成值
    val finishValueShow: String? = "",//已经完成的目标值
    val joinActivityStatus: Int = 0,//参加活动状态 0-未参加，1-已参加
    val maxLevelDisplay: String? = "",//最高等级的展示
    val maxLevelValueDifference: Number = 0,//距离下一等级需要的差值
    var readStatus : Int = 0,//已读未读
    val rebateType: RebateType? = null,//返利类型
    val rewardAmount: Number = 0,//奖励金额
    val rewardDistributionStatus: Int = 0,//奖励领取状态 0-未发放，1-已发放
    val rewardType: RrewardType? =null,//奖励类型
    val taskActivityRateList: List<TaskActivityRateList> = emptyList(),
    val frontendStatus: Int = 0,
    val rewardPayMode: Int = 0,
    //奖励指引标题
    val rewardGuideTitle: String? = "",
    val merchantType: MerchantType? = MerchantType.BUYER,
    val activityPlanTarget : ActivityPlanTarget? = null,
    //奖励进度条信息
    val rewardProcessTitle: ProcessTitle? = null,
    // 活动计划是否有变更
    val activityPlanChange: Boolean = false,
) {
    enum class ActivityPlanType{
        IMMEDIATE_SELL,
        REGULAR,
    }

    // These codes match the activityStatus comment. Because that field is Int?, null matches no
    // constant, and a lookup has to compare against value.
    enum class ActivityStatus(val value: Int) {
        TO_BE_START(0),
        STARTING(1),
        WARM_UP(2),
        FINISHED(3),
        CLOSED(4)
    }

    // Mirrors the codes of rewardDistributionStatus, which defaults to 0, so an unset record reads
    // as UN_GIVE_OUT.
    enum class RewardDistributionStatus(val value: Int) {
        UN_GIVE_OUT(0),
        GIVE_OUT(1),
    }

    enum class JoinActivityStatus(val value: Int) {
        UN_GET(0),
        GETTED(1),
    }
    // Mirrors finishActivityStatus. CALCULATING means the result is not known yet, so it is
    // neither complete nor incomplete.
    enum class FinishActivityStatus(val value: Int) {
        CALCULATING(0),
        UN_COMPLETE(1),
        COMPLETE(2),
    }

    // displayName carries the label shown for each reward kind. The constant names are the values
    // rewardType holds.
    enum class RrewardType(val displayName: String) {
        REBATE("返利"),
        NO_REWARD("无奖励"),
        ONLINE_REBATE("现金"),
        COUPON("优惠券"),
        OFFLINE_REBATE("线下返利"),
        LOTTERY("抽奖")
    }
    enum class RebateType{
         FIXED_AMOUNT,//固定金额
         CUSTOM_RATIO,//自定义比例
    }
    enum class MerchantType{
         BUYER,//买家
         SELLER,//卖家
    }

    // Each constant pairs a numeric code with a label. NONE uses 0 with the label for all tasks.
    enum class TaskType(val value: Int,val desc:String) {
        NONE(0,"全部"),
        BEGINNER(1,"新手任务"),
        SPRINT(2,"冲刺任务"),
        QUANTITY(3,"达量任务"),
        NORMAL(4,"日常任务"),
        GUARANTEED(5,"日常保卖任务"),
        BAOMAI_RAWARDS(6,"保卖奖励任务"),
    }

    // Returns true only for IMMEDIATE_SELL, so a REGULAR or null activityPlanType gives false.
    fun isStableSale() = activityPlanType == ActivityPlanType.IMMEDIATE_SELL
}
