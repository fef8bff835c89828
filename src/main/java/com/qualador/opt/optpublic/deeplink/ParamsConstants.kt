/*
 * Defines shared string keys for extras and parameters, so senders and receivers use identical
 * spellings; keys are case-sensitive, and changing one breaks any side that still uses the old
 * spelling.
 */
package com.qualador.opt.optpublic.deeplink

const val EXTRA_MESSAGE_ID = "messageId"
const val EXTRA_TITLE = "title"
const val EXTRA_INFO = "info"
const val EXTRA_RN_ORDER_NO = "orderNo"
const val EXTRA_PACKAGE_NO = "packageNo"
const val EXTRA_TOP = "top"
const val EXTRA_IS_HOME = "isHome"
const val EXTRA_TARGET_SYSTEM = "targetSystem"
const val EXTRA_INQUIRY_IDS = "inquiryUids"
const val EXTRA_APP_OPERATOR_OPERATION = "appOperatorOperation"
const val EXTRA_PATH = "path"
const val EXTRA_PROJECT_ID = "projectId"
const val EXTRA_DOCUMENT = "document"
const val EXTRA_SELL_ORDER_NO = "sellOrderNo"
const val EXTRA_APPEAL_BIZ_TYPE = "appealBizType"
/**
 * 微信需要先绑定
 */
const val EXTRA_NEED_BIND_WX = "needBindWx"
const val EXTRA_FATHER_ACTIVITY = "fatherActivity"
const val EXTRA_ACTIVITY = "activity"
/**
 * This is the same key that DeepLinkPushRoute reads from push payloads.
 */
const val EXTRA_DOCUMENT_SALES_BUSINESS_TYPE = "documentSalesBusinessType"
const val EXTRA_APPEAL_APPEAL_CONTROLLED_NO = "appealControlledNo"
/**
 * The key carries no appeal prefix: it is the bare "sourceType".
 */
const val EXTRA_APPEAL_SOURCE_TYPE = "sourceType"
const val EXTRA_IM_ACC_ID = "accId"
const val EXTRA_IM_CHAT_SCENE = "chatScene"
const val EXTRA_IM_FROM_SOURCE = "fromSourceInfo"
/**
 * 主页面特有预选中的fragment
 */
const val EXTRA_SUB_PAGE_INDEX = "subPageIndex"
