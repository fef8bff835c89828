/*
 * Holds one sold or returned item's data as plain fields and moves it between Android components
 * by writing it to a Parcel and reading it back by hand. writeToParcel writes the fields in one
 * fixed order, and CREATOR.createFromParcel reads them back in exactly that order. Both sides
 * share the same layout rules: a nullable value is preceded by an int flag (0 absent, 1 present),
 * a list is preceded by its size, and a Boolean travels as an int 1 or 0. The nested PriceModel,
 * ServiceFee and RiskResult types, and the other element types read through their own CREATOR,
 * each encode themselves, and the outer codec hands them the same Parcel at the right position. A
 * few derived members turn the stored codes into display text or toggled values.
 */
package com.qualador.opt.net.model.supplyorder

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.qualador.framelibrary.extension.formatMoney
import java.math.BigDecimal

@Keep
class ProductItem(
    val imei: String = "",
    val levelId: Int = -1,
    var canRePhoto: Int = 0,//是否可复评（0：不可发起复评，1：可以发起复评）
    var canRecheck: Int = 0,//1-可复核, 0-不可复核
    var appealStatusName: String = "",//申诉状态
    var buyerConfirmation: Boolean = false,//是否需要买家确认
    var buyerConfirmationShow: String? = null,//是否需要买家确认
    var forceReturn: Boolean = false,//强制退货
    var buyerConfirmationDesc: String = "",//买家确认描述
    val levelName: String = "",//等级(A;A-,S;S-)
    val itemCode: String = "",//四级编码
    val desc: String = "",//描述
    val productId: Int = -1,//类目ID
    val productName: String = "",//产品名称(小米Note 10,苹果13 MINI)
    val productSerialNo: String = "",//产品序列号
    val orderItemNo: String = "",//回收订单明细号
    val referencePrice: Double = 0.0,//参考价格
    val skuId: Int = -1,//skuId
    val skuName: String = "",//SKU名称(256G/黑色/联通版)
    val soldPrice: Double = -1.0,//售出定价和fixPrice一致
    val fixPrice: Double = 0.0,//合同定价
    val saleMethod: Int = 0,//售币方式(0:指定渠道/1:暗拍[0-指定渠道，1-暗拍，2-明拍，3-平台成交]
    val premiumRate: Double = 0.0,//溢价比例
    val serviceFee: Double = 0.0,//手续费
    val status: Int = -1,//状态(1:成交，2:流拍，3:预流拍，4:违约，5:质检后淘汰，)(1：成交 2：流拍 3：预流拍 4：违约 5：质检后淘汰 6：竞拍中 7: 流拍不再竞拍未成交 8、备货中（供货商独有） 9、待补充 imei 10、淘汰未成交 （供货商独有）  11、已上仓 (备货中) 12、运输符合 13、质检符合, ） 14、调价（重新回传定价）)
    val statusName: String = "",
    val returnStatus: Int = -1,//退货状态(100: 未申请, 200: 退货中, 250: 驳回724申请, 300: 退货方申请不方便上门回收, 350: 驳回甩货申请, 400: 退货完成, 500: 快递签收, 600: 重新上门回收)
    val returnStatusName: String = "",
    val needConfirm: Boolean = false,//是否需要确认 true/false
    val type: Int = -1,//类型 1:回收 2:调拨 3:寄卖
    val typeName: String = "",
    val orderStatus: Int = -1,//	int	回收状态（订单实际状态值：20、30、40、50、60）
    val orderType: Int = -1,//订单类型
    val orderTypeName: String = "",//名称
    val confirmReason: String? = null, //暂时空字段，属于废弃字段
    val riskControlResults: List<RiskResult>? = null,
    val isLogisticsBillPay: Boolean? = null,//是否回收方付运费 true:回收方付运费false:供货方付运费
    val orderStatusName: String = "",//回收状态名称（例如：待支付、已支付、取消、回收中）
    val rangePrice: Double = 0.0,//抛币成功价格
    val createDt: String = "",//创建时间
    val ppvIds: List<Int> = ArrayList(),//	[100210001,102010001]	评估验证封
    val supplyOrderNo: String = "",//供货回收订单号
    val unsaledCount: Int = -1,//未收订单号
    var supplyPricingMethod: SupplyPricingMethod? = null,//供货价代码回传方式
    val bidPrice: Number = -1,//竞拍价格
    val creditAmount: Number = 0.0,//转入金额
    val creditStatus: Boolean = false,//转入状态
    val finalDt: String = "",
    val logisticsCompany: String = "",//寄送物流
    val returnDt: String = "",//获取退货物流时间
    val returnLogistics: String = "",//退货物流
    val isExemptionInspection: Boolean = false,
    val p2Price: Double = 0.0,//2P价格
    val categoryId: Int = 0,//包含类目id
    val isOpenPrice: Boolean = false,//是否展示参考价格
    val isConfirming: Boolean = false,//是否待确认
    val isUnSaleThree: Boolean = false,//是否无问题3天未收
    val isPriceRise: Boolean = false,//是否可以调价
    val canCancelReturn: Boolean = true,//是否取消退货折扣
    var disableRemindClick: Boolean = false,//是否禁用提醒 允许点击
    var ticketAddAmount: Double? = null,//加价券金额
    var returnDeductAmount: Double? = null,//本次折旧金额（退货运费）
    var settleAmount: Double = -1.0,//结算价
    var sourceSystemCode: Int = 0,//回收系统code
    var returnMethod: Int = 100,//退货方式 100->商超 200->快递
    var matchInfo: ProductMatchModel? = null,
    var biddingList: MutableList<PriceModel> = ArrayList(),//竞价金额明细(例如平台保证金提高了1000元，上架价格增加了50，手续费增加了20等)
    val chargeList: MutableList<PriceModel> = ArrayList(),//充转/返转金额明细(例如平台保证金提高了1000元，上架价格增加了50，手续费增加了20等)
    val creditList: MutableList<PriceModel> = ArrayList(),//入账金额明细(例如:2.0-2.5的溢价)
    val isInstantly: Boolean = false,//是否是秒付订单 true:秒付订单
    val instantlyPrice: Int = 0,//秒付价
    val guaranteedSalePrice: Double = 0.0,//保价售卖价
    val p11Price: Int = 0,//11回收价格
    val cannotReturnType: List<Int>? = null,//退货折旧失败类型
    val cannotReturnDesc: List<String>? = null,//退货折旧失败描述
    val refundServiceFee: Double? = null,//退货折旧对应的手续费
    val settlementAmount: Double = 0.0,//结算应付
    val inspectionType: Int = 0,//质检方式 	integer(int32) 质检方式，1-批量质检 2-单件质检
    val lastStartPriceBidWay: Int = -1,//挂牌竞价方式
    val sellStatusDesc: List<String> = emptyList(),//是否可交卖再申请tip提示内容
    val confirmDesc: String = "",//修复后是否可移动至待确认
    val hasAfterSaleButton: Boolean = false,//是否有买家退货申请，控制我要申请退货按钮
    val supplierServiceFee: BigDecimal = BigDecimal.ZERO,//手续费
    val fundInsufficientAlert: String = "",//回收款不足提示
    val fundSufficientWithAfterSale: Boolean = true,//加价小助手 回收款是否负可以进行售后
    val afterSaleChargeList: List<PriceModel> = ArrayList(),//充转/返转金额明细(例如平台保证金提高了1000元，上架价格增加了50，手续费增加了20等)，该部分展示退货成功后的参数，其他页面展示需要注意，不要展示该部分字段
    val brandId: Int? = null,//品牌ID
    val id: Int = 0,
    val inspectionReportNo: String? = null,//超检报告编号
    val isSelfing: Int = 0,//全场景标识，1是自寻 	integer(int32)
    val label: Int? = 0,//商品标签，1一口价 2秒付 4直发 8平台已建包  integer(int32)
    val operationCenterRemindType: Int = 0,
    val platformReferencePrice: BigDecimal? = null,
    val ppvs: String? = null,
    val recyclerId: Int? = null,
    val returnReason: String? = null,//退货原因
    val returnType: Int? = null,// 退货方式：1回收方、2凭证 	integer(int32)
    val settleFee: BigDecimal? = null,
    val sparePart: Boolean = false,//用于判断订单是否为下架订单
    val supplierId: Int? = null,
    val unSaledCount: Int? = null,
    val updateDt: String? = null,
    val version: Int? = null,
    val isReceived: Boolean? = null,//是否显示回寄按钮
    val isRecentChangePrice: Boolean? = null,//是否最近改过价
    val destCode: String? = null,//目的地
    val canChangeReturnMethod: Boolean? = null,//是否可以修改退货方式
    val isTopCellData: Boolean = false,//是否为置顶卡片数据
    val returnFeeItems: List<ReturnFeeItem> = ArrayList(),//退货费用项
    val returnFeeTotal: BigDecimal? = null,//退货费用合计
    val guaranteedSaleOverSoldFee: BigDecimal? = null,//保价归订费
    val guaranteedSaleAdvanceRepaymentDay: Int = 0,//保价成交预回款日（storage_ready为true则无需该字段）
    val showGuaranteeTip: Boolean = false,//是否显示保价提示，单台和批量退货都要显示提示内容
    val returnFailedReasons: List<ReturnFailReason> = ArrayList(),//退货不可用原因集合
    val upAuctionPrice: Double = 0.0,//转入竞价金额
    val incrementServiceFeeList: List<ServiceFee>? = null,//转入竞价金额明细（增量）
    val operationExceptionInfo: OperationExceptionInfo? = null,//平台审核提示
    val appointmentRecord: AppointmentRecord?=null,//后线竞拍预约信息
    val needAppointmentOperator: Boolean= false,//运营商品预约改价小提示更新 是否需要提醒预约  true--需要提醒预约;false--无需提醒
    val displayStatus: Int = 0,//展示状态(0：竞拍中 1：等待质检 2：竞拍成功 3：竞拍失败)
    val creditAmountNew: BigDecimal = BigDecimal.ZERO//新转入金额
) : Parcelable {
    // Holds the CREATOR that Android's Parcel machinery looks up to rebuild a ProductItem.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductItem> = object : Parcelable.Creator<ProductItem> {
            // Rebuilds an item by reading every field in the order writeToParcel wrote it. If one
            // read is misplaced, every later field is read from the wrong bytes.
            override fun createFromParcel(parcel: Parcel): ProductItem {
                // Kotlin evaluates named arguments left to right as written at the call site, so
                // the order of these arguments is the read order on the wire. A new field must be
                // inserted here and in writeToParcel at the same position. For non-null String
                // fields, readString can return null, so `?: ""` turns it into the empty default.
                // Booleans come back as `readInt() != 0`, so a written 1 becomes true and a 0
                // becomes false. Inside each takeIf, the predicate itself reads and uses up the
                // presence flag.
                return ProductItem(imei = parcel.readString() ?: "",levelId= parcel.readInt()!!,canRePhoto=parcel.readInt(),canRecheck=parcel.readInt(),appealStatusName=parcel.readString() ?: "",buyerConfirmation= parcel.readInt() != 0,buyerConfirmationShow=parcel.readString(),forceReturn=parcel.readInt() != 0,buyerConfirmationDesc=parcel.readString() ?: "",levelName= parcel.readString() ?: "",itemCode=parcel.readString() ?: "",desc=parcel.readString() ?: "",productId=parcel.readInt()!!,productName=parcel.readString() ?: "",productSerialNo=parcel.readString() ?: "",orderItemNo=parcel.readString() ?: "",referencePrice=parcel.readDouble()!!,skuId=parcel.readInt(),skuName=parcel.readString() ?: "",soldPrice=parcel.readDouble(),fixPrice=parcel.readDouble(),saleMethod=parcel.readInt()!!,premiumRate=parcel.readDouble()!!,serviceFee=parcel.readDouble()!!,status=parcel.readInt()!!,statusName=parcel.readString() ?: "",returnStatus=parcel.readInt()!!,returnStatusName=parcel.readString() ?: "",needConfirm =parcel.readInt()!=0,type=parcel.readInt()!!,typeName=parcel.readString() ?: "",orderStatus=parcel.readInt(),orderType=parcel.readInt()!!,orderTypeName=parcel.readString() ?: "",confirmReason=parcel.readString(),riskControlResults=parcel.takeIf { it.readInt() != 0 }?.run {
                    // This runs only when the flag just read was nonzero. It then reads the
                    // element count, matching the size that writeToParcel wrote after its 1 flag.
                    this.readInt().let { size ->
                        ArrayList<RiskResult>(size).apply {
                            // Reads exactly `size` RiskResult records. A count of 0 gives an empty
                            // list, which differs from the null result you get when the flag is 0.
                            repeat(size) {
                                // Each element reads its own four fields (an int and three
                                // strings) from the shared parcel, so the cursor ends right after
                                // the last element.
                                add(RiskResult.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                }, isLogisticsBillPay=parcel.takeIf { it.readInt() != 0 }?.let { it.readInt()!=0 },orderStatusName=parcel.readString() ?: "",rangePrice=parcel.readDouble()!!,createDt=parcel.readString() ?: "",ppvIds=parcel.readInt().let { size ->
                    ArrayList<Int>(size).apply {
                        // ppvIds has no presence flag because the field is non-null. The count is
                        // read directly, then that many ints; for example, a written 2 followed by
                        // two ints gives a two-element list.
                        repeat(size){
                            add(parcel.readInt())
                        }
                    }
                },supplyOrderNo=parcel.readString() ?: "",unsaledCount=parcel.readInt()!!,supplyPricingMethod=parcel.takeIf { it.readInt() != 0 }?.run {
                    // Here `this` is the same parcel, so SupplyPricingMethod's own reader
                    // continues from the current position.
                    SupplyPricingMethod.CREATOR.createFromParcel(this)
                },bidPrice=parcel.readSerializable() as Number,creditAmount=parcel.readSerializable() as Number,creditStatus=parcel.readInt() != 0,finalDt= parcel.readString() ?: "",logisticsCompany=parcel.readString() ?: "",returnDt=parcel.readString() ?: "",returnLogistics=parcel.readString() ?: "",isExemptionInspection= parcel.readInt() != 0,p2Price= parcel.readDouble()!!,categoryId= parcel.readInt()!!,isOpenPrice=parcel.readInt() != 0,isConfirming=parcel.readInt() != 0,isUnSaleThree= parcel.readInt() != 0,isPriceRise=parcel.readInt() != 0,canCancelReturn= parcel.readInt() != 0,disableRemindClick= parcel.readInt()!=0,ticketAddAmount=parcel.takeIf { it.readInt() != 0 }?.readDouble(),returnDeductAmount=parcel.takeIf { it.readInt() != 0 }?.readDouble(),settleAmount= parcel.readDouble()!!,sourceSystemCode=parcel.readInt()!!,returnMethod=parcel.readInt()!!,matchInfo=parcel.takeIf { it.readInt() != 0 }?.run {
                    // Reached only after a 1 flag. ProductMatchModel reads its own fields from the
                    // shared parcel.
                    ProductMatchModel.CREATOR.createFromParcel(parcel)
                },biddingList=parcel.readInt().let { size ->
                    ArrayList<PriceModel>(size).apply {
                        // biddingList is non-null, so it is read as a bare count followed by that
                        // many PriceModel records, with no null flag.
                        repeat(size){
                            add(PriceModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },chargeList=parcel.readInt().let { size ->
                    ArrayList<PriceModel>(size).apply {
                        // chargeList uses the same bare count-then-elements layout as biddingList,
                        // and it must come right after it.
                        repeat(size){
                            add(PriceModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },creditList=parcel.readInt().let { size ->
                    ArrayList<PriceModel>(size).apply {
                        // creditList follows chargeList and uses the same layout. The three lists
                        // are kept apart only by their position.
                        repeat(size){
                            add(PriceModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },isInstantly=parcel.readInt() != 0,instantlyPrice=parcel.readInt()!!,guaranteedSalePrice=parcel.readDouble()!!,p11Price=parcel.readInt(),cannotReturnType=parcel.takeIf {
                    // The presence flag for cannotReturnType is read here. A 0 means the list was
                    // null, and no count follows.
                    it.readInt()!=0
                }?.let {
                    // The count is read only when the flag was 1. The ints that follow are the
                    // list entries in their original order.
                    it.readInt().let { size ->
                        ArrayList<Int>(size).apply {
                            repeat(size) {
                                // Each entry is one plain int, matching the forEach writer.
                                add(parcel.readInt())
                            }
                        }
                    }
                },cannotReturnDesc=parcel.createStringArrayList(),refundServiceFee=parcel.takeIf { it.readInt()!=0 }?.readDouble(),settlementAmount= parcel.readDouble()!!,inspectionType=parcel.readInt()!!,lastStartPriceBidWay=parcel.readInt()!!,sellStatusDesc=parcel.createStringArrayList()!!,confirmDesc=parcel.readString() ?: "",hasAfterSaleButton=parcel.readInt()!=0,supplierServiceFee=parcel.readSerializable() as BigDecimal,fundInsufficientAlert= parcel.readString() ?: "",fundSufficientWithAfterSale=parcel.readInt() != 0,afterSaleChargeList=parcel.readInt().let { size ->
                    ArrayList<PriceModel>(size).apply {
                        // afterSaleChargeList is non-null and read as count plus PriceModel
                        // records. It comes after fundSufficientWithAfterSale and before the
                        // brandId flag.
                        repeat(size){
                            add(PriceModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },brandId= if (parcel.readInt() == 0) null else parcel.readInt(),id= parcel.readInt()!!,inspectionReportNo=parcel.readString(),isSelfing=parcel.readInt()!!,label=parcel.takeIf { it.readInt()!=0 }?.readInt(),operationCenterRemindType=parcel.readInt()!!,platformReferencePrice=parcel.readSerializable() as BigDecimal?,ppvs=parcel.readString(),recyclerId=if (parcel.readInt() == 0) null else parcel.readInt(),returnReason=parcel.readString(),returnType=if (parcel.readInt() == 0) null else parcel.readInt(),settleFee=parcel.readSerializable() as BigDecimal?,sparePart=parcel.readInt()!=0,supplierId=if (parcel.readInt() == 0) null else parcel.readInt(),unSaledCount=if (parcel.readInt() == 0) null else parcel.readInt(),updateDt=parcel.readString(),version=if (parcel.readInt() == 0) null else parcel.readInt(),isReceived= parcel.takeIf { it.readInt()!=0 }?.let { it.readInt()!=0 },isRecentChangePrice=parcel.takeIf { it.readInt()!=0 }?.let { it.readInt()!=0 },destCode=parcel.readString(),canChangeReturnMethod=parcel.takeIf { it.readInt()!=0 }?.let { it.readInt()!=0 },returnFeeItems=parcel.readInt().let { size ->
                    ArrayList<ReturnFeeItem>(size).apply {
                        // returnFeeItems is read as a bare count followed by records decoded by
                        // ReturnFeeItem's own CREATOR.
                        repeat(size){
                            add(ReturnFeeItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                },returnFeeTotal=parcel.readSerializable() as BigDecimal?,guaranteedSaleOverSoldFee=parcel.readSerializable() as BigDecimal?,guaranteedSaleAdvanceRepaymentDay=parcel.readInt()!!,showGuaranteeTip=parcel.readInt()!=0,returnFailedReasons=parcel.readInt().let { size ->
                    ArrayList<ReturnFailReason>(size).apply {
                        // returnFailedReasons uses the same count-then-records layout, with
                        // ReturnFailReason's CREATOR reading each element.
                        repeat(size){
                            add(ReturnFailReason.CREATOR.createFromParcel(parcel))
                        }
                    }
                },upAuctionPrice=parcel.readDouble()!!,incrementServiceFeeList=parcel.takeIf { it.readInt()!=0 }?.let{ it.readInt().let { size ->
                    ArrayList<ServiceFee>(size).apply {
                        // Each ServiceFee may carry a nested child, which its own reader consumes
                        // recursively before the next list element starts.
                        repeat(size){
                            add(ServiceFee.CREATOR.createFromParcel(parcel))
                        }
                    }
                }},operationExceptionInfo=parcel.takeIf { it.readInt()!=0 }?.let {
                    // operationExceptionInfo is decoded only after a 1 flag. With a 0 flag the
                    // field stays null and nothing more is read for it.
                    OperationExceptionInfo.CREATOR.createFromParcel(parcel)
                },appointmentRecord=parcel.takeIf { it.readInt()!=0 }?.let{
                    // parcelableCreator from kotlinx.parcelize returns the Parcelable.Creator for
                    // AppointmentRecord, which then reads that record from the current position.
                    parcelableCreator<AppointmentRecord>().createFromParcel(it)
                },needAppointmentOperator=parcel.readInt()!=0,displayStatus=parcel.readInt()!!,creditAmountNew=parcel.readSerializable() as BigDecimal)
            }

            // Supplies the typed array Android needs when it unpacks arrays of this type; every
            // slot starts out null.
            override fun newArray(size: Int): Array<ProductItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    // One labelled amount line, such as a single step in a bidding, charge or credit breakdown.
    // Its codec is positional, so the constructor parameter order is the wire order.
    @Keep
    data class PriceModel(
        val amount: Double = 0.0,//对应的金额
        val prefix: String?, //对应的前缀
        val title: String?,
        val isDeducted: Boolean = false,//当amount值为0时 是否为已扣除  true-已扣除  false-可扣除
        val originAmount: BigDecimal?,//原始值
    ) : Parcelable {
        /**
         * Exposes the creator that the outer item calls once for each element of its PriceModel
         * lists.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PriceModel> = object : Parcelable.Creator<PriceModel> {
                // Reads its five fields positionally in the same order writeToParcel writes them:
                // double, string, string, boolean as int, and BigDecimal as Serializable.
                override fun createFromParcel(parcel: Parcel): PriceModel {
                    return PriceModel(
                        parcel.readDouble()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readSerializable() as BigDecimal?
                    )
                }

                // Returns an all-null array of the requested size, as Parcelable.Creator requires.
                override fun newArray(size: Int): Array<PriceModel?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the fields in constructor order so that createFromParcel can read them back
         * positionally.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeDouble(amount)
            out.writeString(prefix)
            out.writeString(title)
            // isDeducted travels as 1 or 0 and is read back with `!= 0`.
            out.writeInt(if (isDeducted) 1 else 0)
            // writeSerializable accepts null, and readSerializable then returns null, which the
            // reader casts to `BigDecimal?`. A null originAmount therefore needs no separate flag.
            out.writeSerializable(originAmount)
        }
    }

    // Builds the progress text for a pending appointment from appointmentRecord's type. A null
    // record gives a null type and falls through to the empty string, as does any type outside 1
    // to 4.
    val appointmentTip: String
        get() = when(appointmentRecord?.type){
            // Type 1: the user's appointment to return the item has been booked and will run when
            // bidding ends.
            1 -> "预约进度：您已成功申请预约退货，待竞拍结束后执行"
            // Type 2 shows the booked new price. Every ".00" in the formatMoney text is removed,
            // so if formatMoney returns "1200.00" the tip shows "1200", while "1200.50" stays as
            // it is.
            2 -> "预约进度：您已预约改价¥${appointmentRecord?.appointmentPrice.formatMoney().replace(".00", "")}，待竞拍结束后执行"
            // Type 3: the user's appointment to take the item down has succeeded and will run when
            // bidding ends.
            3 -> "预约进度：您已预约下架成功，待竞拍结束后执行"
            // Type 4: as type 3, but the platform booked the take-down rather than the user.
            4 -> "预约进度：平台已预约下架成功，待竞拍结束后执行"
            else -> ""
        }

    // Returns 0 because nothing written here is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every field in a fixed order that createFromParcel reads back exactly. Nullable
    // scalars and objects get a 0/1 flag first, lists get their size first, Booleans are written
    // as 1/0, and BigDecimal or Number values go through Java serialization.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts the empty default. Null strings are also written as-is, and
        // readString later returns null for them.
        out.writeString(imei)
        out.writeInt(levelId)
        out.writeInt(canRePhoto)
        out.writeInt(canRecheck)
        out.writeString(appealStatusName)
        // Booleans have no dedicated call here, so true becomes 1 and false becomes 0; the reader
        // tests `!= 0`.
        out.writeInt(if (buyerConfirmation) 1 else 0)
        out.writeString(buyerConfirmationShow)
        out.writeInt(if (forceReturn) 1 else 0)
        out.writeString(buyerConfirmationDesc)
        out.writeString(levelName)
        out.writeString(itemCode)
        out.writeString(desc)
        out.writeInt(productId)
        out.writeString(productName)
        out.writeString(productSerialNo)
        out.writeString(orderItemNo)
        out.writeDouble(referencePrice)
        out.writeInt(skuId)
        out.writeString(skuName)
        out.writeDouble(soldPrice)
        out.writeDouble(fixPrice)
        out.writeInt(saleMethod)
        out.writeDouble(premiumRate)
        out.writeDouble(serviceFee)
        out.writeInt(status)
        out.writeString(statusName)
        out.writeInt(returnStatus)
        out.writeString(returnStatusName)
        out.writeInt(if (needConfirm) 1 else 0)
        out.writeInt(type)
        out.writeString(typeName)
        out.writeInt(orderStatus)
        out.writeInt(orderType)
        out.writeString(orderTypeName)
        out.writeString(confirmReason)
        // riskControlResults is nullable. A 0 flag alone marks it as null; otherwise a 1 is
        // followed by the size and each record, so an empty list and a null list stay different.
        if (riskControlResults == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(riskControlResults.size)
            // Each RiskResult writes its own four fields in sequence, using the same flags.
            riskControlResults.forEach {
                it.writeToParcel(out, flags)
            }
        }
        // The nullable Boolean takes two ints when present, a 1 flag and then 1 or 0, and a single
        // 0 when null. This keeps three states: null, true and false.
        if (isLogisticsBillPay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isLogisticsBillPay) 1 else 0)
        }
        out.writeString(orderStatusName)
        out.writeDouble(rangePrice)
        out.writeString(createDt)
        // ppvIds is non-null, so only its size is written before the values. For example, [3, 5]
        // becomes 2, 3, 5.
        out.writeInt(ppvIds.size)
        ppvIds.forEach(out::writeInt)
        out.writeString(supplyOrderNo)
        out.writeInt(unsaledCount)
        // supplyPricingMethod is a var read through a property, so `!!` is used after the null
        // check. It is flagged like the other optional objects.
        if (supplyPricingMethod==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            supplyPricingMethod!!.writeToParcel(out,flags)
        }
        // bidPrice is typed as Number, so it is stored through Java serialization, which keeps the
        // boxed kind. The default -1 comes back as an Integer, and a Double stays a Double.
        out.writeSerializable(bidPrice)
        out.writeSerializable(creditAmount)
        // creditStatus is stored as a 1/0 int right after the two serialized amounts.
        out.writeInt(if (creditStatus) 1 else 0)
        out.writeString(finalDt)
        out.writeString(logisticsCompany)
        out.writeString(returnDt)
        out.writeString(returnLogistics)
        out.writeInt(if (isExemptionInspection) 1 else 0)
        out.writeDouble(p2Price)
        out.writeInt(categoryId)
        out.writeInt(if (isOpenPrice) 1 else 0)
        out.writeInt(if (isConfirming) 1 else 0)
        out.writeInt(if (isUnSaleThree) 1 else 0)
        out.writeInt(if (isPriceRise) 1 else 0)
        out.writeInt(if (canCancelReturn) 1 else 0)
        out.writeInt(if (disableRemindClick) 1 else 0)
        // ticketAddAmount takes a flag and then a double only when it is present. A null amount
        // costs just the 0 flag.
        if (ticketAddAmount==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(ticketAddAmount!!)
        }
        // returnDeductAmount uses the same flag-then-double layout as ticketAddAmount.
        if (returnDeductAmount==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(returnDeductAmount!!)
        }
        // settleAmount is non-null, so it is written as a bare double. Its default of -1.0 is
        // written like any other value.
        out.writeDouble(settleAmount)
        out.writeInt(sourceSystemCode)
        out.writeInt(returnMethod)
        // matchInfo gets a presence flag, then writes its own fields only when it is set.
        if (matchInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            matchInfo!!.writeToParcel(out, flags)
        }
        // The three PriceModel lists are written one after another, each as its size followed by
        // its elements, with no null flags because the lists are non-null.
        out.writeInt(biddingList.size)
        for (b in biddingList) {
            b.writeToParcel(out,flags)
        }
        out.writeInt(chargeList.size)
        for (b in chargeList) {
            b.writeToParcel(out,flags)
        }
        out.writeInt(creditList.size)
        for (b in creditList) {
            b.writeToParcel(out,flags)
        }
        out.writeInt(if (isInstantly) 1 else 0)
        out.writeInt(instantlyPrice)
        out.writeDouble(guaranteedSalePrice)
        out.writeInt(p11Price)
        // cannotReturnType is flagged, then written as size plus ints, matching the takeIf reader.
        if (cannotReturnType==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cannotReturnType!!.size)
            cannotReturnType!!.forEach {
                out.writeInt(it)
            }
        }
        // writeStringList handles null by writing a -1 count, and createStringArrayList turns that
        // back into null. That is why this list needs no separate flag.
        out.writeStringList(cannotReturnDesc)
        if (refundServiceFee==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(refundServiceFee!!)
        }
        out.writeDouble(settlementAmount)
        out.writeInt(inspectionType)
        out.writeInt(lastStartPriceBidWay)
        // sellStatusDesc is non-null. Because it is always written as a real list, the reader's
        // `!!` on createStringArrayList has a list to find.
        out.writeStringList(sellStatusDesc)
        out.writeString(confirmDesc)
        out.writeInt(if (hasAfterSaleButton) 1 else 0)
        // The BigDecimal fee is serialized, and the reader casts it back to a non-null BigDecimal.
        out.writeSerializable(supplierServiceFee)
        out.writeString(fundInsufficientAlert)
        out.writeInt(if (fundSufficientWithAfterSale) 1 else 0)
        // afterSaleChargeList is written as size plus PriceModel records, just before the brandId
        // flag.
        out.writeInt(afterSaleChargeList.size)
        for (a in afterSaleChargeList) {
            a.writeToParcel(out,flags)
        }
        // brandId is an optional int written as a flag then the value. The reader uses an if on
        // the flag, which gives the same layout as the takeIf form.
        if (brandId==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(brandId!!)
        }
        // id is non-null and written bare, between the brandId block and inspectionReportNo.
        out.writeInt(id)
        out.writeString(inspectionReportNo)
        out.writeInt(isSelfing)
        // label is nullable even though its default is 0, so it carries a flag. A null label
        // writes just 0, and label 0 writes 1 then 0.
        if (label==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(label!!)
        }
        out.writeInt(operationCenterRemindType)
        // The nullable BigDecimal is written directly; serialization encodes null itself.
        out.writeSerializable(platformReferencePrice)
        out.writeString(ppvs)
        // recyclerId uses the flag-then-int pattern, read back with `if (parcel.readInt() == 0)
        // null`.
        if (recyclerId==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(recyclerId!!)
        }
        out.writeString(returnReason)
        // returnType uses the same optional-int encoding as recyclerId.
        if (returnType==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(returnType!!)
        }
        // settleFee is a nullable BigDecimal and relies on serialization to carry null.
        out.writeSerializable(settleFee)
        out.writeInt(if (sparePart) 1 else 0)
        // supplierId is an optional int: a flag, then the value only when present.
        if (supplierId==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(supplierId!!)
        }
        // unSaledCount is a separate nullable field from unsaledCount. It is written here with its
        // own flag.
        if (unSaledCount==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(unSaledCount!!)
        }
        out.writeString(updateDt)
        // version is an optional int encoded like supplierId.
        if (version==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(version!!)
        }
        // isReceived is a nullable Boolean, written as a flag and then 1 or 0 only when present.
        if (isReceived==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isReceived!!) 1 else 0)
        }
        // isRecentChangePrice uses the same two-int encoding for a nullable Boolean.
        if (isRecentChangePrice==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isRecentChangePrice!!) 1 else 0)
        }
        out.writeString(destCode)
        // canChangeReturnMethod uses the same encoding, and it comes after destCode.
        if (canChangeReturnMethod==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (canChangeReturnMethod!!) 1 else 0)
        }
        // returnFeeItems is non-null, written as size plus elements that encode themselves.
        out.writeInt(returnFeeItems.size)
        for (r in returnFeeItems) {
            r.writeToParcel(out,flags)
        }
        out.writeSerializable(returnFeeTotal)
        out.writeSerializable(guaranteedSaleOverSoldFee)
        out.writeInt(guaranteedSaleAdvanceRepaymentDay)
        out.writeInt(if (showGuaranteeTip) 1 else 0)
        // returnFailedReasons is written as size plus elements. hasAddress reads these elements'
        // codes.
        out.writeInt(returnFailedReasons.size)
        for (r in returnFailedReasons) {
            r.writeToParcel(out,flags)
        }
        out.writeDouble(upAuctionPrice)
        // incrementServiceFeeList is nullable, so it gets a flag before its size. Each ServiceFee
        // may then write a chain of nested children.
        if (incrementServiceFeeList==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(incrementServiceFeeList!!.size)
            for (i in incrementServiceFeeList!!) {
                i.writeToParcel(out,flags)
            }
        }
        // operationExceptionInfo is flagged, then it writes itself.
        if (operationExceptionInfo==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            operationExceptionInfo!!.writeToParcel(out,flags)
        }
        // appointmentRecord is a val, so it is smart-cast after the null check and needs no `!!`.
        // The reader decodes it through parcelableCreator.
        if (appointmentRecord==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            appointmentRecord.writeToParcel(out,flags)
        }
        // needAppointmentOperator and displayStatus are the last ints before the final serialized
        // amount.
        out.writeInt(if (needAppointmentOperator) 1 else 0)
        out.writeInt(displayStatus)
        // creditAmountNew is the last value written. It must stay the last value read in
        // createFromParcel.
        out.writeSerializable(creditAmountNew)
    }

    // A titled amount that may hold one nested child of the same type, so a fee can form a chain
    // of any depth. Both the writer and reader recurse once for each level.
    @Keep
    data class ServiceFee(
        val title: String = "",//对应title
        val amount: BigDecimal = BigDecimal.ZERO,//金额
        val prefix: String = "",//前缀内容
        val isDeducted: Boolean = false,//当amount值为0时 是否为已扣除  true-已扣除  false-可扣除
        val childPriceModel: ServiceFee? = null,//子金额
    ):Parcelable{
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ServiceFee> = object : Parcelable.Creator<ServiceFee> {
                // Reads title, amount, prefix and the deducted flag in write order, then the
                // optional child. The `!!` on the strings holds because the writer always writes
                // non-null strings.
                override fun createFromParcel(parcel: Parcel): ServiceFee {
                    return ServiceFee(
                        parcel.readString()!!,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.takeIf { it.readInt()!=0 }?.run {
                            // Recursion: the child reads its own fields and its own child flag, so
                            // a chain of three fees uses three nested calls and ends at the first
                            // 0 flag.
                            ServiceFee.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                // Returns an all-null array of the requested size, as Parcelable.Creator requires.
                override fun newArray(size: Int): Array<ServiceFee?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the fields in constructor order, then the flagged child, so the nested structure
         * is flattened into a sequence.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeSerializable(amount)
            out.writeString(prefix)
            out.writeInt(if (isDeducted) 1 else 0)
            // A 0 ends the chain. A 1 is followed by the child's full encoding, including its own
            // child flag.
            if (childPriceModel==null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                childPriceModel.writeToParcel(out,flags)
            }
        }

    }

    // A set of reference prices and identifiers, every one of them nullable, with a hand-written
    // positional Parcel codec.
    @Keep
    data class SupplyReferencePrice(
        val itemCode: String? = null,
        val key: String? = null,
        val levelId: Int? = null,
        val maxReferencePrice: BigDecimal? = null,
        val p2Price: BigDecimal? = null,
        val platformReferencePrice: BigDecimal? = null,
        val priceSourceType: Int? = null,
        val referencePrice: BigDecimal? = null,
        val skuId: Int? = null,
        val supplierType: Int? = null // 供应商类型，0=一般供应商，1=放心价供应商 	integer(int32)
    ):Parcelable{

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SupplyReferencePrice> = object : Parcelable.Creator<SupplyReferencePrice> {
                override fun createFromParcel(parcel: Parcel): SupplyReferencePrice {
                    // Reads positionally. Each optional int is a flag plus a value, and each
                    // BigDecimal is a Serializable that may be null. The sequence must stay the
                    // same as writeToParcel's.
                    return SupplyReferencePrice(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readSerializable() as BigDecimal?,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readSerializable() as BigDecimal?,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                // Returns an all-null array of the requested size, as Parcelable.Creator requires.
                override fun newArray(size: Int): Array<SupplyReferencePrice?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes two strings, a flagged levelId, three serialized BigDecimals, a flagged
         * priceSourceType, a serialized referencePrice, then flagged skuId and supplierType.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(itemCode)
            out.writeString(key)
            // For an optional int, a 0 flag means null, and a 1 flag means the value follows.
            if (levelId==null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(levelId!!)
            }
            // A null BigDecimal needs no flag, because readSerializable returns null for a
            // serialized null.
            out.writeSerializable(maxReferencePrice)
            out.writeSerializable(p2Price)

            out.writeSerializable(platformReferencePrice)
            if (priceSourceType==null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(priceSourceType!!)
            }
            // referencePrice is written between the priceSourceType and skuId flags, which is why
            // the reader's fourth BigDecimal cast comes there.
            out.writeSerializable(referencePrice)
            if (skuId==null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(skuId!!)
            }
            if (supplierType==null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(supplierType!!)
            }
        }
    }

    // A risk-control entry with an id and three optional texts. Its codec writes an int and then
    // three strings.
    @Keep
    data class RiskResult(
        val caseId: Int = 0,
        val hint: String? = null,
        val tips: String? = null,
        val alarm: String? = null
    ):Parcelable{
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RiskResult> = object : Parcelable.Creator<RiskResult> {
                override fun createFromParcel(parcel: Parcel): RiskResult {
                    // Reads caseId, hint, tips and alarm in write order. readString returns null
                    // for any string written as null.
                    return RiskResult(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString())
                }

                // Returns an all-null array of the requested size, as Parcelable.Creator requires.
                override fun newArray(size: Int): Array<RiskResult?> {
                    return arrayOfNulls(size)
                }
            }
        }
        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes fixed-order fields with no flags; null strings are handled by writeString itself.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(caseId)
            out.writeString(hint)
            out.writeString(tips)
            out.writeString(alarm)
        }
    }

    /**
     * 改变退货方式
     */
    fun getChangedReturnMethod(): Int {
        // Returns the other return-method code: 100 becomes 200, and any other value, including
        // 200, becomes 100.
        return if (returnMethod == 100) 200 else 100
    }

    /**
     * 根据退货失败原因判断是否有地址
     * 1-冻结地址
     * 2-无地址
     * 3-误差
     * 4- 商超冻结地址
     */
    fun hasAddress(): Boolean {
        // Returns false as soon as any reason has code 1, and true otherwise, including when the
        // list is empty. Only code 1 is checked, so a list holding just codes 2, 3 or 4 returns
        // true.
        returnFailedReasons.forEach {
            if (it.code == 1) {
                return false
            }
        }
        return true
    }
}
