package com.qualador.opt.optpublic.home.main.recyclerhome

/**
 * type values have gaps (0, 1, 22–24, 44–54, 60–63), so store or compare type, never ordinal.
 */
enum class RecyclerDataTypeEnum(val type: Int) {
    /**
     * 首页广告栏
     */
    BANNER(0),

    /**
     * 学习中心
     */
    LEARNING_CENTER(1),

    /**
     * 22: 新手专区没有数据
     */
    FIXED_PRICE_ZONE_NO_DATA(22), FIXED_PRICE_ZONE_ITEM(23), FIXED_PRICE_ZONE_NOVICE(24), FIXED_PRICE_ZONE_ITEM_ONE_PRICE(23),

    /**
     * 活动专区
     */
    ACTION_HEADER(44),      //首页活动按钮列表
    ACTION_STYLE_01(45),    //首页中部主 banner 列表
    ACTION_STYLE_02(46),    //限时抢购（双 banner）
    ACTION_STYLE_03(47),    //超值换购（单 banner）
    /**
     * 48: 租机预处理
     */
    ACTION_STYLE_04(48),    //租机预处理
    ACTION_STYLE_05(49),    //爱旧机（三 banner）
    ACTION_STYLE_06(50),    //单层通栏 banner
    ACTION_STYLE_07(51),    //限时活动（倒计时）限制场景：主商品（新品）数量为 1
    ACTION_STYLE_08(52),    //矩阵 Banner
    ACTION_STYLE_09(53),    //单层通栏 banner（GIF）
    ACTION_STYLE_10(54),    //双层通栏 banner

    /**
     * 活动专区
     */
    ACTION_STYLE_NEW_01(60), //新专区主 banner 列表
    ACTION_STYLE_NEW_02(61), //floor 列表
    ACTION_STYLE_NEW_03(62), //hotSell 列表
    ACTION_STYLE_NEW_04(63), //精选列表
}
